// Stand-in for a JSON data-encoder configuration: per-class encoders, a fallback and the null policy.
package json;

import java.util.Map;

public class JsonConfig {
    public Map objectEncoders;
    public Map valueEncoders;
    public JsonEncoder.Encoder fallbackEncoder;
    public boolean ignoreNullValues;

    public JsonConfig(Map objectEncoders, Map valueEncoders, JsonEncoder.Encoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
