// Stand-in for the event transport: the routing key of an event (backend, extras, priority).
package transport;

import q3.e_2;

public class FilterSpec {
    public final String backendName;
    public final String extras;
    public final e_2 priority;

    public FilterSpec(String backendName, String extras, e_2 priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public FilterSpec withPriority(e_2 priority) {
        return new FilterSpec(backendName, extras, priority);
    }
}
