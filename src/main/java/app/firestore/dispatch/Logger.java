package app.firestore.dispatch;

/**
 * Builds a failure message from its parts and throws it as an IllegalArgumentException.
 */
public final class Logger {
    public static void fail(String prefix, String subject, String suffix) {
        throw new IllegalArgumentException(prefix + subject + suffix);
    }

    public static void failFor(String prefix, Object subject, String separator, Object detail) {
        throw new IllegalArgumentException(prefix + subject + separator + detail);
    }
}
