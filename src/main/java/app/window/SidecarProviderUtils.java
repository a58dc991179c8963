/*
 * Wraps two static SidecarProvider calls: getSidecarApiVersion parses the reported API version,
 * giving null when the string is empty or null, when the sidecar classes are absent, or when the
 * call is unsupported; getSidecarImpl asks for the implementation with the application context.
 */
package app.window;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

import f5.VersionParser;

import q2.SidecarVersion;

public abstract class SidecarProviderUtils
{
    public static SidecarVersion getSidecarApiVersion()
    {
        try
        {
            String version = SidecarProvider.getApiVersion();
            if (!TextUtils.isEmpty(version))
            {
                SidecarVersion unknown = SidecarVersion.UNKNOWN;
                return VersionParser.parse(version);
            }
        }
        catch (NoClassDefFoundError | UnsupportedOperationException sidecar)
        {
            return null;
        }

        return null;
    }

    public static SidecarInterface getSidecarImpl(Context context)
    {
        // A null context fails here with NullPointerException.
        context.getClass();

        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }
}
