// Stand-in for a saved record's metadata: its key and the version it was created at.
package bundle;

import m8.q_2;

public class TargetDocument {
    public final String key;
    public final q_2 version;

    public TargetDocument(String key, q_2 version) {
        this.key = key;
        this.version = version;
    }
}
