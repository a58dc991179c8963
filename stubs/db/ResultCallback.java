// Stand-in for the window library: receives window layout info.
package db;

public interface ResultCallback {
    void accept(Object value);
}
