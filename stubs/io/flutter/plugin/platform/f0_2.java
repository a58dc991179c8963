// Stand-in for the engine's platform views: attaches an activity's window once its view attaches.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;

import app.window.ActivityHolder;

public class f0_2 implements View.OnAttachStateChangeListener {
    private final ActivityHolder holder;
    private final Activity activity;

    public f0_2(ActivityHolder holder, Activity activity) {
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
