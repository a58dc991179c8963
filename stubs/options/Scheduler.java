// Stand-in for the camera library: the global source of the device-quirk settings (a list of quirk objects).
package options;

import app.consumer.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class Scheduler {
    public static final Scheduler shared = new Scheduler();

    /** Starts with no quirks. */
    public final Observable observable = new Observable(new ArrayList<>());

    public static final class Observable {
        private Object value;
        private final Map<Consumer, Executor> observers = new LinkedHashMap<>();

        public Observable(Object value) {
            this.value = value;
        }

        /** Registers the observer and hands it the current value at once, on its executor. */
        public synchronized void observe(Executor executor, Consumer observer) {
            observers.put(observer, executor);
            Object current = value;
            executor.execute(() -> observer.accept(current));
        }

        /** Publishes a new value to every observer. */
        public synchronized void set(Object newValue) {
            value = newValue;
            for (Map.Entry<Consumer, Executor> entry : observers.entrySet()) {
                Consumer observer = entry.getKey();
                entry.getValue().execute(() -> observer.accept(newValue));
            }
        }
    }
}
