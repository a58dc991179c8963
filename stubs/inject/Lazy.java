// Stand-in for a dependency-injection Lazy or provider: get() hands out a value (a DoubleCheck builds it once).
package inject;

public interface Lazy {
    Object get();
}
