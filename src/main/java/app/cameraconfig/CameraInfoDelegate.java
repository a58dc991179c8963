package app.cameraconfig;

/**
 * Capture metadata of one frame.
 */
public interface CameraInfoDelegate {
    DefaultFormat getSize();

    FlashState getState();

    long getTimestamp();

    /** The order of these constants gives CameraInfoAdapter's mapping. */
    enum FlashState {
        UNKNOWN,
        NONE,
        READY,
        FIRED
    }
}
