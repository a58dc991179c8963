// Stand-in for the futures library: a result completed once, by value or by failure.
package qd;

import java.util.concurrent.CompletableFuture;

public class CompletableSignal extends CompletableFuture<Object> {
}
