// Stand-in for the language runtime's unit value (a function's "no result").
package lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
