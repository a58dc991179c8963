// Stand-in for the document database SDK: the delete-field sentinel.
package com.google.firebase.firestore;

public final class x_2 extends a0_2 {
    @Override
    public String a() {
        return "FieldValue.delete";
    }
}
