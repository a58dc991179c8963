// Stand-in for the collector's heap feeder: kind 0 takes a decoded target, kind 1 a sequence number.
package com.google.firebase.firestore.local;

public class SequenceNumberFeeder {
    private final RollingSequenceNumberBuffer heap;
    private final int kind;

    public SequenceNumberFeeder(RollingSequenceNumberBuffer heap, int kind) {
        this.heap = heap;
        this.kind = kind;
    }

    public void accept(Object item) {
        long n = kind == 0 ? ((SQLiteTargetCache.Target) item).sequenceNumber : (Long) item;
        if (heap.queue.size() < heap.maxElements) {
            heap.queue.add(n);
        } else if (n < (Long) heap.queue.peek()) {
            heap.queue.poll();
            heap.queue.add(n);
        }
    }
}
