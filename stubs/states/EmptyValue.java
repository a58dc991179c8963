// Stand-in for a state-flow library's "no value yet" state.
package states;

public final class EmptyValue extends Value {
    public static final EmptyValue instance = new EmptyValue();

    private EmptyValue() {
        super(0);
    }
}
