/*
 * Adapts a CameraInfoDelegate to the CameraInfoSource interface. Size and timestamp pass straight
 * through, the delegate state's ordinal becomes a rotation code, and lens facing is a fixed value.
 */
package app.camera;

import app.cameracore.CameraInfoSource;

import app.cameraconfig.CameraInfoDelegate;
import app.cameraconfig.DefaultFormat;

public final class CameraInfoAdapter implements CameraInfoSource {

    public final CameraInfoDelegate delegate;

    public CameraInfoAdapter(CameraInfoDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DefaultFormat getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final int getRotation() {
        // Maps state ordinal 1 to 2, 2 to 3 and 3 to 1, and ordinal 0 or any other to 0; for
        // example, ordinal 3 yields 1.
        int orientation = this.delegate.getState().ordinal();
        switch (orientation) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public final int getLensFacing() {
        // Always 0, whatever the delegate holds.
        return 0;
    }
}
