// Stand-in for the futures library: the completer handed to a SurfaceRecreateListener.
package a1;

import qd.CompletableSignal;

public class Completer extends CompletableSignal {
}
