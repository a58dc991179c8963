// Stand-in for an obfuscated library class with several roles: a messenger's task queue, and role 3.
package com.google.firebase.firestore;

public class y0_2 {
    public final int kind;

    public y0_2(int kind) {
        this.kind = kind;
    }
}
