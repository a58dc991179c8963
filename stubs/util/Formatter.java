// Stand-in for a duration formatting helper.
package util;

public class Formatter {
    public static String appendMillis(StringBuilder sb, long millis, String suffix) {
        return sb.append(millis).append(suffix).toString();
    }
}
