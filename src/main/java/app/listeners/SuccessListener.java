package app.listeners;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener that hands the task's result to a function. Kinds 6 to 9 all do the same.
 */
public final class SuccessListener
implements OnSuccessListener {

    public final Object target;
    public final int kind;

    public SuccessListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }
}
