// Stand-in for the camera library: the tags attached to a capture request.
package h0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());

    public final Map<String, Object> tagMap;

    public TagBundle(Map<String, ?> tags) {
        this.tagMap = Collections.unmodifiableMap(new HashMap<>(tags));
    }
}
