// Stand-in for Play services' precondition checks.
package com.google.android.gms.common.internal;

public final class j0_2 {
    private j0_2() {
    }

    // Argument check.
    public static void a(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    // State check.
    public static void i(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    // Null check; returns the value.
    public static Object g(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    // Non-empty string check; returns the string.
    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
