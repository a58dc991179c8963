// Stand-in for a library deferred action: a warning about a target, emitted when run.
package actions;

import logging.Logger;

public class DeferredAction implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DeferredAction(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger.warn(this);
    }

    @Override
    public String toString() {
        return "action " + kind + " on " + target + (argument == null ? "" : " with " + argument);
    }
}
