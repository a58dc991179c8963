// Stand-in for the protobuf lite runtime: builder of app.schema.FieldMapMessage.
package com.google.protobuf;

public final class FieldMapMessageBuilder extends GeneratedMessageLite.Builder {
    public FieldMapMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
