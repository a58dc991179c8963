/*
 * A Consumer that runs one of several cleanup or notification actions on the target and resource
 * it holds, chosen by an integer kind fixed at construction. Kind 0 releases a Surface and a
 * SurfaceTexture. Kinds 1 and 2 close a SurfaceHandle and, if a surface is still mapped to it in
 * the owner's outputSurfaces, release that surface through the owner's OutputConfig. Any other
 * kind forwards an activity's info to the holder's layout callback.
 */
package app.camera;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.cameracore.CaptureEvent;
import app.cameracore.ScreenFlashEvent;
import app.consumer.Consumer;
import app.glutil.SurfaceUtil;
import app.layoutcallback.ActivityCallback;
import app.surfaceeffects.IdleTimer;
import app.surfaceprocessing.OutputConfig;
import app.surfaceprocessing.SurfaceHandle;
import app.surfaceprocessing.SurfaceOutput;
import app.window.ActivityHolder;

public final class ReleaseCallback implements Consumer {

    /**
     * Selects the branch in accept; nothing checks it against the objects, so target and resource
     * must have the types that branch casts to, or accept throws ClassCastException.
     */
    public final int kind;
    public final Object resource;
    public final Object target;

    /**
     * Parameters come in the order kind, target, resource, which is not the order the fields are
     * declared in.
     */
    public ReleaseCallback(int kind, Object target, Object resource) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.resource;
                ScreenFlashEvent screenFlashEvent = (ScreenFlashEvent) event;
                // Both objects are released on every call, so one instance of this kind should be
                // accepted only once.
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.target;
                SurfaceHandle surfaceHandle = (SurfaceHandle) this.resource;
                CaptureEvent captureEvent = (CaptureEvent) event;
                // The handle is closed before it is removed from the map; remove returns null when
                // the handle was never mapped or was already removed, so a repeated call releases
                // nothing.
                surfaceHandle.close();
                Surface removedSurface = (Surface) surfaceOutput.outputSurfaces.remove(surfaceHandle);
                if (removedSurface != null) {
                    OutputConfig config = surfaceOutput.config;
                    // The config must pass both the initialized check and the owner-thread check
                    // before the surface is released with the true flag.
                    SurfaceUtil.checkInitialized(config.initialized, true);
                    SurfaceUtil.checkOwnerThread(config.ownerThread);
                    config.releaseSurface(removedSurface, true);
                    return;
                }
                return;
            case 2:
                IdleTimer idleTimer = (IdleTimer) this.target;
                SurfaceHandle surfaceHandle2 = (SurfaceHandle) this.resource;
                CaptureEvent captureEvent2 = (CaptureEvent) event;
                // Same steps as kind 1, but the output map and config come from an IdleTimer.
                surfaceHandle2.close();
                Surface removedSurface2 = (Surface) idleTimer.outputSurfaces.remove(surfaceHandle2);
                if (removedSurface2 != null) {
                    OutputConfig config2 = idleTimer.config;
                    SurfaceUtil.checkInitialized(config2.initialized, true);
                    SurfaceUtil.checkOwnerThread(config2.ownerThread);
                    config2.releaseSurface(removedSurface2, true);
                    return;
                }
                return;
            default:
                // Reached for any kind other than 0, 1 or 2; when no callback is registered, the
                // change is dropped.
                ActivityHolder holder = (ActivityHolder) this.target;
                Activity activity = (Activity) this.resource;
                Configuration configuration = (Configuration) event;
                ActivityCallback callback = holder.callback;
                if (callback != null) {
                    callback.onInfoChanged(activity, holder.infoFor(activity));
                }
                return;
        }
    }
}
