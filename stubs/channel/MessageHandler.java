// Stand-in for the Flutter engine: handler of the binary messages sent on one channel.
package channel;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
