// Stand-in for the event transport: holds the event store and its scheduler.
package core;

public class LocalStore {
    public Object eventStore;
    public Object scheduler;
}
