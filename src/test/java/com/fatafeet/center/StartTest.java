/*
 * Starts MainActivity as the manifest declares it and checks that the dispatcher registers exactly
 * CHANNELS, each answering. Its call helper, reused by the other tests, encodes a method call,
 * delivers it on the messenger and returns the single decoded reply.
 */
package com.fatafeet.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messaging.ContentCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Sends one call as the Dart side would and returns the decoded reply envelope. */
    static List call(MainActivity activity, String channel, String method, Object arguments) {
        List replies = new ArrayList();
        activity.messenger.sendBinaryMessageWithReply(channel,
                ContentCodec.INSTANCE.encodeMessage(Arrays.asList(method, arguments)),
                reply -> replies.add(ContentCodec.INSTANCE.decodeMessage(reply)));
        // Idling runs the queued handler and its reply before the reply count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one reply is required; no reply or a second one fails the test.
        assertEquals(1, replies.size());
        return (List) replies.get(0);
    }

    @Test
    public void launchesFromTheManifestAndEveryChannelAnswers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("com.fatafeet.center", activity.getPackageName());
        // The channels must match CHANNELS in the same order.
        assertEquals(Arrays.asList(MainActivity.CHANNELS), new ArrayList(activity.dispatcher.handlers.keySet()));
        for (String channel : MainActivity.CHANNELS) {
            // An unknown method gets a null envelope on each channel, the not-implemented reply.
            assertEquals(null, call(activity, channel, "unknown", null));
        }
    }
}
