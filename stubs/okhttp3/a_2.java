// Stand-in for a library logger object; f() reports a state that cannot happen.
package okhttp3;

public class a_2 {
    public static void f() {
        throw new IllegalStateException("Unexpected state");
    }
}
