// Stand-in for the camera library: the registry of device quirks, looked up by class.
package options;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher {
    private final List<Object> instances;

    public Dispatcher(List<?> instances) {
        this.instances = new ArrayList<>(instances);
    }

    /** The first instance of the class, or null. */
    public Object find(Class type) {
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                return instance;
            }
        }
        return null;
    }
}
