// Stand-in for the camera library: a surface output and the output config it owns.
package r0;

public class SurfaceOutput {
    public final OutputConfig outputConfig;

    public SurfaceOutput(OutputConfig outputConfig) {
        this.outputConfig = outputConfig;
    }
}
