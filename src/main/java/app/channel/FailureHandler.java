/*
 * Turns a failed Task into an error on the result sender. Kinds 0 to 2 send a blockstore error
 * with the exception's message and a null first argument, and any other kind passes the exception
 * itself with a subject segmentation message.
 */
package app.channel;

import app.bridge.MethodResultSender;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler
implements OnFailureListener {

    public final int kind;
    public final MethodResultSender completer;

    public FailureHandler(MethodResultSender completer, int kind) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final void onFailure(Exception exception) {
        int kind = this.kind;
        MethodResultSender completer = this.completer;

        switch (kind) {
            case 0:
                completer.error(null, "blockstore", exception.getMessage());
                return;
            case 1:
                completer.error(null, "blockstore", exception.getMessage());
                return;
            case 2:
                completer.error(null, "blockstore", exception.getMessage());
                return;
            default:
                // Only this branch passes the exception object as the first argument to error.
                completer.error(exception, "Subject segmentation failure!", exception.getMessage());
                return;
        }
    }
}
