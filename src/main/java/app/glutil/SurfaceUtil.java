/*
 * Guards that throw IllegalStateException on a wrong initialized state or a caller off the owner
 * thread.
 */
package app.glutil;

/**
 * Guards of the GL output config.
 */
public final class SurfaceUtil {
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            // Expected true with initialized false reports "Not initialized"; the reverse reports
            // "Already initialized".
            throw new IllegalStateException(expected ? "Not initialized" : "Already initialized");
        }
    }

    public static void checkOwnerThread(Thread ownerThread) {
        if (Thread.currentThread() != ownerThread) {
            throw new IllegalStateException("Not on the owner thread " + ownerThread);
        }
    }
}
