// Stand-in for a library keyed cache.
package cache;

import java.util.HashMap;

public class Cache extends HashMap<String, Object> {
}
