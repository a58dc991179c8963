package app.camera3;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.SessionConfiguration;

import com.google.firebase.firestore.local.SessionSupportResult;

/**
 * A result with non-zero status ends SessionValidatorChain's search early.
 */
public interface SessionConfigurationValidator
{
    SessionSupportResult validate(SessionConfiguration sessionConfiguration) throws CameraAccessException;
}
