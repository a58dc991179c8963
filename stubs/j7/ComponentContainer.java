// Stand-in for the component runtime: a component container.
package j7;

public interface ComponentContainer {
}
