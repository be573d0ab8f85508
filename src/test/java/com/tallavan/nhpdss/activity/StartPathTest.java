/*
 * Robolectric tests of app start-up. The first test follows the launcher intent through
 * SplashScreen, PermissionActivity and NewLoginActivity, building each activity from the intent
 * the previous one started. The second test checks that LocationTracker registers for GPS updates
 * on initialize and unregisters once a fix arrives.
 */
package com.tallavan.nhpdss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.LocationTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The launcher intent: splash, the permission screen, then the login form; and the start-up GPS tracker. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AccountsTestBase {

    @Test
    public void launcherReachesTheLoginFormThroughThePermissionScreen() {
        // The launch intent comes from the manifest's launcher entry, so the next assertion also
        // checks that SplashScreen is the launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashScreen.class, launch).setup();

        // Only setup is run on the splash screen; the activity it started is then read through
        // nextStarted.
        Intent next = nextStarted();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        permissions.findViewById(R.id.btnLocation).performClick();
        // The location button must request fine location. Robolectric records the last permission
        // request without showing a system prompt.
        assertTrue(Arrays.asList(shadowOf(permissions).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        permissions.findViewById(R.id.btnContinue).performClick();

        // Continue must lead to the login form, whose user-name field and login button are visible
        // once set up.
        next = nextStarted();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.et_userName).isShown());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void theLocationTrackerStopsItsUpdatesOnceItHasAFix() {
        // Granting the permission and enabling the GPS provider let initialize register a listener
        // with the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationTracker tracker = new LocationTracker(app, null);
        tracker.initialize();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        // The fix is handed straight to the tracker's callback rather than delivered through the
        // shadow manager.
        tracker.onLocationChanged(fix);
        // An empty listener list shows the tracker removed its updates after the first fix.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
