// Stand-in for the bundle cache: saved bundle records (target documents) by key and named entries (named queries) by name.
package com.google.firebase.firestore.local;

import bundle.TargetDocument;
import java.util.HashMap;

public class BundleCache {
    public final HashMap<String, TargetDocument> records = new HashMap<>();
    public final HashMap<String, Object> named = new HashMap<>();

    public TargetDocument getBundleMetadata(String key) {
        return records.get(key);
    }

    public Object getNamedQuery(String name) {
        return named.get(name);
    }
}
