// Stand-in for the futures library: a result completed once, by value or by failure.
package qd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class CompletableSignal {
    private boolean done;
    private Object value;
    private Throwable error;
    private final List<BiConsumer<Object, Throwable>> callbacks = new ArrayList<>();

    public boolean complete(Object value) {
        return finish(value, null);
    }

    public boolean completeExceptionally(Throwable error) {
        return finish(null, error);
    }

    /** Runs the callback with (value, error) once this is done; at once if it already is. */
    public void whenDone(BiConsumer<Object, Throwable> callback) {
        synchronized (this) {
            if (!done) {
                callbacks.add(callback);
                return;
            }
        }
        callback.accept(value, error);
    }

    private boolean finish(Object value, Throwable error) {
        List<BiConsumer<Object, Throwable>> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.error = error;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (BiConsumer<Object, Throwable> callback : toRun) {
            callback.accept(value, error);
        }
        return true;
    }
}
