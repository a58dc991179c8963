/*
 * Protobuf lite message with one repeated field, numbered 2, whose elements are FieldValue. The
 * runtime asks dynamicMethod for new instances, builders, schema info, the shared default and the
 * parser. The static block creates and registers the default instance, so those requests can hand
 * it out from class load on.
 */
package app.schema;

import app.util.Errors;
import com.google.protobuf.FieldMapMessageBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class FieldMapMessage extends GeneratedMessageLite {
    private static final FieldMapMessage DEFAULT_INSTANCE;
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    /**
     * Starts as the shared empty protobuf list, so a fresh message reports zero elements.
     */
    private Internal.ProtobufList fields_;

    static {
        FieldMapMessage fieldListMessage = new FieldMapMessage();
        DEFAULT_INSTANCE = fieldListMessage;
        GeneratedMessageLite.registerDefaultInstance(FieldMapMessage.class, fieldListMessage);
    }

    public FieldMapMessage() {
        this.fields_ = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldMapMessage();
            case NEW_BUILDER:
                return new FieldMapMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The schema info names the fields_ slot and FieldValue as its element type.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"fields_", FieldValue.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation: the volatile read skips the lock once a parser
                // exists, and the second read inside the lock stops two threads from both building
                // one.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (FieldMapMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized, so the memoize request that follows
                // stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Errors.unreachable();
                return null;
        }
    }
}
