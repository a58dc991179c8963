// Stand-in for the protobuf well-known types: the null value.
package com.google.protobuf;

public enum NullValue {
    NULL_VALUE
}
