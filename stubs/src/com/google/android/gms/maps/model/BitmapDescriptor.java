// Stand-in for Google Maps' BitmapDescriptor (play-services-maps, not served by any reachable
// registry): a marker icon, here only the hue of a default marker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
