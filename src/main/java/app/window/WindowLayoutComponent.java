/*
 * Delivers window layout info to callbacks registered per activity, keeping one
 * ActivityListenerEntry per registration and guarding every change to that list with a lock shared
 * by all instances. The first registration for an activity hands its window token to the
 * ActivityHolder, or waits for the decor view to attach when there is no token yet. Later
 * registrations for the same activity reuse the layout info stored on the earliest matching entry.
 * removeListenersFor drops every entry with the given callback and asks the holder to remove each
 * activity left without entries. A non-Activity context or a missing holder gets empty info right
 * away.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.bridge.ActivityCallback;

import db.ResultCallback;

import i2.WindowConfig;

import io.flutter.plugin.platform.FirstAttachAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import t2.WindowLayoutInfo;

import u2.WindowLayoutApi;

public final class WindowLayoutComponent implements WindowLayoutApi
{
    /**
     * Typed as ActivityHolderBase but always set from an ActivityHolder by the constructor, so the
     * casts to ActivityHolder below cannot fail.
     */
    public final ActivityHolderBase holder;

    /**
     * Added to and removed from only while instanceLock is held; being a CopyOnWriteArrayList,
     * each iterator walks a snapshot taken when it was made.
     */
    public final CopyOnWriteArrayList listeners;

    /**
     * Static, so add and remove calls on every instance are serialised by the same lock.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static volatile WindowLayoutComponent instance;

    public WindowLayoutComponent(ActivityHolder holder)
    {
        this.holder = holder;
        this.listeners = new CopyOnWriteArrayList();
        // Without a holder no activity callback is registered, and addListener answers every call
        // with empty info.
        if (holder != null)
        {
            ActivityCallback ch = new ActivityCallback(this, 18);
            holder.addCallback(ch);
        }
    }

    @Override
    public final void addListener(Context context, WindowConfig windowConfig, ResultCallback callback)
    {
        Object result;
        // A context that is not an Activity gets the empty info at once, outside the lock.
        Activity activity = context instanceof Activity ? (Activity)context : null;
        EmptyList defaultInfo = EmptyList.INSTANCE;
        if (activity == null)
        {
            result = null;
        }
        else
        {
            ReentrantLock lock = WindowLayoutComponent.instanceLock;
            lock.lock();
            try
            {
                // A null holder never has entries, since this branch returns before adding one.
                ActivityHolderBase base = this.holder;
                if (base == null)
                {
                    // Unlike the non-Activity case, this callback runs while the lock is held, and
                    // the return skips the fallback below.
                    callback.accept(new WindowLayoutInfo(defaultInfo));
                    return;
                }
                else
                {
                    CopyOnWriteArrayList listeners = this.listeners;
                    boolean contained;
                    // listeners is never null here, so this is only an empty check; the scan runs
                    // before the new entry is added, so contained tells whether an earlier entry
                    // for the same activity exists.
                    if (listeners == null || !listeners.isEmpty())
                    {
                        contained = false;
                        Iterator iterator = listeners.iterator();
                        do
                        {
                            if (!iterator.hasNext())
                            {
                                break;
                            }

                            contained = ((ActivityListenerEntry)iterator.next()).activity.equals(activity);
                        }
                        while (!contained);
                    }
                    else
                    {
                        contained = false;
                    }

                    // The entry is appended whether or not the activity was seen, so every
                    // registration keeps its own entry.
                    ActivityListenerEntry listenerEntry = new ActivityListenerEntry(activity, windowConfig, callback);
                    listeners.add(listenerEntry);
                    ActivityHolderBase holder = base;
                    if (contained)
                    {
                        // reuse the last layout info already delivered for this activity
                        Object result2;
                        // Because contained was true, this scan stops at the earliest entry for
                        // the activity, which is never the one just appended.
                        Iterator iterator = listeners.iterator();
                        do
                        {
                            if (!iterator.hasNext())
                            {
                                result2 = null;
                                break;
                            }

                            result2 = iterator.next();
                        }
                        while (!activity.equals(((ActivityListenerEntry)result2).activity));

                        ActivityListenerEntry listenerEntry3 = (ActivityListenerEntry)result2;
                        WindowLayoutInfo overrideToken2 = null;
                        if (listenerEntry3 != null)
                        {
                            overrideToken2 = listenerEntry3.overrideToken;
                        }

                        // If that earliest entry has no stored info yet, the new callback gets
                        // nothing now; otherwise it receives the same WindowLayoutInfo object and
                        // keeps it as its own overrideToken.
                        if (overrideToken2 != null)
                        {
                            listenerEntry.overrideToken = overrideToken2;
                            listenerEntry.callback.accept(overrideToken2);
                        }
                    }
                    else
                    {
                        ActivityHolder activityHolder = (ActivityHolder)holder;

                        // The token comes from the window's layout params; a null window or null
                        // params leave it null and send the call to the attach-listener path.
                        IBinder token = null;
                        Window window = activity.getWindow();
                        if (window != null)
                        {
                            WindowManager.LayoutParams windowParams2 = window.getAttributes();
                            if (windowParams2 != null)
                            {
                                token = windowParams2.token;
                            }
                        }
                        if (token != null)
                        {
                            // With a token already present, the holder is given it together with
                            // the activity right away.
                            activityHolder.attachToken(token, activity);
                        }
                        else
                        {
                            // no window token yet: wait until the decor view is attached
                            View decorView = activity.getWindow().getDecorView();
                            FirstAttachAdapter listener = new FirstAttachAdapter(activityHolder, activity);
                            decorView.addOnAttachStateChangeListener(listener);
                        }
                    }
                    // A non-null result keeps the empty-info fallback below from firing.
                    result = Unit.INSTANCE;
                }
            }
            finally
            {
                lock.unlock();
            }
        }
        // Only the non-Activity path leaves result null, since the other paths either set it or
        // return early.
        if (result == null)
        {
            callback.accept(new WindowLayoutInfo(defaultInfo));
        }
    }

    @Override
    public final void removeListenersFor(ResultCallback callback)
    {
        ReentrantLock lock = WindowLayoutComponent.instanceLock;
        lock.lock();
        try
        {
            // With no holder, addListener never adds entries, so there is nothing to remove.
            if (this.holder != null)
            {
                ArrayList tokensToRemove = new ArrayList();
                // collect those ActivityListenerEntry from `listeners` whose callback == given ResultCallback
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext())
                {
                    ActivityListenerEntry listenerEntry = (ActivityListenerEntry)iterator.next();
                    // Matching uses reference identity, so an equal but distinct callback object
                    // stays registered.
                    if (listenerEntry.callback == callback)
                    {
                        tokensToRemove.add(listenerEntry);
                    }
                }

                // ActivityListenerEntry does not override equals, so removeAll drops exactly the
                // collected entry objects.
                this.listeners.removeAll(tokensToRemove);
                // Each removed entry is checked against what remains; an activity that appears in
                // several removed entries is passed to removeActivity once per such entry.
                Iterator it = tokensToRemove.iterator();
                while (true)
                {
                    Activity itActivity;

                    // skip activities that still have other listeners
                    do
                    {
                        if (!it.hasNext())
                        {
                            // Returning here still runs the finally block, which releases the
                            // lock.
                            return;
                        }

                        ActivityListenerEntry listenerEntry2 = (ActivityListenerEntry)it.next();
                        itActivity = listenerEntry2.activity;
                        boolean contained = false;
                        CopyOnWriteArrayList listeners = this.listeners;
                        if (listeners == null || !listeners.isEmpty())
                        {
                            Iterator remaining = listeners.iterator();
                            while (true)
                            {
                                if (!remaining.hasNext()) { break; }
                                ActivityListenerEntry listenerEntry3 = (ActivityListenerEntry)remaining.next();
                                if (listenerEntry3.activity.equals(itActivity))
                                {
                                    contained = true;
                                    break;
                                }
                            }
                        }
                        if (!contained)
                        {
                            break;
                        }
                    }
                    while (true);

                    // The holder is known to be non-null from the check above, since the field is
                    // final.
                    ActivityHolder activityHolder = (ActivityHolder)this.holder;
                    if (activityHolder != null)
                    {
                        activityHolder.removeActivity(itActivity);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
}
