// Stand-in for the camera library: the scheduler handed to a ComponentHolder.
package e6;

public class Scheduler {
}
