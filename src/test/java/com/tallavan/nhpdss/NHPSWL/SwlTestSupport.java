package com.tallavan.nhpdss.NHPSWL;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.camera2.Camera2Activity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.LocationInfoData;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Map;

import stubserver.AccountsRoutes;
import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;

/** Shared setup of the SWL and well-replacement tests: the server replacement, a logged-in user, screen steps. */
public final class SwlTestSupport {
    private SwlTestSupport() {
    }

    /** The server with fresh masters, and a fresh local database holding the login profile of a user the server knows. */
    public static StubServer serverAndLoggedInUser() throws Exception {
        StubServer server = StubServer.startForTests();
        server.store().reset();
        // An office user: the module chooser shows SWL and well replacement to office users only.
        Store.User u = new Store.User();
        u.usertype = "office-user";
        u.username = "gsda.pune";
        u.password = "Secret@123";
        u.ofcName = "GSDA Pune";
        u.ofcState = "27";
        u.ofcDist = "521";
        u.ofcTal = "4201";
        server.store().addUser(u);
        Context context = RuntimeEnvironment.getApplication();
        Config.sysFolder.mkdirs();
        context.deleteDatabase(DBHelper.DATABASE_NAME);
        new DBHelper(context).addONEUser(new JSONObject(Json.write(AccountsRoutes.userInfo(server.store(), u))), "0");
        return server;
    }

    /** The seed's wells of a taluka as the download screens store them (SWL, or well replacement). */
    public static void downloadedWells(StubServer server, String talukaCode, boolean replacement) {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        for (Map<String, Object> w : server.store().find("arcgisWells", "THNCODE", talukaCode)) {
            LocationInfoData d = new LocationInfoData();
            d.setDTNCODE(Store.text(w.get("DTNCODE")));
            d.setDTENAME(Store.text(w.get("DTENAME")));
            d.setTHNCODE(Store.text(w.get("THNCODE")));
            d.setTHENAME(Store.text(w.get("THENAME")));
            d.setVINCODE(Store.text(w.get("VINCODE")));
            d.setVIL_NAME(Store.text(w.get("VIL_NAME")));
            d.setOBWCODE(Store.text(w.get("OBWCODE")));
            d.setOBW_PURP(Store.text(w.get("OBW_PURP")));
            d.setOBW_LOCA(Store.text(w.get("OBW_LOCA")));
            d.setOBW_DEPTH(String.valueOf(w.get("OBW_DEPTH")));
            d.setOBW_DIA(String.valueOf(w.get("OBW_DIA")));
            d.setOBW_LININ(String.valueOf(w.get("OBW_LININ")));
            d.setLATITUDE(String.valueOf(w.get("LATITUDE")));
            d.setLONGITUDE(String.valueOf(w.get("LONGITUDE")));
            d.setPARA_YN(Store.text(w.get("PARAPET_YN")));
            d.setPARA_HEIGHT(String.valueOf(w.get("PARAPET_HT")));
            d.setMORPHO_ZONE(Store.text(w.get("MORPH_ZONE")));
            d.setSUB_WATER_SHED(Store.text(w.get("SUBWSHED")));
            d.setWelltype(Store.text(w.get("EXIST_OBW")));
            if (replacement) {
                db.addUPDDownloadrecord(d);
            } else {
                db.addDownloadrecord(d);
            }
        }
    }

    /** Location permission, GPS on, and the device's fix (also the last known one). */
    public static void gpsFix(double lat, double lon, float accuracy) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(accuracy);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(lm).simulateLocation(l);
        ShadowLooper.idleMainLooper();
    }

    /** Robolectric's camera device: a camera the device lists (it opens, but gives no frame). */
    public static void cameraDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /** Follows the camera screen the caller started: takes the picture and hands its result back. */
    public static void takePhoto(Activity caller) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        if (started == null || !started.intent.getComponent().getClassName().equals(Camera2Activity.class.getName())) {
            throw new AssertionError("camera not started: " + lastDialogMessage());
        }
        Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class, started.intent).setup().get();
        camera.findViewById(R.id.captureButton).performClick();
        idleFor(2500);
        shadowOf(caller).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The map that the screen's map fragment handed out. */
    public static GoogleMap mapOf(FragmentActivity activity, int fragmentId) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(fragmentId)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the dashboard to the map, with the downloaded wells of village Wagholi shown (device at well OBW521001). */
    public static MapsActivity openWagholi(StubServer server) throws InterruptedException {
        downloadedWells(server, "4201", false);
        cameraDevice();
        gpsFix(18.5793, 73.987, 5f);
        SWLDashboardActivity dashboard = Robolectric.buildActivity(SWLDashboardActivity.class).setup().get();
        MapsActivity maps = clickThrough(dashboard, R.id.bankcardId2, MapsActivity.class);
        settle();
        Spinner village = maps.findViewById(R.id.sp_village);
        village.setSelection(((ArrayAdapter<String>) village.getAdapter()).getPosition("Wagholi"));
        settle();
        maps.findViewById(R.id.btnDisplay).performClick();
        return maps;
    }

    /** Job 2 as a user does it at well OBW521001: location, water level 5.2, bact and chem samples, three photos, save. */
    public static MapsActivity recordVisit(StubServer server) throws InterruptedException {
        MapsActivity maps = openWagholi(server);
        recordAtTheWellShown(maps, "5.2");
        return maps;
    }

    /** Location, the water level, bact and chem sections opened, three photos, save. */
    public static void recordAtTheWellShown(MapsActivity maps, String waterLevel) {
        maps.findViewById(R.id.btnGPS).performClick();
        ((EditText) maps.findViewById(R.id.edit_waterlevel)).setText(waterLevel);
        maps.findViewById(R.id.tvbact).performClick();
        maps.findViewById(R.id.tvChemical).performClick();
        for (int button : new int[]{R.id.btnCapturePictureswl, R.id.btnCapturePicture, R.id.btnCapturePicturechemical}) {
            maps.findViewById(button).performClick();
            takePhoto(maps);
        }
        maps.findViewById(R.id.button_save).performClick();
    }

    /** Clicks the view and returns the activity that it started (created and resumed). */
    public static <T extends Activity> T clickThrough(Activity from, int viewId, Class<T> next) {
        from.findViewById(viewId).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !started.getComponent().getClassName().equals(next.getName())) {
            throw new AssertionError("expected " + next.getName() + ", started " + started);
        }
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /** Lets the app's background work (Volley, AsyncTask, the server) and the main looper run until it settles. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets the main looper's clock run (timeouts posted on it). */
    public static void idleFor(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The message of the dialog shown last. */
    public static String lastDialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
