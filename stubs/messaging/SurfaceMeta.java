// Stand-in for the camera library: capture metadata built from a flash state, a timestamp and a tag bundle.
package messaging;

import app.cameraconfig.CameraInfoDelegate;
import app.cameraconfig.DefaultFormat;

public class SurfaceMeta implements CameraInfoDelegate {
    private final FlashState state;
    private final long timestamp;
    private final DefaultFormat format;

    /** A null state is the first FlashState constant (unknown). */
    public SurfaceMeta(Object state, long timestamp, DefaultFormat format) {
        this.state = state == null ? FlashState.values()[0] : (FlashState) state;
        this.timestamp = timestamp;
        this.format = format;
    }

    @Override
    public DefaultFormat getSize() {
        return format;
    }

    @Override
    public FlashState getState() {
        return state;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
