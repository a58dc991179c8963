// Stand-in for a registry of releasable entries, guarded by lock.
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Registry {
    public final Object lock = new Object();
    public final Map<EntryKey, Entry> entries = new ConcurrentHashMap<>();

    // Unregisters the entry and runs its release action.
    public void release(Entry entry) {
        entries.remove(entry.key);
        entry.release.run();
    }
}
