package app.collections;

import java.util.Collection;

public final class CollectionUtil {

    /**
     * The size of iterable when it is a Collection, else def.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int def) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : def;
    }
}
