// Stand-in for a generated component provider: binding number id of a ComponentContext (tag 10).
package db;

import app.core2.ComponentContext;

import inject.Lazy;

public class ProviderFactory implements Lazy {
    public final ComponentContext context;
    public final int id;
    public final int tag;

    public ProviderFactory(ComponentContext context, int id, int tag) {
        this.context = context;
        this.id = id;
        this.tag = tag;
    }

    @Override
    public Object get() {
        // No file says what binding id builds, so each call gives a fresh plain placeholder.
        return new Object();
    }
}
