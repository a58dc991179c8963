// Stand-in for a library holder of in-flight requests by key; it is its own lock.
package requests;

import cache.Cache;

public class CacheHolder {
    public final Cache cache;

    public CacheHolder(Cache cache) {
        this.cache = cache;
    }
}
