// Stand-in for a generated component module: supplies the holder of the application context.
package m5;

public class CursorManager {
    public Object contextHolder;

    public CursorManager(Object contextHolder) {
        this.contextHolder = contextHolder;
    }
}
