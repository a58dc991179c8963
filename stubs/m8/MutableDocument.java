// Stand-in for a mutable cached document: its key, contents (null = no contents) and version.
package m8;

import java.util.Map;

public class MutableDocument {
    public final QueryTargetFactory key;
    public Map data;
    public SnapshotVersion version;

    public MutableDocument(QueryTargetFactory key, Map data, SnapshotVersion version) {
        this.key = key;
        this.data = data;
        this.version = version;
    }

    // A valid document has a known state (found or deleted), so it carries a version.
    public boolean isValidDocument() {
        return version.timestamp.value > 0;
    }
}
