package app.cameraconfig;

import options.ValueMap;

/**
 * A read-only view of a config: gives the options behind it.
 */
public interface CameraConfigBase {
    ValueMap getSavedState();
}
