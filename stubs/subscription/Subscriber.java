// Stand-in for a listener registration that can be cancelled.
package subscription;

public class Subscriber {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
