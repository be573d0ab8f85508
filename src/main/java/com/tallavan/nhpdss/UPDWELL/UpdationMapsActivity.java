/*
 * Runs the screen for updating a stored well record or recording a replacement well, with a map
 * above a scrolling form. On start it restores the last district, taluka, village and habitation
 * from paramap.dat, fills the district and taluka labels and the village spinner from DBHelper,
 * and the village, well and replacement-well spinners then drive each other through their
 * selection listeners. Picking a well redraws the markers and fills read-only fields, while
 * picking a replacement well fills the editable replace fields, and both overwrite the shared
 * marker coordinates and place codes. Fused location updates keep l1, l2 and accuracy current, the
 * camera screen returns a photo name through onActivityResult, and the save button writes one
 * record and the image to the database only once a water level and a photo exist.
 */
package com.tallavan.nhpdss.UPDWELL;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tallavan.nhpdss.NHPSWL.StillImageActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.Util.WorkaroundMapFragment2;
import com.tallavan.nhpdss.camera2.Camera2Activity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.TalukaCode;
import com.tallavan.nhpdss.model.UserModel;
import com.tallavan.nhpdss.wr.utils.geofencing.MapAreaManager;
import com.tallavan.nhpdss.wr.utils.geofencing.MapAreaMeasure;
import com.tallavan.nhpdss.wr.utils.geofencing.MapAreaWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the map, connection, location and click callbacks itself, so one instance is the
 * listener for the map, the buttons and the info windows, and all state passes between these
 * callbacks through its fields.
 */
public class UpdationMapsActivity extends FragmentActivity implements
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnInfoWindowClickListener,
        View.OnClickListener, GoogleMap.OnMyLocationButtonClickListener {
    /**
     * Set only in onMapReady. The location callback, DisplayAssets and getCurrentLocation use it
     * directly, while createMarker and setCircleToLocation check it for null first.
     */
    private GoogleMap mMap;
    private DBHelper mydb;
    /**
     * Built in onMapReady before the permission check, so it already exists when
     * onRequestPermissionsResult reuses it after a grant; onConnected rebuilds it with the same
     * high-accuracy, 20-second settings.
     */
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private Spinner mVillage;
    private Spinner mhabitation;
    Spinner sp_replacewellid;
    /**
     * Timestamp text in ddMMyyyy_HHmmss form, written by ConsentForm and copied into point_date.
     */
    private String fd = "";
    /**
     * Request code for the camera screens. It starts at 1, the only request code onActivityResult
     * handles and the only value for which getThumbnail loads a preview.
     */
    int capture_id = 1;
    EditText parapetHeight, paraYN, welldepth,
            replaceparapetHeight, replacewelllinning, replacewellDiameter, replacesubWaterShed, replacemZone, replaceetRemark, replaceetswl, replaceparaYN, replacewelldepth;
    /**
     * Distance threshold in metres used by onLocationChanged: a well closer than this to the
     * device fix gets a green marker, any other an azure one.
     */
    double radiusInMeters = 20.0;


    /**
     * SelectedOBWcode is the item chosen in the well spinner and feeds the map query and the saved
     * file name; SelectedReplaceOBWcode comes from the replacement spinner and is saved as the
     * replacement code.
     */
    String name, office, taluka, distcode, talcode, vilcode, village, district, remark = "", waterlevel = "", selectedPath1 = "NONE", currentDate = null, uid = null, sample, filename, SelectedOBWcode, SelectedReplaceOBWcode, assetcode, reason, schemename;
    private String fetchdate, date, point_date, fid;
    /**
     * l1 and l2 hold the newest device latitude and longitude from the location callbacks and are
     * what a saved record stores; markerlatitude and markerlongitude hold the coordinates of the
     * last well whose details were loaded, and the save looks up the stored point by them.
     */
    double latitude = 0, longitude = 0, l1, l2, markerlatitude, markerlongitude;
    private String MAP_TYPE_ITEMS[];
    Button btnCapturePicture;
    EditText wellLocation, tvDateTime, etswl, etRemark, replacewellLocation, welllinning, wellDiameter, txtremark;
    String buff = "", version = "N/A", gp, hb, titletext;
    /**
     * points holds the wells last drawn by DisplayAssets and is reused by onLocationChanged to
     * recolour them; wellinfo holds the rows of the last details query.
     */
    List<LocationInfoData> points = null, wellinfo = null;
    List<String> inbuff = new ArrayList<String>();
    GoogleApi mGoogleApiClient;
    String upddiameter, updmorphzone, updparaheight, updparayn, updwelldepth, updwelllocation, updwelllinning, updsubwshed;
    /**
     * Request code shared by both permission request paths in checkLocationPermission and matched
     * in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    public static Bitmap bitmap;
    LinearLayout updatelayout, lout;
    Spinner spmapmaptype;
    FusedLocationProviderClient mFusedLocationClient;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    ArrayList<LatLng> locations;
    MarkerOptions markeroption;
    Location mLastLocation, currentPosition;
    /**
     * Accuracy in metres of the newest fix, passed as text to the camera screen by ConsentForm.
     */
    double accuracy = 0;
    UserModel userobj;
    Button btnfilter, btnBack, btn_savewell, btn_updatewell;
    private String curtitle;
    /**
     * Photo decoded from the last camera result; the save converts it to a string for the image
     * table, and the success dialog clears it.
     */
    Bitmap imageBitmap1;
    /**
     * File name returned by the camera screen under the MESSAGE extra. A null value blocks saving,
     * and it is cleared after a successful save, so each save needs a new photo.
     */
    String imagename;
    Logic ulog;
    ImageView imgPreview;
    Button butt_imgPreviewclose;
    int flag = 0;
    Geocoder geocoder;
    Dialog dialog;
    int locFlag = 0;
    private MapAreaWrapper mCircle = null;
    private MapAreaManager mCircleManager = null;
    /**
     * Markers currently on the map, keyed by the id passed to createMarker, so a later marker with
     * the same key replaces the earlier one.
     */
    Map<String, Marker> mMarkers = new HashMap<String, Marker>();
    Spinner spbuf;
    TextView tvdist, tvtaluka;
    EditText subWaterShed, mZone;
    /**
     * Maps the position of each distinct district name, in first-seen order, to its trimmed code;
     * P_Hash_Tal does the same for talukas.
     */
    HashMap<Integer, String> P_Hash_Dist;
    HashMap<Integer, String> P_Hash_Tal;
    ScrollView scrollView;
    Button button_save;

    /**
     * Binds views and listeners, loads the signed-in user, starts the map load and fills the place
     * controls. getMapValue must run before Fill_Village, because Fill_Village and the listeners
     * it sets off preselect the village and habitation read from the file. FillDistrict and
     * FillTaluka must also run first, because the village query filters on the labels they set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_updationmapsactivity);
        ulog = new Logic();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        updatelayout = (LinearLayout) findViewById(R.id.updatelayout);
        tvdist = (TextView) findViewById(R.id.tvdist);
        tvtaluka = (TextView) findViewById(R.id.tvtaluka);
        parapetHeight = (EditText) findViewById(R.id.parapetHeight);
        paraYN = (EditText) findViewById(R.id.paraYN);
        welldepth = (EditText) findViewById(R.id.welldepth);
        replaceparapetHeight = (EditText) findViewById(R.id.replaceparapetHeight);
        replacewelllinning = (EditText) findViewById(R.id.replacewelllinning);
        replacewellDiameter = (EditText) findViewById(R.id.replacewellDiameter);
        replacesubWaterShed = (EditText) findViewById(R.id.replacesubWaterShed);
        replacemZone = (EditText) findViewById(R.id.replacemZone);
        replaceetRemark = (EditText) findViewById(R.id.replaceetRemark);
        replaceetswl = (EditText) findViewById(R.id.replaceetswl);
        replaceparaYN = (EditText) findViewById(R.id.replaceparaYN);
        replacewelldepth = (EditText) findViewById(R.id.replacewelldepth);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        imgPreview = (ImageView) findViewById(R.id.imgPreviewreplace);
        butt_imgPreviewclose = (Button) findViewById(R.id.butt_imgPreviewclose);
        btnCapturePicture = (Button) findViewById(R.id.btnCapturePicture);
        sp_replacewellid = (Spinner) findViewById(R.id.sp_replacewellid);
        wellLocation = (EditText) findViewById(R.id.wellLocation);
        replacewellLocation = (EditText) findViewById(R.id.replacewellLocation);
        welllinning = (EditText) findViewById(R.id.welllinning);
        wellDiameter = (EditText) findViewById(R.id.wellDiameter);
        subWaterShed = (EditText) findViewById(R.id.subWaterShed);
        btn_updatewell = (Button) findViewById(R.id.btn_updatewell);
        btnBack = (Button) findViewById(R.id.btnBack);
        btn_savewell = (Button) findViewById(R.id.btn_savewell);
        btnBack.setOnClickListener(this);
        btn_savewell.setOnClickListener(this);
        btn_updatewell.setOnClickListener(this);
        btnCapturePicture.setOnClickListener(this);
        butt_imgPreviewclose.setOnClickListener(this);
        mZone = (EditText) findViewById(R.id.mZone);
        etRemark = (EditText) findViewById(R.id.etRemark);
        etswl = (EditText) findViewById(R.id.etswl);
        mydb = new DBHelper(this);
        // The officer name, mobile and login id read here are read again from the database at save
        // time.
        ONEUSERMODEL obj = mydb.getONEUserInfo();
        name = obj.getKEY_OFFICERNAME();
        office = obj.getKEY_mobile();
        uid = obj.getKEY_userLoginID();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map2);
        mapFragment.getMapAsync(this);
        View mapView = mapFragment.getView();
        // Created before the map can report ready, because onMapReady starts location updates
        // through this client.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        userobj = new UserModel();
        userobj = mydb.getUserInfo();
        arraySpinner = new String[]{
                "25", "50", "100", "150", "200", "300"
        };
        lout = (LinearLayout) findViewById(R.id.lfilter);
        // Looks up the same map fragment again; the cast below requires the layout to hold a
        // WorkaroundMapFragment2, which reports map touches to the listener.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map2);
        if (supportMapFragment == null) {
            throw new AssertionError();
        }
        supportMapFragment.getMapAsync(this);

        // Keep the scroll view from stealing touch events while the map is being dragged
        ((WorkaroundMapFragment2) supportMapFragment).setListener(new WorkaroundMapFragment2.OnTouchListener() {
            @Override
            public void onTouch() {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
        // Cleared and refilled by DisplayAssets with one point per well drawn.
        locations = new ArrayList<LatLng>();
        mVillage = (Spinner) findViewById(R.id.sp_village);
        mhabitation = (Spinner) findViewById(R.id.sp_wellid);

        getMapValue();
        FillDistrict();
        FillTaluka();
        Fill_Village();
        // Choosing a village refills both the well spinner and the replacement spinner with that
        // village's habitation list, and the selections in those spinners then fire their own
        // listeners.
        mVillage
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0,
                                               View arg1, int position, long id) {
                        Fill_Habitation();
                        Fill_WellId();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
        mhabitation = (Spinner) findViewById(R.id.sp_wellid);
        mhabitation
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int position, long id) {
                        // The item text is the well code; it becomes the filter for the map query
                        // and part of the file name built at save time.
                        SelectedOBWcode = (String) mhabitation.getItemAtPosition(position);
                        System.out.println("=====SelectedOBWcode======" + SelectedOBWcode);
                        // Redraws the map and fills the locked fields for the chosen well, and
                        // also overwrites the shared marker coordinates and place codes.
                        getOBWDetails(SelectedOBWcode);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
        sp_replacewellid
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int position, long id) {
                        SelectedReplaceOBWcode = (String) sp_replacewellid.getItemAtPosition(position);
                        System.out.println("=====SelectedOBWcode======" + SelectedReplaceOBWcode);
                        // Fills the editable replace fields and overwrites the same shared
                        // coordinates and codes, so whichever of the two spinners fired last
                        // decides which stored point the save looks up.
                        getReplaceOBWDetails(SelectedReplaceOBWcode);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

    }

    private String arraySpinner[];

    /**
     * Reads district rows with the name in column 0 and the code in column 1, keeps each name
     * once, maps its position to its code in P_Hash_Dist and shows the last row's name in tvdist.
     * For rows (A,01), (A,01), (B,02) the names kept are A and B, P_Hash_Dist becomes {0:01, 1:02}
     * and tvdist shows B. An empty result opens UpdationDownloadActivity and finishes this screen;
     * a null cursor changes nothing.
     */
    private void FillDistrict() {

        Cursor cursor1 = mydb.getUPDDistrictfrommaster();

        DistCode v = null;
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        final List<String> spinnerArray = new ArrayList<String>();


        P_Hash_Dist = new HashMap<Integer, String>();

        if (cursor1 != null) {
            if (cursor1.moveToFirst()) {

                cursor1.moveToFirst();
                // Copies every row into the list before any de-duplication, so the cursor is no
                // longer needed once this loop ends.
                while (cursor1.isAfterLast() == false) {


                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);

                    LISTDIST.add(new DistCode(vName, vCode));
                    cursor1.moveToNext();

                }
                int key = 0;
                for (int i = 0; i < LISTDIST.size(); i++) {

                    v = LISTDIST.get(i);

                    // key advances only when a new name is added, so the map keys run 0, 1, 2 and
                    // so on with no gaps, matching the positions in spinnerArray.
                    if (!spinnerArray.contains(v.getDistName())) {

                        spinnerArray.add(v.getDistName().trim());
                        P_Hash_Dist.put(key, v.getDistCode().trim());
                        key = key + 1;
                    }

                }
                // v is the last list entry after the loop, so the label shows the last row's
                // district even when that row's name was a duplicate.
                tvdist.setText(v.getDistName().trim());
            } else {
                // No master data yet: go to the download screen
                Intent i = new Intent(getApplicationContext(), UpdationDownloadActivity.class);
                i.putExtra("flag", "0");
                startActivity(i);
                // finish removes this screen from the back stack, so leaving the download screen
                // doesn't come back to a screen without master data.
                finish();
            }
            cursor1.close();
        }
    }

    /**
     * Same steps as FillDistrict for taluka rows: de-duplicates names, fills P_Hash_Tal and sets
     * tvtaluka to the last row's name, which Fill_Village then uses as a filter.
     */
    private void FillTaluka() {

        Cursor cursor1 = mydb.getUPDTalukafrommaster();

        TalukaCode v = null;
        List<TalukaCode> talukaList = new ArrayList<TalukaCode>();
        final List<String> spinnerArray = new ArrayList<String>();


        P_Hash_Tal = new HashMap<Integer, String>();

        if (cursor1 != null) {
            if (cursor1.moveToFirst()) {

                cursor1.moveToFirst();
                while (cursor1.isAfterLast() == false) {


                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);

                    talukaList.add(new TalukaCode(vName, vCode));
                    cursor1.moveToNext();

                }
                int key = 0;
                for (int i = 0; i < talukaList.size(); i++) {

                    v = talukaList.get(i);

                    if (!spinnerArray.contains(v.gettalukaName())) {

                        spinnerArray.add(v.gettalukaName().trim());
                        P_Hash_Tal.put(key, v.gettalukaCode().trim());
                        key = key + 1;
                    }

                }
                tvtaluka.setText(v.gettalukaName().trim());
            } else {
                // No master data yet: go to the download screen
                Intent i = new Intent(getApplicationContext(), UpdationDownloadActivity.class);
                i.putExtra("flag", "0");
                startActivity(i);
                finish();
            }
            cursor1.close();
        }
    }

    /**
     * Asks only for fine location, and only when it isn't already held. If Android reports that a
     * rationale should be shown, the request waits until the user taps OK in the explanation
     * dialog; either way the answer arrives in onRequestPermissionsResult with request code 99.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                new AlertDialog.Builder(this)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(UpdationMapsActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    /**
     * On a grant, starts the same fused updates as onMapReady, using the locationRequest that
     * onMapReady built before asking, and turns on the map's my-location layer. On a denial only a
     * toast appears, no updates start, and l1 and l2 stay 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted: start location updates
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
                        mMap.setMyLocationEnabled(true);
                    }
                } else {
                    // Permission denied, Disable the functionality that depends on this permission.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Stores the map and switches it to hybrid imagery, then either starts high-accuracy updates
     * every 20000 ms delivered to mLocationCallback on this thread's looper or asks for the
     * permission first.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Built before the permission branch so the request exists when a later grant is handled
        // in onRequestPermissionsResult.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20000);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(20000);
            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
            mMap.setMyLocationEnabled(true);
        } else {
            //request location access
            checkLocationPermission();
        }
    }

    /**
     * Receives the fused updates. It uses only the newest fix, stores it in l1, l2 and accuracy
     * for the save and the camera screen, replaces the magenta Current Position marker and
     * recentres at zoom 11. A result with no locations changes nothing.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                Log.i("MapsActivity", "Location: " + location.getLatitude() + " " + location.getLongitude());
                mLastLocation = location;
                // Removing the previous marker keeps a single current-position marker on the map.
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }

                //Place current location marker
                l1 = location.getLatitude();
                l2 = location.getLongitude();
                accuracy = location.getAccuracy();
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title("Current Position");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA));
                mCurrLocationMarker = mMap.addMarker(markerOptions);

                //move map camera
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));

            }
        }
    };


    /**
     * Clears the map and draws an azure marker, keyed by well code through createMarker, for each
     * stored well matching the selected well code, the district and taluka labels and the selected
     * village. The snippet puts code, location and purpose on three lines, which onInfoWindowClick
     * splits on newlines. The camera then moves to the map's own fix at zoom 5; if the map has no
     * fix yet, the exception is caught and printed and the markers stay.
     */
    public void DisplayAssets() {
        try {

            List<Marker> markers = new ArrayList<Marker>();
            Marker m = null;
            // clear removes every marker and shape, including the magenta current-position marker,
            // which comes back with the next location update.
            mMap.clear();
            points = mydb.getAllLocationDataUPDwell(SelectedOBWcode, tvdist.getText().toString().trim(),
                    tvtaluka.getText().toString().trim(),
                    mVillage.getSelectedItem().toString());
            System.out.println("====points=====" + points);
            locations.clear();

            // LATITUDE and LONGITUDE are stored as text and parsed here; a value that isn't a
            // number throws, ends the loop and lands in the catch.
            for (LocationInfoData cn : points) {
                // After the loop uid holds the user id of the last row drawn.
                uid = cn.getUserid();
                locations.add(new LatLng(Double.parseDouble(cn
                        .getLATITUDE()), Double.parseDouble(cn
                        .getLONGITUDE())));
                MarkerOptions options = new MarkerOptions().position(
                        new LatLng(Double.parseDouble(cn.getLATITUDE()),
                                Double.parseDouble(cn.getLONGITUDE())))
                        .draggable(false)
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_AZURE));


                createMarker(cn.getOBWCODE(), options, "OBWID: " + cn.getOBWCODE() + "\nLocation: " + cn.getOBW_LOCA() + " \nPurpose: "
                        + cn.getOBW_PURP());
                mMap.setOnInfoWindowClickListener(this);
                markers.add(m);

                mMarkers.put(cn.getOBWCODE(), m);
                Location location = new Location("location");
                location.setLatitude(Double.parseDouble(cn.getLATITUDE()));
                location.setLongitude(Double.parseDouble(cn.getLONGITUDE()));


            }

            Location loc = mMap.getMyLocation();
            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(loc.getLatitude(), loc.getLongitude())).zoom(5).build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));


        } catch (Exception ex) {
            System.out.println("Exception Display Asset : " + ex.getMessage());
        }


    }

    /**
     * Creates the manager that renders and tracks draggable area shapes on mMap. Its listener
     * callbacks are empty, so creating or moving a shape has no other effect here, and it can only
     * be built after onMapReady has set mMap.
     */
    private void setupCircleManager() {
        mCircleManager = new MapAreaManager(mMap, // The GoogleMap
                4, // The type of layer to render
                Color.RED, // The edge color of the polygons
                Color.HSVToColor(70, new float[]{1, 1, 200}), // The fill color of the polygons
                Color.WHITE, // The color of the vertices of the polygons
                0.5f, 0.5f, // The X and Y offset of the drag handles
                new MapAreaMeasure(100, MapAreaMeasure.Unit.pixels), // The size of the offset to determine if
                // the user is pressing on a side or vertex
                new MapAreaManager.CircleManagerListener() {

                    @Override
                    public void onCreateCircle(MapAreaWrapper draggableCircle) {
                    }

                    @Override
                    public void onMoveCircleStart(MapAreaWrapper draggableCircle) {
                    }


                    @Override
                    public void onMoveCircleEnd(MapAreaWrapper draggableCircle) {
                    }
                });


    }

    /**
     * Adds a red circle centred on the given fix to the manager. It does nothing unless both the
     * map and the manager from setupCircleManager exist, and any error, such as a null location,
     * is caught and printed.
     */
    private void setCircleToLocation(Location location) {
        try {

            if (mMap != null && mCircleManager != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mCircle = new MapAreaWrapper(mMap, // The GoogleMap
                        latLng, // The center of the Polygon
                        100, // The initial offset from center
                        5, // The stroke width
                        Color.RED, // The stroke color
                        Color.argb(51, 255, 0, 0), // The fill color
                        1, // The maximum number of vertices
                        1000  // The maximum offset from center
                );
                mCircleManager.add(mCircle);
            }

        } catch (Exception ex) {
            System.out.println("setCircleToLocation : " + ex.getMessage());
        }
    }

    /**
     * Parses the two strings into the latitude and longitude fields; text that isn't a number
     * throws NumberFormatException to the caller.
     */
    public void FindAssets(String strlat, String strlong) {
        latitude = Double.parseDouble(strlat);
        longitude = Double.parseDouble(strlong);
    }

    /**
     * Stores the current time in currentDate as yyyy-MM-dd HH:mm:ss under a fixed English locale,
     * so the text doesn't change with the device language.
     */
    public void getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        final Date date = new Date();
        currentDate = dateFormat.format(date);
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network it returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void updateMarkerWithCircle(LatLng position) {

    }
    /**
     * Restores the last place selection from paramap.dat in the system folder, creating the folder
     * and, if the file is missing, seeding it from the current labels and spinners. Each line is
     * split on commas into district, taluka, village and habitation, and later lines overwrite
     * earlier ones, so a file holding D1,T1,V1,H1 sets village to V1 and hb to H1. A line with
     * fewer than four parts throws and is caught, keeping whatever fields were already assigned.
     */
    public void getMapValue() {
        try {

            String filename = Config.sysFolder.toString() + "/paramap.dat";
            File f = new File(filename);
            if (!Config.sysFolder.exists()) {
                Config.sysFolder.mkdirs();
            }

            if (!f.exists()) {

                // Seeding needs both spinners to hold a selected item; if building the line fails,
                // the file isn't created, the read below fails too, and the outer catch prints it.
                try {
                    String line = tvdist.getText().toString() + ","
                            + tvtaluka.getText().toString() + ","
                            + mVillage.getSelectedItem().toString() + ","
                            + mhabitation.getSelectedItem().toString();
                    f.createNewFile();

                    BufferedWriter out = new BufferedWriter(
                            new FileWriter(filename));
                    out.write(line);
                    out.flush();
                    out.close();

                } catch (Exception ex) {
                    System.out.println("Exception in param dat writing : " + ex.getMessage());

                }

            }

            String inputLine;
            FileInputStream inpustream = new FileInputStream(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(inpustream));

            while ((inputLine = in.readLine()) != null) {
                // Stored names must not contain commas, because the line is split on every comma.
                String[] myStrings = inputLine.split(",");

                district = myStrings[0];
                taluka = myStrings[1];
                village = myStrings[2];
                hb = myStrings[3];

            }
            in.close();

        } catch (Exception ex) {
            System.out.println("Exception in reading getmapvalue : " + ex.getMessage());
        }


    }

    /**
     * Saves the current district, taluka, village and habitation as one comma-joined line in
     * paramap.dat for getMapValue to read on the next start. Both branches write the same line,
     * and FileWriter without append replaces the old content, so after a successful write the file
     * holds exactly that one line.
     */
    public void setMapValue() {
        try {
            if (!Config.sysFolder.exists()) {
                Config.sysFolder.mkdirs();
            }

            try {
                String filename = Config.sysFolder.toString() + "/paramap.dat";

                File f = new File(filename);
                String line = tvdist.getText().toString() + ","
                        + tvtaluka.getText().toString() + ","
                        + mVillage.getSelectedItem().toString() + ","
                        + mhabitation.getSelectedItem().toString();
                if (f.exists()) {

                    BufferedWriter out = new BufferedWriter(
                            new FileWriter(filename));
                    out.write(line);
                    out.flush();
                    out.close();
                }
                if (!f.exists()) {

                    f.createNewFile();

                    BufferedWriter out = new BufferedWriter(
                            new FileWriter(filename));
                    out.write(line);
                    out.flush();
                    out.close();

                }

            } catch (Exception ex) {
                System.out.println("Exception in writing data to paramap : " + ex.getMessage());
                ex.printStackTrace();
            }


        } catch (Exception ex) {
            System.out.println("Exception in setMapvalue function : " + ex.getMessage());
        }

    }

    /**
     * Asks before leaving. The button labelled NO is the positive button and only closes the
     * dialog, while YES is the negative button that saves the place selection and opens
     * UpdattionDashboardActivity. This is the only path that saves paramap.dat; the Back button in
     * onClick leaves without saving.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        });


        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                setMapValue();
                Intent i = new Intent(getApplicationContext(), UpdattionDashboardActivity.class);
                i.putExtra("flag", "0");
                startActivity(i);
                finish();
            }
        });
        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.setIcon(R.drawable.alert);
        builder.create();

        builder.create().show();

    }

    /**
     * Clears every marker and centres on the last stored fix, jumping there first and then
     * animating to zoom 17. Before any fix arrives l1 and l2 are 0, so the camera goes to latitude
     * 0, longitude 0.
     */
    public void getCurrentLocation() {
        mMap.clear();
        LatLng curLatLng = new LatLng(l1, l2);

        mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(curLatLng, 17f);
        mMap.animateCamera(cameraUpdate);

    }

    /**
     * Adds the marker and stores it under the given key after removing any marker already stored
     * under that key, so two calls with key W1 leave one W1 marker at the second position. The
     * title becomes UID : followed by the key. Nothing happens before the map exists, and errors
     * are printed, not thrown.
     */
    public void createMarker(String uid, MarkerOptions option, String snippet) {
        try {
            Marker marker = null;
            if (mMap != null) {

                if (mMarkers.containsKey(uid)) {
                    Marker old = mMarkers.get(uid);
                    if (old != null) {
                        old.remove();
                    }
                }
                marker = mMap.addMarker(option);
                marker.setTitle("UID : " + uid);
                marker.setSnippet(snippet);
                mMarkers.put(uid, marker);

            }
        } catch (Exception e) {

            System.out.println("Exception createMarker: " + e.getMessage());
        }
    }


    /**
     * Sums file lengths recursively: a folder holding files of 100 and 250 bytes and a subfolder
     * with one 50-byte file gives 400. A plain file returns its own length, and a path that
     * doesn't exist gives 0.
     */
    public long getFolderSize(File f) {
        long size = 0;
        if (f.isDirectory()) {
            for (File file : f.listFiles()) {
                size += getFolderSize(file);
            }
        } else {
            size = f.length();
        }
        return size;
    }


    /**
     * Opens StillImageActivity with the current fix as text, the asset folder and the module name
     * NHPUPDWELL, using capture_id as the request code so the result arrives in onActivityResult.
     */
    private void captureImage() {
        try {

            String latitude = l1 + "";
            String longitude = l2 + "";

            Intent intent = new Intent(this, StillImageActivity.class);
            Bundle b = new Bundle();

            b.putString("uid", titletext);
            b.putString("Latitude", latitude);
            b.putString("Longitude", longitude);
            b.putString("storage", Config.assetFolder.toString());
            b.putString("module","NHPUPDWELL");
            intent.putExtras(b);

            startActivityForResult(intent, capture_id);

        } catch (Exception ex) {
            ex.printStackTrace();

            System.out.println("Capture image method : " + ex.getMessage());
        }
    }

    /**
     * Handles only request code 1 with result code 001, which is the int 1. It takes the photo
     * name from the MESSAGE extra, warns when the name is blank and then tries to load the preview
     * from Config.nhpupdatewellassetfolder either way; a missing extra makes trim throw, and the
     * message is shown as a toast.
     */
    @Override
    public void onActivityResult(int req_code, int result_code, Intent data) {
        super.onActivityResult(req_code, result_code, data);
        if (req_code == 1 && result_code == 001) {
            try {

                System.out.println("*****Activity Result File Name : " + data.getStringExtra("MESSAGE") + "");
                imagename = data.getStringExtra("MESSAGE");
                if (imagename.trim().equalsIgnoreCase("") || imagename.trim().length() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    });

                    builder.setMessage("Image Name Not Generated, Try Again");
                    builder.setTitle("Information");
                    builder.setIcon(R.drawable.alert);
                    builder.create();

                    builder.create().show();

                }
                // The bitmap loaded here into imageBitmap1 is the one the save later stores
                // alongside imagename.
                getThumbnail(imagename, Config.nhpupdatewellassetfolder.toString());
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Decodes the whole file folderpath/assetuid into imageBitmap1 and shows it in the preview,
     * but only while capture_id is 1. A missing file or read error is printed and shown as a
     * toast, and the preview stays as it was.
     */
    private void getThumbnail(String assetuid, String folderpath) {
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File image = new File(folderpath + "/" + assetuid);
        System.out.println("file=======" + image + "Captureid==" + capture_id);
        try
        {
            if(capture_id==1)
            {
                System.out.println("file=======" + image);
                FileInputStream fis = new FileInputStream(image);
                imageBitmap1 = BitmapFactory.decodeStream(fis);
                fis.close();

                imgPreview.setImageBitmap(imageBitmap1);
                imgPreview.setVisibility(View.VISIBLE);
            }


        }
        catch (Exception ex)
        {
            System.out.println("tUMBNAIL eXCEPTION : "+ex.getMessage());

            Toast.makeText(getApplicationContext(), "tUMBNAIL eXCEPTION : "+ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Loads the villages for the district and taluka labels and preselects the village restored by
     * getMapValue. If that name isn't listed, getPosition returns -1 and the adapter is set again
     * instead. The resulting selection fires the village listener, which fills both well spinners.
     */
    public void Fill_Village() {
        try {
            List<String> lst = new ArrayList<String>();
            lst=mydb.getUPDVillage(tvdist.getText().toString().trim(),tvtaluka.getText().toString().trim());
            final ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.dialog_item, lst);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            mVillage.setAdapter(districtadapter);

            int spinnerPosition = districtadapter.getPosition(village);
            mVillage.setSelection(spinnerPosition);

            if (spinnerPosition == -1) {
                mVillage
                        .setAdapter(districtadapter);
            }
        } catch (Exception ex) {
            System.out.println("Exception  filling Village: " + ex.getMessage());
        }

    }

    /**
     * Fills the well spinner with the habitation list for the selected village and preselects hb
     * from paramap.dat when it is listed; the spinner's listener then loads that item's details.
     */
    public void Fill_Habitation() {
        try {
            List<String> lst = new ArrayList<String>();

            lst=mydb.getUPDHabitation(mVillage.getSelectedItem().toString());

            final ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.dialog_item, lst);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            mhabitation.setAdapter(districtadapter);

            int spinnerPosition = districtadapter.getPosition(hb);
            mhabitation.setSelection(spinnerPosition);
            if (spinnerPosition == -1) {
                mhabitation
                        .setAdapter(districtadapter);
            }
        } catch (Exception ex) {
            System.out.println("Exception  filling Habitation: " + ex.getMessage());
        }

    }

    /**
     * Fills the replacement spinner from the same village query as Fill_Habitation and preselects
     * the same saved hb, so when hb is found both spinners start on that entry until the user
     * changes one.
     */
    public void Fill_WellId() {
        try {
            List<String> lst = new ArrayList<String>();


            lst=mydb.getUPDHabitation(mVillage.getSelectedItem().toString());

            final ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.dialog_item, lst);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            sp_replacewellid.setAdapter(districtadapter);

            int spinnerPosition = districtadapter.getPosition(hb);
            sp_replacewellid.setSelection(spinnerPosition);
            if (spinnerPosition == -1) {
                sp_replacewellid
                        .setAdapter(districtadapter);
            }
        } catch (Exception ex) {
            System.out.println("Exception  filling Habitation: " + ex.getMessage());
        }

    }

    /**
     * Does nothing without fine or coarse permission. Otherwise it centres the map on the last
     * known fix at zoom 17 when one exists, stops the updates going to mLocationCallback and
     * rebuilds locationRequest with the same settings without starting new updates.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        if (fusedLocationClient != null) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17f);
                        mMap.animateCamera(cameraUpdate);
                        mMap.setMyLocationEnabled(true);
                    }
                }
            });
        }

        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);

        }
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20000);

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Stops the fused updates so mLocationCallback no longer runs against the map after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Stores the fix as currentPosition, l1, l2 and accuracy, then redraws a marker for each well
     * in points: green if it lies within radiusInMeters of the fix, azure otherwise. A well 12.5 m
     * away is green because 12.5 < 20.0; one 30 m away is azure. Nothing is redrawn before
     * DisplayAssets has filled points.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentPosition = location;
        try {
            Location target = new Location("target");
            // Getting latitude of the current location
            l1 = location.getLatitude();

            // Getting longitude of the current location
            l2 = location.getLongitude();
            accuracy = location.getAccuracy();
            LatLng loc = null;

            if (points != null) {
                for (LocationInfoData cn : points) {
                    loc = new LatLng(Double.parseDouble(cn
                            .getLATITUDE()), Double.parseDouble(cn
                            .getLONGITUDE()));

                    target.setLatitude(loc.latitude);
                    target.setLongitude(loc.longitude);
                    MarkerOptions options;
                    // Wells within radiusInMeters of the current position get a different marker colour
                    if (location.distanceTo(target) < radiusInMeters) {
                        options = new MarkerOptions()
                                .position(new LatLng(loc.latitude, loc.longitude))
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                    } else {
                        options = new MarkerOptions().position(
                                new LatLng(Double.parseDouble(cn.getLATITUDE()),
                                        Double.parseDouble(cn.getLONGITUDE())))
                                .draggable(false)
                                .icon(BitmapDescriptorFactory
                                        .defaultMarker(BitmapDescriptorFactory.HUE_AZURE));

                    }
                    createMarker(uid, options, "OBWID: " + cn.getOBWCODE() + "\nLocation: " + cn.getOBW_LOCA() + " \nPurpose: "
                            + cn.getOBW_PURP());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads the tapped marker's three-line snippet, prints parts of it and records the marker's
     * position in markerlatitude and markerlongitude. It reads currentPosition, which only
     * onLocationChanged sets; before that the call throws, the catch prints it, and the marker
     * coordinates stay unchanged.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        try {
            System.out.println(currentPosition.getLatitude() + " " + currentPosition.getLongitude());
            schemename = marker.getSnippet();
            // The snippet needs at least three lines, as those built in DisplayAssets and
            // onLocationChanged have.
            String[] tmp = schemename.split("\n");
            System.out.println("Category : " + tmp[0].substring(9));
            System.out.println("Scheme Name : " + tmp[1].substring(8));
            System.out.println("Habitation Name : " + tmp[2].substring(6));
            LatLng loc = marker.getPosition();
            markerlatitude = loc.latitude;
            markerlongitude = loc.longitude;
            System.out.println("Marker Latitude longitude : " + markerlatitude + " : " + markerlongitude);

            Location curr = new Location("");
            curr.setLatitude(currentPosition.getLatitude());
            curr.setLongitude(currentPosition.getLongitude());

            Location targ = new Location("");

            targ.setLatitude(markerlatitude);
            targ.setLongitude(markerlongitude);



        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Capture Image Error : " + e.getMessage());
        }


    }


    /**
     * Builds userid_code_timestamp, with the timestamp as yyyyMMddHHmmss in English digits; for
     * user u7 and code W12 the result is u7_W12_ followed by 14 digits. The same inputs within one
     * second give the same name.
     */
    private String getimagename(String userid, String SelectedOBWcode) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String date = dateFormat.format(new Date());

        return userid + "_" + SelectedOBWcode + "_" + date;
    }

    /**
     * Redraws the map, then loads the chosen well's stored row into the form and locks those
     * fields. Numeric columns are parsed and shown with two decimals, so 3.456 becomes 3.46, and
     * each must parse as a double. If several rows match, the last row's coordinates and place
     * codes are the ones left in the shared fields.
     */
    private void getOBWDetails(String SelectedOBWcode)
    {
        DisplayAssets();
        wellinfo = mydb.getAllLocationDataUPDwell(SelectedOBWcode, tvdist.getText().toString().trim(),
                tvtaluka.getText().toString().trim(),
                mVillage.getSelectedItem().toString().trim());
        System.out.println("====wellinfo=====" + wellinfo);
        for (LocationInfoData cn : wellinfo)
        {


            paraYN.setText(cn.getPARA_YN());
            paraYN.setEnabled(false);
            parapetHeight.setText(String.format("%.2f", Double.parseDouble(cn.getPARA_HEIGHT())));
            parapetHeight.setEnabled(false);
            welldepth.setText(String.format("%.2f", Double.parseDouble(cn.getOBW_DEPTH())));
            welldepth.setEnabled(false);
            wellLocation.setText(cn.getOBW_LOCA());
            wellLocation.setEnabled(false);
            welllinning.setText(String.format("%.2f", Double.parseDouble(cn.getOBW_LININ())));
            welllinning.setEnabled(false);
            wellDiameter.setText(String.format("%.2f", Double.parseDouble(cn.getOBW_DIA())));
            wellDiameter.setEnabled(false);
            subWaterShed.setText(cn.getSUB_WATER_SHED());
            subWaterShed.setEnabled(false);
            mZone.setText(cn.getMORPHO_ZONE());
            mZone.setEnabled(false);

            // These coordinates are what the save and ConsentForm use to look up the stored point.
            markerlatitude = Double.parseDouble(cn.getLATITUDE());
            markerlongitude = Double.parseDouble(cn.getLONGITUDE());

            district = cn.getDTENAME();
            taluka = cn.getTHENAME();
            village = cn.getVIL_NAME();
            distcode = cn.getDTNCODE();
            talcode = cn.getTHNCODE();
            vilcode = cn.getVINCODE();


        }
    }

    /**
     * Runs the same query and parsing as getOBWDetails but fills the replace fields and leaves
     * them editable, so the user can change the values before saving. It also overwrites
     * markerlatitude, markerlongitude and the place codes.
     */
    private void getReplaceOBWDetails(String SelectedOBWcode)
    {
        DisplayAssets();
        wellinfo = mydb.getAllLocationDataUPDwell(SelectedOBWcode, tvdist.getText().toString().trim(),
                tvtaluka.getText().toString().trim(),
                mVillage.getSelectedItem().toString().trim());
        System.out.println("====wellinfo=====" + wellinfo);
        for (LocationInfoData cn : wellinfo) {

            replaceparaYN.setText(cn.getPARA_YN());
            replaceparapetHeight.setText(String.format("%.2f", Double.parseDouble(cn.getPARA_HEIGHT())));
            replacewelldepth.setText(String.format("%.2f", Double.parseDouble(cn.getOBW_DEPTH())));
            replacewellLocation.setText(cn.getOBW_LOCA());
            replacewelllinning.setText(String.format("%.2f", Double.parseDouble(cn.getOBW_LININ())));
            replacewellDiameter.setText(String.format("%.2f", Double.parseDouble(cn.getOBW_DIA())));
            replacesubWaterShed.setText(cn.getSUB_WATER_SHED());
            replacemZone.setText(cn.getMORPHO_ZONE());

            markerlatitude = Double.parseDouble(cn.getLATITUDE());
            markerlongitude = Double.parseDouble(cn.getLONGITUDE());

            district = cn.getDTENAME();
            taluka = cn.getTHENAME();
            village = cn.getVIL_NAME();
            distcode = cn.getDTNCODE();
            talcode = cn.getTHNCODE();
            vilcode = cn.getVINCODE();


        }
    }

    /**
     * Dispatches the four buttons by view id: update opens the replace form, back returns to the
     * dashboard without saving paramap.dat, save writes the record, and capture opens the camera
     * through ConsentForm.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_updatewell) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    boolean sta = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                    // The replace form opens even when GPS is off; in that case the alert only
                    // asks the user to start it, and getCurrentLocation runs only when the GPS
                    // provider is on.
                    if (sta) {

                        getCurrentLocation();


                    } else {
                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(UpdationMapsActivity.this);
                        dlgAlert.setIcon(R.drawable.info);
                        dlgAlert.setMessage("Please start GPS sensor manually.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();


                    }
                    updatelayout.setVisibility(View.VISIBLE);
                    replaceparapetHeight.setEnabled(true);
                    replacewellLocation.setEnabled(true);
                    replacewelllinning.setEnabled(true);
                    replacewellDiameter.setEnabled(true);
                    replacesubWaterShed.setEnabled(true);
                    replacemZone.setEnabled(true);
                    replacewelldepth.setEnabled(true);
                    replaceetswl.setEnabled(true);
                    replacesubWaterShed.setEnabled(true);


                }
            });


            builder.setMessage("Please fill the details you want to update");
            builder.setTitle("Information");
            builder.setCancelable(false);
            builder.setIcon(R.drawable.alert);
            builder.create();

            builder.create().show();
        }
        else if (v.getId() == R.id.btnBack)
        {
            Intent i = new Intent(getApplicationContext(), UpdattionDashboardActivity.class);
            i.putExtra("flag", "0");
            startActivity(i);
            finish();
        }
        else if (v.getId() == R.id.btn_savewell) {

                            // The stored point is looked up by the coordinates that the last
                            // details handler set, passed as text, and its code and place names,
                            // not the spinner text, go into the record.
                            LocationInfoData ldata = mydb.getPointInfoforUpdwell(markerlatitude + "", markerlongitude + "");
                            System.out.println("=====ldata=====" + ldata.getDTENAME() + "====" + ldata.getVIL_NAME() + "======" + ldata.getVINCODE());
                            ONEUSERMODEL obj = mydb.getONEUserInfo();

                            name = obj.getKEY_OFFICERNAME();
                            office = obj.getKEY_mobile();

                            // The file name uses the well-spinner code, while the photo name comes
                            // from the camera screen.
                            filename = getimagename(obj.getKEY_userLoginID(), SelectedOBWcode);
                            assetcode = ldata.getOBWCODE();
                            district = ldata.getDTENAME();
                            taluka = ldata.getTHENAME();
                            village = ldata.getVIL_NAME();
                            remark = replaceetRemark.getText().toString();
                            waterlevel = replaceetswl.getText().toString();

                            updwelllocation = replacewellLocation.getText().toString();

                            updsubwshed = replacesubWaterShed.getText().toString();
                            updmorphzone = replacemZone.getText().toString().trim();
                            updwelllinning = replacewelllinning.getText().toString().trim();
                            updparaheight = replaceparapetHeight.getText().toString().trim();
                            upddiameter = replacewellDiameter.getText().toString().trim();
                            updparayn = replaceparaYN.getText().toString().trim();
                            updwelldepth = replacewelldepth.getText().toString().trim();

                            // The water level and a photo are required. Any other field may be empty.
                            if (waterlevel.length() > 0 && imagename != null) {
                                LocationInfoData misobj = new LocationInfoData();
                                // The record stores the device's current fix, not the well's
                                // stored coordinates.
                                misobj.setLATITUDE(l1 + "");
                                misobj.setLONGITUDE(l2 + "");
                                misobj.setUserid(obj.getKEY_userLoginID());
                                misobj.setOBWCODE(assetcode);
                                misobj.setDTENAME(district);
                                misobj.setVIL_NAME(village);
                                misobj.setDTNCODE(distcode);
                                misobj.setTHNCODE(talcode);
                                misobj.setTHENAME(taluka);
                                misobj.setVINCODE(vilcode);
                                misobj.setOBW_LININ(updwelllinning);
                                misobj.setRemark(remark);
                                // imagename is set only in onActivityResult, and is not null here.
                                misobj.setImagereplace(imagename.replace(".jpg", ""));
                                misobj.setOFFICERNAME(name);
                                misobj.setOFFICENAME(office);
                                misobj.setWaterlevel(waterlevel);
                                misobj.setFilename(filename);
                                // Replaces the village code set a few lines earlier from vilcode
                                // with the one from the looked-up point.
                                misobj.setVINCODE(ldata.getVINCODE());
                                misobj.setOBW_LOCA(updwelllocation);
                                misobj.setOBW_DEPTH(updwelldepth);
                                misobj.setOBW_DIA(upddiameter);
                                misobj.setSUB_WATER_SHED(updsubwshed);
                                misobj.setOBW_LININ(updwelllinning);
                                misobj.setPARA_YN(updparayn);
                                misobj.setPARA_HEIGHT(updparaheight);
                                misobj.setMORPHO_ZONE(updmorphzone);
                                misobj.setReplaceOBWcode(SelectedReplaceOBWcode);

                                misobj.setStatus("0");
                                // Must run before the next line, because it is what sets
                                // currentDate.
                                getDate();
                                misobj.setMappingDate(currentDate);
                                boolean misstatus = mydb.addMisInfoUpdwell(misobj);
                                // The image row is written whether or not the record insert
                                // succeeded, with the .jpg suffix stripped just as in the record,
                                // so both rows carry the same name.
                                mydb.addImageInfo("", "", "", "Replace", "", ulog.BitmapToString(imageBitmap1), imagename.replace(".jpg", ""), "", "");
                                if (misstatus) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                            // Clearing the photo state means the next save is
                                            // refused until a new photo is taken; the text fields
                                            // keep their values.
                                            filename = null;
                                            imagename = null;
                                            imageBitmap1 = null;
                                            imgPreview.setImageBitmap(null);
                                            imgPreview.setVisibility(View.GONE);
                                        }
                                    });

                                    builder.setMessage("Data Updated Successfully");
                                    builder.setTitle("Information");
                                    builder.setIcon(R.drawable.alert);
                                    builder.create();

                                    builder.create().show();

                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                        }
                                    });

                                    builder.setMessage("Data Not Saved, Try Again");
                                    builder.setTitle("Information");
                                    builder.setIcon(R.drawable.alert);
                                    builder.create();

                                    builder.create().show();
                                }
                                System.out.println("Mis Data Added Information : " + misstatus);
                            } else {

                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                });

                                builder.setMessage("Please fill details.");
                                builder.setTitle("Information");
                                builder.setIcon(R.drawable.alert);
                                builder.create();

                                builder.create().show();

                            }


                        }
        else if (v.getId() == R.id.btnCapturePicture) {

            try {

                System.out.println("capture image clicked");
                // Opens the camera for the currently selected replacement well, with capture_id as
                // the request code.
                ConsentForm("NHPSWL/OBREPLACEMENT", capture_id);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }
    /**
     * Returning false lets the map handle the tap with its default behaviour.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

/**
 * Opens Camera2Activity with the device fix, its accuracy, a yyyy-MM-dd HH:mm:ss time and the
 * storage folder, and, for the NHPSWL/OBREPLACEMENT type, the selected replacement well as uid.
 * captureid becomes the request code, and onActivityResult only handles code 1. It also records fd
 * and point_date as ddMMyyyy_HHmmss text.
 */
public void ConsentForm(String MappingType, int captureid)
{
    try
    {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy_HHmmss");
        fd = f.format(calendar.getTime());
        point_date = fd;
        SimpleDateFormat fetdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fetchdate = fetdate.format(new Date());
        String latitude = l1 + "";
        String longitude = l2 + "";

        mydb.getPointInfo(markerlatitude + "", markerlongitude + "");

            Intent intent = new Intent(this, Camera2Activity.class);
            Bundle b = new Bundle();


                    if(MappingType.equalsIgnoreCase("NHPSWL/OBREPLACEMENT"))
                    {
                        // With no replacement well selected, getSelectedItem is null, so this line
                        // throws and the catch prints the error instead of opening the camera.
                        b.putString("uid", sp_replacewellid.getSelectedItem().toString().trim());
                    }
                    b.putString("mappingType", MappingType);
                    b.putString("storage", Config.nhpswlassetfolder.toString());
                    b.putString("Latitude", latitude);
                    b.putString("Longitude", longitude);
                    b.putString("Accuracy", String.valueOf(accuracy));
                    b.putString("date", fetchdate);

            intent.putExtras(b);
            startActivityForResult(intent, captureid);


    }
    catch(Exception ex)
    {
        ex.printStackTrace();
        System.out.println("Capture image metghod : "+ex.getMessage());
    }
}
}
