// Stand-in for a lambda adapter that forwards its argument to a wrapped function.
package bc;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
    public final Object fn;
    public final int kind;

    public CallbackAdapter(Object fn, int kind) {
        this.fn = fn;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        return ((Function1) fn).invoke(result);
    }
}
