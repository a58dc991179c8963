// Stand-in for the Kotlin standard library's drop iterator: skips a sequence's first count elements.
package kotlin.jvm.internal;

import java.lang.reflect.Method;
import java.util.Iterator;

public class DropIterator<T> implements Iterator<T> {
    private final Iterator<T> source;
    private int left;

    // Kotlin classes load outside the app's class loader under Robolectric, so the sequence's
    // source and count are read by name, without linking its class.
    @SuppressWarnings("unchecked")
    public DropIterator(Object sequence) {
        try {
            Method getSource = sequence.getClass().getMethod("getSource");
            Object from = getSource.invoke(sequence);
            source = (Iterator<T>) getSource.getReturnType().getMethod("iterator").invoke(from);
            left = (Integer) sequence.getClass().getMethod("getCount").invoke(sequence);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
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
