// Stand-in for a library result that carries an error message.
package status;

public class Result {
    public final String message;

    public Result(String message) {
        this.message = message;
    }
}
