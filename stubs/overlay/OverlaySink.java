// Stand-in for a map overlay-options builder: receives each option as it is set.
package overlay;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import maps.ImageDescriptor;

public interface OverlaySink {
    void setRotation(float rotation);

    void setZIndex(float zIndex);

    void setAnchor(float u, float v);

    void setVisible(boolean visible);

    void setTransparency(float transparency);

    void setMarkerAdapter(ImageDescriptor image);

    void setBounds(LatLngBounds bounds);

    void setClickable(boolean clickable);

    void setPosition(LatLng position, Float width, Float height);
}
