// Stand-in for the document database SDK: base of the sentinel field values.
package com.google.firebase.firestore;

public abstract class FieldValue {
    // Name of the sentinel's factory method, for error messages.
    public abstract String getMethodName();
}
