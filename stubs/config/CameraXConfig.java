// Stand-in for the camera library: an immutable snapshot of a use-case option bundle.
package config;

import app.cameraconfig.ConfigKey;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CameraXConfig {
    public final Map<ConfigKey, Object> options;

    private CameraXConfig(Map<ConfigKey, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static CameraXConfig from(ConfigFactory factory) {
        return new CameraXConfig(factory.options);
    }
}
