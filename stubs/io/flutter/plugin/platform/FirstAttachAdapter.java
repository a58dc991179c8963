// Stand-in for the window library's sidecar first-attach adapter: attaches an activity's window once its view attaches.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;

import app.window.ActivityHolder;

public class FirstAttachAdapter implements View.OnAttachStateChangeListener {
    private final ActivityHolder holder;
    /**
     * Held strongly; the window library's adapter keeps the activity in a weak reference.
     */
    private final Activity activity;

    public FirstAttachAdapter(ActivityHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        IBinder token = activity.getWindow().getAttributes().token;
        holder.attachToken(token, activity);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
