// Stand-in for a library logger, writing to the Android log.
package logging;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void warn(Object message) {
        Log.w(TAG, String.valueOf(message));
    }
}
