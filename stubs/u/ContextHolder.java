// Stand-in for the camera pipeline's DI graph: holder of the application context.
package u;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
