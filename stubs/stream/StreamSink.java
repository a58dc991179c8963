// Stand-in for the camera library: takes the format of each new frame.
package stream;

import camera.FrameInfo;

public interface StreamSink {
    void applyFormat(FrameInfo frameInfo);
}
