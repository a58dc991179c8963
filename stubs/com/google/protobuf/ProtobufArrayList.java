// Stand-in for the protobuf lite runtime: the shared empty, immutable repeated-field list.
package com.google.protobuf;

import java.util.AbstractList;

public final class ProtobufArrayList extends AbstractList implements Internal.ProtobufList {
    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
