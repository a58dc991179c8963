package app.surfaceprocessing;

/**
 * Handle to one output of a processor.
 */
public final class SurfaceHandle {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
