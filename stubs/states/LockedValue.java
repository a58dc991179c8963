// Stand-in for a state-flow library's final state, never replaced.
package states;

public class LockedValue extends Value {
    public LockedValue(int rank) {
        super(rank);
    }
}
