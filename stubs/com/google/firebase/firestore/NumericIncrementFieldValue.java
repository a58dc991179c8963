// Stand-in for the document database SDK: the increment sentinel and its operand.
package com.google.firebase.firestore;

public final class NumericIncrementFieldValue extends FieldValue {
    public final Object operand;

    public NumericIncrementFieldValue(Object operand) {
        this.operand = operand;
    }

    @Override
    public String getMethodName() {
        return "FieldValue.increment";
    }
}
