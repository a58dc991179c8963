/*
 * Covers further PluginDelegate roles chosen by constructor: marker options with their setters and
 * checks, a sign-in preference store singleton, a settings flag, and set-once future results. It
 * also covers profile-install diagnostics that set a broadcast result code and log lines, tenant
 * handling on id-token tasks, JSON encoding with per-type encoders, and cache resizing.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import apps.AppContext;
import auth.AuthResult;
import cache.CacheHolder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import concurrent.*;
import futures.Completer;
import io.flutter.plugins.firebase.auth.AuthPigeonFirebaseApp;
import java.io.IOException;
import java.net.URI;
import java.util.*;
import json.*;
import maps.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import settings.Settings;
import user.AuthWrapper;

@RunWith(RobolectricTestRunner.class)
public class PluginDelegateRolesTest {

    /**
     * Puts the fields in a fixed order so the whole state can be compared as one string.
     */
    static String s(MarkerOptions o) {
        return o.visible + " " + o.clickable + " " + o.transparency + " " + o.anchorU + " " + o.anchorV
                + " " + o.bearing + " " + o.zIndex + " " + o.width + " " + o.height + " " + o.image;
    }

    @Test
    public void overlayOptions() {
        PluginDelegate d = new PluginDelegate(4);
        MarkerOptions o = (MarkerOptions) d.target;
        // Defaults: visible, not clickable, opaque, anchored at the centre (0.5, 0.5), with no
        // size or image.
        assertEquals("true false 0.0 0.5 0.5 0.0 0.0 0.0 0.0 null", s(o));
        ImageDescriptor img = new ImageDescriptor();
        // A rotation of -90 is stored as bearing 270.
        d.setRotation(-90);
        d.setZIndex(3);
        assertEquals("true false 0.0 0.5 0.5 270.0 3.0 0.0 0.0 null", s(o));
        d.setAnchor(0, 1);
        d.setVisible(false);
        d.setClickable(true);
        d.setTransparency(1);
        d.setMarkerAdapter(img);
        LatLng p = new LatLng(1, 2);
        // A width with a null height stores height -1; a given height, 5, is stored as is.
        d.setPosition(p, 10f, null);
        assertEquals("false true 1.0 0.0 1.0 270.0 3.0 10.0 -1.0 " + img, s(o));
        d.setPosition(p, 4f, 5f);
        assertEquals(5f, o.height, 0);
        assertSame(p, o.position);
        // Transparency above 1 and a negative height throw IllegalArgumentException. Setting
        // bounds after a position, or a position after bounds, throws IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> d.setTransparency(1.5f));
        assertThrows(IllegalArgumentException.class, () -> d.setPosition(p, 1f, -1f));
        assertThrows(IllegalStateException.class, () -> d.setBounds(new LatLngBounds(p, p)));
        PluginDelegate b = new PluginDelegate(4);
        b.setBounds(new LatLngBounds(p, p));
        assertThrows(IllegalStateException.class, () -> b.setPosition(p, 1f, null));
    }

    @Test
    public void signInStoreAndFlag() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("signin.store", 0);
        // The stored options for the account are invalid JSON, yet getInstance still succeeds and
        // returns the same object on every call.
        prefs.edit().putString("defaultGoogleSignInAccount", "u1")
                .putString("googleSignInOptions:u1", "{bad").commit();
        PluginDelegate d = PluginDelegate.getInstance(app);
        assertSame(d, PluginDelegate.getInstance(app));
        assertEquals(0, d.kind);
        d.clearPreferences();
        // clearPreferences empties the whole preferences file.
        assertTrue(prefs.getAll().isEmpty());
        Map m = new HashMap();
        // setEnabled stores the Boolean under the settings key.
        new PluginDelegate(new Settings(m, "k"), 0).setEnabled(true);
        assertEquals(true, m.get("k"));
    }

    @Test
    public void futureResultsSetOnce() {
        FutureChainResult f = new FutureChainResult();
        PluginDelegate a = new PluginDelegate(f, 24);
        ListFutureResult l = new ListFutureResult();
        PluginDelegate b = new PluginDelegate(l, 0);
        Completer c = new Completer();
        // Each result takes one completer and reports itself in the shown string form; a second
        // set throws IllegalStateException.
        assertEquals("FutureChain[" + f + "]", a.setFutureResult(c));
        assertEquals("ListFuture[" + b + "]", b.setFutureResult(c));
        assertSame(c, f.completer);
        assertSame(c, l.completer);
        assertThrows(IllegalStateException.class, () -> a.setFutureResult(c));
        assertThrows(IllegalStateException.class, () -> b.setFutureResult(c));
    }

    @Test
    public void profileDiagnosticsSetTheResultCode() {
        Application app = RuntimeEnvironment.getApplication();
        Exception e = new IOException();
        // The diagnostic calls run inside an ordered broadcast so they can set its result code.
        // The final receiver sees 7, the code passed to the last onResultReceived.
        app.registerReceiver(new androidx.profileinstaller.ProfileInstallReceiver() {
            public void onReceive(Context c, Intent i) {
                PluginDelegate d = new PluginDelegate(this, 0);
                d.onProfileCompressed();
                d.onResultReceived(1, null);
                d.onResultReceived(7, e);
                d.onInstallReferrerRetryFailed();
            }
        }, new IntentFilter("pi"), Context.RECEIVER_NOT_EXPORTED);
        int[] code = {0};
        app.sendOrderedBroadcast(new Intent("pi"), null, new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                code[0] = getResultCode();
            }
        }, null, 0, null, null);
        // Idles the main looper so the broadcast is delivered before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, code[0]);
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) {
            // Each log item becomes priority, tag, message and whether its throwable is e. The
            // priorities 3, 5 and 6 are Android's debug, warn and error levels.
            if (i.tag.contains("Install")) logs.add(i.type + i.tag + ":" + i.msg + (i.throwable == e));
        }
        assertEquals(Arrays.asList("3ProfileInstaller:DIAGNOSTIC_PROFILE_IS_COMPRESSEDfalse",
                "3ProfileInstaller:RESULT_INSTALL_SUCCESSfalse", "6ProfileInstaller:RESULT_IO_EXCEPTIONtrue",
                "5InstallReferrer:Retry failed, service disconnected again.false"), logs);
    }

    @Test
    public void authTenantAndIdTokenRequest() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance(AppContext.getInstance("g5"));
        AuthWrapper user = new AuthWrapper("g5");
        // Installs user as the auth's current user. A null tenant leaves the tenant field unset.
        auth.f = user;
        assertSame(user, PluginDelegate.getAuthInstance(new AuthPigeonFirebaseApp("g5", null)));
        assertNull(auth.i);
        PluginDelegate d = new PluginDelegate(user, 0);
        Task t = Tasks.forResult(new AuthResult("tok"));
        // then yields a task whose result keeps the token and takes the current tenant: null at
        // first, then t1.
        AuthResult r = (AuthResult) ((Task) d.then(t)).getResult();
        assertEquals("tok null", r.token + " " + r.tenantId);
        PluginDelegate.getAuthInstance(new AuthPigeonFirebaseApp("g5", "t1"));
        r = (AuthResult) ((Task) d.then(t)).getResult();
        assertEquals("tok t1", r.token + " " + r.tenantId);
        // A later null tenant does not clear t1.
        PluginDelegate.getAuthInstance(new AuthPigeonFirebaseApp("g5", null));
        assertEquals("t1", auth.i);
    }

    @Test
    public void encodeToJson() {
        Map<Object, Object> m = new LinkedHashMap<>();
        m.put("a", Arrays.asList(1, "q\"", true, null, 2.5));
        m.put("n", null);
        m.put("u", URI.create("x:y"));
        m.put("l", Locale.FRENCH);
        // Locale goes through a custom map encoder and URI through toString. Null map values are
        // dropped while ignoreNullValues is true, but a null inside a list is kept.
        JsonConfig cfg = new JsonConfig(
                Collections.singletonMap(Locale.class,
                        (JsonEncoder.Encoder) v -> Collections.singletonMap("lang", ((Locale) v).getLanguage())),
                Collections.singletonMap(URI.class, (JsonEncoder.Encoder) Object::toString), null, true);
        PluginDelegate d = new PluginDelegate(cfg, 0);
        assertEquals("{\"a\":[1,\"q\\\"\",true,null,2.5],\"u\":\"x:y\",\"l\":{\"lang\":\"fr\"}}",
                d.encodeToJson(m));
        // An object with no encoder stops the output early, leaving "[1,".
        assertEquals("[1,", d.encodeToJson(Arrays.asList(1, new Object())));
        cfg.ignoreNullValues = false;
        assertEquals("{\"n\":null}", d.encodeToJson(Collections.singletonMap("n", null)));
    }

    @Test
    public void setCacheSizeEvicts() {
        // The cache holds a, b and c with capacity 3; resizing it to 1 keeps only c, the last one
        // put.
        CacheHolder h = new CacheHolder(3);
        h.cache.put("a", 1);
        h.cache.put("b", 2);
        h.cache.put("c", 3);
        new PluginDelegate(h, 0).setCacheSize(1);
        assertEquals(Collections.singletonMap("c", 3), h.cache.snapshot());
    }
}
