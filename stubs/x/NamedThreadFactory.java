// Stand-in for the camera library: makes named threads that run at an Android process priority.
package x;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final int priority;
    private final ThreadNameSpec spec;

    public NamedThreadFactory(int priority, ThreadNameSpec spec) {
        this.priority = priority;
        this.spec = spec;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(spec.group, () -> {
            Process.setThreadPriority(priority);
            task.run();
        }, spec.nextName());
    }
}
