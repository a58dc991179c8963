// Stand-in for the Flutter engine: handler of the method calls of a method channel.
package channel;

public interface StreamHandler {
    void onMethodCall(MethodCall call, ChannelResult result);
}
