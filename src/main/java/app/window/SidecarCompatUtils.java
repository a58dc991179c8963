/*
 * Reads and writes sidecar window values so the code works whether the library exposes them as
 * public fields or as getters and setters. Each method tries the field first and, on
 * NoSuchFieldError, calls the method by reflection, turning a missing method or failed call into
 * an empty list, posture 0 or no write. getNormalizedPosture maps any posture outside 0 to 4 to 0.
 */
package app.window;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SidecarCompatUtils
{
    public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo)
    {
        EmptyList result = EmptyList.INSTANCE;

        try
        {
            // A null field falls through to the empty list, as does any reflection failure.
            List list = sidecarWindowLayoutInfo.displayFeatures;
            if (list != null)
            {
                return list;
            }
        }
        catch (NoSuchFieldError e)
        {
            try
            {
                // Passing null as the parameter types and the arguments selects and calls the
                // no-argument getter.
                Object result2 = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", null)
                    .invoke(sidecarWindowLayoutInfo, null);
                // A null from the getter throws NullPointerException instead of returning the empty list.
                result2.getClass();
                return (List)result2;
            }
            catch (NoSuchMethodException e1)
            {
                return result;
            }
            catch (IllegalAccessException e1)
            {
                return result;
            }
            catch (InvocationTargetException e1)
            {
                return result;
            }
        }

        return result;
    }

    public static int getNormalizedPosture(SidecarDeviceState sidecarDeviceState)
    {
        int posture = getPosture(sidecarDeviceState);
        // For example, 3 is returned as is, while 5 or -1 becomes 0.
        if (posture >= 0 && posture <= 4)
        {
            return posture;
        }

        return 0;
    }

    /**
     * The field read always yields an int, but the reflective path unboxes the returned Integer
     * after a getClass check, so a null from the getter throws NullPointerException rather than
     * giving 0.
     */
    public static int getPosture(SidecarDeviceState sidecarDeviceState)
    {
        try
        {
            return sidecarDeviceState.posture;
        }
        catch (NoSuchFieldError e)
        {
            try
            {
                Object result = SidecarDeviceState.class.getMethod("getPosture", null)
                    .invoke(sidecarDeviceState, null);
                result.getClass();
                return (Integer)result;
            }
            catch (NoSuchMethodException e1)
            {
                return 0;
            }
            catch (IllegalAccessException e1)
            {
                return 0;
            }
            catch (InvocationTargetException e1)
            {
                return 0;
            }
        }
    }

    public static void setPosture(SidecarDeviceState sidecarDeviceState, int posture)
    {
        try
        {
            sidecarDeviceState.posture = posture;
        }
        catch (NoSuchFieldError e)
        {
            try
            {
                // Failures of the reflective setter are swallowed, so the caller cannot tell
                // whether the posture was written.
                SidecarDeviceState.class.getMethod("setPosture", int.class)
                    .invoke(sidecarDeviceState, posture);
            }
            catch (NoSuchMethodException e1) {}
            catch (IllegalAccessException e1) {}
            catch (InvocationTargetException e1) {}
        }
    }
}
