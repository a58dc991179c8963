// Stand-in for the queue of pending write batches (oldest first) and the write stream's last token.
package com.google.firebase.firestore.local;

import com.google.protobuf.ByteString;
import java.util.ArrayList;
import n8.MutationBatch;

public class MutationQueue {
    public final ArrayList queue = new ArrayList();
    public ByteString streamToken;

    // Acknowledges batch: the stream token is kept.
    public void acknowledgeBatch(MutationBatch batch, ByteString streamToken) {
        this.streamToken = streamToken;
    }

    public void removeMutationBatch(MutationBatch batch) {
        queue.remove(batch);
    }

    // Consistency check: batch ids increase along the queue.
    public void performConsistencyCheck() {
        for (int i = 1; i < queue.size(); i++) {
            if (((MutationBatch) queue.get(i - 1)).batchId >= ((MutationBatch) queue.get(i)).batchId) {
                throw new IllegalStateException("Mutation queue batch ids out of order");
            }
        }
    }
}
