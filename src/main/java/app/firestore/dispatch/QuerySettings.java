package app.firestore.dispatch;

/**
 * Per-query settings of the event store.
 */
public final class QuerySettings {
    /** The most events one load returns. */
    public final int limit;

    public QuerySettings(int limit) {
        this.limit = limit;
    }
}
