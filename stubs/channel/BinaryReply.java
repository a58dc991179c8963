// Stand-in for the Flutter engine: receives the binary reply to a message (null: no handler).
package channel;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
