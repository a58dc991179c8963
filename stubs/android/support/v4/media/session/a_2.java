// Stand-in for a support-library helper: assertion checks, and the emoji metadata-load callback.
package android.support.v4.media.session;

public class a_2 {
    // What the load reported: the metadata repository, or the failure.
    public volatile Object loaded;
    public volatile Throwable failure;

    public static void D(String format, boolean ok, Object... args) {
        if (!ok) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    public static void x(String format, Object... args) {
        throw new IllegalStateException(String.format(format, args));
    }

    public void U(Object metadataRepo) {
        loaded = metadataRepo;
    }

    public void R(Throwable error) {
        failure = error;
    }
}
