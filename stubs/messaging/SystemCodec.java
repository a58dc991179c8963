// Stand-in for the Flutter engine: the codec of the system channel.
package messaging;

public class SystemCodec extends ContentCodec {
    public static final SystemCodec INSTANCE = new SystemCodec();
}
