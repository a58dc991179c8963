// Stand-in for the component runtime: a factory that builds a component from its container.
package j7;

public interface e_2 {
    Object create(c_2 container);
}
