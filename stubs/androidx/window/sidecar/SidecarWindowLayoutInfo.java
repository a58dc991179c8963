// Stand-in for the window sidecar: the display features of a window.
package androidx.window.sidecar;

import java.util.List;

public class SidecarWindowLayoutInfo {
    public List displayFeatures;
}
