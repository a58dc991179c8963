/*
 * Wraps a preference name so that keys built separately from the same name match in maps; equals,
 * hashCode and toString all go by the name alone.
 */
package app.keyvalue;

/**
 * Preference key. Keys with the same name are equal.
 */
public final class StoreKey {

    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StoreKey && ((StoreKey) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
