// Stand-in for the collector's bounded heap: keeps the a smallest sequence numbers, largest on top.
package com.google.firebase.firestore.local;

import java.util.Collections;
import java.util.Comparator;
import java.util.PriorityQueue;

public class z_2 {
    public static final Comparator c = Collections.reverseOrder();
    public int a;
    public PriorityQueue b;
}
