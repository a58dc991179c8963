// Stand-in for a dependency-injection Lazy: a value computed on first get().
package inject;

public interface Lazy {
    Object get();
}
