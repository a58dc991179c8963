// Stand-in for a library listener (only passed along).
package callback;

public interface Listener {
}
