/*
 * Tests local-cache operations, mostly through CallbackDispatcher kinds: acknowledging a mutation
 * batch, LRU garbage collection over SQLite tables, bundle and named-query lookups, a document
 * filter, and continuations for aggregate snapshots and alias mapping. The k and failed helpers
 * build document keys and already-failed Tasks. LocalState is filled only with the parts each
 * operation reads.
 */
package app.firestore.dispatch;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import app.schema.FieldItem;
import batch.ScopedHolder;
import bundle.TargetDocument;
import collection.KeyedMap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.*;
import com.google.firebase.firestore.local.*;
import com.google.protobuf.ByteString;
import core.TargetKey;
import encoding.Encoder;
import holders.GcInput;
import java.nio.ByteBuffer;
import java.util.*;
import m8.*;
import n8.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.QueryResult;
import remote.Session;
import remote.TaskHost;

@RunWith(RobolectricTestRunner.class)
public class LocalCacheTest {
    /**
     * Builds a document key from path segments, such as "c", "a".
     */
    static QueryTargetFactory k(String... p) {
        return new QueryTargetFactory(new Path(List.of(p)));
    }

    /**
     * Returns a Task that has already failed with e, for continuations to receive.
     */
    static Task failed(Exception e) {
        TaskCompletionSource t = new TaskCompletionSource();
        t.setException(e);
        return t.getTask();
    }

    @Test
    public void acknowledgeBatch() {
        MutationQueue queue = new MutationQueue();
        RemoteDocumentCache remote = new RemoteDocumentCache();
        DocumentOverlayCache overlays = new DocumentOverlayCache();
        LocalState s = new LocalState();
        s.f = queue;
        s.remoteDocuments = remote;
        s.documentOverlayCache = overlays;
        s.i = new LocalDocumentsView(remote, overlays, queue);
        QueryTargetFactory a = k("c", "a"), b = k("c", "b");
        // b's remote copy has x=0 at version 9.
        remote.add(new MutableDocument(b, Map.of("x", 0), new SnapshotVersion(9)), null);
        // Batch 1 sets a to x=1 with transform field "t" and sets b to x=2. Batch 2 sets a to x=3.
        MutationBatch batch = new MutationBatch(1, List.of(new Mutation(a, Map.of("x", 1), List.of("t")), new Mutation(b, Map.of("x", 2), List.of())));
        MutationBatch later = new MutationBatch(2, List.of(new Mutation(a, Map.of("x", 3), List.of())));
        queue.queue.addAll(List.of(batch, later));
        ByteString token = new ByteString(new byte[]{1});
        // Kind 6 acknowledges batch 1 at version 5, with one result per mutation, a stream token
        // and versions for both documents.
        Map docs = (Map) new CallbackDispatcher(6, s, new ScopedHolder(batch, new SnapshotVersion(5),
                new ArrayList(List.of(new MutationResult(new SnapshotVersion(5), List.of("srv")), new MutationResult(new SnapshotVersion(5), List.of()))),
                token, new KeyedMap(Map.of(a, new SnapshotVersion(5), b, new SnapshotVersion(5))))).get();
        // a's remote copy gets x=1 plus the server transform value "srv" for "t", at version 5.
        assertEquals(Map.of("x", 1, "t", "srv"), remote.get(a).data);
        assertEquals(0, remote.get(a).version.compareTo(new SnapshotVersion(5)));
        // The returned view of a overlays pending batch 2, so it shows x=3.
        assertEquals(Map.of("x", 3), ((MutableDocument) docs.get(a)).data);
        // b keeps x=0 from its version-9 remote copy, and x=2 from the batch does not replace it.
        assertEquals(Map.of("x", 0), ((MutableDocument) docs.get(b)).data);
        // Only batch 2 stays queued, and the new stream token is stored.
        assertEquals(List.of(later), queue.queue);
        assertSame(token, queue.streamToken);
    }

    long n(SQLiteDatabase db, String t) {
        return DatabaseUtils.queryNumEntries(db, t);
    }

    @Test
    public void lruCollection() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SQLitePersistence p = new SQLitePersistence(db);
        // The highest sequence number is 10.
        p.targetCache.highestListenSequenceNumber = 10;
        // Targets 1 and 2 get sequence 1, and target 3 gets sequence 5. Each has one document, "t"
        // plus its id.
        for (int t = 1; t < 4; t++) {
            int seq = t < 3 ? 1 : 5;
            // The stored target blob is 12 bytes: the id as an int, then the sequence as a long.
            db.execSQL("INSERT INTO targets VALUES (?,?,?)", new Object[]{t, ByteBuffer.allocate(12).putInt(t).putLong(seq).array(), seq});
            db.execSQL("INSERT INTO target_documents VALUES (?,?,?)", new Object[]{t, "t" + t, seq});
        }
        // 160 documents under target 0, each also in remote_documents: indexes 0 to 149 at
        // sequence 1, 150 to 159 at sequence 9.
        for (int i = 0; i < 160; i++) {
            String path = Encoder.encode(new Path(List.of("c", String.format("%03d", i))));
            db.execSQL("INSERT INTO target_documents VALUES (0,?,?)", new Object[]{path, i < 150 ? 1 : 9});
            db.execSQL("INSERT INTO remote_documents VALUES (?,null)", new Object[]{path});
        }
        LocalState s = new LocalState();
        SparseArray live = new SparseArray();
        live.put(1, "q");
        // Target 1 is marked active.
        s.activeTargetIds = live;
        // The count of 163 is checked before each run, so thresholds -1 and Long.MAX_VALUE remove
        // nothing. Only threshold 0 collects.
        for (long threshold : new long[]{-1, Long.MAX_VALUE, 0}) {
            assertEquals(163, n(db, "target_documents"));
            assertTrue(new CallbackDispatcher(7, s, new GcInput(new LruParams(threshold), new SQLiteLruReferenceDelegate(p))).get() instanceof LruResults);
        }
        // Target 2 (sequence 1, inactive) is removed. Active target 1 and target 3 at sequence 5
        // stay.
        assertEquals(2, n(db, "targets"));
        assertEquals(0, n(db, "targets WHERE target_id = 2"));
        // 163 - 150 - 1 = 12 target documents remain: t1, t3 and the ten at sequence 9. 160 - 150
        // = 10 remote documents remain.
        assertEquals(12, n(db, "target_documents"));
        assertEquals(10, n(db, "remote_documents"));
        assertEquals(0, n(db, "target_documents WHERE sequence_number = 1 AND target_id <> 1"));
        db.close();
    }

    @Test
    public void bundleChecksAndNamedLookup() {
        BundleCache store = new BundleCache();
        store.records.put("b", new TargetDocument("b", new SnapshotVersion(5)));
        store.named.put("n", "rec");
        LocalState s = new LocalState();
        s.bundleCache = store;
        // Kind 8 gives true only when a stored bundle has the same id and version. Version 6 and
        // an unknown id give false.
        assertEquals(true, new CallbackDispatcher(8, s, new TargetDocument("b", new SnapshotVersion(5))).get());
        assertEquals(false, new CallbackDispatcher(8, s, new TargetDocument("b", new SnapshotVersion(6))).get());
        assertEquals(false, new CallbackDispatcher(8, s, new TargetDocument("x", new SnapshotVersion(1))).get());
        // Kind 9 returns the named record, or null when the name is missing.
        assertEquals("rec", new CallbackDispatcher(9, s, "n").get());
        assertNull(new CallbackDispatcher(9, s, "m").get());
    }

    @Test
    public void documentFilter() {
        // The filter accepts documents in collection "c" and documents in the given key set, and
        // rejects others.
        CallbackDispatcher f = new CallbackDispatcher(1, new TargetKey(new Path(List.of("c"))), Set.of(k("o", "b")));
        assertEquals(true, f.apply(new MutableDocument(k("c", "a"), Map.of(), new SnapshotVersion(1))));
        assertEquals(true, f.apply(new MutableDocument(k("o", "b"), Map.of(), new SnapshotVersion(1))));
        assertEquals(false, f.apply(new MutableDocument(k("o", "c"), Map.of(), new SnapshotVersion(1))));
    }

    @Test
    public void snapshotAndAliasContinuations() throws Exception {
        AggregateQuery owner = new AggregateQuery();
        TaskCompletionSource t = new TaskCompletionSource();
        // On success, kind 5 returns null and completes t with a snapshot holding the owner and
        // the result map.
        assertNull(new CallbackDispatcher(5, owner, t).then(Tasks.forResult(Map.of("a", 1))));
        AggregateQuerySnapshot snap = (AggregateQuerySnapshot) t.getTask().getResult();
        assertSame(owner, snap.query);
        assertEquals(Map.of("a", 1), snap.data);
        Exception e = new Exception();
        t = new TaskCompletionSource();
        // A failed input passes the same exception into t.
        new CallbackDispatcher(5, owner, t).then(failed(e));
        assertSame(e, t.getTask().getException());

        Session ses = new Session();
        ses.authProvider.user = "u";
        ses.tokenProvider.listener = "l";
        // Maps result field "f1" to alias "count".
        CallbackDispatcher c = new CallbackDispatcher(19, new TaskHost(ses), new HashMap(Map.of("f1", "count")));
        FieldItem item = (FieldItem) FieldItem.newBuilder().build();
        assertEquals(Map.of("count", item), c.then(Tasks.forResult(new QueryResult(new QueryResult.Result(Map.of("f1", item))))));
        // A result field with no alias throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> c.then(Tasks.forResult(new QueryResult(new QueryResult.Result(Map.of("f2", item))))));
        FirebaseFirestoreException other = new FirebaseFirestoreException("x", FirebaseFirestoreException.Code.UNAVAILABLE), unauth = new FirebaseFirestoreException("y", FirebaseFirestoreException.Code.UNAUTHENTICATED);
        // Errors are rethrown as is. UNAVAILABLE leaves the session untouched, while
        // UNAUTHENTICATED also clears the auth user and the token listener.
        assertSame(other, assertThrows(Exception.class, () -> c.then(failed(other))));
        assertEquals("u", ses.authProvider.user);
        assertSame(unauth, assertThrows(Exception.class, () -> c.then(failed(unauth))));
        assertNull(ses.authProvider.user);
        assertNull(ses.tokenProvider.listener);
    }
}
