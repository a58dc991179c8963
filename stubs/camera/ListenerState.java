// Stand-in for the camera library: the use-case class that a use-case config targets.
package camera;

public class ListenerState {
}
