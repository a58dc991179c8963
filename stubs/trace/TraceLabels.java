// Stand-in for the core library's trace helpers: a section name within the trace limit.
package trace;

public final class TraceLabels {
    private static final int MAX_LENGTH = 127;

    private TraceLabels() {
    }

    public static String sectionName(String name) {
        return name.length() <= MAX_LENGTH ? name : name.substring(0, MAX_LENGTH);
    }
}
