// Stand-in for one write: sets key a to value (null = delete); transforms name the fields the server fills in.
package n8;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import m8.QueryTargetFactory;
import m8.MutableDocument;

public class h_2 {
    public final QueryTargetFactory a;
    public final Map value;
    public final List transforms;

    public h_2(QueryTargetFactory a, Map value, List transforms) {
        this.a = a;
        this.value = value;
        this.transforms = transforms;
    }

    // Applies the write to doc; with the server's result the transform fields and version come from it,
    // with none (a local view) the version stays.
    public void b(MutableDocument doc, j_2 result) {
        Map contents = value == null ? null : new HashMap(value);
        if (result != null) {
            if (contents != null) {
                for (int i = 0; i < result.b.size(); i++) {
                    contents.put(transforms.get(i), result.b.get(i));
                }
            }
            doc.version = result.a;
        }
        doc.data = contents;
    }
}
