// Stand-in for the component runtime: a factory that builds a component from its container.
package j7;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
