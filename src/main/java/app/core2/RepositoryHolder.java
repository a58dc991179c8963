/*
 * Builds the SwitchingProvider objects of one component, each given the ComponentContext, its
 * index, the tag 9 and this holder; the context is passed on but not stored. Indices 3, 7 and 8
 * have no Lazy field: each sits behind a Task2 created early and given its cached provider later
 * through Task2.setDelegateOnce. The Task2 objects exist before every provider from index 9 onward
 * is built, while their delegates are set in the order 8, 7, 3 partway through.
 */
package app.core2;

import com.google.android.gms.common.api.internal.SwitchingProvider;

import app.bridge.ConfigHolder;
import app.bridge.Task2;

import xa.Providers;
import inject.Lazy;

/**
 * Holds the providers for indices 0 to 17, each tagged 9. Three of them are reached through Task2
 * placeholders rather than Providers.cached alone.
 */
public final class RepositoryHolder
{
    /**
     * config is set before any provider receives this.
     */
    public final ConfigHolder config;

    public final Lazy lazy0;
    public final Lazy lazy1;
    public final Lazy lazy2;
    public final Lazy lazy4;
    public final Task2 task3;
    public final Task2 task7;

    public final Task2 task8;

    public final Lazy lazy9;
    public final Lazy lazy10;
    public final Lazy lazy11;
    public final Lazy lazy6;
    public final Lazy lazy5;
    public final Lazy lazy13;
    public final Lazy lazy14;
    public final Lazy lazy12;
    public final Lazy lazy15;
    public final Lazy lazy16;
    public final Lazy lazy17;

    public RepositoryHolder(ComponentContext context, ConfigHolder config)
    {
        this.config = config;

        this.lazy2 = Providers.cached(new SwitchingProvider(context, 2, 9, this));
        this.lazy1 = Providers.cached(new SwitchingProvider(context, 1, 9, this));
        this.lazy4 = Providers.cached(new SwitchingProvider(context, 4, 9, this));
        // All three placeholders are created with the same argument 17, and each then gets exactly
        // one setDelegateOnce call in this constructor.
        this.task3 = new Task2(17);
        this.task7 = new Task2(17);
        this.task8 = new Task2(17);
        this.lazy9 = Providers.cached(new SwitchingProvider(context, 9, 9, this));
        Task2.setDelegateOnce(this.task8, Providers.cached(new SwitchingProvider(context, 8, 9, this)));
        Task2.setDelegateOnce(this.task7, Providers.cached(new SwitchingProvider(context, 7, 9, this)));
        this.lazy10 = Providers.cached(new SwitchingProvider(context, 10, 9, this));
        this.lazy11 = Providers.cached(new SwitchingProvider(context, 11, 9, this));
        this.lazy6 = Providers.cached(new SwitchingProvider(context, 6, 9, this));
        this.lazy5 = Providers.cached(new SwitchingProvider(context, 5, 9, this));
        // task3 receives its delegate only after lazy10, lazy11, lazy6 and lazy5 exist.
        Task2.setDelegateOnce(this.task3, Providers.cached(new SwitchingProvider(context, 3, 9, this)));
        this.lazy13 = Providers.cached(new SwitchingProvider(context, 13, 9, this));
        this.lazy14 = Providers.cached(new SwitchingProvider(context, 14, 9, this));
        this.lazy12 = Providers.cached(new SwitchingProvider(context, 12, 9, this));
        this.lazy15 = Providers.cached(new SwitchingProvider(context, 15, 9, this));
        this.lazy17 = Providers.cached(new SwitchingProvider(context, 17, 9, this));
        this.lazy16 = Providers.cached(new SwitchingProvider(context, 16, 9, this));
        // lazy0 is built last, after every placeholder has its delegate.
        this.lazy0 = Providers.cached(new SwitchingProvider(context, 0, 9, this));
    }
}
