// Stand-in for a document key: the document's path.
package m8;

public class QueryTargetFactory {
    public final Path path;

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
}
