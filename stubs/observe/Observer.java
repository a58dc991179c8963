// Stand-in for a library observer.
package observe;

public interface Observer {
}
