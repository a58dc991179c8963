package app.preferences;

import app.keyvalue.StoreEditor;
import app.keyvalue.StoreKey;

public final class StoreUtil {

    /**
     * The preference under key, or def when it is not set.
     */
    public static Object getOrDefault(StoreEditor editor, StoreKey key, Object def) {
        Object value = editor.get(key);
        return value == null ? def : value;
    }
}
