// Stand-in for the window library: a sidecar API version, ordered by major, minor, patch.
package q2;

/**
 * A version ordered by major, then minor, then patch; description is ignored when comparing and is
 * only appended after a dash in toString when it is non-empty, so 1.2.0 sorts before 1.10.0.
 */
public class SidecarVersion implements Comparable<SidecarVersion> {
    public static final SidecarVersion UNKNOWN = new SidecarVersion(0, 0, 0, "");

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public SidecarVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }

    @Override
    public int compareTo(SidecarVersion other) {
        if (major != other.major) {
            return Integer.compare(major, other.major);
        }
        if (minor != other.minor) {
            return Integer.compare(minor, other.minor);
        }
        return Integer.compare(patch, other.patch);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch + (description.isEmpty() ? "" : "-" + description);
    }
}
