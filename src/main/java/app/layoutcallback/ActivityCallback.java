package app.layoutcallback;

import android.app.Activity;

import t2.WindowLayoutInfo;

/**
 * Told when the layout info of an activity's window changes.
 */
public interface ActivityCallback {
    void onInfoChanged(Activity activity, WindowLayoutInfo info);
}
