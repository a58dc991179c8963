// Stand-in for the dependency-injection runtime: wraps a provider so it builds once.
package xa;

import inject.Lazy;

public final class Providers {
    public static DoubleCheck cached(Lazy provider) {
        DoubleCheck cached = new DoubleCheck();
        cached.provider = provider;
        return cached;
    }
}
