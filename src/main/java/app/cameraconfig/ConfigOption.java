package app.cameraconfig;

/**
 * One stored option: its key, its value and the priority it was stored with.
 */
public final class ConfigOption {
    public final ConfigKey key;
    public final Object value;
    public final int priority;

    public ConfigOption(ConfigKey key, Object value, int priority) {
        this.key = key;
        this.value = value;
        this.priority = priority;
    }
}
