// Stand-in for the camera library: keeps cleanup actions (thread shutdowns) to run at release.
package z;

import java.util.ArrayList;
import java.util.List;

public class ThreadRegistry {
    private final List<ThreadType> types = new ArrayList<>();
    private final List<Runnable> cleanups = new ArrayList<>();

    public synchronized void register(ThreadType type, Runnable cleanup) {
        types.add(type);
        cleanups.add(cleanup);
    }

    /** Runs, in registration order, and forgets the cleanups registered under the type. */
    public void release(ThreadType type) {
        List<Runnable> toRun = new ArrayList<>();
        synchronized (this) {
            for (int i = types.size() - 1; i >= 0; i--) {
                if (types.get(i) == type) {
                    types.remove(i);
                    toRun.add(0, cleanups.remove(i));
                }
            }
        }
        for (Runnable cleanup : toRun) {
            cleanup.run();
        }
    }
}
