/*
 * Checks that parseIntOrNull accepts an optional sign and digits within int range. It must return
 * null for values past either bound, empty or sign-only text, and stray characters.
 */
package numeric;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumericParserTest {

    @Test
    public void parseIntOrNull() {
        Object[][] cases = {{"+5", 5}, {"-12", -12}, {"2147483647", Integer.MAX_VALUE},
            {"-2147483648", Integer.MIN_VALUE}, {"2147483648", null}, {"-2147483649", null},
            {"99999999999", null}, {"", null}, {"-", null}, {"1a", null}, {"*1", null}};
        for (Object[] c : cases) {
            assertEquals((String) c[0], c[1], NumericParser.parseIntOrNull((String) c[0]));
        }
    }
}
