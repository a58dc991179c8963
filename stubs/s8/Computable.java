// Stand-in for a value computed on demand.
package s8;

public interface Computable {
    Object get();
}
