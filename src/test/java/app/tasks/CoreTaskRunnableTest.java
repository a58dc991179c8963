/*
 * Runs TaskRunnable with one core payload per type code and checks the effect each code has on its
 * payload; failures surface as exceptions thrown from run.
 */
package app.tasks;

import static org.junit.Assert.*;

import core.ConnectivityState;
import core.TargetTracker;
import db.TargetMap;
import java.io.IOException;
import java.util.*;
import job.QueuedTask;
import online.OnlineTimer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import queue.TaskQueue;
import registry.*;
import scope.ScopedHolder;
import subscription.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class CoreTaskRunnableTest {
    static void run(Object p, int t) {
        new TaskRunnable(p, t).run();
    }

    @Test
    public void onlineTimerAndInternalError() {
        OnlineTimer t = new OnlineTimer();
        t.task = "x";
        // Code 0 clears the timer's task and marks it offline.
        run(t, 0);
        assertNull(t.task);
        assertEquals(ConnectivityState.OFFLINE, t.connectivityState);
        t.connectivityState = ConnectivityState.ONLINE;
        // A timer that is already online fails with IllegalStateException and stays ONLINE.
        assertThrows(IllegalStateException.class, () -> run(t, 0));
        assertEquals(ConnectivityState.ONLINE, t.connectivityState);
        Throwable oom = new OutOfMemoryError(), io = new IOException();
        // Code 3 throws. An Error payload becomes the cause of a thrown OutOfMemoryError, and a
        // checked exception becomes the cause of a plain RuntimeException.
        assertSame(oom, assertThrows(OutOfMemoryError.class, () -> run(oom, 3)).getCause());
        Throwable r = assertThrows(RuntimeException.class, () -> run(io, 3));
        assertEquals(RuntimeException.class, r.getClass());
        assertSame(io, r.getCause());
    }

    @Test
    public void cancelDrainAndRelease() {
        TargetMap m = new TargetMap();
        Subscriber a = new Subscriber(), b = new Subscriber();
        m.put("a", a);
        m.put("b", b);
        run(new ScopedHolder(m), 2);
        // Code 2 cancels every subscriber in the holder's map, and a null map is accepted.
        run(new ScopedHolder(null), 2);
        assertTrue(a.cancelled && b.cancelled);

        TaskQueue q = new TaskQueue();
        List<String> ran = new ArrayList<>();
        q.pending.add(new QueuedTask(() -> ran.add("1")));
        q.pending.add(new QueuedTask(() -> q.running = ran.add("2")));
        q.pending.add(new QueuedTask(() -> ran.add("3")));
        // Tasks run in order and leave the queue until one sets running, here task 2, so task 3
        // stays pending.
        run(q, 9);
        assertEquals(List.of("1", "2"), ran);
        assertEquals(1, q.pending.size());

        Registry reg = new Registry();
        for (String n : new String[]{"a", "b", "c"}) reg.entries.put(new EntryKey(n), new Entry(new EntryKey(n), () -> ran.add(n)));
        TargetTracker tr = new TargetTracker();
        tr.registry = reg;
        tr.selectedKeys = Set.of(new EntryKey("a"), new EntryKey("z"));
        // Without an owner, code 14 does nothing: all three entries stay and no action runs.
        run(tr, 14);
        assertEquals(3, reg.entries.size());
        tr.owner = "o";
        // With an owner, the selected key a runs and leaves the registry; z has no entry and is
        // skipped.
        run(tr, 14);
        assertEquals(List.of("1", "2", "a"), ran);
        tr.selectedKeys = null;
        // A null selection runs and removes every entry left, b and c, making five actions in all.
        run(tr, 14);
        assertTrue(reg.entries.isEmpty());
        assertEquals(5, ran.size());
    }
}
