// Stand-in for a mutable cached document: key a, contents b (null = no contents), version c.
package m8;

import java.util.Map;

public class n_2 {
    public final QueryTargetFactory a;
    public Map b;
    public q_2 c;

    public n_2(QueryTargetFactory a, Map b, q_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    // A valid document has a known state (found or deleted), so it carries a version.
    public boolean f() {
        return c.a.value > 0;
    }
}
