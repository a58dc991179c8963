// Stand-in for the collector's bounded heap: keeps the maxElements smallest sequence numbers, largest on top.
package com.google.firebase.firestore.local;

import java.util.Collections;
import java.util.Comparator;
import java.util.PriorityQueue;

public class RollingSequenceNumberBuffer {
    public static final Comparator COMPARATOR = Collections.reverseOrder();
    public int maxElements;
    public PriorityQueue queue;
}
