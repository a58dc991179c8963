/*
 * Tests CallbackDispatcher behaviours chosen by an integer kind, plus a cipher factory and a
 * key-wrap step. Each case builds a dispatcher with its inputs and calls the one method that kind
 * answers: create, then, addObserver or compute. The first test fills a ComponentAccess with the
 * application Context and shapes the package manager so that values derived from the context can
 * be checked.
 */
package app.firestore.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import app.bridge.Task2;
import app.bridge2.PluginDelegate;
import apps.AppContext;
import cipher.CipherInput;
import com.google.android.gms.common.api.internal.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import components.ContextHolder;
import crypto.EngineFactory;
import holders.*;
import j7.ComponentRegistration;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.crypto.Cipher;
import observe.*;
import orchestration.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;
import platform.ContextInfo;
import registry.*;
import version.SdkInfo;

@RunWith(RobolectricTestRunner.class)
public class ComponentRolesTest {

    @Test
    public void components() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentAccess c = new ComponentAccess();
        c.components.put(Context.class, app);
        // These settings feed the four ContextInfo modes: a watch system feature and an installer
        // name containing a space.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.store x");
        List<String> got = new ArrayList<>();
        for (int k = 0; k < 4; k++) {
            // Modes 0 to 3 yield the pairs "lib=34", "lib=21", "lib=watch" and "lib=com.store_x".
            // The installer's space is turned into an underscore.
            SdkInfo i = (SdkInfo) new CallbackDispatcher(13, "lib", new ContextInfo(k)).create(c);
            got.add(i.name + "=" + i.value);
        }
        assertEquals(Arrays.asList("lib=34", "lib=21", "lib=watch", "lib=com.store_x"), got);
        // The registration's factory receives c and returns the open trace section while it runs.
        // That section is named "comp", and no section is left open afterwards.
        Object made = new CallbackDispatcher(14, "comp",
                new ComponentRegistration(x -> x == c ? ShadowTrace.getCurrentSections().peek() : null)).create(c);
        assertEquals("comp", made);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        AppContext a = AppContext.getInstance("g6");
        // Kind 0 over a context holder yields the registry belonging to that app.
        assertSame(AppRegistry.forApp(a), new PluginDelegate(new ContextHolder(a), 0).get());

        c.options = new Options();
        CancellationToken token = new CancellationToken();
        // Kind 20 calls the orchestrator from the finished task with the token and c's options,
        // and wraps the outcome in a Task.
        Task t = (Task) new CallbackDispatcher(20, c, token)
                .then(Tasks.forResult((Orchestrator) (tk, o) -> Arrays.asList(tk, o)));
        assertEquals(Arrays.asList(token, c.options), t.getResult());

        List<String> seen = new ArrayList<>();
        Observer ob = new Observer() { };
        // addObserver passes the same observer to both observables, bytes first, then messages.
        new CallbackDispatcher(0, (Observable) o -> seen.add("bytes" + (o == ob)),
                (Observable) o -> seen.add("msgs" + (o == ob))).addObserver(ob);
        assertEquals(Arrays.asList("bytestrue", "msgstrue"), seen);
    }

    @Test
    public void cryptoEngineAndKeyWrap() throws Exception {
        Task2 t = new Task2(new EngineFactory(), 0);
        // encrypt returns a Cipher for the given transformation, and an unknown name throws
        // NoSuchAlgorithmException.
        assertEquals("AES/GCM/NoPadding", ((Cipher) t.encrypt("AES/GCM/NoPadding")).getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> t.encrypt("Nope"));
        byte[] m = {1};
        byte[] v = {2};
        // compute passes the message bytes from the input and the key bytes from KeyData to the
        // wrapper, in that order.
        Object r = new CallbackDispatcher(0, (KeyWrapper) (x, y) -> new Object[] {x, y}, new KeyData(v))
                .compute(new CipherInput(m));
        assertArrayEquals(new Object[] {m, v}, (Object[]) r);
    }
}
