// Stand-in for the coroutines flow internals: the sentinel a state cell stores in place of null.
package collectors;

public final class Markers {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private Markers() {
    }
}
