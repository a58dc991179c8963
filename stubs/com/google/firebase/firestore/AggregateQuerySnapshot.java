// Stand-in for the document database SDK: an aggregate query's snapshot, the query paired with the result map.
package com.google.firebase.firestore;

import java.util.Map;

public class AggregateQuerySnapshot {
    public final AggregateQuery query;
    public final Map data;

    public AggregateQuerySnapshot(AggregateQuery query, Map data) {
        this.query = query;
        this.data = data;
    }
}
