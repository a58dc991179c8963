// Stand-in for the window library: parses a sidecar version string.
package f5;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import q2.SidecarVersion;

public class VersionParser {
    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)(?:-(.+))?");

    // "major.minor.patch[-description]", or null when the text does not have that form.
    public static SidecarVersion parse(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = VERSION.matcher(text);
        if (!m.matches()) {
            return null;
        }
        try {
            return new SidecarVersion(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), m.group(4) == null ? "" : m.group(4));
        } catch (NumberFormatException tooLarge) {
            return null;
        }
    }
}
