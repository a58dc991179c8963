// Stand-in for the collector's heap feeder: kind 0 takes a decoded target, kind 1 a sequence number.
package com.google.firebase.firestore.local;

public class v_2 {
    private final z_2 heap;
    private final int kind;

    public v_2(z_2 heap, int kind) {
        this.heap = heap;
        this.kind = kind;
    }

    public void accept(Object item) {
        long n = kind == 0 ? ((SQLiteTargetCache.Target) item).sequenceNumber : (Long) item;
        if (heap.b.size() < heap.a) {
            heap.b.add(n);
        } else if (n < (Long) heap.b.peek()) {
            heap.b.poll();
            heap.b.add(n);
        }
    }
}
