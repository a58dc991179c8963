// Stand-in for the online-state tracker whose timeout (task) turns an unanswered connection OFFLINE.
package online;

import android.util.Log;

import core.ConnectivityState;

public class OnlineTimer {
    public Object task;
    public ConnectivityState connectivityState = ConnectivityState.UNKNOWN;

    public void log(String message) {
        Log.w("OnlineTimer", message);
    }

    public void setState(ConnectivityState state) {
        connectivityState = state;
    }
}
