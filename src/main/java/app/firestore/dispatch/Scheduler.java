package app.firestore.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import events.ErrorCode;
import transport.FilterSpec;
import util.TagBuilder;

/**
 * The event store over the EventStore database, and the scheduler that runs work on the main
 * thread.
 */
public final class Scheduler {
    public final EventStore store;
    public final QuerySettings settings;
    /** Dropped-event counts keyed by "source/reason". */
    public final HashMap<String, Long> failed = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Scheduler(EventStore store, QuerySettings settings) {
        this.store = store;
        this.settings = settings;
    }

    public SQLiteDatabase writableDatabase() {
        return store.getWritableDatabase();
    }

    /**
     * Returns at most limit events whose backend, extras and priority match the spec, oldest first.
     */
    public ArrayList<EventRecord> loadEvents(SQLiteDatabase db, FilterSpec spec, int limit) {
        ArrayList<String> args = new ArrayList<>();
        args.add(spec.backendName);
        args.add(String.valueOf(spec.priority.ordinal()));
        String extras = "extras IS NULL";
        if (spec.extras != null) {
            extras = "extras = ?";
            args.add(spec.extras);
        }
        args.add(String.valueOf(limit));

        ArrayList<EventRecord> events = new ArrayList<>();
        Cursor cursor = db.rawQuery(
                "SELECT _id, payload FROM events WHERE backend_name = ? AND priority = ? AND " + extras
                        + " ORDER BY _id LIMIT ?",
                args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                events.add(new EventRecord(cursor.getLong(0), spec, new TagBuilder(cursor.getBlob(1)).build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * Formats ids as an SQL list, for example "(1,2,3)".
     */
    public static String joinIds(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public synchronized void markFailed(long count, ErrorCode reason, String source) {
        String key = source + "/" + reason.name();
        Long old = failed.get(key);
        failed.put(key, (old == null ? 0 : old) + count);
    }

    /** Queues the work on the main thread. */
    public void schedule(Runnable work) {
        handler.post(work);
    }
}
