/*
 * Holds an array value as a growable list of FieldItem messages that builders append to through
 * addField, and exposes it read-only through getFieldsList. copy gives the copied message its own
 * list, so later additions to one message do not show in the other; dynamicMethod answers only
 * instance and builder requests.
 */
package app.schema;

import app.util.Errors;
import com.google.protobuf.GeneratedMessageLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An array value: a repeated FieldItem.
 */
public final class FieldListMessage extends GeneratedMessageLite implements FieldListOrBuilder {
    private static final FieldListMessage DEFAULT_INSTANCE = new FieldListMessage();
    private ArrayList fields_ = new ArrayList();

    public static FieldListBuilder newBuilder() {
        return (FieldListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addField(FieldListMessage message, FieldItem field) {
        message.fields_.add(field);
    }

    @Override
    public List getFieldsList() {
        // The view reflects later additions to the list but rejects changes made through it.
        return Collections.unmodifiableList(fields_);
    }

    @Override
    protected GeneratedMessageLite copy() {
        FieldListMessage message = (FieldListMessage) super.copy();
        message.fields_ = new ArrayList(fields_);
        return message;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldListMessage();
            case NEW_BUILDER:
                return new FieldListBuilder(DEFAULT_INSTANCE);
            default:
                Errors.unreachable();
                return null;
        }
    }
}
