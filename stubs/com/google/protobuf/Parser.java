// Stand-in for the protobuf lite runtime: the parser type of a message class.
package com.google.protobuf;

public interface Parser {
}
