// Stand-in for the camera library's GL checks: state and owner-thread guards.
package gl;

public final class SurfaceUtil {
    public static void checkState(boolean state, boolean expected) {
        if (state != expected) {
            throw new IllegalStateException("Unexpected state " + state);
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on thread " + thread);
        }
    }
}
