// Stand-in for the dependency-injection runtime: a provider that builds its value once, from its provider, and caches it in instance.
package xa;

import inject.Lazy;

public class DoubleCheck implements Lazy {
    /** Marks instance as not built yet. */
    public static final Object UNINITIALIZED = new Object();

    public volatile Lazy provider;
    public volatile Object instance = UNINITIALIZED;

    @Override
    public Object get() {
        Object value = instance;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = instance;
                if (value == UNINITIALIZED) {
                    value = provider.get();
                    instance = value;
                    provider = null;
                }
            }
        }
        return value;
    }
}
