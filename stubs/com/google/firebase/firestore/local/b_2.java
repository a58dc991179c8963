// Stand-in for the document overlays: per batch id, the pending write of each key.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.TreeMap;

public class b_2 {
    final TreeMap<Integer, HashMap<Object, Object>> byBatch = new TreeMap<>();

    public void F(int batchId) {
        byBatch.remove(batchId);
    }
}
