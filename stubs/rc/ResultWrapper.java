// Stand-in for the Kotlin runtime: a boxed Result, a value or an ErrorResult.
package rc;

public class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
