// Stand-in for the document database SDK: the set of field paths a write touches.
package mutation;

import java.util.Set;

public final class FieldMask {
    public final Set mask;

    public FieldMask(Set mask) {
        this.mask = mask;
    }
}
