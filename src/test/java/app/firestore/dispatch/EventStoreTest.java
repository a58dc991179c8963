/*
 * Tests an SQLite event store opened through PluginDelegate kind 1 and wrapped in a Scheduler with
 * QuerySettings(3). Each test reopens the writable database in the @Before step and inserts rows
 * directly with ev. The tests cover loading by priority with attached metadata, deleting by id,
 * counting failures by source, and TaskRunnable and CallbackDispatcher roles for upload and cache
 * removal.
 */
package app.firestore.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import app.bridge2.PluginDelegate;
import app.tasks.TaskRunnable;
import cache.Cache;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import contexts.ContextProvider;
import core.LocalStore;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import requests.CacheHolder;
import transport.FilterSpec;
import upload.Uploader;
import util.TagBuilder;
import watchdog.Holder;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    Scheduler s;
    SQLiteDatabase db;

    @Before
    public void open() {
        Context c = RuntimeEnvironment.getApplication();
        s = new Scheduler((EventStore) new PluginDelegate((ContextProvider) () -> c, 1).get(), new QuerySettings(3));
        db = s.writableDatabase();
    }

    void ev(int id, int priority) {
        // Columns in table order: id, the string 'b', NULL, priority, and a one-byte payload equal
        // to the id.
        db.execSQL("INSERT INTO events VALUES (?,'b',NULL,?,?)", new Object[]{id, priority, new byte[]{(byte) id}});
    }

    @Test
    public void opensTheEventDatabase() {
        assertTrue(db.getPath().endsWith("/com.google.android.datatransport.events"));
        ev(1, 0);
        db.execSQL("INSERT INTO event_metadata VALUES (1,'n','v')");
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "event_metadata"));
    }

    @Test
    public void loadsAskedPriorityFirstWithMetadata() {
        for (int i = 1; i < 6; i++) {
            // Priorities by id: 1→1, 2→2, 3→0, 4→1, 5→2.
            ev(i, i % 3);
        }
        db.execSQL("INSERT INTO event_metadata VALUES (4,'k','v'),(4,'j','w')");
        // Kind 0 loads events for backend "b" at DEFAULT priority.
        List<EventRecord> got = (List<EventRecord>) new CallbackDispatcher(0, s, new FilterSpec("b", null, q3.Priority.DEFAULT)).apply(db);
        long[] ids = new long[got.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = got.get(i).id;
        }
        // Three of the five come back: 1 and 4 at priority 1, then 3 at priority 0.
        assertArrayEquals(new long[]{1, 4, 3}, ids);
        TagBuilder.Event e = got.get(1).source;
        assertEquals(4, e.payload[0]);
        // Both metadata rows for event 4 become its tags. Event 1 has none and gets an empty map.
        assertEquals(Map.of("k", "v", "j", "w"), e.tags);
        assertTrue(got.get(0).source.tags.isEmpty());
    }

    @Test
    public void deletesByIdAndMarksFailures() {
        ev(1, 0);
        ev(2, 0);
        ev(3, 0);
        LocalStore ls = new LocalStore();
        ls.eventStore = s;
        // Kind 23 deletes ids 1 and 3, leaving only 2.
        new CallbackDispatcher(23, ls, Arrays.asList(1L, 3L)).execute();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events", "_id = 2", null));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        // With an empty id list, the call completes even against a Scheduler built from nulls.
        ls.eventStore = new Scheduler(null, null);
        new CallbackDispatcher(23, ls, List.of()).execute();
        ls.scheduler = s;
        // Kind 24 records each count under the source plus "/INVALID_PAYLOD", widened to Long.
        new CallbackDispatcher(24, ls, new HashMap<>(Map.of("src", 5))).execute();
        assertEquals(Map.of("src/INVALID_PAYLOD", 5L), s.failed);
    }

    @Test
    public void uploadRolesAndCacheRemoval() throws Exception {
        // Kind 17 posts its work to the main looper, so its log line appears only after the looper
        // idles.
        new TaskRunnable(new Holder(s), 17).run();
        assertTrue(ShadowLog.getLogsForTag("DispatchRunnable").isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("DispatchRunnable").size());
        boolean[] ran = {false};
        // Kind 18 calls the processor inline, and kind 19 clears the uploader's paused flag.
        new TaskRunnable((upload.Processor) () -> ran[0] = true, 18).run();
        assertTrue(ran[0]);
        Uploader u = new Uploader();
        u.paused = true;
        new TaskRunnable(u, 19).run();
        assertFalse(u.paused);
        Cache c = new Cache();
        c.put("k", 1);
        c.put("j", 2);
        Task t = Tasks.forResult(1);
        // Kind 11 removes "k" from the cache and returns the incoming task unchanged.
        assertSame(t, new CallbackDispatcher(11, new CacheHolder(c), "k").then(t));
        assertEquals(Set.of("j"), c.keySet());
    }
}
