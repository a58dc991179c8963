// Stand-in for the dependency-injection runtime: wraps a provider so it builds once.
package xa;

import inject.Lazy;

public final class a_2 {
    public static DoubleCheck a(Lazy provider) {
        DoubleCheck cached = new DoubleCheck();
        cached.provider = provider;
        return cached;
    }
}
