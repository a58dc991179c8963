// Stand-in for a callback-to-future adapter: attaches the completer and returns a debug label.
package futures;

public interface Resolver {
    Object setFutureResult(Completer completer);
}
