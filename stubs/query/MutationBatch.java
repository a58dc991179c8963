// Stand-in for the document database SDK: parsed write data with its field mask and transforms.
package query;

import java.util.List;
import model.ParsedData;
import mutation.FieldMask;

public final class MutationBatch {
    public final ParsedData data;
    public final FieldMask mask;
    public final List transforms;

    public MutationBatch(ParsedData data, FieldMask mask, List transforms) {
        this.data = data;
        this.mask = mask;
        this.transforms = transforms;
    }
}
