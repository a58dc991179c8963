// Stand-in for the component runtime: which app or device value to report (0 to 3).
package platform;

public class ContextInfo {
    public final int kind;

    public ContextInfo(int kind) {
        this.kind = kind;
    }
}
