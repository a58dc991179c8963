// Stand-in for the protobuf runtime's immutable byte string.
package com.google.protobuf;

public class m_2 {
    private final byte[] bytes;

    public m_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
