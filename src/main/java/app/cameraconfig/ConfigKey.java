package app.cameraconfig;

/**
 * Id of one option in a config store. Keys are equal when their ids are.
 */
public final class ConfigKey {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public ConfigKey(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigKey && id.equals(((ConfigKey) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
