// Stand-in for a write batch: its id and its writes (mutations).
package n8;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MutationBatch {
    public final int batchId;
    public final List mutations;

    public MutationBatch(int batchId, List mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    // The keys the batch writes.
    public Set getKeys() {
        Set keys = new LinkedHashSet();
        for (Object mutation : mutations) {
            keys.add(((Mutation) mutation).key);
        }
        return keys;
    }
}
