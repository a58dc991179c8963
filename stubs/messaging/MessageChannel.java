// Stand-in for the Flutter engine: a message channel on a messenger.
package messaging;

import channel.BinaryCodec;
import channel.MessageHandler;
import channel.Messenger;
import com.google.firebase.firestore.MessengerTaskQueue;

public class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final BinaryCodec codec;
    public final MessengerTaskQueue taskQueue;

    public MessageChannel(Messenger messenger, String name, BinaryCodec codec, MessengerTaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    // A null handler unregisters the channel.
    public void setMessageHandler(MessageHandler handler) {
        messenger.sendMessageWithCallback(name, handler, taskQueue);
    }
}
