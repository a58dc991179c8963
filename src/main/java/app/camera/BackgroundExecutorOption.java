/*
 * Defines a config key under which camera configuration can carry an Executor for background
 * thread work.
 */
package app.camera;

import app.cameraconfig.CameraConfigBase;
import app.cameraconfig.ConfigKey;

import java.util.concurrent.Executor;

public interface BackgroundExecutorOption extends CameraConfigBase {

    ConfigKey BACKGROUND_EXECUTOR = new ConfigKey(
            "camerax.core.thread.backgroundExecutor",
            Executor.class,
            null
    );
}
