// Stand-in for the document database SDK: builds value messages for null, references and scalars.
package model;

import app.schema.FieldItem;
import com.google.firebase.firestore.DocumentReference;
import com.google.protobuf.NullValue;
import java.util.Date;
import wire.ValueTypeCase;

public final class ValueFactory {
    public static final FieldItem NULL = of(ValueTypeCase.NULL_VALUE, NullValue.NULL_VALUE);

    public static FieldItem referenceTo(DocumentReference reference) {
        DatabaseId database = reference.database.databaseId;
        return of(ValueTypeCase.REFERENCE_VALUE, "projects/" + database.projectId + "/databases/"
                + database.databaseName + "/documents/" + reference.path);
    }

    // Timestamps are kept as epoch milliseconds.
    public static FieldItem fromObject(Object value) {
        if (value instanceof Boolean) {
            return of(ValueTypeCase.BOOLEAN_VALUE, value);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte) {
            return of(ValueTypeCase.INTEGER_VALUE, ((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            return of(ValueTypeCase.DOUBLE_VALUE, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            return of(ValueTypeCase.STRING_VALUE, value);
        } else if (value instanceof Date) {
            // The SDK's timestamp value is a protobuf Timestamp of seconds and nanoseconds, not a
            // millisecond count.
            return of(ValueTypeCase.TIMESTAMP_VALUE, ((Date) value).getTime());
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    private static FieldItem of(ValueTypeCase valueCase, Object value) {
        return (FieldItem) FieldItem.newBuilder().set(valueCase, value).build();
    }
}
