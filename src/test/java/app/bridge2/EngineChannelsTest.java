/*
 * Tests PluginDelegate and Task2 as endpoints on one MessageDispatcher. It covers registering,
 * delivering and clearing binary handlers, setting up named channels and host-API handlers, the
 * mouse cursor method handler, decoding channel replies into result wrappers, a surface listener
 * slot, and permission replies. Helpers encode messages with ContentCodec and collect decoded
 * replies in the shared replies list, which send clears first while sender only appends.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.PointerIcon;
import android.view.View;

import app.bridge.MethodResultSender;
import app.bridge.Task2;
import app.firestore.dispatch.CallbackDispatcher;
import channel.ApiResult;
import channel.BinaryCodec;
import channel.ChannelError;
import channel.ChannelWrapper;
import channel.MethodCall;
import channel.WrappedResult;
import channels.BasicChannel;
import cursor.CursorManager;
import db.SurfaceListenerHolder;
import engine.MessageDispatcher;
import io.flutter.embedding.engine.renderer.RenderSurfaceListener;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import messaging.ContentCodec;
import messaging.MessageChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rc.ErrorResult;
import rc.ResultWrapper;

@RunWith(RobolectricTestRunner.class)
public class EngineChannelsTest {
    /**
     * The tests inspect the dispatcher's handlers map to see what got registered.
     */
    final MessageDispatcher dispatcher = new MessageDispatcher();
    final PluginDelegate messenger = new PluginDelegate(dispatcher, 30);
    final List replies = new ArrayList();

    MethodResultSender sender() {
        return new MethodResultSender(ContentCodec.INSTANCE, r -> replies.add(ContentCodec.INSTANCE.decodeMessage(r)));
    }

    /**
     * Returns the shared list itself, so a kept reference also sees later sends.
     */
    List send(String channel, Object message) {
        replies.clear();
        messenger.sendBinaryMessageWithReply(channel, ContentCodec.INSTANCE.encodeMessage(message), r -> replies.add(ContentCodec.INSTANCE.decodeMessage(r)));
        return replies;
    }

    @Test
    public void messengerRegistersDeliversAndClears() {
        List got = new ArrayList();
        // Registers a handler on "c" that records each message and echoes it back as the reply.
        messenger.sendMessage("c", (m, r) -> { got.add(m); r.reply(m); });
        ByteBuffer bytes = ByteBuffer.wrap(new byte[] {7});
        messenger.sendBinaryMessage("c", bytes);
        assertEquals(Arrays.asList(bytes), got);
        List back = new ArrayList();
        messenger.sendBinaryMessageWithReply("c", bytes, back::add);
        assertEquals(Arrays.asList(bytes), back);
        // A null handler clears the registration, so the next send with reply receives null.
        messenger.sendMessageWithCallback("c", null, null);
        messenger.sendBinaryMessageWithReply("c", bytes, back::add);
        assertEquals(Arrays.asList(bytes, null), back);
        assertTrue(messenger.createChannel(new channel.TaskQueueOptions()) != null);
    }

    @Test
    public void systemAndSensitiveContentAndKeyEventChannels() {
        // This Task2 wraps the flutter/system channel without registering anything on the
        // dispatcher.
        Task2 system = new Task2(messenger, 1);
        assertEquals("flutter/system", ((BasicChannel) system.delegate).name);
        assertTrue(dispatcher.handlers.isEmpty());
        // This one registers the sensitive-content handler, which answers setContentSensitivity
        // with a single null success.
        new Task2(messenger, 3);
        assertEquals(Collections.singletonList(null), send("flutter/sensitivecontent", Arrays.asList("setContentSensitivity", null)));
        // The key event channel uses the binary codec.
        MessageChannel keys = (MessageChannel) new PluginDelegate(messenger).target;
        assertEquals("flutter/keyevent", keys.name);
        assertSame(BinaryCodec.INSTANCE, keys.codec);
    }

    @Test
    public void mouseCursor() {
        CursorManager channel = new CursorManager();
        PluginDelegate handler = new PluginDelegate(channel, 30);
        HashMap args = new HashMap();
        args.put("kind", "click");
        // With no cursor handler installed, the call sends no reply at all.
        handler.onMethodCall(new MethodCall("activateSystemCursor", args), sender());
        assertTrue(replies.isEmpty());
        CursorManager cursors = new CursorManager();
        cursors.view = new View(RuntimeEnvironment.getApplication());
        channel.handler = cursors;
        // With a view, "click" sets the hand pointer icon and replies [true].
        handler.onMethodCall(new MethodCall("activateSystemCursor", args), sender());
        assertEquals(Arrays.asList(Arrays.asList(true)), replies);
        assertEquals(PointerIcon.getSystemIcon(cursors.view.getContext(), PointerIcon.TYPE_HAND), cursors.view.getPointerIcon());
        args.put("kind", "spin");
        // An unknown kind replies with an error triple naming it. Other method names get no reply,
        // so exactly two replies remain.
        handler.onMethodCall(new MethodCall("activateSystemCursor", args), sender());
        assertEquals(Arrays.asList("error", "Error when setting cursors: Unknown cursor kind spin", null), replies.get(1));
        handler.onMethodCall(new MethodCall("other", args), sender());
        assertEquals(2, replies.size());
    }

    @Test
    public void userHostApiHandlersAreSetAndRemoved() {
        // Registers 14 handlers, and the reload channel answers with the "unimplemented" code
        // first. Setting up again with null removes every handler.
        PluginDelegate.setUpUserHostApi(messenger, messenger);
        assertEquals(14, dispatcher.handlers.size());
        String reload = "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reload";
        assertEquals("unimplemented", ((List) send(reload, Arrays.asList()).get(0)).get(0));
        PluginDelegate.setUpUserHostApi(messenger, null);
        assertTrue(dispatcher.handlers.isEmpty());
    }

    @Test
    public void repliesAreDecoded() {
        List got = new ArrayList();
        kotlin.jvm.functions.Function1 callback = r -> got.add(r);
        // The first dispatcher wraps replies in WrappedResult and the second in ResultWrapper.
        CallbackDispatcher withValue = new CallbackDispatcher(3, new ChannelWrapper(callback), "ch");
        CallbackDispatcher noValue = new CallbackDispatcher(4, callback, "ch");
        ApiResult value = new ApiResult();
        // A one-element list is a success holding that element. A three-element list is an error
        // with that code. A [null] reply where a value is expected gives "null-error", and a
        // non-list reply gives "channel-error" with a message naming the channel.
        withValue.handleReply(Arrays.asList(value));
        withValue.handleReply(Arrays.asList("code", "message", "details"));
        withValue.handleReply(Collections.singletonList(null));
        withValue.handleReply("broken");
        // Without a value, [null] is a success carrying Unit.
        noValue.handleReply(Collections.singletonList(null));
        noValue.handleReply(Arrays.asList("code", "message", "details"));
        noValue.handleReply(7);
        assertSame(value, ((WrappedResult) got.get(0)).value);
        String[] codes = {"code", "null-error", "channel-error"};
        for (int i = 0; i < 3; i++) {
            ChannelError error = (ChannelError) ((ErrorResult) ((WrappedResult) got.get(i + 1)).value).exception;
            assertEquals(codes[i], error.code);
        }
        assertEquals("Unable to establish connection on channel: 'ch'.", ((ErrorResult) ((WrappedResult) got.get(3)).value).exception.getMessage());
        assertSame(kotlin.Unit.INSTANCE, ((ResultWrapper) got.get(4)).value);
        assertEquals("message", ((ErrorResult) ((ResultWrapper) got.get(5)).value).exception.getMessage());
        assertEquals("channel-error", ((ChannelError) ((ErrorResult) ((ResultWrapper) got.get(6)).value).exception).code);
    }

    @Test
    public void surfaceListenerSlotAndPermissionReplies() {
        SurfaceListenerHolder slot = new SurfaceListenerHolder();
        PluginDelegate host = new PluginDelegate(slot, 30);
        RenderSurfaceListener listener = new RenderSurfaceListener() { };
        // Setting and clearing write straight to the holder's listener field.
        host.setSurfaceListener(listener);
        assertSame(listener, slot.listener);
        host.clearSurfaceListener();
        assertNull(slot.listener);
        // fail replies with the permissionRequestInProgress error triple, and complete(true)
        // replies [true], in that order.
        new PluginDelegate(sender(), 30).fail();
        new PluginDelegate(sender(), 30).complete(true);
        assertEquals(Arrays.asList(Arrays.asList("permissionRequestInProgress", "Another permission request is already in progress", null), Arrays.asList(true)), replies);
    }
}
