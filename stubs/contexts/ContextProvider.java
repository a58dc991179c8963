// Stand-in for the dependency injector: supplies the app context.
package contexts;

public interface ContextProvider {
    Object get();
}
