// Stand-in for a state-flow library's placeholder state, replaced by any new value.
package states;

public class Marker extends Value {
    public Marker() {
        super(0);
    }
}
