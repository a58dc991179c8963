// Stand-in for the camera device: an image reader that holds the frames given to it and announces each to its listener.
package camera;

import android.view.Surface;

import app.firestore.dispatch.CallbackDispatcher;

import imaging.ImageSource;
import imaging.ResultListener;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SurfaceBinding implements ImageSource {
    private final Surface surface;
    private final int width;
    private final int height;
    private final int capacity;
    private final int sensorOrientation;
    private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    private ResultListener listener;
    private Executor executor;
    private boolean closed;

    public SurfaceBinding(Surface surface, int width, int height, int capacity, int sensorOrientation) {
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.capacity = capacity;
        this.sensorOrientation = sensorOrientation;
    }

    /** A frame from the device. It is dropped (false) when the reader is closed or full. */
    public boolean queue(ImageProxy image) {
        ResultListener l;
        Executor ex;
        synchronized (this) {
            if (closed || images.size() >= capacity) {
                return false;
            }
            images.add(image);
            l = listener;
            ex = executor;
        }
        if (l != null) {
            ex.execute(() -> l.forward(this));
        }
        return true;
    }

    @Override
    public synchronized ImageProxy acquireNextImage() {
        return images.poll();
    }

    /** The newest frame; the older ones are closed. */
    @Override
    public synchronized ImageProxy acquireLatestImage() {
        ImageProxy latest = images.pollLast();
        while (!images.isEmpty()) {
            images.poll().close();
        }
        return latest;
    }

    @Override
    public int getSensorOrientation() {
        return sensorOrientation;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    /** The listener is told with this reader as the source, through a dispatcher of kind 1. */
    @Override
    public synchronized void addListener(ResultListener listener, Executor executor) {
        this.listener = new CallbackDispatcher(1, this, listener);
        this.executor = executor;
    }

    @Override
    public synchronized void close() {
        closed = true;
        listener = null;
        while (!images.isEmpty()) {
            images.poll().close();
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    /** Removes the listener. */
    @Override
    public synchronized void release() {
        listener = null;
        executor = null;
    }
}
