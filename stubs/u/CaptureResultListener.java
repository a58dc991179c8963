// Stand-in for the camera pipeline: per-request completion callback.
package u;

import v.FrameResult;

public interface CaptureResultListener {
    void onCaptureCompleted(RequestMetadata requestMetadata, long frameNumber, FrameResult frameResult);
}
