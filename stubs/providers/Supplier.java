// Stand-in for a supplier interface: hands out a value on each get().
package providers;

public interface Supplier {
    Object get();
}
