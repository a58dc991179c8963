// Stand-in for the server's result of one write: its version and the transform results.
package n8;

import java.util.List;
import m8.SnapshotVersion;

public class MutationResult {
    public final SnapshotVersion version;
    public final List transformResults;

    public MutationResult(SnapshotVersion version, List transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
