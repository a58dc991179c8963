// Stand-in for a saved record's metadata: its key and the version it was created at.
package bundle;

import m8.SnapshotVersion;

public class TargetDocument {
    public final String key;
    public final SnapshotVersion version;

    public TargetDocument(String key, SnapshotVersion version) {
        this.key = key;
        this.version = version;
    }
}
