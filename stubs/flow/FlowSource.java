// Stand-in for the coroutines flow interface in its compiled form: collect with an explicit continuation.
package flow;

import coroutines.Continuation2;

public interface FlowSource {
    Object handleSuspend(SuspendInput input, Continuation2 continuation);
}
