package app.core2;

import com.google.android.gms.common.api.internal.l1_2;

import e6.Scheduler;

import xa.a_2;
import xa.b_2;

/**
 * Holds the providers for indices 0 to 8, each tagged 8 and given this holder. lazy0 to lazy3 pass
 * through a_2.a, while factory4 to factory8 are stored directly.
 */
public final class ComponentHolder
{
    public final ComponentContext context;
    public final Scheduler scheduler;

    public final b_2 lazy0;
    public final b_2 lazy1;
    public final b_2 lazy2;
    public final l1_2 factory4;
    public final l1_2 factory5;
    public final l1_2 factory6;
    public final l1_2 factory7;
    public final l1_2 factory8;
    public final b_2 lazy3;

    public ComponentHolder(ComponentContext context, Scheduler scheduler)
    {
        this.context = context;
        this.scheduler = scheduler;
        // this escapes before the constructor ends. context and scheduler are assigned first, so
        // both are set when each provider receives the holder.
        this.lazy1 = a_2.a(new l1_2(context, 1, 8, this));
        this.lazy2 = a_2.a(new l1_2(context, 2, 8, this));
        this.factory4 = new l1_2(context, 4, 8, this);
        this.factory5 = new l1_2(context, 5, 8, this);
        this.factory6 = new l1_2(context, 6, 8, this);
        this.factory7 = new l1_2(context, 7, 8, this);
        this.factory8 = new l1_2(context, 8, 8, this);
        this.lazy3 = a_2.a(new l1_2(context, 3, 8, this));
        this.lazy0 = a_2.a(new l1_2(context, 0, 8, this));
    }
}
