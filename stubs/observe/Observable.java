// Stand-in for a library source that observers attach to.
package observe;

public interface Observable {
    void addObserver(Observer observer);
}
