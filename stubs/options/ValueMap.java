// Stand-in for the camera library: a read-only view of options, each with its value and priority.
package options;

import app.cameraconfig.ConfigKey;
import app.cameraconfig.ConfigOption;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ValueMap {
    final Map<ConfigKey, ConfigOption> entries;

    ValueMap(Map<ConfigKey, ConfigOption> entries) {
        this.entries = entries;
    }

    public Set<ConfigKey> keys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    /** The value, or null when the key is absent. */
    public Object valueOf(ConfigKey key) {
        ConfigOption option = entries.get(key);
        return option == null ? null : option.value;
    }

    public int priorityOf(ConfigKey key) {
        return entries.get(key).priority;
    }
}
