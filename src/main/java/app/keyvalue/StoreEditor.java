package app.keyvalue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Mutable preferences snapshot: writes show in later reads of the same edit.
 */
public final class StoreEditor {

    private final Map<StoreKey, Object> values = new LinkedHashMap<>();

    public Map asMap() {
        return this.values;
    }

    public Object get(StoreKey key) {
        return this.values.get(key);
    }

    public void put(StoreKey key, Object value) {
        this.values.put(key, value);
    }

    public void putSet(StoreKey key, Set value) {
        this.values.put(key, value);
    }
}
