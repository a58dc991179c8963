// Stand-in for a library callback told of a result.
package callback;

public interface Callback {
    void onResult(Object result);
}
