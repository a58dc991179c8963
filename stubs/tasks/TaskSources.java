// Stand-in for the futures library: ready-made executors.
package tasks;

import java.util.concurrent.Executor;

public final class TaskSources {
    /** Runs each task at once on the calling thread. */
    public static Executor immediate() {
        return Runnable::run;
    }
}
