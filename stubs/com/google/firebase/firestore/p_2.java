// Stand-in for the document database SDK: a document reference (path in a database).
package com.google.firebase.firestore;

import model.DatabaseId;

public final class p_2 {
    public final String a;
    public final Database b;

    public p_2(String path, DatabaseId databaseId) {
        a = path;
        b = new Database(databaseId);
    }

    // The database the reference belongs to.
    public static final class Database {
        public final DatabaseId c;

        public Database(DatabaseId databaseId) {
            c = databaseId;
        }
    }
}
