// Stand-in for the Firebase Auth plugin: the codec of its host API messages.
package io.flutter.plugins.firebase.auth;

import messaging.ContentCodec;

public class s_2 extends ContentCodec {
    public static final s_2 f = new s_2();
}
