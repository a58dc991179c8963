// Stand-in for the camera library: an image wrapper that reports a given size and image info and closes its image once.
package camera;

import android.util.Size;

import app.cameracore.CameraInfoSource;

public class SafeImageProxy implements ImageProxy {
    public final ImageProxy image;
    private final Size size;
    private final CameraInfoSource imageInfo;
    private boolean closed;

    public SafeImageProxy(ImageProxy image, Size size, CameraInfoSource imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public CameraInfoSource getImageInfo() {
        return imageInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            image.close();
        }
    }
}
