/*
 * Supplies camera threading on each invoke, choosing by kind: kind 0 starts a fresh HandlerThread
 * and returns a Handler on its looper, while any other kind returns the executor from the module
 * settings or, when none is set, a new one-thread pool. Each thread or pool made here is
 * registered with the ThreadRegistry under ThreadType.THREAD. Neither is stored back, so repeated
 * calls create and register more.
 */
package app.core2;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.tasks.TaskRunnable;

import kotlin.jvm.functions.Function0;

import x.NamedThreadFactory;
import x.ThreadNameSpec;
import x.ThreadNames;

import z.ThreadRegistry;
import z.ThreadType;

public final class ThreadProvider implements Function0
{
    public final int kind;
    public final ModuleConfig config;
    public final ThreadRegistry registry;

    public ThreadProvider(ModuleConfig moduleConfig, ThreadRegistry registry, int kind)
    {
        this.kind = kind;
        this.config = moduleConfig;
        this.registry = registry;
    }

    // kind 0 supplies a Handler on its own camera thread; any other kind supplies an Executor
    @Override
    public final Object invoke()
    {
        switch (this.kind)
        {
        default:
        {
            ModuleConfig config = this.config;
            ModuleConfig.Settings settings = config.settings;
            Executor executor = settings.executor;
            if (executor == null)
            {
                ThreadNameSpec namer = ThreadNames.create(ThreadNames.DEFAULT_GROUP, "CXCP-Camera-E");
                int priority = config.threadPriority;
                ThreadFactory threadFactory = new NamedThreadFactory(priority, namer);
                executor = Executors.newFixedThreadPool(1, threadFactory);
                executor.getClass();
                ThreadType threadType = ThreadType.THREAD;
                TaskRunnable runnable = new TaskRunnable(executor, 12);
                this.registry.register(threadType, runnable);
            }
            return executor;
        }

        case 0:
        {
            ModuleConfig config = this.config;
            // A null settings object fails here with NullPointerException before any thread is
            // started.
            config.settings.getClass();
            HandlerThread thread = new HandlerThread("CXCP-Camera-H", config.threadPriority);
            // The thread must be started before getLooper, which waits for a started
            // HandlerThread's looper and gives null for one never started.
            thread.start();
            ThreadType threadType = ThreadType.THREAD;
            TaskRunnable runnable = new TaskRunnable(thread, 11);
            this.registry.register(threadType, runnable);
            return new Handler(thread.getLooper());
        }
        }
    }
}
