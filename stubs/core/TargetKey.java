// Stand-in for a query over one collection: matches the existing documents directly under it.
package core;

import java.util.List;
import m8.Path;
import m8.MutableDocument;

public class TargetKey {
    public final Path collection;

    public TargetKey(Path collection) {
        this.collection = collection;
    }

    public boolean matches(MutableDocument doc) {
        List<String> path = doc.key.path.segments;
        return doc.data != null && path.size() == collection.segments.size() + 1
                && path.subList(0, path.size() - 1).equals(collection.segments);
    }
}
