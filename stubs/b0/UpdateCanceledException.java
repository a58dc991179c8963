// Stand-in for the camera library: the cause given to an update that a newer one replaced.
package b0;

public class UpdateCanceledException extends Exception {
    public UpdateCanceledException(String message) {
        super(message);
    }
}
