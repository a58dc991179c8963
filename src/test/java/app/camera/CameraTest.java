/*
 * Robolectric unit tests for camera-side adapters, config builders, capture-session signals,
 * validators, release callbacks, thread providers and value types. Each test builds its objects by
 * hand, drives them through public methods and asserts on what they return or record. The st
 * helper reads a CompletableSignal's state without blocking, so the session test can check
 * progress after each capture result. e5 writes a process-wide quirk list through
 * options.Scheduler.shared and sets it back to an empty list before it returns. e9 starts real
 * threads and executors and shuts them down through their registry.
 */
package app.camera;

import static app.camera.TargetOption.*;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import app.bridge.*;
import app.bridge2.PluginDelegate;
import app.camera2.Camera2CameraControlImpl;
import app.camera3.*;
import app.cameraconfig.*;
import app.cameracore.*;
import app.core.Registry;
import app.core2.*;
import app.firestore.dispatch.CallbackDispatcher;
import app.surfaceeffects.IdleTimer;
import app.surfaceprocessing.*;
import app.tasks.TaskRunnable;
import b0.UseCase;
import camera.*;
import com.google.firebase.firestore.local.SessionSupportResult;
import config.ConfigFactory;
import h0.TagBundle;
import inject.Lazy;
import interop.OptionsSnapshot;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import m5.CursorManager;
import options.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import qd.CompletableSignal;
import r.RequestKeys;
import u.RequestMetadata;
import v.FrameResult;
import z.*;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Returns "wait" if the callback has not run, "done" if the signal succeeded, or the failure's
     * simple class name. Assertions that expect "done" rely on an already-completed signal running
     * the callback inline.
     */
    static String st(CompletableSignal s) {
        // A one-element array lets the lambda write a result, since it can only capture
        // effectively final locals.
        String[] r = {"wait"};
        s.whenComplete((v, e) -> r[0] = e == null ? "done" : e.getClass().getSimpleName());
        return r[0];
    }

    @Test
    public void e1ImageInfoAndWrap() {
        // Expected rotation by FlashState ordinal: 0→0, 1→2, 2→3, 3→1. There must be one entry per
        // constant, or the loop indexes past the array.
        int[] rot = {0, 2, 3, 1};
        for (CameraInfoDelegate.FlashState s : CameraInfoDelegate.FlashState.values()) {
            CameraInfoAdapter a = new CameraInfoAdapter(new messaging.SurfaceMeta(s, 7, DefaultFormat.EMPTY));
            assertEquals(rot[s.ordinal()], a.getRotation());
            assertEquals(7, a.getTimestamp());
            assertSame(DefaultFormat.EMPTY, a.getSize());
            assertEquals(0, a.getLensFacing());
        }
        // A null image comes back as null instead of a wrapper.
        assertNull(PluginDelegate.wrapImage(null));
        ImageProxy w = PluginDelegate.wrapImage(new DeviceImage(6, 4, 9));
        assertEquals("6 4 9", w.getWidth() + " " + w.getHeight() + " " + w.getImageInfo().getTimestamp());
    }

    @Test
    public void e2ImageReaderRole() {
        // A real Surface over a SurfaceTexture lets the test later check that getSurface returns
        // this very instance.
        Surface sf = new Surface(new SurfaceTexture(0));
        SurfaceBinding r = new SurfaceBinding(sf, 6, 4, 2, 90);
        PluginDelegate d = new PluginDelegate(r, 7);
        List<Object> got = new ArrayList<>();
        // Runnable::run delivers listener calls on the calling thread, so got can be checked right
        // after each queue call.
        d.addListener(got::add, Runnable::run);
        r.queue(new DeviceImage(6, 4, 1));
        r.queue(new DeviceImage(6, 4, 2));
        // Each queued image fires the listener once, and the listener receives the delegate
        // itself, not the image.
        assertEquals(Arrays.asList(d, d), got);
        // acquireLatestImage returns the newest queued image, timestamp 2, wrapped in a
        // SafeImageProxy.
        ImageProxy l = d.acquireLatestImage();
        assertTrue(l instanceof SafeImageProxy);
        assertEquals(2, l.getImageInfo().getTimestamp());
        r.queue(new DeviceImage(6, 4, 3));
        // After the latest was taken, only image 3 is pending, so the next call returns it and the
        // one after returns null.
        assertEquals(3, d.acquireNextImage().getImageInfo().getTimestamp());
        assertNull(d.acquireNextImage());
        assertEquals("6 4 2 90", d.getWidth() + " " + d.getHeight() + " " + d.getCapacity() + " " + d.getSensorOrientation());
        assertSame(sf, d.getSurface());
        // After release, queuing image 4 adds no callback and got stays at 3. After close, queue
        // reports false.
        d.release();
        r.queue(new DeviceImage(6, 4, 4));
        assertEquals(3, got.size());
        d.close();
        assertFalse(r.queue(new DeviceImage(6, 4, 5)));
    }

    @Test
    public void e3UseCaseConfig() {
        // The int constructor builds a default use-case config. Its target is a ConfigFactory, and
        // kind is 2.
        PluginDelegate d = new PluginDelegate(5);
        ConfigFactory f = (ConfigFactory) d.target;
        assertEquals(2, d.kind);
        assertSame(ListenerState.class, f.retrieveOption(TARGET_CLASS, null));
        Object n = f.retrieveOption(TARGET_NAME, null);
        // The generated target name is the class's full name followed by a UUID-shaped suffix.
        assertTrue(((String) n).matches("camera\\.ListenerState-\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}"));
        assertEquals(n, d.createPreviewBuilder().config.options.get(TARGET_NAME));
        // Each new delegate draws a fresh name, so two default configs never share one.
        assertNotEquals(n, ((ConfigFactory) new PluginDelegate(5).target).retrieveOption(TARGET_NAME, null));
        f = ConfigFactory.create();
        f.insertOption(TARGET_NAME, "n");
        f.insertOption(TARGET_CLASS, ListenerState.class);
        // A factory that already has a name and the expected class passes unchanged and keeps "n".
        new PluginDelegate(f);
        assertEquals("n", f.retrieveOption(TARGET_NAME, null));
        f.insertOption(TARGET_CLASS, String.class);
        // Copied into an effectively final local for the lambda. Any target class other than
        // ListenerState is rejected.
        ConfigFactory g = f;
        assertThrows(IllegalArgumentException.class, () -> new PluginDelegate(g));
    }

    @Test
    public void e4Viewport() {
        // Two viewports with the same size, crop rect and rotation compare equal both ways and
        // hash alike. A different rotation, 90 against 0, breaks equality.
        PluginDelegate a = new PluginDelegate(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        PluginDelegate b = new PluginDelegate(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        assertTrue(a.equals(b) && b.equals(a));
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new PluginDelegate(new Size(4, 3), new Rect(0, 0, 4, 3), 0));
        // A delegate never equals its own target, although toString is delegated to it.
        assertNotEquals(a, a.target);
        assertEquals(a.target.toString(), a.toString());
    }

    @Test
    public void e5OptionsSavedStateQuirks() {
        Task2 t = new Task2(6);
        ImageConfig c = ImageConfig.create();
        // The value "x" is inserted with priority 2.
        c.insert(TARGET_NAME, "x", 2);
        t.copyValuesTo(c);
        // Options are built before the second copy. The check below shows this snapshot still
        // holds "x" with priority 2 after c changes.
        FrozenConfig o = t.buildOptions().config;
        c.insert(TARGET_NAME, "y", 1);
        t.copyValuesTo(c);
        assertEquals("x2", "" + o.valueOf(TARGET_NAME) + o.priorityOf(TARGET_NAME));
        o = t.buildOptions().config;
        // A fresh build after copying "y" at priority 1 reports y1, so each build reflects the
        // values copied at that moment.
        assertEquals("y1", "" + o.valueOf(TARGET_NAME) + o.priorityOf(TARGET_NAME));
        // Built from a config, Task2 hands back that same config as its saved state.
        assertSame(c, new Task2(c).getSavedState());
        ExtraCroppingQuirk q = new ExtraCroppingQuirk();
        // The shared list mixes a plain Object with the quirk. Lookup by class skips the Object
        // and returns the quirk, and a Task2 built with 3 takes it as delegate.
        options.Scheduler.shared.observable.set(Arrays.asList(new Object(), q));
        assertSame(q, Registry.getDefault().find(ExtraCroppingQuirk.class));
        assertSame(q, new Task2(3).delegate);
        // With the shared list emptied, no quirk is found and the delegate stays null.
        options.Scheduler.shared.observable.set(new ArrayList<>());
        assertNull(new Task2(3).delegate);
    }

    @Test
    public void e6ControlSessions() {
        Camera2CameraControlImpl c = new Camera2CameraControlImpl();
        List<Map> tags = new ArrayList<>();
        // Records the tag map passed with each non-null control. Null replacements record nothing.
        r.RequestControl rc = (o, m) -> tags.add(m);
        CompletableSignal s1 = c.replaceSession(rc, false), s2 = c.replaceSession(rc, false);
        CompletableSignal w1 = c.replaceSession(null, false), w2 = c.replaceSession(null, true);
        // s1 is still pending after later replacements, while w1, replaced by w2, fails with
        // UpdateCanceledException.
        assertEquals("wait UpdateCanceledException", st(s1) + " " + st(w1));
        // Results with an empty tag map, with the first recorded map, and with no tag bundle at
        // all leave s2 and w2 pending.
        for (Map m : Arrays.asList(Collections.emptyMap(), tags.get(0))) {
            c.onCaptureCompleted(new RequestMetadata(Collections.singletonMap(RequestKeys.TAG_BUNDLE, new TagBundle(m))), 0, new FrameResult());
        }
        c.onCaptureCompleted(new RequestMetadata(Collections.emptyMap()), 0, new FrameResult());
        assertEquals("wait wait", st(s2) + " " + st(w2));
        // Only the result carrying the second recorded map completes s1, s2 and w2 together.
        c.onCaptureCompleted(new RequestMetadata(Collections.singletonMap(RequestKeys.TAG_BUNDLE, new TagBundle(tags.get(1)))), 0, new FrameResult());
        assertEquals("done done done", st(s1) + " " + st(s2) + " " + st(w2));
        // With the second argument true, a further replacement cancels the pending s3.
        CompletableSignal s3 = c.replaceSession(rc, true);
        c.replaceSession(rc, true);
        assertEquals("UpdateCanceledException", st(s3));
        // Four maps were recorded: two from the first pair of non-null replacements and two from
        // the last pair.
        assertEquals(4, tags.size());
    }

    @Test
    public void e7Validators() throws Exception {
        List<Integer> ran = new ArrayList<>();
        ArrayList<SessionConfigurationValidator> l = new ArrayList<>();
        // The validators return statuses 0, 2 and 1 in that order, and each logs its index when
        // run.
        for (int i : new int[] {0, 2, 1}) {
            l.add(s -> { ran.add(i); return new SessionSupportResult(i); });
        }
        // The chain stops at the first nonzero status. It returns 2, and the validator returning 1
        // never runs.
        assertEquals(2, new SessionValidatorChain(l).validate(null).status);
        assertEquals(Arrays.asList(0, 2), ran);
        // An empty chain reports status 0.
        assertEquals(0, new SessionValidatorChain(new ArrayList()).validate(null).status);
        CameraManager cm = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // In this test environment, setting up for camera id "0" throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new DeviceSetupValidator(cm, "0"));
    }

    @Test
    public void e8ReleaseFormatFlash() {
        List<String> log = new ArrayList<>();
        // Overridden release methods log "s" and "t", so the order of release is visible.
        SurfaceTexture t = new SurfaceTexture(0) {
            public void release() { log.add("t"); }
        };
        // Kind 0 releases the Surface before its SurfaceTexture, giving the log s, t.
        new ReleaseCallback(0, new Surface(t) {
            public void release() { log.add("s"); }
        }, t).accept(new ScreenFlashEvent());
        assertEquals(Arrays.asList("s", "t"), log);
        OutputConfig oc = new OutputConfig();
        SurfaceOutput so = new SurfaceOutput(oc);
        IdleTimer it = new IdleTimer(oc);
        SurfaceHandle h = new SurfaceHandle();
        Surface sf = new Surface(t);
        oc.surfaces.add(sf);
        so.outputSurfaces.put(h, sf);
        ReleaseCallback k1 = new ReleaseCallback(1, so, h);
        // Kind 1 throws IllegalStateException while the output config is not initialized.
        assertThrows(IllegalStateException.class, () -> k1.accept(new CaptureEvent()));
        oc.initialized = true;
        it.outputSurfaces.put(h, sf);
        ReleaseCallback k2 = new ReleaseCallback(2, it, h);
        // Once initialized but with no owner thread set, kind 2 still throws.
        assertThrows(IllegalStateException.class, () -> k2.accept(new CaptureEvent()));
        // With the current thread as owner, kind 2 closes the handle, removes the surface from the
        // config and empties the timer's map.
        oc.ownerThread = Thread.currentThread();
        it.outputSurfaces.put(h, sf);
        k2.accept(new CaptureEvent());
        assertTrue(h.closed && oc.surfaces.isEmpty() && it.outputSurfaces.isEmpty());
        // Kind 1 now completes without throwing. After the surface is re-added, a further call
        // leaves it in the config.
        k1.accept(new CaptureEvent());
        oc.surfaces.add(sf);
        k1.accept(new CaptureEvent());
        assertTrue(oc.surfaces.contains(sf));

        r0.OutputConfig g = new r0.OutputConfig();
        g.state = true;
        g.thread = Thread.currentThread();
        String seen = "";
        // Pairs of surface flag and frame flag. The recorded formats and counts go YUV1, YUV1,
        // DEFAULT2, DEFAULT2. The count rises only when the format changes, and a false surface
        // flag leaves the format alone.
        for (boolean[] e : new boolean[][] {{true, true}, {true, true}, {true, false}, {false, true}}) {
            new CallbackDispatcher(0, new r0.SurfaceOutput(g), new SurfaceInfo(e[0])).applyFormat(new FrameInfo(e[1]));
            seen += g.format + "" + g.reconfigurations + " ";
        }
        assertEquals("YUV1 YUV1 DEFAULT2 DEFAULT2 ", seen);
        SurfaceInfo si = new SurfaceInfo(true);
        AtomicReference<Object> ref = new AtomicReference<>();
        a1.Completer cp = new a1.Completer();
        // onSurfaceRecreate stores the completer in ref and returns a label built from the
        // SurfaceInfo's hash code.
        assertEquals("SurfaceRequest-surface-recreation(" + si.hashCode() + ")",
                new CallbackDispatcher(0, si, ref).onSurfaceRecreate(cp));
        assertSame(cp, ref.get());

        ScreenFlashWrapper in = new ScreenFlashWrapper(null), out = new ScreenFlashWrapper(in);
        in.pendingClear = out.pendingClear = true;
        // One call clears the pending flag on both the outer and the inner wrapper. The second
        // call finds nothing pending.
        out.completePendingClear();
        out.completePendingClear();
        assertFalse(in.pendingClear || out.pendingClear);
        String logs = "";
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("ScreenFlashWrapper")) {
            // A fixed-length prefix is cut from each message, and the Log priority number is kept
            // in front of it.
            logs += i.type + i.msg.substring(33) + " ";
        }
        // Priority 6 (Log.ERROR) is logged for the null screenFlash, then 5 (Log.WARN) for the
        // call with none pending.
        assertEquals("6screenFlash is null! 5none pending! ", logs);
    }

    @Test
    public void e9ThreadsAndHolders() throws Exception {
        ThreadRegistry reg = new ThreadRegistry();
        ModuleConfig mc = new ModuleConfig(new ModuleConfig.Settings(null), 0);
        // Kind 0 returns a Handler whose looper runs on a live thread named "CXCP-Camera-H".
        Thread ht = ((Handler) new ThreadProvider(mc, reg, 0).invoke()).getLooper().getThread();
        assertTrue(ht.getName().equals("CXCP-Camera-H") && ht.isAlive());
        ExecutorService e = (ExecutorService) new ThreadProvider(mc, reg, 1).invoke();
        // Kind 1 returns an executor whose worker names start with "CXCP-Camera-E".
        assertTrue(e.submit(() -> Thread.currentThread().getName()).get().startsWith("CXCP-Camera-E"));
        Executor x = Runnable::run;
        // If the settings supply an executor, kind 1 returns that same instance instead of
        // creating one.
        assertSame(x, new ThreadProvider(new ModuleConfig(new ModuleConfig.Settings(x), 0), reg, 1).invoke());
        // Releasing THREAD stops both the handler thread and the executor created through this
        // registry.
        reg.release(ThreadType.THREAD);
        assertFalse(ht.isAlive());
        assertTrue(e.isTerminated());
        ExecutorService p = Executors.newSingleThreadExecutor();
        // By the time run returns, kind 10 has the listed executor terminated.
        new TaskRunnable(new ArrayList<>(Arrays.asList(p)), 10).run();
        assertTrue(p.isTerminated());

        ComponentContext cc = new ComponentContext(new CursorManager(new u.ContextHolder(RuntimeEnvironment.getApplication())), mc);
        assertSame(RuntimeEnvironment.getApplication(), cc.getContext());
        // lazy0 and instanceFactory7 return one cached instance, while providerFactory4 builds a
        // new object on each get.
        assertSame(cc.lazy0.get(), cc.lazy0.get());
        assertSame(cc.instanceFactory7.get(), cc.instanceFactory7.get());
        assertNotSame(cc.providerFactory4.get(), cc.providerFactory4.get());
        ComponentHolder ch = new ComponentHolder(cc, null);
        assertSame(ch.lazy0.get(), ch.lazy0.get());
        assertNotSame(ch.factory4.get(), ch.factory4.get());
        RepositoryHolder rh = new RepositoryHolder(cc, new ConfigHolder());
        // task3's delegate is a Lazy, and task3 returns that Lazy's value.
        assertSame(((Lazy) rh.task3.delegate).get(), rh.task3.get());
        // setDelegateOnce throws if the holder already has a delegate.
        assertThrows(IllegalStateException.class, () -> Task2.setDelegateOnce(rh.task3, rh.lazy0));
        assertThrows(IllegalStateException.class, () -> new Task2(17).get());
    }

    /**
     * Builds an info object with u as the only use case in both the set and the list, plus empty
     * collections and nulls elsewhere, for equality checks.
     */
    static CalculatedUseCaseInfo info(UseCase u, StreamSpecQueryResult r) {
        return new CalculatedUseCaseInfo(new LinkedHashSet<>(Arrays.asList(u)), new ArrayList<>(Arrays.asList(u)),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null, u, new HashMap<>(), r, null);
    }

    @Test
    public void e10DataAndKeys() {
        UseCase u = new UseCase();
        StreamSpecQueryResult r = new StreamSpecQueryResult(Collections.singletonMap(u, 1), 30);
        // Equality compares the spec map by content and the second argument. A HashMap copy
        // matches, while 60 instead of 30 does not.
        assertEquals(r, new StreamSpecQueryResult(new HashMap<>(r.getStreamSpecs()), 30));
        assertNotEquals(r, new StreamSpecQueryResult(r.getStreamSpecs(), 60));
        assertEquals(info(u, r), info(u, r));
        assertEquals(info(u, r).hashCode(), info(u, r).hashCode());
        assertNotEquals(info(u, r), info(new UseCase(), r));
        ConfigKey k = new ConfigKey(TARGET_NAME.id, Object.class, null);
        // A key with TARGET_NAME's id equals it and hashes the same, despite a different value
        // class and a null third argument.
        assertTrue(k.equals(TARGET_NAME) && k.hashCode() == TARGET_NAME.hashCode());
        assertEquals(4, new HashSet<>(Arrays.asList(TARGET_NAME, TARGET_CLASS,
                BackgroundExecutorOption.BACKGROUND_EXECUTOR, IoExecutorOption.IO_EXECUTOR)).size());
        SurfacePair p = new SurfacePair();
        ConfigOption o = new ConfigOption(k, "v", 1);
        p.secondary = o;
        // Setting secondary leaves primary null.
        assertTrue(p.primary == null && p.secondary == o);
    }
}
