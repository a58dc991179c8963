// Stand-in for the emoji library's metadata repository, built from a font's parsed metadata.
package activity;

public class ActivityCallback {
    public final Object metadata;

    public ActivityCallback(Object metadata) {
        this.metadata = metadata;
    }
}
