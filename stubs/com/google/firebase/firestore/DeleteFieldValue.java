// Stand-in for the document database SDK: the delete-field sentinel.
package com.google.firebase.firestore;

public final class DeleteFieldValue extends FieldValue {
    @Override
    public String getMethodName() {
        return "FieldValue.delete";
    }
}
