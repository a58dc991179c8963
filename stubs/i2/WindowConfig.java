// Stand-in for the window library: the listener's delivery settings (carries nothing here).
package i2;

public class WindowConfig {
}
