package com.tallavan.nhpdss.wr.utils.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.tallavan.nhpdss.wr.utils.SessionManager;
import com.tallavan.nhpdss.wr.utils.SessionVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationModelTest {

    /** A fix set on the device reaches the listener and the session through the fused-location stand-in. */
    @Test
    public void aDeviceFixReachesTheListenerAndTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        double[] found = new double[3];
        new LocationModel(app, (latitude, longitude, accuracy) -> {
            found[0] = latitude;
            found[1] = longitude;
            found[2] = accuracy;
        }).initialize();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.86);
        fix.setAccuracy(7f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(18.52, found[0], 0);
        assertEquals(73.86, found[1], 0);
        assertEquals(7.0, found[2], 0);
        assertEquals("18.52", new SessionManager(app).getLatitude().get(SessionVar.KEY_LATITUDE));
    }
}
