// Stand-in for a library idle timer: a stopped flag and a refresh that tells its owner.
package timer;

public class IdleTimer {
    public boolean stopped;
    private final Runnable onRefresh;

    public IdleTimer(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void refresh() {
        onRefresh.run();
    }
}
