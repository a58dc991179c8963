package app.collections;

import app.lang.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtil {

    /**
     * A mutable, insertion-ordered map of the pairs.
     */
    public static Map mutableMapOf(Pair[] pairs) {
        Map map = new LinkedHashMap();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
