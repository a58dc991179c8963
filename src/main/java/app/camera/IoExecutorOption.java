/*
 * Defines a config key under which camera configuration can carry an Executor for I/O work.
 */
package app.camera;

import app.cameraconfig.CameraConfigBase;
import app.cameraconfig.ConfigKey;

import java.util.concurrent.Executor;

public interface IoExecutorOption extends CameraConfigBase {

    ConfigKey IO_EXECUTOR = new ConfigKey(
            "camerax.core.io.ioExecutor",
            Executor.class,
            null
    );
}
