// Stand-in for a dependency-injection factory: builds or fetches a value on each call.
package builders;

public interface Callable {
    Object get();
}
