// Stand-in for a snapshot: the owner paired with the result map.
package com.google.firebase.firestore;

import java.util.Map;

public class f_2 {
    public final e_2 owner;
    public final Map data;

    public f_2(e_2 owner, Map data) {
        this.owner = owner;
        this.data = data;
    }
}
