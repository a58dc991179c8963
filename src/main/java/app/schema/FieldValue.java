package app.schema;

import app.util.Errors;
import com.google.protobuf.GeneratedMessageLite;

/**
 * The field message held by FieldMessage and, repeated, by FieldMapMessage. It has no fields and
 * no builder here, so the runtime asks it for nothing.
 */
public final class FieldValue extends GeneratedMessageLite {
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        Errors.unreachable();
        return null;
    }
}
