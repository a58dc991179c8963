/*
 * Tests two callbacks: one sends a success or error reply through a codec-backed sender, posted to
 * the main looper; the other writes values under keys in a store editor while keeping a count and
 * the current value. Replies are decoded back, and store entries are read through the same editor
 * the writer used.
 */
package app.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bridge.MethodResultSender;
import app.keyvalue.StoreEditor;
import app.keyvalue.StoreKey;
import app.result.ResultWrapper;
import app.store.StoreKeys;

import java.util.*;

import messaging.ContentCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelCallbacksTest {
    List replies = new ArrayList();
    MethodResultSender s() {
        // Each encoded reply is decoded again, so assertions compare plain lists.
        return new MethodResultSender(ContentCodec.INSTANCE, r -> replies.add(ContentCodec.INSTANCE.decodeMessage(r)));
    }

    @Test
    public void wrappedResultsAndErrorsReplyOnTheMainLooper() {
        new SegmentationCallback(s(), 3).invoke(new ResultWrapper("ok"));
        new SegmentationCallback(s(), 3).invoke(new ResultWrapper(new Exception("a")));
        new SegmentationCallback(s(), 4).invoke(new Exception("b"));
        // Nothing arrives until the main looper runs, so every reply is posted, not sent inline.
        assertEquals(0, replies.size());
        shadowOf(Looper.getMainLooper()).idle();
        String code = "Subject segmentation failure!";
        // A success becomes a one-element list. Each error becomes the fixed code, the message and
        // the exception's toString.
        assertEquals(asList(asList("ok"), asList(code, "a", "java.lang.Exception: a"), asList(code, "b", "java.lang.Exception: b")), replies);
    }

    StoreKeys keys = new StoreKeys();
    StoreEditor e = new StoreEditor();

    /**
     * All writes share one key set and one editor, so each write sees the state left by earlier
     * ones.
     */
    void w(String value, String key) {
        new BlockstoreWriter(keys, value, key, new StoreKey(key)).invoke(e);
    }

    Object get(String key) {
        return e.get(new StoreKey(key));
    }

    @Test
    public void preferenceEditKeepsSetsCountAndCurrentValue() {
        w("b", "k1");
        assertEquals(Collections.singleton("b"), get("k1"));
        assertEquals(1L, get("count"));
        assertEquals("b", get("current"));
        // Writing "b" under k2 moves it out of k1's set, so the count stays 1.
        w("b", "k2");
        assertEquals(Collections.emptySet(), get("k1"));
        assertEquals(Collections.singleton("b"), get("k2"));
        assertEquals(1L, get("count"));
        // 28 more values go under k1, v10 to v37, which makes a count of 29 with "b".
        for (int i = 10; i < 38; i++) w("v" + i, "k1");
        assertEquals(29L, get("count"));
        // Writing "z" empties k2 by dropping "b". k1 holds 28 + 1 = 29 entries, and the count
        // stays 29.
        w("z", "k1");
        assertEquals(Collections.emptySet(), get("k2"));
        assertEquals(29, ((Set) get("k1")).size());
        assertEquals(29L, get("count"));
        assertEquals("z", get("current"));
    }
}
