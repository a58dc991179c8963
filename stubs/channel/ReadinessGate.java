// Stand-in for the engine: told once something is ready.
package channel;

public interface ReadinessGate {
    void notifyReady(Object value);
}
