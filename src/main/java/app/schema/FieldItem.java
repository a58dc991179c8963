/*
 * Stores one value as a case tag plus an untyped payload, with static setters that builders call
 * to write both at once, and dynamicMethod answering the protobuf-lite runtime's requests for a
 * fresh instance or a builder. A new message starts as VALUETYPE_NOT_SET with a null payload.
 */
package app.schema;

import app.util.Errors;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.NullValue;
import wire.ValueTypeCase;

/**
 * A value message: one of null, boolean, integer, double, timestamp, string, bytes, reference,
 * map (proto.MapMessage) or array (FieldListMessage). The case says which one value holds.
 */
public final class FieldItem extends GeneratedMessageLite {
    private static final FieldItem DEFAULT_INSTANCE = new FieldItem();
    private ValueTypeCase valueCase_ = ValueTypeCase.VALUETYPE_NOT_SET;
    private Object value_;

    public static ValueBuilder newBuilder() {
        return (ValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The payload is stored as given, with no check that its type fits the case.
     */
    public static void setValue(FieldItem message, ValueTypeCase valueCase, Object value) {
        message.valueCase_ = valueCase;
        message.value_ = value;
    }

    public static void setNullValue(FieldItem message, NullValue value) {
        setValue(message, ValueTypeCase.NULL_VALUE, value);
    }

    public ValueTypeCase getValueTypeCase() {
        return valueCase_;
    }

    public Object getValue() {
        return value_;
    }

    public boolean hasMapValue() {
        return valueCase_ == ValueTypeCase.MAP_VALUE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldItem();
            case NEW_BUILDER:
                return new ValueBuilder(DEFAULT_INSTANCE);
            default:
                // Any other runtime request throws here, so the return below is not reached.
                Errors.unreachable();
                return null;
        }
    }
}
