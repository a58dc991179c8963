// Stand-in for the camera library's future helpers: pass one signal's outcome on to another.
package b0;

import qd.CompletableSignal;

public final class SignalUtils {
    /** When source completes or fails, target completes or fails the same way. */
    public static void propagate(CompletableSignal source, CompletableSignal target) {
        source.whenComplete((value, error) -> {
            if (error != null) {
                target.completeExceptionally(error);
            } else {
                target.complete(value);
            }
        });
    }
}
