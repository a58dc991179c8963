// Stand-in for the camera interop library: the options built for a capture request.
package interop;

import options.FrozenConfig;

public class OptionsSnapshot {
    public final FrozenConfig config;

    public OptionsSnapshot(FrozenConfig config) {
        this.config = config;
    }
}
