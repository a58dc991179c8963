/*
 * Passes a tag and message to Android's error and warning logs.
 */
package app.util;

import android.util.Log;

public final class FontFileUtil {
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
