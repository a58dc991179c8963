/*
 * Creates, in its constructor, one provider object per index from 0 to 23, each given this context
 * and its index so it can reach back into the context's fields. Creation follows a fixed order
 * that is not index order, and the field names carry the index. getContext pulls the Android
 * Context out of the CursorManager's holder.
 */
package app.core2;

import android.content.Context;

import b0.Preconditions;

import db.ProviderFactory;

import m.StringUtils;

import m5.CursorManager;

import u.ContextHolder;

import inject.Lazy;
import xa.DoubleCheck;

/**
 * Holds the providers for indices 0 to 23. Most come from StringUtils.createLazy, 7 and 18 sit in
 * a DoubleCheck, and 4 is a bare ProviderFactory.
 */
public final class ComponentContext
{
    public final ComponentContext self;
    public final CursorManager cursorManager;
    public final ModuleConfig moduleConfig;

    public final Lazy lazy0;
    public final Lazy lazy1;
    public final Lazy lazy2;
    public final Lazy lazy3;
    public final Lazy lazy5;
    public final Lazy instanceFactory7;
    public final Lazy lazy8;
    public final Lazy lazy9;
    public final Lazy lazy6;
    public final Lazy lazy10;
    public final Lazy lazy11;
    public final Lazy lazy12;
    public final Lazy lazy13;
    public final Lazy lazy14;
    public final Lazy lazy15;
    public final Lazy lazy16;
    public final Lazy lazy17;
    public final Lazy instanceFactory18;
    public final Lazy lazy19;
    public final Lazy lazy20;
    public final Lazy lazy21;
    public final Lazy lazy22;
    public final Lazy lazy23;
    public final ProviderFactory providerFactory4;

    public ComponentContext(CursorManager cursorManager, ModuleConfig moduleConfig)
    {
        // One shared marker is placed in every DoubleCheck before its first use.
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // self, cursorManager and moduleConfig are assigned before any provider is handed this, so
        // all three are already set whenever a provider reads them.
        this.self = this;
        this.cursorManager = cursorManager;
        this.moduleConfig = moduleConfig;
        this.lazy1 = StringUtils.createLazy(this, 1);
        this.lazy0 = StringUtils.createLazy(this, 0);
        this.lazy5 = StringUtils.createLazy(this, 5);
        // caching provider that starts out uninitialized and wraps the factory
        ProviderFactory provider7 = new ProviderFactory(this, 7, 10);
        DoubleCheck check7 = new DoubleCheck();
        check7.instance = uninitialized;
        check7.provider = provider7;
        // The field is typed Lazy, so DoubleCheck has to be a Lazy for this assignment to compile.
        this.instanceFactory7 = check7;
        this.lazy8 = StringUtils.createLazy(this, 8);
        this.lazy9 = StringUtils.createLazy(this, 9);
        this.lazy10 = StringUtils.createLazy(this, 10);
        this.lazy6 = StringUtils.createLazy(this, 6);
        this.lazy12 = StringUtils.createLazy(this, 12);
        this.lazy13 = StringUtils.createLazy(this, 13);
        this.lazy11 = StringUtils.createLazy(this, 11);
        this.lazy17 = StringUtils.createLazy(this, 17);
        this.lazy16 = StringUtils.createLazy(this, 16);
        ProviderFactory provider18 = new ProviderFactory(this, 18, 10);
        DoubleCheck check18 = new DoubleCheck();
        // Index 18 is wrapped exactly as index 7, with the same marker object, so the two checks
        // differ only in their providers.
        check18.instance = uninitialized;
        check18.provider = provider18;
        this.instanceFactory18 = check18;
        this.lazy19 = StringUtils.createLazy(this, 19);
        this.lazy15 = StringUtils.createLazy(this, 15);
        this.lazy20 = StringUtils.createLazy(this, 20);
        this.lazy14 = StringUtils.createLazy(this, 14);
        // providerFactory4 is stored without a DoubleCheck or createLazy around it.
        this.providerFactory4 = new ProviderFactory(this, 4, 10);
        this.lazy3 = StringUtils.createLazy(this, 3);
        this.lazy2 = StringUtils.createLazy(this, 2);
        this.lazy21 = StringUtils.createLazy(this, 21);
        this.lazy22 = StringUtils.createLazy(this, 22);
        this.lazy23 = StringUtils.createLazy(this, 23);
    }

    /**
     * Casts cursorManager.contextHolder to ContextHolder, so a holder of another type fails with
     * ClassCastException, and the Context passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public final Context getContext()
    {
        Context context = ((ContextHolder)cursorManager.contextHolder).context;
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
