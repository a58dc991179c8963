// Stand-in for the event transport: the routing key of an event (backend, extras, priority).
package transport;

import q3.Priority;

public class FilterSpec {
    public final String backendName;
    public final String extras;
    public final Priority priority;

    public FilterSpec(String backendName, String extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public FilterSpec withPriority(Priority priority) {
        return new FilterSpec(backendName, extras, priority);
    }
}
