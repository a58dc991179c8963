/*
 * Calls MainActivity's channels as the Dart side would, through StartTest.call, and checks each
 * reply envelope: a one-item list on success, or a code, message and details list on error. It
 * covers the secure window flag, subject segmentation of small PNGs, sharing an image to the first
 * installed target package, and blockstore write, read and delete. Blockstore calls run against
 * the static zzaa store, which reset clears after each test.
 */
package com.fatafeet.center;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static com.fatafeet.center.StartTest.call;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.google.android.gms.internal.auth_blockstore.zzaa;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a freshly set-up activity.
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Pairs alternating keys and values; an odd count makes the last key read past the array and
     * throw.
     */
    static Map m(Object... kv) {
        Map map = new HashMap();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    List b(String method, Object... kv) {
        return call(a, "app/blockstore", method, m(kv));
    }

    /**
     * Registers the package with the shadow package manager, so sendImage can find it as a target.
     */
    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(a.getPackageManager()).installPackage(info);
    }

    @After
    public void reset() {
        // These fields are static, so without this reset one test's store and flag would leak into
        // the next.
        zzaa.endToEndEncryptionAvailable = false;
        zzaa.STORE.clear();
    }

    @Test
    public void setSecureTogglesFlagSecure() {
        // setSecure answers a success envelope holding null.
        assertEquals(asList((Object) null), call(a, "app/secure", "setSecure", m("on", true)));
        assertEquals(FLAG_SECURE, a.getWindow().getAttributes().flags & FLAG_SECURE);
        // The string "yes" is not true, so the flag is cleared.
        call(a, "app/secure", "setSecure", m("on", "yes"));
        assertEquals(0, a.getWindow().getAttributes().flags & FLAG_SECURE);
    }

    /** A 4x3 PNG, transparent but for two red pixels: (x, y) and (x + 1, y + 1). */
    String png(String name, int x, int y) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bmp.setPixel(x, y, Color.RED);
        bmp.setPixel(x + 1, y + 1, Color.RED);
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Replies carry images as PNG byte arrays; this turns one back into a bitmap to read pixels.
     */
    static Bitmap decode(Object png) {
        return BitmapFactory.decodeByteArray((byte[]) png, 0, ((byte[]) png).length);
    }

    @Test
    public void segmentRepliesTheOpaqueShapeAsForegroundAndSubject() throws Exception {
        Map r = (Map) call(a, "app/main", "segment", m("path", png("a.png", 1, 0))).get(0);
        float[] mask = new float[12];
        // The 4x3 mask is row-major, so pixels (1, 0) and (2, 1) sit at indexes 0*4+1 = 1 and
        // 1*4+2 = 6.
        mask[1] = mask[6] = 1;
        assertArrayEquals(mask, (float[]) r.get("foregroundConfidenceMask"), 0);
        Bitmap foreground = decode(r.get("foregroundBitmap"));
        assertEquals(Color.RED, foreground.getPixel(2, 1));
        // The foreground keeps the red pixel at (2, 1) and leaves (2, 0) fully transparent, 0.
        assertEquals(0, foreground.getPixel(2, 0));
        Map subject = (Map) ((List) r.get("subjects")).get(0);
        // The subject's box bounds both red pixels: it starts at (1, 0) and is 2 wide and 2 high.
        assertEquals(asList(1, 0, 2, 2), asList(subject.get("startX"), subject.get("startY"), subject.get("width"), subject.get("height")));
        // The subject's own 2x2 mask marks the diagonal, indexes 0 and 3.
        assertArrayEquals(new float[] {1, 0, 0, 1}, (float[]) subject.get("confidenceMask"), 0);
        Bitmap cut = decode(subject.get("bitmap"));
        // The cut bitmap is cropped to the box, so source pixel (2, 1) lands at (1, 1).
        assertEquals(asList(2, 2, Color.RED, 0), asList(cut.getWidth(), cut.getHeight(), cut.getPixel(1, 1), cut.getPixel(1, 0)));

        subject = (Map) ((List) ((Map) call(a, "app/main", "segment", m("path", png("b.png", 2, 1))).get(0)).get("subjects")).get(0);
        // Red pixels at (2, 1) and (3, 2) move the box start to (2, 1) with the same size.
        assertEquals(asList(2, 1, 2, 2), asList(subject.get("startX"), subject.get("startY"), subject.get("width"), subject.get("height")));
        List error = call(a, "app/main", "segment", m("path", "/no/such.png"));
        assertEquals("Subject segmentation failure!", error.get(0));
        // A missing file gives an error envelope whose first item is the failure text and whose
        // details begin with the exception's name.
        assertTrue(((String) error.get(2)).startsWith("java.io.FileNotFoundException"));
        // detect gets a null envelope, as an unknown method does, rather than an error.
        assertNull(call(a, "app/main", "detect", m("path", "/no/such.png")));
    }

    @Test
    public void sendImageStartsTheFirstInstalledTarget() {
        String png = new File(a.getCacheDir(), "r 1.png").getPath();
        // No target package is installed, so the call answers false.
        assertEquals(asList(false), call(a, "app/share", "sendImage", m("path", png, "phone", "1")));
        install("com.whatsapp");
        assertEquals(asList(true), call(a, "app/share", "sendImage", m("path", png, "phone", "49", "text", "hi")));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("image/png", i.getType());
        assertEquals("com.whatsapp", i.getPackage());
        // The cache file becomes a content URI under the cache root, with the space encoded as
        // %20.
        assertEquals(Uri.parse("content://com.fatafeet.center.receipts/cache/r%201.png"), i.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("hi", i.getStringExtra(Intent.EXTRA_TEXT));
        // The phone number goes into the jid extra with a fixed domain suffix.
        assertEquals("49@s.whatsapp.net", i.getStringExtra("jid"));
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        install("com.whatsapp.w4b");
        call(a, "app/share", "sendImage", m("path", png, "phone", "49"));
        i = shadowOf(a).getNextStartedActivity();
        // With both packages installed, the one installed second is chosen, so it is checked
        // first.
        assertEquals("com.whatsapp.w4b", i.getPackage());
        // Without text, no EXTRA_TEXT is set.
        assertFalse(i.hasExtra(Intent.EXTRA_TEXT));
        // A file outside the app's files and cache dirs gets no content URI, and the call answers
        // false instead of failing.
        assertEquals(asList(false), call(a, "app/share", "sendImage", m("path", "/tmp/r.png", "phone", "49")));
        // A missing phone gives an "args" error with no details.
        assertEquals(asList("args", "path/phone missing", null), call(a, "app/share", "sendImage", m("path", png)));
    }

    @Test
    public void writeStoresUtf8BytesWithTheE2eFlag() {
        zzaa.endToEndEncryptionAvailable = true;
        assertEquals(asList(true), b("write", "key", "k", "value", "\u00e9"));
        // With end-to-end encryption available, the entry is marked for cloud backup.
        assertTrue(zzaa.STORE.get("k").backupToCloud);
        // é is stored as its two UTF-8 bytes, C3 A9.
        assertArrayEquals(new byte[] {(byte) 0xc3, (byte) 0xa9}, zzaa.STORE.get("k").bytes);
        assertEquals(asList("args", "value missing", null), b("write", "key", "k"));
        // MAX_ENTRY_BYTES + 1 NUL chars encode to one byte each, so 4097 bytes pass the 4096 limit
        // and the write is refused.
        List refused = b("write", "value", new String(new char[zzaa.MAX_ENTRY_BYTES + 1]));
        assertEquals("blockstore", refused.get(0));
        assertEquals("blob of 4097 bytes exceeds the limit of 4096", refused.get(1));
    }

    @Test
    public void readReturnsWhatAnEarlierCallWrote() {
        b("write", "key", "k", "value", "v\u00e9");
        assertEquals(asList("v\u00e9"), b("read", "key", "k"));
        // An unknown key reads as a success holding null, not an error.
        assertEquals(asList((Object) null), b("read", "key", "other"));
    }

    @Test
    public void deleteWithoutKeyUsesTheDefaultKey() {
        b("write", "value", "v");
        // A write without a key lands under the default key fatafeet_restore_v1.
        assertEquals(asList("v"), b("read", "key", "fatafeet_restore_v1"));
        assertEquals(asList(true), b("delete"));
        assertEquals(asList((Object) null), b("read"));
        // Deleting an entry that is already gone still answers true.
        assertEquals(asList(true), b("delete"));
    }
}
