// Stand-in for the camera device: one captured frame (its size and timestamp), which is its own image info.
package camera;

import app.cameraconfig.DefaultFormat;
import app.cameracore.CameraInfoSource;

public class DeviceImage implements ImageProxy, CameraInfoSource {
    private final int width;
    private final int height;
    private final long timestamp;
    public boolean closed;

    public DeviceImage(int width, int height, long timestamp) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    @Override
    public CameraInfoSource getImageInfo() {
        return this;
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
    public void close() {
        closed = true;
    }

    @Override
    public DefaultFormat getSize() {
        return DefaultFormat.EMPTY;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getLensFacing() {
        return 0;
    }
}
