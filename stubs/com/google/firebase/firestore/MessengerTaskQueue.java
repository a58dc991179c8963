// Stand-in for an obfuscated library class with several roles: a messenger's task queue, and role 3.
package com.google.firebase.firestore;

public class MessengerTaskQueue {
    public final int kind;

    public MessengerTaskQueue(int kind) {
        this.kind = kind;
    }
}
