// Stand-in for the name an entry is registered under.
package registry;

public class EntryKey {
    public final String name;

    public EntryKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryKey && name.equals(((EntryKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
