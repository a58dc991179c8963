package app.cameracore;

import app.cameraconfig.DefaultFormat;

/**
 * Image-info view of one frame.
 */
public interface CameraInfoSource {
    DefaultFormat getSize();

    int getRotation();

    long getTimestamp();

    int getLensFacing();
}
