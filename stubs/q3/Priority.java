// Stand-in for the event transport: event priorities, in the order used to fill a load.
package q3;

public enum Priority {
    HIGH,
    DEFAULT,
    LOW
}
