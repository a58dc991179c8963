// Stand-in for the document database SDK: the user-data parse context (accumulator, field path, array flag).
package camera;

import io.grpc.okhttp.internal.ParseAccumulator;
import java.util.ArrayList;
import java.util.Set;
import model.FieldPath;
import mutation.FieldTransform;
import query.ParseMode;

public class ImageReaderProxy {
    public Object accumulator;
    public Object path;
    public boolean arrayElement;

    // A null path means the value is inside an array.
    public ImageReaderProxy(ParseAccumulator accumulator, FieldPath path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    public void addToFieldMask(FieldPath fieldPath) {
        ((Set) ((ParseAccumulator) accumulator).c).add(fieldPath);
    }

    public void addToFieldTransforms(FieldPath fieldPath, Object operation) {
        ((ArrayList) ((ParseAccumulator) accumulator).d).add(new FieldTransform(fieldPath, operation));
    }

    public RuntimeException createError(String message) {
        FieldPath fieldPath = (FieldPath) path;
        String where = fieldPath == null || fieldPath.isEmpty()
                ? "" : " (found in field " + fieldPath.canonicalString() + ")";
        return new IllegalArgumentException("Invalid data. " + message + where);
    }

    public void validatePathSegment(String segment) {
        if (segment.isEmpty()) {
            throw createError("Document fields must not be empty");
        }
        // Rejects such names in every parse mode, whereas the Firestore SDK checks this only when
        // isWrite() is true.
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw createError("Document fields cannot begin and end with \"__\"");
        }
    }

    public boolean isWrite() {
        ParseMode mode = (ParseMode) ((ParseAccumulator) accumulator).b;
        return mode == ParseMode.Set || mode == ParseMode.MergeSet || mode == ParseMode.Update;
    }

    public ImageReaderProxy childContext(FieldPath fieldPath) {
        // Uses fieldPath as the whole child path instead of appending it to this path, as the SDK
        // does.
        return new ImageReaderProxy((ParseAccumulator) accumulator, fieldPath, false);
    }
}
