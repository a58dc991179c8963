// Stand-in for ML Kit's input image: the decoded picture that a detector reads.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return new InputImage(bitmap);
        }
    }

    /**
     * The real ML Kit InputImage has no public getBitmap; the segmenter in this stub reads pixels
     * through it.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
