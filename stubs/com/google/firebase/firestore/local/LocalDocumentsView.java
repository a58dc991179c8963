// Stand-in for the local document view: remote documents (remoteDocumentCache) with the overlays of pending batches on top.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import m8.MutableDocument;
import n8.Mutation;
import n8.MutationBatch;

public class LocalDocumentsView {
    public final RemoteDocumentCache remoteDocumentCache;
    private final DocumentOverlayCache overlays;
    private final MutationQueue queue;

    public LocalDocumentsView(RemoteDocumentCache remoteDocumentCache, DocumentOverlayCache overlays, MutationQueue queue) {
        this.remoteDocumentCache = remoteDocumentCache;
        this.overlays = overlays;
        this.queue = queue;
    }

    // Rebuilds the overlays of these documents from the batches still queued.
    public void recalculateAndSaveOverlays(Map docs) {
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
    public Object getDocuments(Set keys) {
        Map docs = remoteDocumentCache.getAll(keys);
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
