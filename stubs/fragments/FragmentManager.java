// Stand-in for the fragment library's manager: pending actions, launched intent senders, fragments.
package fragments;

import android.content.Intent;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;

public class FragmentManager {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    // Launched intent senders, oldest first.
    public final Deque<PendingIntentSender> launchedIntentSenders = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    // Runs the queued actions (and any they queue) in order; true if any ran.
    public boolean executePendingActions() {
        boolean ran = false;
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
            ran = true;
        }
        return ran;
    }

    public static class FragmentStore {
        public final HashMap<String, Fragment> active = new HashMap<>();

        public Fragment findFragmentByWho(String who) {
            return active.get(who);
        }
    }

    // A fragment keeps the last activity result delivered to it.
    public static class Fragment {
        public final String who;
        public int requestCode;
        public int resultCode;
        public Intent data;

        public Fragment(String who) {
            this.who = who;
        }

        public void deliverResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
