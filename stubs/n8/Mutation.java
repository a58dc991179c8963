// Stand-in for one write: sets the document at key to value (null = delete); transforms name the fields the server fills in.
package n8;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import m8.QueryTargetFactory;
import m8.MutableDocument;

public class Mutation {
    public final QueryTargetFactory key;
    public final Map value;
    public final List transforms;

    public Mutation(QueryTargetFactory key, Map value, List transforms) {
        this.key = key;
        this.value = value;
        this.transforms = transforms;
    }

    // Applies the write to doc; with the server's result the transform fields and version come from it,
    // with none (a local view) the version stays.
    public void applyTo(MutableDocument doc, MutationResult result) {
        Map contents = value == null ? null : new HashMap(value);
        if (result != null) {
            if (contents != null) {
                for (int i = 0; i < result.transformResults.size(); i++) {
                    contents.put(transforms.get(i), result.transformResults.get(i));
                }
            }
            doc.version = result.version;
        }
        doc.data = contents;
    }
}
