// Stand-in for the document database SDK: reports invalid user data.
package validation;

public final class Validation {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
