// Stand-in for a library's shared defaults object, only created and held here.
package support;

public class SharedDefaults {
    public static SharedDefaults create() {
        return new SharedDefaults();
    }
}
