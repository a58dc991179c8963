package app.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import app.bridge.MethodResultSender;
import app.keyvalue.StoreEditor;
import app.keyvalue.StoreKey;
import app.result.ResultWrapper;
import app.store.StoreKeys;

import com.google.mlkit.vision.segmentation.subject.Subject;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;

import java.nio.FloatBuffer;
import java.util.*;

import messaging.ContentCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelCallbacksTest {
    List replies = new ArrayList();
    MethodResultSender s() {
        return new MethodResultSender(ContentCodec.INSTANCE, r -> replies.add(ContentCodec.INSTANCE.decodeMessage(r)));
    }

    static void eq(float[] a, Object b) {
        assertArrayEquals(a, (float[]) b, 0);
    }

    static void png(Object bytes) {
        byte[] p = (byte[]) bytes;
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(p, 0, p.length).getPixel(1, 0));
    }

    @Test
    public void segmentationResultBecomesTheReplyMap() {
        Bitmap bmp = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bmp.setPixel(1, 0, Color.RED);
        float[] f = {0.25f, 1};
        new SegmentationCallback(s(), 2).invoke(new SubjectSegmentationResult(FloatBuffer.wrap(f), bmp, asList(
                new Subject(1, 2, 3, 4, FloatBuffer.wrap(new float[] {0.5f}), bmp), new Subject(5, 6, 7, 8, null, null))));
        Map r = (Map) ((List) replies.get(0)).get(0);
        assertEquals(asList("foregroundConfidenceMask", "foregroundBitmap", "subjects"), new ArrayList(r.keySet()));
        eq(f, r.get("foregroundConfidenceMask"));
        png(r.get("foregroundBitmap"));
        List<Map> subjects = (List) r.get("subjects");
        Map one = subjects.get(0);
        assertEquals(asList("startX", "startY", "width", "height", "confidenceMask", "bitmap"), new ArrayList(one.keySet()));
        assertEquals(asList(1, 2, 3, 4), new ArrayList(one.values()).subList(0, 4));
        eq(new float[] {0.5f}, one.get("confidenceMask"));
        png(one.get("bitmap"));
        assertEquals(asList(5, 6, 7, 8), new ArrayList(subjects.get(1).values()));

        replies.clear();
        new FailureHandler(s(), 3).onFailure(new IllegalStateException("no model"));
        assertEquals(asList(asList("Subject segmentation failure!", "no model", "java.lang.IllegalStateException: no model")), replies);
    }

    @Test
    public void wrappedResultsAndErrorsReplyOnTheMainLooper() {
        new SegmentationCallback(s(), 3).invoke(new ResultWrapper("ok"));
        new SegmentationCallback(s(), 3).invoke(new ResultWrapper(new Exception("a")));
        new SegmentationCallback(s(), 4).invoke(new Exception("b"));
        assertEquals(0, replies.size());
        shadowOf(Looper.getMainLooper()).idle();
        String code = "Subject segmentation failure!";
        assertEquals(asList(asList("ok"), asList(code, "a", "java.lang.Exception: a"), asList(code, "b", "java.lang.Exception: b")), replies);
    }

    StoreKeys keys = new StoreKeys();
    StoreEditor e = new StoreEditor();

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
        w("b", "k2");
        assertEquals(Collections.emptySet(), get("k1"));
        assertEquals(Collections.singleton("b"), get("k2"));
        assertEquals(1L, get("count"));
        for (int i = 10; i < 38; i++) w("v" + i, "k1");
        assertEquals(29L, get("count"));
        w("z", "k1");
        assertEquals(Collections.emptySet(), get("k2"));
        assertEquals(29, ((Set) get("k1")).size());
        assertEquals(29L, get("count"));
        assertEquals("z", get("current"));
    }
}
