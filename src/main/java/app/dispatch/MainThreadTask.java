package app.dispatch;

import app.bridge.MethodResultSender;
import app.result.ResultWrapper;

/**
 * Reply posted to the main thread. Kind 16: a = sender, b = segmentation result wrapper. Kind 17:
 * a = exception, b = sender.
 */
public final class MainThreadTask
implements Runnable {

    public final int kind;
    public final Object a;
    public final Object b;

    public MainThreadTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        if (this.kind == 16) {
            MethodResultSender sender = (MethodResultSender) this.a;
            ResultWrapper result = (ResultWrapper) this.b;
            if (result.isSuccess()) {
                sender.success(result.value);
            } else {
                fail(sender, result.exceptionOrNull());
            }
        } else {
            fail((MethodResultSender) this.b, (Throwable) this.a);
        }
    }

    // The same error as FailureHandler's segmentation kind.
    private static void fail(MethodResultSender sender, Throwable exception) {
        sender.error(exception, "Subject segmentation failure!", exception.getMessage());
    }
}
