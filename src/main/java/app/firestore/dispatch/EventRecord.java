package app.firestore.dispatch;

import transport.FilterSpec;
import util.TagBuilder;

/**
 * One stored event: its row id, its routing spec and its payload with tags.
 */
public final class EventRecord {
    public final long id;
    public final FilterSpec spec;
    public final TagBuilder.Event source;

    public EventRecord(long id, FilterSpec spec, TagBuilder.Event source) {
        this.id = id;
        this.spec = spec;
        this.source = source;
    }
}
