/*
 * Holds one name/value pair of event metadata, with equality and hashing built from both fields so
 * matching pairs collapse in hash-based collections; either field may be null, since
 * Objects.equals and Objects.hash accept null.
 */
package app.firestore.dispatch;

import java.util.Objects;

/**
 * One event_metadata row; equal rows are one entry in a set.
 */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MetadataEntry
                && Objects.equals(name, ((MetadataEntry) other).name)
                && Objects.equals(value, ((MetadataEntry) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
