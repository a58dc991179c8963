// Stand-in for a generated component: the caching provider of a ComponentContext binding.
package m;

import app.core2.ComponentContext;

import db.ProviderFactory;

import xa.Providers;
import inject.Lazy;

public final class StringUtils {
    public static Lazy createLazy(ComponentContext context, int id) {
        return Providers.cached(new ProviderFactory(context, id, 10));
    }
}
