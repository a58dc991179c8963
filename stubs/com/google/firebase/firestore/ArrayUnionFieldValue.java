// Stand-in for the document database SDK: the array-union sentinel and its elements.
package com.google.firebase.firestore;

import java.util.List;

public final class ArrayUnionFieldValue extends FieldValue {
    public final List elements;

    public ArrayUnionFieldValue(List elements) {
        this.elements = elements;
    }

    @Override
    public String getMethodName() {
        return "FieldValue.arrayUnion";
    }
}
