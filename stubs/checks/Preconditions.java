// Stand-in for a concurrency library's precondition checks (message first).
package checks;

public class Preconditions {
    public static void checkState(String msg, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(msg);
        }
    }
}
