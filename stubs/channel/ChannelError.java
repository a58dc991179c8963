// Stand-in for the Flutter pigeon runtime: an error reply with its code, message and details.
package channel;

public class ChannelError extends RuntimeException {
    public final String code;
    public final String details;

    public ChannelError(String code, String message, String details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
