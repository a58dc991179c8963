// Stand-in for the window library: window layout info, a list of display features.
package t2;

import java.util.List;

public class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowLayoutInfo && displayFeatures.equals(((WindowLayoutInfo) other).displayFeatures);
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
