// Stand-in for the protobuf runtime's immutable byte string.
package com.google.protobuf;

public class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
