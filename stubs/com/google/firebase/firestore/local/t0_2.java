// Stand-in for the row callback that removes an orphaned document row and collects its path.
package com.google.firebase.firestore.local;

import android.database.Cursor;

import encoding.Encoder;
import java.util.ArrayList;
import m8.Path;
import sql.SqlStatement;

public class t0_2 implements SqlStatement.RowCallback {
    private final u0_2 transaction;
    private final int[] removed;
    private final ArrayList removedPaths;
    private final Path[] lastPath;

    public t0_2(u0_2 transaction, int[] removed, ArrayList removedPaths, Path[] lastPath) {
        this.transaction = transaction;
        this.removed = removed;
        this.removedPaths = removedPaths;
        this.lastPath = lastPath;
    }

    @Override
    public void onRow(Cursor row) {
        String encoded = row.getString(0);
        Path path = Encoder.decode(encoded);
        lastPath[0] = path;
        removedPaths.add(path);
        removed[0]++;
        transaction.a.run("DELETE FROM target_documents WHERE path = ?", encoded);
    }
}
