/*
 * Holds one small callback whose integer kind, fixed at construction, picks which branch of each
 * implemented interface method runs, with the two captured Object fields cast to whatever that
 * branch expects. Across the methods the branches delete and load stored events with their
 * metadata in SQLite, filter documents, wrap key material, switch a camera output format, build
 * component results, relay platform-channel replies, acknowledge Firestore mutation batches, run
 * LRU garbage collection over the Firestore SQLite cache, read bundle data and continue Tasks. An
 * instance is built once with matching kind, owner and payload and then handed to whichever caller
 * uses its interface, because a mismatch only shows up as a ClassCastException when the method
 * runs. compute, applyFormat, onSurfaceRecreate and addObserver have no switch and ignore kind.
 */
package app.firestore.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.util.SparseArray;

import a1.SurfaceRecreateListener;

import batch.ScopedHolder;

import bundle.TargetDocument;

import cache.Cache;

import camera.FrameInfo;
import camera.SurfaceBinding;
import camera.SurfaceInfo;

import channel.ApiResult;
import channel.ChannelError;
import channel.ChannelWrapper;
import channel.WrappedResult;

import cipher.CipherInput;

import collection.KeyedMap;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.local.BundleCache;
import com.google.firebase.firestore.local.DocumentOverlayCache;
import com.google.firebase.firestore.local.LocalDocumentsView;
import com.google.firebase.firestore.local.LocalState;
import com.google.firebase.firestore.local.LruParams;
import com.google.firebase.firestore.local.LruResults;
import com.google.firebase.firestore.local.MutationQueue;
import com.google.firebase.firestore.local.OrphanedDocumentRemover;
import com.google.firebase.firestore.local.RemoteDocumentCache;
import com.google.firebase.firestore.local.RollingSequenceNumberBuffer;
import com.google.firebase.firestore.local.SQLiteLruReferenceDelegate;
import com.google.firebase.firestore.local.SQLitePersistence;
import com.google.firebase.firestore.local.SQLiteTargetCache;
import com.google.firebase.firestore.local.SequenceNumberFeeder;
import com.google.firebase.firestore.local.StaleTargetRemover;
import com.google.protobuf.ByteString;

import core.LocalStore;
import core.TargetKey;

import encoding.Encoder;

import events.ErrorCode;

import gl.ImageFormat;
import gl.SurfaceUtil;

import holders.GcInput;
import holders.KeyData;
import holders.KeyWrapper;

import imaging.ImageSource;
import imaging.ResultListener;

import j7.ComponentRegistration;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import m8.Path;
import m8.QueryTargetFactory;
import m8.MutableDocument;
import m8.SnapshotVersion;

import n8.Mutation;
import n8.MutationBatch;
import n8.MutationResult;

import observe.Observable;
import observe.Observer;

import orchestration.Options;
import orchestration.Orchestrator;

import platform.ContextInfo;

import app.bridge2.PluginDelegate;

import prefs.PreferenceStore;

import app.schema.FieldItem;
import proto.QueryResult;

import r0.OutputConfig;

import rc.ErrorResult;
import rc.ResultWrapper;

import registry.ComponentAccess;

import remote.Session;
import remote.TaskHost;

import requests.CacheHolder;

import s8.Computable;
import s8.ReplyHandler;
import s8.DebugLog;

import sql.SqlStatement;

import stream.StreamSink;

import transport.FilterSpec;

import util.Formatter;
import util.TagBuilder;

import version.SdkInfo;

/**
 * Holds one of several small callbacks; {@code kind} selects which body runs.
 */
public final class CallbackDispatcher implements CriticalWork, ResultListener, SurfaceRecreateListener, StreamSink, Continuation, ReplyHandler, Computable, j7.ComponentFactory, Observable, PreferenceStore {
    /**
     * Branch selector, read anew on each call; the same number means different things in different
     * methods, so a value such as 23 takes the delete branch in execute but the default branch in
     * apply, create, get and then.
     */
    public final int kind;
    /**
     * First captured value, usually the object whose state the branch reads or changes; it is cast
     * on every use and never checked against kind.
     */
    public final Object owner_;
    /**
     * Second captured value, the per-call data such as an id list, a map or a completion source;
     * it is cast on every use like owner_.
     */
    public final Object payload_;

    /**
     * Stores the three values without any checks, so a wrong combination is only detected when the
     * chosen method casts the fields.
     */
    public CallbackDispatcher(
            int kind,
            Object owner,
            Object payload
    ) {
        this.kind = kind;
        this.owner_ = owner;
        this.payload_ = payload;
    }

    /**
     * Kind 23 deletes events by id; every other kind reports failed calls. Both branches return
     * null, so callers use this only for its side effects.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 23: {
                    LocalStore localStore = (LocalStore) this.owner_;
                    Iterable iterable = (Iterable) this.payload_;

                    // The store's eventStore field is treated as the Scheduler that owns the
                    // writable database.
                    Scheduler scheduler = (Scheduler) localStore.eventStore;

                    // With an empty id list no SQL is built or run, so the call does nothing.
                    if (iterable.iterator().hasNext()) {
                        // Builds the statement by text concatenation, with the id list joined by
                        // Scheduler.joinIds, and runs it as a compiled statement on the writable
                        // database.
                        String sql = "DELETE FROM events WHERE _id in ".concat(Scheduler.joinIds(iterable));
                        scheduler.writableDatabase().compileStatement(sql).execute();
                    }

                    return null;
                }
            // Each map entry is one failed call; the value and key are passed to markFailed with
            // ErrorCode.INVALID_PAYLOD, so an empty map marks nothing.
            default: {
                    LocalStore localStore = (LocalStore) this.owner_;
                    HashMap<String, Integer> failedCalls = (HashMap<String, Integer>) this.payload_;
                    for (Map.Entry<String, Integer> entry : failedCalls.entrySet()) {
                        ((Scheduler) localStore.scheduler).markFailed(
                                entry.getValue(),
                                ErrorCode.INVALID_PAYLOD,
                                entry.getKey()
                        );
                    }

                    return null;
                }
        }
    }

    /**
     * Kind 0 loads events with their metadata through the given database; every other kind tests a
     * document against a target and a set of mutated keys.
     */
    @Override
    public Object apply(Object argument) {
        switch (this.kind) {
            case 0: {
                    Scheduler scheduler = (Scheduler) this.owner_;
                    FilterSpec filterSpec = (FilterSpec) this.payload_;
                    SQLiteDatabase db = (SQLiteDatabase) argument;

                    QuerySettings querySettings = scheduler.settings;
                    // Fills from the requested priority first, asking for at most
                    // querySettings.limit rows.
                    ArrayList<EventRecord> events = scheduler.loadEvents(db, filterSpec, querySettings.limit);
                    // Tops up from the other priorities in enum order until the limit is reached;
                    // with a limit of 10 and 7 rows loaded first, the next priority may add at
                    // most 3, and if it does, i becomes 0 and the loop breaks.
                    for (q3.Priority p : q3.Priority.values()) {
                        // The requested priority is skipped here because it was already loaded
                        // above.
                        if (p != filterSpec.priority) {
                            int i = querySettings.limit - events.size();
                            if (i <= 0) {
                                break;
                            }

                            events.addAll(scheduler.loadEvents(db, filterSpec.withPriority(p), i));
                        }
                    }

                    // Groups metadata rows by event id so each event can be rebuilt once after the
                    // cursor is read.
                    Map<Long, Set<MetadataEntry>> metadataEntries = new HashMap<>();
                    // Builds a comma-separated id list; events with ids 4 and 9 give the selection
                    // "event_id IN (4,9)".
                    StringBuilder selection = new StringBuilder("event_id IN (");
                    for (int i = 0; i < events.size(); i++) {
                        selection.append(events.get(i).id);
                        if (i < events.size() - 1) {
                            selection.append(',');
                        }
                    }
                    selection.append(')');

                    Cursor cursor = db.query(
                            "event_metadata",
                            new String[]{"event_id", "name", "value"},
                            selection.toString(),
                            null,
                            null,
                            null,
                            null
                    );
                    // The finally block closes the cursor even if reading a row throws.
                    try {
                        while (cursor.moveToNext()) {
                            long eventId = cursor.getLong(0);
                            Set<MetadataEntry> entrySet = metadataEntries.get(eventId);
                            // The first row for an event creates its set; later rows for the same
                            // id add to it.
                            if (entrySet == null) {
                                entrySet = new HashSet<>();
                                metadataEntries.put(eventId, entrySet);
                            }

                            entrySet.add(new MetadataEntry(
                                    cursor.getString(1),
                                    cursor.getString(2)
                            ));
                        }
                    } finally {
                        cursor.close();
                    }

                    // A ListIterator lets each event be replaced in place, keeping the order the
                    // loads produced.
                    ListIterator<EventRecord> iterator = events.listIterator();
                    while (iterator.hasNext()) {
                        EventRecord eventRecord = iterator.next();
                        long id = eventRecord.id;
                        // Events with no metadata rows are kept unchanged.
                        if (!metadataEntries.containsKey(id)) {
                            continue;
                        }

                        // Starts from the event's existing source and adds every metadata name and
                        // value pair to it.
                        TagBuilder tagBuilder = eventRecord.source.toBuilder();
                        for (MetadataEntry entry : metadataEntries.get(id)) {
                            tagBuilder.add(entry.name, entry.value);
                        }

                        FilterSpec newSpec = eventRecord.spec;
                        // The replacement keeps the original id and spec and only swaps in the
                        // rebuilt source.
                        iterator.set(new EventRecord(id, newSpec, tagBuilder.build()));
                    }

                    return events;
                }
            // Keeps a document when the target matches it, or when its key is among the mutated
            // keys even if it no longer matches.
            default: {
                    TargetKey targetKey = (TargetKey) this.owner_;
                    Set mutatedKeys = (Set) this.payload_;
                    MutableDocument document = (MutableDocument) argument;
                    return targetKey.matches(document) || mutatedKeys.contains(document.key);
                }
        }
    }

    /**
     * Wraps the input's material with the captured key data's value; a GeneralSecurityException
     * from the wrapper passes straight to the caller.
     */
    public Object compute(CipherInput input) throws GeneralSecurityException {
        KeyWrapper keyWrapper = (KeyWrapper) this.owner_;
        KeyData keyData = (KeyData) this.payload_;
        return keyWrapper.wrap(input.material(), keyData.value());
    }

    /**
     * Chooses YUV only when the surface config is enabled and the frame allows YUV; in every other
     * case the output goes back to DEFAULT.
     */
    public void applyFormat(FrameInfo frameInfo) {
        r0.SurfaceOutput surfaceOutput = (r0.SurfaceOutput) this.owner_;
        SurfaceInfo surfaceInfo = (SurfaceInfo) this.payload_;
        ImageFormat defaultFormat = ImageFormat.DEFAULT;
        if (surfaceInfo.config.isEnabled() && frameInfo.yuvAllowed) {
            defaultFormat = ImageFormat.YUV;
        }

        OutputConfig outputConfig = surfaceOutput.outputConfig;
        // State and thread are checked before the output config is changed.
        SurfaceUtil.checkState(outputConfig.state, true);
        SurfaceUtil.checkThread(outputConfig.thread);
        // The format is set and the target reconfigured only on a real change, so repeated calls
        // with the same frame settings do no work.
        if (outputConfig.format != defaultFormat) {
            outputConfig.format = defaultFormat;
            outputConfig.reconfigure(outputConfig.target);
        }
    }

    /**
     * Kind 13 builds an SdkInfo from a library name and a value read from the Context; every other
     * kind runs a registration's factory inside a trace section.
     */
    @Override
    public Object create(j7.ComponentContainer container) {
        switch (this.kind) {
            case 13: {
                    String libraryName = (String) this.owner_;
                    ContextInfo contextInfo = (ContextInfo) this.payload_;

                    // The container is cast to ComponentAccess to fetch the application Context.
                    Context context = (Context) ((ComponentAccess) container).get(Context.class);
                    // Stays empty when nothing is found, for example on a device with none of the
                    // checked hardware features.
                    String evaluatedVersion = "";
                    // Selects the value: 0 gives target SDK, 1 gives min SDK, 2 gives device type,
                    // anything else gives the installer package.
                    switch (contextInfo.kind) {
                        case 0: {
                                ApplicationInfo info = context.getApplicationInfo();
                                if (info != null) {
                                    evaluatedVersion = String.valueOf(info.targetSdkVersion);
                                }

                                break;
                            }
                        case 1: {
                                ApplicationInfo info = context.getApplicationInfo();
                                if (info != null) {
                                    evaluatedVersion = String.valueOf(info.minSdkVersion);
                                }

                                break;
                            }
                        case 2: {
                                // Features are tested in order television, watch, automotive,
                                // embedded, and the first match wins, so a device reporting both
                                // television and watch yields "tv".
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                    evaluatedVersion = "tv";
                                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                    evaluatedVersion = "watch";
                                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    evaluatedVersion = "auto";
                                } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                    evaluatedVersion = "embedded";
                                }

                                break;
                            }
                        default: {
                                // When no installer is recorded the result is null and the value
                                // stays empty.
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    evaluatedVersion = FirebaseCommonRegistrar.a(installerPackageName);
                                }
                            }
                    }

                    return new SdkInfo(libraryName, evaluatedVersion);
                }
            // The trace section is named after the component, and the finally block ends it even
            // when the factory throws.
            default: {
                    String componentName = (String) this.owner_;
                    ComponentRegistration registration = (ComponentRegistration) this.payload_;
                    try {
                        Trace.beginSection(componentName);
                        return registration.factory.create(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }

    /**
     * The incoming image source is not used; the captured owner object is forwarded to the
     * captured listener instead, and both branches differ only in the owner's type.
     */
    @Override
    public void forward(ImageSource imageSource) {
        switch (this.kind) {
            case 1: {
                    SurfaceBinding outputData = (SurfaceBinding) this.owner_;
                    ((ResultListener) this.payload_).forward(outputData);

                    return;
                }
            default: {
                    PluginDelegate outputData = (PluginDelegate) this.owner_;
                    ((ResultListener) this.payload_).forward(outputData);

                    return;
                }
        }
    }

    /**
     * Stores the completer in the shared AtomicReference so it can be read from there later, and
     * returns a label built from the surface info's hash code.
     */
    @Override
    public Object onSurfaceRecreate(a1.Completer surfaceRequest) {
        SurfaceInfo surfaceInfo = (SurfaceInfo) this.owner_;
        ((AtomicReference) this.payload_).set(surfaceRequest);
        return "SurfaceRequest-surface-recreation(" + surfaceInfo.hashCode() + ")";
    }

    /**
     * Kind 3 turns a channel reply into a value result for a continuation taken from a
     * ChannelWrapper; every other kind reports only success or failure to a plain callback.
     */
    @Override
    public void handleReply(Object reply) {
        switch (this.kind) {
            case 3: {
                    // The callback is the wrapper's inner function, not the wrapper itself.
                    kotlin.jvm.functions.Function1 continuation = (kotlin.jvm.functions.Function1) ((ChannelWrapper) this.owner_).inner;
                    String channelName = (String) this.payload_;
                    // A reply that is not a List, including null, is reported as a channel-error
                    // naming the channel.
                    if (reply instanceof List) {
                        List replyList = (List) reply;
                        // More than one element means an error, read as code, message and details
                        // from indexes 0, 1 and 2.
                        if (replyList.size() > 1) {
                            ErrorResult errorResult = new ErrorResult(new ChannelError(
                                    (String) replyList.get(0),
                                    (String) replyList.get(1),
                                    (String) replyList.get(2)
                            ));
                            continuation.invoke(new WrappedResult(errorResult));
                        } else {
                            // A single-element list carries the value in index 0.
                            Object responseValue = replyList.get(0);
                            // A null value is reported as null-error because the call expects a
                            // non-null result.
                            if (responseValue == null) {
                                ErrorResult errorResult = new ErrorResult(new ChannelError(
                                        "null-error",
                                        "Flutter api returned null value for non-null return value.",
                                        ""
                                ));
                                continuation.invoke(new WrappedResult(errorResult));
                            } else {
                                continuation.invoke(new WrappedResult((ApiResult) replyList.get(0)));
                            }
                        }
                    } else {
                        ErrorResult errorResult = new ErrorResult(new ChannelError(
                                "channel-error",
                                "Unable to establish connection on channel: '" + channelName + "'.",
                                ""
                        ));
                        continuation.invoke(new WrappedResult(errorResult));
                    }

                    return;
                }
            // This branch ignores any returned value: a list of at most one element succeeds with
            // kotlin.Unit, a longer list is an error, and a non-list is a channel-error.
            default: {
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.owner_;
                    String channelName = (String) this.payload_;
                    if (reply instanceof List) {
                        List replyList = (List) reply;
                        if (replyList.size() > 1) {
                            ErrorResult errorResult = new ErrorResult(new ChannelError(
                                    (String) replyList.get(0),
                                    (String) replyList.get(1),
                                    (String) replyList.get(2)
                            ));
                            callback.invoke(new ResultWrapper(errorResult));
                        } else {
                            callback.invoke(new ResultWrapper(kotlin.Unit.INSTANCE));
                        }
                    } else {
                        ErrorResult errorResult = new ErrorResult(new ChannelError(
                                "channel-error",
                                "Unable to establish connection on channel: '" + channelName + "'.",
                                ""
                        ));
                        callback.invoke(new ResultWrapper(errorResult));
                    }

                    return;
                }
        }
    }

    /**
     * Kind 6 acknowledges a mutation batch, 7 runs LRU garbage collection, 8 checks whether a
     * bundle is already loaded, and every other kind looks up a named query.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            // Steps run in a fixed order: acknowledge with the stream token, apply results to
            // cached documents, remove the batch, check consistency, drop the batch's overlays,
            // recalculate overlays for transformed keys, then read the documents back.
            case 6: {
                    LocalState localContext = (LocalState) this.owner_;
                    ScopedHolder scopedHolder = (ScopedHolder) this.payload_;

                    MutationBatch batch = (MutationBatch) scopedHolder.batch;
                    ArrayList results = (ArrayList) scopedHolder.results;
                    ((MutationQueue) localContext.f).acknowledgeBatch(batch, scopedHolder.streamToken);
                    RemoteDocumentCache remoteDocuments = (RemoteDocumentCache) localContext.remoteDocuments;
                    List mutations = batch.mutations;

                    Iterator keyIterator = batch.getKeys().iterator();
                    while (keyIterator.hasNext()) {
                        QueryTargetFactory key = (QueryTargetFactory) keyIterator.next();
                        MutableDocument document = remoteDocuments.get(key);
                        // Every document key in the batch must have an acknowledged version; a
                        // missing one fails the hard assertion.
                        SnapshotVersion ackVersion = (SnapshotVersion) ((KeyedMap) scopedHolder.docVersions).lookup(key);
                        android.support.v4.media.session.AssertsAndLoadCallback.hardAssert("docVersions should contain every doc in the write.",
                                ackVersion != null);
                        // Only apply the results when the cached document is older than the acknowledged write.
                        if (document.version.compareTo(ackVersion) < 0) {
                            // Results line up with mutations by index, so both lists must have the
                            // same length.
                            int size = mutations.size();
                            android.support.v4.media.session.AssertsAndLoadCallback.hardAssert("Mismatch between mutations length (%d) and results length (%d)",
                                    results.size() == size, size, results.size());
                            // Every mutation for this document is applied in list order with its
                            // own result, so a batch with two writes to one key applies both.
                            for (int i = 0; i < size; i++) {
                                Mutation mutation = (Mutation) mutations.get(i);
                                if (mutation.key.equals(document.key)) {
                                    mutation.applyTo(document, (MutationResult) results.get(i));
                                }
                            }

                            // Only documents that are valid after the mutations are written back,
                            // stamped with the commit version.
                            if (document.isValidDocument()) {
                                remoteDocuments.add(document, (SnapshotVersion) scopedHolder.commitVersion);
                            }
                        }
                    }

                    ((MutationQueue) localContext.f).removeMutationBatch(batch);
                    ((MutationQueue) localContext.f).performConsistencyCheck();

                    ((DocumentOverlayCache) localContext.documentOverlayCache).removeOverlaysForBatchId(batch.batchId);
                    LocalDocumentsView localDocuments = (LocalDocumentsView) localContext.i;
                    HashSet changedKeys = new HashSet<>();
                    // Only keys whose result has non-empty transformResults are passed on to the local documents view.
                    for (int i = 0; i < results.size(); i++) {
                        if (!((MutationResult) results.get(i)).transformResults.isEmpty()) {
                            changedKeys.add(((Mutation) mutations.get(i)).key);
                        }
                    }

                    // Recalculates and saves overlays for the changed keys from the remote
                    // document cache.
                    localDocuments.recalculateAndSaveOverlays(localDocuments.remoteDocumentCache.getAll(changedKeys));

                    // Returns the local view of every key the batch touched, not only the changed
                    // ones.
                    return ((LocalDocumentsView) localContext.i).getDocuments(batch.getKeys());
                }
            case 7: {
                    LocalState localContext = (LocalState) this.owner_;
                    GcInput gcInput = (GcInput) this.payload_;

                    SparseArray targets = (SparseArray) localContext.activeTargetIds;
                    LruParams gcParams = gcInput.params;

                    // A threshold of -1 disables collection and returns an empty result without
                    // touching the database.
                    if (gcParams.minBytesThreshold == -1L) {
                        DebugLog.debug("LruGarbageCollector", "Garbage collection skipped; disabled");
                        return new LruResults();
                    }

                    SQLiteLruReferenceDelegate lruDelegate = gcInput.delegate;
                    SQLitePersistence db = lruDelegate.persistence;
                    // Cache size is page_count times page_size; 2000 pages of 4096 bytes give
                    // 8,192,000 bytes, which is compared against minBytesThreshold.
                    Cursor cursor = db.query("PRAGMA page_count").executeQuery();

                    Long currentSizeBytes = null;
                    try {
                        if (cursor.moveToFirst()) {
                            currentSizeBytes = cursor.getLong(0);
                        }
                    } catch (Throwable t1) {
                        // On a read failure the cursor is closed, any close failure is attached as
                        // suppressed, and the original throwable is rethrown; the later queries
                        // use the same pattern.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable t2) {
                                t1.addSuppressed(t2);
                            }
                        }

                        throw t1;
                    }
                    cursor.close();
                    long pageCount = currentSizeBytes;

                    cursor = db.query("PRAGMA page_size").executeQuery();

                    currentSizeBytes = null;
                    try {
                        if (cursor.moveToFirst()) {
                            currentSizeBytes = cursor.getLong(0);
                        }
                    } catch (Throwable t1) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable t2) {
                                t1.addSuppressed(t2);
                            }
                        }

                        throw t1;
                    }
                    cursor.close();
                    long pageSize = currentSizeBytes;

                    long currentSizeBytes1 = pageCount * pageSize;
                    if (currentSizeBytes1 < gcParams.minBytesThreshold) {
                        DebugLog.debug("LruGarbageCollector", "Garbage collection skipped; Cache size " + currentSizeBytes1 + " is lower than threshold " + gcParams.minBytesThreshold);
                        return new LruResults();
                    }

                    long startNs = System.currentTimeMillis();

                    // The collectable size is the highest listen sequence number plus the number
                    // of orphaned documents.
                    long highestSequenceNumber = db.targetCache.highestListenSequenceNumber;
                    // Orphaned documents are paths with exactly one row in target_documents, that
                    // row having target_id 0.
                    Cursor query = db.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").executeQuery();

                    Long count = null;
                    try {
                        if (query.moveToFirst()) {
                            count = query.getLong(0);
                        }
                    } catch (Throwable t1) {
                        if (query != null) {
                            try {
                                query.close();
                            } catch (Throwable t2) {
                                t1.addSuppressed(t2);
                            }
                        }

                        throw t1;
                    }
                    query.close();
                    long orphanedTargetCount = count;

                    long cacheSize = highestSequenceNumber + orphanedTargetCount;
                    // Collect the least recently used 10 percent of sequence numbers, at most 1000.
                    int sequenceNumbersToCollect = (int) (10 / 100.0f * cacheSize);
                    // A cache size of 5000 gives 500; 20000 gives 2000, which is capped to 1000; 9
                    // gives 0.9, which truncates to 0.
                    if (sequenceNumbersToCollect > 1000) {
                        DebugLog.debug("LruGarbageCollector", "Capping sequence numbers to collect down to the maximum of 1000 from " + sequenceNumbersToCollect);
                        sequenceNumbersToCollect = 1000;
                    }

                    long countedTargetsNs = System.currentTimeMillis();

                    // When nothing is to be collected the bound stays -1, so the target and
                    // document deletions below use a cutoff of -1.
                    long upperBound = -1;
                    if (sequenceNumbersToCollect != 0) {
                        RollingSequenceNumberBuffer heap = new RollingSequenceNumberBuffer();
                        heap.maxElements = sequenceNumbersToCollect;
                        // The heap's capacity is the number of sequence numbers to collect. Its
                        // ordering comes from RollingSequenceNumberBuffer.COMPARATOR.
                        heap.queue = new PriorityQueue<>(sequenceNumbersToCollect, RollingSequenceNumberBuffer.COMPARATOR);
                        // Feeds the sequence number of every decoded target row into the shared
                        // heap; a second feeder below adds the orphaned documents' numbers.
                        SequenceNumberFeeder queryTargetsCallback = new SequenceNumberFeeder(heap, 0);
                        SQLiteTargetCache targetCache = lruDelegate.persistence.targetCache;
                        Cursor targetQuery = targetCache.db.query("SELECT target_proto FROM targets").executeQuery();
                        try {
                            while (targetQuery.moveToNext()) {
                                queryTargetsCallback.accept(targetCache.decodeTargetData(targetQuery.getBlob(0)));
                            }
                        } catch (Throwable t1) {
                            if (targetQuery != null) {
                                try {
                                    targetQuery.close();
                                } catch (Throwable t2) {
                                    t1.addSuppressed(t2);
                                }
                            }

                            throw t1;
                        }
                        targetQuery.close();

                        SequenceNumberFeeder queryOrphanedDocumentsCallback = new SequenceNumberFeeder(heap, 1);
                        Cursor orphanedDocQuery = lruDelegate.persistence.query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").executeQuery();
                        try {
                            while (orphanedDocQuery.moveToNext()) {
                                queryOrphanedDocumentsCallback.accept(orphanedDocQuery.getLong(0));
                            }
                        } catch (Throwable t1) {
                            if (orphanedDocQuery != null) {
                                try {
                                    orphanedDocQuery.close();
                                } catch (Throwable t2) {
                                    t1.addSuppressed(t2);
                                }
                            }

                            throw t1;
                        }
                        orphanedDocQuery.close();

                        // The heap's head, as ordered by COMPARATOR, becomes the highest sequence
                        // number that may be removed.
                        upperBound = (Long) heap.queue.peek();
                    }

                    long countedDocumentsNs = System.currentTimeMillis();

                    SQLiteTargetCache targetCache = lruDelegate.persistence.targetCache;
                    // The one-element array lets the row callback count removed targets and report
                    // the total back here.
                    int[] targetsRemoved = new int[1];

                    // Targets whose last listen sequence number is at most the bound are passed to
                    // the remover together with the active target ids, and target metadata is
                    // saved afterwards.
                    SqlStatement staleQuery = targetCache.db.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                    staleQuery.bind(upperBound);
                    staleQuery.executeForEach(new StaleTargetRemover(targetCache, targets, targetsRemoved, 1));
                    targetCache.saveMetadata();
                    int targetsRemovedCount = targetsRemoved[0];

                    long documentsRemovedNs = System.currentTimeMillis();

                    SQLitePersistence db2 = lruDelegate.persistence;
                    int[] removedDocuments = new int[1];
                    ArrayList removedPaths = new ArrayList<>();
                    // Holds the last path seen; the remover updates it so the next page starts
                    // after that path.
                    Path[] lastPath = new Path[]{ Path.EMPTY };
                    int rowsAffected;
                    // Page through orphaned documents, 100 at a time, until a short page is read.
                    do {
                        // Each page binds the bound, the encoded last path and a limit of 100; 250
                        // orphans give pages of 100, 100 and 50, and the short page stops the
                        // loop.
                        SqlStatement removeQuery = db2.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                        removeQuery.bind(new Object[]{ upperBound, Encoder.encode(lastPath[0]), 100 });
                        rowsAffected = removeQuery.executeForEach(new OrphanedDocumentRemover(lruDelegate, removedDocuments, removedPaths, lastPath));
                    } while (rowsAffected == 100);

                    // All collected paths are removed from the document store in one call after
                    // paging ends.
                    db2.documents.removeAll(removedPaths);
                    int removedDocs = removedDocuments[0];

                    // All timings come from System.currentTimeMillis, so every duration in the
                    // message is in milliseconds.
                    long nowMs = System.currentTimeMillis();

                    // The diagnostics string is built only when DebugLog.isDebugEnabled() returns true.
                    if (DebugLog.isDebugEnabled()) {
                        String diagnosticsMessage = Formatter.appendMillis(
                                new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "),
                                countedTargetsNs - startNs,
                                "ms\n"
                        ).concat(
                                String.format(
                                        Locale.ROOT,
                                        "\tDetermined least recently used %d sequence numbers in %dms\n",
                                        sequenceNumbersToCollect,
                                        countedDocumentsNs - countedTargetsNs
                                )
                        ).concat(
                                String.format(
                                        Locale.ROOT,
                                        "\tRemoved %d targets in %dms\n",
                                        targetsRemovedCount,
                                        documentsRemovedNs - countedDocumentsNs
                                )
                        ).concat(
                                String.format(
                                        Locale.ROOT,
                                        "\tRemoved %d documents in %dms\n",
                                        removedDocs,
                                        nowMs - documentsRemovedNs
                                )
                        ).concat("Total Duration: " + (nowMs - startNs) + "ms");
                        DebugLog.debug("LruGarbageCollector", diagnosticsMessage);
                    }

                    // Every path out of this branch returns a new empty LruResults; the counts
                    // appear only in the debug message.
                    return new LruResults();
                }
            case 8: {
                    LocalState localContext = (LocalState) this.owner_;
                    TargetDocument targetDocument = (TargetDocument) this.payload_;

                    // Looks up stored metadata under the new bundle's key; none stored means the
                    // bundle counts as not loaded.
                    TargetDocument existingDocument = ((BundleCache) localContext.bundleCache).getBundleMetadata(targetDocument.key);
                    boolean hasDocument = false;
                    if (existingDocument != null) {
                        // True when the stored version's timestamp is equal or newer, so loading
                        // the same bundle twice reports it as already present the second time.
                        hasDocument = (existingDocument.version.timestamp.compareTo(targetDocument.version.timestamp) >= 0);
                    }

                    return hasDocument;
                }
            default: {
                    LocalState localContext = (LocalState) this.owner_;
                    String targetId = (String) this.payload_;

                    // Returns the named query stored in the bundle cache under the given string.
                    return ((BundleCache) localContext.bundleCache).getNamedQuery(targetId);
                }
        }
    }

    @Override
    public void addObserver(Observer observer) {
        // Registers the same observer on both observables, owner first, so it is notified by each
        // of them.
        Observable bytesObservable = (Observable) this.owner_;
        Observable messagesObservable = (Observable) this.payload_;
        bytesObservable.addObserver(observer);
        messagesObservable.addObserver(observer);
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 5: {
                    com.google.firebase.firestore.AggregateQuery aggregateQuery = (com.google.firebase.firestore.AggregateQuery) this.owner_;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload_;

                    // On success the result map is wrapped together with the query. On failure
                    // the task's exception is passed on as it is.
                    if (task.isSuccessful()) {
                        taskCompletionSource.setResult(new com.google.firebase.firestore.AggregateQuerySnapshot(aggregateQuery, (Map) task.getResult()));
                    } else {
                        taskCompletionSource.setException(task.getException());
                    }

                    return null;
                }
            case 11: {
                    CacheHolder cacheHolder = (CacheHolder) this.owner_;
                    String key = (String) this.payload_;

                    // Removal happens while holding the holder's lock; the task is returned as it
                    // came in, whether or not it succeeded.
                    synchronized (cacheHolder) {
                        ((Cache) cacheHolder.cache).remove(key);
                        return task;
                    }
                }
            case 19: {
                    TaskHost taskHost = (TaskHost) this.owner_;
                    HashMap aliasMap = (HashMap) this.payload_;

                    // A failed task always rethrows its exception; only an UNAUTHENTICATED
                    // Firestore error first signs out and unsubscribes the token provider.
                    if (!task.isSuccessful()) {
                        if (task.getException() instanceof FirebaseFirestoreException && ((FirebaseFirestoreException) task.getException()).code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                            Session session = taskHost.session;
                            session.authProvider.signOut();
                            session.tokenProvider.unsubscribe();
                        }

                        throw task.getException();
                    }

                    HashMap aliasedData = new HashMap<>();
                    // Renames each result field through aliasMap; a field not in the map fails the
                    // hard assertion with its name.
                    Iterator iterator = ((QueryResult) task.getResult()).result().fields().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        android.support.v4.media.session.AssertsAndLoadCallback.hardAssert("%s not present in aliasMap", aliasMap.containsKey(entry.getKey()), entry.getKey());
                        aliasedData.put((String) aliasMap.get(entry.getKey()), (FieldItem) entry.getValue());
                    }

                    return aliasedData;
                }
            default: {
                    ComponentAccess container = (ComponentAccess) this.owner_;
                    com.google.android.gms.common.api.internal.CancellationToken cancellationToken = (com.google.android.gms.common.api.internal.CancellationToken) this.payload_;

                    // The orchestrator's result is computed synchronously with the cancellation
                    // token and the container's options, then wrapped in an already completed
                    // Task.
                    return Tasks.forResult(((Orchestrator) task.getResult()).execute(cancellationToken, (Options) container.options));
                }
        }
    }
}
