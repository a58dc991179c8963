/*
 * A Function1 that answers a result sender according to an integer kind. Kinds 0 and 1 reply true.
 * Kind 2 converts a subject segmentation result into nested maps of float arrays, PNG bytes and
 * subject bounds. Kinds 3 and above hand a result wrapper or an exception to a task posted on the
 * main looper, so the sender is called on the main thread. Every branch returns Unit.
 */
package app.channel;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.bridge.MethodResultSender;

import com.google.mlkit.vision.segmentation.subject.Subject;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;

import kotlin.jvm.functions.Function1;

import java.io.ByteArrayOutputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.tasks.TaskContext;

import kotlin.Pair;
import kotlin.Unit;

import app.dispatch.MainThreadTask;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.result.ResultWrapper;

public final class SegmentationCallback
implements Function1 {

    /**
     * Picks the branch in invoke; the TaskContext constructor fixes it at 2, and the other
     * constructor takes it from the caller.
     */
    public final int kind;
    public final MethodResultSender completer;

    public SegmentationCallback(TaskContext continuation, MethodResultSender completer) {
        this.kind = 2;
        this.completer = completer;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        MethodResultSender completer = this.completer;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Replies true whatever Boolean arrived.
                completer.success(true);
                return result;
            case 1:
                Integer num = (Integer) obj;
                // Replies true whatever Integer arrived; BlockstoreWriter uses this kind for a
                // successful store.
                completer.success(true);
                return result;
            case 2:
                SubjectSegmentationResult subjectSegmentationResult = (SubjectSegmentationResult) obj;

                // LinkedHashMap keeps the keys in insertion order (mask, bitmap, then subjects);
                // each of the first two keys is absent when the result lacks that part.
                Map hashMap = new LinkedHashMap();
                FloatBuffer foregroundConfidenceMask = subjectSegmentationResult.getForegroundConfidenceMask();
                if (foregroundConfidenceMask != null) {
                    // Copies only from the buffer's current position to its limit; get advances
                    // the position, so afterwards the buffer has nothing left to read.
                    float[] floatArray = new float[foregroundConfidenceMask.remaining()];
                    foregroundConfidenceMask.get(floatArray);
                    hashMap.put("foregroundConfidenceMask", floatArray);
                }
                Bitmap bitmap = subjectSegmentationResult.getForegroundBitmap();
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 does not change the output; the
                    // whole image goes out as encoded bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    hashMap.put("foregroundBitmap", byteArray);
                }
                List subjects = subjectSegmentationResult.getSubjects();
                subjects.getClass();
                // Presized to the subject count; collectionSizeOrDefault falls back to 10 only for
                // an iterable that is not a Collection.
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subjects, 10));
                Iterator it = subjects.iterator();
                while (it.hasNext()) {
                    Subject subject = (Subject) it.next();
                    // Each subject becomes a mutable map of startX, startY, width and height, plus
                    // confidenceMask and bitmap when present; for example, a subject at (12, 40)
                    // sized 100 by 80 gives {startX=12, startY=40, width=100, height=80}.
                    Pair[] pairArr = new Pair[4];
                    pairArr[0] = new Pair("startX", subject.getStartX());
                    pairArr[1] = new Pair("startY", subject.getStartY());
                    pairArr[2] = new Pair("width", subject.getWidth());
                    pairArr[3] = new Pair("height", subject.getHeight());

                    Map hashMapOf = MapsKt.mutableMapOf(pairArr);
                    FloatBuffer confidenceMask = subject.getConfidenceMask();
                    if (confidenceMask != null) {
                        float[] floatArray2 = new float[confidenceMask.remaining()];
                        confidenceMask.get(floatArray2);
                        hashMapOf.put("confidenceMask", floatArray2);
                    }
                    Bitmap subjectBitmap = subject.getBitmap();
                    if (subjectBitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                        subjectBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream2);
                        byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
                        hashMapOf.put("bitmap", byteArray2);
                    }
                    arrayList.add(hashMapOf);
                }
                // An empty subject list still produces a subjects entry holding an empty list.
                hashMap.put("subjects", arrayList);

                completer.success(hashMap);
                return result;
            case 3:
                final ResultWrapper resultWrapper = (ResultWrapper) obj;
                resultWrapper.getClass();

                // Posted to the main looper so the sender is answered on the main thread; task
                // kind 16 carries the sender and the wrapper.
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(16, completer, resultWrapper));
                return result;
            default:
                final Exception exception = (Exception) obj;
                exception.getClass();
                // Errors are likewise posted to the main thread, as task kind 17 with the
                // exception first and the sender second.
                new Handler(Looper.getMainLooper()).post(
                        new MainThreadTask(17, exception, completer)
                );
                return result;
        }
    }

    public SegmentationCallback(MethodResultSender completer, int kind) {
        this.kind = kind;
        this.completer = completer;
    }
}
