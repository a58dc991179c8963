// Stand-in for the coroutines state-flow cell: an atomic value that stores Markers.NULL for null.
package flow;

import collectors.Markers;
import java.util.concurrent.atomic.AtomicReference;

public class Holder {
    private final AtomicReference<Object> value;

    public Holder(Object initial) {
        value = new AtomicReference<>(initial == null ? Markers.NULL : initial);
    }

    public Object current() {
        Object v = value.get();
        return v == Markers.NULL ? null : v;
    }

    // Compares the raw stored values (callers pass Markers.NULL for null).
    public boolean compareAndSet(Object expected, Object update) {
        return value.compareAndSet(expected, update);
    }
}
