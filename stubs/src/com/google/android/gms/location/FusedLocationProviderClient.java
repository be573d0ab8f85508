// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient.
// Location is a device service here: com.google.android.gms:play-services-location is on Maven
// Central, but its client only talks to the Google Play services app on the device, which is absent
// under Robolectric (our host). So this stand-in hands on to android.location.LocationManager
// (GPS_PROVIDER and its last known location), which Robolectric shadows.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<Object, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        return new Task<>(lastLocation());
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        request(callback, request,
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))), looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        remove(callback);
    }

    Location lastLocation() {
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    /** Registering the same key again replaces its earlier request. */
    void request(Object key, LocationRequest request, android.location.LocationListener listener, Looper looper) {
        remove(key);
        listeners.put(key, listener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, listener,
                looper != null ? looper : Looper.getMainLooper());
    }

    void remove(Object key) {
        android.location.LocationListener listener = listeners.remove(key);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
