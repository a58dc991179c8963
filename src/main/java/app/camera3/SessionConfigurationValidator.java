package app.camera3;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.SessionConfiguration;

import com.google.firebase.firestore.local.i0;

/**
 * A result with non-zero a ends SessionValidatorChain's search early.
 */
public interface SessionConfigurationValidator
{
    i0 validate(SessionConfiguration sessionConfiguration) throws CameraAccessException;
}
