// Stand-in for the map of listened targets to their subscribers.
package db;

import java.util.HashMap;
import subscription.Subscriber;

public class TargetMap extends HashMap<Object, Subscriber> {
}
