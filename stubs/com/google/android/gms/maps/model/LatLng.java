// Stand-in for the maps library's geographic point.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double lat;
    public final double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + lat + "," + lng + ")";
    }
}
