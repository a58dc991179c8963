// Stand-in for the event transport: a step that processes queued events.
package upload;

public interface Processor {
    void process();
}
