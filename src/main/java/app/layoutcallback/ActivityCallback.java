package app.layoutcallback;

import android.app.Activity;

import t2.i_2;

/**
 * Told when the layout info of an activity's window changes.
 */
public interface ActivityCallback {
    void onInfoChanged(Activity activity, i_2 info);
}
