package app.surfaceprocessing;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;

/**
 * Owner of the output surfaces; used on its owner thread once initialized.
 */
public final class OutputConfig {
    public boolean initialized;
    public Thread ownerThread;
    public final Set<Surface> surfaces = new HashSet<>();

    /** Unregisters the surface; with release set, the Surface itself is released too. */
    public void releaseSurface(Surface surface, boolean release) {
        if (surfaces.remove(surface) && release) {
            surface.release();
        }
    }
}
