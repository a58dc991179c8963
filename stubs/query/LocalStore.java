// Stand-in for the document database SDK: the sync layer, which gives its state maps.
package query;

import com.google.firebase.firestore.local.s_2;

public class LocalStore {
    private final s_2 state;

    public LocalStore(s_2 state) {
        this.state = state;
    }

    public s_2 localState() {
        return state;
    }
}
