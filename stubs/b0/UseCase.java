// Stand-in for the camera library: a use case (compared by identity).
package b0;

public class UseCase {
}
