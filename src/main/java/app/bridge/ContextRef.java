package app.bridge;

/**
 * Holds the context that a kind-11 Task2 builds its clients from.
 */
public final class ContextRef {

    public final Object value;

    public ContextRef(Object value) {
        this.value = value;
    }
}
