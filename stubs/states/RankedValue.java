// Stand-in for a state-flow library's state that only a higher rank replaces.
package states;

public class RankedValue extends Value {
    public RankedValue(int rank) {
        super(rank);
    }
}
