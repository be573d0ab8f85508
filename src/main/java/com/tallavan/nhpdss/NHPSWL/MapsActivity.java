/*
 * Shows the observation wells of the selected village on a map, follows the device position, and
 * stores water-level, bacteriological-sample and chemical-sample details for a well in the local
 * database, each backed by a photo. onCreate restores the last district, taluka, village and
 * habitation from paramap.dat and fills the location views and spinners. onMapReady then starts
 * the location client, and the Display button draws well markers and circles before
 * viewassetdetails binds the activity's own form to the first well returned. onInfoWindowClick
 * opens a dialog form for one well and points several shared view fields and the shared save
 * button's listener at that dialog. Photos leave through ConsentForm, come back in
 * onActivityResult and are decoded into bitmap fields that the save handlers encode, and
 * confirming the back prompt writes the current selection back to paramap.dat.
 */
package com.tallavan.nhpdss.NHPSWL;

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
import android.graphics.Typeface;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.Util.WorkaroundMapFragment3;
import com.tallavan.nhpdss.camera2.Camera2Activity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.LocationData;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.NhpBactSample;
import com.tallavan.nhpdss.model.NhpChemSample;
import com.tallavan.nhpdss.model.NhpSwlMapping;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.TalukaCode;
import com.tallavan.nhpdss.wr.utils.geofencing.MapAreaManager;
import com.tallavan.nhpdss.wr.utils.geofencing.MapAreaMeasure;
import com.tallavan.nhpdss.wr.utils.geofencing.MapAreaWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The activity is its own callback target for the map, the location client and location updates.
 * State written by one callback, such as the current coordinates, the accuracy or the loaded
 * points, is read straight from fields by the others, so the order in which those callbacks arrive
 * decides what a save records.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, View.OnClickListener {

    public static Bitmap bitmap;
    /**
     * Formats accuracy for display and storage with at most two fraction digits and no forced
     * integer digit, using the default locale's symbols. For example, 7.256 becomes "7.26" and 0.5
     * becomes ".5". readAccuracy parses with this same instance, so the decimal separator it
     * expects matches the one written here.
     */
    private static DecimalFormat df = new DecimalFormat(".##");
    private GoogleMap mMap;
    TextView tv1, etDate;
    EditText ed1;
    Button button_save;
    String remark = "", waterlevel = "", imagenamebact, titletext, selectedPath1 = "NONE", sample, reason, imagename2;
    String Bactsampleimage, Chemsampleimage, SWLimage, PNR, gp;
    /**
     * Largest accuracy, in meters, that the save and photo gates in viewassetdetails accept. A
     * reading of exactly 20 passes and 20.01 is refused, which matches the "20 meters" wording in
     * their alerts.
     */
    double accvalue = 20.0;
    ONEUSERMODEL userobj;
    /**
     * Holds one LatLng per well from the last DisplayAssets call, in query order. viewassetdetails
     * takes element 0, so the first row the query returns decides which well the activity form is
     * bound to.
     */
    ArrayList<LatLng> locations;
    /**
     * Holds the wells from the last DisplayAssets query. It stays null until that first query, and
     * onLocationChanged skips all marker recoloring while it is null.
     */
    List<LocationInfoData> points = null;
    private DBHelper mydb;
    /**
     * uid starts as the login id read in onCreate. DisplayAssets then overwrites it with the user
     * id of each point it draws, so it ends up holding the last point's value.
     */
    String uid = null, schemename, assetcode, district, taluka, village, hb;
    private String fetchdate, fid;
    /**
     * Written by FindAssets and by the activity's own onMyLocationChange. The save records read
     * currentLatitude and currentLongitude instead, so these two do not reach the database.
     */
    double latitude = 0, longitude = 0;
    TextView txt_latitude, txt_longitude, txt_accuracy, tvLocationMsg;
    Button btnGPS;
    TextView obwellid, depth, diameter, lining, location, bactPNR, chemPNR;
    Button btnCapturePicture, btnCapturePictureswl, btnCapturePicturechemical, butt_imgPreviewclosebact, butt_imgPreviewcloseswl;
    LinearLayout bactsamplelayout, waterlevellayout, chemicallayout;
    String name, office;
    ImageView imgPreviewbact, imgPreviewchemical, imgPreviewswl;
    Spinner sp_sample, sp_reason, sp_samplechemical, sp_reasonchemical;
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    TextView tvbact, tvwaterlevel, tvChemical;

    List<String> inbuff = new ArrayList<String>();
    Logic ulog;
    int flag = 0, locFlag = 0;
    String version = "N/A", buff = "";
    /**
     * currentLatitude and currentLongitude are fed both by the map listener in onMapReady and by
     * onLocationChanged. radiusInMeters is the distance under which onLocationChanged paints a
     * well blue. accuracy is set only by the map listener.
     */
    double currentLatitude, currentLongitude, markerlatitude, markerlongitude, radiusInMeters = 40, accuracy;
    private GoogleMap map4;
    private Spinner mVillage;
    private Spinner mhabitation;
    /**
     * capture_id selects which preview and bitmap field getThumbnail fills: 1 means
     * bacteriological, 2 chemical and 3 SWL. onActivityResult sets it from the request code just
     * before calling getThumbnail.
     */
    private String point_date, date;int capture_id = 0;
    private String fd = "";
    /**
     * These are copied from the sample spinners and remark fields at save time and then written
     * into the sample records. They keep the values of the last save until the next one overwrites
     * them.
     */
    String BactsampleYN, Bactsamplereason, Bactsampleremark;   String ChemsampleYN, Chemsamplereason, Chemsampleremark;
    private String[] MAP_TYPE_ITEMS;  Button  btnfilter;Spinner spmapmaptype; LinearLayout lout;  Spinner spbuf;
    private String[] arraySpinner; EditText remark1,edit_remarkbact,edit_remark1chemical, waterlevel1;
    /**
     * Holds the latest circle made by setCircleToLocation. Each new circle replaces this
     * reference, while the manager keeps every circle added to it.
     */
    private MapAreaWrapper mCircle = null;
    private MapAreaManager mCircleManager = null;
    MarkerOptions markeroption;
    private String curtitle;

    TextView tvtaluka,tvdist;  HashMap<Integer, String> P_Hash_Dist,P_Hash_Tal;   Button btnDisplay;
    ScrollView scrollView;
    Location currentPosition;
    Geocoder geocoder;
    Dialog dialog;
    /**
     * Maps each key to its marker: the well code for each well and "Your location" for the device
     * marker. createMarker removes any marker under a key before adding its replacement, so each
     * key has at most one marker on the map.
     */
    Map<String, Marker> mMarkers = new HashMap<String, Marker>();

    /**
     * Holds the photos decoded by getThumbnail until a save encodes them with ulog.BitmapToString.
     * The success handlers set them back to null.
     */
    Bitmap imageBitmapBact,imageBitmapChem,imageBitmapswl;

    /**
     * imagename is rebuilt by getimagename at every save. imagenameswl is the SWL photo file name
     * returned by the camera screen, and the SWL mapping record is stored only while it is set.
     */
    String imagename, imagenameswl;

    /**
     * Builds the screen: it finds the views, wires the section toggles and reason spinners,
     * restores the saved place selection and requests the map. The calls near the end must run in
     * order: getMapValue first, then the district and taluka fills, then the village fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, because those lookups search
        // activity_maps and would return null without it.
        setContentView(R.layout.activity_maps);

        ulog = new Logic();
        // Locking portrait means turning the device does not recreate the activity through a
        // rotation change, which keeps the form state held in fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mydb = new DBHelper(this);
        // The map touch listener further down uses this ScrollView to stop it from taking over
        // drag gestures.
        scrollView = (ScrollView)findViewById(R.id.scrollView);

        bactPNR = (TextView) findViewById(R.id.bactPNR);
        chemPNR = (TextView) findViewById(R.id.chemPNR);

        txt_latitude = (TextView) findViewById(R.id.txt_latitude);
        txt_longitude = (TextView) findViewById(R.id.txt_longitude);
        txt_accuracy = (TextView) findViewById(R.id.txt_accuracy);
        etDate = (TextView) findViewById(R.id.txt_datetime);
        tvLocationMsg = (TextView) findViewById(R.id.tvLocationMsg);
        btnGPS = (Button) findViewById(R.id.btnGPS);
        sp_sample = (Spinner) findViewById(R.id.sp_sample);
        sp_reason = (Spinner) findViewById(R.id.sp_reason);
        sp_samplechemical = (Spinner) findViewById(R.id.sp_samplechemical);
        sp_reasonchemical = (Spinner) findViewById(R.id.sp_reasonchemical);
        button_save = (Button) findViewById(R.id.button_save);
        imgPreviewbact = (ImageView) findViewById(R.id.imgPreviewbact);
        imgPreviewchemical = (ImageView) findViewById(R.id.imgPreviewchemical);
        imgPreviewswl = (ImageView) findViewById(R.id.imgPreviewswl);
        tv1 = (TextView) findViewById(R.id.tv_uid);
        ed1 = (EditText) findViewById(R.id.edit_remark1);
        butt_imgPreviewclosebact = (Button) findViewById(R.id.butt_imgPreviewclosebact);
        butt_imgPreviewcloseswl = (Button) findViewById(R.id.butt_imgPreviewcloseswl);
        obwellid = (TextView) findViewById(R.id.obwellid);
        depth = (TextView) findViewById(R.id.depth);
        diameter = (TextView) findViewById(R.id.diameter);
        lining = (TextView) findViewById(R.id.lining);
        location = (TextView) findViewById(R.id.location);
        btnCapturePicture = (Button) findViewById(R.id.btnCapturePicture);
        btnCapturePicturechemical = (Button) findViewById(R.id.btnCapturePicturechemical);
        btnCapturePictureswl = (Button) findViewById(R.id.btnCapturePictureswl);
        remark1 = (EditText) findViewById(R.id.edit_remark1);
        edit_remarkbact = (EditText) findViewById(R.id.edit_remarkbact);
        edit_remark1chemical = (EditText) findViewById(R.id.edit_remark1chemical);
        waterlevel1 = (EditText) findViewById(R.id.edit_waterlevel);

        tvbact = (TextView) findViewById(R.id.tvbact);
        tvwaterlevel = (TextView) findViewById(R.id.tvwaterlevel);
        tvChemical = (TextView) findViewById(R.id.tvChemical);
        bactsamplelayout = (LinearLayout) findViewById(R.id.bactsamplelayout);
        waterlevellayout = (LinearLayout) findViewById(R.id.waterlevellayout);
        chemicallayout = (LinearLayout) findViewById(R.id.chemicallayout);

        button_save.setOnClickListener(this);

        // "NA" marks a sample section as closed. The save handlers refuse to store a sample while
        // its id still reads "NA".
        bactPNR.setText("NA");
        chemPNR.setText("NA");


        // The label text doubles as the open or closed state, and the match is exact. A label
        // changed in the layout must keep these strings, or clicks stop toggling the section.
        tvwaterlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (tvwaterlevel.getText().equals("Water Level +")) {
                    waterlevellayout.setVisibility(View.VISIBLE);
                    tvwaterlevel.setText("Water Level -");
                } else if (tvwaterlevel.getText().equals("Water Level -")) {
                    waterlevellayout.setVisibility(View.GONE);
                    tvwaterlevel.setText("Water Level +");
                }
            }
        });

        // Opening the section draws a fresh id: "B" followed by getrandomno, for example
        // "Bu7_123456" for login id u7 and number 123456. Closing the section resets it to "NA",
        // and each reopen draws a new number.
        tvbact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (tvbact.getText().equals("Bactrological Sample Details  + ")) {
                    bactsamplelayout.setVisibility(View.VISIBLE);
                    tvbact.setText("Bactrological Sample Details  - ");
                    bactPNR.setText("B"+getrandomno());
                } else if (tvbact.getText().equals("Bactrological Sample Details  - ")) {
                    bactsamplelayout.setVisibility(View.GONE);
                    tvbact.setText("Bactrological Sample Details  + ");
                    bactPNR.setText("NA");
                }
            }
        });

        // Uses the same scheme as the bacteriological toggle with the prefix "C". The chemical
        // labels have one space before the sign, while the bacteriological ones have two, and each
        // must match its layout text exactly.
        tvChemical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (tvChemical.getText().equals("Chemical Sample Details + ")) {
                    chemicallayout.setVisibility(View.VISIBLE);
                    tvChemical.setText("Chemical Sample Details - ");
                    chemPNR.setText("C"+getrandomno());
                } else if (tvChemical.getText().equals("Chemical Sample Details - ")) {
                    chemicallayout.setVisibility(View.GONE);
                    tvChemical.setText("Chemical Sample Details + ");
                    chemPNR.setText("NA");
                }
            }
        });

        // The layout must contain the map fragment. Without it, setup stops here with an
        // AssertionError rather than failing later on a null map.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            throw new AssertionError();
        }
        // The map arrives asynchronously in onMapReady. Until then mMap is null, which the map
        // type spinner and createMarker both check for.
        mapFragment.getMapAsync(this);
        // The fragment must be a WorkaroundMapFragment3, because any other type throws
        // ClassCastException at this cast.
        WorkaroundMapFragment3 mapFrag = ((WorkaroundMapFragment3) mapFragment);


        mapFrag.setListener(new WorkaroundMapFragment3.OnTouchListener() {

            @Override
            public void onTouch() {

                // While a finger is on the map, the ScrollView is told not to intercept touches,
                // so drags pan the map instead of scrolling the page.
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        tvdist = (TextView) findViewById(R.id.tvdist);
        tvtaluka = (TextView) findViewById(R.id.tvtaluka);

        userobj = new ONEUSERMODEL();
        mydb = new DBHelper(this);

        // The single stored user supplies the login id that goes into sample ids, image names and
        // every saved record.
        userobj = mydb.getONEUserInfo();
        uid = userobj.getKEY_userLoginID();
        System.out.println("======" + uid);

        //BactrologicalSample YES or NO
        List<String> list0 = new ArrayList<String>();
        // The bacteriological Yes/No choice lives in sp_sample. Its value is copied into the
        // sample record as the yes/no field when a sample is saved.
        list0.add("Yes");
        list0.add("No");
        ArrayAdapter<String> spin_Adapter_state0 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, list0);
        spin_Adapter_state0.setDropDownViewResource(R.layout.dialog_item);
        sp_sample.setAdapter(spin_Adapter_state0);
        // Each choice swaps the reason list: "No" fills it with the nine non-functional reasons,
        // and the other choice fills it with the two functional statuses. Until a selection is
        // reported here, sp_reason has no adapter and therefore no selected item.
        sp_sample.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_sample.getSelectedItem().toString().equalsIgnoreCase("NO")) {
                    List<String> list = new ArrayList<String>();
                    list.add("Drying of sources/depletion of GW level");
                    list.add("Asset Not Exist");
                    list.add("Poor O & M");
                    list.add("Flood & Drought");
                    list.add("Permanently Non-functional");
                    list.add("Rejuvenable Non-functional");
                    list.add("Not in use for Drinking Purpose");
                    list.add("System outdated/Age of system");
                    list.add("Other (Specify)");
                    ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, list);
                    spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                    sp_reason.setAdapter(spin_Adapter_state);
                } else {
                    List<String> list = new ArrayList<String>();
                    list.add("Regular");
                    list.add("Seasonally Functional");
                    ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, list);
                    spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                    sp_reason.setAdapter(spin_Adapter_state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //ChemicalSample YES or NO
        List<String> listChemical = new ArrayList<String>();
        // The chemical Yes/No choice mirrors the bacteriological one, with its own spinner pair.
        listChemical.add("Yes");
        listChemical.add("No");
        ArrayAdapter<String> spin_Adapter_stateChemical = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, listChemical);
        spin_Adapter_stateChemical.setDropDownViewResource(R.layout.dialog_item);
        sp_samplechemical.setAdapter(spin_Adapter_stateChemical);
        // Performs the same reason-list swap for the chemical spinners. These activity-level
        // spinners are the ones the viewassetdetails save reads.
        sp_samplechemical.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_samplechemical.getSelectedItem().toString().equalsIgnoreCase("NO")) {
                    List<String> list = new ArrayList<String>();
                    list.add("Drying of sources/depletion of GW level");
                    list.add("Asset Not Exist");
                    list.add("Poor O & M");
                    list.add("Flood & Drought");
                    list.add("Permanently Non-functional");
                    list.add("Rejuvenable Non-functional");
                    list.add("Not in use for Drinking Purpose");
                    list.add("System outdated/Age of system");
                    list.add("Other (Specify)");
                    ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, list);
                    spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                    sp_reasonchemical.setAdapter(spin_Adapter_state);
                } else {
                    List<String> list = new ArrayList<String>();
                    list.add("Regular");
                    list.add("Seasonally Functional");
                    ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, list);
                    spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                    sp_reasonchemical.setAdapter(spin_Adapter_state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //Depth Validation
        waterlevel1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (waterlevel1.getText().length() > 0) {

                    if (Comparedepth() == false) {

                        waterlevel1.setError("Entered depth can not be greater than well depth");
                        waterlevel1.requestFocus();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        // Lists the buffer distances offered in spbuf. The selected text is copied into buff
        // whenever the map type changes.
        arraySpinner = new String[]{"25", "50", "100", "150", "200", "300"};
        lout = (LinearLayout) findViewById(R.id.lfilter);
        btnfilter = (Button) findViewById(R.id.btnfilter);
        // The button text is the panel state: "." means the filter panel is hidden. A click on "."
        // shows the panel and blanks the text, and a click on any other text hides the panel and
        // restores ".".
        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnfilter.getText().toString().equalsIgnoreCase(".")) {

                    btnfilter.setText("");
                    lout.setVisibility(View.VISIBLE);
                } else {
                    btnfilter.setText(".");
                    lout.setVisibility(View.GONE);
                }
            }
        });

        // The order of lst must match the switch positions below, from index 0 for Normal through
        // 4 for None.
        List<String> lst = new ArrayList<String>();
        lst.add("Normal");
        lst.add("Hybrid");
        lst.add("Satellite");
        lst.add("Terrain");
        lst.add("None");
        spmapmaptype = (Spinner) findViewById(R.id.sp_maptype);
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, lst);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        spmapmaptype.setAdapter(districtadapter);
        spmapmaptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // spbuf is assigned later in onCreate, so this line relies on spinner selections
                // being delivered after onCreate has finished.
                buff = spbuf.getSelectedItem().toString();
                // A map type chosen before onMapReady is dropped, and the map keeps its default
                // type until the spinner changes again.
                if (mMap == null) {
                    return;
                }
                switch (i) {
                    case 0: // Normal
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                        break;
                    case 1: // Hybrid
                        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

                        break;
                    case 2: // Satellite
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                        break;
                    case 3: // Terrain

                        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

                        break;
                    case 4: // None
                        mMap.setMapType(GoogleMap.MAP_TYPE_NONE);

                        break;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });




        // DisplayAssets fills this list. It is created here so that the first clear() there has a
        // list to work on.
        locations = new ArrayList<LatLng>();
        spbuf = (Spinner) findViewById(R.id.sp_buffer);
        // The adapter wraps arraySpinner directly, so its first entry, "25", is the initial
        // choice.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraySpinner);
        spbuf.setAdapter(adapter);
        // Loads district, taluka, village and hb from paramap.dat. It has to run before
        // Fill_Village and Fill_Habitation, which preselect those saved names.
        getMapValue();
        mVillage = (Spinner) findViewById(R.id.sp_village);
        mhabitation = (Spinner) findViewById(R.id.sp_wellid);


        // FillDistrict and FillTaluka write tvdist and tvtaluka, and Fill_Village queries villages
        // by those two texts, so these three calls must stay in this order.
        FillDistrict();
        FillTaluka();
        Fill_Village();
        // Every village change refills the habitation spinner for that village and tries to
        // reselect the saved hb.
        mVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Fill_Habitation();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mhabitation = (Spinner) findViewById(R.id.sp_wellid);
        // Habitation choices are read only when the selection is written to paramap.dat, so
        // selecting one here triggers nothing.
        mhabitation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        btnDisplay = (Button) findViewById(R.id.btnDisplay);
        // Draws the wells of the selected village and binds the activity form to the first of
        // them.
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               DisplayAssets();

            }
        });
    }





    /**
     * Returns false only when the water level typed in waterlevel1 is deeper than the well depth
     * in the depth view, and treats an empty entry as valid. Both views belong to the activity and
     * are filled by viewassetdetails. Both texts must parse as numbers, or Double.valueOf throws
     * to the caller.
     */
    private boolean Comparedepth() {
        boolean rval = true;

        if (waterlevel1.getText().toString().length() > 0) {
        Double d1 = Double.valueOf(waterlevel1.getText().toString());
        Double d2 = Double.valueOf(depth.getText().toString().trim());
        // Double.compare returns 0 for equal values, so 12.5 against 12.5 passes, while 12.6
        // against 12.5 returns false.
        if (Double.compare(d1, d2) <= 0) {
            //waterlevel1 is smaller
            rval = true;
        } else {
            //waterlevel1 is bigger
            rval = false;
        }
        }else{
            rval = true;
        }
        return rval;
    }



    /**
     * Reads district rows, with the name in column 0 and the code in column 1. It keeps each name
     * once, maps its spinner position to its code in P_Hash_Dist, and shows a district name in
     * tvdist. With no rows at all it opens DownloadActivity and finishes, but finish() does not
     * end onCreate, so the rest of setup still runs.
     */
    private void FillDistrict() {
        List<String> spinnerArray;
        List<DistCode> LISTDIST;
        DistCode v = null;
        Cursor cursor1 = null;
        LISTDIST = new ArrayList<DistCode>();
        spinnerArray = new ArrayList<String>();
        cursor1 = mydb.getDistrictfrommaster();
        // Keys are 0-based positions among the distinct names. Rows (A,01),(A,01),(B,02) give the
        // map {0:01, 1:02}.
        P_Hash_Dist = new HashMap<Integer, String>();
        // An empty cursor means no district data is stored yet, so the user is sent to the
        // download screen.
        if (!cursor1.moveToFirst()) {
            Intent intent = new Intent(MapsActivity.this, DownloadActivity.class);
            startActivity(intent);
            MapsActivity.this.finish();
        } else {
            if (cursor1 != null) {
                cursor1.moveToFirst();
                while (!cursor1.isAfterLast()) {
                    {
                        String vName = cursor1.getString(0);
                        String vCode = cursor1.getString(1);
                        LISTDIST.add(new DistCode(vName, vCode));
                    }
                    cursor1.moveToNext();
                }
            }
            int key = 0;
            for (int i = 0; i < LISTDIST.size(); i++) {
                v = LISTDIST.get(i);
                if (!spinnerArray.contains(v.getDistName())) {
                    spinnerArray.add(v.getDistName().trim());
                    P_Hash_Dist.put(key, v.getDistCode().trim());
                    key += 1;
                }
            }

            // v is the last list element even when its name was a duplicate, so tvdist ends on the
            // final row's district. In the example above that is B.
            tvdist.setText(v.getDistName().trim());
        }
        // The cursor is closed in both branches, including the one that leaves for
        // DownloadActivity.
        cursor1.close();

    }

    /**
     * Follows the FillDistrict pattern for talukas: it removes duplicate names, fills P_Hash_Tal
     * by position and shows the last row's name in tvtaluka. An empty result opens
     * DownloadActivity, and a null cursor skips everything and leaves tvtaluka unchanged.
     */
    private void FillTaluka() {
        List<String> spinnerArray;
        List<TalukaCode> talukaList;
        TalukaCode v = null;
        Cursor cursor1 = null;
        talukaList = new ArrayList<TalukaCode>();
        spinnerArray = new ArrayList<String>();
        cursor1 = mydb.getTalukafrommaster();
        P_Hash_Tal = new HashMap<Integer, String>();
        if (cursor1 != null) {
            if (!cursor1.moveToFirst()) {
                Intent intent = new Intent(MapsActivity.this, DownloadActivity.class);
                startActivity(intent);
                MapsActivity.this.finish();
            } else {
                cursor1.moveToFirst();
                while (!cursor1.isAfterLast()) {
                    {
                        String vName = cursor1.getString(0);
                        String vCode = cursor1.getString(1);
                        talukaList.add(new TalukaCode(vName, vCode));
                    }
                    cursor1.moveToNext();
                }
                int key = 0;
                for (int i = 0; i < talukaList.size(); i++) {
                    v = talukaList.get(i);
                    if (!spinnerArray.contains(v.gettalukaName())) {
                        spinnerArray.add(v.gettalukaName().trim());
                        P_Hash_Tal.put(key, v.gettalukaCode().trim());
                        key += 1;
                    }
                }

                // Fill_Village and DisplayAssets both query by this text, so whichever taluka ends
                // up shown here decides every later village and well lookup.
                tvtaluka.setText(v.gettalukaName().trim());
            }
            cursor1.close();
        }

    }


    /**
     * Keeps the map and builds the circle manager. Once a location permission is held, it also
     * enables the my-location layer, starts the location client and installs the drag, info-window
     * and position listeners.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Clearing first means a repeated call starts from an empty map. Markers and circles come
        // back only when DisplayAssets runs again.
        googleMap.clear();
        // Must come before any setCircleToLocation call, which does nothing while mCircleManager
        // is null.
        setupCircleManager();

        // Holding either the fine or the coarse permission is enough. With neither, setup stops
        // here, and no location client, listeners or my-location layer are installed.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        UiSettings uiseting = mMap.getUiSettings();
        uiseting.setZoomControlsEnabled(true);
        // The client is built and connected only here, so onConnected and the fused updates depend
        // on the map being ready and the permission check passing.
        buildGoogleApiClient();
        mGoogleApiClient.connect();

        // Only the "Your location" marker is created draggable. Dropping it centers the camera on
        // the drop point without changing any stored coordinates.
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker arg0) {
            }

            @Override
            public void onMarkerDragEnd(Marker arg0) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(arg0.getPosition()));
            }

            @Override
            public void onMarkerDrag(Marker arg0) {
            }
        });

        // Returning null from getInfoWindow keeps the default bubble frame and lets
        // getInfoContents supply only the body.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker arg0) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // The body stacks the marker title, which reads "UID : " followed by the code,
                // above the snippet. The snippet holds a newline between well id and purpose, so
                // the bubble shows three lines.
                LinearLayout info = new LinearLayout(getApplicationContext());
                info.setOrientation(LinearLayout.VERTICAL);

                TextView title = new TextView(getApplicationContext());
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(null, Typeface.BOLD);
                title.setText(marker.getTitle());

                TextView snippet = new TextView(getApplicationContext());
                snippet.setTextColor(Color.GRAY);
                snippet.setText(marker.getSnippet());

                info.addView(title);
                info.addView(snippet);

                return info;
            }
        });


        // Keep the current device position and accuracy up to date
        mMap.setOnMyLocationChangeListener(
                new GoogleMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {


                        // accuracy is assigned only here. onLocationChanged updates the
                        // coordinates but not the accuracy, so a saved accuracy can come from an
                        // older reading than the saved coordinates.
                        currentLatitude = location.getLatitude();
                        currentLongitude = location.getLongitude();
                        accuracy = location.getAccuracy();

                    }
                }
        );
    }

    /**
     * Clears the map and queries wells by the selected village, district text and taluka text. For
     * each well it adds an orange marker, re-creates the blue draggable device marker and draws a
     * circle. It then animates to the device position at zoom 5 and calls viewassetdetails, and
     * any exception is printed and stops the remaining steps.
     */
    public void DisplayAssets() {

        try {
            List<Marker> markers = new ArrayList<Marker>();
            Marker m = null;
            System.out.println();

            // clear() removes markers and circles from the map, but mMarkers keeps references to
            // the removed markers. createMarker calls remove() on those references before adding
            // new markers.
            mMap.clear();


            // Place names are trimmed, matching the trimmed text FillDistrict and FillTaluka put
            // into the text views.
            points = mydb.getAllLocationData(mVillage.getSelectedItem().toString(), tvdist.getText().toString().trim(), tvtaluka.getText().toString().trim());

            // The list is cleared so that locations lines up one-to-one with points for this
            // village.
            locations.clear();
            for (LocationInfoData cn : points) {
                // After the loop, uid holds the user id of the last point.
                uid = cn.getUserid();

                // Coordinates arrive as strings. A value that does not parse throws
                // NumberFormatException, which ends the whole display in the catch below.
                locations.add(new LatLng(Double.parseDouble(cn.getLATITUDE()), Double.parseDouble(cn.getLONGITUDE())));

                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(cn.getLATITUDE()), Double.parseDouble(cn.getLONGITUDE()))).draggable(false)
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));

                // The snippet for code W12 with purpose P reads "OBWID: W12 \nPurpose: P", and the
                // key is the code itself.
                createMarker(cn.getOBWCODE(), options, "OBWID: " + cn.getOBWCODE() + " " + "\nPurpose: " + cn.getOBW_PURP() + "");

                MarkerOptions options2 = new MarkerOptions()
                        .position(new LatLng(currentLatitude, currentLongitude)).draggable(true)
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_BLUE));

                // The device marker is added once per well but always under the key "Your
                // location", so createMarker removes the previous copy and one device marker
                // remains. With no wells, no device marker is drawn.
                createMarker("Your location", options2, "");

                // The get and the put use the same key and the same marker, so mMarkers is
                // unchanged. The markers list only collects them locally.
                m = mMarkers.get(cn.getOBWCODE());
                markers.add(m);
                mMarkers.put(cn.getOBWCODE(), m);

                //start Geofence
                Location location = new Location("location");
                location.setLatitude(Double.parseDouble(cn.getLATITUDE()));
                location.setLongitude(Double.parseDouble(cn.getLONGITUDE()));
                // Every well gets its own circle. mCircleManager keeps all of them, while mCircle
                // points only at the last one.
                setCircleToLocation(location);
                //End Geofence
            }

            // getMyLocation returns null until the my-location layer has a reading, or when
            // onMapReady stopped at the permission check. The resulting NullPointerException goes
            // to the catch below, and viewassetdetails is then not called.
            Location loc = mMap.getMyLocation();

            CameraPosition position = new CameraPosition.Builder()
                    .target(new LatLng(loc.getLatitude(), loc.getLongitude()))
                    .zoom(5).build();

            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));

            // With an empty query, viewassetdetails finds no element 0 and its own catch absorbs
            // the failure, so the form stays bound to the previous well.
            viewassetdetails();
        } catch (Exception ex) {

            System.out.println("Exception Display Asset : " + ex.getMessage());
        }
    }

    /**
     * Creates the manager that owns the circles drawn by setCircleToLocation. Its three listener
     * callbacks are empty, so creating or moving a circle changes no state in this activity.
     */
    private void setupCircleManager() {


        // The fill color is built from HSV with an alpha of 70 out of 255, so it is drawn mostly
        // transparent.
        mCircleManager = new MapAreaManager(
                mMap,
                4,
                Color.RED,
                Color.HSVToColor(70, new float[]{1, 1, 200}),
                Color.WHITE,
                0.5f,
                0.5f,
                new MapAreaMeasure(100, MapAreaMeasure.Unit.pixels),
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
                }
        );
    }


    /**
     * Adds a circle centered on the given location to mCircleManager and keeps it in mCircle.
     * Before onMapReady, or without a manager, it does nothing, and any failure inside the wrapper
     * is printed and swallowed.
     */
    private void setCircleToLocation(Location location) {
        try {
            if (mMap != null && mCircleManager != null) {

                LatLng updateLocation = new LatLng(location.getLatitude(), location.getLongitude());

                //Create the circle
                mCircle = new MapAreaWrapper(
                        mMap,
                        updateLocation,
                        100.0,
                        5.0f,
                        Color.RED,
                        Color.argb(50, 255, 0, 0),
                        1,
                        1000
                );

                mCircleManager.add(mCircle);
            }
        } catch (Exception ex) {

            System.out.println("setCircleToLocation : " + ex.getMessage());
        }
    }

    /**
     * Parses the two strings into latitude and longitude without changing any other state. Text
     * that is not a number throws NumberFormatException to the caller.
     */
    public void FindAssets(String lat, String lon) {
        latitude = Double.parseDouble(lat);

        longitude = Double.parseDouble(lon);
    }

    /**
     * Writes the current device time to currentDate in the form "yyyy-MM-dd HH:mm:ss", with
     * English month and digit forms. Save handlers call it just before copying currentDate into a
     * record, so each record gets the time of its own save.
     */
    public void getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String date = dateFormat.format(new Date());
        currentDate = date;
    }

    /**
     * Stays null until the first getDate call. Both the save handlers and getCurrentLocation call
     * getDate before they read it.
     */
    String currentDate = null;

    /**
     * Returns true only when there is an active network that reports itself connected. A null
     * NetworkInfo, as when no network is active, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private void updateMarkerWithCircle(LatLng position) {
    }



    /**
     * Restores the last saved selection from paramap.dat in the system folder into district,
     * taluka, village and hb. If the file does not exist yet, it first writes the current
     * selection there, so a first run reads back what is on screen.
     */
    public void getMapValue() {
        try {
            String filePath = Config.sysFolder.toString() + "/" + "paramap.dat";
            File f = new File(filePath);
            // mkdirs also creates missing parent folders. Without the folder, createNewFile below
            // would throw.
            if (!Config.sysFolder.exists()) {
                Config.sysFolder.mkdirs();
            }

            if (!f.exists()) {
                try {

                    // The line holds four comma-separated names, for example "D1,T1,V1,H1". A name
                    // that itself contains a comma shifts every later field by one.
                    String line = tvdist.getText().toString() + "," + tvtaluka.getText().toString() + "," + mVillage.getSelectedItem().toString() +","+mhabitation.getSelectedItem().toString();
                    f.createNewFile();
                    BufferedWriter out = new BufferedWriter(new FileWriter(filePath));
                    out.write(line);
                    out.flush();
                    out.close();
                } catch (Exception ex) {
                    System.out.println("Exception in param dat writing : " + ex.getMessage());
                }

            }


            FileInputStream inpustream = new FileInputStream(filePath);
            BufferedReader in = new BufferedReader(new InputStreamReader(inpustream));
            String inputLine;
            // Each line overwrites all four fields, so only the last line counts. A line with
            // fewer than four parts, such as "D1,T1", sets the earlier fields and then throws
            // ArrayIndexOutOfBoundsException, and the outer catch keeps what was already set.
            while ((inputLine = in.readLine()) != null) {
                String myStrings[] = inputLine.split(",");
                district = myStrings[0];
                taluka = myStrings[1];
                village = myStrings[2];
                hb=myStrings[3];
            }
            in.close();


        } catch (Exception ex) {
            System.out.println("Exception in reading getmapvalue : " + ex.getMessage());
        }

    }

    /**
     * Writes the four-part selection line to paramap.dat, replacing earlier contents because
     * FileWriter without append truncates the file. The exists branch and the create branch write
     * the same line, and exactly one of them runs.
     */
    public void setMapValue() {
        try {

            if (!Config.sysFolder.exists()) {
                Config.sysFolder.mkdirs();
            }

            try {

                String filePath = Config.sysFolder.toString() + "/" + "paramap.dat";
                File f = new File(filePath);
                // The names come from the two text views and the current spinner selections. An
                // empty village or habitation spinner gives a null selection, and the inner catch
                // logs the failure without writing anything.
                String line = tvdist.getText().toString() + "," + tvtaluka.getText().toString() + "," + mVillage.getSelectedItem().toString() +","+mhabitation.getSelectedItem().toString();
                if (f.exists()) {
                    BufferedWriter out = new BufferedWriter(new FileWriter(filePath));
                    out.write(line);
                    out.flush();
                    out.close();
                }

                if (!f.exists()) {
                    f.createNewFile();
                    BufferedWriter out = new BufferedWriter(new FileWriter(filePath));
                    out.write(line);
                    out.flush();
                    out.close();
                }

            } catch (Exception e) {
                System.out.println("Exception in writing data to paramap : " + e.getMessage());
                e.printStackTrace();
            }

        } catch (Exception ex) {
            System.out.println("Exception in setMapvalue function : " + ex.getMessage());
        }

    }



    /**
     * Asks before leaving. The positive slot carries the "NO" label and only closes the prompt.
     * The negative slot carries "YES": it saves the selection, opens SWLDashboardActivity with the
     * extra flag "0" and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Saving first means the next getMapValue on this screen restores the same
                        // district, taluka, village and habitation.
                        setMapValue();
                        Intent i = new Intent(getApplicationContext(), SWLDashboardActivity.class);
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
     * Adds a marker for the given key, replacing any marker already stored under it. It sets the
     * title to "UID : " plus the key and the snippet to desc. With no map yet it does nothing, so
     * markers requested before onMapReady are lost.
     */
    public void createMarker(String uid, MarkerOptions option, String desc) {
        try {
            if (mMap != null) {
                Marker m = null;
                if (mMarkers.containsKey(uid)) {
                    m = mMarkers.get(uid);
                    if (m != null) {
                        m.remove();
                    }
                }

                m = mMap.addMarker(option);
                // The prefix is exactly six characters, and onInfoWindowClick strips it with
                // substring(6), so "UID : W12" becomes "W12".
                m.setTitle("UID : " + uid);
                m.setSnippet(desc);
                mMarkers.put(uid, m);
            }
        } catch (Exception ex) {

            System.out.println("Exception createMarker: " + ex.getMessage());
        }
    }


    /**
     * Registers this activity for the connect, suspend and failure callbacks of the location API.
     * onMapReady calls connect() right after this, and a successful connection leads to
     * onConnected.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    /**
     * Returns the total size in bytes of a file, or of every file under a folder, summed
     * recursively. A folder holding files of 100 and 250 bytes plus a subfolder with one 50-byte
     * file gives 400, and folder entries themselves add nothing.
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
     * Handles the camera result. Request codes 1, 2 and 3 come from ConsentForm's captureid and
     * mean bacteriological, chemical and SWL. Only result code 1 is accepted, which is neither
     * RESULT_OK (-1) nor RESULT_CANCELED (0), so the camera screen has to return 1 explicitly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Check which request we're responding to
            if (resultCode == 1 && requestCode == 1) {
                // The file name comes back in the "MESSAGE" extra. A missing Intent or a null name
                // throws on these lines and surfaces as a Toast from the catch below.
                imagenamebact = data.getStringExtra("MESSAGE");
                System.out.println("imagenamebact====" + imagenamebact);

                System.out.println("==imagenamebact===" + imagenamebact);
                // Both tests are true only for a name with visible characters. An empty name only
                // raises the alert, and the code still goes on to getThumbnail, whose own catch
                // reports that the folder path cannot be read as an image.
                if (!(imagenamebact.trim().equalsIgnoreCase("")) && imagenamebact.trim().length() != 0) {
                    // not empty
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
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


                // capture_id has to be set before getThumbnail, which uses it to pick the preview
                // and the bitmap field.
                capture_id = 1;
                // Bacteriological photos are read from geofencingFolder.
                getThumbnail(imagenamebact, Config.geofencingFolder.toString());
            } else if (resultCode == 1 && requestCode == 2) {
                imagename2 = data.getStringExtra("MESSAGE");
                System.out.println("imagename2====" + imagename2);

                System.out.println("==imagename2===" + imagename2);
                if (!(imagename2.trim().equalsIgnoreCase("")) && imagename2.trim().length() != 0) {
                    // not empty
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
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


                capture_id = 2;
                // Chemical photos are read from chenicalFolder, and imagename2 keeps the name for
                // the chemical record.
                getThumbnail(imagename2, Config.chenicalFolder.toString());

            } else if (resultCode == 1 && requestCode == 3) {
                imagenameswl = data.getStringExtra("MESSAGE");
                // Printing imagenameswl dereferences it, so a null name fails here, before the
                // empty check.
                System.out.println("imagenameswl====" + imagenameswl.replace(".jpg", ""));

                System.out.println("==imagenameswl===" + imagenameswl);
                if (!(imagenameswl.trim().equalsIgnoreCase("")) && imagenameswl.trim().length() != 0) {
                    // not empty
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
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


                capture_id = 3;
                // SWL photos are read from nhpswlassetfolder. The name stays in imagenameswl, and
                // a later save needs it to store the mapping record.
                getThumbnail(imagenameswl, Config.nhpswlassetfolder.toString());

            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Decodes the named photo from folderpath into a full-size Bitmap, keeps it in the field
     * chosen by capture_id and shows it in the matching preview. Any other capture_id value loads
     * nothing, and read failures are printed and shown as a Toast.
     */
    private void getThumbnail(String image, String folderpath) {
        Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();


        Environment.getExternalStorageDirectory();


        File file = new File(folderpath + "/" + image);
        System.out.println("file=======" + file + "Captureid==" + capture_id);
        try {
            if (capture_id==1) {
                    System.out.println("file=======" + file);
                    FileInputStream fis = new FileInputStream(file);
                    // decodeStream returns null for a file it cannot decode. In that case the
                    // field is cleared and the preview shows nothing.
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    // The chained assignment stores the decoded bitmap in imageBitmapBact, which
                    // the save later encodes, and the local keeps the same reference.
                    bitmap = imageBitmapBact = bitmap;
                    fis.close();
                    // After onInfoWindowClick reassigns imgPreviewbact, this is the dialog's view,
                    // so the dialog shows the photo.
                    imgPreviewbact.setImageBitmap(bitmap);
                    imgPreviewbact.setVisibility(View.VISIBLE);
                }

                if (capture_id==2) {
                    System.out.println("file=======" + file);
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    bitmap = imageBitmapChem = bitmap;
                    fis.close();
                    imgPreviewchemical.setImageBitmap(bitmap);
                    imgPreviewchemical.setVisibility(View.VISIBLE);
                }
                if (capture_id==3) {
                    System.out.println("file=======" + file);
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    bitmap = imageBitmapswl = bitmap;
                    fis.close();
                    imgPreviewswl.setImageBitmap(bitmap);
                    imgPreviewswl.setVisibility(View.VISIBLE);
                }

        } catch (Exception ex) {
            System.out.println("tUMBNAIL eXCEPTION : " + ex.getMessage());
            Toast.makeText(getApplicationContext(), "tUMBNAIL eXCEPTION : " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the villages of the shown district and taluka, then selects the saved village name, so
     * a saved "V2" in [V1, V2, V3] selects index 1. getPosition returns -1 when the name is
     * absent, and setting the adapter again puts the spinner back on its first entry.
     */
    public void Fill_Village() {
        try {
            List<String> lst = new ArrayList<String>();
            lst = mydb.getVillage(tvdist.getText().toString().trim(),tvtaluka.getText().toString().trim());
            ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, lst);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            mVillage.setAdapter(districtadapter);
            int spinnerPosition = districtadapter.getPosition(village);
            mVillage.setSelection(spinnerPosition);
            if (spinnerPosition == -1) {
                mVillage.setAdapter(districtadapter);
            }
        } catch (Exception ex) {
            System.out.println("Exception  filling Village: " + ex.getMessage());
        }
    }

    /**
     * Applies the same preselection to the habitations of the selected village, using hb. An empty
     * village spinner gives a null selection, and the failure is printed.
     */
    public void Fill_Habitation() {
        try {
            List<String> lst = new ArrayList<String>();
            lst = mydb.getHabitation(mVillage.getSelectedItem().toString());
            ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, lst);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            mhabitation.setAdapter(districtadapter);
            int spinnerPosition = districtadapter.getPosition(hb);
            mhabitation.setSelection(spinnerPosition);
            if (spinnerPosition == -1) {
                mhabitation.setAdapter(districtadapter);
            }
        } catch (Exception ex) {
            System.out.println("Exception  filling Habitation: " + ex.getMessage());
        }
    }


    /**
     * After the client connects, it moves the camera to the last known position, animates to zoom
     * 17 and requests continuous updates delivered to onLocationChanged. Without a location
     * permission it returns before doing any of this.
     */
    @Override
    public void onConnected(Bundle arg0) {

        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        // getLastLocation can return null, and in that case the camera is left where it is.
        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLastLocation != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(
                    mLastLocation.getLatitude(), mLastLocation
                    .getLongitude())));

            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newLatLngZoom(new LatLng(mLastLocation.getLatitude(),
                            mLastLocation.getLongitude()), 17.0f);
            mMap.animateCamera(cameraUpdate);
            mMap.setMyLocationEnabled(true);

        }

        // Requests balanced-power updates every 5 seconds, but no faster than every 3 seconds.
        mLocationRequest = new LocationRequest();

        mLocationRequest.setInterval(5000);

        mLocationRequest.setFastestInterval(3000);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, MapsActivity.this);

        // Second, high accuracy request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(9000);

        // Registering again with the same listener replaces the balanced request, so the
        // high-accuracy request at a 9-second interval is the one in effect. mLocationRequest ends
        // up holding it.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, MapsActivity.this);
    }

    /**
     * Suspension is ignored. Updates stop arriving, and the coordinates keep their last values
     * until the client reconnects.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * A failed connection is ignored too, so with no updates the saves record whatever coordinates
     * the map listener last supplied.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Stops the updates first, which needs a connected client, then disconnects, so no location
     * callbacks reach the finished activity.
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, MapsActivity.this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Takes the current coordinates from the fused provider and, once DisplayAssets has loaded
     * points, redraws each well marker: blue within radiusInMeters of the device, orange
     * otherwise. A well 25 m away turns blue, and at 60 m it goes back to orange on a later
     * update.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentPosition = location;
        try {
            // One target Location is reused for every well, and only its coordinates change on
            // each pass.
            Location target = new Location("target");

            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            MarkerOptions options = null;

            if (points != null) {
                for (LocationInfoData cn : points) {
                    LatLng location1 = new LatLng(Double.parseDouble(cn.getLATITUDE()), Double.parseDouble(cn.getLONGITUDE()));
                    target.setLatitude(location1.latitude);
                    target.setLongitude(location1.longitude);

                    // distanceTo gives the distance in meters between the current reading and the
                    // well.
                    if (location.distanceTo(target) < radiusInMeters) {
                        options = new MarkerOptions().position(new LatLng(location1.latitude, location1.longitude)).draggable(false)
                                .icon(BitmapDescriptorFactory
                                        .defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                    } else {
                        options = new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(cn.getLATITUDE()), Double.parseDouble(cn.getLONGITUDE()))).draggable(false)
                                .icon(BitmapDescriptorFactory
                                        .defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                    }

                    // The marker key is the well code, the same key DisplayAssets uses.
                    createMarker(cn.getOBWCODE(), options, "OBWID: " + cn.getOBWCODE() + " " + "\nPurpose: " + cn.getOBW_PURP() + "");
                }

            }

        } catch (Exception ex) {
            // A well with unparseable coordinates stops the loop there. Wells before it are
            // recolored, and those after it keep their old color until the next update.
            ex.printStackTrace();
        }

    }

    /**
     * Opens a dialog form for the tapped well. It looks the well up by the marker's coordinates,
     * fills its fixed details, wires local toggles, spinners and photo buttons, and puts its own
     * save logic on the shared save button. Several activity fields are pointed at the dialog's
     * views, so getCurrentLocation and getThumbnail write into the dialog while it is in use.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        try {
            System.out.println(currentLatitude + " " + currentLongitude);
            // The snippet is kept in schemename and read again just before the dialog is shown.
            schemename = marker.getSnippet();
            schemename.split("\n");
            LatLng startp = marker.getPosition();
            // markerlatitude and markerlongitude are also the keys ConsentForm uses to look the
            // well up again when a photo is taken.
            markerlatitude = startp.latitude;
            markerlongitude = startp.longitude;

            System.out.println("Marker Latitude longitude : " + markerlatitude + " : " + markerlongitude);
            Location curr = new Location("");
            curr.setLatitude(currentLatitude);
            curr.setLongitude(currentLongitude);
            Location targ = new Location("");
            targ.setLatitude(markerlatitude);
            targ.setLongitude(markerlongitude);

            // imagename is rebuilt at save time, so clearing it here only drops the previous
            // well's name.
            imagename = null;

            // Every tap builds a new dialog and replaces the dialog field, which the success
            // handler later dismisses.
            dialog = new Dialog(MapsActivity.this, R.style.DialogTheme);
            dialog.setTitle("Alert");
            // Window features have to be requested before setContentView, because Android rejects
            // such requests once content is added.
            dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
            dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialoglayout3);
            // From here on, txt_latitude, txt_longitude, txt_accuracy, etDate, tvLocationMsg and
            // btnGPS refer to the dialog, so later getCurrentLocation calls fill the dialog rather
            // than the activity layout.
            txt_latitude = (TextView) dialog.findViewById(R.id.txt_latitude);
            txt_longitude = (TextView) dialog.findViewById(R.id.txt_longitude);
            txt_accuracy = (TextView) dialog.findViewById(R.id.txt_accuracy);
            etDate = (TextView) dialog.findViewById(R.id.txt_datetime);
            tvLocationMsg = (TextView) dialog.findViewById(R.id.tvLocationMsg);
            btnGPS = (Button) dialog.findViewById(R.id.btnGPS);



            // The GPS button fills the coordinate texts only when the GPS provider is on.
            // Otherwise it shows the warning string and leaves the texts unchanged.
            btnGPS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        getCurrentLocation();
                    } else {
                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                        dlgAlert.setMessage(R.string.warning_title_confirm_gps);
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }

                }
            });

            //Bactrological Sample Details
            Spinner sp_sample = (Spinner) dialog.findViewById(R.id.sp_sample);
            // These locals shadow the activity spinners, so the dialog's save handler reads the
            // dialog's choices while the activity form keeps its own.
            Spinner sp_reason = (Spinner) dialog.findViewById(R.id.sp_reason);
            List<String> list0 = new ArrayList<String>();
            list0.add("Yes");
            list0.add("No");
            ArrayAdapter<String> spin_Adapter_state0 = new ArrayAdapter<String>(dialog.getContext(), R.layout.dialog_item, list0);
            spin_Adapter_state0.setDropDownViewResource(R.layout.dialog_item);
            sp_sample.setAdapter(spin_Adapter_state0);
            // Performs the same reason-list swap as in onCreate, built on the dialog's context.
            sp_sample.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (sp_sample.getSelectedItem().toString().equalsIgnoreCase("NO")) {
                        List<String> list = new ArrayList<String>();
                        list.add("Drying of sources/depletion of GW level");
                        list.add("Asset Not Exist");
                        list.add("Poor O & M");
                        list.add("Flood & Drought");
                        list.add("Permanently Non-functional");
                        list.add("Rejuvenable Non-functional");
                        list.add("Not in use for Drinking Purpose");
                        list.add("System outdated/Age of system");
                        list.add("Other (Specify)");
                        ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(dialog.getContext(), R.layout.dialog_item, list);
                        spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                        sp_reason.setAdapter(spin_Adapter_state);
                    } else {
                        List<String> list = new ArrayList<String>();
                        list.add("Regular");
                        list.add("Seasonally Functional");
                        ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(dialog.getContext(), R.layout.dialog_item, list);
                        spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                        sp_reason.setAdapter(spin_Adapter_state);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            //ChemicalSample YES or NO
            Spinner sp_samplechemical = (Spinner) dialog.findViewById(R.id.sp_samplechemical);
            // The chemical spinner locals also shadow the fields, and the dialog's save reads them
            // through capture.
            Spinner sp_reasonchemical = (Spinner) dialog.findViewById(R.id.sp_reasonchemical);
            List<String> listChemical = new ArrayList<String>();
            listChemical.add("Yes");
            listChemical.add("No");
            ArrayAdapter<String> spin_Adapter_stateChemical = new ArrayAdapter<String>(dialog.getContext(), R.layout.dialog_item, listChemical);
            spin_Adapter_stateChemical.setDropDownViewResource(R.layout.dialog_item);
            sp_samplechemical.setAdapter(spin_Adapter_stateChemical);
            sp_samplechemical.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (sp_samplechemical.getSelectedItem().toString().equalsIgnoreCase("NO")) {
                        List<String> list = new ArrayList<String>();
                        list.add("Drying of sources/depletion of GW level");
                        list.add("Asset Not Exist");
                        list.add("Poor O & M");
                        list.add("Flood & Drought");
                        list.add("Permanently Non-functional");
                        list.add("Rejuvenable Non-functional");
                        list.add("Not in use for Drinking Purpose");
                        list.add("System outdated/Age of system");
                        list.add("Other (Specify)");
                        ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(dialog.getContext(), R.layout.dialog_item, list);
                        spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                        sp_reasonchemical.setAdapter(spin_Adapter_state);
                    } else {
                        List<String> list = new ArrayList<String>();
                        list.add("Regular");
                        list.add("Seasonally Functional");
                        ArrayAdapter<String> spin_Adapter_state = new ArrayAdapter<String>(dialog.getContext(), R.layout.dialog_item, list);
                        spin_Adapter_state.setDropDownViewResource(R.layout.dialog_item);
                        sp_reasonchemical.setAdapter(spin_Adapter_state);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The preview fields now point at the dialog, so getThumbnail puts newly captured
            // photos here. The success handler in this dialog does not hide them.
            imgPreviewbact = (ImageView) dialog.findViewById(R.id.imgPreviewbact);
            imgPreviewchemical = (ImageView) dialog.findViewById(R.id.imgPreviewchemical);
            imgPreviewswl = (ImageView) dialog.findViewById(R.id.imgPreviewswl);
            // tv1, ed1, remark1 and the other locals shadow fields of the same name. The success
            // handler later clears the dialog's ed1.
            TextView tv1 = (TextView) dialog.findViewById(R.id.tv_uid);
            EditText ed1 = (EditText) dialog.findViewById(R.id.edit_remark1);

            butt_imgPreviewclosebact = (Button) dialog.findViewById(R.id.butt_imgPreviewclosebact);
            butt_imgPreviewcloseswl = (Button) dialog.findViewById(R.id.butt_imgPreviewcloseswl);


            TextView obwellid = (TextView) dialog.findViewById(R.id.obwellid);
            TextView depth = (TextView) dialog.findViewById(R.id.depth);
            TextView diameter = (TextView) dialog.findViewById(R.id.diameter);
            TextView lining = (TextView) dialog.findViewById(R.id.lining);
            TextView location = (TextView) dialog.findViewById(R.id.location);
            // The capture buttons become the dialog's, while bactPNR and chemPNR are not
            // reassigned and stay the activity's views.
            btnCapturePicture = (Button) dialog.findViewById(R.id.btnCapturePicture);
            btnCapturePicturechemical = (Button) dialog.findViewById(R.id.btnCapturePicturechemical);
            btnCapturePictureswl = (Button) dialog.findViewById(R.id.btnCapturePictureswl);
            EditText remark1 = (EditText) dialog.findViewById(R.id.edit_remark1);

            EditText edit_remarkbact = (EditText) dialog.findViewById(R.id.edit_remarkbact);
            EditText edit_remark1chemical = (EditText) dialog.findViewById(R.id.edit_remark1chemical);
            EditText waterlevel1 = (EditText) dialog.findViewById(R.id.edit_waterlevel);

            // The well is looked up by its coordinates in Java's default double text, so 18.52 is
            // passed as "18.52". If no row comes back as a usable object, the next line throws and
            // the outer catch skips showing the dialog.
            LocationData ldata = mydb.getPointInfo("" + markerlatitude, "" + markerlongitude);
            // The fixed well details are shown read-only. The depth shown here is what the
            // dialog's depth check compares against.
            obwellid.setText(ldata.getOBWCODE());
            obwellid.setEnabled(false);
            depth.setText(ldata.getOBW_DEPTH());
            depth.setEnabled(false);
            diameter.setText(ldata.getOBW_DIA());
            diameter.setEnabled(false);
            lining.setText(ldata.getOBW_LININ());
            lining.setEnabled(false);
            location.setText(ldata.getOBW_LOCA());
            location.setEnabled(false);


            TextView tvbact = (TextView) dialog.findViewById(R.id.tvbact);
            TextView tvwaterlevel = (TextView) dialog.findViewById(R.id.tvwaterlevel);
            TextView tvChemical = (TextView) dialog.findViewById(R.id.tvChemical);
            LinearLayout bactsamplelayout = (LinearLayout) dialog.findViewById(R.id.bactsamplelayout);
            LinearLayout waterlevellayout = (LinearLayout) dialog.findViewById(R.id.waterlevellayout);
            LinearLayout chemicallayout = (LinearLayout) dialog.findViewById(R.id.chemicallayout);

            // The water level toggle uses the dialog's own label and layout, with the same
            // exact-text rule as in onCreate.
            tvwaterlevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if (tvwaterlevel.getText().equals("Water Level +")) {
                        waterlevellayout.setVisibility(View.VISIBLE);
                        tvwaterlevel.setText("Water Level -");
                    } else if (tvwaterlevel.getText().equals("Water Level -")) {
                        waterlevellayout.setVisibility(View.GONE);
                        tvwaterlevel.setText("Water Level +");
                    }
                }
            });

            // As in onCreate, expanding a sample section draws its id and collapsing resets it to
            // "NA". bactPNR and chemPNR are the activity views, which the save checks.
            tvbact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if (tvbact.getText().equals("Bactrological Sample Details  + ")) {
                        bactsamplelayout.setVisibility(View.VISIBLE);
                        tvbact.setText("Bactrological Sample Details  - ");
                        bactPNR.setText("B"+getrandomno());
                    } else if (tvbact.getText().equals("Bactrological Sample Details  - ")) {
                        bactsamplelayout.setVisibility(View.GONE);
                        tvbact.setText("Bactrological Sample Details  + ");
                        bactPNR.setText("NA");
                    }
                }
            });

            tvChemical.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if (tvChemical.getText().equals("Chemical Sample Details + ")) {
                        chemicallayout.setVisibility(View.VISIBLE);
                        tvChemical.setText("Chemical Sample Details - ");
                        chemPNR.setText("C"+getrandomno());
                    } else if (tvChemical.getText().equals("Chemical Sample Details - ")) {
                        chemicallayout.setVisibility(View.GONE);
                        tvChemical.setText("Chemical Sample Details + ");
                        chemPNR.setText("NA");
                    }
                }
            });

            // button_save is the activity's save button, not a dialog view. This replaces whatever
            // save listener viewassetdetails set and stays in place after the dialog closes, and
            // this handler has no accuracy gate.
            button_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One-element arrays let the nested dialog listeners store results, because
                    // locals captured by anonymous classes must stay effectively final.
                    boolean[] val = {false};        boolean[] val2 = {false};
                    try {
                        ONEUSERMODEL obj = new ONEUSERMODEL();
                        obj = mydb.getONEUserInfo();
                        name = obj.getKEY_OFFICERNAME();
                        office = obj.getKEY_mobile();
                        // ldata, captured from the enclosing method, supplies the well. imagename
                        // becomes the login id, well code and timestamp joined by underscores.
                        imagename = getimagename(userobj.getKEY_userLoginID(), ldata.getOBWCODE());
                        assetcode = ldata.getOBWCODE();
                        district = ldata.getDTENAME();
                        taluka = ldata.getTHENAME();
                        village = ldata.getVIL_NAME();
                        // remark1 here is the dialog's remark field, captured from the local
                        // declared above.
                        remark = remark1.getText().toString();

                        waterlevel = waterlevel1.getText().toString();
                        System.out.println("====" + waterlevel + "====" + imagenamebact + "====" + imagename2);

                        // The depth check uses the dialog's local water level and depth views
                        // declared above.
                        if (waterlevel.length() > 0 && Double.compare(Double.valueOf(waterlevel), Double.valueOf(depth.getText().toString().trim())) > 0) {
                            // When the level is deeper than the well, for example 13 against a
                            // depth of 12.5, the user is asked before saving. "YES" runs the save
                            // below, and "No" only closes the prompt.
                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                            dlgAlert.setMessage("You are taking greater depth value than the well depth. Do you want to continue ?");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("YES",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (waterlevel.length() <= 0 && (imagenamebact == null || imagenamebact.length() <= 0) && (imagename2 == null || imagename2.length() <= 0)) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                                builder.setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog1, int id) {
                                                                dialog1.cancel();
                                                            }
                                                        });
                                                builder.setMessage("Please fill details.");
                                                builder.setTitle("Information");
                                                builder.setIcon(R.drawable.alert);
                                                builder.create();
                                                builder.create().show();

                                            } else {
                                                schemename.split("\n");

                                                // The mapping record copies the current device
                                                // coordinates, not the well's, plus the well's fixed
                                                // details from ldata.
                                                NhpSwlMapping misobj = new NhpSwlMapping();
                                                System.out.println("txt_accuracy.getText().toString().trim()=====" + txt_accuracy.getText().toString().trim());
                                                misobj.setLATITUDE("" + currentLatitude);
                                                misobj.setLONGITUDE("" + currentLongitude);
                                                // Accuracy goes through df, so 7.256 is stored as
                                                // "7.26".
                                                misobj.setAccuracy("" + df.format(accuracy));
                                                misobj.setUserid(userobj.getKEY_userLoginID());
                                                misobj.setOBWCODE(assetcode);
                                                misobj.setDTENAME(district);
                                                misobj.setVIL_NAME(village);
                                                misobj.setDTNCODE(ldata.getDTNCODE());
                                                misobj.setTHNCODE(ldata.getTHNCODE());
                                                misobj.setTHENAME(taluka);
                                                misobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                                misobj.setOBW_LININ(ldata.getOBW_LININ());
                                                misobj.setRemark(remark);
                                                misobj.setOFFICERNAME(name);
                                                misobj.setOFFICENAME(office);

                                                misobj.setWaterlevel(waterlevel);
                                                misobj.setFILENAME(imagename);
                                                // The SWL photo name is stored without ".jpg". With
                                                // no SWL photo, the field is null.
                                                misobj.setImageswl(imagenameswl != null ? imagenameswl.replace(".jpg", "") : null);
                                                misobj.setVINCODE(ldata.getVINCODE());
                                                misobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                                misobj.setOBW_DIA(ldata.getOBW_DIA());
                                                misobj.setOBW_PURP(ldata.getOBW_PURP());
                                                misobj.setWellType(ldata.getWelltype());
                                                System.out.println("misobj.getAccuracy()=====" + misobj.getAccuracy());
                                                // New records start with STATUS "0".
                                                misobj.setSTATUS("0");
                                                getDate();
                                                misobj.setMappingDate(currentDate);

                                                boolean misstatus = false, missbactstatus = false, misschemstatus = false;

                                                // The mapping record and the SWL image row are
                                                // written only when an SWL photo name exists. A
                                                // water level typed without an SWL photo is not
                                                // stored by this block.
                                                if (imagenameswl != null && imagenameswl.trim() != "") {
                                                    misstatus = mydb.addMisInfo(misobj);
                                                    // The SWL name and the encoded bitmap go in the last
                                                    // two slots of addImageInfo, with "SWL" as the
                                                    // fourth argument, and val[0] records that insert.
                                                    val[0] = mydb.addImageInfo("", "", "", "SWL", "", "", "", imagenameswl.replace(".jpg", ""), ulog.BitmapToString(imageBitmapswl));
                                                }
                                                // A bacteriological sample needs both its photo and
                                                // an open section. With a photo but bactPNR still
                                                // reading "NA", the user is asked to get a sample id
                                                // and nothing is stored for it.
                                                if (imagenamebact != null && imagenamebact.trim() != "") {
                                                    if (imagenamebact != null && imagenamebact.trim() != "" && !bactPNR.getText().toString().equalsIgnoreCase("NA")) {
                                                        Bactsampleimage = imagenamebact;
                                                        NhpBactSample bactobj = new NhpBactSample();
                                                        // The choices come from the dialog's spinners and
                                                        // remark field, not the activity's.
                                                        BactsampleYN = sp_sample.getSelectedItem().toString().trim();
                                                        Bactsamplereason = sp_reason.getSelectedItem().toString().trim();
                                                        Bactsampleremark = edit_remarkbact.getText().toString().trim();
                                                        bactobj.setLATITUDE("" + currentLatitude);
                                                        bactobj.setLONGITUDE("" + currentLongitude);
                                                        bactobj.setAccuracy("" + df.format(accuracy));
                                                        bactobj.setLabid("0");
                                                        bactobj.setUserid(userobj.getKEY_userLoginID());
                                                        bactobj.setOBWCODE(assetcode);
                                                        bactobj.setDTENAME(district);
                                                        bactobj.setVIL_NAME(village);
                                                        bactobj.setDTNCODE(ldata.getDTNCODE());
                                                        bactobj.setTHNCODE(ldata.getTHNCODE());
                                                        bactobj.setTHENAME(taluka);
                                                        bactobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                                        bactobj.setOBW_LININ(ldata.getOBW_LININ());
                                                        bactobj.setRemarkbact(Bactsampleremark);
                                                        bactobj.setOFFICERNAME(name);
                                                        bactobj.setOFFICENAME(office);
                                                        bactobj.setFILENAME(imagename);
                                                        bactobj.setVINCODE(ldata.getVINCODE());
                                                        bactobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                                        bactobj.setOBW_DIA(ldata.getOBW_DIA());
                                                        bactobj.setOBW_PURP(ldata.getOBW_PURP());

                                                        // Image names are stored without ".jpg", so "x.jpg"
                                                        // becomes "x".
                                                        bactobj.setImagebact(Bactsampleimage.replace(".jpg", ""));
                                                        bactobj.setReasonbact(Bactsamplereason);
                                                        bactobj.setSamplebactYN(BactsampleYN);
                                                        bactobj.setSTATUS("0");
                                                        bactobj.setMappingDate(currentDate);
                                                        // The id saved is whatever bactPNR shows now, which
                                                        // was drawn when the section was last opened.
                                                        bactobj.setBACTPNR(bactPNR.getText().toString().trim());
                                                        missbactstatus = mydb.addBactInfo(bactobj);
                                                        // This overwrites val[0], so from here it reports
                                                        // the bacteriological image insert instead of the
                                                        // SWL one.
                                                        val[0] = mydb.addImageInfo(Bactsampleimage.replace(".jpg", ""), ulog.BitmapToString(imageBitmapBact), "", "Bact", "", "", "", "", "");
                                                    } else {
                                                        android.app.AlertDialog.Builder dlgAlert1 = new android.app.AlertDialog.Builder(MapsActivity.this);
                                                        dlgAlert1.setMessage("Please get Bactrological Sample Id.");
                                                        dlgAlert1.setTitle("Alert");
                                                        dlgAlert1.setPositiveButton("OK", null);
                                                        dlgAlert1.setCancelable(true);
                                                        dlgAlert1.create().show();

                                                    }
                                                }
                                                // The chemical sample follows the same rule: it
                                                // needs a photo name and a chemPNR other than "NA".
                                                if (imagename2 != null && imagename2.trim() != "") {
                                                    if (imagename2 != null && imagename2.trim() != "" && !chemPNR.getText().toString().equalsIgnoreCase("NA")) {
                                                        NhpChemSample chemobj = new NhpChemSample();
                                                        Chemsampleimage = imagename2;
                                                        ChemsampleYN = sp_samplechemical.getSelectedItem().toString().trim();
                                                        Chemsamplereason = sp_reasonchemical.getSelectedItem().toString().trim();
                                                        Chemsampleremark = edit_remark1chemical.getText().toString().trim();
                                                        chemobj.setLATITUDE("" + currentLatitude);
                                                        chemobj.setLONGITUDE("" + currentLongitude);
                                                        chemobj.setLabid("0");
                                                        chemobj.setAccuracy("" + df.format(accuracy));
                                                        chemobj.setUserid(userobj.getKEY_userLoginID());
                                                        chemobj.setOBWCODE(assetcode);
                                                        chemobj.setDTENAME(district);
                                                        chemobj.setVIL_NAME(village);
                                                        chemobj.setDTNCODE(ldata.getDTNCODE());
                                                        chemobj.setTHNCODE(ldata.getTHNCODE());
                                                        chemobj.setTHENAME(taluka);
                                                        chemobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                                        chemobj.setOBW_LININ(ldata.getOBW_LININ());
                                                        chemobj.setRemarkchem(Chemsampleremark);
                                                        chemobj.setOFFICERNAME(name);
                                                        chemobj.setOFFICENAME(office);
                                                        chemobj.setFILENAME(imagename);
                                                        chemobj.setVINCODE(ldata.getVINCODE());
                                                        chemobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                                        chemobj.setOBW_DIA(ldata.getOBW_DIA());
                                                        chemobj.setOBW_PURP(ldata.getOBW_PURP());

                                                        chemobj.setImagechem(Chemsampleimage.replace(".jpg", ""));
                                                        chemobj.setReasonchem(Chemsamplereason);
                                                        chemobj.setSamplechemYN(ChemsampleYN);
                                                        chemobj.setSTATUS("0");
                                                        chemobj.setLabid("0");
                                                        chemobj.setMappingDate(currentDate);
                                                        chemobj.setCHEMPNR(chemPNR.getText().toString().trim());
                                                        misschemstatus = mydb.addChemInfo(chemobj);
                                                        // For the chemical image, the encoded bitmap goes in
                                                        // the third slot and the name in the fifth, with the
                                                        // tag "Chem", and val2[0] records that insert.
                                                        val2[0] = mydb.addImageInfo("", "", ulog.BitmapToString(imageBitmapChem), "Chem", Chemsampleimage.replace(".jpg", ""), "", "", "", "");
                                                    } else {
                                                        android.app.AlertDialog.Builder dlgAlert1 = new android.app.AlertDialog.Builder(MapsActivity.this);
                                                        dlgAlert1.setMessage("Please get Chemical Sample Id.");
                                                        dlgAlert1.setTitle("Alert");
                                                        dlgAlert1.setPositiveButton("OK", null);
                                                        dlgAlert1.setCancelable(true);
                                                        dlgAlert1.create().show();
                                                    }
                                                }

                                                // Saved when the mapping, or a sample together with its image, was stored
                                                if (!misstatus && !(missbactstatus && val[0]) && !(misschemstatus && val2[0])) {
                                                    // This is reached when nothing counted as saved, for
                                                    // example when only a water level was typed with no
                                                    // photos, or when a sample record was stored but its
                                                    // image row failed.
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                                    builder.setPositiveButton("OK",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog1, int id) {
                                                                    dialog1.cancel();
                                                                }
                                                            });
                                                    builder.setMessage("Data Not Saved, Try Again");
                                                    builder.setTitle("Information");
                                                    builder.setIcon(R.drawable.alert);
                                                    builder.create();
                                                    builder.create().show();
                                                } else {
                                                    // On success, OK dismisses the dialog and clears the
                                                    // sample names, bitmaps and text fields.
                                                    // imagenameswl, imageBitmapswl and both id views
                                                    // keep their values.
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                                    builder.setPositiveButton("OK",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog1, int id) {
                                                                    dialog1.cancel();
                                                                    dialog.dismiss();
                                                                    imagename = null;
                                                                    imagenamebact = null;
                                                                    imagename2 = null;

                                                                    imageBitmapBact = null;
                                                                    imageBitmapChem = null;

                                                                    waterlevel1.setText("");
                                                                    ed1.setText("");
                                                                    edit_remarkbact.setText("");
                                                                    edit_remark1chemical.setText("");
                                                                }
                                                            });
                                                    builder.setMessage("Data Saved Successfully");
                                                    builder.setTitle("Information");
                                                    builder.setIcon(R.drawable.alert);
                                                    builder.create();
                                                    builder.create().show();
                                                }

                                                    System.out.println("Mis Data Added Information : " + misstatus);
                                            }
                                        }
                                    });

                            dlgAlert.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Only the confirmation prompt closes, and the well
                                            // dialog stays open with its entries.
                                            dialog.dismiss();
                                        }
                                    });

                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        } else {

                            // There is nothing to save when the water level is empty and neither
                            // sample photo exists. An SWL photo alone still gets this message.
                            if (waterlevel.length() <= 0 && (imagenamebact == null || imagenamebact.length() <= 0) && (imagename2 == null || imagename2.length() <= 0)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                builder.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog1, int id) {
                                                dialog1.cancel();
                                            }
                                        });
                                builder.setMessage("Please fill details.");
                                builder.setTitle("Information");
                                builder.setIcon(R.drawable.alert);
                                builder.create();
                                builder.create().show();

                            } else {
                                schemename.split("\n");

                                // This path runs when the level is empty or not deeper than the
                                // well, and builds the same mapping record without a prompt.
                                NhpSwlMapping misobj = new NhpSwlMapping();
                                System.out.println("txt_accuracy.getText().toString().trim()=====" + txt_accuracy.getText().toString().trim());
                                misobj.setLATITUDE("" + currentLatitude);
                                misobj.setLONGITUDE("" + currentLongitude);
                                misobj.setAccuracy("" + df.format(accuracy));
                                misobj.setUserid(userobj.getKEY_userLoginID());
                                misobj.setOBWCODE(assetcode);
                                misobj.setDTENAME(district);
                                misobj.setVIL_NAME(village);
                                misobj.setDTNCODE(ldata.getDTNCODE());
                                misobj.setTHNCODE(ldata.getTHNCODE());
                                misobj.setTHENAME(taluka);
                                misobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                misobj.setOBW_LININ(ldata.getOBW_LININ());
                                misobj.setRemark(remark);
                                misobj.setOFFICERNAME(name);
                                misobj.setOFFICENAME(office);

                                misobj.setWaterlevel(waterlevel);
                                misobj.setFILENAME(imagename);
                                // Here the SWL name is stored as returned, including any ".jpg",
                                // unlike the confirmed path above.
                                misobj.setImageswl(imagenameswl);
                                misobj.setVINCODE(ldata.getVINCODE());
                                misobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                misobj.setOBW_DIA(ldata.getOBW_DIA());
                                misobj.setOBW_PURP(ldata.getOBW_PURP());
                                misobj.setWellType(ldata.getWelltype());
                                System.out.println("misobj.getAccuracy()=====" + misobj.getAccuracy());
                                misobj.setSTATUS("0");
                                getDate();
                                misobj.setMappingDate(currentDate);

                                boolean misstatus = false, missbactstatus = false, misschemstatus = false;

                                // Uses the same storage rules as the confirmed path: the mapping
                                // record is written only with an SWL photo name.
                                if (imagenameswl != null && imagenameswl.trim() != "") {
                                    misstatus = mydb.addMisInfo(misobj);
                                    val[0] = mydb.addImageInfo("", "", "", "SWL", "", "", "", imagenameswl.replace(".jpg", ""), ulog.BitmapToString(imageBitmapswl));
                                }
                                if (imagenamebact != null && imagenamebact.trim() != "") {
                                    if (imagenamebact != null && imagenamebact.trim() != "" && !bactPNR.getText().toString().equalsIgnoreCase("NA")) {
                                        Bactsampleimage = imagenamebact;
                                        NhpBactSample bactobj = new NhpBactSample();
                                        BactsampleYN = sp_sample.getSelectedItem().toString().trim();
                                        Bactsamplereason = sp_reason.getSelectedItem().toString().trim();
                                        Bactsampleremark = edit_remarkbact.getText().toString().trim();
                                        bactobj.setLATITUDE("" + currentLatitude);
                                        bactobj.setLONGITUDE("" + currentLongitude);
                                        bactobj.setAccuracy("" + df.format(accuracy));
                                        bactobj.setLabid("0");
                                        bactobj.setUserid(userobj.getKEY_userLoginID());
                                        bactobj.setOBWCODE(assetcode);
                                        bactobj.setDTENAME(district);
                                        bactobj.setVIL_NAME(village);
                                        bactobj.setDTNCODE(ldata.getDTNCODE());
                                        bactobj.setTHNCODE(ldata.getTHNCODE());
                                        bactobj.setTHENAME(taluka);
                                        bactobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                        bactobj.setOBW_LININ(ldata.getOBW_LININ());
                                        bactobj.setRemarkbact(Bactsampleremark);
                                        bactobj.setOFFICERNAME(name);
                                        bactobj.setOFFICENAME(office);
                                        bactobj.setFILENAME(imagename);
                                        bactobj.setVINCODE(ldata.getVINCODE());
                                        bactobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                        bactobj.setOBW_DIA(ldata.getOBW_DIA());
                                        bactobj.setOBW_PURP(ldata.getOBW_PURP());

                                        bactobj.setImagebact(Bactsampleimage.replace(".jpg", ""));
                                        bactobj.setReasonbact(Bactsamplereason);
                                        bactobj.setSamplebactYN(BactsampleYN);
                                        bactobj.setSTATUS("0");
                                        bactobj.setMappingDate(currentDate);
                                        bactobj.setBACTPNR(bactPNR.getText().toString().trim());
                                        // The record insert result goes to missbactstatus and the
                                        // image insert result to val[0], and both must be true for
                                        // this sample to count as saved.
                                        missbactstatus = mydb.addBactInfo(bactobj);
                                        val[0] = mydb.addImageInfo(Bactsampleimage.replace(".jpg", ""), ulog.BitmapToString(imageBitmapBact), "", "Bact", "", "", "", "", "");
                                    } else {
                                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                                        dlgAlert.setMessage("Please get Bactrological Sample Id.");
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();

                                    }
                                }
                                if (imagename2 != null && imagename2.trim() != "") {
                                    if (imagename2 != null && imagename2.trim() != "" && !chemPNR.getText().toString().equalsIgnoreCase("NA")) {
                                        NhpChemSample chemobj = new NhpChemSample();
                                        Chemsampleimage = imagename2;
                                        ChemsampleYN = sp_samplechemical.getSelectedItem().toString().trim();
                                        Chemsamplereason = sp_reasonchemical.getSelectedItem().toString().trim();
                                        Chemsampleremark = edit_remark1chemical.getText().toString().trim();
                                        chemobj.setLATITUDE("" + currentLatitude);
                                        chemobj.setLONGITUDE("" + currentLongitude);
                                        chemobj.setLabid("0");
                                        chemobj.setAccuracy("" + df.format(accuracy));
                                        chemobj.setUserid(userobj.getKEY_userLoginID());
                                        chemobj.setOBWCODE(assetcode);
                                        chemobj.setDTENAME(district);
                                        chemobj.setVIL_NAME(village);
                                        chemobj.setDTNCODE(ldata.getDTNCODE());
                                        chemobj.setTHNCODE(ldata.getTHNCODE());
                                        chemobj.setTHENAME(taluka);
                                        chemobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                        chemobj.setOBW_LININ(ldata.getOBW_LININ());
                                        chemobj.setRemarkchem(Chemsampleremark);
                                        chemobj.setOFFICERNAME(name);
                                        chemobj.setOFFICENAME(office);
                                        chemobj.setFILENAME(imagename);
                                        chemobj.setVINCODE(ldata.getVINCODE());
                                        chemobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                        chemobj.setOBW_DIA(ldata.getOBW_DIA());
                                        chemobj.setOBW_PURP(ldata.getOBW_PURP());

                                        chemobj.setImagechem(Chemsampleimage.replace(".jpg", ""));
                                        chemobj.setReasonchem(Chemsamplereason);
                                        chemobj.setSamplechemYN(ChemsampleYN);
                                        chemobj.setSTATUS("0");
                                        chemobj.setLabid("0");
                                        chemobj.setMappingDate(currentDate);
                                        chemobj.setCHEMPNR(chemPNR.getText().toString().trim());
                                        misschemstatus = mydb.addChemInfo(chemobj);
                                        val2[0] = mydb.addImageInfo("", "", ulog.BitmapToString(imageBitmapChem), "Chem", Chemsampleimage.replace(".jpg", ""), "", "", "", "");
                                    } else {
                                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                                        dlgAlert.setMessage("Please get Chemical Sample Id.");
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                }

                                // Fails only when the mapping was not stored and neither sample
                                // was stored together with its image.
                                if (!misstatus && !(missbactstatus && val[0]) && !(misschemstatus && val2[0])) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                    builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog1, int id) {
                                                    dialog1.cancel();
                                                }
                                            });
                                    builder.setMessage("Data Not Saved, Try Again");
                                    builder.setTitle("Information");
                                    builder.setIcon(R.drawable.alert);
                                    builder.create();
                                    builder.create().show();
                                } else {
                                    // Success resets the same fields as the confirmed path and
                                    // leaves the SWL name and bitmap in place.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                    builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog1, int id) {
                                                    dialog1.cancel();
                                                    dialog.dismiss();
                                                    imagename = null;
                                                    imagenamebact = null;
                                                    imagename2 = null;

                                                    imageBitmapBact = null;
                                                    imageBitmapChem = null;

                                                    waterlevel1.setText("");
                                                    ed1.setText("");
                                                    edit_remarkbact.setText("");
                                                    edit_remark1chemical.setText("");
                                                }
                                            });
                                    builder.setMessage("Data Saved Successfully");
                                    builder.setTitle("Information");
                                    builder.setIcon(R.drawable.alert);
                                    builder.create();
                                    builder.create().show();
                                }
                                    System.out.println("Mis Data Added Information : " + misstatus);
                                }
                            }

                    } catch (Exception ex) {

                        // Any exception, such as a depth text that does not parse, is printed, and
                        // the click shows nothing.
                        ex.printStackTrace();
                    }

                }
            });

            //Previewclose Bact
            butt_imgPreviewclosebact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Only hides the bacteriological preview. imagenamebact and
                        // imageBitmapBact are kept, so the photo is still saved.
                        imgPreviewbact.setImageDrawable(null);
                        imgPreviewbact.setVisibility(View.GONE);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

          // In the dialog, photos can be taken without a location or accuracy check, unlike the
          // gated buttons in viewassetdetails.
          btnCapturePicture.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  try {
                      System.out.println("capture image clicked");
                      // Request code 1 comes back to onActivityResult as a bacteriological photo,
                      // which ConsentForm names after bactPNR.
                      ConsentForm("NHPSWL BACTSAMPLE/TALLAVAN", 1);
                  } catch (Exception ex) {
                      ex.printStackTrace();
                  }
              }
          });

            btnCapturePictureswl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        System.out.println("capture image clicked");
                        // Request code 3 comes back as the SWL photo, which ConsentForm names
                        // after the well code.
                        ConsentForm("NHPSWL/TALLAVAN", 3);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


            btnCapturePicturechemical.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        System.out.println("capture image clicked");
                        // Request code 2 comes back as a chemical photo, which ConsentForm names
                        // after chemPNR.
                        ConsentForm("NHPSWL CHEMSAMPLE/TALLAVAN", 2);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


            // Strips the six-character "UID : " prefix that createMarker puts on every title, so
            // "UID : W12" becomes "W12".
            tv1.setText(marker.getTitle().substring(6));
            titletext = tv1.getText().toString();
            schemename = marker.getSnippet();
            dialog.show();
            dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                    R.drawable.alert);
            dialog.setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,
                    R.mipmap.ic_launcher);


        } catch (Exception ex) {
            // Any failure before show(), such as a well that is not found, leaves no dialog on
            // screen.
            ex.printStackTrace();
            System.out.println("Capture Image Error : " + ex.getMessage());
        }

    }


            /**
             * Builds "userid_uid_yyyyMMddHHmmss" from the device clock, so user u7 and well W12
             * give "u7_W12_" followed by 14 digits. Two saves within the same second get the same
             * name.
             */
            private String getimagename(String userid, String uid) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",
                        Locale.ENGLISH);
                String date = dateFormat.format(new Date());
                return userid + "_" + uid + "_" + date;
            }

    /**
     * Returning false lets the map run its default action and move the camera to the device
     * position.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

  /**
   * Stores the reading in latitude and longitude. The map listener in onMapReady is the one that
   * updates currentLatitude, currentLongitude and accuracy.
   */
  @Override
    public void onMyLocationChange(Location location) {
        latitude=location.getLatitude();
		longitude=location.getLongitude();
    }

    /**
     * Opens StillImageActivity for the well at the stored marker coordinates, passing its code,
     * coordinates, storage folder and module name. captureid becomes both capture_id and the
     * request code, so onActivityResult can route the result.
     */
    private void captureImage(String modulename, int captureid) {
        try {
            capture_id = captureid;
            String a = "" + markerlatitude;
            String c = "" + markerlongitude;


            // A well missing for these coordinates ends in the catch below, so no camera screen
            // opens.
            LocationData ldata = mydb.getPointInfo("" + markerlatitude, "" + markerlongitude);

            Intent intent = new Intent(MapsActivity.this, StillImageActivity.class);
            Bundle b = new Bundle();
            b.putString("uid", ldata.getOBWCODE());
            b.putString("Latitude", a);
            b.putString("Longitude", c);
            b.putString("storage", Config.nhpswlassetfolder.toString());
            b.putString("module", modulename);
            intent.putExtras(b);
            startActivityForResult(intent, captureid);

        } catch (Exception ex) {

            ex.printStackTrace();
            System.out.println("Capture image metghod : " + ex.getMessage());
        }
    }



   /**
    * Copies the current coordinates, the df-formatted accuracy and a fresh timestamp into
    * whichever location views the fields point at, the activity's or, after onInfoWindowClick, the
    * dialog's. It also switches the GPS button label. The capture and save gates later parse the
    * accuracy text written here.
    */
   public void getCurrentLocation() {
        txt_latitude.setText("" + currentLatitude);
        txt_longitude.setText("" + currentLongitude);
        // For example, 7.256 is shown as "7.26". Before any reading, accuracy is 0.0.
        txt_accuracy.setText("" + df.format(accuracy));
        getDate();
        etDate.setText(currentDate);
        if (txt_latitude.getText().toString().trim().equals("")) {
            tvLocationMsg.setVisibility(View.GONE);
            System.out.println("GET LOCATION");
            btnGPS.setText(getString(R.string.getlocation));
        } else if (!txt_latitude.getText().toString().trim().equals("")) {
            tvLocationMsg.setVisibility(View.VISIBLE);
            System.out.println("REFRESH LOCATION");
            btnGPS.setText(getString(R.string.reflocation));
        }
    }


    /**
     * Binds the activity's form to the first well from DisplayAssets: it fills the well's fixed
     * details and sets listeners on the GPS, save, preview-close and capture buttons. Unlike the
     * dialog, saving and every photo button here require an accuracy of at most accvalue, read
     * from txt_accuracy. An empty well list throws at element 0, and the catch leaves the previous
     * binding in place.
     */
    public void viewassetdetails() {
        try {
            markerlatitude = locations.get(0).latitude;
            markerlongitude = locations.get(0).longitude;

            System.out.println("Marker Latitude longitude : " + markerlatitude + " : " + markerlongitude);
            Location curr = new Location("");
            curr.setLatitude(currentLatitude);
            curr.setLongitude(currentLongitude);
            Location targ = new Location("");
            targ.setLatitude(markerlatitude);
            targ.setLongitude(markerlongitude);
            imagename = null;

            // Follows the same GPS flow as the dialog, but with a literal warning text and its own
            // catch.
            btnGPS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            getCurrentLocation();
                        } else {
                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                            dlgAlert.setMessage("Please start GPS sensor manually.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                    } catch (Exception ex) {
                        System.out.println("=====" + ex.getMessage());
                    }

                }
            });



            // Looked up by the first well's coordinate text. A well without a row throws on the
            // next line, and the outer catch prints it.
            LocationData ldata = mydb.getPointInfo("" + markerlatitude, "" + markerlongitude);
            obwellid.setText(ldata.getOBWCODE());
            obwellid.setEnabled(false);
            depth.setText(ldata.getOBW_DEPTH());
            depth.setEnabled(false);
            diameter.setText(ldata.getOBW_DIA());
            diameter.setEnabled(false);
            lining.setText(ldata.getOBW_LININ());
            lining.setEnabled(false);
            location.setText(ldata.getOBW_LOCA());
            location.setEnabled(false);


            // This is the activity-level save. It checks depth, accuracy and content, stores the
            // mapping and sample records, and on success resets the whole form, including sections
            // and ids.
            button_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // val and val2 hold the image insert results, and misstatus and misschemstatus
                    // hold the record insert results. All are arrays because the nested listeners
                    // assign them.
                    boolean[] val = {false};        boolean[] val2 = {false};
                    try {
                        boolean[] misschemstatus = {false};
                        boolean[] misstatus = {false};
                        ONEUSERMODEL obj = new ONEUSERMODEL();
                        obj = mydb.getONEUserInfo();
                        name = obj.getKEY_OFFICERNAME();
                        office = obj.getKEY_mobile();
                        imagename = getimagename(userobj.getKEY_userLoginID(), ldata.getOBWCODE());
                        assetcode = ldata.getOBWCODE();
                        district = ldata.getDTENAME();
                        taluka = ldata.getTHENAME();
                        village = ldata.getVIL_NAME();
                        remark = remark1.getText().toString();

                        waterlevel = waterlevel1.getText().toString();
                        System.out.println("====" + waterlevel + "====" + imagenamebact + "====" + imagename2);

                        // Comparedepth reads the activity views waterlevel1 and depth. False means
                        // deeper than the well, which needs a confirmation first.
                        if (!Comparedepth()) {

                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                            dlgAlert.setMessage("You are taking greater depth value than the well depth. Do you want to continue ?");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Accuracy is read back from the shown text, not from
                                            // the accuracy field, so the GPS button must have been
                                            // pressed. "18.4" passes, and "25" gives the accuracy
                                            // alert.
                                            double accuracyper = readAccuracy(txt_accuracy.getText().toString());

                                            if (accuracyper <= accvalue) {

                                                // The save is refused only when the water level is
                                                // empty and neither sample photo name exists.
                                                if (waterlevel.length() <= 0 && (imagenamebact == null || imagenamebact.length() <= 0) && (imagename2 == null || imagename2.length() <= 0)) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                                    builder.setPositiveButton("OK",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog1, int id) {
                                                                    dialog1.cancel();
                                                                }
                                                            });
                                                    builder.setMessage("Please fill details.");
                                                    builder.setTitle("Information");
                                                    builder.setIcon(R.drawable.alert);
                                                    builder.create();
                                                    builder.create().show();

                                                } else {

                                                    // The record uses the device coordinates and the
                                                    // well's fixed details, as in the dialog.
                                                    NhpSwlMapping misobj = new NhpSwlMapping();
                                                    misobj.setLATITUDE("" + currentLatitude);
                                                    misobj.setLONGITUDE("" + currentLongitude);
                                                    misobj.setLONGITUDE("" + currentLongitude);
                                                    misobj.setAccuracy("" + df.format(accuracy));
                                                    misobj.setUserid(userobj.getKEY_userLoginID());
                                                    misobj.setOBWCODE(assetcode);
                                                    misobj.setDTENAME(district);
                                                    misobj.setVIL_NAME(village);
                                                    misobj.setDTNCODE(ldata.getDTNCODE());
                                                    misobj.setTHNCODE(ldata.getTHNCODE());
                                                    misobj.setTHENAME(taluka);
                                                    misobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                                    misobj.setOBW_LININ(ldata.getOBW_LININ());
                                                    misobj.setRemark(remark);
                                                    misobj.setOFFICERNAME(name);
                                                    misobj.setOFFICENAME(office);
                                                    // An empty level turns the waterlevel field into
                                                    // "NA" but leaves the record's water level unset.
                                                    if (waterlevel.length() <= 0) {
                                                        waterlevel = "NA";
                                                    } else {
                                                        misobj.setWaterlevel(waterlevel);
                                                    }

                                                    misobj.setFILENAME(imagename);
                                                    // With no SWL photo, the record's image reads "NA".
                                                    if (imagenameswl == null) {
                                                        misobj.setImageswl("NA");
                                                    } else {
                                                        misobj.setImageswl(imagenameswl.replace(".jpg", ""));
                                                    }
                                                    misobj.setVINCODE(ldata.getVINCODE());
                                                    misobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                                    misobj.setOBW_DIA(ldata.getOBW_DIA());
                                                    misobj.setOBW_PURP(ldata.getOBW_PURP());
                                                    misobj.setWellType(ldata.getWelltype());
                                                    System.out.println("======" + misobj.getLATITUDE() + "======" + misobj.getLONGITUDE() + "======" +
                                                            misobj.getUserid() + "======" + misobj.getOBW_DEPTH() + "======" +
                                                            misobj.getDTENAME() + "======" + misobj.getWaterlevel() + "======" + misobj.getFILENAME() + "======" + misobj.getImageswl());
                                                    misobj.setSTATUS("0");
                                                    getDate();
                                                    misobj.setMappingDate(currentDate);

                                                    // The mapping record and the SWL image row are
                                                    // written only when an SWL photo name exists.
                                                    if (imagenameswl != null && imagenameswl.trim() != "") {
                                                        misstatus[0] = mydb.addMisInfo(misobj);
                                                        val[0] = mydb.addImageInfo("", "", "", "SWL", "", "", "", imagenameswl.replace(".jpg", ""), ulog.BitmapToString(imageBitmapswl));
                                                    }
                                                    boolean missbactstatus = false;
                                                    if (imagenamebact != null && imagenamebact.trim() != "") {
                                                        // Needs a photo name and an open section, so bactPNR
                                                        // must not read "NA".
                                                        if (imagenamebact != null && imagenamebact.trim() != "" && !bactPNR.getText().toString().equalsIgnoreCase("NA")) {
                                                            Bactsampleimage = imagenamebact;
                                                            NhpBactSample bactobj = new NhpBactSample();
                                                            BactsampleYN = sp_sample.getSelectedItem().toString().trim();
                                                            Bactsamplereason = sp_reason.getSelectedItem().toString().trim();
                                                            Bactsampleremark = edit_remarkbact.getText().toString().trim();
                                                            bactobj.setLATITUDE("" + currentLatitude);
                                                            bactobj.setLONGITUDE("" + currentLongitude);
                                                            bactobj.setLabid("0");
                                                            bactobj.setAccuracy("" + df.format(accuracy));
                                                            bactobj.setUserid(userobj.getKEY_userLoginID());
                                                            bactobj.setOBWCODE(assetcode);
                                                            bactobj.setDTENAME(district);
                                                            bactobj.setVIL_NAME(village);
                                                            bactobj.setDTNCODE(ldata.getDTNCODE());
                                                            bactobj.setTHNCODE(ldata.getTHNCODE());
                                                            bactobj.setTHENAME(taluka);
                                                            bactobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                                            bactobj.setOBW_LININ(ldata.getOBW_LININ());
                                                            bactobj.setRemarkbact(Bactsampleremark);
                                                            bactobj.setOFFICERNAME(name);
                                                            bactobj.setOFFICENAME(office);
                                                            bactobj.setFILENAME(imagename);
                                                            bactobj.setVINCODE(ldata.getVINCODE());
                                                            bactobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                                            bactobj.setOBW_DIA(ldata.getOBW_DIA());
                                                            bactobj.setOBW_PURP(ldata.getOBW_PURP());
                                                            bactobj.setBACTPNR(bactPNR.getText().toString().trim());

                                                            if (Bactsampleimage == null) {
                                                                bactobj.setImagebact("NA");
                                                            } else {
                                                                bactobj.setImagebact(Bactsampleimage.replace(".jpg", ""));
                                                            }

                                                            bactobj.setReasonbact(Bactsamplereason);
                                                            bactobj.setSamplebactYN(BactsampleYN);
                                                            bactobj.setSTATUS("0");
                                                            bactobj.setMappingDate(currentDate);
                                                            // missbactstatus is a plain local because only code
                                                            // in this same listener assigns it.
                                                            missbactstatus = mydb.addBactInfo(bactobj);
                                                            if (Bactsampleimage == null) {
                                                                val[0] = mydb.addImageInfo("NA", "NA", "", "Bact", "", "", "", "", "");
                                                            } else {
                                                                Bactsampleimage = Bactsampleimage;
                                                                val[0] = mydb.addImageInfo(Bactsampleimage.replace(".jpg", ""), ulog.BitmapToString(imageBitmapBact), "", "Bact", "", "", "", "", "");
                                                            }
                                                        } else {
                                                            android.app.AlertDialog.Builder dlgAlert1 = new android.app.AlertDialog.Builder(MapsActivity.this);
                                                            dlgAlert1.setMessage("Please get Bactrological Sample Id.");
                                                            dlgAlert1.setTitle("Alert");
                                                            dlgAlert1.setPositiveButton("OK", null);
                                                            dlgAlert1.setCancelable(true);
                                                            dlgAlert1.create().show();

                                                        }
                                                    }
                                                    if (imagename2 != null && imagename2.trim() != "") {
                                                        if (imagename2 != null && imagename2.trim() != "" && !chemPNR.getText().toString().equalsIgnoreCase("NA")) {
                                                            NhpChemSample chemobj = new NhpChemSample();
                                                            Chemsampleimage = imagename2;
                                                            ChemsampleYN = sp_samplechemical.getSelectedItem().toString().trim();
                                                            Chemsamplereason = sp_reasonchemical.getSelectedItem().toString().trim();
                                                            Chemsampleremark = edit_remark1chemical.getText().toString().trim();
                                                            chemobj.setLATITUDE("" + currentLatitude);
                                                            chemobj.setLONGITUDE("" + currentLongitude);
                                                            chemobj.setLabid("0");
                                                            chemobj.setAccuracy("" + df.format(accuracy));
                                                            chemobj.setUserid(userobj.getKEY_userLoginID());
                                                            chemobj.setOBWCODE(assetcode);
                                                            chemobj.setDTENAME(district);
                                                            chemobj.setVIL_NAME(village);
                                                            chemobj.setDTNCODE(ldata.getDTNCODE());
                                                            chemobj.setTHNCODE(ldata.getTHNCODE());
                                                            chemobj.setTHENAME(taluka);
                                                            chemobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                                            chemobj.setOBW_LININ(ldata.getOBW_LININ());
                                                            chemobj.setRemarkchem(Chemsampleremark);
                                                            chemobj.setOFFICERNAME(name);
                                                            chemobj.setOFFICENAME(office);
                                                            chemobj.setFILENAME(imagename);
                                                            chemobj.setVINCODE(ldata.getVINCODE());
                                                            chemobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                                            chemobj.setOBW_DIA(ldata.getOBW_DIA());
                                                            chemobj.setOBW_PURP(ldata.getOBW_PURP());
                                                            chemobj.setCHEMPNR(chemPNR.getText().toString().trim());

                                                            if (Chemsampleimage == null) {
                                                                chemobj.setImagechem("NA");
                                                            } else {
                                                                chemobj.setImagechem(Chemsampleimage.replace(".jpg", ""));
                                                            }
                                                            chemobj.setReasonchem(Chemsamplereason);
                                                            chemobj.setSamplechemYN(ChemsampleYN);
                                                            chemobj.setSTATUS("0");
                                                            chemobj.setMappingDate(currentDate);
                                                            misschemstatus[0] = mydb.addChemInfo(chemobj);
                                                            if (Chemsampleimage == null) {
                                                                val2[0] = mydb.addImageInfo("", "", "NA", "Chem", "NA", "", "", "", "");
                                                            } else {
                                                                Chemsampleimage = Chemsampleimage;
                                                                val2[0] = mydb.addImageInfo("", "", ulog.BitmapToString(imageBitmapChem), "Chem", Chemsampleimage.replace(".jpg", ""), "", "", "", "");
                                                            }
                                                        } else {
                                                            android.app.AlertDialog.Builder dlgAlert1 = new android.app.AlertDialog.Builder(MapsActivity.this);
                                                            dlgAlert1.setMessage("Please get Chemical Sample Id.");
                                                            dlgAlert1.setTitle("Alert");
                                                            dlgAlert1.setPositiveButton("OK", null);
                                                            dlgAlert1.setCancelable(true);
                                                            dlgAlert1.create().show();
                                                        }
                                                    }

                                                    // Fails only when no record was stored together with
                                                    // what it needs: the mapping alone, or a sample with
                                                    // its image.
                                                    if (!misstatus[0] && !(missbactstatus && val[0]) && !(misschemstatus[0] && val2[0])) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                                        builder.setPositiveButton("OK",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog1, int id) {
                                                                        dialog1.cancel();
                                                                    }
                                                                });
                                                        builder.setMessage("Data Not Saved, Try Again");
                                                        builder.setTitle("Information");
                                                        builder.setIcon(R.drawable.alert);
                                                        builder.create();
                                                        builder.create().show();
                                                    } else {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                                        builder.setPositiveButton("OK",
                                                                new DialogInterface.OnClickListener() {
                                                                    // Success resets everything: names and bitmaps are
                                                                    // cleared, previews are hidden, text fields are
                                                                    // emptied, and both sample sections collapse with
                                                                    // their ids back to "NA", so the next save starts
                                                                    // from an empty form.
                                                                    public void onClick(DialogInterface dialog1, int id) {
                                                                        dialog1.cancel();
                                                                        imagename = null;
                                                                        imagenamebact = null;
                                                                        imagename2 = null;
                                                                        imagenameswl = null;

                                                                        imageBitmapBact = null;
                                                                        imageBitmapChem = null;
                                                                        imageBitmapswl = null;

                                                                        imgPreviewswl.setImageBitmap(null);
                                                                        imgPreviewbact.setImageBitmap(null);
                                                                        imgPreviewchemical.setImageBitmap(null);
                                                                        imgPreviewswl.setVisibility(View.GONE);
                                                                        imgPreviewbact.setVisibility(View.GONE);
                                                                        imgPreviewchemical.setVisibility(View.GONE);
                                                                        waterlevel1.setText("");
                                                                        ed1.setText("");
                                                                        edit_remarkbact.setText("");
                                                                        edit_remark1chemical.setText("");
                                                                        bactsamplelayout.setVisibility(View.GONE);
                                                                        tvbact.setText("Bactrological Sample Details  + ");
                                                                        bactPNR.setText("NA");
                                                                        chemicallayout.setVisibility(View.GONE);
                                                                        tvChemical.setText("Chemical Sample Details + ");
                                                                        chemPNR.setText("NA");
                                                                    }
                                                                });
                                                        builder.setMessage("Data Saved Successfully");
                                                        builder.setTitle("Information");
                                                        builder.setIcon(R.drawable.alert);
                                                        builder.create();
                                                        builder.create().show();
                                                    }
                                                        System.out.println("Mis Data Added Information : " + misstatus[0]);
                                                }

                                            } else {
                                                // Accuracy above 20 meters, or unreadable accuracy
                                                // text, blocks the save until the user refreshes the
                                                // location.
                                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                                builder.setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog1, int id) {
                                                                dialog1.cancel();
                                                            }
                                                        });
                                                builder.setMessage("Please take accuracy to 20 meters or below");
                                                builder.setTitle("Information");
                                                builder.setIcon(R.drawable.alert);
                                                builder.create();
                                                builder.create().show();
                                            }

                                        }
                                    });

                            // Only the prompt closes, and the entries stay for editing.
                            dlgAlert.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    });

                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        } else {

                            // txt_accuracy holds the number written by getCurrentLocation. Empty or
                            // unreadable text fails the accuracy gate, so the accuracy alert appears.
                            double accuracyper = readAccuracy(txt_accuracy.getText().toString());

                            // A reading of 20 or less passes, so "19.99" is accepted.
                            if (accuracyper <= accvalue) {

                                // Uses the same content rule as the confirmed path: the save is
                                // refused only when the level and both sample photo names are all
                                // empty.
                                if (waterlevel.length() <= 0 && (imagenamebact == null || imagenamebact.length() <= 0) && (imagename2 == null || imagename2.length() <= 0)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                    builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog1, int id) {
                                                    dialog1.cancel();
                                                }
                                            });
                                    builder.setMessage("Please fill details.");
                                    builder.setTitle("Information");
                                    builder.setIcon(R.drawable.alert);
                                    builder.create();
                                    builder.create().show();

                                } else {

                                    NhpSwlMapping misobj = new NhpSwlMapping();
                                    misobj.setLATITUDE("" + currentLatitude);
                                    misobj.setLONGITUDE("" + currentLongitude);
                                    misobj.setLONGITUDE("" + currentLongitude);
                                    misobj.setAccuracy("" + df.format(accuracy));
                                    misobj.setUserid(userobj.getKEY_userLoginID());
                                    misobj.setOBWCODE(assetcode);
                                    misobj.setDTENAME(district);
                                    misobj.setVIL_NAME(village);
                                    misobj.setDTNCODE(ldata.getDTNCODE());
                                    misobj.setTHNCODE(ldata.getTHNCODE());
                                    misobj.setTHENAME(taluka);
                                    misobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                    misobj.setOBW_LININ(ldata.getOBW_LININ());
                                    misobj.setRemark(remark);
                                    misobj.setOFFICERNAME(name);
                                    misobj.setOFFICENAME(office);
                                    // An empty level again becomes "NA" in the waterlevel field
                                    // only.
                                    if (waterlevel.length() <= 0) {
                                        waterlevel = "NA";
                                    } else {
                                        misobj.setWaterlevel(waterlevel);
                                    }

                                    misobj.setFILENAME(imagename);
                                    if (imagenameswl == null) {
                                        misobj.setImageswl("NA");
                                    } else {
                                        misobj.setImageswl(imagenameswl.replace(".jpg", ""));
                                    }
                                    misobj.setVINCODE(ldata.getVINCODE());
                                    misobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                    misobj.setOBW_DIA(ldata.getOBW_DIA());
                                    misobj.setOBW_PURP(ldata.getOBW_PURP());
                                    misobj.setWellType(ldata.getWelltype());
                                    System.out.println("======" + misobj.getLATITUDE() + "======" + misobj.getLONGITUDE() + "======" +
                                            misobj.getUserid() + "======" + misobj.getOBW_DEPTH() + "======" +
                                            misobj.getDTENAME() + "======" + misobj.getWaterlevel() + "======" + misobj.getFILENAME() + "======" + misobj.getImageswl());
                                    misobj.setSTATUS("0");
                                    getDate();
                                    misobj.setMappingDate(currentDate);

                                    if (imagenameswl != null && imagenameswl.trim() != "") {
                                        misstatus[0] = mydb.addMisInfo(misobj);
                                        val[0] = mydb.addImageInfo("", "", "", "SWL", "", "", "", imagenameswl.replace(".jpg", ""), ulog.BitmapToString(imageBitmapswl));
                                    }
                                    boolean missbactstatus = false;
                                    if (imagenamebact != null && imagenamebact.trim() != "") {
                                        if (imagenamebact != null && imagenamebact.trim() != "" && !bactPNR.getText().toString().equalsIgnoreCase("NA")) {
                                            Bactsampleimage = imagenamebact;
                                            NhpBactSample bactobj = new NhpBactSample();
                                            BactsampleYN = sp_sample.getSelectedItem().toString().trim();
                                            Bactsamplereason = sp_reason.getSelectedItem().toString().trim();
                                            Bactsampleremark = edit_remarkbact.getText().toString().trim();
                                            bactobj.setLATITUDE("" + currentLatitude);
                                            bactobj.setLONGITUDE("" + currentLongitude);
                                            bactobj.setLabid("0");
                                            bactobj.setAccuracy("" + df.format(accuracy));
                                            bactobj.setUserid(userobj.getKEY_userLoginID());
                                            bactobj.setOBWCODE(assetcode);
                                            bactobj.setDTENAME(district);
                                            bactobj.setVIL_NAME(village);
                                            bactobj.setDTNCODE(ldata.getDTNCODE());
                                            bactobj.setTHNCODE(ldata.getTHNCODE());
                                            bactobj.setTHENAME(taluka);
                                            bactobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                            bactobj.setOBW_LININ(ldata.getOBW_LININ());
                                            bactobj.setRemarkbact(Bactsampleremark);
                                            bactobj.setOFFICERNAME(name);
                                            bactobj.setOFFICENAME(office);
                                            bactobj.setFILENAME(imagename);
                                            bactobj.setVINCODE(ldata.getVINCODE());
                                            bactobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                            bactobj.setOBW_DIA(ldata.getOBW_DIA());
                                            bactobj.setOBW_PURP(ldata.getOBW_PURP());
                                            bactobj.setBACTPNR(bactPNR.getText().toString().trim());

                                            if (Bactsampleimage == null) {
                                                bactobj.setImagebact("NA");
                                            } else {
                                                bactobj.setImagebact(Bactsampleimage.replace(".jpg", ""));
                                            }

                                            bactobj.setReasonbact(Bactsamplereason);
                                            bactobj.setSamplebactYN(BactsampleYN);
                                            bactobj.setSTATUS("0");
                                            bactobj.setMappingDate(currentDate);
                                            missbactstatus = mydb.addBactInfo(bactobj);
                                            if (Bactsampleimage == null) {
                                                val[0] = mydb.addImageInfo("NA", "NA", "", "Bact", "", "", "", "", "");
                                            } else {
                                                Bactsampleimage = Bactsampleimage;
                                                val[0] = mydb.addImageInfo(Bactsampleimage.replace(".jpg", ""), ulog.BitmapToString(imageBitmapBact), "", "Bact", "", "", "", "", "");
                                            }
                                        } else {
                                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                                            dlgAlert.setMessage("Please get Bactrological Sample Id.");
                                            dlgAlert.setTitle("Alert");
                                            dlgAlert.setPositiveButton("OK", null);
                                            dlgAlert.setCancelable(true);
                                            dlgAlert.create().show();

                                        }
                                    }
                                    if (imagename2 != null && imagename2.trim() != "") {
                                        if (imagename2 != null && imagename2.trim() != "" && !chemPNR.getText().toString().equalsIgnoreCase("NA")) {
                                            NhpChemSample chemobj = new NhpChemSample();
                                            Chemsampleimage = imagename2;
                                            ChemsampleYN = sp_samplechemical.getSelectedItem().toString().trim();
                                            Chemsamplereason = sp_reasonchemical.getSelectedItem().toString().trim();
                                            Chemsampleremark = edit_remark1chemical.getText().toString().trim();
                                            chemobj.setLATITUDE("" + currentLatitude);
                                            chemobj.setLONGITUDE("" + currentLongitude);
                                            chemobj.setLabid("0");
                                            chemobj.setAccuracy("" + df.format(accuracy));
                                            chemobj.setUserid(userobj.getKEY_userLoginID());
                                            chemobj.setOBWCODE(assetcode);
                                            chemobj.setDTENAME(district);
                                            chemobj.setVIL_NAME(village);
                                            chemobj.setDTNCODE(ldata.getDTNCODE());
                                            chemobj.setTHNCODE(ldata.getTHNCODE());
                                            chemobj.setTHENAME(taluka);
                                            chemobj.setOBW_DEPTH(ldata.getOBW_DEPTH());
                                            chemobj.setOBW_LININ(ldata.getOBW_LININ());
                                            chemobj.setRemarkchem(Chemsampleremark);
                                            chemobj.setOFFICERNAME(name);
                                            chemobj.setOFFICENAME(office);
                                            chemobj.setFILENAME(imagename);
                                            chemobj.setVINCODE(ldata.getVINCODE());
                                            chemobj.setOBW_LOCA(ldata.getOBW_LOCA());
                                            chemobj.setOBW_DIA(ldata.getOBW_DIA());
                                            chemobj.setOBW_PURP(ldata.getOBW_PURP());
                                            chemobj.setCHEMPNR(chemPNR.getText().toString().trim());

                                            if (Chemsampleimage == null) {
                                                chemobj.setImagechem("NA");
                                            } else {
                                                chemobj.setImagechem(Chemsampleimage.replace(".jpg", ""));
                                            }
                                            chemobj.setReasonchem(Chemsamplereason);
                                            chemobj.setSamplechemYN(ChemsampleYN);
                                            chemobj.setSTATUS("0");
                                            chemobj.setMappingDate(currentDate);
                                            misschemstatus[0] = mydb.addChemInfo(chemobj);
                                            if (Chemsampleimage == null) {
                                                val2[0]= mydb.addImageInfo("", "", "NA", "Chem", "NA", "", "", "", "");
                                            } else {
                                                Chemsampleimage = Chemsampleimage;
                                                val2[0] = mydb.addImageInfo("", "", ulog.BitmapToString(imageBitmapChem), "Chem", Chemsampleimage.replace(".jpg", ""), "", "", "", "");
                                            }
                                        } else {
                                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(MapsActivity.this);
                                            dlgAlert.setMessage("Please get Chemical Sample Id.");
                                            dlgAlert.setTitle("Alert");
                                            dlgAlert.setPositiveButton("OK", null);
                                            dlgAlert.setCancelable(true);
                                            dlgAlert.create().show();
                                        }
                                    }

                                    // Uses the same failure test as the confirmed path.
                                    if (!misstatus[0] && !(missbactstatus && val[0]) && !(misschemstatus[0] && val2[0])) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                        builder.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog1, int id) {
                                                        dialog1.cancel();
                                                    }
                                                });
                                        builder.setMessage("Data Not Saved, Try Again");
                                        builder.setTitle("Information");
                                        builder.setIcon(R.drawable.alert);
                                        builder.create();
                                        builder.create().show();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                        builder.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    // The reset matches the confirmed path, leaving the
                                                    // form ready for the next well reading.
                                                    public void onClick(DialogInterface dialog1, int id) {
                                                        dialog1.cancel();
                                                        imagename = null;
                                                        imagenamebact = null;
                                                        imagename2 = null;
                                                        imagenameswl = null;

                                                        imageBitmapswl = null;
                                                        imageBitmapBact = null;
                                                        imageBitmapChem = null;

                                                        imgPreviewswl.setImageBitmap(null);
                                                        imgPreviewbact.setImageBitmap(null);
                                                        imgPreviewchemical.setImageBitmap(null);
                                                        imgPreviewswl.setVisibility(View.GONE);
                                                        imgPreviewbact.setVisibility(View.GONE);
                                                        imgPreviewchemical.setVisibility(View.GONE);
                                                        waterlevel1.setText("");
                                                        ed1.setText("");
                                                        edit_remarkbact.setText("");
                                                        edit_remark1chemical.setText("");
                                                        bactsamplelayout.setVisibility(View.GONE);
                                                        tvbact.setText("Bactrological Sample Details  + ");
                                                        bactPNR.setText("NA");
                                                        chemicallayout.setVisibility(View.GONE);
                                                        tvChemical.setText("Chemical Sample Details + ");
                                                        chemPNR.setText("NA");
                                                    }
                                                });
                                        builder.setMessage("Data Saved Successfully");
                                        builder.setTitle("Information");
                                        builder.setIcon(R.drawable.alert);
                                        builder.create();
                                        builder.create().show();
                                    }
                                        System.out.println("Mis Data Added Information : " + misstatus[0]);
                                }

                            } else {
                                // Shown when the accuracy text is above accvalue or cannot be
                                // read.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                builder.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog1, int id) {
                                                dialog1.cancel();
                                            }
                                        });
                                builder.setMessage("Please take accuracy to 20 meters or below");
                                builder.setTitle("Information");
                                builder.setIcon(R.drawable.alert);
                                builder.create();
                                builder.create().show();
                            }
                        }

                    } catch (Exception ex) {

                        // Exceptions, such as a depth text that does not parse in Comparedepth,
                        // are printed, and the click shows nothing.
                        ex.printStackTrace();
                    }

                }
            });

            //Previewclose Bact
            butt_imgPreviewclosebact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Hiding the preview does not discard the photo, which is still saved with
                        // the form.
                        imgPreviewbact.setImageDrawable(null);
                        imgPreviewbact.setVisibility(View.GONE);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            //Capture Image Bact
            btnCapturePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        System.out.println("capture image clicked");

                        // Empty text means no location has been taken yet, so the user is told to
                        // take one first.
                        if (txt_accuracy.getText().toString().length() > 0) {
                            // Float.parseFloat accepts only a dot as the decimal separator, and
                            // text it cannot parse lands in the catch below with no message shown.
                            // "18.4" passes, and "25" is refused.
                            double accuracyper = Float.parseFloat(txt_accuracy.getText().toString());
                            if (accuracyper <= accvalue) {
                                // Request code 1 routes the result to the bacteriological preview.
                                ConsentForm("NHPSWL BACTSAMPLE/TALLAVAN", 1);

                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                builder.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.setMessage("Please take accuracy to 20 meters or below");
                                builder.setTitle("Information");
                                builder.setIcon(R.drawable.alert);
                                builder.create();
                                builder.create().show();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            builder.setMessage("Please take location before taking photo");
                            builder.setTitle("Information");
                            builder.setIcon(R.drawable.alert);
                            builder.create();
                            builder.create().show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            //Capture Image Swl
            btnCapturePictureswl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (txt_accuracy.getText().toString().length() > 0) {
                            // The SWL photo uses the same gate, and request code 3 routes the
                            // result to the SWL preview.
                            double accuracyper = Float.parseFloat(txt_accuracy.getText().toString());
                            if (accuracyper <= accvalue) {
                                System.out.println("capture image clicked");
                                ConsentForm("NHPSWL/TALLAVAN", 3);

                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                builder.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.setMessage("Please take accuracy to 20 meters or below");
                                builder.setTitle("Information");
                                builder.setIcon(R.drawable.alert);
                                builder.create();
                                builder.create().show();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            builder.setMessage("Please take location before taking photo");
                            builder.setTitle("Information");
                            builder.setIcon(R.drawable.alert);
                            builder.create();
                            builder.create().show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


            //Capture Image Chemical
            btnCapturePicturechemical.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (txt_accuracy.getText().toString().length() > 0) {
                            // The chemical photo uses the same gate, and request code 2 routes the
                            // result to the chemical preview.
                            double accuracyper = Float.parseFloat(txt_accuracy.getText().toString());
                            if (accuracyper <= accvalue) {
                                System.out.println("capture image clicked");
                                ConsentForm("NHPSWL CHEMSAMPLE/TALLAVAN", 2);

                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                                builder.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.setMessage("Please take accuracy to 20 meters or below");
                                builder.setTitle("Information");
                                builder.setIcon(R.drawable.alert);
                                builder.create();
                                builder.create().show();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivity.this);
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            builder.setMessage("Please take location before taking photo");
                            builder.setTitle("Information");
                            builder.setIcon(R.drawable.alert);
                            builder.create();
                            builder.create().show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {

            // A failure while binding, such as no wells, is printed, and the earlier listeners
            // stay in place.
            ex.printStackTrace();
            System.out.println("Capture Image Error : " + ex.getMessage());

        }
    }

    /**
     * Returns the login id, an underscore and a six-digit number. nextInt(800001) gives 0 to
     * 800000, so n runs from 100000 to 900000 inclusive, and a draw of 23456 gives "u7_123456" for
     * login id u7. The same number can come up again on a later call.
     */
    public String getrandomno(){

        Random rnd = new Random();
        int n = 100000 + rnd.nextInt(800001);
        return userobj.getKEY_userLoginID() + "_" + String.valueOf(n) ;
    }

    /**
     * Reads accuracy text with the same symbols df used to format it. Empty or unreadable text
     * gives Double.MAX_VALUE, so the accuracy gate does not pass.
     */
    private double readAccuracy(String text) {
        try {
            // DecimalFormat.parse reads from the start and stops at the first character it cannot
            // use, so "7.25 m" still gives 7.25. Integral text such as "20" comes back as a Long,
            // which is why doubleValue is called.
            return df.parse(text.trim()).doubleValue();
        } catch (Exception ex) {
            return Double.MAX_VALUE;
        }
    }

    /**
     * The activity registered itself on button_save in onCreate, but clicks arriving here do
     * nothing. The working save listeners set in viewassetdetails or onInfoWindowClick replace
     * this one.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Starts Camera2Activity for the current well. It passes an id chosen by module, the storage
     * folder, the marker coordinates, the current accuracy and a timestamp, and the result returns
     * to onActivityResult under captureid.
     */
    public void ConsentForm(String modulename, int captureid) {
        try {

            Calendar c = Calendar.getInstance();
            // fd and point_date get "ddMMyyyy_HHmmss" in the default locale. fetchdate, the
            // timestamp actually passed on, uses "yyyy-MM-dd HH:mm:ss".
            SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy_HHmmss");
            fd = f.format(c.getTime());
            point_date = fd;
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            fetchdate = s.format(new Date());


            String a = "" + markerlatitude;
            String cs = "" + markerlongitude;


            // ldata is needed only for the SWL case. If getPointInfo returns null, the SWL branch
            // throws into the catch and no camera screen opens.
            LocationData ldata = mydb.getPointInfo("" + markerlatitude, "" + markerlongitude);


            Intent intent = new Intent(this, Camera2Activity.class);
            Bundle b = new Bundle();

            // The photo id depends on what is being captured
            if(modulename.equalsIgnoreCase("NHPSWL BACTSAMPLE/TALLAVAN"))
            {
                // Bacteriological photos are named after the open section's id, for example
                // "Bu7_123456". With the section closed, the id sent is "NA".
                b.putString("uid", bactPNR.getText().toString().trim());
            }
            else if(modulename.equalsIgnoreCase("NHPSWL CHEMSAMPLE/TALLAVAN"))
            {
                // Chemical photos are named after chemPNR, which reads "NA" while that section is
                // closed.
                b.putString("uid", chemPNR.getText().toString().trim());
            }
            else if(modulename.equalsIgnoreCase("NHPSWL/TALLAVAN"))
            {
                // The SWL photo takes the well code from the database row.
                b.putString("uid", ldata.getOBWCODE());
            }

            // A module string that matches none of the three puts no uid in the bundle.
            b.putString("mappingType", modulename);
            // Every capture is stored under nhpswlassetfolder, whichever module is used.
            b.putString("storage",Config.nhpswlassetfolder.toString());
            b.putString("Latitude", a);
            b.putString("Longitude", cs);
            // Accuracy is sent unformatted, so 7.256 goes as "7.256".
            b.putString("Accuracy", String.valueOf(accuracy));
            b.putString("date", fetchdate);
            intent.putExtras(b);
            // The request code equals captureid, which is how onActivityResult tells the three
            // photo kinds apart.
            startActivityForResult(intent, captureid);

        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Capture image metghod : " + ex.getMessage());
        }
    }

}
