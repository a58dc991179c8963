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

    public abstract Object dynamicMethod(MethodToInvoke method);

    // Each message class keeps its own default instance; nothing here looks them up.
    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
    }

    public Builder createBuilder() {
        return (Builder) dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }

    // Shallow copy; messages that hold a collection override this to copy it too.
    protected GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Builder, copy-on-write over the message in instance.
    public static class Builder {
        public Object instance;
        private boolean built;

        public Builder(GeneratedMessageLite defaultInstance) {
            instance = defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        }

        // Call before each change: a message already handed out by build() is copied first.
        public void copyOnWrite() {
            if (built) {
                instance = ((GeneratedMessageLite) instance).copy();
                built = false;
            }
        }

        public Object build() {
            built = true;
            return instance;
        }
    }

    public static class DefaultInstanceBasedParser implements Parser {
        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        }
    }
}
