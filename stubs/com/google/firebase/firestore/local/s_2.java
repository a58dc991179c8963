// Stand-in for the local store's component bag; each role reads the fields it needs (typed Object: two shapes).
package com.google.firebase.firestore.local;

public class s_2 {
    public Object a, f, g, h, i, l, m;
}
