// Stand-in for one queued task.
package job;

public class QueuedTask {
    public final Runnable task;

    public QueuedTask(Runnable task) {
        this.task = task;
    }
}
