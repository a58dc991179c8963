package app.surfaceeffects;

import android.view.Surface;

import app.surfaceprocessing.OutputConfig;
import app.surfaceprocessing.SurfaceHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * Effect processor: the surfaces it handed out, by handle, and the config that owns them.
 */
public final class IdleTimer {
    public final Map<SurfaceHandle, Surface> outputSurfaces = new HashMap<>();
    public final OutputConfig config;

    public IdleTimer(OutputConfig config) {
        this.config = config;
    }
}
