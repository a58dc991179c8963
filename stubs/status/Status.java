// Stand-in for a library status that carries an error message.
package status;

public class Status {
    public final String message;

    public Status(String message) {
        this.message = message;
    }
}
