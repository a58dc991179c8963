// Stand-in for the Flutter engine's sensitive-content handler: kind 7 has no handler behind it here.
package handlers;

import channel.ChannelResult;
import channel.MethodCall;
import channel.StreamHandler;

public class CallHandler implements StreamHandler {
    public final Object target;
    public final int kind;

    public CallHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, ChannelResult result) {
        result.notImplemented();
    }
}
