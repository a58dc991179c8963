// Stand-in for a library executor that can be stopped.
package executor;

public interface TaskExecutor {
    void stop();
}
