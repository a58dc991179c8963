/*
 * Defines config keys for a target's name, typed String, and for its class, typed Class.
 */
package app.camera;

import app.cameraconfig.CameraConfigBase;
import app.cameraconfig.ConfigKey;

public interface TargetOption extends CameraConfigBase {
    ConfigKey TARGET_NAME = new ConfigKey("camerax.core.target.name", String.class, null);
    ConfigKey TARGET_CLASS = new ConfigKey("camerax.core.target.class", Class.class, null);
}
