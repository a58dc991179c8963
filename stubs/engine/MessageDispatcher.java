// Stand-in for the Flutter engine's dispatcher: delivers binary messages in-process to the handler
// registered for a channel name and routes the handler's reply back to the sender.
package engine;

import channel.BinaryReply;
import channel.MessageHandler;
import channel.TaskQueueOptions;
import com.google.firebase.firestore.MessengerTaskQueue;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class MessageDispatcher {
    public final Map<String, MessageHandler> handlers = new LinkedHashMap<>();

    public void sendMessageWithCallback(String channel, MessageHandler handler, MessengerTaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public MessengerTaskQueue createChannel(TaskQueueOptions options) {
        return new MessengerTaskQueue(0);
    }

    // Without a handler the sender gets a null reply; a null reply callback drops the reply.
    public void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply reply) {
        MessageHandler handler = handlers.get(channel);
        BinaryReply sink = reply != null ? reply : ignored -> { };
        if (handler == null) {
            sink.reply(null);
        } else {
            handler.onMessage(message, sink);
        }
    }
}
