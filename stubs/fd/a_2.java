// Stand-in for the Kotlin runtime: a function of no argument.
package fd;

public interface a_2 {
    Object invoke();
}
