// Stand-in for the database exception that carries a status code (a).
package com.google.firebase.firestore;

public class j0_2 extends Exception {
    public final i0 a;

    public j0_2(String message, i0 a) {
        super(message);
        this.a = a;
    }
}
