// Stand-in for the event transport: an uploader that can be paused.
package upload;

public class Uploader {
    public boolean paused;
}
