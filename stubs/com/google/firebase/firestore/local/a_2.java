// Stand-in for the store of saved records: target documents by key and named entries by name.
package com.google.firebase.firestore.local;

import bundle.TargetDocument;
import java.util.HashMap;

public class a_2 {
    public final HashMap<String, TargetDocument> records = new HashMap<>();
    public final HashMap<String, Object> named = new HashMap<>();

    public TargetDocument a(String key) {
        return records.get(key);
    }

    public Object e(String name) {
        return named.get(name);
    }
}
