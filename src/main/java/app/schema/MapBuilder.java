/*
 * putField first calls copyOnWrite on the pending message, then stores the key and FieldItem in it
 * through MapMessage.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;
import proto.MapMessage;

public final class MapBuilder extends GeneratedMessageLite.Builder {
    public MapBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void putField(String key, FieldItem value) {
        copyOnWrite();
        MapMessage.putField((MapMessage) this.instance, key, value);
    }
}
