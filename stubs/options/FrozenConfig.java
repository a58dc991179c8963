// Stand-in for the camera library: an immutable copy of an option map.
package options;

import java.util.Collections;
import java.util.LinkedHashMap;

public class FrozenConfig extends ValueMap {
    private FrozenConfig(ImageConfig config) {
        super(Collections.unmodifiableMap(new LinkedHashMap<>(config.entries)));
    }

    public static FrozenConfig from(ImageConfig config) {
        return new FrozenConfig(config);
    }
}
