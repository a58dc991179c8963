// Stand-in for the Flutter engine: the pass-through codec of byte buffers, base of the other codecs.
package channel;

import java.nio.ByteBuffer;

public class BinaryCodec {
    public static final BinaryCodec INSTANCE = new BinaryCodec();

    public ByteBuffer encodeMessage(Object message) {
        return (ByteBuffer) message;
    }

    public Object decodeMessage(ByteBuffer message) {
        return message;
    }
}
