package app.firestore.dispatch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event database and creates its tables: events (routing key and payload) and
 * event_metadata (name/value pairs per event).
 */
public final class EventStore extends SQLiteOpenHelper {
    public static final int VERSION = 1;

    public EventStore(int version, Context context, String dbName) {
        super(context, dbName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, extras TEXT, priority INTEGER NOT NULL, payload BLOB)");
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No older layout exists; start again with the current tables.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS event_metadata");
        onCreate(db);
    }
}
