// Stand-in for the document database SDK: the server-timestamp sentinel (no operand).
package com.google.firebase.firestore;

public final class ServerTimestampFieldValue extends FieldValue {
    @Override
    public String getMethodName() {
        return "FieldValue.serverTimestamp";
    }
}
