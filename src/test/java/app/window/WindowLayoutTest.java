/*
 * Drives WindowLayoutComponent over the sidecar stub, whose setters call back on every change, and
 * checks when each listener gets a layout. A non-activity context gets one at once; an activity's
 * listener waits until the activity is shown, then gets every sidecar or configuration change
 * until it is removed. The file also checks the sidecar helpers' posture, feature and version
 * readings and that removal waits on the shared static lock.
 */
package app.window;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import androidx.window.sidecar.*;
import app.camera.ReleaseCallback;
import db.ResultCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import kotlin.collections.EmptyList;
import t2.WindowLayoutInfo;

@RunWith(RobolectricTestRunner.class)
public class WindowLayoutTest {
    @Test
    public void listenersPerActivityThroughTheSidecar() throws InterruptedException {
        SidecarInterface sc = new SidecarInterface();
        sc.setPosture(3);
        sc.setDisplayFeatures(List.of("hinge"));
        ActivityHolder h = new ActivityHolder(sc);
        WindowLayoutComponent w = new WindowLayoutComponent(h);
        List a = new ArrayList(), b = new ArrayList(), o = new ArrayList();
        ResultCallback ca = a::add, cb = b::add;
        WindowLayoutInfo hinge = new WindowLayoutInfo(List.of("hinge")), none = new WindowLayoutInfo(EmptyList.INSTANCE);
        // A non-activity context gets an empty layout at once, even though the sidecar reports a
        // hinge.
        w.addListener(RuntimeEnvironment.getApplication(), null, o::add);
        assertEquals(List.of(none), o);
        ActivityController<Activity> ac = Robolectric.buildActivity(Activity.class).create();
        Activity act = ac.get();
        // Added while the activity is only created, the listener receives nothing yet.
        w.addListener(act, null, ca);
        assertTrue(a.isEmpty());
        ac.start().resume().visible();
        // Once the activity is started, resumed and visible, the listener gets the sidecar's
        // hinge.
        assertEquals(List.of(hinge), a);
        // A second listener on a shown activity gets the current hinge at once, then the change
        // below along with the first.
        w.addListener(act, null, cb);
        sc.setDisplayFeatures(List.of());
        assertEquals(List.of(hinge, none), a);
        assertEquals(List.of(hinge, none), b);
        w.removeListenersFor(ca);
        // After ca is removed, a configuration change reaches only cb, which gets the unchanged
        // empty layout again.
        act.onConfigurationChanged(new Configuration());
        assertEquals(List.of(hinge, none, none), b);
        assertEquals(2, a.size());
        w.removeListenersFor(cb);
        sc.setDisplayFeatures(List.of("hinge"));
        assertEquals(3, b.size());
        // With no listeners left, the sidecar change reaches nobody, and the holder still gives
        // the last layout, the empty one.
        assertEquals(none, h.infoFor(act));
        // Kind 3 of ReleaseCallback must accept a configuration for the activity on a fresh holder
        // without failing.
        new ReleaseCallback(3, new ActivityHolder(sc), act).accept(new Configuration());
        // a removal waits while an add holds the instance lock
        WindowLayoutComponent.instanceLock.lock();
        Thread remover = new Thread(() -> w.removeListenersFor(cb));
        remover.start();
        // The 300 ms join only bounds the wait: a remover still alive after it shows the removal
        // is blocked on the lock.
        remover.join(300);
        boolean waited = remover.isAlive();
        WindowLayoutComponent.instanceLock.unlock();
        // Unlocking lets the removal finish, so the thread does not outlive the test.
        remover.join();
        assertTrue(waited);
    }

    @Test
    public void sidecarHelpers() {
        SidecarWindowLayoutInfo li = new SidecarWindowLayoutInfo();
        // A layout whose features were never set reads as the EmptyList singleton.
        assertSame(EmptyList.INSTANCE, SidecarCompatUtils.getDisplayFeatures(li));
        li.displayFeatures = List.of("f");
        assertEquals(List.of("f"), SidecarCompatUtils.getDisplayFeatures(li));
        SidecarDeviceState st = new SidecarDeviceState();
        SidecarCompatUtils.setPosture(st, 4);
        assertEquals(4, SidecarCompatUtils.getNormalizedPosture(st));
        SidecarCompatUtils.setPosture(st, 5);
        assertEquals(5, SidecarCompatUtils.getPosture(st));
        // Posture 4 survives normalising, but 5 and -1 normalise to 0, while getPosture still
        // returns the raw 5.
        assertEquals(0, SidecarCompatUtils.getNormalizedPosture(st));
        st.posture = -1;
        assertEquals(0, SidecarCompatUtils.getNormalizedPosture(st));
        for (String v : new String[]{"", null}) {
            SidecarProvider.apiVersion = v;
            // An empty and a null provider version both give no version.
            assertNull(SidecarProviderUtils.getSidecarApiVersion());
        }
        SidecarProvider.apiVersion = "1.2.3-x";
        // A suffix after the patch number is kept in the version's string form.
        assertEquals("1.2.3-x", SidecarProviderUtils.getSidecarApiVersion().toString());
        Application app = RuntimeEnvironment.getApplication();
        // The device records the application, not the wrapper it was asked about, so the helper
        // passes the application context on.
        assertSame(app, SidecarProviderUtils.getSidecarImpl(new ContextWrapper(app)).context);
    }
}
