// Stand-in for map image-overlay options: position or bounds, size, bearing, look and image.
package maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class MarkerOptions {
    public boolean visible;
    public boolean clickable;
    public float transparency;
    public float anchorU;
    public float anchorV;
    public float bearing;
    public float zIndex;
    public float width;
    public float height;
    public ImageDescriptor image;
    public LatLng position;
    public LatLngBounds bounds;
}
