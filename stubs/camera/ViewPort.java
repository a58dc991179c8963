// Stand-in for the camera library: a viewport value (size, crop rect, rotation).
package camera;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

public final class ViewPort {
    public final Size size;
    public final Rect cropRect;
    public final int rotation;

    public ViewPort(Size size, Rect cropRect, int rotation) {
        this.size = size;
        this.cropRect = new Rect(cropRect);
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ViewPort)) {
            return false;
        }
        ViewPort v = (ViewPort) other;
        return size.equals(v.size) && cropRect.equals(v.cropRect) && rotation == v.rotation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, cropRect, rotation);
    }

    @Override
    public String toString() {
        return "ViewPort{size=" + size + ", cropRect=" + cropRect + ", rotation=" + rotation + "}";
    }
}
