// Stand-in for a callback-to-future completer handle.
package futures;

public class Completer {
}
