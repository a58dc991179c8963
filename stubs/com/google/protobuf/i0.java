// Stand-in for the protobuf lite runtime: builder base; copy-on-write over the message in b.
package com.google.protobuf;

public abstract class i0 {
    public Object b;
    private boolean built;

    protected i0(GeneratedMessageLite defaultInstance) {
        b = defaultInstance.h(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }

    // Call before each change: a message already handed out by b() is copied first.
    public void d() {
        if (built) {
            b = ((GeneratedMessageLite) b).copy();
            built = false;
        }
    }

    public Object b() {
        built = true;
        return b;
    }
}
