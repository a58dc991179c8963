// Stand-in for the document database SDK: the array-remove sentinel and its elements.
package com.google.firebase.firestore;

import java.util.List;

public final class v_2 extends a0_2 {
    public final List c;

    public v_2(List elements) {
        c = elements;
    }

    @Override
    public String a() {
        return "FieldValue.arrayRemove";
    }
}
