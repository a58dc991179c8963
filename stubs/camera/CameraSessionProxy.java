// Stand-in for the camera library: a built, immutable use-case config.
package camera;

import config.CameraXConfig;

public class CameraSessionProxy {
    public final CameraXConfig config;

    public CameraSessionProxy(CameraXConfig config) {
        this.config = config;
    }
}
