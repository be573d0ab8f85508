// Stand-in for Play services' com.google.android.gms.location.LocationRequest.
// Location is a device service here: com.google.android.gms:play-services-location is on Maven
// Central, but its client only talks to the Google Play services app on the device, which is absent
// under Robolectric (our host). So this stand-in hands on to android.location.LocationManager
// (GPS_PROVIDER and its last known location), which Robolectric shadows.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    long interval = 3600000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Milliseconds between updates, handed on as LocationManager's minTime. */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** LocationManager delivers no faster than the interval, so this changes nothing here. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /** Every priority is served by GPS_PROVIDER here. */
    public LocationRequest setPriority(int priority) {
        return this;
    }
}
