// Stand-in for a dependency-injection provider: hands out a value on each get().
package providers;

public interface ValueProvider {
    Object get();
}
