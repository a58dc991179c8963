// Stand-in for the dependency-injection runtime: wraps a provider so it builds once.
package xa;

import inject.Lazy;

public final class a_2 {
    public static c_2 a(Lazy provider) {
        c_2 cached = new c_2();
        cached.a = provider;
        return cached;
    }
}
