// Stand-in for the document database SDK: a field path, a list of segments.
package model;

import java.util.ArrayList;
import java.util.List;

public final class FieldPath {
    public final List segments;

    public FieldPath(List segments) {
        this.segments = segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public FieldPath append(String segment) {
        ArrayList longer = new ArrayList(segments);
        longer.add(segment);
        return new FieldPath(longer);
    }

    public boolean isPrefixOf(FieldPath other) {
        return segments.size() <= other.segments.size()
                && other.segments.subList(0, segments.size()).equals(segments);
    }

    /**
     * Joins the segments as they are, whereas the SDK's FieldPath wraps any segment that is not a
     * plain identifier in backticks.
     */
    public String canonicalString() {
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && segments.equals(((FieldPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
