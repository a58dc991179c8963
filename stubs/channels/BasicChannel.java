// Stand-in for the Flutter engine: a basic message channel held by its owner.
package channels;

import channel.Messenger;
import com.google.firebase.firestore.MessengerTaskQueue;
import messaging.SystemCodec;

public class BasicChannel {
    public final Messenger messenger;
    public final String name;
    public final SystemCodec codec;
    public final MessengerTaskQueue taskQueue;

    public BasicChannel(Messenger messenger, String name, SystemCodec codec, MessengerTaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }
}
