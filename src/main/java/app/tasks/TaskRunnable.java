/*
 * Runs one of many small, unrelated jobs, picked by an integer code given at construction and
 * applied to a single payload object. run() switches on the code and casts the payload to the type
 * that branch expects. Examples are stopping executors or threads, cancelling subscribers,
 * reporting errors, draining a task queue, and loading emoji font metadata. Every throwable raised
 * inside run(), checked ones included, is thrown on unchanged through rethrow. Checked exceptions
 * from join or awaitTermination therefore leave run() even though Runnable declares none. Code 14
 * hands off to drainPending, which releases registry entries under the registry's lock.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Trace;

import actions.DeferredAction;

import activity.ActivityCallback;

import callback.Callback;
import callback.Listener;

import channel.ChannelResult;
import channel.ReadinessGate;

import com.google.firebase.firestore.MessengerTaskQueue;

import core.ConnectivityState;
import core.TargetTracker;

import db.TargetMap;

import dispatch.DispatchRunnable;

import emoji.FontLoader;

import executor.TaskExecutor;

import files.FileMapper;

import fontprovider.FontResult;

import fontsupport.FontSupport;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import job.QueuedTask;

import logging.Logger;

import online.OnlineTimer;

import queue.TaskQueue;

import registry.Entry;
import registry.EntryKey;
import registry.Registry;

import app.firestore.dispatch.Scheduler;

import scope.ScopedHolder;

import status.Result;
import status.Status;

import subject.Subject;

import subscription.Subscriber;

import timer.IdleTimer;

import trace.TraceLabels;

import tracing.TraceCompat;

import typeface.TypefaceCompat;

import upload.Processor;
import upload.Uploader;

import watchdog.Holder;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Codes 0 to 18 have their own cases, and every other value falls
     * to the default branch, which treats the payload as an Uploader.
     */
    public final int taskType;
    /**
     * Its runtime type must match what the branch for taskType casts it to. Otherwise run() fails
     * with a ClassCastException, which is rethrown.
     */
    public final Object payload;

    /**
     * Fixes the code at 16, so run() calls onResult(null) on the given callback.
     */
    public TaskRunnable(Callback updateTask, Listener statsProcessor) {
        this.taskType = 16;
        this.payload = updateTask;
    }

    /**
     * Does nothing unless the tracker has an owner. Otherwise it calls prepare() first and then
     * walks keys while holding registry.lock. Keys with no entry in the registry are skipped, so a
     * stale or duplicate selected key releases nothing.
     */
    private void drainPending() {
        TargetTracker tracker = (TargetTracker) this.payload;
        if (tracker.owner != null) {
            tracker.prepare();
            Registry registry = tracker.registry;
            // Calling getClass() makes a null registry fail here with a NullPointerException,
            // before the lock is taken.
            registry.getClass();
            Set selectedKeys = tracker.selectedKeys;
            synchronized (registry.lock) {
                // Without a selection every registered entry is released.
                for (Iterator iterator = (selectedKeys == null ? registry.entries.keySet() : selectedKeys).iterator(); iterator.hasNext();) {
                    EntryKey key = (EntryKey) iterator.next();
                    if (registry.entries.containsKey(key)) {
                        registry.release((Entry) registry.entries.get(key));
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 0:
                    // Clears the timer's task reference first, then asserts the state is still
                    // UNKNOWN, logs the message, and sets the state to OFFLINE.
                    OnlineTimer timer = (OnlineTimer) this.payload;
                    timer.task = null;
                    android.support.v4.media.session.AssertsAndLoadCallback.hardAssert("Timer should be canceled if we transitioned to a different state.", timer.connectivityState == ConnectivityState.UNKNOWN);
                    timer.log("Backend didn't respond within 10 seconds\n");
                    timer.setState(ConnectivityState.OFFLINE);
                    return;
                case 1:
                    // Sets stopped before refresh(), so refresh() sees the timer as stopped.
                    IdleTimer timer2 = (IdleTimer) this.payload;
                    timer2.stopped = true;
                    timer2.refresh();
                    return;
                case 2:
                    // A null target map is allowed and cancels nothing.
                    TargetMap targets = ((ScopedHolder) this.payload).targets;
                    if (targets != null) {
                        for (Subscriber subscriber : (Collection<Subscriber>) targets.values()) {
                            subscriber.cancel();
                        }
                    }
                    return;
                case 3:
                    Throwable cause = (Throwable) this.payload;
                    // An OutOfMemoryError is replaced by a new one with a clearer message and the
                    // original as its cause. Any other throwable is wrapped in a RuntimeException.
                    // Both paths always throw, so this branch never returns normally.
                    if (cause instanceof OutOfMemoryError) {
                        Throwable outOfMemory = new OutOfMemoryError("Firestore (26.1.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        outOfMemory.initCause(cause);
                        throw outOfMemory;
                    }
                    throw new RuntimeException("Internal error in Cloud Firestore (26.1.0).", cause);
                case 4:
                    io.grpc.okhttp.internal.ParseAccumulator call = (io.grpc.okhttp.internal.ParseAccumulator) this.payload;
                    ((TaskExecutor) call.d).stop();
                    if (call.c != null) {
                        call.clearPending();
                        ((Runnable) call.b).run();
                        return;
                    }
                    return;
                case 5:
                    ((ChannelResult) this.payload).complete();
                    return;
                case 6:
                    Logger.error(((Result) this.payload).message);
                    return;
                case 7:
                    Logger.error(((Status) this.payload).message);
                    return;
                case 8:
                    // If no callback is registered at the start, it returns without fetching fonts
                    // and without calling cleanUp.
                    FontLoader emojiCompatInitializationTask = (FontLoader) this.payload;
                    synchronized (emojiCompatInitializationTask.lock) {
                        if (emojiCompatInitializationTask.callback == null) {
                            return;
                        }
                    }
                    try {
                        FontResult fontResult = emojiCompatInitializationTask.fetchFonts();
                        int resultCode = fontResult.resultCode;
                        if (resultCode == 2) {
                            synchronized (emojiCompatInitializationTask.lock) {
                            }
                        }
                        // Any nonzero result code, 2 included, becomes an exception. For example,
                        // code 1 gives "fetchFonts result is not OK. (1)". The outer catch turns
                        // that into onFailed followed by cleanUp.
                        if (resultCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        ActivityCallback metadataRepo;
                        try {
                            int traceLevel = TraceCompat.apiLevel;
                            // Trace sections are nested: buildTypeface is outer, and
                            // createFromFontInfo and MetadataRepo.create sit inside it. Each inner
                            // catch ends its own section before rethrowing, and the outer catch
                            // ends buildTypeface. Sections therefore stay balanced on both the
                            // success path and the failure path.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            MessengerTaskQueue channelStream = emojiCompatInitializationTask.stream;
                            Context context = emojiCompatInitializationTask.context;
                            channelStream.getClass();
                            FontResult[] fontResults = new FontResult[]{fontResult};
                            Trace.beginSection(TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"));
                            Typeface typeface;
                            try {
                                typeface = TypefaceCompat.instance.createFromFontInfo(context, fontResults);
                            } catch (Throwable typefaceError) {
                                Trace.endSection();
                                throw typefaceError;
                            }
                            Trace.endSection();
                            // Fails with "Unable to open file." if either the mapped buffer or the
                            // typeface is null.
                            MappedByteBuffer byteBuffer = FileMapper.mapFile(emojiCompatInitializationTask.context, fontResult.uri);
                            if (byteBuffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new ActivityCallback(FontSupport.parseMetadata(byteBuffer));
                            } catch (Throwable metadataError) {
                                int metadataTraceLevel = TraceCompat.apiLevel;
                                Trace.endSection();
                                throw metadataError;
                            }
                            Trace.endSection();
                        } catch (Throwable buildError) {
                            int buildTraceLevel = TraceCompat.apiLevel;
                            Trace.endSection();
                            throw buildError;
                        }
                        Trace.endSection();
                        // The callback is read again under the lock rather than reused from the
                        // first check, so a callback cleared in between is not called. cleanUp
                        // runs after the lock is released, on success and on failure alike.
                        synchronized (emojiCompatInitializationTask.lock) {
                            android.support.v4.media.session.AssertsAndLoadCallback metadataLoadCallback = emojiCompatInitializationTask.callback;
                            if (metadataLoadCallback != null) {
                                metadataLoadCallback.onLoaded(metadataRepo);
                            }
                        }
                        emojiCompatInitializationTask.cleanUp();
                        return;
                    } catch (Throwable loadError) {
                        synchronized (emojiCompatInitializationTask.lock) {
                            android.support.v4.media.session.AssertsAndLoadCallback metadataLoadCallback2 = emojiCompatInitializationTask.callback;
                            if (metadataLoadCallback2 != null) {
                                metadataLoadCallback2.onFailed(loadError);
                            }
                        }
                        emojiCompatInitializationTask.cleanUp();
                        return;
                    }
                case 9:
                    TaskQueue abstractStackedTaskQueue = (TaskQueue) this.payload;
                    ArrayList stackedTasks = abstractStackedTaskQueue.pending;
                    // Runs the head task and only then removes it, so the task stays in the list
                    // while it runs. The loop ends when the list is empty or when running becomes
                    // non-null.
                    while (!stackedTasks.isEmpty() && abstractStackedTaskQueue.running == null) {
                        ((QueuedTask) stackedTasks.get(0)).task.run();
                        stackedTasks.remove(0);
                    }
                    return;
                case 10:
                    ArrayList executorServices = (ArrayList) this.payload;
                    // All executors are told to shut down before any is waited on, so their
                    // shutdowns overlap. Each wait is then capped at one second, which puts the
                    // worst case near one second per executor.
                    Iterator shutdownIterator = executorServices.iterator();
                    while (shutdownIterator.hasNext()) {
                        ((ExecutorService) shutdownIterator.next()).shutdownNow();
                    }
                    Iterator awaitIterator = executorServices.iterator();
                    while (awaitIterator.hasNext()) {
                        ((ExecutorService) awaitIterator.next()).awaitTermination(1, TimeUnit.SECONDS);
                    }
                    return;
                case 11:
                    HandlerThread handlerThread = (HandlerThread) this.payload;
                    // Asks the looper to quit, then waits at most 1000 ms for the thread to end.
                    // join's InterruptedException is rethrown.
                    handlerThread.quit();
                    handlerThread.join(1000);
                    return;
                // A single executor gets the same stop-then-wait steps as code 10, also capped at
                // one second.
                case 12:
                    ((ExecutorService) this.payload).shutdownNow();
                    ((ExecutorService) this.payload).awaitTermination(1, TimeUnit.SECONDS);
                    return;
                case 13:
                    ((ReadinessGate) this.payload).notifyReady(null);
                    return;
                case 14:
                    drainPending();
                    return;
                case 15:
                    Subject subject = (Subject) this.payload;
                    Logger.warn(new DeferredAction(subject, null, 14));
                    return;
                case 16:
                    ((Callback) this.payload).onResult(null);
                    return;
                case 17:
                    Holder watchDog = (Holder) this.payload;
                    ((Scheduler) watchDog.scheduler).schedule(new DispatchRunnable(watchDog, 12));
                    return;
                case 18:
                    ((Processor) this.payload).process();
                    return;
                default:
                    ((Uploader) this.payload).paused = false;
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type only lets this statement
            // compile as a throw.
            throw rethrow(thrown);
        }
    }

    public TaskRunnable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable leaves unchanged and
        // keeps its own type and stack.
        throw (T) thrown;
    }
}
