/*
 * Pairs an activity with one registered callback; overrideToken starts null and is copied in by
 * WindowLayoutComponent from an earlier entry for the same activity.
 */
package app.window;

import android.app.Activity;

import db.ResultCallback;

import i2.WindowConfig;

import t2.WindowLayoutInfo;

public final class ActivityListenerEntry
{
    public final Activity activity;
    public final ResultCallback callback;
    public WindowLayoutInfo overrideToken;

    public ActivityListenerEntry(Activity activity, WindowConfig config, ResultCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }
}
