// Stand-in for the LRU reference delegate: the persistence wrapper handed to the LRU collector.
package com.google.firebase.firestore.local;

public class SQLiteLruReferenceDelegate {
    public final SQLitePersistence persistence;

    public SQLiteLruReferenceDelegate(SQLitePersistence persistence) {
        this.persistence = persistence;
    }
}
