// Stand-in for the persistence wrapper handed to the LRU collector.
package com.google.firebase.firestore.local;

public class u0_2 {
    public final a1_2 a;

    public u0_2(a1_2 a) {
        this.a = a;
    }
}
