// Stand-in for the protobuf lite runtime: base of the generated messages, kept as plain objects.
package com.google.protobuf;

public abstract class GeneratedMessageLite implements Cloneable {
    public enum MethodToInvoke {
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        BUILD_MESSAGE_INFO,
        GET_DEFAULT_INSTANCE,
        GET_PARSER,
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED
    }

    public abstract Object h(MethodToInvoke method);

    // Each message class keeps its own default instance; nothing here looks them up.
    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
    }

    public Builder createBuilder() {
        return (Builder) h(MethodToInvoke.NEW_BUILDER);
    }

    // Shallow copy; messages that hold a collection override this to copy it too.
    protected GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // The i0 field b holds the message; instance is set from it at each change of b.
    public static class Builder extends i0 {
        public Object instance;

        public Builder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
            instance = b;
        }

        @Override
        public void d() {
            super.d();
            instance = b;
        }

        public void copyOnWrite() {
            d();
        }
    }

    public static class DefaultInstanceBasedParser implements Parser {
        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        }
    }
}
