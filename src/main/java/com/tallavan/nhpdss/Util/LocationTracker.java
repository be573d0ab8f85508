/*
 * Obtains a device location through Android's LocationManager and passes it to a LocationCallback.
 * initialize() reads the network provider's last known fix, falls back to GPS only when that gives
 * none, and registers this object for updates from whichever provider it read. A nonzero latitude,
 * whether cached or delivered to onLocationChanged, is sent to the callback, and the latitude,
 * longitude and accuracy fields keep the last values for the getters. Provider on/off events rerun
 * initialize() on the tracker held by MyApplication.
 */
package com.tallavan.nhpdss.Util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.tallavan.nhpdss.App.MyApplication;

//This class will return your latitude and longitude

public class LocationTracker implements LocationListener {

    /**
     * Holds the last Location read by getLocation(); onLocationChanged writes only the three
     * fields below, not this one.
     */
    Location location; //location
    private double latitude; // latitude
    private double longitude; // longitude
    private float accuracy; // accuracy

    LocationManager locationManager;

    // flag for GPS Status
    boolean isGPSEnabled = false;

    // flag for network status
    boolean isNetworkEnabled = false;

    // flag for GPS Tracking is enabled
    boolean canGetLocation = false;

    private Context mContext;

    private LocationCallback locationCallback;
    /**
     * Zero time and distance thresholds ask for every update the provider produces;
     * onLocationChanged removes the registration after the first one.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;
    private static final long MIN_TIME_BW_UPDATES = 0;

    public LocationTracker(Context context, LocationCallback locationCallback) {
        this.mContext = context;
        this.locationCallback = locationCallback;
    }

    public void initialize() {
        getLocation();
    }

    /**
     * Returns the cached Location, or null when no provider has one, when both providers are off,
     * or when neither location permission is granted.
     */
    private Location getLocation() {

        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // Criteria for Location providers to get
            Criteria crit = new Criteria();
            crit.setAccuracy(Criteria.ACCURACY_FINE);
            crit.setAltitudeRequired(false);
            crit.setBearingRequired(false);
            crit.setCostAllowed(true);
            crit.setPowerRequirement(Criteria.POWER_LOW);
            // The chosen provider name is discarded; only the GPS and network checks below decide
            // which providers are used.
            locationManager.getBestProvider(crit, true);

            // Getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            System.out.println(" isGPSEnabled : "+isGPSEnabled+" and isNetworkEnabled : "+isNetworkEnabled);
            // With both providers off, the fields are reset to 0, so the latitude != 0 check at
            // the end skips the callback.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // No network provider is enabled
                latitude = 0;
                longitude = 0;
                accuracy = 0;

            } else {
                this.canGetLocation = true;
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    // Either permission is enough to continue; if both are missing, the method
                    // returns null at once and the callback is not called.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }

                    // This object is registered before the cache is read, so onLocationChanged can
                    // still deliver a fix when getLastKnownLocation returns null.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                           accuracy = location.getAccuracy();
                        }
                    }
                }

                //     If GPS enabled, get latitude/longitude using GPS Services
                if (isGPSEnabled) {
                    // GPS is tried only when the network provider gave no cached fix; with both
                    // providers on and a cached network fix, GPS is neither read nor registered.
                    if (location == null) {

                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            return null;
                        }

                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                accuracy = location.getAccuracy();

                            }

                        }


                    }
                }
            }

        } catch (Exception e) {
            // Failures are only printed; the callback check below still runs with whatever values
            // the fields held.
            e.printStackTrace();
        }
        // This can fire with the cached fix here, and again later from onLocationChanged if the
        // callback is still set then.
        if(locationCallback!=null && latitude!=0) {

            locationCallback.onLocationFound(latitude, longitude, accuracy);
        }
        return location;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.accuracy = location.getAccuracy();
            // One fix is all this tracker takes: stop the network/GPS updates getLocation() started.
            locationManager.removeUpdates(this);
            // After reporting, the callback of the tracker held by MyApplication is cleared, so
            // later fixes reach no one until setLocationCallback is called again.
            if (locationCallback != null && latitude != 0) {

                locationCallback.onLocationFound(latitude, longitude, accuracy);
                MyApplication.getInstance().getLocationTracker().setLocationCallback(null);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Reruns the whole lookup on the app-wide tracker, which may register it for updates
        // again.
        MyApplication.getInstance().getLocationTracker().initialize();
    }

    @Override
    public void onProviderEnabled(String provider) {

        MyApplication.getInstance().getLocationTracker().initialize();

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }
}
