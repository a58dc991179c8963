// Stand-in for the component runtime: one registered component and its factory.
package j7;

public class ComponentRegistration {
    public final e_2 factory;

    public ComponentRegistration(e_2 factory) {
        this.factory = factory;
    }
}
