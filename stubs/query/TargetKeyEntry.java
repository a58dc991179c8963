// Stand-in for the document database SDK: a target that resolves one document key.
package query;

public final class TargetKeyEntry {
    public Object key;
    public boolean active;

    public TargetKeyEntry(Object key, boolean active) {
        this.key = key;
        this.active = active;
    }
}
