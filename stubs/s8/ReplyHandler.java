// Stand-in for the Flutter pigeon runtime: receives the reply to a host call.
package s8;

public interface ReplyHandler {
    void handleReply(Object reply);
}
