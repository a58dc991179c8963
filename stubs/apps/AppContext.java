// Stand-in for a named app instance of the services runtime (not an android Context).
package apps;

import java.util.HashMap;
import java.util.Map;

public class AppContext {
    private static final Map<String, AppContext> APPS = new HashMap<>();
    public final String name;

    private AppContext(String name) {
        this.name = name;
    }

    // One instance per name.
    public static synchronized AppContext getInstance(String name) {
        return APPS.computeIfAbsent(name, AppContext::new);
    }
}
