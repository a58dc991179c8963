package app.surfaceprocessing;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * Surface processor: the surfaces it handed out, by handle, and the config that owns them.
 */
public final class SurfaceOutput {
    public final Map<SurfaceHandle, Surface> outputSurfaces = new HashMap<>();
    public final OutputConfig config;

    public SurfaceOutput(OutputConfig config) {
        this.config = config;
    }
}
