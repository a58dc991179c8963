// Stand-in for the camera library: a mutable bundle of use-case options.
package config;

import app.cameraconfig.ConfigKey;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigFactory {
    final Map<ConfigKey, Object> options = new LinkedHashMap<>();

    public static ConfigFactory create() {
        return new ConfigFactory();
    }

    public Object retrieveOption(ConfigKey key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public void insertOption(ConfigKey key, Object value) {
        options.put(key, value);
    }
}
