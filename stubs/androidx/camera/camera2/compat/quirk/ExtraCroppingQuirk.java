// Stand-in for the camera library: the device quirk that asks for extra cropping.
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
