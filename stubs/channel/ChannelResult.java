// Stand-in for the Flutter engine: the reply to one method call.
package channel;

public interface ChannelResult {
    void success(Object result);

    void error(Object details, String code, String message);

    void notImplemented();

    default void complete() {
        success(null);
    }
}
