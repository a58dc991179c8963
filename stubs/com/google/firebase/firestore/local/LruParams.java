// Stand-in for the LRU collector's parameters: minBytesThreshold = cache-size threshold in bytes, -1 = disabled.
package com.google.firebase.firestore.local;

public class LruParams {
    public final long minBytesThreshold;

    public LruParams(long minBytesThreshold) {
        this.minBytesThreshold = minBytesThreshold;
    }
}
