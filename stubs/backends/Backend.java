// Stand-in for a client's backend: holds the value that a client's provider hands out.
package backends;

public class Backend {
    public Object value;

    public Backend(Object value) {
        this.value = value;
    }
}
