// Stand-in for the window library: the layout-info listener API.
package u2;

import android.content.Context;

import db.ResultCallback;
import i2.WindowConfig;

public interface WindowLayoutApi {
    void addListener(Context context, WindowConfig config, ResultCallback callback);

    void removeListenersFor(ResultCallback callback);
}
