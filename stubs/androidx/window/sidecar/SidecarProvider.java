// Stand-in for the window sidecar: the one sidecar device of this host and its API version.
package androidx.window.sidecar;

import android.content.Context;

public class SidecarProvider {
    public static String apiVersion = "1.0.0";
    private static SidecarInterface device;

    public static String getApiVersion() {
        return apiVersion;
    }

    public static synchronized SidecarInterface getSidecarImpl(Context context) {
        if (device == null) {
            device = new SidecarInterface();
        }
        return device;
    }
}
