// Stand-in for ML Kit subject segmentation: a plain segmenter. The image's non-transparent pixels
// are the foreground (confidence 1, else 0), and their bounding box is the one subject.
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class SubjectSegmenter {
    private final SubjectSegmenterOptions options;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    public Task process(InputImage image) {
        Bitmap bitmap = image.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] mask = new float[pixels.length];
        int left = width, top = height, right = -1, bottom = -1;
        for (int i = 0; i < pixels.length; i++) {
            // ML Kit finds subjects with a trained model, but this stub counts each pixel with
            // nonzero alpha as foreground and clears the rest.
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = 0;
                continue;
            }
            mask[i] = 1;
            left = Math.min(left, i % width);
            right = Math.max(right, i % width);
            top = Math.min(top, i / width);
            bottom = Math.max(bottom, i / width);
        }
        List<Subject> subjects = new ArrayList<>();
        SubjectSegmenterOptions.SubjectResultOptions each = options.subjectResultOptions;
        // This stub gives at most one subject, the box around all foreground pixels, while ML Kit
        // can report several.
        if (each != null && right >= 0) {
            int boxWidth = right - left + 1;
            int boxHeight = bottom - top + 1;
            float[] boxMask = new float[boxWidth * boxHeight];
            for (int y = 0; y < boxHeight; y++) {
                System.arraycopy(mask, (top + y) * width + left, boxMask, y * boxWidth, boxWidth);
            }
            subjects.add(new Subject(left, top, boxWidth, boxHeight,
                    each.confidenceMask ? FloatBuffer.wrap(boxMask) : null,
                    each.subjectBitmap ? Bitmap.createBitmap(pixels, top * width + left, width, boxWidth, boxHeight, Bitmap.Config.ARGB_8888) : null));
        }
        // This stub returns a task that is already complete, while ML Kit finishes processing
        // asynchronously.
        return Tasks.forResult(new SubjectSegmentationResult(
                options.foregroundConfidenceMask ? FloatBuffer.wrap(mask) : null,
                options.foregroundBitmap ? Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888) : null,
                subjects));
    }
}
