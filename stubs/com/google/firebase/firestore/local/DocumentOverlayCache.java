// Stand-in for the document overlays: per batch id, the pending write of each key.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.TreeMap;

public class DocumentOverlayCache {
    final TreeMap<Integer, HashMap<Object, Object>> byBatch = new TreeMap<>();

    public void removeOverlaysForBatchId(int batchId) {
        byBatch.remove(batchId);
    }
}
