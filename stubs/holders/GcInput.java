// Stand-in for the LRU collector's input: its parameters and the persistence it runs on.
package holders;

import com.google.firebase.firestore.local.SQLiteLruReferenceDelegate;
import com.google.firebase.firestore.local.x_2;

public class GcInput {
    public final x_2 params;
    public final SQLiteLruReferenceDelegate delegate;

    public GcInput(x_2 params, SQLiteLruReferenceDelegate delegate) {
        this.params = params;
        this.delegate = delegate;
    }
}
