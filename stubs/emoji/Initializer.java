// Stand-in for the emoji library's metadata loader: starts a load that reports to the callback.
package emoji;

import android.support.v4.media.session.AssertsAndLoadCallback;

public interface Initializer {
    void init(AssertsAndLoadCallback callback);
}
