// Stand-in for the document database SDK: the array-remove sentinel and its elements.
package com.google.firebase.firestore;

import java.util.List;

public final class ArrayRemoveFieldValue extends FieldValue {
    public final List elements;

    public ArrayRemoveFieldValue(List elements) {
        this.elements = elements;
    }

    @Override
    public String getMethodName() {
        return "FieldValue.arrayRemove";
    }
}
