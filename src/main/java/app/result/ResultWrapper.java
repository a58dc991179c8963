package app.result;

/**
 * Boxed outcome of a call: a value, or a Throwable for a failure.
 */
public final class ResultWrapper {

    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    public boolean isSuccess() {
        return !(this.value instanceof Throwable);
    }

    public Throwable exceptionOrNull() {
        return isSuccess() ? null : (Throwable) this.value;
    }
}
