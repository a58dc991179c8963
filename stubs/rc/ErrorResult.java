// Stand-in for the Kotlin runtime: the failure case of a boxed Result.
package rc;

public class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
