/*
 * Keeps two maps keyed by activity: its window token and the configuration listener registered on
 * it. attachToken fills both and reports once; removeActivity empties both and unregisters the
 * listener. report drops everything while no callback is set, and each report asks infoFor, which
 * reads the sidecar's state at that moment.
 */
package app.window;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.window.sidecar.SidecarInterface;

import app.camera.ReleaseCallback;
import app.layoutcallback.ActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.EmptyList;

import t2.WindowLayoutInfo;

/**
 * Layout info from the sidecar for attached activities. The callback hears of sidecar changes and
 * of configuration changes of each attached activity.
 */
public final class ActivityHolder implements ActivityHolderBase
{
    public final SidecarInterface sidecar;
    public ActivityCallback callback;

    private final HashMap<Activity, IBinder> tokens = new HashMap<>();
    private final HashMap<Activity, ComponentCallbacks> configListeners = new HashMap<>();

    public ActivityHolder(SidecarInterface sidecar)
    {
        this.sidecar = sidecar;
    }

    public void addCallback(ActivityCallback callback)
    {
        this.callback = callback;
        // A sidecar change reports for every attached activity; the keys are copied first so an
        // attach or remove during delivery does not disturb the loop.
        this.sidecar.setSidecarCallback(new Runnable()
        {
            @Override
            public void run()
            {
                report(new ArrayList<>(tokens.keySet()));
            }
        });
    }

    private void report(ArrayList<Activity> activities)
    {
        // Read once so the whole loop uses one callback even if addCallback replaces it meanwhile.
        ActivityCallback callback = this.callback;
        if (callback == null)
        {
            return;
        }

        for (Activity activity : activities)
        {
            callback.onInfoChanged(activity, infoFor(activity));
        }
    }

    /**
     * Starts reporting for the activity's window: its current info goes out now, and again on each
     * configuration change.
     */
    public void attachToken(IBinder token, Activity activity)
    {
        this.tokens.put(activity, token);
        // Attaching again only replaces the token; this check keeps one registration per activity,
        // so a second attach does not make each configuration change report twice.
        if (!this.configListeners.containsKey(activity))
        {
            final ReleaseCallback onConfiguration = new ReleaseCallback(3, this, activity);
            ComponentCallbacks listener = new ComponentCallbacks()
            {
                @Override
                public void onConfigurationChanged(Configuration configuration)
                {
                    onConfiguration.accept(configuration);
                }

                @Override
                public void onLowMemory()
                {
                }
            };
            activity.registerComponentCallbacks(listener);
            this.configListeners.put(activity, listener);
        }

        // The new activity gets its current info right away, reported alone rather than with every
        // attached activity.
        ArrayList<Activity> one = new ArrayList<>();
        one.add(activity);
        report(one);
    }

    public void removeActivity(Activity activity)
    {
        this.tokens.remove(activity);
        // Removing an activity that was never attached finds no listener and changes nothing.
        ComponentCallbacks listener = this.configListeners.remove(activity);
        if (listener != null)
        {
            activity.unregisterComponentCallbacks(listener);
        }
    }

    /**
     * The sidecar's display features for an attached activity's window; none while the activity
     * has no window token or the device posture is unknown (0).
     */
    public WindowLayoutInfo infoFor(Activity activity)
    {
        if (this.tokens.get(activity) == null
            || SidecarCompatUtils.getNormalizedPosture(this.sidecar.getDeviceState()) == 0)
        {
            return new WindowLayoutInfo(EmptyList.INSTANCE);
        }

        // The display features come from the sidecar's current window layout, converted by
        // SidecarCompatUtils.
        return new WindowLayoutInfo(SidecarCompatUtils.getDisplayFeatures(this.sidecar.getWindowLayoutInfo()));
    }
}
