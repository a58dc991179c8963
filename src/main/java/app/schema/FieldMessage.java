/*
 * Protobuf lite message with one singular FieldValue field, numbered 1, whose presence is tracked
 * in bit 0 of bitField0_. setField writes the value and sets that bit. newBuilder goes through
 * createBuilder, which reaches the NEW_BUILDER case of dynamicMethod and gets a
 * FieldMessageBuilder over the default instance.
 */
package app.schema;

import app.util.Errors;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FieldMessage extends GeneratedMessageLite {
    private static final FieldMessage DEFAULT_INSTANCE;
    public static final int FIELD_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private FieldValue field_;

    static {
        DEFAULT_INSTANCE = new FieldMessage();
        GeneratedMessageLite.registerDefaultInstance(FieldMessage.class, DEFAULT_INSTANCE);
    }

    public static void setField(FieldMessage message, FieldValue field) {
        // Throws NullPointerException on a null message before any field is written.
        message.getClass();
        message.field_ = field;
        // Sets presence bit 0 for field_ and leaves the other bits as they were.
        message.bitField0_ |= 1;
    }

    public static FieldMessageBuilder newBuilder() {
        return (FieldMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldMessage();
            case NEW_BUILDER:
                return new FieldMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The schema info lists the presence word bitField0_ before the field it guards.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "field_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates one shared parser; the volatile field plus the recheck under the
                // class lock keep concurrent callers from creating two.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (FieldMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so the memoize request after it has nothing to
                // store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Errors.unreachable();
                return null;
        }
    }
}
