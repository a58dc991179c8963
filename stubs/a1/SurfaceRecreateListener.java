// Stand-in for the futures library: attaches a completer and returns a label for it.
package a1;

public interface SurfaceRecreateListener {
    Object onSurfaceRecreate(Completer completer);
}
