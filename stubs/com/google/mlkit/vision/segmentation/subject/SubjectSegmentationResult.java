// Stand-in for ML Kit subject segmentation: the result of one segmentation, as plain data.
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;
import java.util.List;

public class SubjectSegmentationResult {
    private final FloatBuffer foregroundConfidenceMask;
    private final Bitmap foregroundBitmap;
    private final List<Subject> subjects;

    public SubjectSegmentationResult(FloatBuffer foregroundConfidenceMask, Bitmap foregroundBitmap, List<Subject> subjects) {
        this.foregroundConfidenceMask = foregroundConfidenceMask;
        this.foregroundBitmap = foregroundBitmap;
        this.subjects = subjects;
    }

    public FloatBuffer getForegroundConfidenceMask() {
        return foregroundConfidenceMask;
    }

    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }
}
