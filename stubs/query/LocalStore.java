// Stand-in for the document database SDK: the sync layer, which gives its state maps.
package query;

import com.google.firebase.firestore.local.LocalState;

public class LocalStore {
    private final LocalState state;

    public LocalStore(LocalState state) {
        this.state = state;
    }

    public LocalState localState() {
        return state;
    }
}
