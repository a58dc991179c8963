// Stand-in for the document database's wire protocol: a map value (string key -> FieldItem).
package proto;

import app.schema.FieldItem;
import app.schema.MapBuilder;
import app.util.Errors;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a string-keyed map of FieldItem values, and copy() gives each copy its own map;
 * dynamicMethod answers only two requests, unlike generated protobuf-lite messages, which also
 * answer requests such as those for the parser and the default instance.
 */
public final class MapMessage extends GeneratedMessageLite {
    private static final MapMessage DEFAULT_INSTANCE = new MapMessage();
    private LinkedHashMap fields_ = new LinkedHashMap();

    public static MapMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapBuilder newBuilder() {
        return (MapBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void putField(MapMessage message, String key, FieldItem value) {
        message.fields_.put(key, value);
    }

    public Map getFieldsMap() {
        return Collections.unmodifiableMap(fields_);
    }

    @Override
    protected GeneratedMessageLite copy() {
        MapMessage message = (MapMessage) super.copy();
        message.fields_ = new LinkedHashMap(fields_);
        return message;
    }

    @Override
    public Object dynamicMethod(MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MapMessage();
            case NEW_BUILDER:
                return new MapBuilder(DEFAULT_INSTANCE);
            default:
                Errors.unreachable();
                return null;
        }
    }
}
