// Stand-in for the coroutines continuation passed to a suspend call in its compiled form.
package coroutines;

import kotlin.coroutines.Continuation;

public interface Continuation2 extends Continuation<Object> {
}
