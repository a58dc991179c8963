package app.bridge;

import android.app.Activity;

import app.window.ActivityListenerEntry;
import app.window.WindowLayoutComponent;

import t2.WindowLayoutInfo;

/**
 * Layout-info callback; kind 18 (the only kind) forwards to the listeners of a
 * WindowLayoutComponent.
 */
public final class ActivityCallback implements app.layoutcallback.ActivityCallback {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInfoChanged(Activity activity, WindowLayoutInfo info) {
        // Every entry of that activity keeps the info as its last delivered one and receives it.
        for (Object item : ((WindowLayoutComponent) this.target).listeners) {
            ActivityListenerEntry entry = (ActivityListenerEntry) item;
            if (entry.activity.equals(activity)) {
                entry.overrideToken = info;
                entry.callback.accept(info);
            }
        }
    }
}
