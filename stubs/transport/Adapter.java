// Stand-in for a transport library's multi-role adapter, only created with its kind here.
package transport;

public class Adapter {
    public final int kind;

    public Adapter(int kind) {
        this.kind = kind;
    }
}
