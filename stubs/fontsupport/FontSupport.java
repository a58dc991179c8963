// Stand-in for the emoji library's metadata reader: reads a font file's table directory.
package fontsupport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FontSupport {
    private FontSupport() {
    }

    // Maps each table tag to a read-only slice of its bytes; a buffer that is no font throws.
    public static Object parseMetadata(MappedByteBuffer buffer) {
        ByteBuffer font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        int version = font.getInt(0);
        if (version != 0x00010000 && version != 0x4F54544F && version != 0x74727565) {
            throw new IllegalArgumentException("Not a font file");
        }
        int tables = font.getShort(4) & 0xFFFF;
        Map<String, ByteBuffer> metadata = new LinkedHashMap<>();
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            byte[] tag = new byte[4];
            font.position(record);
            font.get(tag);
            long offset = font.getInt(record + 8) & 0xFFFFFFFFL;
            long length = font.getInt(record + 12) & 0xFFFFFFFFL;
            if (offset + length > font.limit()) {
                throw new IllegalArgumentException("Font table out of bounds");
            }
            font.position((int) offset);
            ByteBuffer table = font.slice();
            table.limit((int) length);
            metadata.put(new String(tag, StandardCharsets.US_ASCII), table.asReadOnlyBuffer());
        }
        return metadata;
    }
}
