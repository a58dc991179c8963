// Stand-in for the server's result of one write: its version a and the transform results b.
package n8;

import java.util.List;
import m8.SnapshotVersion;

public class j_2 {
    public final SnapshotVersion a;
    public final List b;

    public j_2(SnapshotVersion a, List b) {
        this.a = a;
        this.b = b;
    }
}
