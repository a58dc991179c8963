package app.util;

public final class Errors {
    /**
     * Called where a switch has no case for the value; it always throws.
     */
    public static void unreachable() {
        throw new UnsupportedOperationException("unreachable");
    }
}
