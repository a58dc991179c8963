// Stand-in for a queue of pending tasks; while running is set, draining pauses.
package queue;

import java.util.ArrayList;

public class TaskQueue {
    public final ArrayList pending = new ArrayList();
    public Object running;
}
