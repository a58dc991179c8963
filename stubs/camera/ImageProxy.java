// Stand-in for the camera library: one camera image.
package camera;

import app.cameracore.CameraInfoSource;

public interface ImageProxy {
    CameraInfoSource getImageInfo();

    int getWidth();

    int getHeight();

    void close();
}
