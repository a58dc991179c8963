package app.consumer;

/**
 * Receives one event at a time.
 */
public interface Consumer {
    void accept(Object event);
}
