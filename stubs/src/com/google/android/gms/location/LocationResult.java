// Stand-in for Play services' com.google.android.gms.location.LocationResult.
// Location is a device service here: com.google.android.gms:play-services-location is on Maven
// Central, but its client only talks to the Google Play services app on the device, which is absent
// under Robolectric (our host). So this stand-in hands on to android.location.LocationManager
// (GPS_PROVIDER and its last known location), which Robolectric shadows.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /** Oldest first. */
    public List<Location> getLocations() {
        return locations;
    }
}
