// Stand-in for the Kotlin runtime's string concatenation helpers.
package util;

public class StringUtils {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }
}
