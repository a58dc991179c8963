/*
 * Checks that drop on a CountedSequence returns one wrapper over the same source with the counts
 * added. When that sum would pass Integer.MAX_VALUE, the old sequence becomes the new source
 * instead.
 */
package app.sequences;

import static org.junit.Assert.*;

import java.util.*;
import kotlin.sequences.Sequence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountedSequenceTest {

    static List<Integer> list(Sequence<Integer> s) {
        List<Integer> l = new ArrayList<>();
        s.iterator().forEachRemaining(l::add);
        return l;
    }

    @Test
    public void dropAddsCountsOverflowNests() {
        Sequence<Integer> src = () -> Arrays.asList(1, 2, 3, 4, 5).iterator();
        // The counts add, 1 + 2 = 3, over src itself, so 1, 2 and 3 are skipped and 4 and 5
        // remain.
        CountedSequence<Integer> s = (CountedSequence<Integer>) new CountedSequence<>(src, 1).drop(2);
        assertSame(src, s.getSource());
        assertEquals(3, s.getCount());
        assertEquals(Arrays.asList(4, 5), list(s));
        CountedSequence<Integer> big = new CountedSequence<>(src, Integer.MAX_VALUE);
        // Integer.MAX_VALUE + 1 would overflow, so big becomes the source with count 1; big
        // already skips all five items.
        CountedSequence<Integer> o = (CountedSequence<Integer>) big.drop(1);
        assertSame(big, o.getSource());
        assertEquals(1, o.getCount());
        assertEquals(Collections.emptyList(), list(o));
        Sequence<Integer> six = () -> Arrays.asList(1, 2, 3, 4, 5, 6).iterator();
        Sequence<Integer> three = new CountedSequence<>(six, 0).drop(2);
        assertEquals(Arrays.asList(3, 4, 5, 6), list(three));
        assertEquals(Arrays.asList(6), list(((CountedSequence<Integer>) three).drop(3)));
        // A count of 7 over six items gives an empty sequence, not a failure.
        assertEquals(Collections.emptyList(), list(new CountedSequence<>(six, 7)));
    }
}
