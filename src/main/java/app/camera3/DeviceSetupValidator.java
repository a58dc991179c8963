/*
 * Checks a session configuration against one camera, using the CameraDeviceSetup fetched once in
 * the constructor and kept for every later call. validate returns a SessionSupportResult built
 * from 1 when the device setup reports the configuration supported and from 2 when it does not,
 * and a CameraAccessException from that query reaches the caller.
 */
package app.camera3;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import com.google.firebase.firestore.local.SessionSupportResult;

public final class DeviceSetupValidator implements SessionConfigurationValidator
{
    public final CameraDevice.CameraDeviceSetup deviceSetup;

    public DeviceSetupValidator(CameraManager cameraManager, String cameraId)
    {
        try
        {
            // Any Throwable from getCameraDeviceSetup, including CameraAccessException, ends
            // construction, so a built object always has deviceSetup set.
            this.deviceSetup = cameraManager.getCameraDeviceSetup(cameraId);
        }
        catch (Throwable e)
        {
            // rethrows the checked exception without declaring it
            throw sneakyThrow(e);
        }
    }

    @Override
    public final SessionSupportResult validate(SessionConfiguration sessionConfiguration) throws CameraAccessException
    {
        int code = this.deviceSetup.isSessionConfigurationSupported(sessionConfiguration) ? 1 : 2;

        String s = System.getProperty("ro.build.date.utc");
        if (s != null)
        {
            try
            {
                Long.parseLong(s);
            }
            catch (NumberFormatException e) {}
        }

        return new SessionSupportResult(code);
    }

    /**
     * The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
     * sees the path end, but nothing is ever returned: the cast to T is erased, so the original
     * Throwable is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
