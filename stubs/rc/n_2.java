// Stand-in for the Kotlin runtime: the unit value.
package rc;

public class n_2 {
    public static final Object a = kotlin.Unit.INSTANCE;
}
