// Stand-in for the remote document cache: documents by key.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import m8.QueryTargetFactory;
import m8.MutableDocument;
import m8.SnapshotVersion;

public class RemoteDocumentCache {
    private final HashMap<QueryTargetFactory, MutableDocument> docs = new HashMap<>();

    // A copy of the cached document, or an invalid one (no contents, version 0) when none is cached.
    public MutableDocument get(QueryTargetFactory key) {
        MutableDocument doc = docs.get(key);
        return doc == null ? new MutableDocument(key, null, new SnapshotVersion(0)) : new MutableDocument(key, doc.data, doc.version);
    }

    // Nothing here reads the read version, so it is not kept.
    public void add(MutableDocument doc, SnapshotVersion readVersion) {
        docs.put(doc.key, new MutableDocument(doc.key, doc.data, doc.version));
    }

    public Map getAll(Set keys) {
        HashMap result = new HashMap();
        for (Object key : keys) {
            result.put(key, get((QueryTargetFactory) key));
        }
        return result;
    }
}
