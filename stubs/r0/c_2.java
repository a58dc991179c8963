// Stand-in for the camera library: a surface output and the output config it owns.
package r0;

public class c_2 {
    public final OutputConfig a;

    public c_2(OutputConfig a) {
        this.a = a;
    }
}
