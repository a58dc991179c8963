// Stand-in for the path encoder: segments joined by \u0001, so encoded paths sort segment by segment.
package encoding;

import java.util.Arrays;

import m8.Path;

public class Encoder {
    private static final String SEPARATOR = "\u0001";

    public static String encode(Path path) {
        return String.join(SEPARATOR, path.segments);
    }

    public static Path decode(String encoded) {
        return encoded.isEmpty() ? Path.EMPTY : new Path(Arrays.asList(encoded.split(SEPARATOR, -1)));
    }
}
