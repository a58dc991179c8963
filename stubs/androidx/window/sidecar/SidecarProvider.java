// Stand-in for the window sidecar: the sidecar device of the app's context and its API version
// (a null version: this device has no sidecar).
package androidx.window.sidecar;

import android.content.Context;

public class SidecarProvider {
    public static String apiVersion = "1.0.0";
    private static SidecarInterface device;

    public static String getApiVersion() {
        if (apiVersion == null) {
            throw new UnsupportedOperationException("no sidecar on this device");
        }
        return apiVersion;
    }

    public static synchronized SidecarInterface getSidecarImpl(Context context) {
        if (device == null || device.context != context) {
            device = new SidecarInterface();
            device.context = context;
        }
        return device;
    }
}
