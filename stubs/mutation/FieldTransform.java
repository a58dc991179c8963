// Stand-in for the document database SDK: a transform applied at a field path.
package mutation;

import model.FieldPath;

public final class FieldTransform {
    public final FieldPath fieldPath;
    public final Object operation;

    public FieldTransform(FieldPath fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
