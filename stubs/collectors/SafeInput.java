// Stand-in for the coroutines safe collector: guards a collector during one collection.
package collectors;

import flow.SuspendInput;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class SafeInput implements SuspendInput {
    public final SuspendInput downstream;
    public final CoroutineContext context;
    private volatile boolean released;

    public SafeInput(SuspendInput downstream, CoroutineContext context) {
        this.downstream = downstream;
        this.context = context;
    }

    // Emissions must come from the collecting coroutine's context, and only while it collects.
    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (released) {
            throw new IllegalStateException("Flow emission after the collection finished");
        }
        if (!continuation.getContext().equals(context)) {
            throw new IllegalStateException("Flow invariant is violated: emission from another context");
        }
        return downstream.emit(value, continuation);
    }

    // Ends the collection: later emissions fail.
    public void releaseIntercepted() {
        released = true;
    }
}
