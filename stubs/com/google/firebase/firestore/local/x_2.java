// Stand-in for the LRU collector's parameters: a = cache-size threshold in bytes, -1 = disabled.
package com.google.firebase.firestore.local;

public class x_2 {
    public final long a;

    public x_2(long a) {
        this.a = a;
    }
}
