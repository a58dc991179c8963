// Stand-in for a library's in-memory cache whose capacity can change.
package cache;

import android.util.LruCache;

public class CacheHolder {
    public final LruCache cache;

    public CacheHolder(int capacity) {
        cache = new LruCache(capacity);
    }

    // Sets the capacity and evicts the least recently used entries above it.
    public static void resize(CacheHolder holder, int capacity) {
        holder.cache.resize(capacity);
    }
}
