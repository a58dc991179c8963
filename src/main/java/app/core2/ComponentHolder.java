/*
 * Builds one SwitchingProvider per index for a component and keeps them in fields, handing each
 * the shared ComponentContext and this holder so it can reach the holder's other fields. The
 * context and scheduler are stored first, so they are set before any provider receives this. The
 * providers are then made in the order 1, 2, 4 to 8, 3, 0.
 */
package app.core2;

import com.google.android.gms.common.api.internal.SwitchingProvider;

import e6.Scheduler;

import xa.Providers;
import inject.Lazy;

/**
 * Holds the providers for indices 0 to 8, each tagged 8 and given this holder. lazy0 to lazy3 pass
 * through Providers.cached, while factory4 to factory8 are stored directly.
 */
public final class ComponentHolder
{
    public final ComponentContext context;
    public final Scheduler scheduler;

    public final Lazy lazy0;
    public final Lazy lazy1;
    public final Lazy lazy2;
    public final SwitchingProvider factory4;
    public final SwitchingProvider factory5;
    public final SwitchingProvider factory6;
    public final SwitchingProvider factory7;
    public final SwitchingProvider factory8;
    public final Lazy lazy3;

    public ComponentHolder(ComponentContext context, Scheduler scheduler)
    {
        this.context = context;
        this.scheduler = scheduler;
        this.lazy1 = Providers.cached(new SwitchingProvider(context, 1, 8, this));
        this.lazy2 = Providers.cached(new SwitchingProvider(context, 2, 8, this));
        this.factory4 = new SwitchingProvider(context, 4, 8, this);
        this.factory5 = new SwitchingProvider(context, 5, 8, this);
        this.factory6 = new SwitchingProvider(context, 6, 8, this);
        this.factory7 = new SwitchingProvider(context, 7, 8, this);
        this.factory8 = new SwitchingProvider(context, 8, 8, this);
        this.lazy3 = Providers.cached(new SwitchingProvider(context, 3, 8, this));
        this.lazy0 = Providers.cached(new SwitchingProvider(context, 0, 8, this));
    }
}
