// Stand-in for a state-flow library's state: every state has a rank.
package states;

public abstract class Value {
    public final int rank;

    protected Value(int rank) {
        this.rank = rank;
    }
}
