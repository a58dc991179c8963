// Stand-in for the local document view: remote documents (b) with the overlays of pending batches on top.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import m8.MutableDocument;
import n8.Mutation;
import n8.MutationBatch;

public class f1_2 {
    public final m0_2 b;
    private final b_2 overlays;
    private final f0_2 queue;

    public f1_2(m0_2 b, b_2 overlays, f0_2 queue) {
        this.b = b;
        this.overlays = overlays;
        this.queue = queue;
    }

    // Rebuilds the overlays of these documents from the batches still queued.
    public void p(Map docs) {
        for (Object key : docs.keySet()) {
            for (HashMap batch : overlays.byBatch.values()) {
                batch.remove(key);
            }
            for (Object o : queue.queue) {
                MutationBatch batch = (MutationBatch) o;
                for (Object m : batch.mutations) {
                    if (((Mutation) m).key.equals(key)) {
                        overlays.byBatch.computeIfAbsent(batch.batchId, id -> new HashMap<>()).put(key, m);
                    }
                }
            }
        }
    }

    // The documents for the keys as seen locally: key -> document.
    public Object e(Set keys) {
        Map docs = b.v(keys);
        for (Object key : keys) {
            MutableDocument doc = (MutableDocument) docs.get(key);
            for (HashMap batch : overlays.byBatch.values()) {
                Mutation write = (Mutation) batch.get(key);
                if (write != null) {
                    write.applyTo(doc, null);
                }
            }
        }
        return docs;
    }
}
