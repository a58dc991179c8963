// Stand-in for the dependency-injection runtime: null check of a provided value.
package b0;

public final class Preconditions {
    public static Object checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("A provider returned null");
        }
        return value;
    }
}
