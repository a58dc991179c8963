// Stand-in for the document database SDK: iterator over the keys of a DocumentKeySet.
package collection;

import java.util.Iterator;

public final class DocumentKeyIterator implements Iterator {
    public final Object delegate;

    public DocumentKeyIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) delegate).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) delegate).next();
    }
}
