/*
 * Tracks option updates that wait until the camera applies them. replaceSession snapshots the
 * options under stateLock, then takes sessionLock. With a request control, it tags the update with
 * the new signal's hash and stores the signal as currentSession. Without one, it parks the signal
 * as previousSession. onCaptureCompleted completes both signals once a capture result carries the
 * matching tag.
 */
package app.camera2

import b0.SignalUtils
import b0.UpdateCanceledException
import h0.TagBundle
import java.util.Collections
import app.bridge.Task2
import qd.CompletableSignal
import r.RequestControl
import r.RequestKeys
import u.CaptureResultListener
import u.RequestMetadata
import v.FrameResult

class Camera2CameraControlImpl : CaptureResultListener {
    /**
     * Signal of the update last sent to a control, or null once that update has been seen in a
     * capture result.
     */
    var currentSession: CompletableSignal? = null

    /**
     * Signal created with no control. It finishes only when a later tagged update completes, or it
     * is cancelled by the next call that also has no control.
     */
    var previousSession: CompletableSignal? = null

    val stateLock = Any()

    /**
     * Guards both session fields. It is never held together with stateLock.
     */
    val sessionLock = Any()

    var stateHolder = Task2(6)

    override fun onCaptureCompleted(requestMetadata: RequestMetadata, frameNumber: Long, frameResult: FrameResult) {
        synchronized(sessionLock) {
            val session = currentSession
            if (session != null) {
                val tagBundle = requestMetadata.getOrDefault(RequestKeys.TAG_BUNDLE, TagBundle.EMPTY) as TagBundle
                // The request carrying the current session's tag has been applied.
                if (tagBundle.tagMap["Camera2CameraControl.tag"] == session.hashCode()) {
                    // Completing the current update also releases the parked signal, so both
                    // finish on the same frame.
                    session.complete(null)
                    currentSession = null
                    val pending = previousSession
                    if (pending != null) {
                        pending.complete(null)
                        previousSession = null
                    }
                }
            }
        }
    }

    fun replaceSession(sessionControl: RequestControl?, preferExisting: Boolean): CompletableSignal {
        val session = CompletableSignal()
        // The option snapshot is taken before sessionLock, so the two locks are never nested.
        val cameraState = synchronized(stateLock) {
            stateHolder.buildOptions()
        }
        synchronized(sessionLock) {
            if (sessionControl != null) {
                val activeSession = currentSession
                // When preferExisting is true, the pending update is cancelled. Otherwise it is
                // linked to the new signal through SignalUtils.propagate.
                if (preferExisting) {
                    if (activeSession != null) {
                        activeSession.completeExceptionally(UpdateCanceledException("Camera2CameraControl was updated with new options."))
                    }
                } else if (activeSession != null) {
                    SignalUtils.propagate(session, activeSession)
                }
                currentSession = session
                // onCaptureCompleted compares this hash with the tag found in each capture result.
                val tag = Collections.singletonMap("Camera2CameraControl.tag", session.hashCode())
                sessionControl.updateOptions(cameraState, tag)
            } else {
                val stateControl = previousSession
                if (stateControl != null) {
                    stateControl.completeExceptionally(UpdateCanceledException("Camera2CameraControl was updated with new options."))
                }
                previousSession = session
            }
        }
        return session
    }
}
