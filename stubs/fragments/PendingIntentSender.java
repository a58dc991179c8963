// Stand-in for the fragment library's record of one launched intent sender.
package fragments;

public class PendingIntentSender {
    public final String who;
    public final int requestCode;

    public PendingIntentSender(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
