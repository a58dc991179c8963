// Stand-in for the document database SDK: an immutable sorted set of document keys.
package collection;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

public final class DocumentKeySet implements Iterable {
    // Keys are kept in their natural order, so they must be Comparable.
    public final SortedSet entries;

    public DocumentKeySet() {
        this(new TreeSet());
    }

    private DocumentKeySet(SortedSet entries) {
        this.entries = Collections.unmodifiableSortedSet(entries);
    }

    public DocumentKeySet insert(Object key) {
        TreeSet larger = new TreeSet(entries);
        larger.add(key);
        return new DocumentKeySet(larger);
    }

    @Override
    public DocumentKeyIterator iterator() {
        return new DocumentKeyIterator(entries.iterator());
    }
}
