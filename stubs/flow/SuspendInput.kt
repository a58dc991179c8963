// Stand-in for the coroutines flow collector: the target that a flow emits into.
package flow

interface SuspendInput {
    suspend fun emit(value: Any?)
}
