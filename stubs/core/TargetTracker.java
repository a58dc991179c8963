// Stand-in for a tracker that releases registry entries for its owner: the selected keys, or all when none are selected.
package core;

import java.util.HashSet;
import java.util.Set;
import registry.Registry;

public class TargetTracker {
    public Object owner;
    public Registry registry;
    public Set selectedKeys;

    // Fixes the selection, so changes to it during the release do not disturb it.
    public void prepare() {
        if (selectedKeys != null) {
            selectedKeys = new HashSet(selectedKeys);
        }
    }
}
