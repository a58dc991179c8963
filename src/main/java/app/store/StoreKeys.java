package app.store;

import app.keyvalue.StoreEditor;
import app.keyvalue.StoreKey;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Index of value sets in a preferences store, plus the keys of the current value and the count.
 */
public final class StoreKeys {

    public static final StoreKey CURRENT_KEY = new StoreKey("current");
    public static final StoreKey COUNT_KEY = new StoreKey("count");

    /**
     * The key whose set holds value, or null.
     */
    public StoreKey findKey(StoreEditor editor, String value) {
        for (Map.Entry entry : (Set<Map.Entry>) editor.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(value)) {
                return (StoreKey) entry.getKey();
            }
        }
        return null;
    }

    /**
     * Removes value from the set that holds it.
     */
    public void removeValue(StoreEditor editor, String value) {
        StoreKey key = findKey(editor, value);
        if (key != null) {
            Set remaining = new HashSet((Set) editor.get(key));
            remaining.remove(value);
            editor.putSet(key, remaining);
        }
    }
}
