// Stand-in for a library settings entry: one flag stored under its key in a shared map.
package settings;

import java.util.Map;

public class Settings {
    public Map store;
    public Object key;

    public Settings(Map store, Object key) {
        this.store = store;
        this.key = key;
    }
}
