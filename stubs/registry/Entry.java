// Stand-in for a registered entry: its key and the action that releases it.
package registry;

public class Entry {
    public final EntryKey key;
    public final Runnable release;

    public Entry(EntryKey key, Runnable release) {
        this.key = key;
        this.release = release;
    }
}
