// Stand-in for the document database SDK: an aggregate query, the owner of its snapshots (opaque here).
package com.google.firebase.firestore;

public class AggregateQuery {
}
