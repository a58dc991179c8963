// Stand-in for the LRU collector's results (the collector reports no counts through it).
package com.google.firebase.firestore.local;

public class LruResults {
}
