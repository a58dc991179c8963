package app.schema;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilderA extends GeneratedMessageLite.Builder {
    public MessageBuilderA(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
