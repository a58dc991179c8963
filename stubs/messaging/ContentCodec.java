// Stand-in for the Flutter engine's standard codec: a tagged binary form of null, Boolean, Integer,
// Long, Double, String, byte[], float[], List and Map; a Throwable is written as its text.
package messaging;

import channel.BinaryCodec;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes big-endian values with a four-byte size and its own tag numbers; Flutter's
 * StandardMessageCodec uses native byte order, a one-, three- or five-byte size, alignment padding
 * and other tags, so these bytes differ from the engine's.
 */
public class ContentCodec extends BinaryCodec {
    public static final ContentCodec INSTANCE = new ContentCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size());
        buffer.put(bytes.toByteArray());
        buffer.flip();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // Bytes left over after the value are not checked here, whereas Flutter's codec throws
        // IllegalArgumentException when any remain.
        return message == null ? null : read(message);
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.writeByte(3);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(5);
            out.writeDouble((Double) value);
        } else if (value instanceof String || value instanceof Throwable) {
            byte[] text = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(6);
            out.writeInt(text.length);
            out.write(text);
        } else if (value instanceof byte[]) {
            out.writeByte(7);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof float[]) {
            out.writeByte(8);
            out.writeInt(((float[]) value).length);
            for (float f : (float[]) value) {
                out.writeFloat(f);
            }
        } else if (value instanceof List) {
            out.writeByte(9);
            out.writeInt(((List) value).size());
            for (Object item : (List) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(10);
            out.writeInt(((Map) value).size());
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
        }
    }

    private static Object read(ByteBuffer in) {
        byte tag = in.get();
        switch (tag) {
            case 0:
                return null;
            case 1:
            case 2:
                return tag == 1;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 5:
                return in.getDouble();
            case 6:
            case 7: {
                byte[] bytes = new byte[in.getInt()];
                in.get(bytes);
                return tag == 6 ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            }
            case 8: {
                float[] floats = new float[in.getInt()];
                for (int i = 0; i < floats.length; i++) {
                    floats[i] = in.getFloat();
                }
                return floats;
            }
            case 9: {
                int size = in.getInt();
                List list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 10: {
                int size = in.getInt();
                Map map = new LinkedHashMap();
                for (int i = 0; i < size; i++) {
                    map.put(read(in), read(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted, tag " + tag);
        }
    }
}
