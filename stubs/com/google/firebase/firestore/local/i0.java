// Stand-in for the camera library: a session-configuration check result (0 undetermined, 1 supported, 2 unsupported).
package com.google.firebase.firestore.local;

public class i0 {
    public final int a;

    public i0(int a) {
        this.a = a;
    }
}
