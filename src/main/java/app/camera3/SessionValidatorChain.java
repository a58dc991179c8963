/*
 * Asks each validator in list order and returns the first result whose status is not 0; if every
 * result is 0, or the list is empty, it returns a new result built from 0. An exception from any
 * validator stops the walk and reaches the caller.
 */
package app.camera3;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.SessionConfiguration;

import com.google.firebase.firestore.local.SessionSupportResult;

import java.util.ArrayList;

public final class SessionValidatorChain implements SessionConfigurationValidator
{
    public final ArrayList validators;

    /**
     * The caller's list is kept as given, so later changes to it show up in later validate calls,
     * and each element must be a SessionConfigurationValidator or the cast at use fails.
     */
    public SessionValidatorChain(ArrayList arrayList)
    {
        this.validators = arrayList;
    }

    @Override
    public final SessionSupportResult validate(SessionConfiguration sessionConfiguration) throws CameraAccessException
    {
        ArrayList list = this.validators;
        int size = list.size();
        int index = 0;
        while (index < size)
        {
            SessionSupportResult result = ((SessionConfigurationValidator)list.get(index)).validate(sessionConfiguration);
            index += 1;
            // the first validator with a non-zero result decides
            if (result.status != 0)
            {
                return result;
            }
        }

        return new SessionSupportResult(0);
    }
}
