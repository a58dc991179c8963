// Stand-in for the coroutines state-flow factory.
package flow;

public final class Source {
    private Source() {
    }

    public static Holder create(Object initial) {
        return new Holder(initial);
    }
}
