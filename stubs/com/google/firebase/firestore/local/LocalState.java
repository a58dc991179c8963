// Stand-in for the local store's component bag; each role reads the fields it needs (typed Object: two shapes).
// The local store: f mutation queue, documentOverlayCache, remoteDocuments, i local documents view, bundleCache,
// activeTargetIds (live targets by id). The sync engine: queryViewsByQuery, f queries by target id,
// i limbo resolutions by target id.
package com.google.firebase.firestore.local;

public class LocalState {
    public Object queryViewsByQuery, f, documentOverlayCache, remoteDocuments, i, bundleCache, activeTargetIds;
}
