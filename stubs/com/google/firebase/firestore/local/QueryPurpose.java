// Stand-in for the document database's local store: why a target is listened to.
package com.google.firebase.firestore.local;

public enum QueryPurpose {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    EXISTENCE_FILTER_MISMATCH_BLOOM,
    LIMBO_RESOLUTION
}
