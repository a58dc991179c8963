// Stand-in for the outcome of a write batch: the batch, its results, the stream token, per-document versions and the commit version.
package batch;

import collection.KeyedMap;
import com.google.protobuf.ByteString;
import java.util.ArrayList;
import m8.SnapshotVersion;
import n8.MutationBatch;

public class ScopedHolder {
    public final MutationBatch batch;
    public final SnapshotVersion commitVersion;
    public final ArrayList results;
    public final ByteString streamToken;
    public final KeyedMap docVersions;

    public ScopedHolder(MutationBatch batch, SnapshotVersion commitVersion, ArrayList results, ByteString streamToken, KeyedMap docVersions) {
        this.batch = batch;
        this.commitVersion = commitVersion;
        this.results = results;
        this.streamToken = streamToken;
        this.docVersions = docVersions;
    }
}
