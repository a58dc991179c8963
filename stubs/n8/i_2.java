// Stand-in for a write batch: id a and its writes d.
package n8;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class i_2 {
    public final int a;
    public final List d;

    public i_2(int a, List d) {
        this.a = a;
        this.d = d;
    }

    // The keys the batch writes.
    public Set b() {
        Set keys = new LinkedHashSet();
        for (Object mutation : d) {
            keys.add(((h_2) mutation).a);
        }
        return keys;
    }
}
