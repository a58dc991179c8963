// Stand-in for the camera library: an output's GL config, used on its own thread and rebuilt for a new format.
package r0;

import gl.ImageFormat;

public class OutputConfig {
    public boolean state;
    public Thread thread;
    public ImageFormat format = ImageFormat.DEFAULT;
    public Object target;
    /** The format the target was last configured with, and how many times that was done. */
    public ImageFormat appliedFormat;
    public int reconfigurations;

    public void reconfigure(Object target) {
        this.target = target;
        appliedFormat = format;
        reconfigurations++;
    }
}
