// Stand-in for the camera library: how threads of one kind are named ("name-1", "name-2", ...) and grouped.
package x;

import java.util.concurrent.atomic.AtomicInteger;

public class ThreadNameSpec {
    public final ThreadGroup group;
    public final String name;
    private final AtomicInteger count = new AtomicInteger();

    public ThreadNameSpec(ThreadGroup group, String name) {
        this.group = group;
        this.name = name;
    }

    public String nextName() {
        return name + "-" + count.incrementAndGet();
    }
}
