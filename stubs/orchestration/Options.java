// Stand-in for a library orchestrator's options.
package orchestration;

public class Options {
}
