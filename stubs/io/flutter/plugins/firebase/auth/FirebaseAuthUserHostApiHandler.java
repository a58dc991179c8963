// Stand-in for the Firebase Auth plugin: handler of one user host API method, picked by methodNumber. No user
// API stands behind it here, so every message gets an error envelope [code, message, details].
package io.flutter.plugins.firebase.auth;

import app.bridge2.PluginDelegate;
import channel.BinaryReply;
import channel.MessageHandler;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class FirebaseAuthUserHostApiHandler implements MessageHandler {
    public final PluginDelegate api;
    public final int methodNumber;

    public FirebaseAuthUserHostApiHandler(PluginDelegate api, int methodNumber) {
        this.api = api;
        this.methodNumber = methodNumber;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryReply reply) {
        reply.reply(FirebaseAuthUserHostApiCodec.INSTANCE.encodeMessage(Arrays.asList("unimplemented", "No user API for host method " + methodNumber, null)));
    }
}
