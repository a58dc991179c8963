// Stand-in for the document database SDK: the sentinel of a transform that takes an operand.
package com.google.firebase.firestore;

public final class y_2 extends a0_2 {
    public final Object c;

    public y_2(Object operand) {
        c = operand;
    }

    @Override
    public String a() {
        return "FieldValue.increment";
    }
}
