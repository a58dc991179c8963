// Stand-in for the event transport: the watchdog that owns a scheduler.
package watchdog;

public class Holder {
    public Object scheduler;

    public Holder(Object scheduler) {
        this.scheduler = scheduler;
    }
}
