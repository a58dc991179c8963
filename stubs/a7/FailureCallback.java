// Stand-in for a failure listener that passes false to a function (a failed e2e check).
package a7;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallback implements OnFailureListener {
    public final Object target;
    public final int kind;

    public FailureCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // Kind 2, the only one used: the failed availability check counts as false.
        ((Function1) target).invoke(Boolean.FALSE);
    }
}
