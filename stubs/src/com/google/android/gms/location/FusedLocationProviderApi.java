// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderApi
// (LocationServices.FusedLocationApi), which works through a connected GoogleApiClient.
// Location is a device service here: com.google.android.gms:play-services-location is on Maven
// Central, but its client only talks to the Google Play services app on the device, which is absent
// under Robolectric (our host). So this stand-in hands on to android.location.LocationManager
// (GPS_PROVIDER and its last known location), which Robolectric shadows.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;
import java.util.WeakHashMap;

public class FusedLocationProviderApi {
    private final Map<GoogleApiClient, FusedLocationProviderClient> clients = new WeakHashMap<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient apiClient) {
        return client(apiClient).lastLocation();
    }

    public void requestLocationUpdates(GoogleApiClient apiClient, LocationRequest request, LocationListener listener) {
        client(apiClient).request(listener, request, listener::onLocationChanged, Looper.myLooper());
    }

    public void removeLocationUpdates(GoogleApiClient apiClient, LocationListener listener) {
        client(apiClient).remove(listener);
    }

    private synchronized FusedLocationProviderClient client(GoogleApiClient apiClient) {
        FusedLocationProviderClient client = clients.get(apiClient);
        if (client == null) {
            client = new FusedLocationProviderClient(apiClient.getContext());
            clients.put(apiClient, client);
        }
        return client;
    }
}
