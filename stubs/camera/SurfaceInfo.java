// Stand-in for the camera library: description of one output surface and its config.
package camera;

public class SurfaceInfo {
    public final Config config;

    public SurfaceInfo(boolean enabled) {
        this.config = new Config(enabled);
    }

    public static final class Config {
        private final boolean enabled;

        public Config(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
