// Stand-in for the remote document cache: documents by key.
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import m8.QueryTargetFactory;
import m8.n_2;
import m8.q_2;

public class m0_2 {
    private final HashMap<QueryTargetFactory, n_2> docs = new HashMap<>();

    // A copy of the cached document, or an invalid one (no contents, version 0) when none is cached.
    public n_2 k(QueryTargetFactory key) {
        n_2 doc = docs.get(key);
        return doc == null ? new n_2(key, null, new q_2(0)) : new n_2(key, doc.b, doc.c);
    }

    // Nothing here reads the read version, so it is not kept.
    public void j(n_2 doc, q_2 readVersion) {
        docs.put(doc.a, new n_2(doc.a, doc.b, doc.c));
    }

    public Map v(Set keys) {
        HashMap result = new HashMap();
        for (Object key : keys) {
            result.put(key, k((QueryTargetFactory) key));
        }
        return result;
    }
}
