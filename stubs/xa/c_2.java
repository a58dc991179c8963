// Stand-in for the dependency-injection runtime: a provider that builds its value once, from provider a, and caches it in b.
package xa;

import inject.Lazy;

public class c_2 implements b_2 {
    /** Marks b as not built yet. */
    public static final Object c = new Object();

    public volatile Lazy a;
    public volatile Object b = c;

    @Override
    public Object get() {
        Object value = b;
        if (value == c) {
            synchronized (this) {
                value = b;
                if (value == c) {
                    value = a.get();
                    b = value;
                    a = null;
                }
            }
        }
        return value;
    }
}
