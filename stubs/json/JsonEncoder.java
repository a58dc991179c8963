// Stand-in for a JSON data encoder: writes maps, lists and scalars, other objects through encoders.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonEncoder {
    // Turns an object into something writable: an object encoder returns a Map of its fields,
    // a value encoder a plain value (string, number, boolean).
    public interface Encoder {
        Object encode(Object value);
    }

    public Writer writer;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final Encoder fallback;
    private final boolean ignoreNullValues;

    public JsonEncoder(Writer writer, Map objectEncoders, Map valueEncoders, Encoder fallback,
            boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoder add(Object value) throws IOException {
        if (value == null) {
            writer.write("null");
        } else if (value instanceof String) {
            writeString((String) value);
        } else if (value instanceof Number || value instanceof Boolean) {
            writer.write(value.toString());
        } else if (value instanceof Map) {
            writer.write('{');
            boolean first = true;
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (e.getValue() == null && ignoreNullValues) {
                    continue;
                }
                if (!first) {
                    writer.write(',');
                }
                first = false;
                // Any key is stringified here; the encoders library throws on a map key that is
                // not a String.
                writeString(String.valueOf(e.getKey()));
                writer.write(':');
                add(e.getValue());
            }
            writer.write('}');
        } else if (value instanceof Collection) {
            writer.write('[');
            boolean first = true;
            for (Object item : (Collection) value) {
                if (!first) {
                    writer.write(',');
                }
                first = false;
                add(item);
            }
            writer.write(']');
        } else {
            // Value encoders win here; the library tries object encoders first, then value
            // encoders, and writes an enum by name before the fallback.
            Encoder encoder = (Encoder) valueEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = (Encoder) objectEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = fallback;
            }
            if (encoder == null) {
                throw new IOException("No encoder for " + value.getClass().getName());
            }
            add(encoder.encode(value));
        }
        return this;
    }

    // Ends the document: everything added is complete, so this pushes it to the writer.
    public void finish() throws IOException {
        writer.flush();
    }

    private void writeString(String s) throws IOException {
        writer.write('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                writer.write('\\');
                writer.write(c);
            } else if (c < 0x20) {
                writer.write(String.format("\\u%04x", (int) c));
            } else {
                writer.write(c);
            }
        }
        writer.write('"');
    }
}
