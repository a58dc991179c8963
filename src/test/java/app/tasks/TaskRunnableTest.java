/*
 * Runs TaskRunnable with payloads from the app's other packages and checks what each type code
 * does. Timers, executors, channel replies and callbacks act on their payload. Results, statuses
 * and subjects are read back from Robolectric's shadow log under the tag Logger.
 */
package app.tasks;

import static org.junit.Assert.*;

import actions.DeferredAction;
import android.util.Log;
import app.bridge.MethodResultSender;
import callback.Callback;
import channel.ReadinessGate;
import executor.TaskExecutor;
import io.grpc.okhttp.internal.ParseAccumulator;
import java.util.*;
import messaging.ContentCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import status.Result;
import status.Status;
import subject.Subject;
import timer.IdleTimer;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void typesActOnTheirPayload() {
        int[] n = new int[1];
        IdleTimer timer = new IdleTimer(() -> n[0]++);
        // Code 1 stops the idle timer.
        new TaskRunnable(timer, 1).run();
        assertTrue(timer.stopped);
        ParseAccumulator g = new ParseAccumulator(null, null, null, 0);
        g.d = (TaskExecutor) () -> n[0] += 10;
        g.b = (Runnable) () -> n[0] += 100;
        g.c = 1;
        new TaskRunnable(g, 4).run();
        new TaskRunnable(g, 4).run();
        // 121 is 1 from the timer's action plus 120 from the two runs of code 4, and those runs
        // also leave c null.
        assertEquals(121, n[0]);
        assertNull(g.c);

        List<Object> out = new ArrayList<>();
        new TaskRunnable(new MethodResultSender(ContentCodec.INSTANCE,
                r -> out.add(ContentCodec.INSTANCE.decodeMessage(r))), 5).run();
        new TaskRunnable((ReadinessGate) v -> out.add("ready " + v), 13).run();
        new TaskRunnable((Callback) v -> out.add("result " + v), null).run();
        // Code 5 replies with a success envelope holding null. The gate and the callback are each
        // called with null, the callback even with a null code.
        assertEquals(Arrays.asList(Arrays.asList((Object) null), "ready null", "result null"), out);

        Subject s = new Subject();
        new TaskRunnable(new Result("r"), 6).run();
        new TaskRunnable(new Status("s"), 7).run();
        new TaskRunnable(s, 15).run();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Logger")) {
            logs.add(item.type + item.msg);
        }
        // Codes 6 and 7 log their text as errors. Code 15 logs a warning whose text matches a
        // kind-14 DeferredAction on the subject.
        assertEquals(Arrays.asList(Log.ERROR + "r", Log.ERROR + "s",
                Log.WARN + new DeferredAction(s, null, 14).toString()), logs);
    }
}
