package app.firestore.dispatch;

/**
 * Work run against the event store that returns a value.
 */
public interface CriticalWork {
    Object execute();
}
