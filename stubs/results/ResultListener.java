// Stand-in for the activity library's result callback.
package results;

public interface ResultListener {
    void onActivityResult(Object result);
}
