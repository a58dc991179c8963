// Stand-in for the camera pipeline: the metadata of one capture request, by key.
package u;

import java.util.Map;

public class RequestMetadata {
    private final Map<?, ?> values;

    public RequestMetadata(Map<?, ?> values) {
        this.values = values;
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }
}
