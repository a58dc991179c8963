// Stand-in for the component registrar: cleans an installer package name for reporting.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    // Any character other than a letter, digit, '.', '-' or '_' becomes '_'.
    public static String a(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
