// Stand-in for a library logger object; failUnexpectedState() reports a state that cannot happen.
package okhttp3;

public class SharedLogger {
    public static void failUnexpectedState() {
        throw new IllegalStateException("Unexpected state");
    }
}
