// Stand-in for the camera library: a mutable option map (key -> value and priority).
package options;

import app.cameraconfig.ConfigKey;
import app.cameraconfig.ConfigOption;

import java.util.LinkedHashMap;

public class ImageConfig extends ValueMap {
    private ImageConfig() {
        super(new LinkedHashMap<>());
    }

    public static ImageConfig create() {
        return new ImageConfig();
    }

    public void insert(ConfigKey key, Object value, int priority) {
        entries.put(key, new ConfigOption(key, value, priority));
    }
}
