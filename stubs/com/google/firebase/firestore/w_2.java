// Stand-in for the document database SDK: the array-union sentinel and its elements.
package com.google.firebase.firestore;

import java.util.List;

public final class w_2 extends a0_2 {
    public final List c;

    public w_2(List elements) {
        c = elements;
    }

    @Override
    public String a() {
        return "FieldValue.arrayUnion";
    }
}
