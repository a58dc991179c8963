// Stand-in for a snapshot version: a point in time (a), compared by a(other).
package m8;

public class q_2 {
    public final Time a;

    public q_2(long time) {
        this.a = new Time(time);
    }

    public int a(q_2 other) {
        return a.a(other.a);
    }

    public static final class Time {
        public final long value;

        public Time(long value) {
            this.value = value;
        }

        public int a(Time other) {
            return Long.compare(value, other.value);
        }
    }
}
