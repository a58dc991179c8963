// Stand-in for a document key: the document's path; keys sort by path, segment by segment.
package m8;

public class QueryTargetFactory implements Comparable<QueryTargetFactory> {
    public final Path path;

    /**
     * Unlike Firestore's document key, this accepts a path with an odd number of segments.
     */
    public QueryTargetFactory(Path path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryTargetFactory && path.equals(((QueryTargetFactory) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public int compareTo(QueryTargetFactory other) {
        int n = Math.min(path.segments.size(), other.path.segments.size());
        for (int i = 0; i < n; i++) {
            int c = path.segments.get(i).compareTo(other.path.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(path.segments.size(), other.path.segments.size());
    }
}
