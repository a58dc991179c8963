// Stand-in for a per-app component registry: one entry (a component map) per app.
package registry;

import apps.AppContext;
import java.util.HashMap;
import java.util.Map;

public class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();
    private final Map<AppContext, Map<Object, Object>> entries = new HashMap<>();

    public static Object forApp(AppContext app) {
        synchronized (INSTANCE) {
            return INSTANCE.entries.computeIfAbsent(app, a -> new HashMap<>());
        }
    }
}
