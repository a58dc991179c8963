// Stand-in for the camera library: kinds of resources with a cleanup.
package z;

public enum ThreadType {
    THREAD
}
