package com.tallavan.nhpdss.RigFieldMonitoring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.AccountsRoutes;
import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;

/** Shared setup of the rig field and government rig tests: the server replacement, a logged-in user, screen steps. */
public final class RigFieldTestSupport {
    private RigFieldTestSupport() {
    }

    public static final String RIG = "MH12-AB-1234";
    public static final String GOVT_RIG = "MH12-GV-1001";

    /**
     * The server with fresh masters and a fresh local database holding the profile of a user it registered:
     * an outer user with one approved (form status 5) DTH rig, or an office user who may geotag Pune's rigs.
     */
    public static StubServer loggedIn(boolean office) throws Exception {
        StubServer server = StubServer.startForTests();
        Store s = server.store();
        s.reset();
        Store.User u = new Store.User();
        u.fname = "Asha";
        u.lname = "Patil";
        u.username = office ? "asha.office" : "9800000001";
        u.mobile = "9800000001";
        u.password = "Secret@123";
        if (office) {
            u.usertype = "office-user";
            u.ofcName = "District Office Pune";
            u.ofcDist = "521";
        }
        s.addUser(u);
        if (!office) {
            s.insert("rigs", Json.obj("rig_rto", RIG, "user_login_id", String.valueOf(u.id), "appl_mobile", u.mobile,
                    "appl_fname", "Asha", "form_status", "5", "rig_appl_type", "Private", "rig_rotary", "DTH"));
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA);
        Config.sysFolder.mkdirs();
        app.deleteDatabase(DBHelper.DATABASE_NAME);
        DBHelper db = new DBHelper(app);
        db.addONEUser(new JSONObject(Json.write(AccountsRoutes.userInfo(s, u))), office ? "1" : "0");
        if (office) {
            db.AddGOVTRigFieldDistrictMaster("Pune", "521"); // login keeps the districts of "Rig Field Info"
        }
        return server;
    }

    /** From the rig owner's dashboard, downloads the masters of Pune / Haveli; returns the dashboard the download screen goes back to. */
    public static RigFieldDashboardActivity downloadMasters() throws Exception {
        RigFieldDashboardActivity dashboard = Robolectric.buildActivity(RigFieldDashboardActivity.class).setup().get();
        RigFieldDownloadActivity download = clickThrough(dashboard, R.id.bankcardIdrigfielddownload, RigFieldDownloadActivity.class);
        settle();
        select(download.findViewById(R.id.sp_district), "Pune");
        settle();
        select(download.findViewById(R.id.sp_taluka), "Haveli");
        download.findViewById(R.id.btn_download).performClick();
        settle();
        return clickThrough(download, R.id.btnBACK, RigFieldDashboardActivity.class);
    }

    /** Clicks the view and returns the activity that it started (created and resumed). */
    public static <T extends Activity> T clickThrough(Activity from, int viewId, Class<T> next) {
        from.findViewById(viewId).performClick();
        return next(from, next);
    }

    /** The activity that from started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> next) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !started.getComponent().getClassName().equals(next.getName())) {
            throw new AssertionError("expected " + next.getName() + ", started " + started);
        }
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /** Lets Volley's threads, the server and the main looper run until the app settles. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Picks the item shown as text in the spinner (it must be there). */
    public static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i, false);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(text + " is not in the spinner");
    }

    /** A GPS fix at this place with this accuracy (m), as the device reports it to the map's my-location layer. */
    public static void fixAt(double lat, double lon, float accuracy) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(accuracy);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the camera icon, confirms the prompt, takes the picture on the camera screen the app opened
     * and hands its result back, as the device does; returns the photo's file name.
     */
    public static String takePhoto(Activity screen, int expectedRequest) {
        screen.findViewById(R.id.imgWellMappingPhoto).performClick();
        okLastDialog();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null || asked.requestCode != expectedRequest) throw new AssertionError("no camera opened for photo " + expectedRequest);
        Activity camera;
        try {
            camera = Robolectric.buildActivity(Class.forName(asked.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), asked.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        camera.findViewById(R.id.captureButton).performClick();
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(camera).getResultIntent();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), result);
        ShadowLooper.idleMainLooper();
        return result.getStringExtra("MESSAGE");
    }

    /** The message of the dialog shown last. */
    public static String lastDialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The messages of every dialog shown so far. */
    public static List<String> shownMessages() {
        return ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(android.R.id.message))
                .filter(t -> t != null).map(t -> t.getText().toString()).toList();
    }

    /** Presses the positive (OK / YES) button of the dialog shown last. */
    public static void okLastDialog() {
        Button ok = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        ok.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Request paths the server received, in order, e.g. "/rigflddiary/addFldDiary". */
    public static List<String> paths(StubServer server) {
        return server.store().requests().stream().map(r -> r.path.replace("/nhpdssapi/webresources", "")).toList();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
