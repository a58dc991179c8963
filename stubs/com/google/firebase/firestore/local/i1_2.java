// Stand-in for the target cache over the targets table; a target_proto blob is a ByteBuffer of (int id, long sequence number).
package com.google.firebase.firestore.local;

import android.database.Cursor;

import java.nio.ByteBuffer;

public class i1_2 {
    public final a1_2 a;
    public long f;

    public i1_2(a1_2 a) {
        this.a = a;
        Cursor c = a.k0("SELECT highest_listen_sequence_number FROM target_globals").executeQuery();
        if (c.moveToFirst()) {
            f = c.getLong(0);
        }
        c.close();
    }

    public Object k(byte[] targetProto) {
        ByteBuffer buffer = ByteBuffer.wrap(targetProto);
        return new Target(buffer.getInt(), buffer.getLong());
    }

    // Saves the target metadata: the highest sequence number and the target count.
    public void m() {
        a.run("UPDATE target_globals SET highest_listen_sequence_number = ?, target_count = (SELECT COUNT(*) FROM targets)", f);
    }

    void remove(int targetId) {
        a.run("DELETE FROM target_documents WHERE target_id = ?", targetId);
        a.run("DELETE FROM targets WHERE target_id = ?", targetId);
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
