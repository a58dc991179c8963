// Stand-in for the Kotlin standard library's drop iterator: skips a sequence's first count elements.
package kotlin.jvm.internal;

import app.sequences.CountedSequence;
import java.util.Iterator;

public class b_2<T> implements Iterator<T> {
    private final Iterator<T> source;
    private int left;

    public b_2(CountedSequence<T> sequence) {
        source = sequence.getSource().iterator();
        left = sequence.getCount();
    }

    // Skips lazily, on the first use.
    private void skip() {
        while (left > 0 && source.hasNext()) {
            source.next();
            left--;
        }
        left = 0;
    }

    @Override
    public boolean hasNext() {
        skip();
        return source.hasNext();
    }

    @Override
    public T next() {
        skip();
        return source.next();
    }
}
