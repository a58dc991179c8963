// Stand-in for the LRU collector's input: its parameters and the persistence it runs on.
package holders;

import com.google.firebase.firestore.local.u0_2;
import com.google.firebase.firestore.local.x_2;

public class GcInput {
    public final x_2 params;
    public final u0_2 delegate;

    public GcInput(x_2 params, u0_2 delegate) {
        this.params = params;
        this.delegate = delegate;
    }
}
