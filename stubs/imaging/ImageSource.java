// Stand-in for the camera library: an image reader.
package imaging;

import android.view.Surface;

import camera.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageSource {
    ImageProxy acquireNextImage();

    ImageProxy acquireLatestImage();

    int getSensorOrientation();

    Surface getSurface();

    void addListener(ResultListener listener, Executor executor);

    void close();

    int getWidth();

    int getHeight();

    int getCapacity();

    /** Removes the listener. */
    void release();
}
