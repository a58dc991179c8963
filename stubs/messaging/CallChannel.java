// Stand-in for the Flutter engine: a method channel. A call arrives as the list [method, arguments]
// and each reply is an envelope list: [value] or [code, message, details]; null is notImplemented.
package messaging;

import app.bridge.MethodResultSender;
import channel.BinaryReply;
import channel.MessageHandler;
import channel.MethodCall;
import channel.Messenger;
import channel.StreamHandler;
import com.google.firebase.firestore.MessengerTaskQueue;
import java.nio.ByteBuffer;
import java.util.List;

public class CallChannel implements MessageHandler {
    public final Messenger messenger;
    public final String name;
    public final ContentCodec codec;
    public final MessengerTaskQueue taskQueue;
    public StreamHandler handler;

    public CallChannel(Messenger messenger, String name, ContentCodec codec, MessengerTaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setHandler(StreamHandler handler) {
        this.handler = handler;
        messenger.sendMessageWithCallback(name, handler == null ? null : this, taskQueue);
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryReply reply) {
        List call = (List) codec.decodeMessage(message);
        handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new MethodResultSender(codec, reply));
    }
}
