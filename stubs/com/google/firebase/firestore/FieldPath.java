// Stand-in for the document database SDK: a field path given by the user as a dotted string.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public final class FieldPath {
    public final model.FieldPath internalPath;

    private FieldPath(model.FieldPath path) {
        internalPath = path;
    }

    public static FieldPath fromDotSeparatedPath(String dottedPath) {
        List segments = Arrays.asList(dottedPath.split("\\.", -1));
        if (segments.contains("")) {
            throw new IllegalArgumentException("Invalid field path (" + dottedPath
                    + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return new FieldPath(new model.FieldPath(segments));
    }
}
