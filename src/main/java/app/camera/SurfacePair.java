/*
 * A mutable holder pairing two ConfigOption values, a primary and a secondary.
 */
package app.camera;

import app.cameraconfig.ConfigOption;

public final class SurfacePair {
    public ConfigOption primary;
    public ConfigOption secondary;
}
