// Stand-in for a generated component: the caching provider of a ComponentContext binding.
package m;

import app.core2.ComponentContext;

import db.ProviderFactory;

import xa.a_2;
import xa.b_2;

public final class StringUtils {
    public static b_2 createLazy(ComponentContext context, int id) {
        return a_2.a(new ProviderFactory(context, id, 10));
    }
}
