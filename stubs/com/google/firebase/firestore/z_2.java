// Stand-in for the document database SDK: the server-timestamp sentinel (no operand).
package com.google.firebase.firestore;

public final class z_2 extends a0_2 {
    @Override
    public String a() {
        return "FieldValue.serverTimestamp";
    }
}
