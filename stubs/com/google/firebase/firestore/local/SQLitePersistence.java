// Stand-in for the SQLite persistence handle: owns the database, its tables and the caches over them.
package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteDatabase;

import encoding.Encoder;
import java.util.ArrayList;
import m8.Path;
import sql.SqlStatement;

public class SQLitePersistence {
    private final SQLiteDatabase db;
    public final SQLiteTargetCache targetCache;
    public final Documents documents = new Documents();

    public SQLitePersistence(SQLiteDatabase db) {
        this.db = db;
        // This stub creates only these four tables when it is constructed, whereas Firestore's
        // SQLitePersistence builds a larger schema through versioned migrations.
        db.execSQL("CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, target_proto BLOB, last_listen_sequence_number INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT, sequence_number INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS target_globals (highest_listen_sequence_number INTEGER, target_count INTEGER)");
        db.execSQL("INSERT INTO target_globals SELECT 0, 0 WHERE NOT EXISTS (SELECT 1 FROM target_globals)");
        targetCache = new SQLiteTargetCache(this);
    }

    public SqlStatement query(String sql) {
        return new SqlStatement(db, sql);
    }

    void run(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    // The cached documents, one row per encoded path.
    public class Documents {
        public void removeAll(ArrayList removedPaths) {
            for (Object path : removedPaths) {
                run("DELETE FROM remote_documents WHERE path = ?", Encoder.encode((Path) path));
            }
        }
    }
}
