// Stand-in for a dependency-injection factory: builds the instance it provides.
package factory;

public interface InstanceFactory {
    Object get();
}
