// Stand-in for the Flutter pigeon runtime: holds the callback of a pending host call.
package channel;

public class ChannelWrapper {
    public final Object inner;

    public ChannelWrapper(Object inner) {
        this.inner = inner;
    }
}
