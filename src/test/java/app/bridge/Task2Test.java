/*
 * Exercises the roles of Task2, each chosen by which constructor the test calls. It covers reading
 * a cached settings file from a Directories root, loading a font through init, routing activity
 * results to a fragment, and holding a ranked state value. It also covers running an emit block
 * through a suspend handler, acting as a provider, and turning permission codes into encoded
 * method replies. Every test builds its own Task2, and the tests share only the Robolectric
 * application context held in a field.
 */
package app.bridge;

import static org.junit.Assert.*;

import activity.ActivityCallback;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.AssertsAndLoadCallback;
import app.bridge2.PluginDelegate;
import app.tasks.TaskRunnable;
import backends.Backend;
import clients.Client;
import com.google.firebase.firestore.MessengerTaskQueue;
import coroutines.Continuation2;
import emoji.FontLoader;
import flow.SuspendInput;
import fragments.FragmentController;
import fragments.FragmentManager;
import fragments.PendingIntentSender;
import io.grpc.okhttp.internal.ParseAccumulator;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import messaging.ContentCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.IntentResult;
import states.*;
import storage.Directories;
import transport.Adapter;

@RunWith(RobolectricTestRunner.class)
public class Task2Test {
    /**
     * Robolectric supplies the application; files written under its files directory are what Task2
     * reads back.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void readCachedSettings() throws Exception {
        // A Task2 built over a Directories rooted at the files directory reads the settings file
        // from that root. Before the file exists, the read returns null.
        Task2 t = new Task2(new Directories(ctx.getFilesDir()));
        assertNull(t.readCachedSettings());
        File f = new File(ctx.getFilesDir(), "com.crashlytics.settings.json");
        Files.write(f.toPath(), "{\"a\":1}".getBytes());
        assertEquals(1, t.readCachedSettings().getInt("a"));
        // When the content is replaced by text that is not JSON, the read returns null again
        // instead of throwing.
        Files.write(f.toPath(), "no".getBytes());
        assertNull(t.readCachedSettings());
    }

    /**
     * Starts init, then polls every 10 ms, up to 1000 times (about ten seconds), until the
     * callback records a loaded value or a failure. The callback is returned either way, so a
     * timeout shows up as both fields still null.
     */
    AssertsAndLoadCallback load() throws Exception {
        AssertsAndLoadCallback cb = new AssertsAndLoadCallback();
        new Task2(ctx).init(cb);
        for (int i = 0; i < 1000 && cb.loaded == null && cb.failure == null; i++) {
            Thread.sleep(10);
        }
        return cb;
    }

    @Test
    public void initLoadsTheFontOnItsWorker() throws Exception {
        // With no font file present, the load fails with exactly this message.
        assertEquals("fetchFonts result is not OK. (1)", load().failure.getMessage());
        File font = new File(ctx.getFilesDir(), "fonts/emoji.ttf");
        font.getParentFile().mkdirs();
        // Writes a 32-byte file containing the "meta" tag. The assertion below expects the loaded
        // metadata map to have that one key and no other.
        Files.write(font.toPath(), ByteBuffer.allocate(32).putInt(0x10000).putInt(0x10000).putInt(0)
                .put("meta".getBytes()).putInt(0).putInt(28).putInt(4).putInt(7).array());
        AssertsAndLoadCallback cb = load();
        assertNull(cb.failure);
        assertEquals(Collections.singleton("meta"), ((Map) ((ActivityCallback) cb.loaded).metadata).keySet());
        File bad = new File(ctx.getFilesDir(), "bad");
        // Thirty-two zero bytes serve as a file the loader must reject.
        Files.write(bad.toPath(), new byte[32]);
        for (File file : new File[] {font, bad}) {
            // Runs each FontLoader synchronously through a TaskRunnable instead of waiting on a
            // worker. Afterwards the loader's callback field is cleared, and the captured callback
            // holds either a loaded value (good file) or an IllegalArgumentException (zeroed
            // file).
            FontLoader loader = new FontLoader(ctx, new AssertsAndLoadCallback(), new MessengerTaskQueue(25), file);
            AssertsAndLoadCallback c = loader.callback;
            new TaskRunnable(loader, 8).run();
            assertNull(loader.callback);
            assertTrue(file == font ? c.loaded != null : c.failure instanceof IllegalArgumentException);
        }
    }

    @Test
    public void activityResultsGoToTheOldestSender() {
        FragmentManager fm = new FragmentManager();
        FragmentManager.Fragment a = new FragmentManager.Fragment("a");
        fm.fragmentStore.active.put("a", a);
        // Two senders are queued, "x" with request code 1 and then "a" with code 2; only "a" has
        // an active fragment.
        fm.launchedIntentSenders.add(new PendingIntentSender("x", 1));
        fm.launchedIntentSenders.add(new PendingIntentSender("a", 2));
        Task2 t = new Task2(fm, 0);
        Intent data = new Intent();
        // The first result goes to the oldest sender, "x", which has no fragment, so fragment a
        // stays untouched.
        t.onActivityResult(new IntentResult(5, null));
        assertNull(a.data);
        // The second result reaches "a" with request code 2, result code 7 and the intent. The
        // third result, 9, does not overwrite those values, as the assertion shows.
        t.onActivityResult(new IntentResult(7, data));
        t.onActivityResult(new IntentResult(9, null));
        assertEquals(Arrays.asList(2, 7, data), Arrays.asList(a.requestCode, a.resultCode, a.data));
        int[] ran = new int[1];
        fm.pendingActions.add(() -> ran[0]++);
        // flushPending on a Task2 wrapping a FragmentController runs the queued action exactly
        // once.
        new Task2(new FragmentController(fm), 0).flushPending();
        assertEquals(1, ran[0]);
    }

    @Test
    public void stateCellAndFlow() {
        Task2 t = new Task2(5);
        assertSame(EmptyValue.instance, t.getCurrentState());
        Value m = new Marker(), l = new LockedValue(0), r2 = new RankedValue(2), r3 = new RankedValue(3);
        // After a Marker and a LockedValue, a later RankedValue(3) is ignored and the locked
        // instance stays current.
        t.updateState(m);
        t.updateState(l);
        t.updateState(r3);
        assertSame(l, t.getCurrentState());
        t = new Task2(5);
        // An equal rank (2) and a lower rank (1) both leave r2 as the same current instance; the
        // higher rank 3 at the next update replaces it.
        for (Value v : new Value[] {r2, new RankedValue(2), new RankedValue(1)}) {
            t.updateState(v);
        }
        assertSame(r2, t.getCurrentState());
        t.updateState(r3);
        assertSame(r3, t.getCurrentState());

        List<Object> got = new ArrayList<>();
        SuspendInput[] seen = new SuspendInput[1];
        // The block emits "x" and keeps its input, so the test can try to emit again after the
        // block has finished.
        Function2<SuspendInput, Continuation<? super Unit>, Object> block = (in, c) -> {
            seen[0] = in;
            return in.emit("x", c);
        };
        Continuation2 cont = new Continuation2() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object o) {
            }
        };
        // handleSuspend runs the block with a collector that appends each emitted value and
        // returns Unit. Emitting after completion must throw IllegalStateException.
        assertSame(Unit.INSTANCE, new PluginDelegate(new Task2(block), 0)
                .handleSuspend((v, c) -> got.add(v) ? Unit.INSTANCE : null, cont));
        assertEquals(Arrays.asList("x"), got);
        assertThrows(IllegalStateException.class, () -> seen[0].emit("y", cont));
    }

    @Test
    public void providerKinds() {
        Object v = new Object();
        // A Client over a Backend hands back the backend's object itself.
        assertSame(v, new Task2(new Client(new Backend(v)), 9).get());
        // A ContextRef-backed provider builds a new ParseAccumulator on each get, as assertNotSame
        // shows, and the accumulator holds the context and parts of the listed kinds.
        Task2 t = new Task2(new ContextRef(ctx), 11);
        ParseAccumulator g = (ParseAccumulator) t.get();
        assertEquals(Arrays.asList(ctx, 3, 2, 29), Arrays.asList(g.b, ((MessengerTaskQueue) g.c).kind, ((Adapter) g.d).kind, g.kind));
        assertNotSame(g, t.get());
    }

    @Test
    public void permissionResultCodes() {
        List<Object> out = new ArrayList<>();
        String p = "MOBILE_SCANNER_CAMERA_PERMISSION_";
        // Expected mapping: a null code replies [true], DENIED replies [false], REQUEST_PENDING
        // replies an error triple under its own code, and any other code replies the generic error
        // triple.
        for (String code : new String[] {null, p + "DENIED", p + "REQUEST_PENDING", "x"}) {
            new Task2(new MethodResultSender(ContentCodec.INSTANCE,
                    r -> out.add(ContentCodec.INSTANCE.decodeMessage(r))), 0).onPermissionResult(code);
        }
        assertEquals(Arrays.asList(Arrays.asList(true), Arrays.asList(false),
                Arrays.asList(p + "REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", null),
                Arrays.asList("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)), out);
    }
}
