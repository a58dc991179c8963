// Stand-in for a prepared SQLite statement: values bound by type, rows read by cursor or callback.
package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

/**
 * Keeps the SQL and the arguments from the last bind call; each query binds them through a cursor
 * factory at one-based positions, choosing the bind method by the value's type.
 */
public class SqlStatement {
    private final SQLiteDatabase db;
    private final String sql;
    private Object[] args = new Object[0];

    public SqlStatement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bind(Object... args) {
        this.args = args;
    }

    public Cursor executeQuery() {
        return db.rawQueryWithFactory((d, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) {
                bindOne(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    // Calls back once per row; returns the number of rows seen.
    public int executeForEach(RowCallback callback) {
        int rows = 0;
        try (Cursor cursor = executeQuery()) {
            while (cursor.moveToNext()) {
                callback.onRow(cursor);
                rows++;
            }
        }
        return rows;
    }

    private static void bindOne(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Double || value instanceof Float) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else {
            program.bindString(index, value.toString());
        }
    }

    public interface RowCallback {
        void onRow(Cursor row);
    }
}
