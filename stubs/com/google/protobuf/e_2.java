// Stand-in for the protobuf lite runtime: builder of app.schema.FieldMapMessage.
package com.google.protobuf;

public final class e_2 extends GeneratedMessageLite.Builder {
    public e_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
