// Stand-in for the Flutter engine's binary messenger interface.
package channel;

import com.google.firebase.firestore.y0_2;
import java.nio.ByteBuffer;

public interface Messenger {
    // Registers (or with null clears) the handler of a channel, on an optional task queue.
    void sendMessageWithCallback(String channel, MessageHandler handler, y0_2 taskQueue);

    void sendMessage(String channel, MessageHandler handler);

    y0_2 createChannel(TaskQueueOptions options);

    void sendBinaryMessage(String channel, ByteBuffer message);

    void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply reply);
}
