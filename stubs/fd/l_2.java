// Stand-in for the Kotlin runtime: a function of one argument.
package fd;

public interface l_2 {
    Object invoke(Object argument);
}
