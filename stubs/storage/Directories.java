// Stand-in for a crash-reporting library's file store: the app's files root.
package storage;

public class Directories {
    public Object root;

    public Directories(Object root) {
        this.root = root;
    }
}
