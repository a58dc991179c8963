// Stand-in for the protobuf lite runtime: a message's schema description.
package com.google.protobuf;

public final class RawMessageInfo {
    // Messages here are plain objects, so neither the info string nor the field list is used.
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    }
}
