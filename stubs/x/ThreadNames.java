// Stand-in for the camera library: thread naming.
package x;

public final class ThreadNames {
    /** The group of the thread that loaded this class. */
    public static final ThreadGroup DEFAULT_GROUP = Thread.currentThread().getThreadGroup();

    public static ThreadNameSpec create(ThreadGroup group, String name) {
        return new ThreadNameSpec(group, name);
    }
}
