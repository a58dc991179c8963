/*
 * Holds a table indexed by GeneratedMessageLite.MethodToInvoke ordinal, giving case numbers 1 to
 * 7, filled once when the class loads. A switch over that enum can then branch on plain ints.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Maps each MethodToInvoke constant to its case number in an enum switch.
 */
public abstract class InvokeSwitchMapB {
    /**
     * Sized to the enum's constant count at run time; any constant not assigned below keeps 0,
     * which is outside 1 to 7.
     */
    public static final int[] $SwitchMap$com$google$protobuf$k0_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so a constant absent from the enum at run time raises
        // NoSuchFieldError only for that entry and leaves the rest filled.
        try {
            $SwitchMap$com$google$protobuf$k0_2[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$k0_2[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$k0_2[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$k0_2[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$k0_2[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$k0_2[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$k0_2[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

    public InvokeSwitchMapB() {
    }
}
