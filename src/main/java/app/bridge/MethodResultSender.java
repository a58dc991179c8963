package app.bridge;

import channel.BinaryCodec;
import channel.BinaryReply;
import channel.ChannelResult;

import java.util.Arrays;

/**
 * The reply object a method channel creates for each incoming call. It answers once through the
 * messenger's reply: [value] for success, [code, message, details] for an error, null for
 * notImplemented.
 */
public final class MethodResultSender implements ChannelResult {

    public final BinaryCodec codec;
    public final BinaryReply reply;
    public boolean replied;

    public MethodResultSender(BinaryCodec codec, BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        send(Arrays.asList(result));
    }

    @Override
    public void error(Object details, String code, String message) {
        send(Arrays.asList(code, message, details));
    }

    @Override
    public void notImplemented() {
        send(null);
    }

    private synchronized void send(Object envelope) {
        if (replied) {
            throw new IllegalStateException("Reply already submitted");
        }
        replied = true;
        reply.reply(envelope == null ? null : codec.encodeMessage(envelope));
    }
}
