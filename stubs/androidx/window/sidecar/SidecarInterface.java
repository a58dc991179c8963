// Stand-in for the window sidecar: a device that reports the posture and display features it is
// given, and tells its callback when they change.
package androidx.window.sidecar;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SidecarInterface {
    // The context the device was made for.
    public Context context;
    private final SidecarDeviceState deviceState = new SidecarDeviceState();
    private List displayFeatures = new ArrayList();
    private Runnable callback;

    public SidecarDeviceState getDeviceState() {
        return deviceState;
    }

    public SidecarWindowLayoutInfo getWindowLayoutInfo() {
        SidecarWindowLayoutInfo info = new SidecarWindowLayoutInfo();
        info.displayFeatures = new ArrayList(displayFeatures);
        return info;
    }

    public void setSidecarCallback(Runnable callback) {
        this.callback = callback;
    }

    public void setPosture(int posture) {
        deviceState.posture = posture;
        changed();
    }

    public void setDisplayFeatures(List features) {
        displayFeatures = new ArrayList(features);
        changed();
    }

    private void changed() {
        if (callback != null) {
            callback.run();
        }
    }
}
