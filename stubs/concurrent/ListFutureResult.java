// Stand-in for a list-of-results future whose completer is attached once.
package concurrent;

import futures.Completer;

public class ListFutureResult {
    public Completer completer;
}
