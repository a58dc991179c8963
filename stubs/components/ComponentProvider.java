// Stand-in for a component-runtime provider: hands out a component.
package components;

public interface ComponentProvider {
    Object get();
}
