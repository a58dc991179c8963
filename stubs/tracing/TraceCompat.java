// Stand-in for the core library's trace compat: the platform API level it checks.
package tracing;

import android.os.Build;

public final class TraceCompat {
    public static int apiLevel = Build.VERSION.SDK_INT;

    private TraceCompat() {
    }
}
