// Stand-in for the dependency-injection runtime: a provider.
package xa;

import inject.Lazy;

public interface b_2 extends Lazy {
}
