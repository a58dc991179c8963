// Stand-in for the document database SDK: a document reference (path in a database).
package com.google.firebase.firestore;

import model.DatabaseId;

public final class DocumentReference {
    public final String path;
    public final Database database;

    public DocumentReference(String path, DatabaseId databaseId) {
        this.path = path;
        database = new Database(databaseId);
    }

    // The database the reference belongs to.
    public static final class Database {
        public final DatabaseId databaseId;

        public Database(DatabaseId databaseId) {
            this.databaseId = databaseId;
        }
    }
}
