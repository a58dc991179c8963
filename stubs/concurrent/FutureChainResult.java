// Stand-in for a chained future whose completer is attached once.
package concurrent;

import futures.Completer;

public class FutureChainResult {
    public Completer completer;
}
