/*
 * Bare protobuf builder that only hands its default instance to the base class.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilderB extends GeneratedMessageLite.Builder {
    public MessageBuilderB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
