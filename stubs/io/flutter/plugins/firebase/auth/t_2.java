// Stand-in for the Firebase Auth plugin: handler of one user host API method (number n). No user
// API stands behind it here, so every message gets an error envelope [code, message, details].
package io.flutter.plugins.firebase.auth;

import app.bridge2.PluginDelegate;
import channel.BinaryReply;
import channel.MessageHandler;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class t_2 implements MessageHandler {
    public final PluginDelegate api;
    public final int n;

    public t_2(PluginDelegate api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryReply reply) {
        reply.reply(s_2.f.encodeMessage(Arrays.asList("unimplemented", "No user API for host method " + n, null)));
    }
}
