// Stand-in for the protobuf lite runtime: holder of the repeated-field list type.
package com.google.protobuf;

import java.util.List;

public final class Internal {
    public interface ProtobufList extends List {
    }
}
