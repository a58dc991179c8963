// Stand-in for the LRU collector's input: its parameters and the persistence it runs on.
package holders;

import com.google.firebase.firestore.local.SQLiteLruReferenceDelegate;
import com.google.firebase.firestore.local.LruParams;

public class GcInput {
    public final LruParams params;
    public final SQLiteLruReferenceDelegate delegate;

    public GcInput(LruParams params, SQLiteLruReferenceDelegate delegate) {
        this.params = params;
        this.delegate = delegate;
    }
}
