// Stand-in for a resource path: its segments.
package m8;

import java.util.Collections;
import java.util.List;

public class Path {
    public static final Path EMPTY = new Path(Collections.emptyList());
    public final List<String> segments;

    public Path(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && segments.equals(((Path) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
