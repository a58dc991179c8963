// Stand-in for the Flutter engine's binary messenger interface.
package channel;

import com.google.firebase.firestore.MessengerTaskQueue;
import java.nio.ByteBuffer;

public interface Messenger {
    // Registers (or with null clears) the handler of a channel, on an optional task queue.
    void sendMessageWithCallback(String channel, MessageHandler handler, MessengerTaskQueue taskQueue);

    void sendMessage(String channel, MessageHandler handler);

    MessengerTaskQueue createChannel(TaskQueueOptions options);

    void sendBinaryMessage(String channel, ByteBuffer message);

    void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply reply);
}
