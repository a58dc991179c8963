// Stand-in for a row callback; kind 1 (the only role here) removes a stale target unless it is live.
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.util.SparseArray;

import sql.SqlStatement;

public class StaleTargetRemover implements SqlStatement.RowCallback {
    private final SQLiteTargetCache targets;
    private final SparseArray live;
    private final int[] removed;
    public final int kind;

    public StaleTargetRemover(SQLiteTargetCache targets, SparseArray live, int[] removed, int kind) {
        this.targets = targets;
        this.live = live;
        this.removed = removed;
        this.kind = kind;
    }

    @Override
    public void onRow(Cursor row) {
        int id = row.getInt(0);
        if (live.get(id) == null) {
            targets.remove(id);
            removed[0]++;
        }
    }
}
