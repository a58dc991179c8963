// Stand-in for the camera library: a session-configuration check result (0 undetermined, 1 supported, 2 unsupported).
package com.google.firebase.firestore.local;

public class SessionSupportResult {
    public final int status;

    public SessionSupportResult(int status) {
        this.status = status;
    }
}
