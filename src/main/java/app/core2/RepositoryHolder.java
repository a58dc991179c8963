package app.core2;

import com.google.android.gms.common.api.internal.l1_2;

import app.bridge.ConfigHolder;
import app.bridge.Task2;

import xa.a_2;
import xa.b_2;

/**
 * Holds the providers for indices 0 to 17, each tagged 9. Three of them are reached through Task2
 * placeholders rather than a_2.a alone.
 */
public final class RepositoryHolder
{
    public final ConfigHolder config;

    public final b_2 lazy0;
    public final b_2 lazy1;
    public final b_2 lazy2;
    public final b_2 lazy4;
    public final Task2 task3;
    public final Task2 task7;

    public final Task2 task8;

    public final b_2 lazy9;
    public final b_2 lazy10;
    public final b_2 lazy11;
    public final b_2 lazy6;
    public final b_2 lazy5;
    public final b_2 lazy13;
    public final b_2 lazy14;
    public final b_2 lazy12;
    public final b_2 lazy15;
    public final b_2 lazy16;
    public final b_2 lazy17;

    public RepositoryHolder(ComponentContext context, ConfigHolder config)
    {
        this.config = config;

        this.lazy2 = a_2.a(new l1_2(context, 2, 9, this));
        this.lazy1 = a_2.a(new l1_2(context, 1, 9, this));
        this.lazy4 = a_2.a(new l1_2(context, 4, 9, this));
        // task3, task7 and task8 exist before their providers do. Providers built between here and
        // the setDelegateOnce calls therefore see these fields already assigned.
        this.task3 = new Task2(17);
        this.task7 = new Task2(17);
        this.task8 = new Task2(17);
        this.lazy9 = a_2.a(new l1_2(context, 9, 9, this));
        // Each placeholder gets its delegate once. task8 and task7 get theirs after lazy9 is
        // built; task3 gets its only after lazy10, lazy11, lazy6 and lazy5 exist.
        Task2.setDelegateOnce(this.task8, a_2.a(new l1_2(context, 8, 9, this)));
        Task2.setDelegateOnce(this.task7, a_2.a(new l1_2(context, 7, 9, this)));
        this.lazy10 = a_2.a(new l1_2(context, 10, 9, this));
        this.lazy11 = a_2.a(new l1_2(context, 11, 9, this));
        this.lazy6 = a_2.a(new l1_2(context, 6, 9, this));
        this.lazy5 = a_2.a(new l1_2(context, 5, 9, this));
        Task2.setDelegateOnce(this.task3, a_2.a(new l1_2(context, 3, 9, this)));
        this.lazy13 = a_2.a(new l1_2(context, 13, 9, this));
        this.lazy14 = a_2.a(new l1_2(context, 14, 9, this));
        this.lazy12 = a_2.a(new l1_2(context, 12, 9, this));
        this.lazy15 = a_2.a(new l1_2(context, 15, 9, this));
        this.lazy17 = a_2.a(new l1_2(context, 17, 9, this));
        this.lazy16 = a_2.a(new l1_2(context, 16, 9, this));
        this.lazy0 = a_2.a(new l1_2(context, 0, 9, this));
    }
}
