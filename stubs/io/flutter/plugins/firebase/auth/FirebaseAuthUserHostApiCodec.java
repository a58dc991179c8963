// Stand-in for the Firebase Auth plugin: the codec of its user host API messages.
package io.flutter.plugins.firebase.auth;

import messaging.ContentCodec;

public class FirebaseAuthUserHostApiCodec extends ContentCodec {
    public static final FirebaseAuthUserHostApiCodec INSTANCE = new FirebaseAuthUserHostApiCodec();
}
