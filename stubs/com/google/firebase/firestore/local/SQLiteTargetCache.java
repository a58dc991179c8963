// Stand-in for the target cache over the targets table; a target_proto blob is a ByteBuffer of (int id, long sequence number).
package com.google.firebase.firestore.local;

import android.database.Cursor;

import java.nio.ByteBuffer;

public class SQLiteTargetCache {
    public final SQLitePersistence db;
    public long highestListenSequenceNumber;

    public SQLiteTargetCache(SQLitePersistence db) {
        this.db = db;
        Cursor c = db.query("SELECT highest_listen_sequence_number FROM target_globals").executeQuery();
        if (c.moveToFirst()) {
            highestListenSequenceNumber = c.getLong(0);
        }
        c.close();
    }

    public Object decodeTargetData(byte[] targetProto) {
        ByteBuffer buffer = ByteBuffer.wrap(targetProto);
        return new Target(buffer.getInt(), buffer.getLong());
    }

    // Saves the target metadata: the highest sequence number and the target count.
    public void saveMetadata() {
        db.run("UPDATE target_globals SET highest_listen_sequence_number = ?, target_count = (SELECT COUNT(*) FROM targets)", highestListenSequenceNumber);
    }

    void remove(int targetId) {
        db.run("DELETE FROM target_documents WHERE target_id = ?", targetId);
        db.run("DELETE FROM targets WHERE target_id = ?", targetId);
    }

    public static final class Target {
        public final int id;
        public final long sequenceNumber;

        public Target(int id, long sequenceNumber) {
            this.id = id;
            this.sequenceNumber = sequenceNumber;
        }
    }
}
