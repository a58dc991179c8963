/*
 * Builds a FieldItem by writing its case and payload together, each setter calling copyOnWrite
 * first. The map and array setters build the given builder at call time, so later changes to that
 * builder are not carried into this value.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;
import proto.MapMessage;
import wire.ValueTypeCase;

public final class ValueBuilder extends GeneratedMessageLite.Builder {
    public ValueBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final ValueBuilder set(ValueTypeCase valueCase, Object value) {
        copyOnWrite();
        FieldItem.setValue((FieldItem) this.instance, valueCase, value);
        return this;
    }

    public final void setMapValue(MapMessage value) {
        set(ValueTypeCase.MAP_VALUE, value);
    }

    public final void setMapValueFrom(MapBuilder builder) {
        set(ValueTypeCase.MAP_VALUE, builder.build());
    }

    public final void setArrayValue(FieldListBuilder builder) {
        set(ValueTypeCase.ARRAY_VALUE, builder.build());
    }
}
