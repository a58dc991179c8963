// Stand-in for the camera pipeline: the result of one captured frame.
package v;

public class FrameResult {
}
