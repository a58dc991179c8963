// Stand-in for the component runtime: a container of components by class, with options.
package registry;

import java.util.HashMap;

import j7.ComponentContainer;

public class ComponentAccess implements ComponentContainer {
    public final HashMap<Class, Object> components = new HashMap<>();
    public Object options;

    public Object get(Class type) {
        return components.get(type);
    }
}
