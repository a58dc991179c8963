// Stand-in for the document database SDK: a field path given by the user as a dotted string.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;
import model.FieldPath;

public final class u_2 {
    public final FieldPath a;

    private u_2(FieldPath path) {
        a = path;
    }

    public static u_2 a(String dottedPath) {
        List segments = Arrays.asList(dottedPath.split("\\.", -1));
        if (segments.contains("")) {
            throw new IllegalArgumentException("Invalid field path (" + dottedPath
                    + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return new u_2(new FieldPath(segments));
    }
}
