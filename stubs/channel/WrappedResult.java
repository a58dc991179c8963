// Stand-in for the Flutter pigeon runtime: a success value or an rc.ErrorResult.
package channel;

public class WrappedResult {
    public final Object value;

    public WrappedResult(Object value) {
        this.value = value;
    }
}
