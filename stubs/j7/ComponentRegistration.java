// Stand-in for the component runtime: one registered component and its factory.
package j7;

public class ComponentRegistration {
    public final ComponentFactory factory;

    public ComponentRegistration(ComponentFactory factory) {
        this.factory = factory;
    }
}
