// Stand-in for the coroutines flow interface: a flow that collects into a collector.
package flow

import coroutines.Continuation2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

interface SuspendCollector : FlowSource {
    suspend fun collectFlow(input: SuspendInput)

    // The callback form of collectFlow: returns the suspension marker, or the result when done.
    override fun handleSuspend(input: SuspendInput, continuation: Continuation2): Any? =
        suspend { collectFlow(input) }.startCoroutineUninterceptedOrReturn(continuation)
}
