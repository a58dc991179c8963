// Stand-in for an immutable map looked up by key.
package collection;

import java.util.HashMap;
import java.util.Map;

public class KeyedMap {
    private final Map entries;

    public KeyedMap(Map entries) {
        this.entries = new HashMap(entries);
    }

    public Object lookup(Object key) {
        return entries.get(key);
    }
}
