// Stand-in for the row callback that removes an orphaned document row and collects its path.
package com.google.firebase.firestore.local;

import android.database.Cursor;

import encoding.Encoder;
import java.util.ArrayList;
import m8.Path;
import sql.SqlStatement;

public class OrphanedDocumentRemover implements SqlStatement.RowCallback {
    private final SQLiteLruReferenceDelegate delegate;
    private final int[] removed;
    private final ArrayList removedPaths;
    private final Path[] lastPath;

    public OrphanedDocumentRemover(SQLiteLruReferenceDelegate delegate, int[] removed, ArrayList removedPaths, Path[] lastPath) {
        this.delegate = delegate;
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
        delegate.persistence.run("DELETE FROM target_documents WHERE path = ?", encoded);
    }
}
