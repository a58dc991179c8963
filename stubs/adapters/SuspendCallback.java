// Stand-in for a coroutines flow adapter: a collector that passes each value downstream.
package adapters;

import flow.SuspendInput;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SuspendCallback implements SuspendInput {
    public final SuspendInput downstream;
    public final int kind;

    public SuspendCallback(SuspendInput downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    // Kind 0 (the only one built) forwards the value unchanged.
    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return downstream.emit(value, continuation);
    }
}
