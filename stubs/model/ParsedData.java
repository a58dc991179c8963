// Stand-in for the document database SDK: parsed document data, a map-valued FieldItem.
package model;

import app.schema.FieldItem;
import app.schema.MapBuilder;
import app.schema.ValueBuilder;
import java.util.List;
import java.util.Map;
import proto.MapMessage;
import wire.ValueTypeCase;

public final class ParsedData {
    public FieldItem value;

    public ParsedData(FieldItem mapValue) {
        value = mapValue;
    }

    public ParsedData() {
        this((FieldItem) FieldItem.newBuilder()
                .set(ValueTypeCase.MAP_VALUE, MapMessage.getDefaultInstance()).build());
    }

    // Writes the value at the path, making the maps on the way (a non-map there is replaced).
    public void set(FieldPath path, FieldItem fieldValue) {
        value = with(value, path.segments, 0, fieldValue);
    }

    private static FieldItem with(FieldItem parent, List segments, int index, FieldItem leaf) {
        Map fields = parent != null && parent.hasMapValue()
                ? ((MapMessage) parent.getValue()).getFieldsMap() : Map.of();
        MapBuilder map = MapMessage.newBuilder();
        for (Map.Entry entry : (Iterable<Map.Entry>) fields.entrySet()) {
            map.putField((String) entry.getKey(), (FieldItem) entry.getValue());
        }
        String key = (String) segments.get(index);
        map.putField(key, index == segments.size() - 1
                ? leaf : with((FieldItem) fields.get(key), segments, index + 1, leaf));
        ValueBuilder result = FieldItem.newBuilder();
        result.setMapValueFrom(map);
        return (FieldItem) result.build();
    }
}
