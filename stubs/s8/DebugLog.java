// Stand-in for the debug logger.
package s8;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "LocalCache";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    // Whether debug output is enabled (for output that is costly to build).
    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
