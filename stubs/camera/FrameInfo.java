// Stand-in for the camera library: what one frame allows.
package camera;

public class FrameInfo {
    public final boolean yuvAllowed;

    public FrameInfo(boolean yuvAllowed) {
        this.yuvAllowed = yuvAllowed;
    }
}
