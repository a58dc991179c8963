// Stand-in for a snapshot version: a point in time (timestamp), compared by compareTo(other).
package m8;

public class SnapshotVersion {
    public final Time timestamp;

    public SnapshotVersion(long time) {
        this.timestamp = new Time(time);
    }

    public int compareTo(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    public static final class Time {
        public final long value;

        public Time(long value) {
            this.value = value;
        }

        public int compareTo(Time other) {
            return Long.compare(value, other.value);
        }
    }
}
