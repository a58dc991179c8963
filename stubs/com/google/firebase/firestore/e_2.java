// Stand-in for the object a fetched result belongs to (opaque here).
package com.google.firebase.firestore;

public class e_2 {
}
