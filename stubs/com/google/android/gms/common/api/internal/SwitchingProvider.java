// Stand-in for a generated component provider: binding number id (tag says which holder, owner is that holder).
package com.google.android.gms.common.api.internal;

import app.core2.ComponentContext;

import inject.Lazy;

public class SwitchingProvider implements Lazy {
    public final ComponentContext context;
    public final int id;
    public final int tag;
    public final Object owner;

    public SwitchingProvider(ComponentContext context, int id, int tag, Object owner) {
        this.context = context;
        this.id = id;
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public Object get() {
        // No file says what binding id builds, so each call gives a fresh plain placeholder.
        return new Object();
    }
}
