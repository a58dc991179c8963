/*
 * Task2 plays one of several unrelated roles chosen by `kind`, and each constructor stores a
 * differently typed object in `delegate`. Each method casts `delegate` to the type its role needs,
 * so a method only works on an instance built by the matching constructor; otherwise the cast
 * fails. The roles include a lazy value source, Flutter channel setup, a reader for the cached
 * Crashlytics settings file, delivery of fragment intent-sender results, emoji initialization on a
 * background executor, and a compare-and-set state holder.
 */
package app.bridge

import android.content.Context
import android.util.Log
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import backends.Backend
import builders.Callable
import channels.BasicChannel
import clients.Client
import collectors.Markers
import collectors.SafeInput
import com.google.android.gms.common.internal.Checks
import com.google.android.gms.internal.maps.zzag
import com.google.firebase.firestore.local.FontLoadRunnable
import com.google.firebase.firestore.MessengerTaskQueue
import app.cameraconfig.CameraConfigBase
import app.cameraconfig.ConfigKey
import app.core.Registry
import crypto.Encrypter
import crypto.EngineFactory
import emoji.Initializer
import emoji.NamedThreadFactory
import channel.Messenger
import flow.Holder
import flow.Source
import flow.SuspendCollector
import flow.SuspendInput
import fragments.FragmentController
import fragments.FragmentManager
import fragments.PendingIntentSender
import handlers.CallHandler
import inject.Lazy
import interop.OptionsSnapshot
import io.grpc.okhttp.internal.ParseAccumulator
import java.io.File
import java.io.FileInputStream
import java.security.NoSuchAlgorithmException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.coroutineContext
import messaging.CallChannel
import messaging.ContentCodec
import messaging.SystemCodec
import models.ModelProvider
import options.FrozenConfig
import options.ImageConfig
import options.ValueMap
import org.json.JSONObject
import providers.ValueProvider
import results.IntentResult
import results.ResultListener
import states.EmptyValue
import states.LockedValue
import states.Marker
import states.RankedValue
import states.Value
import storage.Directories
import streams.StreamUtils
import support.SharedDefaults
import transport.Adapter

open class Task2 : Callable, Encrypter, CameraConfigBase, ValueProvider, SuspendCollector, ModelProvider, Initializer, ResultListener, Lazy {

    /**
     * Set by every constructor; several fix it (2, 8, 10, 12, 16) and get() branches on it (9, 11,
     * otherwise Lazy).
     */
    @JvmField
    val kind: Int
    /**
     * Its type depends on the constructor; kind 17 and the non-1 messenger constructor leave it
     * null.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kind 17 leaves delegate null so setDelegateOnce can fill it. Kinds without a branch query
     * Registry.getDefault(), which throws if Registry.all has not been assigned yet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> this.delegate = Source.create(EmptyValue.instance)
            6 -> this.delegate = ImageConfig.create()
            15 -> this.delegate = SharedDefaults.create()
            17 -> {}
            else -> this.delegate = Registry.getDefault().find(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        }
    }

    constructor(delegate: zzag) {
        this.kind = 2
        // Rejects a null argument before it is stored, so a kind-2 instance never starts with an
        // empty delegate.
        Checks.checkNotNull(delegate)
        this.delegate = delegate
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(directories: Directories) {
        this.kind = 16
        // readCachedSettings reads this file later; root must be a File or this cast fails.
        this.delegate = File(directories.root as File, "com.crashlytics.settings.json")
    }

    constructor(delegate: ValueMap) {
        this.kind = 8
        this.delegate = delegate
    }

    constructor(messenger: Messenger, kind: Int) {
        this.kind = kind
        // Kind 1 keeps the system channel as its delegate. Any other kind registers a CallHandler
        // wrapping this object on the sensitive-content channel and stores nothing.
        when (kind) {
            1 -> this.delegate = BasicChannel(messenger, "flutter/system", SystemCodec.INSTANCE, null)
            else -> {
                val handler = CallHandler(this, 7)
                CallChannel(messenger, "flutter/sensitivecontent", ContentCodec.INSTANCE, null).setHandler(handler)
            }
        }
    }

    constructor(context: Context) {
        this.kind = 12
        // Holding the application context keeps the instance from pinning a shorter-lived context
        // such as an Activity.
        this.delegate = context.applicationContext
    }

    constructor(block: suspend (SuspendInput) -> Unit) {
        this.kind = 10
        this.delegate = block
    }

    companion object {
        // Sets the lazy delegate once; a second call fails.
        @JvmStatic
        fun setDelegateOnce(target: Task2, lazy: Lazy) {
            // A non-null delegate that is not a Lazy fails this cast instead of reaching the
            // IllegalStateException.
            if ((target.delegate as Lazy?) != null) {
                throw IllegalStateException()
            }
            target.delegate = lazy
        }
    }

    override val model: ImageConfig
        get() = throw NullPointerException()

    fun buildOptions(): OptionsSnapshot {
        // Needs the kind-6 ImageConfig; the snapshot is built from a frozen copy, not from the
        // live config.
        val imageConfig = delegate as ImageConfig
        val frozenConfig = FrozenConfig.from(imageConfig)
        return OptionsSnapshot(frozenConfig)
    }

    fun getCurrentState(): Value? {
        val holder = delegate as Holder
        return holder.current() as Value?
    }

    fun copyValuesTo(values: ValueMap) {
        @Suppress("UNCHECKED_CAST")
        val keys = values.keys() as Set<ConfigKey>

        // Each key is written with its own priority. The delegate is cast inside the loop, so an
        // empty map never touches the delegate.
        for (key in keys) {
            val targetConfig = delegate as ImageConfig
            val value = values.valueOf(key)
            targetConfig.insert(key, value, values.priorityOf(key))
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun encrypt(s: String): Any? {
        val crypto = delegate as EngineFactory
        // The second argument to obtain is always null here.
        return crypto.obtain(s, null)
    }

    fun flushPending() {
        val controller = delegate as FragmentController
        // Runs any queued fragment transactions at once instead of waiting for the manager to
        // schedule them.
        controller.fragmentManager.executePendingActions()
    }

    override fun get(): Any? {
        // Kinds 9 and 11 build or fetch their value directly. All other kinds need a Lazy delegate
        // set by setDelegateOnce first, or this throws IllegalStateException.
        return when (kind) {
            // Reads the backend value on every call; nothing is cached here.
            9 -> {
                val client = delegate as Client
                val backend = client.backend as Backend
                backend.value
            }
            // Builds a new ParseAccumulator on each call from the context held by the ContextRef.
            11 -> {
                val builder = delegate as ContextRef
                val context = builder.value as Context
                val builder2 = MessengerTaskQueue(3)
                val builder3 = Adapter(2)
                ParseAccumulator(context, builder2, builder3, 29)
            }
            else -> {
                // A null delegate makes the elvis throw, so get() before setDelegateOnce fails.
                val lazy = delegate as Lazy?
                    ?: throw IllegalStateException()
                lazy.get()
            }
        }
    }

    override fun getSavedState(): ValueMap {
        return delegate as ValueMap
    }

    override fun init(callback: android.support.v4.media.session.AssertsAndLoadCallback) {
        val factory = NamedThreadFactory("EmojiCompatInitializer")
        val queue = LinkedBlockingDeque<Runnable>()
        // The pool has no core threads and at most one worker, so tasks run one at a time. The
        // worker ends after 15 seconds idle, and the unbounded deque holds later tasks.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, factory)
        executor.allowCoreThreadTimeOut(true)
        val innerTask = FontLoadRunnable(this, callback, executor, 25)
        executor.execute(innerTask)
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as IntentResult
        val manager = delegate as FragmentManager
        // pollFirst removes the oldest launched sender, so results are matched to requests in
        // launch order.
        val request = manager.launchedIntentSenders.pollFirst() as PendingIntentSender?

        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }

        val who = request.who
        val requestCode = request.requestCode
        // The fragment is found by its who id; if it is gone, the result is dropped with a
        // warning.
        val resumedFragment = manager.fragmentStore.findFragmentByWho(who)

        if (resumedFragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }

        resumedFragment.deliverResult(requestCode, activityResult.resultCode, activityResult.data)
    }

    fun onPermissionResult(s: String?) {
        val result = delegate as MethodResultSender
        // Null means the permission was granted and gives success(true). Denial gives
        // success(false), a pending request gives a specific error, and any other string gives a
        // generic error.
        when (s) {
            null -> result.success(true)
            "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED" -> result.success(false)
            "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING" -> result.error(null, "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.")
            else -> result.error(null, "MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.")
        }
    }

    fun readCachedSettings(): JSONObject? {
        // Levels 3 and 2 are Android's DEBUG and VERBOSE, so these messages appear only when those
        // levels are enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var inputStream: FileInputStream? = null
        try {
            val cacheFile = delegate as File
            if (!cacheFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                // A missing file is the normal first-run case and returns null without an error
                // log.
                return null
            }

            inputStream = FileInputStream(cacheFile)
            val fileContent = StreamUtils.read(inputStream)
            return JSONObject(fileContent)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path; inputStream is still null when the file did not exist.
            StreamUtils.close(inputStream, "Error while closing settings cache file.")
        }
        return null
    }

    override suspend fun collectFlow(input: SuspendInput) {
        // The input is wrapped with the caller's coroutine context. The finally block releases it
        // even if the stored block throws or is cancelled.
        val flow = SafeInput(input, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (delegate as suspend (SuspendInput) -> Unit).invoke(flow)
        } finally {
            flow.releaseIntercepted()
        }
    }

    // Retries until the holder accepts the merged value.
    fun updateState(newValue: Value) {
        val holder = delegate as Holder
        var currentValue: Value?

        while (true) {
            // Re-read on each pass so a retry after a lost compareAndSet decides against the
            // latest value.
            currentValue = holder.current() as Value?
            var nextValue = newValue

            // Markers and the empty value accept the new value. A RankedValue is replaced only by
            // a strictly higher rank, so a tie keeps the current one. A LockedValue is never
            // replaced. Any other state calls SharedLogger.failUnexpectedState() and returns without writing.
            if (currentValue is Marker || currentValue == EmptyValue.instance) {
                nextValue = newValue
            } else if (currentValue is RankedValue) {
                if (newValue.rank > currentValue.rank) {
                    nextValue = newValue
                } else {
                    nextValue = currentValue
                }
            } else if (currentValue is LockedValue) {
                nextValue = currentValue
            } else {
                okhttp3.SharedLogger.failUnexpectedState()
                return
            }

            val emptyMarker = Markers.NULL
            // Null values are mapped to Markers.NULL so the holder compares and stores a non-null
            // marker. Example: current rank 3 and new rank 5 writes the new value, while a new
            // rank of 3 writes the current value back.
            val expectedState = currentValue ?: emptyMarker
            val newState = nextValue ?: emptyMarker

            // A failed swap means another writer changed the holder, so the loop repeats.
            if (holder.compareAndSet(expectedState, newState)) {
                break
            }
        }
    }
}
