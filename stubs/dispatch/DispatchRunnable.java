// Stand-in for the event transport: one dispatch of a holder's work, as scheduled by its watchdog.
package dispatch;

import android.util.Log;

public class DispatchRunnable implements Runnable {
    public final Object holder;
    public final int kind;

    public DispatchRunnable(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("DispatchRunnable", "dispatch " + kind + " for " + holder);
    }
}
