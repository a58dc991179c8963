// Stand-in for a component-runtime holder of the app it serves.
package components;

public class ContextHolder {
    public Object value;

    public ContextHolder(Object value) {
        this.value = value;
    }
}
