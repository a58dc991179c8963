/*
 * Bundles many unrelated adapter roles into one class: the int kind picks a role at construction,
 * and target holds the object that each role's methods cast to and delegate to, so a method works
 * only when target has the type it casts to. The roles include map marker options, camera image
 * readers and use-case configuration, binary message channels, auth host API registration,
 * preference storage, future completion and profile installer logging. The largest role parses
 * Firestore user data. parseSetData, parseMergeData, parseUpdateData and parseArgumentData each
 * create a ParseAccumulator in one ParseMode and recurse through parseData, which records
 * field-mask paths and transforms on the shared accumulator as it goes. The results are then
 * wrapped in a MutationBatch or returned as a FieldItem. equals, hashCode and toString delegate to
 * the ViewPort only when kind is 3, and the static instance is created lazily by getInstance.
 */
package app.bridge2;

import adapters.SuspendCallback;
import apps.AppContext;
import auth.AuthHolder;
import auth.AuthOptions;
import auth.AuthRequestBuilder;
import auth.AuthResult;
import cache.CacheHolder;
import camera.CameraSessionProxy;
import camera.ImageProxy;
import camera.ImageReaderProxy;
import camera.ListenerState;
import camera.SafeImageProxy;
import camera.ViewPort;
import channel.BinaryCodec;
import channel.BinaryReply;
import channel.ChannelResult;
import channel.MessageHandler;
import channel.MethodCall;
import channel.Messenger;
import channel.StreamHandler;
import channel.TaskQueueOptions;
import checks.Preconditions;
import collection.DocumentKeyIterator;
import collection.DocumentKeySet;
import components.ComponentProvider;
import components.ContextHolder;
import concurrent.FutureChainResult;
import concurrent.ListFutureResult;
import config.CameraXConfig;
import config.ConfigFactory;
import contexts.ContextProvider;
import coroutines.Continuation2;
import cursor.CursorManager;
import db.SurfaceHost;
import db.SurfaceListenerHolder;
import diagnostics.DiagnosticsCallback;
import app.firestore.dispatch.CallbackDispatcher;
import app.firestore.dispatch.EventStore;
import app.firestore.dispatch.Logger;
import engine.MessageDispatcher;
import factory.InstanceFactory;
import flow.FlowSource;
import flow.SuspendInput;
import futures.Completer;
import futures.Resolver;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import json.JsonConfig;
import json.JsonEncoder;
import kotlin.Unit;
import maps.ImageDescriptor;
import maps.MarkerOptions;
import messaging.MessageChannel;
import messaging.SurfaceMeta;
import model.DatabaseId;
import model.FieldPath;
import model.ParsedData;
import model.QueryTargetFactory;
import model.ValueFactory;
import mutation.ArrayRemoveTransform;
import mutation.ArrayUnionTransform;
import mutation.DeleteTransform;
import mutation.FieldMask;
import mutation.FieldTransform;
import mutation.ServerTimestampTransform;
import overlay.OverlaySink;
import pipeline.PipelineExpression;
import app.schema.FieldItem;
import app.schema.FieldListBuilder;
import app.schema.FieldListMessage;
import app.schema.MapBuilder;
import proto.MapMessage;
import app.schema.ValueBuilder;
import providers.Supplier;
import query.LocalStore;
import query.MutationBatch;
import query.ParseMode;
import query.QueryTargetData;
import query.TargetKey;
import query.TargetKeyEntry;
import registry.AppRegistry;
import settings.Lifecycle;
import settings.Settings;
import app.camera.CameraInfoAdapter;
import app.cameraconfig.ConfigKey;
import app.cameraconfig.DefaultFormat;
import imaging.ImageSource;
import imaging.ResultListener;
import app.camera.TargetOption;
import user.AuthWrapper;
import util.ConversionMode;
import util.DataConverter;
import validation.Validation;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.d0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.ArrayRemoveFieldValue;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.MessengerTaskQueue;
import com.google.firebase.firestore.ServerTimestampFieldValue;
import com.google.protobuf.NullValue;

import io.flutter.plugins.firebase.auth.AuthPigeonFirebaseApp;
import io.flutter.plugins.firebase.auth.FirebaseAuthUserHostApiCodec;
import io.flutter.plugins.firebase.auth.FirebaseAuthUserHostApiHandler;

import io.grpc.okhttp.internal.ParseAccumulator;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

// Multi-purpose adapter: "kind" selects the role, "target" holds the wrapped object.
public final class PluginDelegate
    implements InstanceFactory,
        OverlaySink,
        com.dexterous.flutterlocalnotifications.PermissionRequestListener,
        SurfaceHost,
        FlowSource,
        Messenger,
        ImageSource,
        Continuation,
        DiagnosticsCallback,
        Lifecycle,
        Supplier,
        ComponentProvider,
        Resolver,
        StreamHandler {

  /**
   * Shared object created lazily by getInstance while holding the class lock; once set, it is
   * returned for every later call whatever context is passed.
   */
  public static PluginDelegate instance;
  public static PluginDelegate lastInstance;
  /**
   * Role selector read by setFutureResult, get, equals, hashCode and toString; the constructors
   * set it, and the default branch of the int constructor overwrites the passed value with 2.
   */
  public int kind;
  /**
   * Object that every role method casts to and delegates to; if its runtime type does not match
   * the role, the cast in the called method throws ClassCastException.
   */
  public Object target;

  /**
   * Kinds 4, 9 and 13 get a fresh object as target, and kind 19 leaves target null. Any other
   * value is turned into kind 2 backed by a newly created use-case configuration.
   */
  public PluginDelegate(int kind) {
    this.kind = kind;
    switch (kind) {
      case 4:
        // Marker defaults are visible, fully opaque (transparency 0), anchored at 0.5/0.5 and not
        // clickable; the setters below change these fields later.
        MarkerOptions marker = new MarkerOptions();
        marker.visible = true;
        marker.transparency = 0.0f;
        marker.anchorU = 0.5f;
        marker.anchorV = 0.5f;
        marker.clickable = false;
        this.target = marker;
        break;
      case 9:
        this.target = new HashMap();
        break;
      case 13:
        this.target = new d0_2();
        new HashMap();
        break;
      case 19:
        break;
      default:
        // Same set-up as PluginDelegate(ConfigFactory) on a freshly created configuration.
        ConfigFactory useCaseConfigFactory = ConfigFactory.create();
        // kind is forced to 2 whatever value was passed, so later kind switches see the
        // configuration role rather than the original number.
        this.kind = 2;
        this.target = useCaseConfigFactory;
        ConfigKey targetClassKey = TargetOption.TARGET_CLASS;
        // A target class that is already stored must be ListenerState; any other class fails here
        // before the option is overwritten.
        Class<?> targetClass = (Class<?>) useCaseConfigFactory.retrieveOption(targetClassKey, null);
        if (targetClass != null && !targetClass.equals(ListenerState.class)) {
          Logger.failFor("Invalid target class configuration for ", this, ": ", targetClass);
          throw null;
        }

        // The class is written even when it was absent, so after construction the option always
        // holds ListenerState.
        useCaseConfigFactory.insertOption(targetClassKey, ListenerState.class);

        ConfigKey targetNameKey = TargetOption.TARGET_NAME;
        // A name is generated only when none exists, as ListenerState's canonical name plus "-"
        // plus a random UUID, so a name the caller already set is kept.
        if (useCaseConfigFactory.retrieveOption(targetNameKey, null) == null) {
          useCaseConfigFactory.insertOption(
              targetNameKey, ListenerState.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
        break;
    }
  }

  /**
   * Wraps an already built object; the caller must pair a kind with a target whose type matches
   * the methods that will be called for it.
   */
  public PluginDelegate(Object value, int kind) {
    this.kind = kind;
    this.target = value;
  }

  /**
   * Precondition: the configuration has no target class or already names ListenerState. It is
   * mutated in place, so the caller's factory also sees the inserted class and name.
   */
  public PluginDelegate(@NonNull ConfigFactory useCaseConfigFactory) {
    kind = 2;
    this.target = useCaseConfigFactory;
    ConfigKey targetClassKey = TargetOption.TARGET_CLASS;
    Class<?> targetClass = (Class<?>) useCaseConfigFactory.retrieveOption(targetClassKey, null);
    if (targetClass != null && !targetClass.equals(ListenerState.class)) {
      Logger.failFor("Invalid target class configuration for ", this, ": ", targetClass);
      throw null;
    }

    useCaseConfigFactory.insertOption(targetClassKey, ListenerState.class);

    ConfigKey targetNameKey = TargetOption.TARGET_NAME;
    if (useCaseConfigFactory.retrieveOption(targetNameKey, null) == null) {
      useCaseConfigFactory.insertOption(
          targetNameKey, ListenerState.class.getCanonicalName() + "-" + UUID.randomUUID());
    }
  }

  /**
   * Kind 3 is the only role for which equals, hashCode and toString defer to target, so two kind-3
   * delegates compare equal exactly when their ViewPorts do.
   */
  public PluginDelegate(Size source, Rect cropRect, int rotation) {
    kind = 3;
    this.target = new ViewPort(source, cropRect, rotation);
  }

  /**
   * Kind 28 holds a channel named "flutter/keyevent" that uses the binary codec over the given
   * messenger; this constructor registers no handler on it.
   */
  public PluginDelegate(
      Messenger binaryMessenger) {
    kind = 28;
    this.target =
        new MessageChannel(
            binaryMessenger, "flutter/keyevent",
            BinaryCodec.INSTANCE, null);
  }

  /**
   * Rewraps a reader image so its size and timestamp travel with it: null in gives null out;
   * otherwise width and height become a Size, and the timestamp goes into the metadata with the
   * EMPTY default format.
   */
  public static SafeImageProxy wrapImage(@Nullable ImageProxy imageProxy) {
    if (imageProxy == null) {
      return null;
    }

    SurfaceMeta surfaceMeta =
        new SurfaceMeta(
            null,
            imageProxy.getImageInfo().getTimestamp(),
            DefaultFormat.EMPTY);

    return new SafeImageProxy(
        imageProxy,
        new Size(imageProxy.getWidth(), imageProxy.getHeight()),
        new CameraInfoAdapter(
            surfaceMeta));
  }

  public static AuthHolder getAuthInstance(
      AuthPigeonFirebaseApp input) {
    // The instance is looked up by the app name carried in the input, and the tenant ID is applied
    // only when one is given.
    FirebaseAuth instance = FirebaseAuth.getInstance(AppContext.getInstance(input.appName));
    String tenantId = input.tenantId;
    if (tenantId != null) {
      instance.f(tenantId);
    }

    return instance.f;
  }

  /**
   * Registers one pigeon channel per user API method, fourteen in all, each bound to a handler
   * built with the api and an index from 0 to 13 that is used once. Passing a null api instead
   * clears the handler on every one of the same channels.
   */
  public static void setUpUserHostApi(
      @NonNull Messenger binaryMessenger,
      @Nullable PluginDelegate api) {
    {
      // delete pairs with index 0; the appended empty string leaves the channel name unchanged.
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.delete"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 0));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      // Indices do not follow registration order: getIdToken takes 9, and the link and
      // reauthenticate channels take 10 to 13, so each name-to-index pairing has to be kept as
      // written when editing.
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.getIdToken"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 9));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.linkWithCredential"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 10));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.linkWithProvider"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 11));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reauthenticateWithCredential"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 12));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reauthenticateWithProvider"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 13));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      // reload through verifyBeforeUpdateEmail take indices 1 to 8 in the order they are
      // registered here.
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reload"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 1));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.sendEmailVerification"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 2));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.unlink"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 3));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updateEmail"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 4));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updatePassword"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 5));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updatePhoneNumber"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 6));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updateProfile"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 7));
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      MessageChannel channel =
          new MessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.verifyBeforeUpdateEmail"
                  + "",
              FirebaseAuthUserHostApiCodec.INSTANCE, null);
      if (api != null) {
        channel.setMessageHandler(new FirebaseAuthUserHostApiHandler(api, 8));
      } else {
        channel.setMessageHandler(null);
      }
    }
  }

  /**
   * Synchronized so that two threads cannot both see instance as null and build two objects. The
   * application context is used, so an activity passed in is not held by the singleton.
   */
  public static synchronized PluginDelegate getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    if (instance == null) {
      instance = new PluginDelegate(appContext);
    }
    return instance;
  }

  @Override
  public void setRotation(float rotation) {
    MarkerOptions markerOptions = (MarkerOptions) this.target;
    // Normalizes any float into [0, 360): the first remainder can be negative, so 360 is added and
    // the remainder is taken again; e.g. -90 gives -90 + 360 = 270, and 450 gives 90.
    markerOptions.bearing = (rotation % 360 + 360) % 360;
  }

  @Override
  public void fail() {
    // Answers the waiting channel result with the "permissionRequestInProgress" error; the result
    // is not reused after this.
    ChannelResult resultCallback = (ChannelResult) this.target;
    resultCallback.error(null, "permissionRequestInProgress",
        "Another permission request is already in progress");
  }

  @Override
  public void setSurfaceListener(
      io.flutter.embedding.engine.renderer.RenderSurfaceListener surfaceListener) {
    // Only stores the listener; clearSurfaceListener sets the same field back to null.
    SurfaceListenerHolder adapter = (SurfaceListenerHolder) this.target;
    adapter.listener = surfaceListener;
  }

  @Override
  public @Nullable ImageProxy acquireNextImage() {
    // Both acquire methods pass the reader's image through wrapImage, so callers get a
    // SafeImageProxy, or null when the reader returns none.
    ImageProxy image = ((ImageSource) this.target).acquireNextImage();
    return wrapImage(image);
  }

  @Override
  public void sendMessageWithCallback(
      String channel, MessageHandler message, MessengerTaskQueue callback) {
    MessageDispatcher binaryMessenger = (MessageDispatcher) this.target;
    binaryMessenger.sendMessageWithCallback(channel, message, callback);
  }

  @Override
  public void sendMessage(String channel, MessageHandler message) {
    MessageDispatcher binaryMessenger = (MessageDispatcher) this.target;
    // One-way variant that forwards to the callback version with a null task queue.
    binaryMessenger.sendMessageWithCallback(channel, message, null);
  }

  public CameraSessionProxy createPreviewBuilder() {
    // Requires a kind-2 target; the configuration, including the ListenerState class and name
    // inserted by the constructors, is converted and handed to the session proxy.
    ConfigFactory configuration = (ConfigFactory) this.target;
    return new CameraSessionProxy(CameraXConfig.from(configuration));
  }

  public @Nullable ParsedData parseDataObject(
      Object value, @NonNull ImageReaderProxy mutableContext) {
    Class<?> dataClass = value.getClass();
    // Arrays are rejected before conversion. After parseData, a result that is not a map (for
    // example a String or a List at the top level) fails with the runtime class name.
    if (dataClass.isArray()) {
      Validation.fail(
          "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");
      return null;
    }

    // Conversion runs before parsing, so parseData only sees the converted form of the caller's
    // object.
    Object sanitizedData = DataConverter.convert(value, ConversionMode.DEFAULT);
    FieldItem parsedData = parseData(sanitizedData, mutableContext);
    if (!parsedData.hasMapValue()) {
      Validation.fail(
          "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
              + dataClass.getName());
      return null;
    }

    return new ParsedData(parsedData);
  }

  public FieldItem parseFieldValue(
      Object fieldItem, @NonNull ImageReaderProxy mutableContext) {
    // Unlike parseDataObject, this accepts any top-level type and leaves type checks to parseData
    // within the given context.
    Object sanitizedData = DataConverter.convert(fieldItem, ConversionMode.DEFAULT);
    return parseData(sanitizedData, mutableContext);
  }

  public @NonNull String encodeToJson(@Nullable Object value) {
    JsonConfig jsonConfig = (JsonConfig) this.target;
    StringWriter result = new StringWriter();
    try {
      // The encoder is configured from the JsonConfig target. add, finish and then flush run in
      // that order so that buffered output reaches the StringWriter before it is read.
      JsonEncoder encoder =
          new JsonEncoder(
              result,
              jsonConfig.objectEncoders,
              jsonConfig.valueEncoders,
              jsonConfig.fallbackEncoder,
              jsonConfig.ignoreNullValues);
      encoder.add(value);
      encoder.finish();
      encoder.writer.flush();
    } catch (IOException e) {
      // Whatever was written so far is returned.
    }
    return result.toString();
  }

  /**
   * Collects the document keys for one target. An active entry in matchingTargets answers alone
   * with its single key; otherwise the synced keys of every view listed under the ID in
   * localRemoteKeys are unioned, and an unknown ID yields the empty set.
   */
  public @NonNull DocumentKeySet getDocumentKeysForTarget(int targetId) {
    com.google.firebase.firestore.local.LocalState localStore =
        ((LocalStore) this.target).localState();

    HashMap targets = (HashMap) localStore.queryViewsByQuery;
    HashMap localRemoteKeys = (HashMap) localStore.f;
    HashMap matchingTargets = (HashMap) localStore.i;

    TargetKeyEntry entry = (TargetKeyEntry) matchingTargets.get(targetId);
    if (entry != null && entry.active) {
      return QueryTargetFactory.EMPTY.insert(entry.key);
    }

    DocumentKeySet result =
        QueryTargetFactory.EMPTY;
    // An ID absent from localRemoteKeys returns the empty set at once rather than looking it up as
    // a missing list.
    if (!localRemoteKeys.containsKey(targetId)) {
      return result;
    }

    Iterator iterator = ((List) localRemoteKeys.get(targetId)).iterator();
    while (iterator.hasNext()) {
      TargetKey next = (TargetKey) iterator.next();
      // Keys listed for the target that have no view in targets are skipped, so they add nothing
      // to the result.
      if (targets.containsKey(next)) {
        DocumentKeySet letKeys =
            ((QueryTargetData) targets.get(next)).view.syncedKeys;
        // Insert the smaller set into the larger one.
        if (result.entries.size() < letKeys.entries.size()) {
          // Swapping makes each union cost only the smaller set: with result holding 2 keys and a
          // view holding 50, the 50-key set becomes the base and just 2 inserts run.
          DocumentKeySet temp = result;
          result = letKeys;
          letKeys = temp;
        }

        DocumentKeyIterator keyIterator = (DocumentKeyIterator) letKeys.iterator();
        while (((Iterator) keyIterator.delegate).hasNext()) {
          // insert returns the set to keep, so result is reassigned on every key.
          result = result.insert(keyIterator.next());
        }
      }
    }

    return result;
  }

  /**
   * Each element is parsed in its own context, with a null path and arrayElement set, drawn from a
   * fresh Argument-mode accumulator. A FieldValue element therefore fails on the null path, and a
   * nested list fails the nested-array check, e.g. arrayUnion([1]) passes but arrayUnion([[1]])
   * does not.
   */
  public @NonNull ArrayList parseArrayValues(
      @NonNull List arrayValues) {
    ParseAccumulator context = new ParseAccumulator(ParseMode.Argument);
    ArrayList result = new ArrayList(arrayValues.size());
    for (int i = 0; i < arrayValues.size(); ++i) {
      Object value = arrayValues.get(i);
      // The root context is fetched for each element only to reach its accumulator, from which a
      // new element context is built.
      ImageReaderProxy rootContext = context.rootContext();
      result.add(
          parseFieldValue(
              value, new ImageReaderProxy((ParseAccumulator) rootContext.accumulator, null, true)));
    }
    return result;
  }

  /**
   * Recursive core shared by every parse entry point. Maps recurse key by key; FieldValue
   * sentinels become transforms or mask entries and return null; every other value adds its path
   * to the mask and becomes a single FieldItem.
   */
  public FieldItem parseData(Object data, @NonNull ImageReaderProxy context) {
    ParseAccumulator useCase = (ParseAccumulator) context.accumulator;
    FieldPath path = (FieldPath) context.path;
    if (data instanceof Map) {
      Map map = (Map) data;
      // An empty map still counts as written data: an empty map at a.b records a.b in the mask,
      // while at the root, whose path is null or empty, nothing is added.
      if (map.isEmpty()) {
        if (path != null && !path.isEmpty()) {
          context.addToFieldMask(path);
        }
        ValueBuilder result = FieldItem.newBuilder();
        result.setMapValue(MapMessage.getDefaultInstance());
        return (FieldItem) result.build();
      }

      MapBuilder newMapValue = MapMessage.newBuilder();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        if (!(entry.getKey() instanceof String)) {
          throw context.createError(
              String.format("Non-String Map key (%s) is not allowed", entry.getKey()));
        }

        String key = (String) entry.getKey();
        Object entryValue = entry.getValue();
        // Child paths extend the parent only where a path is tracked; inside array elements the
        // path stays null, which later blocks sentinels.
        FieldPath childPath = path == null ? null : (FieldPath) path.append(key);
        ImageReaderProxy childContext = new ImageReaderProxy(useCase, childPath, false);
        // Each key is validated as a path segment before its value is parsed, so a bad key fails
        // before any nested mask entry or transform for it is recorded.
        childContext.validatePathSegment(key);
        FieldItem newEntry = parseData(entryValue, childContext);
        // Sentinels return null, so their keys are left out of the map and exist only as
        // transforms or mask entries; e.g. {a: 1, b: <sentinel>} yields a map holding just a.
        if (newEntry != null) {
          newMapValue.putField(key, newEntry);
        }
      }

      ValueBuilder result = FieldItem.newBuilder();
      result.setMapValueFrom(newMapValue);
      return (FieldItem) result.build();
    } else if (data instanceof FieldValue) {
      FieldValue fieldValue = (FieldValue) data;
      // Checks run in this order: a sentinel in a non-write context fails first, then one with no
      // path, which means inside an array, before its concrete type is examined.
      if (!context.isWrite()) {
        throw context.createError(
            fieldValue.getMethodName() + "() can only be used with set() and update()");
      }

      if (path == null) {
        throw context.createError(
            fieldValue.getMethodName() + "() is not currently supported inside arrays");
      }

      if (fieldValue instanceof com.google.firebase.firestore.DeleteFieldValue) {
        // Delete depends on the ParseMode read from the accumulator. In merge-set it only masks
        // the path. In update, a delete can arrive here only nested, because parseUpdateData
        // handles top-level deletes itself, so it fails. Any other mode rejects it.
        ParseMode mode = (ParseMode) useCase.b;
        if (mode == ParseMode.MergeSet) {
          // No transform to add for a delete, but we need to add it to our
          // fieldMask so it gets deleted.
          context.addToFieldMask(path);
        } else if (mode == ParseMode.Update) {
          android.support.v4.media.session.AssertsAndLoadCallback.hardAssert(
              "FieldValue.delete() at the top level should have already been handled.",
              path.segments.size() > 0);
          throw context.createError(
              "FieldValue.delete() can only appear at the top level of your update data");
        } else {
          throw context.createError(
              "FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
        }

        return null;
      } else if (fieldValue instanceof ServerTimestampFieldValue) {
        // Each remaining sentinel registers one transform at its path and returns null, so the
        // field gets no literal value in the parsed map.
        context.addToFieldTransforms(path, DeleteTransform.INSTANCE);
        return null;
      } else if (fieldValue instanceof com.google.firebase.firestore.ArrayUnionFieldValue) {
        // Union and remove elements go through parseArrayValues, so their contents follow the
        // array-element rules there.
        ArrayList parsedElements =
            parseArrayValues(((com.google.firebase.firestore.ArrayUnionFieldValue) fieldValue).elements);
        context.addToFieldTransforms(path, new ArrayUnionTransform(parsedElements));
        return null;
      } else if (fieldValue instanceof ArrayRemoveFieldValue) {
        ArrayList parsedElements = parseArrayValues(((ArrayRemoveFieldValue) fieldValue).elements);
        context.addToFieldTransforms(path, new ArrayRemoveTransform(parsedElements));
        return null;
      } else if (fieldValue instanceof com.google.firebase.firestore.NumericIncrementFieldValue) {
        // The operand is parsed as a standalone argument, and parseArgumentData asserts that it
        // produced no transforms of its own.
        FieldItem parsedValue =
            parseArgumentData(((com.google.firebase.firestore.NumericIncrementFieldValue) fieldValue).operand, false);
        context.addToFieldTransforms(path, new ServerTimestampTransform(parsedValue));
        return null;
      } else {
        android.support.v4.media.session.AssertsAndLoadCallback.fail(
            "Unknown FieldValue type: %s", fieldValue.getClass().getName());
        throw null;
      }
    } else {
      // Any literal value, including null and lists, marks its path as written; array elements
      // carry a null path and add nothing.
      if (path != null) {
        context.addToFieldMask(path);
      }

      if (data instanceof List) {
        // A list directly inside a list fails unless the ParseMode read from the accumulator is
        // ArrayArgument; e.g. {a: [[1]]} in a set fails at the inner list, while [[1]] parsed as
        // an array argument is accepted.
        if (context.arrayElement && (ParseMode) useCase.b != ParseMode.ArrayArgument) {
          throw context.createError(
              "Nested arrays are not supported");
        }

        List<Object> list = (List<Object>) data;
        FieldListBuilder result = FieldListMessage.newBuilder();
        for (Object element : list) {
          // Every element gets a fresh context with a null path, so elements never add mask
          // entries and sentinels inside them fail.
          ImageReaderProxy childContext = new ImageReaderProxy(useCase, null, true);
          FieldItem parsedElement = parseData(element, childContext);
          if (parsedElement == null) {
            // A null element is stored as an explicit null value.
            com.google.protobuf.GeneratedMessageLite.Builder newNullValue = FieldItem.newBuilder();
            NullValue nullValue = NullValue.NULL_VALUE;
            // copyOnWrite runs before the builder's instance is touched, so the null value is set
            // on the builder's own message and not on a shared default.
            newNullValue.copyOnWrite();
            FieldItem.setNullValue((FieldItem) newNullValue.instance, nullValue);
            parsedElement = (FieldItem) newNullValue.build();
          }
          result.addField(parsedElement);
        }

        ValueBuilder newFieldValue = FieldItem.newBuilder();
        newFieldValue.setArrayValue(result);
        return (FieldItem) newFieldValue.build();
      } else if (data == null) {
        // Null maps to the shared null value; its path was already added to the mask above.
        return ValueFactory.NULL;
      } else if (data.getClass().isArray()) {
        // Java arrays are rejected only after the lists and null checks, and callers have to pass
        // a List instead.
        throw context.createError(
            "Arrays are not supported; use a List instead");
      } else if (data instanceof com.google.firebase.firestore.DocumentReference) {
        com.google.firebase.firestore.DocumentReference reference =
            (com.google.firebase.firestore.DocumentReference) data;
        DatabaseId refDatabase = reference.database.databaseId;
        DatabaseId projectDatabase = (DatabaseId) this.target;
        // References must name the same project and database as the DatabaseId this parsing role
        // holds as target; a mismatch reports both in projectId/databaseName form.
        if (!refDatabase.equals(projectDatabase)) {
          throw context.createError(
              "Document reference is for database "
                  + refDatabase.projectId
                  + "/"
                  + refDatabase.databaseName
                  + " but should be for database "
                  + projectDatabase.projectId
                  + "/"
                  + projectDatabase.databaseName);
        }

        return ValueFactory.referenceTo(reference);
      } else if (data instanceof PipelineExpression) {
        throw context.createError(
            "Pipeline expressions are not supported user objects");
      } else {
        try {
          // Remaining scalar types are left to ValueFactory; an IllegalArgumentException from it
          // is turned into a context error naming the value's runtime class.
          return ValueFactory.fromObject(data);
        } catch (IllegalArgumentException e) {
          throw context.createError("Unsupported type: " + data.getClass().getName());
        }
      }
    }
  }

  /**
   * Merge-set parse. With no mask, every path and transform the data produced becomes the mask.
   * With an explicit mask, each mask path must cover something that the data wrote or transformed,
   * and transforms outside the mask are dropped.
   */
  public MutationBatch parseMergeData(
      Object sanitizedData, FieldMask maskData) {
    ParseAccumulator context = new ParseAccumulator(ParseMode.MergeSet);
    HashSet fieldMask = (HashSet) context.c;
    ArrayList fieldTransforms = (ArrayList) context.d;
    ParsedData parsedData =
        parseDataObject(sanitizedData, context.rootContext());
    if (maskData != null) {
      // Every path of the mask must be covered by the input data or by a transform.
      Set mask = maskData.mask;
      outerLoop: for (FieldPath path : (Set<FieldPath>) mask) {
        // First check to see if we've already verified that this field is ok.
        for (FieldPath verifiedPath : (Set<FieldPath>) fieldMask) {
          // Coverage uses prefixes: mask {a} with data {a: {b: 1}} passes because a is a prefix of
          // the recorded path a.b.
          if (path.isPrefixOf(verifiedPath)) {
            continue outerLoop;
          }
        }

        for (FieldTransform fieldTransform : (List<FieldTransform>) fieldTransforms) {
          // A mask path that only a transform touches, such as a sentinel at a.c, is also
          // accepted.
          if (path.isPrefixOf(fieldTransform.fieldPath)) {
            continue outerLoop;
          }
        }

        // It wasn't seen in our first scan, fail
        Logger.fail(
            "Field '", path.canonicalString(), "' is specified in your field mask but not in your input data.");
        return null;
      }

      // strip out the fieldTransforms not in mask
      ArrayList filteredTransforms = new ArrayList();
      for (FieldTransform transform : (List<FieldTransform>) fieldTransforms) {
        for (FieldPath path : (Set<FieldPath>) mask) {
          // A transform is kept when any mask path is a prefix of its path; break stops it from
          // being added twice when two mask paths cover it, e.g. mask {a, a.b} with a transform at
          // a.b.
          if (path.isPrefixOf(transform.fieldPath)) {
            filteredTransforms.add(transform);
            break;
          }
        }
      }

      // The caller's mask, not the collected one, becomes the result's mask, so data outside it
      // does not widen the mask.
      return new MutationBatch(
          parsedData, maskData, Collections.unmodifiableList(filteredTransforms));
    } else {
      // Without a caller mask, the collected paths become the mask and all collected transforms
      // are kept.
      return new MutationBatch(
          parsedData,
          new FieldMask(fieldMask),
          Collections.unmodifiableList(fieldTransforms));
    }
  }

  /**
   * Parses a single query or argument value. ArrayArgument mode is chosen for array operands and
   * permits nested lists; the asserts require a non-null result and no collected transforms.
   */
  public FieldItem parseArgumentData(
      Object sanitizedData, boolean arrayArgument) {
    ParseAccumulator context =
        new ParseAccumulator(
            arrayArgument ? ParseMode.ArrayArgument : ParseMode.Argument);
    FieldItem updateData =
        parseFieldValue(sanitizedData, context.rootContext());
    android.support.v4.media.session.AssertsAndLoadCallback.hardAssert(
        "Parsed data should not be null.", updateData != null);
    android.support.v4.media.session.AssertsAndLoadCallback.hardAssert(
        "Field transforms should have been disallowed.",
        ((ArrayList) context.d).isEmpty());
    return updateData;
  }

  public MutationBatch parseSetData(Object sanitizedData) {
    ParseAccumulator context = new ParseAccumulator(ParseMode.Set);
    ParsedData parsedData =
        parseDataObject(sanitizedData, context.rootContext());
    // Plain set keeps the collected transforms but passes a null mask, unlike the merge and update
    // paths.
    return new MutationBatch(
        parsedData, null, Collections.unmodifiableList((ArrayList) context.d));
  }

  /**
   * Update parse: keys are dot-separated paths, so {"a.b": 1} targets b nested in a rather than a
   * top-level key named "a.b", and each value is parsed in a child context for its path.
   */
  public MutationBatch parseUpdateData(Map mapData) {
    ParseAccumulator context = new ParseAccumulator(ParseMode.Update);
    ImageReaderProxy rootContext = context.rootContext();
    ParsedData parsedData = new ParsedData();
    for (Map.Entry entry : (Set<Map.Entry>) mapData.entrySet()) {
      FieldPath fieldPath =
          com.google.firebase.firestore.FieldPath.fromDotSeparatedPath(
              (String) entry.getKey()).internalPath;
      Object inputValue = entry.getValue();
      if (inputValue instanceof com.google.firebase.firestore.DeleteFieldValue) {
        // Add it to the field mask, but don't add anything to updateData.
        rootContext.addToFieldMask(fieldPath);
      } else {
        // A null result, from a sentinel that became a transform, leaves the path out of this
        // loop's mask entry and out of the data; a literal value is both masked and set at that
        // path.
        FieldItem parsedValue =
            parseFieldValue(inputValue, rootContext.childContext(fieldPath));
        if (parsedValue != null) {
          rootContext.addToFieldMask(fieldPath);
          parsedData.set(fieldPath, parsedValue);
        }
      }
    }

    // The mask and transforms are read after the loop, so they include entries added during the
    // nested parses as well as the top-level ones.
    FieldMask fieldMask = new FieldMask((HashSet) context.c);
    List transforms = Collections.unmodifiableList((ArrayList) context.d);
    return new MutationBatch(parsedData, fieldMask, transforms);
  }

  /**
   * Kind 0 wraps the preference store and prepares it before any read; the stored sign-in options
   * are looked up only when a default account entry exists.
   */
  public PluginDelegate(Context context) {
    this.kind = 0;
    PreferenceStore preferences = PreferenceStore.getInstance(context);
    this.target = preferences;
    preferences.prepare();

    String storedJson = preferences.read("defaultGoogleSignInAccount");
    // TextUtils.isEmpty treats both null and a zero-length string as absent, so either skips the
    // options lookup.
    if (!TextUtils.isEmpty(storedJson)) {
      String googleSignInJson =
          preferences.read(PreferenceStore.keyFor("googleSignInOptions", storedJson));
      // Check if googleSignInJson is valid
      if (googleSignInJson != null) {
        try {
          // The options key is derived from the stored account value; a JSONException from this
          // call is swallowed, so construction still finishes.
          GoogleSignInOptions.u(googleSignInJson);
        } catch (JSONException e) {
          // Invalid stored options are ignored.
        }
      }
    }
  }

  public void setEnabled(boolean flag) {
    Settings handler = (Settings) this.target;
    // Writes the flag under the handler's own key into its store.
    handler.store.put(handler.key, flag);
  }

  /**
   * Holds both this object's monitor and the store's ReentrantLock while clearing; unlocking in
   * finally releases the lock even if the clear throws.
   */
  public synchronized void clearPreferences() {
    PreferenceStore store = (PreferenceStore) this.target;
    ReentrantLock lock = store.lock;
    lock.lock();
    try {
      store.preferences.edit().clear().apply();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void setZIndex(float f2) {
    MarkerOptions mo = (MarkerOptions) this.target;
    mo.zIndex = f2;
  }

  @Override
  public @Nullable Object setFutureResult(@NonNull Completer value) {
    // The completer can be attached once: kind 24 uses a chain result and every other kind a list
    // result, and a second call fails the state check because the completer is no longer null.
    switch (this.kind) {
      case 24:
        FutureChainResult futureChainResult = (FutureChainResult) this.target;
        boolean hasZeroObservers;
        hasZeroObservers = futureChainResult.completer == null;
        Preconditions.checkState("The result can only set once!", hasZeroObservers);
        futureChainResult.completer = value;
        return "FutureChain[" + futureChainResult + "]";
      default:
        ListFutureResult listFutureResult = (ListFutureResult) this.target;
        boolean hasZeroObservers1;
        hasZeroObservers1 = listFutureResult.completer == null;
        Preconditions.checkState("The result can only set once!", hasZeroObservers1);
        listFutureResult.completer = value;
        return "ListFuture[" + this + "]";
    }
  }

  @Override
  public void setAnchor(float f2, float f3) {
    // Overrides the centered 0.5/0.5 defaults set by the kind-4 constructor.
    MarkerOptions mo = (MarkerOptions) this.target;
    mo.anchorU = f2;
    mo.anchorV = f3;
  }

  @Override
  public void onProfileCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public void clearSurfaceListener() {
    SurfaceListenerHolder adapter = (SurfaceListenerHolder) this.target;
    adapter.listener = null;
  }

  @Override
  public int getSensorOrientation() {
    ImageSource imageReaderProxy = (ImageSource) this.target;
    return imageReaderProxy.getSensorOrientation();
  }

  @Override
  public ImageProxy acquireLatestImage() {
    ImageProxy image = ((ImageSource) this.target).acquireLatestImage();
    return wrapImage(image);
  }

  @Override
  public void onMethodCall(
      @NonNull MethodCall call, @NonNull ChannelResult result) {
    // Returns early without touching result when the cursor plugin has no handler; only
    // activateSystemCursor is acted on.
    CursorManager plugin = (CursorManager) this.target;
    if (plugin.handler == null) {
      return;
    }
    String method = call.method;
    try {
      if (method.equals("activateSystemCursor")) {
        // The cursor name is read from the "kind" argument; a failure during activation is
        // reported as an "error" result with its message, and success is sent only after
        // activation returns.
        String debugName = (String) ((HashMap) call.arguments).get("kind");
        try {
          ((CursorManager) plugin.handler).activateSystemCursor(debugName);
        } catch (Exception e) {
          result.error(null, "error", "Error when setting cursors: " + e.getMessage());
          return;
        }
        result.success(true);
      }
    } catch (Exception e2) {
      // Catches anything outside the inner try, such as a ClassCastException when the arguments
      // are not a HashMap, and reports it as an unhandled error.
      result.error(null, "error", "Unhandled error: " + e2.getMessage());
    }
  }

  @Override
  public MessengerTaskQueue createChannel(
      @NonNull TaskQueueOptions channel) {
    MessageDispatcher binaryMessenger = (MessageDispatcher) this.target;
    return binaryMessenger.createChannel(channel);
  }

  @Override
  public void sendBinaryMessage(@NonNull String channel, @Nullable ByteBuffer message) {
    MessageDispatcher binaryMessenger = (MessageDispatcher) this.target;
    // One-way send: the reply callback passed on is null.
    binaryMessenger.sendBinaryMessageWithReply(channel, message, null);
  }

  @Override
  public Object handleSuspend(@NonNull SuspendInput input, @NonNull Continuation2 continuation) {
    // The input is wrapped in SuspendCallback; the suspension marker is returned unchanged so the
    // caller suspends, and any other result is replaced by Unit.
    Object coroutineSuspended =
        ((FlowSource) this.target).handleSuspend(new SuspendCallback(input, 0), continuation);
    if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return coroutineSuspended;
    }

    return Unit.INSTANCE;
  }

  @Override
  public void onInstallReferrerRetryFailed() {
    Log.w("InstallReferrer", "Retry failed, service disconnected again.");
  }

  @Override
  public @NonNull Object get() {
    // Kind 1 builds a new event store from the provided context on every call; every other kind
    // looks up the registry entry for the held app context.
    switch (this.kind) {
      case 1:
        ContextProvider contextProvider = (ContextProvider) this.target;
        Context context = (Context) contextProvider.get();
        return new EventStore(
            Integer.valueOf(EventStore.VERSION).intValue(),
            context,
            "com.google.android.datatransport.events");
      default:
        ContextHolder contextHolder = (ContextHolder) this.target;
        AppContext containerLike = (AppContext) contextHolder.value;
        // getClass forces a NullPointerException here if the holder has no app context.
        containerLike.getClass();
        AppRegistry instance = AppRegistry.INSTANCE;
        return AppRegistry.forApp(containerLike);
    }
  }

  @Override
  public void setCacheSize(int i) {
    CacheHolder.resize((CacheHolder) this.target, i);
  }

  @Override
  public boolean equals(Object input) {
    // Only kind 3 compares by ViewPort; other kinds keep identity equality, matching hashCode
    // below so equal objects hash alike.
    switch (this.kind) {
      case 3:
        return input instanceof PluginDelegate && ((ViewPort) this.target).equals(((PluginDelegate) input).target);
      default:
        return super.equals(input);
    }
  }

  @Override
  public void complete(boolean success) {
    ChannelResult resultCallback = (ChannelResult) this.target;
    // Sends the boolean straight to the channel result; together with fail, this is how a
    // permission request is answered.
    resultCallback.success(success);
  }

  @Override
  public int hashCode() {
    switch (this.kind) {
      case 3:
        return ((ViewPort) this.target).hashCode();
      default:
        return super.hashCode();
    }
  }

  @Override
  public void onDispose() {  }

  @Override
  public void setVisible(boolean visible) {
    MarkerOptions mo = (MarkerOptions) this.target;
    mo.visible = visible;
  }

  @Override
  public void setTransparency(float f2) {
    MarkerOptions mo = (MarkerOptions) this.target;
    // The range check is inclusive: 0 and 1 both pass, while 1.5 fails before the field changes.
    com.google.android.gms.common.internal.Checks.checkArgument(
        "Transparency must be in the range [0..1]", 0.0f <= f2 && f2 <= 1.0f);
    mo.transparency = f2;
  }

  @Override
  public void setMarkerAdapter(@NonNull ImageDescriptor markerAdapter) {
    MarkerOptions mo = (MarkerOptions) this.target;
    mo.image = markerAdapter;
  }

  @Override
  public Surface getSurface() {
    return ((ImageSource) this.target).getSurface();
  }

  @Override
  public void sendBinaryMessageWithReply(
      String channel, ByteBuffer message, BinaryReply binaryReply) {
    MessageDispatcher binaryMessenger = (MessageDispatcher) this.target;
    binaryMessenger.sendBinaryMessageWithReply(channel, message, binaryReply);
  }

  @Override
  public void addListener(
      @NonNull ResultListener listener,
      @NonNull Executor executor) {
    // The dispatcher is built from this delegate and the listener, and it, not the listener, is
    // registered on the wrapped reader with the caller's executor.
    CallbackDispatcher dispatcher =
        new CallbackDispatcher(12, this, listener);
    ((ImageSource) this.target).addListener(dispatcher, executor);
  }

  @Override
  public void setBounds(@NonNull LatLngBounds bounds) {
    MarkerOptions mo = (MarkerOptions) this.target;
    LatLng latLng = mo.position;
    // Bounds and position exclude each other: bounds may be set only while position is still null,
    // and setPosition checks the reverse.
    com.google.android.gms.common.internal.Checks.checkState(
        String.format("Position has already been set using position: %s", String.valueOf(latLng)), latLng == null);
    mo.bounds = bounds;
  }

  @Override
  public void close() {
    ((ImageSource) this.target).close();
  }

  @Override
  public void setClickable(boolean clickable) {
    MarkerOptions mo = (MarkerOptions) this.target;
    mo.clickable = clickable;
  }

  @Override
  public int getWidth() {
    return ((ImageSource) this.target).getWidth();
  }

  @Override
  public void release() {
    ((ImageSource) this.target).release();
  }

  @Override
  public void setPosition(@NonNull LatLng latLng, @Nullable Float height, @Nullable Float kH) {
    // height is unboxed in both branches, so it must be non-null. With kH given, height and kH
    // fill width and height; without it only width is set and height is stored as -1, e.g. (p,
    // 10f, null) stores width 10 and height -1. Both branches require bounds to be unset and the
    // sizes to be non-negative.
    MarkerOptions mo = (MarkerOptions) this.target;
    LatLngBounds bounds = mo.bounds;
    if (kH != null) {
      float f2kH = height;
      float f3kH = kH;
      com.google.android.gms.common.internal
          .Checks.checkState("Position has already been set using positionFromBounds", bounds == null);
      com.google.android.gms.common.internal
          .Checks.checkArgument("Width must be non-negative", 0.0f <= f2kH);
      com.google.android.gms.common.internal.Checks
          .checkArgument("Height must be non-negative", 0.0f <= f3kH);
      mo.position = latLng;
      mo.width = f2kH;
      mo.height = f3kH;
      return;
    } else {
      float f2H = height;
      com.google.android.gms.common.internal
          .Checks.checkState("Position has already been set using positionFromBounds", bounds == null);
      com.google.android.gms.common.internal
          .Checks.checkArgument("Width must be non-negative", 0.0f <= f2H);
      mo.position = latLng;
      mo.width = f2H;
      mo.height = -1.0f;
      return;
    }
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 3:
        return ((ViewPort) this.target).toString();
      default:
        return super.toString();
    }
  }

  @Override
  public int getHeight() {
    return ((ImageSource) this.target).getHeight();
  }

  @Override
  public int getCapacity() {
    return ((ImageSource) this.target).getCapacity();
  }

  @Override
  public Object then(@NonNull Task task) {
    // getResult throws when the task did not succeed, so a failed sign-in task fails this step
    // before any token is read.
    AuthResult result = (AuthResult) task.getResult();
    FirebaseAuth instance =
        FirebaseAuth.getInstance(AppContext.getInstance(((AuthWrapper) (AuthHolder) this.target).appName));
    String idToken = result.token;
    // The token must be non-null and non-empty; a request builder is created only when a tenant ID
    // is set, and otherwise a null request goes on with the token.
    com.google.android.gms.common.internal.Checks.checkNotNull(idToken);
    instance.getClass();
    com.google.android.gms.common.internal.Checks.checkNotEmpty(idToken);
    String tenantId = instance.i;
    AuthRequestBuilder request;
    if (tenantId != null) {
      request = new AuthRequestBuilder(new AuthOptions());
      request.tenantId = tenantId;
    } else {
      request = null;
    }
    return instance.e.zza(
        instance.a, request, idToken);
  }

  @Override
  public void onResultReceived(int code, Object data) {
    String message;
    // Installer result codes 1 to 8, 10 and 11 map to names; codes without a case fall to the
    // default message.
    switch (code) {
      case 1:
        message = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        message = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        message = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        message = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        message = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        message = "RESULT_PARSE_EXCEPTION";
        break;
      case 10:
        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
      default:
        message = "";
        break;
    }
    // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes data
    // must be a Throwable or null; every code is then stored as the receiver's result code.
    if (code != 6 && code != 7 && code != 8) {
      Log.d("ProfileInstaller", message);
    } else {
      Log.e("ProfileInstaller", message, (Throwable) data);
    }
    ((ProfileInstallReceiver) this.target).setResultCode(code);
  }
}
