// Stand-in for the window sidecar: the device posture.
package androidx.window.sidecar;

public class SidecarDeviceState {
    public int posture;

    public int getPosture() {
        return posture;
    }

    public void setPosture(int posture) {
        this.posture = posture;
    }
}
