// Stand-in for the window library: window layout info, a list of display features.
package t2;

import java.util.List;

public class i_2 {
    public final List displayFeatures;

    public i_2(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && displayFeatures.equals(((i_2) other).displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }

    @Override
    public String toString() {
        return "WindowLayoutInfo" + displayFeatures;
    }
}
