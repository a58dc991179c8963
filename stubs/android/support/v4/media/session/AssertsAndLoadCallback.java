// Stand-in for a support-library helper: assertion checks, and the emoji metadata-load callback.
package android.support.v4.media.session;

public class AssertsAndLoadCallback {
    // What the load reported: the metadata repository, or the failure.
    public volatile Object loaded;
    public volatile Throwable failure;

    public static void hardAssert(String format, boolean ok, Object... args) {
        if (!ok) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    public static void fail(String format, Object... args) {
        throw new IllegalStateException(String.format(format, args));
    }

    public void onLoaded(Object metadataRepo) {
        loaded = metadataRepo;
    }

    public void onFailed(Throwable error) {
        failure = error;
    }
}
