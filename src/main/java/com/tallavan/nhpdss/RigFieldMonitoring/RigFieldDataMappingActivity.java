/*
 * Collects one rig field-mapping record on a single Android screen: a chosen rig, a GPS position,
 * two photos, drilling details, and depth-ranged lithology, casing and water-struck rows. It then
 * stores the record locally and can upload it. The three kinds of depth rows are added one at a
 * time from popup dialogs straight into DBHelper tables, keyed by rig number and the rig photo's
 * name without '.jpg'. getcompletemappingdata later reads those rows back, writes the diary and
 * image rows, and assembles the JSON payload. Save stops there, while Send posts the payload with
 * Volley and then posts both photos under the id the server returns. The screen expects this
 * order: location, then location photo, then rig photo, before depth rows, Save or Send are
 * accepted.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.Util.WorkaroundMapFragment4;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import android.graphics.Color;
import android.view.ViewGroup;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONException;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.Util.Config;
import java.util.Hashtable;
import java.util.Map;
import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.model.Marker;
import com.tallavan.nhpdss.NHPSWL.StillImageActivity;
import com.tallavan.nhpdss.camera2.Camera2Activity;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import android.app.DatePickerDialog;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.widget.DatePicker;
import android.widget.Toast;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.TalukaCode;
import java.io.FileInputStream;
import android.app.TimePickerDialog;
import android.widget.TimePicker;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import java.io.ByteArrayOutputStream;

/**
 * The activity implements several listener interfaces so it can pass itself as the click, map,
 * location and spinner listener. Every spinner that is given the activity as its item listener is
 * given its own anonymous listener a few lines later, and that later one is the one that runs.
 * DateTimePickerListener lets the date-time dialog hand chosen dates back to onStartDateTimeSet
 * and onEndDateTimeSet, which write the two date fields.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener, com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {


    /**
     * Opened in onCreate before anything reads from it. Every spinner fill, depth-row insert,
     * payload build, image row and upload status update goes through this one helper.
     */
    DBHelper db;
    ONEUSERMODEL userobj;

    LinearLayout layout_GPS, layout_GPSbutton, layout_struck, layout_struckbutton, layout_rigdetails, layout_rigdetailsbutton, layout_casing, layout_casingbutton,
            layoutdrilldetail, layoutdrilldetailbutton, layout_litho, layout_lithobutton, llStaticValues, llrigDetails;

    LinearLayout layoutphoto, layoutphotobutton, layout_remark, layout_remarkbutton, woodenlayout, clamplayout,layoutbellplug;
    LinearLayout layoutabdonereason, layoutborewellyeild, layoutviewCasing, layoutviewlithology;
    /**
     * Section header labels also act as toggle state. onClick compares their exact text, ending in
     * ' +' or ' -', to decide whether to show or hide the matching layout. A label whose text
     * differs in any way matches neither branch, and the section then never opens or closes.
     */
    TextView txtrigdetail, txtcasingdetail, txtdrilldetail, txtgpsdetail, txtlithodetail, txt_latitude, txt_longitude, txt_acuracy,
            tvBorwellIdlitho, txtremarkdetail, txtstruckdetail, txtphotodetail;
    TextView txtDistrict, txtTaluka, txt_datetime;
    TextView tvRigType, tvdevhour, tvrigAge, tvrigMaximum, tvrigMinimum, tvrigRecommended;
    ImageButton imgcalenderstartdate, imgcalenderenddate;
    ImageButton viewCasing, viewStruck, viewlithology;

    EditText etdrillstartdate, ettubewellcompletiondate, etdrilltime, txtYeild, txtreason;
    Button btnSave, btnSend, btn_Back;
    Button btn_backlitho, btn_getposition;
    Spinner spnborewellstatus, spnsoiltype, spnVillage;
    EditText etYield, etRemarksCasing, etStruckDepthfrom, etStruckDepthTo, etCasingDepthFrom, etCasingDepthTo, etstruckyeild;
    private EditText timeEditText;
    private ImageButton timePickerButton;

    List<String> listsoiltype;
    /**
     * txtDepth is the well depth. The depth-row dialogs, the water level watcher and the payload
     * all read it, and the three add buttons refuse to open their dialogs while it is empty.
     */
    EditText txtDiameter, txtDepth, txtWlevel, txtfinalYeild;
    List<String> borewellstatuslist;
    /**
     * Both start as 'NA'. RigNo changes only when a real rig is picked, because position 0 of the
     * rig spinner is ignored. IsFieldEmpty and the photo button treat both 'NA' and 'Select Rig
     * No' as no rig chosen. Selectedborewellstatus is overwritten with the spinner text, and that
     * text can be the 'Select Status' placeholder.
     */
    String Selectedborewellstatus = "NA", RigNo = "NA";
    Spinner spnrocktype, spnsubrocktype;
    String strdistcode, strtalcode, strvillcode, strvillagename;
    List<String> Rigregidlist, Rigtypelist;
    /**
     * Registration id of the chosen rig, taken from the first row of the 'rigid' lookup, or an
     * empty string when that lookup returns nothing. It is sent as rig_reg_id_encr and stored on
     * the diary as both rig_reg_id and fld_diary_id, and uploadrigimages reads it back from there.
     */
    String Rigregid;
    List<String> colorarray;
    String colorcode;
    LinearLayout layoutsoilype, layoutrocktype;
    List<String> minimumarray, maximumarray, recommendedarray;
    List<String> ListLithoDepthfrom, ListLithoDepthto;
    String LithoDepthfrom, LithoDepthto;
    /**
     * Filled from the aquifer table when a major aquifer is chosen in the lithology dialog, and
     * copied onto Rock lithology rows. Each value is 'NA' when its lookup finds nothing.
     */
    String Minimum, Maximum, Recommended;
    List<String> agearray;
    String Age;

    /**
     * Used as the request code for the single permission request, which asks for every missing
     * permission at once, not only the camera.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    TextView tvRigPhoto, tvrigGraphTitle, tvlocphoto;
    ImageView ivrigGround, imgWellMappingPhoto;
    LinearLayout Layout_IMAGE;
    FloatingActionButton fabPlus, fabPlusStruck, fabPlusCasing;
    private String fid, point_date, fetchdate;
    RecyclerView rvLegendscasing, rvRigLithocasing;
    RecyclerView rvRigLithodialog, rvLegendsdialog, rvLegends;
    FrameLayout flNoLegendData, flNoRigData, flNoLegendStruck, flNoRigDatacasing, flNoRigDatastruck;
    AlertDialog.Builder dialogBuilder;
    /**
     * objcasing, objstruck and obj each hold the row that the matching create method built most
     * recently. The dialogs' ADD buttons pass these objects, not the JSON built alongside them, to
     * the save methods.
     */
    rig_fld_diary_casing objcasing;
    rig_water_struck objstruck;
    rig_fld_diary_lithology obj;
    /**
     * Diary record rebuilt on every Save or Send by getcompletemappingdata. uploadrigimages reads
     * the rig id and rig number back from it, so a Send must have built it in this activity
     * instance before any image upload starts.
     */
    Rigfielddiary objRiffileddiary;
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_water_struck> objstrucklist;
    RadioGroup rdrockwater, radioGroupcasing;
    Logic logic;
    Logic ulog;
    /**
     * Formats the cached GPS accuracy with at most two decimals and a dot separator, whatever the
     * device locale. For example, 12.346 becomes '12.35'.
     */
    static private DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
    CardView bankcardId, bankcardId1, bankcardId2, bankcardId3, bankcardId4, bankcardId5, bankcardId6, bankcardId7;
    Spinner othworkareaYN;
    Spinner bellplugYN, clampusedYN, woodYN, grountYN;

    /**
     * Holds the lithology rows last read from the database. The view dialog, the payload builder
     * and the graph methods each reload it before use, so no caller depends on a value left from
     * elsewhere.
     */
    List<rig_fld_diary_lithology> objprincipalaquifier;
    ArrayAdapter<String> principleadapter, majoreadapter;

    /**
     * otherareayn and the similar spinner-backed strings start as 'NA' and are then overwritten
     * with the chosen item's text, placeholder included. token stays null until GenerateToken
     * stores one, and both upload requests add it as a bearer header.
     */
    String token, principleaquifiername, version, principleaquifiercode, majoreaquifiername, majoreaquifiercode, username, userid, otherareayn = "NA",
            waterlevel;
    /**
     * Set only by drawlithodiagram, from txtDepth through Integer.parseInt, so it holds a whole
     * number of the well depth.
     */
    int TotalDepth;

    /**
     * The YN strings hold the exact spinner text: 'YES', 'NO', a 'Select ...' placeholder, or 'NA'
     * when getRignos clears them for a Rotary or DTH rig. They are sent unchanged as the is_*
     * flags and as the gravelpacking and grouting fields.
     */
    String filePath, filePath2, strbellplugYN = "NA", strclampusedYN = "NA", strwoodenYN = "NA",
            AquifierColor, strgravelYN = "NA", strgrountYN = "NA";
    ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    RecyclerView rvRigLitho, rvStruck, rvRigLithodialogstruck, rvLegendsdialogstruck, rvLegendsstruck;
    /**
     * Each map turns a spinner position into the code of the name shown at that position. Keys
     * count only the names actually added, so they stay aligned with the spinner even when
     * duplicate names are skipped. P_Hash_Dist is rebuilt by getPrincipleAquifier, so once the
     * lithology dialog has opened it holds principal aquifer codes instead of district codes.
     */
    HashMap<Integer, String> P_Hash_Dist, P_Hash_Tal, P_Hash_Vill, P_Hash_Majoraquifier, P_Hash_Vil;
    Spinner spnRigNo;
    RadioButton rock, water, soil;
    ScrollView scrollView;
    /**
     * Field that onLocationChanged uses to unregister itself. onClick's GPS branch creates its own
     * local LocationManager instead of using this field.
     */
    LocationManager locationManager;
    /**
     * Set in onMapReady. getCurrentLocation draws its marker on it, so the GPS button depends on
     * the map having finished loading.
     */
    private GoogleMap mMap;

    private String date;
    /**
     * Parsed start and completion times from the most recent comparedate call.
     */
    Date date1, date2;

    ImageView imgPreviewRig;
    List<String> existingRig;
    private int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    EditText etDepthFrom, etDepthTo, etRemark, etRemarkslitho, etRemarksStruck;
    List<String> bellynlist, woodYNlist, clampYNlist, otherareaynlist, gravelpackYNlist, welltypelist,
            grountYNlist;
    Spinner gravelpackYN, spnwelltype;
    /**
     * Welltype starts as 'NA' and then becomes the selected well-type text, placeholder included.
     * principleaquifiernametosend is copied from the principal aquifer selection and is the
     * principal name stored on Rock lithology rows.
     */
    String Welltype = "NA", principleaquifiernametosend, Uniquemapid = "NA";
    Boolean isinternetpresent = false;
    String Selectedsoiltype = "NA";
    /**
     * Decoded photos kept in memory so getcompletemappingdata can hand them to ulog.BitmapToString
     * when it stores the image rows. Each stays null until its photo result has been loaded by
     * getThumbnail.
     */
    Bitmap imageBitmapRig, imageBitmapLocation;
    /**
     * Photo file names returned by the camera screen; '.jpg' is stripped wherever they are used as
     * keys. 'NA' marks a photo not yet taken. The photo, depth-row, Save and Send checks test for
     * it, and the row queries switch to the rig-number-only variant while imagenamerig is 'NA'.
     */
    String imagename, imagenamerig = "NA", imagenamelocation = "NA";
    private String encodedimageTimageBitmapLocation, encodedimageTimageimageBitmapRig;
    private String fd = "";
    /**
     * Selects which photo the next camera tap takes: 1 for the location photo, 2 for the rig
     * photo. onActivityResult sets it to 2 after the location photo and back to 1 after the rig
     * photo. getThumbnail reads it to pick the preview view, so it must be set before that call.
     */
    int capture_id = 1;
    /**
     * accval is the largest accuracy, in the units shown in txt_acuracy, that the photo and Send
     * checks accept. With 100, a reading of 35.0 passes and 120.0 fails. The three doubles cache
     * the map's last my-location fix and stay 0 until onMyLocationChange runs.
     */
    double accval = 100, latitudedouble = 0, longitudedouble = 0, accuracydouble = 0;
    /**
     * RockType starts as 'NA ' with a trailing space, which matches none of the 'Rock', 'Water' or
     * 'Soil' branches in createJsonforLitho. Both values are fields, so a choice made in an
     * earlier dialog carries into the next one until a radio button changes it. The CasingType
     * picked in the casing dialog is also the casing type recorded on lithology rows.
     */
    String RockType = "NA ",CasingType="Others";
    ImageView imgShowImagelocation;
    /**
     * Hold the same 75 and 250 bounds that the diameter watcher checks with literal values.
     */
    Double minValue = Double.valueOf(75.00), maxValue = Double.valueOf(250.00);
    /**
     * Scratch JSON objects rebuilt by the create methods. jsonlithowithmappingdata also keeps the
     * last payload built, so GenerateToken can re-send it after a new token arrives.
     */
    JSONObject jsonLitho,jsonlithowithmappingdata, jsonlitho, jsonlithodetails, jsoncasing, jsoncasingdetail, jsonstruck, jsonstruckdetail;

    /**
     * Sets up views and listeners first, then the map, then storage and the database. The spinner
     * fills need db and a stored user profile, so they run only after the profile check passes.
     * Without a profile the screen hands over to registration and returns before any spinner is
     * filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigfielddatacollection);
        logic = new Logic();
        // Locks the screen to portrait. A rotation therefore does not recreate the activity, which
        // would otherwise lose the in-memory photos, names and field values held in plain fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initview must run before registevent, because registevent attaches listeners to the
        // views that initview looks up.
        initview();
        registevent();

        ulog = new Logic();

        objcasinglist = new ArrayList<>();
        // The next statement casts this fragment to WorkaroundMapFragment4, so the layout's map
        // fragment must be of that class or onCreate throws ClassCastException.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Keep the scroll view from stealing touch events while the map is dragged
        ((WorkaroundMapFragment4) mapFragment).setListener(new WorkaroundMapFragment4.OnTouchListener() {

            @Override
            public void onTouch() {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
        // Permits everything on the main thread, including disk and network access. StrictMode
        // therefore reports none of the database, file and bitmap work done inside click handlers.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Requests every missing permission in one prompt. The result is not awaited, so the code
        // below runs while the prompt is still showing.
        checkAndRequestPermissions();

        // If the /NHP folder under external storage is missing, CheckEnviroment creates the app's
        // folder tree and preferences file before the database is opened. Any failure here is only
        // printed.
        try {
            File legacyRootDir =
                    Environment.getExternalStorageDirectory();
            File toDir = new File(
                    legacyRootDir.getAbsoluteFile() + "/NHP");

            if (toDir.exists()) {
                System.out.println("File Exist" + toDir);
                db = new DBHelper(this);
            } else {
                CheckEnviroment();
                db = new DBHelper(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opened again outside the try block, so db is set even if the storage check above threw.
        db = new DBHelper(this);

        // Without a stored user profile the screen cannot tag records with a user, so it opens
        // registration, finishes and returns early.
        if (!db.CheckOneUserProfile()) {
            Intent i=new Intent(RigFieldDataMappingActivity.this, RegistrationActivity.class);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                i = new Intent(RigFieldDataMappingActivity.this, RegistrationActivity.class);
            }
            startActivity(i);
            finish();
            return;
        }
        jsonLitho=new JSONObject();
        // userid and username both come from the stored profile. username is taken from the user
        // type field and is what the payload sends as createdBY.
        userobj = db.getONEUserInfo();

        userid = userobj.getKEY_userLoginID();
        username = userobj.getKEY_usertype();

        // The order of these fills matters: FillTaluka passes the strdistcode that FillDistrict
        // set to the village loader. FillDistrict, FillTaluka and the village loader each open the
        // download screen and call finish when their table is empty. finish does not stop this
        // method, so the remaining fills still run.
        getRignos();
        getborewellstatus();
        FillDistrict();
        FillTaluka();
        getOtherareaYN();
        getBellPlug();
        getWooden();
        getclamp();
        getgravelpack();
        getwelltype();
        getgrount();


        // Both date watchers recompute the drill time once both fields have text. The text must be
        // in yyyy-MM-dd HH:mm:ss form, which onStartDateTimeSet and onEndDateTimeSet write. The
        // watcher fires on every edit, including the clearing done by comparedate's alert.
        etdrillstartdate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {


            }

            @Override
            public void onTextChanged(CharSequence charsequence, int i, int j, int k) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (ettubewellcompletiondate.getText().toString().length() > 0) {
                    if (etdrillstartdate.getText().toString().length() > 0) {

                        // comparedate's result is not used here. If the start is after the
                        // completion, it shows an alert whose OK clears the completion date and
                        // drill time, but the drill time below is still written first.
                        comparedate();

                        String dateFormat = "yyyy-MM-dd HH:mm:ss";
                        // Example: a start of 08:15:00 and a completion of 11:45:00 on the same
                        // day give '03.30'. That is hours and minutes, not 3.5 hours.
                        String hourDifference = getHourDifference(etdrillstartdate.getText().toString(), ettubewellcompletiondate.getText().toString(), dateFormat);

                        System.out.println("Hour Difference: " + hourDifference + " hours");
                        etdrilltime.setText(String.valueOf(hourDifference));


                    }
                }

            }
        });

        ettubewellcompletiondate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {


            }

            @Override
            public void onTextChanged(CharSequence charsequence, int i, int j, int k) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (ettubewellcompletiondate.getText().toString().length() > 0) {
                    if (etdrillstartdate.getText().toString().length() > 0) {
                        comparedate();
                        String dateFormat = "yyyy-MM-dd HH:mm:ss";
                        String hourDifference = getHourDifference(etdrillstartdate.getText().toString(), ettubewellcompletiondate.getText().toString(), dateFormat);

                        System.out.println("Hour Difference: " + hourDifference + " hours");
                        etdrilltime.setText(String.valueOf(hourDifference));

                    }
                }
            }
        });

        // Checks the diameter on every keystroke. Empty text gets 'Field required', values outside
        // 75 to 250 get a range error, and focus is pulled back to the field. Text that
        // Double.parseDouble rejects, such as a lone '-', lands in the catch and leaves the
        // previous error state in place.
        txtDiameter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try {
                    double infloatvalue = 0.0;
                    if (txtDiameter.getText().toString().length() > 0) {

                        System.out.println("Double.parseDouble(txtDiameter.getText().toString() in textchange  : " + Double.parseDouble(txtDiameter.getText().toString()));
                        infloatvalue = Double.parseDouble(txtDiameter.getText().toString());

                        // Both bounds are inclusive: 75 and 250 pass, while 74.9 and 250.1 fail.
                        if (infloatvalue < 75 || infloatvalue > 250) {

                            txtDiameter.setError("Values are not in range(75-250)");
                            txtDiameter.requestFocus();
                        } else {
                            txtDiameter.setError(null);
                        }
                    } else {
                        txtDiameter.setError("Field required");
                        txtDiameter.requestFocus();
                    }

                } catch (Exception e) {

                    System.out.println("Exception in textchange  : " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same pattern for depth, with inclusive bounds of 1 to 300. This text is the well depth
        // that the depth-row dialogs compare against, and fabPlus, fabPlusCasing and fabPlusStruck
        // will not open their dialogs while it is empty.
        txtDepth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    double infloatvalue = 0.0;
                    if (txtDepth.getText().toString().length() > 0) {

                        System.out.println("Double.parseDouble(txtDepth.getText().toString() in textchange  : " + Double.parseDouble(txtDepth.getText().toString()));
                        infloatvalue = Double.parseDouble(txtDepth.getText().toString());

                        if (infloatvalue < 1 || infloatvalue > 300) {

                            txtDepth.setError("Values are not in range(up to 300)");
                            txtDepth.requestFocus();
                        } else {
                            txtDepth.setError(null);
                        }
                    } else {
                        txtDepth.setError("Field required");
                        txtDepth.requestFocus();
                    }

                } catch (Exception e) {

                    System.out.println("Exception in textchange  : " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Final yield must lie between 1 and 9999 inclusive. Unlike diameter and depth, empty text
        // sets no error here; IsFieldEmpty catches it on Save or Send.
        txtfinalYeild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    double infloatvalue = 0;
                    if (txtfinalYeild.getText().toString().length() > 0) {
                        infloatvalue = Double.parseDouble(txtfinalYeild.getText().toString());
                        if (infloatvalue < 1 || infloatvalue > 9999) {

                            txtfinalYeild.setError("Values are not in range(1 to 9999)");
                            txtfinalYeild.requestFocus();
                        } else {
                            txtfinalYeild.setError(null);

                        }
                    }
                } catch (Exception e) {

                    System.out.println("Exception in textchange  : " + e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Returns the span between two timestamps as zero-padded hours, a dot and the leftover
     * minutes; seconds are dropped. For 26 hours 5 minutes it returns '26.05'. If either string
     * fails to parse, both parts stay 0 and the result is '00.00'. A start after the end gives
     * negative parts.
     */
    public static String getHourDifference(String startDateString, String endDateString, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        long hours = 0;
        long minutes = 0;
        try {
            Date startDate = sdf.parse(startDateString);
            Date endDate = sdf.parse(endDateString);

            long diffInMilliseconds = endDate.getTime() - startDate.getTime();
            hours = TimeUnit.MILLISECONDS.toHours(diffInMilliseconds);
            minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMilliseconds) % 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return String.format(Locale.getDefault(), "%02d.%02d", hours, minutes);
    }


    /**
     * Counts whole calendar days between two yyyy-MM-dd HH:mm:ss timestamps. It rebuilds each one
     * as midnight of its date and divides the millisecond gap by 86,400,000, truncating toward
     * zero. Example: 23:00 on one day and 01:00 on the next give '1 Days', although only two hours
     * pass. The parsed 'today' value is only printed.
     */
    public String getCountOfDays(String createdDateString, String expireDateString) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date createdConvertedDate = null, expireCovertedDate = null, todayWithZeroTime = null;
        try {
            createdConvertedDate = dateFormat.parse(createdDateString);
            expireCovertedDate = dateFormat.parse(expireDateString);

            System.out.println("createdConvertedDate==" + createdConvertedDate);
            System.out.println("expireCovertedDate==" + expireCovertedDate);

            Date today = new Date();

            todayWithZeroTime = dateFormat.parse(dateFormat.format(today));

            System.out.println("todayWithZeroTime==" + todayWithZeroTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If either string failed to parse, its Date is still null here and Calendar.setTime
        // throws. Callers must therefore pass text in this exact format.
        Calendar cCal = Calendar.getInstance();
        cCal.setTime(createdConvertedDate);
        int cYear = cCal.get(Calendar.YEAR);
        int cMonth = cCal.get(Calendar.MONTH);
        int cDay = cCal.get(Calendar.DAY_OF_MONTH);

        Calendar eCal = Calendar.getInstance();
        eCal.setTime(expireCovertedDate);
        int eYear = eCal.get(Calendar.YEAR);
        int eMonth = eCal.get(Calendar.MONTH);
        int eDay = eCal.get(Calendar.DAY_OF_MONTH);

        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        // clear() drops the time of day that getInstance carried over, so only the year, month and
        // day set next remain and both values sit at midnight.
        date1.clear();
        date1.set(cYear, cMonth, cDay);
        date2.clear();
        date2.set(eYear, eMonth, eDay);

        long diff = date2.getTimeInMillis() - date1.getTimeInMillis();

        float dayCount = (float) diff / (24 * 60 * 60 * 1000);

        System.out.println("difference===" + (int) dayCount + " Days");

        return (int) dayCount + " Days";
    }

    /**
     * Loads approved rig numbers into spnRigNo behind a 'Select Rig No' placeholder. When a rig is
     * chosen, it reads that rig's type and registration id and shows or hides the bell plug,
     * wooden sleeper and clamp sections. An empty rig table only raises an alert and leaves the
     * spinner unfilled, so RigNo keeps its previous value.
     */
    public void getRignos()
    {
        existingRig = db.getregisteredRigonly("rtonoofrig","approvedrig");
        if (existingRig.size() > 0) {
            // This first adapter is replaced a few lines below by LicenseScope, which becomes the
            // adapter the spinner actually uses.
            ArrayAdapter<String> rigtype = new ArrayAdapter<String>(
                    this, R.layout.spinner, existingRig);
            rigtype
                    .setDropDownViewResource(R.layout.spinner_row);
            spnRigNo.setAdapter(rigtype);

            ArrayAdapter<String> LicenseScope = new ArrayAdapter<String>(
                    this, R.layout.spinner, existingRig) {
                @Override
                public boolean isEnabled(int position) {
                        return true;
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView,
                            parent);
                    TextView tv = (TextView) view;
                        tv.setTextColor(Color.BLACK);
                    return view;
                }
            };
            // Placeholder entry shown first in the spinner
            existingRig.add(0,"Select Rig No");
            // LicenseScope was built on existingRig itself, so the placeholder inserted just above
            // appears at position 0. That is why the selection listener below skips position 0.
            LicenseScope
                    .setDropDownViewResource(R.layout.spinner);
            spnRigNo.setAdapter(LicenseScope);
            spnRigNo
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int position, long id) {
                            View v = findViewById(android.R.id.content);
                            v.invalidate();
                            // Position 0 is the placeholder, so choosing it leaves RigNo, the rig
                            // type label and Rigregid as the previous pick set them.
                            if (position!=0) {
                                RigNo = (String)spnRigNo.getItemAtPosition(position);
                                // Only the first returned rig type is used. Its exact text decides
                                // which optional sections show here and which branch IsFieldEmpty
                                // runs later.
                                Rigtypelist = db.getrigtypefromapproved("rigtype",RigNo,"approvedrig");
                                if (Rigtypelist.size() > 0) {
                                    String sid = Rigtypelist.get(0);
                                    tvRigType.setText(sid);
                                    System.out.println("Rig type===="+sid);

                                    // Rotary hides the wooden sleeper and clamp sections and sets
                                    // their values to 'NA'. IsFieldEmpty's Rotary branch does not
                                    // check those two values, and the payload still sends a
                                    // defined value for them.
                                    if (sid.equals("Rotary")) {
                                        layoutbellplug.setVisibility(View.VISIBLE);
                                        woodenlayout.setVisibility(View.GONE);
                                        clamplayout.setVisibility(View.GONE);
                                        strclampusedYN="NA";
                                        strwoodenYN="NA";

                                        tvdevhour.setText("Actual Drill Time" +
                                                getString(R.string.req));
                                    }
                                    // Both orderings of the combined type show all three sections.
                                    // IsFieldEmpty has a branch only for 'Rotary,DTH', so a rig
                                    // stored as 'DTH,Rotary' gets no field checks at Save or Send.
                                    if (sid.equals("Rotary,DTH") || sid.equals("DTH,Rotary")) {
                                        layoutbellplug.setVisibility(View.VISIBLE);
                                        woodenlayout.setVisibility(View.VISIBLE);
                                        clamplayout.setVisibility(View.VISIBLE);

                                        tvdevhour.setText("Dev Hour/Actual Drill Time" +
                                                getString(R.string.req));
                                    }
                                    // DTH hides all three sections and resets all three values to
                                    // 'NA', matching its IsFieldEmpty branch, which requires none
                                    // of them.
                                    if (sid.equals("DTH")) {
                                        layoutbellplug.setVisibility(View.GONE);
                                        woodenlayout.setVisibility(View.GONE);
                                        clamplayout.setVisibility(View.GONE);
                                        strclampusedYN="NA";
                                        strwoodenYN="NA";
                                        strbellplugYN="NA";

                                        tvdevhour.setText("Development Hour"+
                                                getString(R.string.req));
                                    }


                                }
                                Rigregidlist = db.getrigtypefromapproved("rigid",RigNo,"approvedrig");
                                Rigregid = "";
                                if (Rigregidlist.size() > 0){
                                    Rigregid = Rigregidlist.get(0);
                                }
                            }


                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });


        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.info);
            dlgAlert.setMessage("Please go to download manager to get Rigs Data.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(true);
            dlgAlert.create().show();
        }
    }

    /**
     * Copies the last fix cached by onMyLocationChange into the location fields, stamps the
     * current time, and drops one green draggable marker there at zoom 17. Until the map has
     * reported a location, the cached values are 0, so the fields read 0.0 and the marker sits at
     * latitude 0, longitude 0.
     */
    public void getCurrentLocation() {
        txt_latitude.setText(latitudedouble+"");
        txt_longitude.setText(longitudedouble+"");
        txt_acuracy.setText(df.format(accuracydouble));
        getDate();

        // clear() removes the earlier marker so only one position marker is on the map. Dragging
        // it fires onMarkerDragEnd, set in onMapReady, which overwrites the location fields.
        mMap.clear();
        LatLng curLatLng = new LatLng(latitudedouble, longitudedouble);
        mMap.addMarker(new MarkerOptions()
                .position(curLatLng)
                .title("").draggable(true).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        // moveCamera centres the view at once, and animateCamera then zooms to level 17 from that
        // centre.
        mMap.moveCamera(CameraUpdateFactory
                .newLatLng(curLatLng));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                curLatLng, 17);
        mMap.animateCamera(cameraUpdate);
    }
	
	/**
	 * Dispatches every click by view id. The first four tests are separate if statements, and the
	 * long else-if chain that follows hangs off the fabPlusStruck test; since the ids differ, one
	 * branch runs per click. Views registered with this listener but not named here, such as the
	 * section bodies and the lithology radio buttons, fall through without effect.
	 */
	@Override
	public void onClick(View view) {
		
			 // Only checks that the GPS provider is switched on. The position itself comes from
			 // the map's my-location updates cached in onMyLocationChange, not from a fresh
			 // reading.
			 if (view.getId() == R.id.btnGPS) {
					LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
					if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
						getCurrentLocation();
					}
					else{

						AlertDialog.Builder dlgAlert=new AlertDialog.Builder(this);
						dlgAlert.setIcon(R.drawable.info);
						dlgAlert.setMessage("Please start GPS sensor manually.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", null);
						dlgAlert.setCancelable(false);
						dlgAlert.create().show();
					}
				 
				}

			// Adding lithology requires both photos first, because each row is stored under the
			// rig photo's name. It also requires a well depth, because the dialog checks its
			// depths against that value.
			if (view.getId() == R.id.fabPlus) {

				System.out.println("========" + imagenamerig);
				System.out.println("========" + imagenamelocation);
				if (imagenamerig.equalsIgnoreCase("NA") || imagenamelocation.equalsIgnoreCase("NA")
						|| (txt_latitude.getText().equals("0.0") && txt_latitude.getText().length() <= 0)) {

					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.info);
					dlgAlert.setMessage("Please take both photos and location details before adding lithology.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", null);
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();
				}
				else {
					if (txtDepth.getText().toString().length() > 0)
						showpopup();
					else {
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
						dlgAlert.setIcon(R.drawable.info);
						dlgAlert.setMessage("Please enter depth information in Drilling Details section before adding lithology.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								txtDepth.requestFocus();
							}
						});
						dlgAlert.setCancelable(false);
						dlgAlert.create().show();
					}
				}
			}
		
	// Same gate as fabPlus, here for the casing dialog: both photos, then a well depth.
	if(view.getId()==R.id.fabPlusCasing){
		System.out.println("========"+imagenamerig);
		System.out.println("========"+imagenamelocation);
		if (imagenamerig.equalsIgnoreCase("NA") || imagenamelocation.equalsIgnoreCase("NA") || (txt_latitude.getText().equals("0.0") && txt_latitude.getText().length()<=0)) {

			AlertDialog.Builder dlgAlert=new AlertDialog.Builder(this);
			dlgAlert.setIcon(R.drawable.info);
			dlgAlert.setMessage("Please take both photos and location details before adding lithology.");
			dlgAlert.setTitle("Alert");
			dlgAlert.setPositiveButton("OK", null);
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
		}
		else{
			if (txtDepth.getText().toString().length() > 0)
			showcasingpopup();
			else {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				dlgAlert.setIcon(R.drawable.info);
				dlgAlert.setMessage("Please enter depth information in Drilling Details section before adding casing.");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						txtDepth.requestFocus();
					}
				});
				dlgAlert.setCancelable(false);
				dlgAlert.create().show();
			}
			}
		}
	   // Same gate again for the water struck dialog. The else-if chain for all remaining ids is
	   // attached to this if.
	   if(view.getId()==R.id.fabPlusStruck){

		   if (imagenamerig.equalsIgnoreCase("NA") || imagenamelocation.equalsIgnoreCase("NA") || (txt_latitude.getText().equals("0.0") && txt_latitude.getText().length()<=0)) {

			   AlertDialog.Builder dlgAlert=new AlertDialog.Builder(this);
			   dlgAlert.setIcon(R.drawable.info);
			   dlgAlert.setMessage("Please take both photos and location details before adding lithology.");
			   dlgAlert.setTitle("Alert");
			   dlgAlert.setPositiveButton("OK", null);
			   dlgAlert.setCancelable(false);
			   dlgAlert.create().show();
		   }
		   else{
			   if (txtDepth.getText().toString().length() > 0)
			   showstruckpopup();
			   else {
				   AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				   dlgAlert.setIcon(R.drawable.info);
				   dlgAlert.setMessage("Please enter depth information in Drilling Details section before adding water struck zone.");
				   dlgAlert.setTitle("Alert");
				   dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					   @Override
					   public void onClick(DialogInterface dialogInterface, int i) {
						   txtDepth.requestFocus();
					   }
				   });
				   dlgAlert.setCancelable(false);
				   dlgAlert.create().show();
			   }
		   }
		}
		
		else if (view.getId() == R.id.imgWellMappingPhoto) {
			// Photos need a location with accuracy at or below accval and a chosen rig, because
			// ConsentForm passes the rig number and coordinates to the camera screen. capture_id
			// decides the prompt and the request code. It changes only in onActivityResult, so a
			// cancelled capture simply asks for the same photo again.
			try {
				System.out.println("capture image clicked");
				if(txt_latitude.getText().equals("0.0")==false && txt_latitude.getText().length()>0){
					// Parses the accuracy text. An empty or non-numeric value throws, and the
					// catch at the end of this branch only prints the exception.
					if(Double.parseDouble(txt_acuracy.getText().toString())<=accval){
						if (RigNo.equalsIgnoreCase("Select Rig No")==false && RigNo.equalsIgnoreCase("NA")==false){
							if(capture_id==1)
							{
			                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			                    builder.setTitle("Information")
			                            .setMessage("This should be your location's image, click on OK to continue.")
			                            .setIcon(R.drawable.alert)
			                            .setCancelable(false)
			                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                                public void onClick(DialogInterface dialog, int id) {
			                                    dialog.cancel();
			                                    ConsentForm("RIGFIELDMAP/TALLAVAN", capture_id);
			                                }
			                            }).show();
							}
							if(capture_id==2)
							{
			                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			                    builder.setTitle("Information")
			                            .setMessage("This should be your rig's images with number plate, click on OK to continue.")
			                            .setIcon(R.drawable.alert)
			                            .setCancelable(false)
			                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                                public void onClick(DialogInterface dialog, int id) {
			                                    dialog.cancel();
			                                    ConsentForm("RIGFIELDMAP/TALLAVAN", capture_id);
			                                }
			                            }).show();
							}
						}
						else{
		                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		                    builder.setTitle("Information")
		                            .setMessage("Please select Rig No before taking photos.")
		                            .setIcon(R.drawable.alert)
		                            .setCancelable(false)
		                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                                public void onClick(DialogInterface dialog, int id) {
		                                    dialog.cancel();
		                                }
		                            }).show();
						}
					}
					else{
	                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	                    builder.setTitle("Information")
	                            .setMessage("Accuracy should be less than or 20 meters.")
	                            .setIcon(R.drawable.alert)
	                            .setCancelable(false)
	                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                                public void onClick(DialogInterface dialog, int id) {
	                                    dialog.cancel();
	                                }
	                            }).show();
					}
				}
				else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Information")
                            .setMessage("Please take location before taking photo.")
                            .setIcon(R.drawable.alert)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }).show();
				}
				} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if (view.getId() == R.id.imgcalenderfrom) {
			// Both calendar buttons open the date-time dialog. The chosen value reaches the fields
			// through onStartDateTimeSet or onEndDateTimeSet.
			try{
				showDateTimePicker();
			}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		} else if (view.getId() == R.id.imgcalenderto) {
			try{
				showEndDateTimePicker();
			}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_rigdetailsbutton) {
			// Each section toggle compares the exact header text. A label that reads anything else
			// leaves the section as it is.
			try{
		 		if (txtrigdetail.getText().equals("Rig Details +"))
		 		{
		 			txtrigdetail.setText("Rig Details -");
		 			layout_rigdetails.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtrigdetail.getText().equals("Rig Details -"))
		 			{
			 		txtrigdetail.setText("Rig Details +");
		 			layout_rigdetails.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}	
		else if (view.getId() == R.id.layoutdrilldetailbutton) {
			try{
		 		if (txtdrilldetail.getText().equals("Drilling Details +"))
		 		{
		 			txtdrilldetail.setText("Drilling Details -");
		 			layoutdrilldetail.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtdrilldetail.getText().equals("Drilling Details -"))
		 			{
		 			txtdrilldetail.setText("Drilling Details +");
		 			layoutdrilldetail.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}	
		else if (view.getId() == R.id.layout_casingbutton) {
			try{
		 		if (txtcasingdetail.getText().equals("Casing Policy +"))
		 		{
		 			txtcasingdetail.setText("Casing Policy -");
		 			layout_casing.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtcasingdetail.getText().equals("Casing Policy -"))
		 			{
		 			txtcasingdetail.setText("Casing Policy +");
		 			layout_casing.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.btnSend) {
			// Send runs the same checks as Save plus the accuracy limit. It then calls
			// getcompletemappingdata, which writes the diary and both image rows locally before
			// returning the payload, so every press of Send also stores the record locally before
			// any upload.
			if (!IsFieldEmpty()) {
				if(txt_latitude.getText().equals("0.0")==false && txt_latitude.getText().length()>0){
					// The accuracy text must parse as a number here. A marker drag sets it to
					// '9.0', which is within accval.
					if(Double.parseDouble(txt_acuracy.getText().toString())<=accval){
						if(imagenamelocation.equals("NA")==false && imagenamerig.equals("NA")==false){
							jsonlithowithmappingdata=getcompletemappingdata(RigNo);
							if(jsonlithowithmappingdata!=null)
							{
								// Connectivity is checked only on the device side. Whether the
								// upload succeeds is decided in the response and error listeners
								// of uploadLithodatatoserver.
								isinternetpresent = isNetworkAvailable();
								if (isinternetpresent) {
									uploadLithodatatoserver(jsonlithowithmappingdata);
								} else {
									androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
									dlgAlert.setIcon(R.drawable.alert);
									dlgAlert.setMessage("No Internet Connectivity Please Check Internet connection to send data to server");
									dlgAlert.setTitle("Alert");
									dlgAlert.setPositiveButton("OK", null);
									dlgAlert.setCancelable(false);
									dlgAlert.create().show();
								}
							}
							else{
								androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
								dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("There is some issue, Please try again after sometime");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", null);
								dlgAlert.setCancelable(false);
								dlgAlert.create().show();
							}
						}
						else{
							androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
							dlgAlert.setIcon(R.drawable.alert);
							dlgAlert.setMessage("Please get location's and rig's photoes.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							dlgAlert.setCancelable(false);
							dlgAlert.create().show();
						}
					}
					else{
						androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
						dlgAlert.setIcon(R.drawable.alert);
						dlgAlert.setMessage("Accuracy should be less than or 20 meters.");
						dlgAlert.setTitle("Alert");
						dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						dlgAlert.setCancelable(false);
						dlgAlert.create().show();
					}
				}
				else{
					androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Please get location details.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();
				}
			} else {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				dlgAlert.setMessage("Please fill all * the details");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", null);
				dlgAlert.setCancelable(true);
				dlgAlert.create().show();
			}
		} else if (view.getId() == R.id.btnSave) {
			// Save skips the accuracy limit and the network, and succeeds only if the payload has
			// at least one lithology row. That check runs after getcompletemappingdata has already
			// written the diary and image rows, so those rows exist even when the 'add lithology'
			// alert appears.
			System.out.println("IsFieldEmpty()===="+IsFieldEmpty());
			if (!IsFieldEmpty()) {
				if(txt_latitude.getText().equals("0.0")==false && txt_latitude.getText().length()>0){
						if(imagenamelocation.equals("NA")==false && imagenamerig.equals("NA")==false){
							jsonlithowithmappingdata=getcompletemappingdata(RigNo);
							if(jsonlithowithmappingdata!=null)
							{
								System.out.println("===jsonlithowithmappingdata.optString(lithology======"+jsonlithowithmappingdata.optString("lithology"));
								// optString renders the JSONArray as text, so an array with no
								// rows is exactly '[]'.
								if(jsonlithowithmappingdata.optString("lithology").equals("[]")==false){
								androidx.appcompat.app.AlertDialog.Builder dlgAlert=new androidx.appcompat.app.AlertDialog.Builder(this);
				                dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("Data save successfully, Please use SEND MANAGER to send data.");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// OK resets the form for the next record: photos, rig type
										// label, dates, depth, diameter, drill time, yield,
										// location and the yes/no and well-type spinners are
										// cleared or refilled. The water level, remark,
										// development hour, village and well status keep their
										// values, and the GPS button is enabled again.
										btn_getposition.setEnabled(true);
										tvRigType.setText("");
										imgShowImagelocation.setImageBitmap(null);
										imgPreviewRig.setImageBitmap(null);

										imgShowImagelocation.setVisibility(View.GONE);
										imgPreviewRig.setVisibility(View.GONE);
										imagenamerig="NA";
										imagenamelocation="NA";
										txtDepth.setText("");
										txtDiameter.setText("");
										ettubewellcompletiondate.setText("");
										etdrillstartdate.setText("");
										getBellPlug();
										getclamp();
										getWooden();
										getgravelpack();
										getwelltype();
										getgrount();
										etdrilltime.setText("");
										// getRignos rebuilds the rig spinner at its placeholder,
										// but RigNo and Rigregid keep the last rig until another
										// one is picked.
										getRignos();
										txt_longitude.setText("");
										txt_latitude.setText("");
										txt_acuracy.setText("");
										txt_datetime.setText("");
										tvlocphoto.setText("");
										tvRigPhoto.setText("");
										txtfinalYeild.setText("");
										getOtherareaYN();
									}
								  });
					            dlgAlert.setCancelable(false);
					            dlgAlert.create().show();
					        }
					        else {
	                                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
	                                dlgAlert.setIcon(R.drawable.alert);
	                                dlgAlert.setMessage("Please add lithology details before saving data.");
	                                dlgAlert.setTitle("Alert");
	                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	        							
	        							@Override
	        							public void onClick(DialogInterface dialog, int which) {

	        							}
	        						});
	                                dlgAlert.setCancelable(false);
	                                dlgAlert.create().show();
					        }
							}
							else{
								androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
								dlgAlert.setIcon(R.drawable.alert);
								dlgAlert.setMessage("There is some issue, Please try again after sometime");
								dlgAlert.setTitle("Alert");
								dlgAlert.setPositiveButton("OK", null);
								dlgAlert.setCancelable(false);
								dlgAlert.create().show();
							}
						}
						else{
							androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
							dlgAlert.setIcon(R.drawable.alert);
							dlgAlert.setMessage("Please get location's and rig's photoes.");
							dlgAlert.setTitle("Alert");
							dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							dlgAlert.setCancelable(false);
							dlgAlert.create().show();
						}
				}
				else{
					androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
					dlgAlert.setIcon(R.drawable.alert);
					dlgAlert.setMessage("Please get location details.");
					dlgAlert.setTitle("Alert");
					dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					dlgAlert.setCancelable(false);
					dlgAlert.create().show();
				}
			} else {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
				dlgAlert.setMessage("Please fill all * the details");
				dlgAlert.setTitle("Alert");
				dlgAlert.setPositiveButton("OK", null);
				dlgAlert.setCancelable(true);
				dlgAlert.create().show();
			}
		}
		
		else if (view.getId() == R.id.layout_GPSbutton) {
			try{
		 		if (txtgpsdetail.getText().equals("Get Location Information +"))
		 		{
		 			txtgpsdetail.setText("Get Location Information -");
		 			layout_GPS.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtgpsdetail.getText().equals("Get Location Information -"))
		 			{
			 		txtgpsdetail.setText("Get Location Information +");
		 			layout_GPS.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}		
		
		else if (view.getId() == R.id.btnBack) {
			try {
				// Leaves for the dashboard without the confirmation that onBackPressed asks for,
				// dropping any unsaved values.
				Intent i=new Intent(getApplicationContext(), RigFieldDashboardActivity.class);
				startActivity(i);   
				finish();
				} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if (view.getId() == R.id.layoutphotobutton) {
			try{
		 		if (txtphotodetail.getText().equals("Photo +"))
		 		{
		 			txtphotodetail.setText("Photo -");
		 			layoutphoto.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtphotodetail.getText().equals("Photo -"))
		 			{
		 			txtphotodetail.setText("Photo +");
		 			layoutphoto.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_remarkbutton) {
			try{
				if (txtremarkdetail.getText().equals("Remarks +"))
				{
					txtremarkdetail.setText("Remarks -");
					layout_remark.setVisibility(View.VISIBLE);
				}
				else if (txtremarkdetail.getText().equals("Remarks -"))
				{
					txtremarkdetail.setText("Remarks +");
					layout_remark.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_casingbutton) {
			try{
				if (txtcasingdetail.getText().equals("Casing Policy +"))
				{
					txtcasingdetail.setText("Casing Policy -");
					layout_casing.setVisibility(View.VISIBLE);
				}
				else if (txtcasingdetail.getText().equals("Casing Policy -"))
				{
					txtcasingdetail.setText("Casing Policy +");
					layout_casing.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.layout_lithobutton) {
			try{
		 		if (txtlithodetail.getText().equals("Lithology +"))
		 		{
		 			txtlithodetail.setText("Lithology -");
		 			layout_litho.setVisibility(View.VISIBLE);
		 		}
		 		else if (txtlithodetail.getText().equals("Lithology -"))
		 			{
		 			txtlithodetail.setText("Lithology +");
		 			layout_litho.setVisibility(View.GONE);
		 		}
			 	}
			catch(Exception e)
			{
			  System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.viewlithology) {
			// The three view buttons read rows from the database every time, so rows just added in
			// a popup appear the next time the view is opened.
			showCustomDialogLitho();

		}
		else if (view.getId() == R.id.viewCasing) {
			showCustomDialogCasing();

		}
		else if (view.getId() == R.id.layout_struckbutton) {
			try{
				if (txtstruckdetail.getText().equals("Water Struck Zone +"))
				{
					txtstruckdetail.setText("Water Struck Zone -");
					layout_struck.setVisibility(View.VISIBLE);
				}
				else if (txtstruckdetail.getText().equals("Water Struck Zone -"))
				{
					txtstruckdetail.setText("Water Struck Zone +");
					layout_struck.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				System.out.println("<< error is occured "+e.getMessage());
			}
		}
		else if (view.getId() == R.id.viewStruck) {
			showCustomDialogStruck();

		}

		}

    /*
        Builds the mapping payload (with lithology, casing and water struck arrays)
        and stores the field diary and its images in the local db.
        Returns null unless all three local inserts succeeded.
     */
    private JSONObject getcompletemappingdata(String Rigno) {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
         // The version name must parse as a float for the appversion field below. A name that
         // Float.parseFloat rejects makes this method return null before anything is stored.
         version = pInfo.versionName;
        System.out.println("Version Name : "+version+" result : ");
        boolean resstatedieart = false;
        boolean resrigimage = false, resLoactionImage = false;

        // The payload and the diary record are filled side by side from the same fields. The JSON
        // uses the server's key names, and the record uses the local setters.
        jsonlithowithmappingdata = new JSONObject();
        objRiffileddiary = new Rigfielddiary();
        JSONArray jrrayLitho = new JSONArray();
        JSONArray jsonarrycasing = new JSONArray();
        JSONArray jrraywatrstuck = new JSONArray();

        try {
            // Rigregid is an empty string when the rig had no registration id row.
            jsonlithowithmappingdata.put("rig_reg_id_encr", Rigregid);

            jsonlithowithmappingdata.put("rig_rto", Rigno);
            jsonlithowithmappingdata.put("rigrotary", tvRigType.getText().toString());
            jsonlithowithmappingdata.put("is_work_area", otherareayn);

            jsonlithowithmappingdata.put("district", txtDistrict.getText().toString().trim());
            jsonlithowithmappingdata.put("taluka", txtTaluka.getText().toString().trim());
            // strvillagename is whatever the village spinner last reported. It stays null if that
            // spinner never fired a selection.
            jsonlithowithmappingdata.put("village", strvillagename);
            // Empty or non-numeric coordinate text throws NumberFormatException, which makes this
            // method return null.
            jsonlithowithmappingdata.put("longi", Double.parseDouble(txt_longitude.getText().toString().trim()));
            jsonlithowithmappingdata.put("lati", Double.parseDouble(txt_latitude.getText().toString().trim()));
            jsonlithowithmappingdata.put("mapped_date", txt_datetime.getText().toString().trim());
            // Numeric fields are sent as BigDecimal, which keeps the decimal digits of the text
            // exactly. A value that cannot be parsed makes this method return null.
            jsonlithowithmappingdata.put("accuracy", new BigDecimal(converttodecimal(txt_acuracy.getText().toString().trim())));
jsonlithowithmappingdata.put("drilling_start_date", etdrillstartdate.getText().toString().trim());
            jsonlithowithmappingdata.put("well_compltn_date", ettubewellcompletiondate.getText().toString().trim());
            jsonlithowithmappingdata.put("drilltime", etdrilltime.getText().toString().trim());
            jsonlithowithmappingdata.put("diameter", new BigDecimal(converttodecimal(txtDiameter.getText().toString().trim())));
            jsonlithowithmappingdata.put("depth", new BigDecimal(converttodecimal(txtDepth.getText().toString().trim())));
            // Development hour comes from the time picker as 'HH.mm', so '14.05' is sent as 14.05.
            // IsFieldEmpty does not check this field; if no time was picked, converttodecimal
            // throws here and the method returns null, which Save and Send report as 'There is
            // some issue'.
            jsonlithowithmappingdata.put("dvlpmnt_hr", new BigDecimal(converttodecimal(timeEditText.getText().toString().trim())));
            jsonlithowithmappingdata.put("is_bail_plug_usd", strbellplugYN);
            jsonlithowithmappingdata.put("is_wood_slp_usd", strwoodenYN);
            jsonlithowithmappingdata.put("is_clmp_fxd", strclampusedYN);

            jsonlithowithmappingdata.put("appversion", new BigDecimal(converttodecimal(version)));

            // Water level is parsed for every rig type, although only the Rotary branch of
            // IsFieldEmpty requires it. An empty level therefore also makes this method return
            // null.
            jsonlithowithmappingdata.put("waterlevel", new BigDecimal(converttodecimal(txtWlevel.getText().toString().trim())));
            jsonlithowithmappingdata.put("gravelpacking", strgravelYN);
            jsonlithowithmappingdata.put("grouting", strgrountYN);
            jsonlithowithmappingdata.put("welltype", Welltype);
            objRiffileddiary.setWellType(Welltype);

            // An empty remark falls back to 'NA', in both the payload and the record.
            if (etRemark.getText().toString().length() > 0) {
                jsonlithowithmappingdata.put("ovrall_remark", etRemark.getText().toString().trim());
                objRiffileddiary.setRig_field_remrak(etRemark.getText().toString().trim());

            } else {
                jsonlithowithmappingdata.put("ovrall_remark","NA");
                objRiffileddiary.setRig_field_remrak("NA");


            }
            jsonlithowithmappingdata.put("createdBY", username);
            jsonlithowithmappingdata.put("createdBYID", userid);
            // The same yield text is stored as both the borewell yield and the tubewell yield.
            jsonlithowithmappingdata.put("final_yeild", new BigDecimal(converttodecimal(txtfinalYeild.getText().toString().trim())));
            objRiffileddiary.setFinal_yeild_borewell(txtfinalYeild.getText().toString().trim());
            objRiffileddiary.setFinal_yeild_tubewell(txtfinalYeild.getText().toString().trim());
            objRiffileddiary.setRig_reg_id(Rigregid);
            objRiffileddiary.setFld_diary_id(Rigregid);
            objRiffileddiary.setRig_rto(Rigno);
            objRiffileddiary.setRigtype(tvRigType.getText().toString());
            objRiffileddiary.setIs_work_area(otherareayn);
            objRiffileddiary.setDistrict(txtDistrict.getText().toString().trim());
            objRiffileddiary.setTaluka(txtTaluka.getText().toString().trim());
            objRiffileddiary.setVillage(strvillagename);
            objRiffileddiary.setLatitude(txt_latitude.getText().toString().trim());
            objRiffileddiary.setLongitude(txt_longitude.getText().toString().trim());
            objRiffileddiary.setAccuracy(txt_acuracy.getText().toString().trim());
            objRiffileddiary.setDatetime(txt_datetime.getText().toString().trim());
            objRiffileddiary.setDrilling_start_date(etdrillstartdate.getText().toString().trim());
            objRiffileddiary.setBorewell_compltn_date(ettubewellcompletiondate.getText().toString().trim());
            objRiffileddiary.setTubewell_compltn_date(ettubewellcompletiondate.getText().toString().trim());
            objRiffileddiary.setDiameter(txtDiameter.getText().toString().trim());
            objRiffileddiary.setDepth(txtDepth.getText().toString().trim());
            objRiffileddiary.setWaterlevel(txtWlevel.getText().toString().trim());
            objRiffileddiary.setDrillTime(etdrilltime.getText().toString().trim());
            objRiffileddiary.setIs_bail_plug_usd(strbellplugYN);
            objRiffileddiary.setIs_wood_slp_usd(strwoodenYN);
            objRiffileddiary.setIs_clmp_fxd(strclampusedYN);
            objRiffileddiary.setUsername(username);
            objRiffileddiary.setUserLoginID(userid);
            objRiffileddiary.setDvlpmnt_hr(timeEditText.getText().toString().trim());
            objRiffileddiary.setRigImage(imagenamerig.replace(".jpg", ""));
            objRiffileddiary.setImageLocation(imagenamelocation.replace(".jpg", ""));
            objRiffileddiary.setGrouting(strgrountYN);
            objRiffileddiary.setGravelPacking(strgravelYN);
System.out.println("Rigno====="+Rigno);
System.out.println("imagenamelocation===="+imagenamelocation.replace(".jpg", ""));
System.out.println("imagenamerig===="+imagenamerig.replace(".jpg", ""));
            // 'NA' passes these tests. Save and Send reach this method only after confirming that
            // both names differ from 'NA'.
            if(imagenamerig !=null && !imagenamerig.trim().isEmpty()) {
                if(imagenamelocation !=null && !imagenamelocation.trim().isEmpty()) {
                    // These three inserts run before any row lists are read or converted. A
                    // conversion error in the loops below therefore returns null but leaves these
                    // rows stored.
                    resstatedieart = db.AddRIGFieldDiaryInfo(objRiffileddiary);
                    // Two image rows are written. The 'RIG' row is keyed by the rig photo name,
                    // with the rig photo text in the third argument. The 'RIGLOCA' row is keyed by
                    // the rig photo name plus the location photo name, with the location photo in
                    // the fourth argument. uploadrigimages reads both back by name and type.
                    resrigimage = db.addRigImageInfo(imagenamerig.replace(".jpg", ""), "", ulog.BitmapToString(imageBitmapRig), "", "RIG");
                    resLoactionImage = db.addRigImageInfo(imagenamerig.replace(".jpg", ""), imagenamelocation.replace(".jpg", ""), "", ulog.BitmapToString(imageBitmapLocation), "RIGLOCA");
                }
            }
            // Rows added in the popups carry the rig photo name. With a photo, the lookup is
            // narrowed to this record's rows; with 'NA', all rows for the rig number are read.
            if(imagenamerig.equals("NA"))
            {
                objprincipalaquifier = db.getLithodetailsfromDb(Rigno);
            }else {
                objprincipalaquifier = db.getLithodetailsfromDb(Rigno, imagenamerig.replace(".jpg", ""));
            }
            if (objprincipalaquifier.size() > 0) {
                JSONObject jsonobjectlithology = null;
                for (int i = 0; i < objprincipalaquifier.size(); i++) {
                    jsonobjectlithology = new JSONObject();
                    // Depths are stored as typed. converttodecimal turns '12' into 12.00 and
                    // throws on empty or non-numeric text, which makes the method return null.
                    jsonobjectlithology.put("depth_from", new BigDecimal(converttodecimal(objprincipalaquifier.get(i).getLithology_depth_from())));
                    jsonobjectlithology.put("depth_to", new BigDecimal(converttodecimal(objprincipalaquifier.get(i).getLithology_depth_to())));
                    jsonobjectlithology.put("formation", objprincipalaquifier.get(i).getLithoRockType());
                    jsonobjectlithology.put("princaqui", objprincipalaquifier.get(i).getLithology_principleaquifier());

                    jsonobjectlithology.put("majoraqui", objprincipalaquifier.get(i).getLithology_majoraquifier());
                    jsonobjectlithology.put("casingtype", objprincipalaquifier.get(i).getLithology_casingtype());
                    jsonobjectlithology.put("code", objprincipalaquifier.get(i).getLithology_Principleaquifiercode());
                    jsonobjectlithology.put("age", objprincipalaquifier.get(i).getLithology_age());
                    jsonobjectlithology.put("recommended", objprincipalaquifier.get(i).getLithology_recommended());
                    // minimum and maximum must be whole numbers. Soil and Water rows store '0',
                    // but a Rock row whose aquifer lookup found nothing stores 'NA'.
                    // Integer.parseInt then throws NumberFormatException, and the whole method
                    // returns null.
                    jsonobjectlithology.put("minimum", Integer.parseInt(objprincipalaquifier.get(i).getLithology_minimum()));
                    jsonobjectlithology.put("maximum", Integer.parseInt(objprincipalaquifier.get(i).getLithology_maximum()));
                    System.out.println("objprincipalaquifier.get(i).getLithology_remark())=="+objprincipalaquifier.get(i).getLithology_remark());
                    // Empty and 'NA' remarks are both sent as 'NA'. The soil type below follows
                    // the same rule.
                    if (objprincipalaquifier.get(i).getLithology_remark().toString().equals("NA") || objprincipalaquifier.get(i).getLithology_remark().equals("")) {
                        jsonobjectlithology.put("remark", "NA");
                    } else {
                        jsonobjectlithology.put("remark", objprincipalaquifier.get(i).getLithology_remark());
                    }
                    if (objprincipalaquifier.get(i).getSoilType().toString().equals("NA") || objprincipalaquifier.get(i).getSoilType().equals("")) {
                        jsonobjectlithology.put("soiltype", "NA");
                    } else {
                        jsonobjectlithology.put("soiltype", objprincipalaquifier.get(i).getSoilType());
                    }


                    // Rows are appended in the order the database returns them.
                    jrrayLitho.put(i, jsonobjectlithology);
                }

            }
            if(imagenamerig.equals("NA"))
            {
                objcasinglist = db.getCasingdetailsfromDb(Rigno);
            }else {
                objcasinglist = db.getCasingdetailsfromDb(Rigno,imagenamerig.replace(".jpg", ""));
            }
            for (int i = 0; i < objcasinglist.size(); i++) {
                JSONObject jsonobjectcasing = new JSONObject();
                jsonobjectcasing.put("depth_from", new BigDecimal(converttodecimal(objcasinglist.get(i).getDepth_from())));
                jsonobjectcasing.put("depth_to", new BigDecimal(converttodecimal(objcasinglist.get(i).getDepth_to())));
                jsonobjectcasing.put("casing_type", objcasinglist.get(i).getCasing_type());

                if (objcasinglist.get(i).getCasing_type_remrak().toString().equals("NA") || objcasinglist.get(i).getCasing_type_remrak().equals("")) {
                    jsonobjectcasing.put("casing_remark", "NA");
                } else {
                    jsonobjectcasing.put("casing_remark", objcasinglist.get(i).getCasing_type_remrak());
                }

                jsonarrycasing.put(i, jsonobjectcasing);
            }
            if(imagenamerig.equals("NA"))
            {
                objstrucklist = db.getStruckdetailsfromDb(Rigno);
            }else {
                objstrucklist = db.getStruckdetailsfromDb(Rigno,imagenamerig.replace(".jpg", ""));
            }

            for (int i = 0; i < objstrucklist.size(); i++) {
                JSONObject jsonobjectwtrstruck = new JSONObject();
                jsonobjectwtrstruck.put("depth_from", new BigDecimal(converttodecimal(objstrucklist.get(i).getStruck_depth_from())));
                jsonobjectwtrstruck.put("depth_to", new BigDecimal(converttodecimal(objstrucklist.get(i).getStruck_depth_to())));
                // A yield stored as 'NA' is sent as 0.00. Any other text must parse as a number,
                // or the method returns null.
                if (objstrucklist.get(i).getStruckyeild_lph().toString().equals("NA")) {
                    jsonobjectwtrstruck.put("yeild_lph", new BigDecimal(converttodecimal("0.0")));
                } else {
                    jsonobjectwtrstruck.put("yeild_lph", new BigDecimal(converttodecimal(objstrucklist.get(i).getStruckyeild_lph().toString())));

                }
                if (objstrucklist.get(i).getStruckRemarks().toString().equals("NA")) {
                    jsonobjectwtrstruck.put("water_struck_remark", "NA");
                } else {
                    jsonobjectwtrstruck.put("water_struck_remark", objstrucklist.get(i).getStruckRemarks().toString());

                }

                jrraywatrstuck.put(i, jsonobjectwtrstruck);
            }
            jsonlithowithmappingdata.put("water_struck", jrraywatrstuck);
            jsonlithowithmappingdata.put("lithology", jrrayLitho);
            jsonlithowithmappingdata.put("casing", jsonarrycasing);
            System.out.println("Final Json data=="+jsonlithowithmappingdata);
            System.out.println("Final wtrstuck data=="+jrraywatrstuck);
            System.out.println("Final lithology data=="+jrrayLitho);
            System.out.println("Final casing data=="+jsonarrycasing);

        } catch (JSONException e)  {
            // A JSONException becomes an unchecked exception instead of a null return, so it
            // reaches the click handler that called this method.
            throw new RuntimeException(e);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
        // Null is returned unless all three inserts reported success; Save and Send show 'There is
        // some issue' for null.
        if(resstatedieart==true && resrigimage==true && resLoactionImage ==true)
        {
            return jsonlithowithmappingdata;
        }else{
            return  null;

        }

    }




    /**
     * Posts the payload with a bearer token, a 25-second timeout and no retries. Each element of
     * the reply's 'response' array with insert-status true shows the server message. On OK it
     * starts the image upload with element 0's last-gen-id, then the first false among
     * water-struck-status, casing-status and litho-status gets an alert. A 401 fetches a new token
     * and re-sends.
     */
    private void uploadLithodatatoserver(JSONObject jsonlithowithmappingdata) {
        // The user cannot dismiss this progress dialog, so every listener path dismisses it
        // itself.
        final ProgressDialog pd = ProgressDialog.show(RigFieldDataMappingActivity.this, "Uploading data.....", "Please wait...", false, false);
        String URL = Config.UploadRigdata;
        HashMap<String, Object> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, jsonlithowithmappingdata,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                            pd.dismiss();

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            pd.dismiss();
                                        }
                                    });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        } else {

                            try {
                                pd.dismiss();
                                JSONObject jsonObject = response;
                                // getJSONArray throws if 'response' is missing or is not an array.
                                // The catch below then shows the reply's 'message' field, or an
                                // empty string when there is none.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());


                                for (int i = 0; i < jsonArrayres.length(); i++) {
                                    JSONObject obj = jsonArrayres.getJSONObject(i);

                                    System.out.println("lasgen Id==" + obj.optInt("last-gen-id"));

                                    // optBoolean gives false for a missing key, so an element
                                    // without insert-status is treated as a failure.
                                    String insertstatus = obj.optBoolean("insert-status") + "";
                                    if (insertstatus.equalsIgnoreCase("true")) {

                                        pd.dismiss();
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
                                                RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        pd.dismiss();
                                                        JSONObject jsonObject;
                                                        try {
                                                            // The image upload always uses the first element's
                                                            // id, whichever element's dialog was confirmed.
                                                            jsonObject = jsonArrayres.getJSONObject(0);
                                                            System.out.println("lasgen Id==" + jsonObject.optInt("last-gen-id"));
                                                            Integer lastgenid = jsonObject.optInt("last-gen-id");
                                                            System.out.println("lasgen Id==" + lastgenid);

                                                            try {
                                                                pd.dismiss();

                                                                // The image upload needs the server's id for the
                                                                // record, so it starts only after the user confirms
                                                                // the success message.
                                                                uploadrigimages(lastgenid);
                                                                pd.dismiss();
                                                            } catch (Exception e) {
                                                                pd.dismiss();
                                                                System.out.println("e message" + e.getMessage());
                                                            }

                                                        } catch (JSONException e) {
                                                            pd.dismiss();
                                                            throw new RuntimeException(e);
                                                        }


                                                    }
                                                });
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();

                                        // Only the first false flag, in this order, gets an alert.
                                        // Because optBoolean also reads a missing flag as false, a
                                        // reply without these keys shows the water struck alert.
                                        if(obj.optBoolean("water-struck-status")==false) {
                                            pd.dismiss();
                                            AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(
                                                    RigFieldDataMappingActivity.this);
                                            dlgAlert1.setMessage("There was error in water struck information please update this from web");
                                            dlgAlert1.setTitle("Alert");
                                            dlgAlert1.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {

                                                            pd.dismiss();
                                                        }
                                                    });
                                            dlgAlert1.setCancelable(true);
                                            dlgAlert1.create().show();
                                        }
                                        else if(obj.optBoolean("casing-status")==false)
                                        {
                                            pd.dismiss();
                                            AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(
                                                    RigFieldDataMappingActivity.this);
                                            dlgAlert1.setMessage("There was error in casing information please update this from web");
                                            dlgAlert1.setTitle("Alert");
                                            dlgAlert1.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {

                                                        }
                                                    });
                                            dlgAlert1.setCancelable(true);
                                            dlgAlert1.create().show();


                                        }
                                        else if(obj.optBoolean("litho-status")==false)
                                        {
                                            pd.dismiss();
                                            AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(
                                                    RigFieldDataMappingActivity.this);
                                            dlgAlert1.setMessage("There was error in litho information please update this from web");
                                            dlgAlert1.setTitle("Alert");
                                            dlgAlert1.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {

                                                        }
                                                    });
                                            dlgAlert1.setCancelable(true);
                                            dlgAlert1.create().show();
                                        }

                                    } else {
                                        pd.dismiss();

                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
                                                RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                }

                            } catch (Exception e) {
                                pd.dismiss();
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();

                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                // No network response (e.g. timeout or no connection) has no status code
                int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                // Only a 401 reply leads anywhere: it calls GenerateToken, which re-sends the
                // payload once a token arrives. Every other status only closes the progress dialog
                // and logs the error.
                System.out.println("Codigo " + statusCode);
                //If status code is 401 calls the method.
                if (statusCode == 401) {
                    GenerateToken();

                }
            }
        }) {
            @Override
            public java.util.Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                // token is null before the first successful GenerateToken, so the header then
                // reads 'Bearer null'.
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }


        };


        // A 25-second timeout with zero retries, so a slow reply is reported once as an error
        // instead of being posted again.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Each upload goes through the screen's shared request queue.
        getRequestQueue().add(req);
    }

    /**
     * Posts both stored photos, read back from the local image rows, together with the server's id
     * for the record, with a 25-second timeout and one retry. Once the server answers, confirming
     * its message dialog calls updateFileRigFieldData and updateFileRigFieldDatalitho with '1' and
     * clears the form.
     */
    private void uploadrigimages(int lastgenid) {
        final ProgressDialog loading = ProgressDialog.show(RigFieldDataMappingActivity.this, "Uploading files...", "Please wait...", false, false);
        Map<String, String> params = new Hashtable<String, String>();
        params.put("id", String.valueOf(lastgenid));
        // Reads the rig id and rig number from objRiffileddiary, so getcompletemappingdata must
        // have run in this activity instance first.
        params.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
        params.put("rig_rto", objRiffileddiary.getRig_rto());
        // The rig photo is looked up by the rig photo name with type 'RIG', and the location photo
        // by the location photo name with type 'RIGLOCA'. These match the two rows written in
        // getcompletemappingdata.
        params.put("rig_image", db.getRigImageInfoString(imagenamerig.replace(".jpg", ""), "RIG"));
        params.put("bore_image", db.getRigLocaInfoString(imagenamelocation.replace(".jpg", ""), "RIGLOCA"));
        System.out.println("rig_image==" + String.valueOf(lastgenid) + "rig_reg_id_encr" + objRiffileddiary.getRig_reg_id() + "rig_rto" + objRiffileddiary.getRig_rto());


        // JsonObjectRequest sends this map, turned into a JSONObject, as the JSON request body.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.uploadrigimages, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        loading.dismiss();
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        } else {
                            loading.dismiss();

                            JSONObject jsonObject = response;
                            JSONArray jsonArrayres = null;
                            try {
                                jsonArrayres = jsonObject.getJSONArray("response");
                            } catch (JSONException e) {
                                // A body without a "response" array shows the server message and
                                // stops here, after the progress dialog is already dismissed.
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.create().show();
                                return;
                            }
                            System.out.println("jsonarray" + jsonArrayres.length());


                            // With an empty array, only the two exact success messages below,
                            // compared ignoring case, mark the rows and reset the form. Any other
                            // message just closes the dialog and leaves the rows as they were.
                            if (jsonArrayres.length() == 0) {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {

                                                if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully and old images are removed")) {
                                                    // Both updates use the rig photo name without
                                                    // '.jpg', the key that the diary and lithology rows
                                                    // were stored under.
                                                    db.updateFileRigFieldData(imagenamerig.replace(".jpg", ""), "1");
                                                    db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                                    tvRigType.setText("");
                                                    imgShowImagelocation.setImageBitmap(null);
                                                    imgPreviewRig.setImageBitmap(null);
                                                    imgShowImagelocation.setVisibility(View.GONE);
                                                    imgPreviewRig.setVisibility(View.GONE);
                                                    imagenamerig="NA";
                                                    imagenamelocation="NA";
                                                    txtDepth.setText("");
                                                    txtDiameter.setText("");
                                                    ettubewellcompletiondate.setText("");
                                                    etdrillstartdate.setText("");
                                                    getBellPlug();
                                                    getclamp();
                                                    getWooden();
                                                    getgravelpack();
                                                    getwelltype();
                                                    getgrount();
                                                    etdrilltime.setText("");
                                                    getRignos();
                                                    txt_longitude.setText("");
                                                    txt_latitude.setText("");
                                                    txt_acuracy.setText("");
                                                    txt_datetime.setText("");
                                                    tvlocphoto.setText("");
                                                    tvRigPhoto.setText("");
                                                    txtfinalYeild.setText("");
                                                    getOtherareaYN();

                                                    loading.dismiss();
                                                }
                                                if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully")) {
                                                    db.updateFileRigFieldData(imagenamerig.replace(".jpg", ""), "1");
                                                    db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                                    tvRigType.setText("");
                                                    imgShowImagelocation.setImageBitmap(null);
                                                    imgPreviewRig.setImageBitmap(null);
                                                    imgShowImagelocation.setVisibility(View.GONE);
                                                    imgPreviewRig.setVisibility(View.GONE);
                                                    imagenamerig="NA";
                                                    imagenamelocation="NA";
                                                    txtDepth.setText("");
                                                    txtDiameter.setText("");
                                                    ettubewellcompletiondate.setText("");
                                                    etdrillstartdate.setText("");
                                                    getBellPlug();
                                                    getclamp();
                                                    getWooden();
                                                    getgravelpack();
                                                    getwelltype();
                                                    getgrount();
                                                    etdrilltime.setText("");
                                                    getRignos();
                                                    txt_longitude.setText("");
                                                    txt_latitude.setText("");
                                                    txt_acuracy.setText("");
                                                    txt_datetime.setText("");
                                                    tvlocphoto.setText("");
                                                    tvRigPhoto.setText("");
                                                    txtfinalYeild.setText("");
                                                    getOtherareaYN();

                                                    loading.dismiss();
                                                }
                                            }
                                        });
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            } else {
                                // With a non-empty array, one dialog is shown per element. OK on
                                // any of them marks the rows and resets the form, whatever the
                                // message says.
                                for (int i = 0; i < jsonArrayres.length(); i++) {
                                    try {
                                        System.out.println("response.toString()getMessage() " + response.toString());
                                        loading.dismiss();
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {

                                                        // When imagenamerig is 'NA', the location photo name
                                                        // is used as the key instead.
                                                        if (imagenamerig.equals("NA")) {
                                                            db.updateFileRigFieldData(imagenamelocation.replace(".jpg", ""), "1");
                                                            db.updateFileRigFieldDatalitho(imagenamelocation.replace(".jpg", ""), "1");

                                                        } else {
                                                            db.updateFileRigFieldData(imagenamerig.replace(".jpg", ""), "1");
                                                            db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                                        }


                                                        btn_getposition.setEnabled(true);
                                                        tvRigType.setText("");

                                                        imgShowImagelocation.setImageBitmap(null);
                                                        imgPreviewRig.setImageBitmap(null);
                                                        imgShowImagelocation.setVisibility(View.GONE);
                                                        imgPreviewRig.setVisibility(View.GONE);
                                                        imagenamerig="NA";
                                                        imagenamelocation="NA";
                                                        txtDepth.setText("");
                                                        txtDiameter.setText("");
                                                        ettubewellcompletiondate.setText("");
                                                        etdrillstartdate.setText("");
                                                        getBellPlug();
                                                        getclamp();
                                                        getWooden();
                                                        getgravelpack();
                                                        getwelltype();
                                                        getgrount();
                                                        etdrilltime.setText("");
                                                        getRignos();
                                                        txt_longitude.setText("");
                                                        txt_latitude.setText("");
                                                        txt_acuracy.setText("");
                                                        txt_datetime.setText("");
                                                        getOtherareaYN();

                                                        loading.dismiss();



                                                    }
                                                });
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    } catch (Exception e) {
                                        loading.dismiss();
                                        e.printStackTrace();
                                        System.out.println("exception : " + e.getMessage());
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                System.out.println("error.getMessage() " + error.getMessage());

                // No network response (e.g. timeout or no connection) has no status code
                int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                System.out.println("Codigo " + statusCode);
                loading.dismiss();

                //If status code is 401 calls the method.
                if (statusCode == 401) {
                    // The dialog is already dismissed above; dismissing again has no effect.
                    loading.dismiss();
                    GenerateToken();

                }
            }
        }) {
            @Override
            public java.util.Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }


        };


        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        getRequestQueue().add(req);
    }

    /**
     * Shows the stored casing rows for the current rig, and rig photo once taken, in a dialog with
     * a graph and a legend. It rebinds the shared view fields llrigDetails, flNoLegendData,
     * tvrigGraphTitle and ivrigGround to the dialog's views, so graph code that runs later reads
     * the dialog's copies.
     */
    private void showCustomDialogCasing() {
        dialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.activity_view_casing, null);
        dialogBuilder.setView(view);
        objcasinglist = new ArrayList<>();
        // The 'NA' check picks between the rig-only query and the rig-plus-photo query, as in the
        // other row lookups.
        if (imagenamerig.equals("NA")) {
            objcasinglist = db.getCasingdetailsfromDb(RigNo);
        } else {
            objcasinglist = db.getCasingdetailsfromDb(RigNo, imagenamerig.replace(".jpg", ""));
        }
        llrigDetails = view.findViewById(R.id.lllithorigDetails);
        rvRigLithocasing = view.findViewById(R.id.rvRigLitho);
        rvLegendscasing = view.findViewById(R.id.rvRigLegends);
        flNoRigDatacasing = view.findViewById(R.id.flNoRigData);
        flNoLegendData = view.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = view.findViewById(R.id.tvrigGraphTitle);
        ivrigGround = view.findViewById(R.id.ivrigGround);
        TextView tvBorwellId = (TextView) view.findViewById(R.id.tvBorwellId);
        tvBorwellId.setText(RigNo);
        if (objcasinglist.size() > 0) {
            // drawlithocasinfdiagram runs before show(), while the dialog's views are not yet laid
            // out. The casing adapter is given a fixed height of 413, not a measured one.
            drawlithocasinfdiagram(RigNo, imagenamerig.replace(".jpg", ""));
        }
        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Same pattern for water struck rows, binding rvStruck and rvLegendsstruck to the dialog
     * before drawing.
     */
    private void showCustomDialogStruck() {
        dialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.activity_viewstruck, null);
        dialogBuilder.setView(view);
        objstrucklist = new ArrayList<>();
        if (imagenamerig.equals("NA")) {
            objstrucklist = db.getStruckdetailsfromDb(RigNo);
        } else {
            objstrucklist = db.getStruckdetailsfromDb(RigNo, imagenamerig.replace(".jpg", ""));
        }
        llrigDetails = view.findViewById(R.id.lllithorigDetails);
        rvStruck = view.findViewById(R.id.rvWaterStruck);
        rvLegendsstruck = view.findViewById(R.id.rvLegendWaterStruck);
        flNoRigDatastruck = view.findViewById(R.id.flNoRigData);
        flNoLegendData = view.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = view.findViewById(R.id.tvrigGraphTitle);
        ivrigGround = view.findViewById(R.id.ivrigGround);
        TextView tvBorwellId = (TextView) view.findViewById(R.id.tvBorwellId);
        tvBorwellId.setText(RigNo);
        if (objstrucklist.size() > 0) {
            drawstruckdiagram(RigNo, imagenamerig.replace(".jpg", ""));
        }
        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Same pattern for lithology rows. The lithology adapter used by this dialog also gets the
     * fixed height 413.
     */
    private void showCustomDialogLitho() {
        dialogBuilder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.activity_view_lithology, null);
        dialogBuilder.setView(view);
        objprincipalaquifier = new ArrayList<>();
        if (imagenamerig.equals("NA")) {
            objprincipalaquifier = db.getLithodetailsfromDb(RigNo);
        } else {
            objprincipalaquifier = db.getLithodetailsfromDb(RigNo, imagenamerig.replace(".jpg", ""));
        }
        llrigDetails = view.findViewById(R.id.lllithorigDetails);
        flNoRigData = view.findViewById(R.id.flNoRigData);
        flNoLegendData = view.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = view.findViewById(R.id.tvrigGraphTitle);
        tvBorwellIdlitho = view.findViewById(R.id.tvBorwellId);
        ivrigGround = view.findViewById(R.id.ivrigGround);
        rvRigLithodialog = view.findViewById(R.id.rvRigLithodialog);
        rvLegendsdialog = view.findViewById(R.id.rvRigLegendslitho);
        tvBorwellIdlitho.setText(RigNo);
        if (objprincipalaquifier.size() > 0) {
            drawlithodiagramdialog(RigNo, imagenamerig.replace(".jpg", ""));
        }
        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Fetches a token and, once one is issued, uploads the mapping JSON that Send built and
     * stored. The progress dialog cannot be cancelled, so the user waits until a reply arrives or the
     * request times out.
     */
    private void GenerateToken() {
        // The progress dialog is shown before the request is queued and is dismissed on every
        // reply path and on error.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String URL = Config.GenerateToken;
        final HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        // The body is built from params, so it also carries the Content-Type entry next to the two
        // credential fields.
        params.put("username", "YOUR_USERNAME");
        params.put("password", "YOUR_PASSWORD");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                pd.dismiss();
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        // Each element overwrites token, and each non-empty token
                                        // starts an upload of the payload kept in
                                        // jsonlithowithmappingdata. A reply with several tokens
                                        // therefore sends the payload several times.
                                        token = response2.optString("token").toString().trim();
                                        // Once a token is issued, the collected mapping data is uploaded
                                        if (token.length() > 0 && token != "") {
                                            System.out.println("Token generated successfully");
                                            pd.dismiss();
                                            uploadLithodatatoserver(jsonlithowithmappingdata);
                                        } else if (token.equalsIgnoreCase("")) {
                                            // An empty token shows the reply's top-level 'message'
                                            // text.
                                            pd.dismiss();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                pd.dismiss();
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } else {
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.create().show();
            }
        });
        // A 25-second timeout, no retries and a backoff multiplier of 1.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                1.0f));
        getRequestQueue().add(req);
    }

    /**
     * Created lazily on the application context and reused, so every request from this screen
     * shares one queue. onDestroy stops it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting in it when the
        // screen closes are not processed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * True when the active network reports itself connected. It does not test whether the server
     * can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Asks before leaving. YES opens the dashboard and finishes this screen, dropping any unsaved
     * form values; NO just closes the prompt.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(RigFieldDataMappingActivity.this, RigFieldDashboardActivity.class);
                        startActivity(intent);
                        finish();

                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Creates each Config folder that is missing, and writes a three-line camera preferences file
     * only if that file is absent, then opens the database once. Files that already exist are left
     * untouched, so an edited preferences file is not overwritten.
     */
    public void CheckEnviroment() {
        try
        {

            if (!Config.sysFolder.exists())
            {
                Config.sysFolder.mkdirs();
            }

            if (!Config.assetFolder.exists())
            {
                Config.assetFolder.mkdirs();
            }
            if (!Config.nhpupdatewellassetfolder.exists())
            {
                Config.nhpupdatewellassetfolder.mkdirs();
            }
            if (!Config.nhprigassetfolder.exists())
            {
                Config.nhprigassetfolder.mkdirs();
            }
            if (!Config.nhpswlassetfolder.exists())
            {
                Config.nhpswlassetfolder.mkdirs();
            }
            if (!Config.rigFieldDataCollection.exists())
            {
                Config.rigFieldDataCollection.mkdirs();
            }
            if (!Config.rigFieldData.exists())
            {
                Config.rigFieldData.mkdirs();
            }


            if (!Config.prefFile.exists())
            {
                Config.prefFile.createNewFile();
                FileOutputStream fileOut= new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fileOut);
                try {
                    outputStream.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0");
                    outputStream.close();
                    fileOut.flush();
                } finally {
                    fileOut.close();
                }
            }
            // Create/Open database
            new DBHelper(RigFieldDataMappingActivity.this);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first fix that passes the accuracy test below, fills the location fields from that
     * fix, stamps the time and unregisters through the locationManager field. It reads the
     * delivered location directly, not the map's cached values.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Only accept a fix better than 20 m accuracy, then stop listening
        if (location.getAccuracy() < 20.0f) {
            txt_latitude.setText("" + location.getLatitude());
            txt_longitude.setText("" + location.getLongitude());
            txt_acuracy.setText("" + location.getAccuracy());
            // progressDialog may not have been created, so it is dismissed only if it exists.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            getDate();
            locationManager.removeUpdates(this);
        }

    }

    /**
     * The default implementation passes each location in the batch to the single-location method
     * above.
     */
    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }


    /**
     * Without a location permission the map stays plain: the my-location layer, its listeners,
     * satellite view and marker dragging are not set up. onMyLocationChange then never runs, and
     * the GPS button fills in zeros.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.clear();
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationChangeListener(this);
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker arg0) {
            }

            @Override
            public void onMarkerDragEnd(Marker arg0) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(arg0.getPosition()));
                txt_latitude.setText("" + arg0.getPosition().latitude);
                txt_longitude.setText("" + arg0.getPosition().longitude);
                // A drag sets a fixed accuracy of 9.0, which is within accval, so a dragged
                // position passes the photo and Send accuracy checks.
                txt_acuracy.setText("9.0");
            }

            @Override
            public void onMarkerDrag(Marker arg0) {
            }
        });
    }

    /**
     * Collects every listed permission not yet granted and requests them together under one
     * request code. It returns true only when nothing was missing. No grant result is read in this
     * class, so later steps do not wait for it.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int mobilePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }


        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (sto != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (inter != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }


        if (recordAudio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (mobilePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST_CAMERA);

            return false;
        }
        return true;
    }

    /**
     * Stamps the local time in the same yyyy-MM-dd HH:mm:ss form as the other timestamps. The
     * payload sends it as mapped_date.
     */
    private void getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        txt_datetime.setText(dateFormat.format(new Date()));
    }

    /**
     * Returning false keeps the map's default behaviour of moving the camera to the current
     * location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Caches every my-location update. Nothing is shown until the GPS button copies these values
     * into the fields.
     */
    @Override
    public void onMyLocationChange(@NonNull Location location) {
        latitudedouble = location.getLatitude();
        longitudedouble = location.getLongitude();
        accuracydouble = location.getAccuracy();
    }

    /**
     * Opens the still-image screen with the rig number, coordinates, storage folder and module
     * name. captureid is the request code, so onActivityResult can tell the location photo (1)
     * from the rig photo (2). The photo button uses ConsentForm instead.
     */
    private void captureImage(String modulename, int captureid) {
        try {
            capture_id = captureid;
            String latitude = "" + txt_latitude.getText().toString().trim();
            String longitude = "" + txt_longitude.getText().toString().trim();
            Intent intent = new Intent(RigFieldDataMappingActivity.this, StillImageActivity.class);
            Bundle b = new Bundle();
            b.putString("uid", RigNo);
            b.putString("Latitude", latitude);
            b.putString("Longitude", longitude);
            b.putString("storage", Config.rigFieldData.toString());
            b.putString("module", modulename);
            intent.putExtras(b);
            startActivityForResult(intent, captureid);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Capture image metghod : " + e.getMessage());
        }
    }


    /**
     * Opens the Camera2 screen for the photo chosen by captureid, passing the rig number,
     * coordinates, accuracy and a yyyy-MM-dd HH:mm:ss timestamp. The ddMMyyyy_HHmmss stamp is kept
     * in point_date and fd but is not passed on. The request code is captureid, which
     * onActivityResult matches against 1 and 2.
     */
    public void ConsentForm(String modulename, int captureid) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy_HHmmss");
            point_date = fd = (f.format(calendar.getTime()));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            fetchdate = dateFormat.format(new Date());
            Intent intent = new Intent(this, Camera2Activity.class);
            Bundle b = new Bundle();
            // The rig number is passed only for this module name, which is the one both photo
            // prompts use.
            if (modulename.equalsIgnoreCase("RIGFIELDMAP/TALLAVAN")) {
                b.putString("uid", RigNo);
            }
            b.putString("mappingType", modulename);
            b.putString("storage", Config.nhpswlassetfolder.toString());
            b.putString("Latitude", txt_latitude.getText().toString().trim());
            b.putString("Longitude", txt_longitude.getText().toString().trim());
            b.putString("Accuracy", txt_acuracy.getText().toString().trim());
            b.putString("date", fetchdate);
            intent.putExtras(b);
            startActivityForResult(intent, captureid);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Capture image metghod : " + e.getMessage());
        }
    }

    /**
     * Decodes the photo file into the field and preview chosen by capture_id, so the caller must
     * set capture_id first: 1 fills imageBitmapLocation and 2 fills imageBitmapRig. The file is
     * read from the folder passed in. A missing file shows a toast and leaves the previous bitmap
     * in place.
     */
    private void getThumbnail(String image, String folderpath) {
        Display display = getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int width = display.getWidth();
        File sd = Environment.getExternalStorageDirectory();
        File img = new File(folderpath + "/" + image);
        System.out.println("file=======" + img + "Captureid==" + capture_id);

        try {
            if (capture_id == 1) {
                System.out.println("file=======" + img);
                FileInputStream in;
                in = new FileInputStream(img);
                Layout_IMAGE.setVisibility(View.VISIBLE);
                imgShowImagelocation.setVisibility(View.VISIBLE);
                // The full-size image is decoded, and this same bitmap is what
                // getcompletemappingdata later stores, so the preview and the stored image match.
                imageBitmapLocation = BitmapFactory.decodeStream(in);
                in.close();

                imgShowImagelocation.setImageBitmap(imageBitmapLocation);
                imgShowImagelocation.setVisibility(View.VISIBLE);
            }

            if (capture_id == 2) {
                System.out.println("file=======" + img);
                FileInputStream in;
                in = new FileInputStream(img);
                Layout_IMAGE.setVisibility(View.VISIBLE);
                imgPreviewRig.setVisibility(View.VISIBLE);
                imageBitmapRig = BitmapFactory.decodeStream(in);
                in.close();

                imgPreviewRig.setImageBitmap(imageBitmapRig);
                imgPreviewRig.setVisibility(View.VISIBLE);

            }


        } catch (Exception e) {

            System.out.println("tUMBNAIL eXCEPTION : " + e.getMessage());
            Toast.makeText(getApplicationContext(),
                    "tUMBNAIL eXCEPTION : " + e.getMessage(), Toast.LENGTH_LONG)
                    .show();

        }
    }

    /**
     * Accepts a result only with resultCode 1, which the camera screen must return; the platform's
     * RESULT_OK is -1 and is ignored here. The file name arrives in the 'MESSAGE' extra. A null
     * data intent throws inside the try, and the exception text appears as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (requestCode == 1 && resultCode == 1) {

                imagenamelocation = data.getStringExtra("MESSAGE");
                System.out.println("==imagenamelocation===" + imagenamelocation);

                // After the location photo the GPS button is disabled, so the position that went
                // with that photo cannot be replaced through it. Save's reset and one image-upload
                // branch enable it again.
                btn_getposition.setEnabled(false);

                tvlocphoto.setVisibility(View.VISIBLE);

                tvlocphoto.setText("Location Photo : " + imagenamelocation.replace(".jpg", ""));

                // An empty name only raises an alert. The steps below still run and try to load a
                // file with that name.
                if (imagenamelocation.trim().equalsIgnoreCase("")
                        || imagenamelocation.trim().length() == 0) {

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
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
                // capture_id is set to 1 so getThumbnail fills the location preview, then to 2 so
                // the next camera tap asks for the rig photo.
                capture_id = 1;
                getThumbnail(imagenamelocation, Config.rigFieldData.toString());

                capture_id = 2;

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setMessage("Click camera again to take second photo.");
                builder.setTitle("Information");
                builder.setIcon(R.drawable.alert);
                builder.create();
                builder.create().show();
            }

            if (requestCode == 2 && resultCode == 1) {

                imagenamerig = data.getStringExtra("MESSAGE");
                System.out.println("==imagenamerig===" + imagenamerig);

                tvRigPhoto.setVisibility(View.VISIBLE);

                tvRigPhoto.setText("Rig Photo : " + imagenamerig.replace(".jpg", ""));

                if (imagenamerig.trim().equalsIgnoreCase("")
                        || imagenamerig.trim().length() == 0) {

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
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

                // **************** Code for getThumbnail *************************
                capture_id = 2;
                getThumbnail(imagenamerig, Config.rigFieldData.toString());

                // Resetting to 1 means a further tap starts again with the location photo.
                capture_id = 1;
            }

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(),
                    Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Loads villages for a district and taluka into spnVillage, dropping repeated names, while
     * P_Hash_Vil maps each spinner position to its code. Example: rows A/1, B/2, A/3 give spinner
     * entries A and B and the map {0:1, 1:2}, so the code of the second A is never selectable.
     */
    private void getVillageTALLAVAN(String Distcode, String Talcode) {
        List<TalukaCode> villageList = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        villageList.clear();

        P_Hash_Vil = new HashMap<Integer, String>();


        Cursor cursor1;
        cursor1 = db.getRigFieldVillage(Talcode, Distcode);

        // moveToFirst fails on an empty cursor, so the download screen is opened. This method
        // still goes on to close the cursor and set an empty adapter.
        if (!cursor1.moveToFirst()) {
            Intent intent = new Intent(this, RigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (cursor1 != null) {

                for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);
                    villageList.add(new TalukaCode(vName, vCode));
                }
            }


            int key1 = 0;
            for (int i = 0; i < villageList.size(); i++) {
                TalukaCode v = villageList.get(i);
                if (!spinnerArray.contains(v.gettalukaName().trim())) {
                    spinnerArray.add(v.gettalukaName().trim());
                    P_Hash_Vil.put(key1, v.gettalukaCode().trim());
                    key1++;
                }
            }
        }
        cursor1.close();
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        spnVillage.setAdapter(districtadapter);
        spnVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // A selection sets both the name sent as village and the code from P_Hash_Vil
                    // at the same position.
                    strvillagename = spnVillage.getSelectedItem().toString().trim();
                    strvillcode = P_Hash_Vil.get(spnVillage.getSelectedItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(RigFieldDataMappingActivity.this, "", Toast.LENGTH_SHORT).show();
                strvillagename = "";
                strvillcode = "";
            }
        });
    }

    /**
     * Sets the start field to a dd-MM-yyyy date, with today as the latest date allowed. That text
     * does not match the yyyy-MM-dd HH:mm:ss form that the watchers parse, so comparedate returns
     * false and getHourDifference yields '00.00' for it. The calendar buttons use the date-time
     * dialog instead.
     */
    public void getINSTdatestart() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        fromYear = c.get(Calendar.YEAR);
        fromMonth = c.get(Calendar.MONTH);
        fromDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // The picker's month is zero-based, hence the +1. Day 5 of the first month gives
                // '05-01-' followed by the year.
                String date = checkDigit(dayOfMonth) + "-" + checkDigit(monthOfYear + 1) + "-" + year;
                etdrillstartdate.setText(date);
            }
        }, fromYear, fromMonth, fromDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker();
        datePickerDialog.show();
    }

    /**
     * Pads single-digit values with a leading zero: 7 becomes '07', and 12 stays '12'.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Same as getINSTdatestart, but for the completion field.
     */
    public void getINSTdatecomplete() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        toYear = c.get(Calendar.YEAR);
        toMonth = c.get(Calendar.MONTH);
        toDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String date = checkDigit(dayOfMonth) + "-" + checkDigit(monthOfYear + 1) + "-" + year;
                ettubewellcompletiondate.setText(date);
            }

        }, toYear, toMonth, toDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker();
        datePickerDialog.show();
    }

    /**
     * Returns true only when the start is strictly before the completion. A start after the
     * completion shows an alert whose OK clears the completion date and drill time. Equal times
     * and unparsable text return false without an alert.
     */
    public boolean comparedate() {
        try {
            String start = etdrillstartdate.getText().toString().trim();
            String end = ettubewellcompletiondate.getText().toString().trim();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date1 = sdf.parse(start);
            date2 = sdf.parse(end);
            System.out.println("Fromdate : " + sdf.format(date1));
            System.out.println("todate : " + sdf.format(date2));
            if (date1.compareTo(date2) > 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setIcon(R.drawable.alert);
                alertDialogBuilder.setTitle("Message");
                alertDialogBuilder.setMessage("\" Drill Start : \"Date should be less than \" Completion :\" Date");
                alertDialogBuilder.setPositiveButton("O K", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Clearing the completion date fires its watcher, which sees empty text
                        // and recomputes nothing.
                        etdrillstartdate.requestFocus();
                        ettubewellcompletiondate.setText("");
                        etdrilltime.setText("");
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCancelable(true);
                alertDialog.show();
                return false;

            } else if (date1.compareTo(date2) < 0) {
                System.out.println("Start is before enddate");
                return true;
            } else {
                System.out.println("How to get here?");
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the district table and shows a single district. After the loop, v is the last row
     * returned, so txtDistrict and strdistcode come from that row even if its name repeated an
     * earlier one. An empty table opens the download screen and finishes.
     */
    private void FillDistrict() {
        Cursor cursor1;
        cursor1 = db.getDistrictfromrigfieldmaster();
        DistCode v = null;
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<Integer, String>();
        if (!cursor1.moveToFirst()) {
            Intent intent = new Intent(this, RigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (cursor1 != null) {
                for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);
                    LISTDIST.add(new DistCode(vName, vCode));
                }
            }
            int key = 0;
            for (int i = 0; i < LISTDIST.size(); i++) {
                v = LISTDIST.get(i);
                if (!spinnerArray.contains(v.getDistName())) {
                    spinnerArray.add(v.getDistName().trim());
                    P_Hash_Dist.put(key, v.getDistCode().trim());
                    key++;
                }
            }
            txtDistrict.setText(v.getDistName().toString().trim());
            strdistcode = v.getDistCode().toString().trim();
        }
        cursor1.close();

    }

    /**
     * Same approach for talukas: the last row sets txtTaluka and strtalcode, and villages are then
     * loaded for that district and taluka.
     */
    private void FillTaluka() {
        Cursor cursor1;
        cursor1 = db.getTalukafrorigfieldmaster();
        TalukaCode v = null;
        List<TalukaCode> talukaList = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<Integer, String>();
        if (!cursor1.moveToFirst()) {
            Intent intent = new Intent(this, RigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (cursor1 != null) {
                for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                    String vName = cursor1.getString(0);
                    String vCode = cursor1.getString(1);
                    talukaList.add(new TalukaCode(vName, vCode));
                }
            }
            int key = 0;
            for (int i = 0; i < talukaList.size(); i++) {
                v = talukaList.get(i);
                if (!spinnerArray.contains(v.gettalukaName())) {
                    spinnerArray.add(v.gettalukaName().trim());
                    P_Hash_Tal.put(key, v.gettalukaCode().trim());
                    key++;
                }
            }
            txtTaluka.setText(v.gettalukaName().toString().trim());
            strtalcode = v.gettalukaCode().toString().trim();
            // Depends on FillDistrict having run first to set strdistcode. If the district table
            // was empty, strdistcode is still null here.
            getVillageTALLAVAN(strdistcode, strtalcode);
        }
        cursor1.close();

    }

    /**
     * Fills the other-work-area spinner with a placeholder followed by YES and NO, and stores the
     * selected text in otherareayn. The placeholder is inserted after the adapter is built but
     * still shows, because the adapter keeps the same list. Setting a fresh adapter puts the
     * spinner back on the placeholder, which is how the post-save reset clears the answer.
     */
    public void getOtherareaYN() {

        otherareaynlist = new ArrayList<String>();
        otherareaynlist.add("YES");
        otherareaynlist.add("NO");


        // This listener is replaced by the anonymous one set below, because a spinner keeps only
        // the last listener set.
        othworkareaYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, otherareaynlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        otherareaynlist.add(0, "Select Other work area");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        othworkareaYN.setAdapter(firmdescription);

        othworkareaYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                // The raw text is stored, so picking the placeholder stores 'Select Other work
                // area', which IsFieldEmpty rejects.
                otherareayn = (String) othworkareaYN.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same pattern as getOtherareaYN, for the bell plug answer in strbellplugYN. IsFieldEmpty
     * requires it for Rotary and Rotary,DTH rigs.
     */
    public void getBellPlug() {

        bellynlist = new ArrayList<String>();
        bellynlist.add("YES");
        bellynlist.add("NO");


        bellplugYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, bellynlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        bellynlist.add(0, "Select Bell Plug");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        bellplugYN.setAdapter(firmdescription);

        bellplugYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int pos, long id) {
                strbellplugYN = (String) bellplugYN.getItemAtPosition(pos);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same pattern for the wooden sleeper answer in strwoodenYN. Only the Rotary,DTH branch of
     * IsFieldEmpty requires it.
     */
    public void getWooden() {

        woodYNlist = new ArrayList<String>();
        woodYNlist.add("YES");
        woodYNlist.add("NO");

        woodYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, woodYNlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        woodYNlist.add(0, "Select Wooden Sleeper");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        woodYN.setAdapter(firmdescription);

        woodYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                strwoodenYN = (String) woodYN.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same pattern for the clamp answer in strclampusedYN. Like the wooden sleeper, it is required
     * only for Rotary,DTH rigs.
     */
    public void getclamp() {

        clampYNlist = new ArrayList<String>();
        clampYNlist.add("YES");
        clampYNlist.add("NO");

        clampusedYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, clampYNlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        clampYNlist.add(0, "Select clamp used");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        clampusedYN.setAdapter(firmdescription);

        clampusedYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                strclampusedYN = (String) clampusedYN.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same pattern for grouting in strgrountYN. It is required for every rig type that
     * IsFieldEmpty checks, and is sent as 'grouting'.
     */
    public void getgrount() {

        grountYNlist = new ArrayList<String>();
        grountYNlist.add("YES");
        grountYNlist.add("NO");


        grountYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, grountYNlist) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        grountYNlist.add(0, "Select Grouting");

        firmdescription.setDropDownViewResource(R.layout.spinner);
        grountYN.setAdapter(firmdescription);

        grountYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int pos, long id) {
                strgrountYN = (String) grountYN.getItemAtPosition(pos);


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Same pattern with Tubewell and Borewell. Welltype is required for every checked rig type and
     * is sent as 'welltype'.
     */
    public void getwelltype() {
        welltypelist = new ArrayList<String>();

        welltypelist.add("Tubewell");
        welltypelist.add("Borewell");

        spnwelltype.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, welltypelist) {

            @Override
            public boolean isEnabled(int position) {


                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        welltypelist.add(0, "Select Well Type");

        firmdescription
                .setDropDownViewResource(R.layout.spinner);
        spnwelltype.setAdapter(firmdescription);

        spnwelltype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Welltype = (String) spnwelltype.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Same pattern for gravel packing in strgravelYN, sent as 'gravelpacking' and required for
     * every checked rig type.
     */
    public void getgravelpack() {
        gravelpackYNlist = new ArrayList<String>();

        gravelpackYNlist.add("YES");
        gravelpackYNlist.add("NO");

        gravelpackYN.setOnItemSelectedListener(this);

        ArrayAdapter<String> firmdescription = new ArrayAdapter<String>(this,
                R.layout.spinner, gravelpackYNlist) {

            @Override
            public boolean isEnabled(int position) {


                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        gravelpackYNlist.add(0, "Select Gravel Packing");

        firmdescription
                .setDropDownViewResource(R.layout.spinner);
        gravelpackYN.setAdapter(firmdescription);

        gravelpackYN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strgravelYN = (String) gravelpackYN.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The yes/no and well-type spinners are pointed here first and then given their own listeners,
     * so this does nothing for them.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Looks up every view of the main layout once; the dialog-only fields are looked up later by
     * the popups. btn_Back gets its listener here, and the rest get theirs in registevent.
     */
    public void initview() {
        tvdevhour = (TextView) findViewById(R.id.tvdevhour);
        viewlithology = (ImageButton) findViewById(R.id.viewlithology);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnSave = (Button) findViewById(R.id.btnSave);
        viewCasing = (ImageButton) findViewById(R.id.viewCasing);
        viewStruck = (ImageButton) findViewById(R.id.viewStruck);
        txtreason = (EditText) findViewById(R.id.txtreason);
        layoutabdonereason = (LinearLayout) findViewById(R.id.layoutabdonereason);
        spnRigNo = (Spinner) findViewById(R.id.spnRigNo);
        spnborewellstatus = (Spinner) findViewById(R.id.spnborewellstatus);
        txtDistrict = (TextView) findViewById(R.id.txtDistrict);
        tvlocphoto = (TextView) findViewById(R.id.tvlocphoto);
        tvRigPhoto = (TextView) findViewById(R.id.tvRigPhoto);
        txtTaluka = (TextView) findViewById(R.id.txtTaluka);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        txt_longitude = (TextView) findViewById(R.id.txt_longitude);
        txt_latitude = (TextView) findViewById(R.id.txt_latitude);
        txt_acuracy = (TextView) findViewById(R.id.txt_accuracy);
        txt_datetime = (TextView) findViewById(R.id.txt_datetime);
        Layout_IMAGE = (LinearLayout) findViewById(R.id.Layout_IMAGE);
        btn_getposition = (Button) findViewById(R.id.btnGPS);
        imgWellMappingPhoto = (ImageView) findViewById(R.id.imgWellMappingPhoto);
        imgShowImagelocation = (ImageView) findViewById(R.id.imgShowImagelocation);
        imgPreviewRig = (ImageView) findViewById(R.id.imgShowImageRig);
        txtDistrict = (TextView) findViewById(R.id.txtDistrict);
        tvRigType = (TextView) findViewById(R.id.tvRigType);
        spnVillage = (Spinner) findViewById(R.id.spnVillage);
        othworkareaYN = (Spinner) findViewById(R.id.othworkareaYN);
        bellplugYN = (Spinner) findViewById(R.id.bellplugYN);
        woodYN = (Spinner) findViewById(R.id.woodYN);
        clampusedYN = (Spinner) findViewById(R.id.clampusedYN);
        gravelpackYN = (Spinner) findViewById(R.id.gravelpackYN);
        spnwelltype = (Spinner) findViewById(R.id.spnwelltype);
        grountYN = (Spinner) findViewById(R.id.grountYN);
        txtfinalYeild = (EditText) findViewById(R.id.txtfinalYeild);
        layoutviewCasing = (LinearLayout) findViewById(R.id.layoutviewCasing);
        layoutbellplug = (LinearLayout) findViewById(R.id.layoutbellplug);
        layoutborewellyeild = (LinearLayout) findViewById(R.id.layoutborewellyeild);
        woodenlayout = (LinearLayout) findViewById(R.id.woodenlayout);
        clamplayout = (LinearLayout) findViewById(R.id.clamplayout);
        ettubewellcompletiondate = (EditText) findViewById(R.id.ettubewellcompletiondate);
        etdrillstartdate = (EditText) findViewById(R.id.etdrillstartdate);
        txtWlevel = (EditText) findViewById(R.id.txtWlevel);
        etdrilltime = (EditText) findViewById(R.id.etdrilltime);
        txtDepth = (EditText) findViewById(R.id.txtDepth);
        etRemark = (EditText) findViewById(R.id.etRemark);
        txtDiameter = (EditText) findViewById(R.id.txtDiameter);
        imgcalenderstartdate = findViewById(R.id.imgcalenderfrom);
        imgcalenderenddate = findViewById(R.id.imgcalenderto);

        // Taps on the date fields themselves are not handled; their values come from the calendar
        // buttons.
        etdrillstartdate.setClickable(false);
        ettubewellcompletiondate.setClickable(false);
        layout_rigdetails = (LinearLayout) findViewById(R.id.layout_rigdetails);
        layout_rigdetailsbutton = (LinearLayout) findViewById(R.id.layout_rigdetailsbutton);
        layoutdrilldetail = (LinearLayout) findViewById(R.id.layoutdrilldetail);
        layoutdrilldetailbutton = (LinearLayout) findViewById(R.id.layoutdrilldetailbutton);
        layout_GPS = (LinearLayout) findViewById(R.id.layout_GPS);
        layoutphoto = (LinearLayout) findViewById(R.id.layoutphoto);
        layout_remark = (LinearLayout) findViewById(R.id.layout_remark);
        layout_casing = (LinearLayout) findViewById(R.id.layout_casing);
        layout_litho = (LinearLayout) findViewById(R.id.layout_litho);
        layout_struck = (LinearLayout) findViewById(R.id.layout_struck);

        txtrigdetail = (TextView) findViewById(R.id.txtrigdetail);
        txtdrilldetail = (TextView) findViewById(R.id.txtdrilldetail);
        txtgpsdetail = (TextView) findViewById(R.id.txtgpsdetail);
        txtphotodetail = (TextView) findViewById(R.id.txtphotodetail);
        txtlithodetail = (TextView) findViewById(R.id.txtlithodetail);
        txtcasingdetail = (TextView) findViewById(R.id.txtcasingdetail);
        txtremarkdetail = (TextView) findViewById(R.id.txtremarkdetail);
        tvrigGraphTitle = findViewById(R.id.tvrigGraphTitle);
        ivrigGround = findViewById(R.id.ivrigGround);

        layout_GPSbutton = (LinearLayout) findViewById(R.id.layout_GPSbutton);
        layoutphotobutton = (LinearLayout) findViewById(R.id.layoutphotobutton);
        layout_remarkbutton = (LinearLayout) findViewById(R.id.layout_remarkbutton);
        layout_casingbutton = (LinearLayout) findViewById(R.id.layout_casingbutton);
        txtstruckdetail = (TextView) findViewById(R.id.txtstruckdetail);
        layout_lithobutton = (LinearLayout) findViewById(R.id.layout_lithobutton);
        layout_struckbutton = (LinearLayout) findViewById(R.id.layout_struckbutton);

        fabPlus = findViewById(R.id.fabPlus);
        fabPlusCasing = findViewById(R.id.fabPlusCasing);
        fabPlusStruck = findViewById(R.id.fabPlusStruck);
        llrigDetails = findViewById(R.id.llrigDetails);

        rvRigLitho = findViewById(R.id.rvRigLitho);
        rvLegends = findViewById(R.id.rvRigLegends);
        flNoRigData = findViewById(R.id.flNoRigData);

        btn_Back = findViewById(R.id.btnBack);
        btn_Back.setOnClickListener(this);
        timeEditText = findViewById(R.id.timeEditText);
        timePickerButton = findViewById(R.id.timePickerButton);

    }

    /**
     * Routes most clicks to onClick. The section bodies are registered too, but onClick has no
     * branch for their ids, so tapping inside a section does nothing.
     */
    public void registevent() {
        btn_getposition.setOnClickListener(this);
        imgWellMappingPhoto.setOnClickListener(this);
        imgcalenderstartdate.setOnClickListener(this);
        imgcalenderenddate.setOnClickListener(this);

        layout_rigdetailsbutton.setOnClickListener(this);
        layoutdrilldetailbutton.setOnClickListener(this);
        layout_GPSbutton.setOnClickListener(this);
        layoutphotobutton.setOnClickListener(this);
        layout_remarkbutton.setOnClickListener(this);
        layout_casingbutton.setOnClickListener(this);
        layout_struckbutton.setOnClickListener(this);
        layout_lithobutton.setOnClickListener(this);
        viewStruck.setOnClickListener(this);

        layout_rigdetails.setOnClickListener(this);
        layoutdrilldetail.setOnClickListener(this);
        layout_GPS.setOnClickListener(this);
        layoutphoto.setOnClickListener(this);
        layout_remark.setOnClickListener(this);
        layout_casing.setOnClickListener(this);
        layout_litho.setOnClickListener(this);

        fabPlus.setOnClickListener(this);
        fabPlusCasing.setOnClickListener(this);
        viewlithology.setOnClickListener(this);
        viewCasing.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        fabPlusStruck.setOnClickListener(this);

        // Set up the time picker button click listener
        timePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show time picker dialog
                showTimePickerDialog();

            }
        });
        // The development-hour field takes no typing; its value comes only from the time picker.
        timeEditText.setFocusable(false);
        timeEditText.setClickable(true);

        // Keeps the water level below the well depth. Example: with depth 120, a level of 130 sets
        // an error and replaces the level with '0'. With a depth of 0, '0' would still fail, and
        // the equals('0') guard stops setText from re-triggering this watcher without end. An
        // empty level or depth marks the level as required.
        txtWlevel.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


                try {
                if (txtWlevel.getText().toString().trim().length() > 0 && txtDepth.getText().toString().trim().length() > 0) {
                    if (Double.parseDouble(txtWlevel.getText().toString().trim()) >= Double.parseDouble(txtDepth.getText().toString().trim())) {

                        txtWlevel.setError("Water level value  can't be greater or equal than borewell depth.");
                        if (!txtWlevel.getText().toString().trim().equals("0")) {
                            txtWlevel.setText("0");
                        }
                    }
                } else {
                    txtWlevel.setError("Field is required");
                    txtWlevel.requestFocus();
                }
                } catch (NumberFormatException e) {
                }


            }
        });


    }
    /**
     * Opens a 12-hour picker at the current time but writes the 24-hour hour, so 2:05 PM becomes
     * '14.05'. The dot form lets converttodecimal later read it as the number 14.05.
     */
    private void showTimePickerDialog() {
        final Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Time has been set, update the text field

                String time = String.format("%02d"+"."+"%02d", hourOfDay, minute);
                timeEditText.setText(time);

            }
        }, hour, minute, false);

        timePickerDialog.show();
    }
    /**
     * Builds the add-lithology dialog. The from-depth comes from db.getLastfromDepthofLitho for
     * this rig and photo, or is 0 when that returns an empty string, and cannot be edited; the
     * user types only the to-depth. ADD builds obj through createJsonforLitho and stores it at
     * once with saveLithoonebyone.
     */
    private void showpopup() {
        dialogBuilder = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.add_sub_rig_litho, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Add Lithology");
        etDepthFrom = (EditText) dialogView.findViewById(R.id.etrigDepthFrom);

        llStaticValues = dialogView.findViewById(R.id.llRigStaticValues);
        tvrigAge = (TextView) dialogView.findViewById(R.id.tvrigAge);
        tvrigRecommended = dialogView.findViewById(R.id.tvrigRecommended);
        tvrigMinimum = dialogView.findViewById(R.id.tvrigMinimum);
        tvrigMaximum = dialogView.findViewById(R.id.tvrigMaximum);

        etDepthTo = (EditText) dialogView.findViewById(R.id.etrigDepthTo);
        rdrockwater = (RadioGroup) dialogView.findViewById(R.id.radioGrouprockwater);
        rock = dialogView.findViewById(R.id.rock);
        water = dialogView.findViewById(R.id.water);
        soil = dialogView.findViewById(R.id.soil);
        // These radio buttons also get the activity's click listener, which has no branch for
        // them. The checked-change listener below does the actual work.
        rock.setOnClickListener(this);
        water.setOnClickListener(this);
        soil.setOnClickListener(this);
        etRemarkslitho = (EditText) dialogView.findViewById(R.id.etRemarkslitho);
        layoutrocktype = (LinearLayout) dialogView.findViewById(R.id.layoutrocktype);
        layoutsoilype = (LinearLayout) dialogView.findViewById(R.id.layoutsoilype);
        spnrocktype = (Spinner) dialogView.findViewById(R.id.spnrocktype);
        spnsubrocktype = (Spinner) dialogView.findViewById(R.id.spnsubrocktype);
        spnsoiltype = (Spinner) dialogView.findViewById(R.id.spnsoiltype);
        // Looked up in the activity layout, not in the dialog.
        layoutviewlithology = (LinearLayout) findViewById(R.id.layoutviewlithology);

        String lasttodepth = "";
        if (imagenamerig.equals("NA")) {
            lasttodepth = db.getLastfromDepthofLitho(RigNo, imagenamerig);

        } else {
            lasttodepth = db.getLastfromDepthofLitho(RigNo, imagenamerig.replace(".jpg", ""));
        }

        if (lasttodepth.equals("")) {
            etDepthFrom.setText("0");
            etDepthFrom.setEnabled(false);
        } else {
            etDepthFrom.setText(lasttodepth);
            etDepthFrom.setEnabled(false);
            // When the stored depth already exceeds or equals the well depth, an alert warns that
            // no more rows fit. Its OK only sets the to-depth to '0', which ADD then refuses.
            // Example: a well depth of 60 and a last to-depth of 60 give the 'reach to well depth'
            // alert.
            if (Double.parseDouble(lasttodepth) > Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Lithology to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
            if (Double.parseDouble(lasttodepth) == Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Lithology can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }


        }
        // Validates each edit of the to-depth. A value above the well depth raises an alert whose
        // OK writes '0', and a value below the from-depth only sets an error, unless it is '0'.
        // Example: with from 20 and well 60, typing '15' marks an error, '45' passes and '70'
        // alerts.
        etDepthTo.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

                try {
                if (etDepthTo.getText().toString().trim().length() > 0) {
                    if (Double.parseDouble(etDepthTo.getText().toString().trim()) > Double.parseDouble(txtDepth.getText().toString().trim())) {

                        androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Lithology to depth value  can't be greater than well depth.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        etDepthTo.setText("0");
                                    }
                                });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                    // '0' is exempt because it is the value written after a warning.
                    if (Double.parseDouble(etDepthTo.getText().toString().trim()) < Double.parseDouble(etDepthFrom.getText().toString().trim()) && (!etDepthTo.getText().toString().trim().equalsIgnoreCase("0"))) {
                        etDepthTo.setError("Lithology to depth value  can't be less than from depth.");
                        etDepthTo.requestFocus();
                    }
                } else {
                    etDepthTo.setError("Field is required");
                    etDepthTo.requestFocus();
                }
                } catch (NumberFormatException e) {
                }


            }
        });

        System.out.println("lasttodepth==" + lasttodepth);


        // RockType follows the chosen radio button and decides which fields createJsonforLitho
        // fills. Soil also reloads the soil list, which resets its choice to the placeholder.
        rdrockwater.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rock) {
                    layoutrocktype.setVisibility(View.VISIBLE);
                    layoutsoilype.setVisibility(View.GONE);
                    RockType = "Rock";
                } else if (checkedId == R.id.water) {
                    layoutrocktype.setVisibility(View.GONE);
                    layoutsoilype.setVisibility(View.GONE);
                    RockType = "Water";
                } else if (checkedId == R.id.soil) {
                    layoutsoilype.setVisibility(View.VISIBLE);
                    layoutrocktype.setVisibility(View.GONE);
                    RockType = "Soil";
                    getsoiltype();
                }
            }
        });
        // Refills the aquifer spinner for every new dialog, so its listeners point at this
        // dialog's views.
        getPrincipleAquifier();

        dialogBuilder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                System.out.println("====" + etDepthTo.getText().toString());
                // '0' is what the warning alerts write, so it counts as no value. The retry
                // alert's OK opens a fresh dialog, and the values typed in this one are lost.
                if (etDepthTo.getText().toString().equals("0") || etDepthTo.getText().toString().length() <= 0) {


                    androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Please enter To Depth value.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    showpopup();
                                    etDepthTo.requestFocus();
                                }
                            });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();

                } else {
                    // Apart from the empty or '0' test above, the row is saved as typed; the
                    // watcher's errors do not block ADD.
                    jsonLitho = createJsonforLitho();
                    System.out.println("= jsonLitho=" + jsonLitho);
                    saveLithoonebyone(obj);

                }
            }
        });
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Builds the add-casing dialog in the same way as showpopup. The from-depth comes from
     * db.getLastfromDepthofCasing, or 0, and cannot be edited. The to-depth is checked against the
     * well depth, and ADD saves objcasing straight to the database. CasingType keeps its previous
     * value, 'Others' at first, if no button is picked.
     */
    private void showcasingpopup() {
        dialogBuilder = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_casing, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Add Casing");
        radioGroupcasing = (RadioGroup) dialogView.findViewById(R.id.radioGroupcasing);
        etCasingDepthTo = (EditText) dialogView.findViewById(R.id.etrigCasingDepthTo);
        etCasingDepthFrom = (EditText) dialogView.findViewById(R.id.etCasingDepthfrom);
        etRemarksCasing = (EditText) dialogView.findViewById(R.id.etRemarksCasing);
        radioGroupcasing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.hdpe) {
                    CasingType = "HDPE Pipes";
                } else if (checkedId == R.id.upvcblank) {
                    CasingType = "PVC~Blank";
                } else if (checkedId == R.id.upvcslotted) {
                    CasingType = "PVC~Slotted";
                } else if (checkedId == R.id.msblank) {
                    CasingType = "MS~Blank";
                } else if (checkedId == R.id.msslotted) {
                    CasingType = "MS~Slotted";
                } else if (checkedId == R.id.others) {
                    CasingType = "Others";
                }
            }
        });
        // This check reads the from-depth as inflated, before it is filled in below.
        if (etCasingDepthFrom.getText().toString().length() > 0) {
            if (Double.parseDouble(etCasingDepthFrom.getText().toString()) > Double.parseDouble(txtDepth.getText().toString().trim())) {

                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
            if (Double.parseDouble(etCasingDepthFrom.getText().toString()) == Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        }
        String lasttodepth = "";
        if (imagenamerig.equals("NA")) {
            lasttodepth = db.getLastfromDepthofCasing(RigNo, imagenamerig);

        } else {
            lasttodepth = db.getLastfromDepthofCasing(RigNo, imagenamerig.replace(".jpg", ""));
        }

        if (lasttodepth.equals("")) {
            etCasingDepthFrom.setText("0");

            etCasingDepthFrom.setEnabled(false);
        } else {
            etCasingDepthFrom.setText(lasttodepth);
            etCasingDepthFrom.setEnabled(false);
            if (Double.parseDouble(lasttodepth) > Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
            if (Double.parseDouble(lasttodepth) == Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Casing can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                etCasingDepthTo.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }

        }


        // Only the upper bound is checked here. Unlike the lithology dialog, there is no check
        // against the from-depth.
        etCasingDepthTo.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

                try {
                if (etCasingDepthTo.getText().toString().trim().length() > 0) {
                    if (Double.parseDouble(etCasingDepthTo.getText().toString().trim()) > Double.parseDouble(txtDepth.getText().toString().trim())) {

                        androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Casing to depth value  can't be greater than well depth.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        etCasingDepthTo.setText("0");
                                    }
                                });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                } else {
                    etCasingDepthTo.setError("Field is required");
                    etCasingDepthTo.requestFocus();
                }
                } catch (NumberFormatException e) {
                }


            }
        });

        System.out.println("lasttodepth==" + etCasingDepthFrom.getText().toString());
        dialogBuilder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                System.out.println("====" + etCasingDepthTo.getText().toString());
                if (etCasingDepthTo.getText().toString().equals("0") || etCasingDepthTo.getText().toString().length() <= 0) {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert  = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Please enter To Depth value.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    showcasingpopup();
                                    etCasingDepthTo.requestFocus();
                                }
                            });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    jsoncasing = createJsonforCasing();
                    System.out.println("==jsoncasing==" + jsoncasing);
                    saveCasingonebyone(objcasing);


                }

            }
        });
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }



    /**
     * Builds the add-water-struck dialog. Here the user types the from-depth, which is checked
     * when it loses focus, and the to-depth is checked on every edit. ADD saves objstruck only
     * when createJsonforWaterStruck returns non-null, which requires a yield.
     */
    private void showstruckpopup() {

        dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_waterstruck, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Add Water Struck Zone");

        etStruckDepthTo = (EditText) dialogView.findViewById(R.id.etStruckDepthTo);
        etStruckDepthfrom = (EditText) dialogView.findViewById(R.id.etStruckDepthfrom);
        etRemarksStruck = (EditText) dialogView.findViewById(R.id.etRemarksStruck);
        etstruckyeild=(EditText) dialogView.findViewById(R.id.etstruckyeild);


        // Checked when the from-depth field loses focus. Both values are parsed as doubles against
        // the well depth in txtDepth; non-numeric text in either skips the check.
        etStruckDepthfrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
        try {
        // Runs only when focus leaves the field and it has text. A from-depth above or equal to
        // the well depth raises an alert whose OK writes '0'.
        if (!hasFocus && etStruckDepthfrom.getText().toString().length() > 0) {
            if (Double.parseDouble(etStruckDepthfrom.getText().toString()) > Double.parseDouble(txtDepth.getText().toString().trim())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Water Struck to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                etStruckDepthfrom.setText("0");

                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }


            if (Double.parseDouble(etStruckDepthfrom.getText().toString()) ==Double.parseDouble( txtDepth.getText().toString().trim())){
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Water Struck can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                etStruckDepthfrom.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        }
        } catch (NumberFormatException e) {
        }
            }
        });

        // A to-depth above the well depth raises an alert whose OK writes '0'. The from-depth is
        // not compared with the to-depth.
        etStruckDepthTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // can leave empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                if(etStruckDepthTo.getText().toString().trim().length() > 0) {

                    if (Double.parseDouble(etStruckDepthTo.getText().toString().trim()) > Double.parseDouble(txtDepth.getText().toString().trim())) {
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Lithology to depth value  can't be greater than well depth.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        etStruckDepthTo.setText("0");

                                    }
                                });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }


                }else {
                    etStruckDepthTo.setError("Field is required");
                    etStruckDepthTo.requestFocus();
                }
                } catch (NumberFormatException e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // can leave empty
            }
        });

        System.out.println("lasttodepth=="+etStruckDepthfrom.getText().toString());

        dialogBuilder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("===="+etStruckDepthTo.getText().toString());
                // An empty or '0' to-depth shows an alert whose OK reopens a fresh dialog, losing
                // the typed values.
                if (!etStruckDepthTo.getText().toString().equals("0") && etStruckDepthTo.getText().toString().length()>0) {
                    jsonstruck = createJsonforWaterStruck();


                    System.out.println("==jsoncasing==" + jsonstruck);
                    if (jsonstruck != null) saveWaterStruckonebyone(objstruck);
                }else{
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Please enter To Depth value.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showstruckpopup();
                                    etStruckDepthTo.requestFocus();
                                }
                            });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }


    // creating this method for checking validation
    public boolean checkvalidation() {
        // ischeck takes complete's value only when the major aquifer is set. It is false if the
        // to-depth is empty, the casing type is empty, or either aquifer name is null or empty.
        boolean ischeck;
        boolean complete = true;
        // An empty To Depth marks the field and makes the check fail.
        if (etDepthTo.getText().length() <= 0) {
            etDepthTo.setError("This filed is required");
            etDepthTo.requestFocus();
            complete = false;
        }
        if(CasingType.equals("") || CasingType.length()<=0) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Please select casing type.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            radioGroupcasing.requestFocus();
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            complete = false;
        }

        if (principleaquifiername == null || principleaquifiername.length()<=0){
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Please select principal aquifier.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            radioGroupcasing.getFocusable();
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            complete = false;
        }
       // the major aquifer check shows its own alert; all checks decide the result
       if (majoreaquifiername == null || majoreaquifiername.length()<=0) {
           androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
           dlgAlert.setIcon(R.drawable.alert);
           dlgAlert.setMessage("Please select majore aquifier.");
           dlgAlert.setTitle("Alert");
           dlgAlert.setPositiveButton("OK",
                   new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           radioGroupcasing.getFocusable();
                       }
                   });
           dlgAlert.setCancelable(false);
           dlgAlert.create().show();
           ischeck = false;
       }else{
           ischeck = complete;
       }

        return ischeck;
    }


    /**
     * Reads the lithology rows and draws them into the main-layout graph and legend.
     * Integer.parseInt needs a whole-number depth: '120' works, but '120.5' throws, the catch
     * prints it, and nothing is drawn.
     */
    private void drawlithodiagram(String rigno,String imgrigname) {

        try {

            objprincipalaquifier = new ArrayList<>();
            if(imagenamerig.equals("NA")) {
                objprincipalaquifier = db.getLithodetailsfromDb(rigno);
            }else{
                objprincipalaquifier = db.getLithodetailsfromDb(rigno,imgrigname.replace(".jpg",""));
            }
            ListLithoDepthfrom = new ArrayList<>();
            ListLithoDepthto = new ArrayList<>();
            if(txtDepth.getText().toString().trim().length()>0) {
                TotalDepth = Integer.parseInt(txtDepth.getText().toString().trim());
                System.out.println("TotalDepth=====" + TotalDepth);
            }
            if (objprincipalaquifier.size() > 0) {
                setLithoGraph(objprincipalaquifier);
                setLithoGraphLegends(objprincipalaquifier);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds obj, the row that ADD saves, and a matching JSON object under 'JsonLitho' that the
     * caller only prints. Depths are stored as typed, and the remark falls back to 'NA'. The
     * RockType branch fills the aquifer fields: Rock copies the current aquifer selection and
     * lookups, while Soil and Water store 'NA' with minimum and maximum '0'.
     */
    private JSONObject createJsonforLitho() {
        obj = new rig_fld_diary_lithology();
        jsonlitho = new JSONObject();
        jsonlithodetails = new JSONObject();
        try {

            jsonlithodetails.put("Depthfrom", etDepthFrom.getText().toString().trim());
            jsonlithodetails.put("Depthto", etDepthTo.getText().toString().trim());
            jsonlithodetails.put("RockType", RockType);
            jsonlithodetails.put("Soiltype", Selectedsoiltype);


            if(CasingType.equals("") || CasingType.length()<=0) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Please select casing type.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                radioGroupcasing.getFocusable();
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }else {

                jsonlithodetails.put("CasingType", CasingType);
                obj.setLithology_casingtype(CasingType);
            }
            System.out.println("etRemarkslitho.getText().toString().trim()==="+etRemarkslitho.getText().toString().trim());
            if(etRemarkslitho.getText().toString().trim().length()>0){
                jsonlithodetails.put("remarklitho", etRemarkslitho.getText().toString().trim());
                obj.setLithology_remark(etRemarkslitho.getText().toString().trim());
            }else{

                jsonlithodetails.put("remarklitho", "NA");
                obj.setLithology_remark("NA");
            }
            jsonlithodetails.put("RigId", RigNo);

            if (RockType.equals("Soil")) {
                obj.setLithology_yeild_lph("NA");
                obj.setLithology_principleaquifier("NA");
                obj.setLithology_majoraquifier("NA");
                obj.setLithology_Principleaquifiercode("NA");
                // The soil value is read from the spinner at this moment, so it can be the 'Select
                // Soil Type' placeholder. The JSON side uses Selectedsoiltype instead.
                obj.setSoilType(spnsoiltype.getSelectedItem().toString().trim());
                obj.setColorcode("NA");
                obj.setLithology_age("NA");
                obj.setLithology_recommended("NA");
                // Minimum and maximum are stored as '0' so getcompletemappingdata can parse them
                // as integers.
                obj.setLithology_maximum(String.valueOf(Integer.parseInt("0")));
                obj.setLithology_minimum(String.valueOf(Integer.parseInt("0")));

                jsonlithodetails.put("PrincipleAquifiername", "NA");
                jsonlithodetails.put("MajoreAquifiername", "NA");
            }
            if (RockType.equals("Water")) {
                obj.setLithology_yeild_lph("NA");
                obj.setLithology_principleaquifier("NA");
                obj.setLithology_majoraquifier("NA");
                obj.setLithology_Principleaquifiercode("NA");
                obj.setSoilType("NA");
                obj.setColorcode("NA");
                obj.setLithology_age("NA");
                obj.setLithology_recommended("NA");
                obj.setLithology_maximum(String.valueOf(Integer.parseInt("0")));
                obj.setLithology_minimum(String.valueOf(Integer.parseInt("0")));
                jsonlithodetails.put("PrincipleAquifiername", "NA");
                jsonlithodetails.put("MajoreAquifiername", "NA");

            }
            if (RockType.equals("Rock")) {
                obj.setLithology_yeild_lph("NA");
                // These values are whatever the aquifer spinners and lookups in the dialog set
                // last.
                obj.setLithology_principleaquifier(principleaquifiernametosend);
                obj.setLithology_majoraquifier(majoreaquifiername);
                obj.setLithology_Principleaquifiercode(principleaquifiercode);
                obj.setSoilType("NA");
                obj.setColorcode(colorcode);
                obj.setLithology_age(Age);
                obj.setLithology_recommended(Recommended);
                obj.setLithology_maximum( Maximum);
                obj.setLithology_minimum(Minimum);
                jsonlithodetails.put("PrincipleAquifiername", principleaquifiernametosend);
                jsonlithodetails.put("MajoreAquifiername", majoreaquifiername);
            }
            System.out.println("final principleaquifiercode===="+principleaquifiercode);
            jsonlitho.put("JsonLitho", jsonlithodetails);
            System.out.println("obj.setColorcode(colorcode)==="+colorcode);
            obj.setLithology_depth_from(etDepthFrom.getText().toString().trim());
            obj.setLithology_depth_to(etDepthTo.getText().toString().trim());
            obj.setRocktype(RockType);
            obj.setRigtype(tvRigType.getText().toString().trim());
            obj.setLithoRockType(RockType);
            obj.setRig_reg_id(RigNo);
            obj.setKEY_userLoginID(userid);
            obj.setLithology_RigDepth(txtDepth.getText().toString().trim());
            // The rig photo name without '.jpg' ties this row to the current record;
            // getcompletemappingdata and the view dialogs query by it.
            if (imagenamerig.equals("NA")) {
                obj.setLithology_RigImage("NA");
                obj.setLithology_RigImage("NA");
            } else {
                obj.setLithology_RigImage(imagenamerig.replace(".jpg", ""));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonlitho;
    }

    /**
     * Builds objcasing with the depths as typed, CasingType, a remark or 'NA', the well depth and
     * the rig photo name. It also builds a JSON copy under 'casing', which the caller only prints.
     */
    private JSONObject createJsonforCasing() {
        objcasing = new rig_fld_diary_casing();
        jsoncasing = new JSONObject();
        jsoncasingdetail = new JSONObject();
        try {

            jsoncasingdetail.put("Depthfrom", etCasingDepthFrom.getText().toString().trim());
            jsoncasingdetail.put("Depthto", etCasingDepthTo.getText().toString().trim());

            if(CasingType.equals("") || CasingType.length()<=0) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Please select casing type.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                radioGroupcasing.getFocusable();
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }else {
                jsoncasingdetail.put("CasingType", CasingType);
                objcasing.setCasing_type(CasingType);
            }
              System.out.println("etRemarksCasing.getText().toString().trim()==="+etRemarksCasing.getText().toString().trim());
            if(etRemarksCasing.getText().toString().trim().length()>0){
                jsoncasingdetail.put("remarkcasing", etRemarksCasing.getText().toString().trim());
                objcasing.setCasing_type_remrak(etRemarksCasing.getText().toString().trim());
            }else{
                jsoncasingdetail.put("remarkcasing", "NA");
                objcasing.setCasing_type_remrak("NA");
            }
            jsoncasingdetail.put("RigId", RigNo);
            jsoncasing.put("casing", jsoncasingdetail);
            objcasing.setDepth_from(etCasingDepthFrom.getText().toString().trim());
            objcasing.setDepth_to(etCasingDepthTo.getText().toString().trim());
            objcasing.setRigtype(tvRigType.getText().toString().trim());
            objcasing.setCasing_RigDepth(txtDepth.getText().toString().trim());
            if (imagenamerig.equals("NA")) {
                objcasing.setCasing_RigImage("NA");
            } else {
                objcasing.setCasing_RigImage(imagenamerig.replace(".jpg", ""));
            }
            objcasing.setUserLoginID(userid);
            objcasing.setRig_reg_id(RigNo);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsoncasing;
    }


    /**
     * Rebuilds jsonstruck (details under "water_struck") and objstruck. A missing yield shows an
     * alert and returns null, so the ADD handler does not save objstruck.
     */
    private JSONObject createJsonforWaterStruck() {
        objstruck = new rig_water_struck();
        jsonstruck = new JSONObject();
        jsonstruckdetail = new JSONObject();
        try {

            jsonstruckdetail.put("Depthfrom", etStruckDepthfrom.getText().toString().trim());
            jsonstruckdetail.put("Depthto", etStruckDepthTo.getText().toString().trim());

            // The yield is stored as typed. getcompletemappingdata later converts it, so
            // non-numeric text makes that build return null.
            if(!etstruckyeild.getText().toString().equals("") && etstruckyeild.getText().toString().length()>0) {
                 jsonstruckdetail.put("yeild_lph", etstruckyeild.getText().toString());
                objstruck.setStruckyeild_lph(etstruckyeild.getText().toString());
            }else {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Please fill yeild details.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                etstruckyeild.getFocusable();
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                return null;
             }
            System.out.println("etRemarksCasing.getText().toString().trim()==="+etRemarksStruck.getText().toString().trim());
            if(etRemarksStruck.getText().toString().trim().length()>0){
                jsonstruckdetail.put("RemarkStruck", etRemarksStruck.getText().toString().trim());
                objstruck.setStruckRemarks(etRemarksStruck.getText().toString().trim());
            }else{
                jsonstruckdetail.put("RemarkStruck", "NA");
                objstruck.setStruckRemarks("NA");

            }
            jsonstruckdetail.put("RigId", RigNo);
            jsonstruck.put("water_struck", jsonstruckdetail);

            objstruck.setStruck_depth_from(etStruckDepthfrom.getText().toString().trim());
            objstruck.setStruck_depth_to(etStruckDepthTo.getText().toString().trim());
            objstruck.setRigtype(tvRigType.getText().toString().trim());
            objstruck.setRigdepth(txtDepth.getText().toString().trim());
            if (imagenamerig.equals("NA")) {
                objstruck.setRigimage("NA");
            } else {
                objstruck.setRigimage(imagenamerig.replace(".jpg", ""));
            }

            objstruck.setUserLoginID(userid);
            objstruck.setRig_reg_id(RigNo);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonstruck;
    }

    /**
     * Returns the first 'age' value stored for this major aquifer in tbl_rigaquifier, or 'NA' when
     * there is none. The four methods below do the same for their own columns.
     */
    public String getAgefromLithodata(String majoreaquifiername) {
        agearray = db.getarrayvaluefromLithodata("age", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + agearray.size());
        String sid = "NA";
        if (agearray.size() > 0) {
            sid = agearray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    public String getRecommendedfromLithodata(String majoreaquifiername) {
        recommendedarray = db.getarrayvaluefromLithodata("recommended", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + recommendedarray.size());
        String sid = "NA";
        if (recommendedarray.size() > 0) {
            sid = recommendedarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * The value returned here is the colorcode that Rock rows store. getColor separately sets
     * AquifierColor.
     */
    public String getColorfromLithodata(String majoreaquifiername) {
        colorarray = db.getarrayvaluefromLithodata("hexa_color_code", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + colorarray.size());
        String sid = "NA";
        if (colorarray.size() > 0) {
            sid = colorarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * A 'NA' minimum or maximum from these lookups later makes Integer.parseInt fail in
     * getcompletemappingdata, so the whole payload build returns null.
     */
    public String getminimumfromLithodata(String majoreaquifiername) {
        minimumarray = db.getarrayvaluefromLithodata("minimum", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + minimumarray.size());
        String sid = "NA";
        if (minimumarray.size() > 0) {
            sid = minimumarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    public String getMaximumfromLithodata(String majoreaquifiername) {
        maximumarray = db.getarrayvaluefromLithodata("maximum", majoreaquifiername, "tbl_rigaquifier");
        System.out.println("++++++++++" + maximumarray.size());
        String sid = "NA";
        if (maximumarray.size() > 0) {
            sid = maximumarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * Stores the row immediately and confirms with an alert. A failed insert shows no message at
     * all.
     */
    private void saveLithoonebyone(rig_fld_diary_lithology jsonlitho) {
        boolean t_insertresult = db.AddRIGFieldLithoInfo(jsonlitho);
        if (t_insertresult) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Lithology added successfully.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }

    }

    /**
     * Maps radio ids to the same casing names as the casing dialog's own listener, and toggles the
     * rock section for the lithology group.
     */
    public void onCheckedChanged(RadioGroup radioGroup, int ichecked) {
        if (radioGroup == rdrockwater) {
            if (ichecked == R.id.rock) {
                layoutrocktype.setVisibility(View.VISIBLE);

            } else if (ichecked == R.id.water) {
                layoutrocktype.setVisibility(View.GONE);

            }
        } else if (radioGroup == radioGroupcasing) {
            if (ichecked == R.id.hdpe) {
                CasingType = "HDPE Pipes";

            } else if (ichecked == R.id.upvcblank) {
                CasingType = "PVC~Blank";

            } else if (ichecked == R.id.upvcslotted) {
                CasingType = "PVC~Slotted";

            } else if (ichecked == R.id.msblank) {
                CasingType = "MS~Blank";

            } else if (ichecked == R.id.msslotted) {
                CasingType = "MS~Slotted";

            } else if (ichecked == R.id.others) {
                CasingType = "Others";

            }

        }

    }

    /**
     * Same as saveLithoonebyone, for casing rows.
     */
    private void saveCasingonebyone(rig_fld_diary_casing jsoncasing) {
        boolean t_insertresult = db.AddRIGFieldCasingInfo(jsoncasing);
        if (t_insertresult) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Casing added successfully.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
    }

    /**
     * Same as saveLithoonebyone, for water struck rows.
     */
    private void saveWaterStruckonebyone(rig_water_struck jsonstruck) {
        boolean t_insertresult = db.AddRIGFieldWaterStruckInfo(jsonstruck);
        if (t_insertresult) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Water Struck zone  added successfully.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }

    }

    // Fills the principal aquifer spinner; choosing one reloads the major aquifer spinner
    private void getPrincipleAquifier() {
        List<DistCode> aquiferList = new ArrayList<DistCode>();
        final List<String> spinnerArray = new ArrayList<String>();

        P_Hash_Dist = new HashMap<Integer, String>();

        aquiferList.clear();

        // Rows come back as (name, code). Names are de-duplicated in order, and P_Hash_Dist maps
        // spinner position to code, replacing the district map.
        Cursor cursor_D = db.getPrincipleAquifier();
        System.out.println("LIST ROCK===" + spinnerArray);
        if (cursor_D != null) {
            cursor_D.moveToFirst();
            while (!cursor_D.isAfterLast()) {
                String vName = cursor_D.getString(0);
                String vCode = cursor_D.getString(1);
                aquiferList.add(new DistCode(vName, vCode));
                cursor_D.moveToNext();
            }
            cursor_D.close();
        }
        int i_P = 0;
        for (int i = 0; i < aquiferList.size(); i++) {
            DistCode v_account = aquiferList.get(i);

            if (!spinnerArray.contains(v_account.getDistName())) {

                spinnerArray.add(v_account.getDistName().trim());
                P_Hash_Dist.put(i_P, v_account.getDistCode().trim());
                i_P++;
            }
        }


        principleadapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner, spinnerArray);
        principleadapter.setDropDownViewResource(R.layout.spinner_row);
        spnrocktype.setAdapter(principleadapter);

        spnrocktype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Each principal aquifer pick rebuilds majoreadapter for that aquifer and
                    // attaches a fresh listener to the major spinner.
                    principleaquifiername = (String) spnrocktype.getItemAtPosition(i);
                    System.out.println("===principleaquifiername before split====" + principleaquifiername);
                    principleaquifiernametosend = principleaquifiername;
                    System.out.println("===principleaquifiername====" + principleaquifiername);

                    getmajoraquifiername(principleaquifiername);
                    spnsubrocktype.setAdapter(majoreadapter);
                    spnsubrocktype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            try {
                                majoreaquifiername = (String) spnsubrocktype.getItemAtPosition(i);
                                // Both codes receive the major aquifer's code from
                                // P_Hash_Majoraquifier at the selected position; the principal
                                // aquifer's own code is not stored.
                                majoreaquifiercode = P_Hash_Majoraquifier.get(spnsubrocktype.getSelectedItemPosition());
                                principleaquifiercode = P_Hash_Majoraquifier.get(spnsubrocktype.getSelectedItemPosition());
                                System.out.println("===majoreaquifiercode====" + majoreaquifiercode);
                                System.out.println("===principleaquifiercode====" + principleaquifiercode);

                                if (majoreaquifiername.length() > 0) {
                                    // Looks up age, recommended, minimum, maximum and colour for
                                    // the chosen major aquifer and shows the first four in the
                                    // dialog. Rock rows saved afterwards carry these values.
                                    getColor(majoreaquifiername);
                                    llStaticValues.setVisibility(View.VISIBLE);
                                    Maximum = getMaximumfromLithodata(majoreaquifiername);
                                    Minimum = getminimumfromLithodata(majoreaquifiername);
                                    Age = getAgefromLithodata(majoreaquifiername);
                                    Recommended = getRecommendedfromLithodata(majoreaquifiername);
                                    colorcode = getColorfromLithodata(majoreaquifiername);
                                    tvrigAge.setText(Age);
                                    tvrigMaximum.setText(Maximum);
                                    tvrigMinimum.setText(Minimum);
                                    tvrigRecommended.setText(Recommended);
                                } else {
                                    llStaticValues.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            majoreaquifiername = "";
                            majoreaquifiercode = "";
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                principleaquifiername = "";
                principleaquifiercode = "";
            }
        });
    }

    /**
     * Placeholder first, then three soil names. Selectedsoiltype holds the chosen text,
     * placeholder included.
     */
    private void getsoiltype() {
        listsoiltype = new ArrayList<String>();
        listsoiltype.add("Select Soil Type");
        listsoiltype.add("Black Cotton Soil");
        listsoiltype.add("Brown Color Soil");
        listsoiltype.add("Other");
        ArrayAdapter<String> spin_Adapter_signalcolor = new ArrayAdapter<String>(
                this.getApplicationContext(),
                R.layout.spinner, listsoiltype);

        spin_Adapter_signalcolor
                .setDropDownViewResource(R.layout.spinner_row);
        spnsoiltype.setAdapter(spin_Adapter_signalcolor);
        spnsoiltype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Selectedsoiltype = spnsoiltype.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Choosing 'Abandoned' shows the reason box and empties it, so IsFieldEmpty's reason check
     * applies. Any other choice hides the box and writes 'NA', which satisfies that check.
     */
    private void getborewellstatus() {
        borewellstatuslist = new ArrayList<String>();
        borewellstatuslist.add("Select Status");
        borewellstatuslist.add("Abandoned");
        borewellstatuslist.add("Dry");
        borewellstatuslist.add("Poor yeilding");
        borewellstatuslist.add("Successful");
        ArrayAdapter<String> spin_Adapter_signalcolor = new ArrayAdapter<String>(
                this.getApplicationContext(),
                R.layout.spinner, borewellstatuslist);

        spin_Adapter_signalcolor
                .setDropDownViewResource(R.layout.spinner_row);
        spnborewellstatus.setAdapter(spin_Adapter_signalcolor);
        spnborewellstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Selectedborewellstatus = spnborewellstatus.getSelectedItem().toString().trim();
                if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {
                    layoutabdonereason.setVisibility(View.VISIBLE);
                    txtreason.setText("");
                } else {
                    layoutabdonereason.setVisibility(View.GONE);
                    txtreason.setText("NA");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Builds majoreadapter from the major aquifers under the given principal aquifer,
     * de-duplicating names and mapping spinner position to code in P_Hash_Majoraquifier. It does
     * not attach the adapter; the principal aquifer listener does.
     */
    private void getmajoraquifiername(String principleaquifiername) {
        List<DistCode> aquiferList = new ArrayList<DistCode>();
        final List<String> spinnerArray = new ArrayList<String>();

        P_Hash_Majoraquifier = new HashMap<Integer, String>();

        aquiferList.clear();

        Cursor cursor_D = db.getMajoreAquifier(principleaquifiername);
        System.out.println("LIST ROCK===" + spinnerArray);
        if (cursor_D != null) {
            cursor_D.moveToFirst();
            while (!cursor_D.isAfterLast()) {
                String vName = cursor_D.getString(0);
                String vCode = cursor_D.getString(1);
                aquiferList.add(new DistCode(vName, vCode));
                cursor_D.moveToNext();
            }
            cursor_D.close();
        }
        int i_P = 0;
        for (int i = 0; i < aquiferList.size(); i++) {
            DistCode v_account = aquiferList.get(i);

            if (!spinnerArray.contains(v_account.getDistName())) {

                spinnerArray.add(v_account.getDistName().trim());
                P_Hash_Majoraquifier.put(i_P, v_account.getDistCode().trim());
                i_P++;
            }
        }


        majoreadapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner, spinnerArray);
        majoreadapter.setDropDownViewResource(R.layout.spinner_row);


    }

    /**
     * Reads the colour rows for a major aquifer. With several rows, the last one stays in
     * AquifierColor.
     */
    private void getColor(String majoreaquifiername) {
        Cursor cursor_D = db.getAquifierColor(majoreaquifiername);

        if (cursor_D != null) {
            cursor_D.moveToFirst();
            while (!cursor_D.isAfterLast()) {
                AquifierColor = cursor_D.getString(0);
                System.out.println("AquifierColor====" + AquifierColor);
                cursor_D.moveToNext();

            }
            cursor_D.close();
        }

    }

    /**
     * Draws the rows into rvRigLitho, using llrigDetails' current height as the graph height.
     * After a view dialog has opened, llrigDetails and flNoRigData may point at that dialog's
     * views, because those dialogs rebind the fields.
     */
    private void setLithoGraph(List<rig_fld_diary_lithology> list) {
        if (list.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            int mGraphHeight = llrigDetails.getHeight();


            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight()
                    + "ivrigGround.getHeight()===" + ivrigGround.getHeight());


            System.out.println("graphHeight===" + mGraphHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLitho.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLitho.setLayoutManager(mLayoutManager);

            RigLithoGraphAdapter mAdapter = new RigLithoGraphAdapter(RigFieldDataMappingActivity.this, list, mGraphHeight);
            rvRigLitho.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Hides the dialog's empty-state frames and binds the casing rows to rvRigLithocasing. The
     * measured height is only printed; the adapter gets 413.
     */
    private void setLithoGraphCasing(List<rig_fld_diary_casing> list) {
        if (list.size() > 0) {
            flNoRigDatacasing.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);

            int mGraphHeight = llrigDetails.getHeight();

            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight()
                    + "ivrigGround.getHeight()===" + ivrigGround.getHeight());

            System.out.println("graphHeight===" + mGraphHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLithocasing.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLithocasing.setLayoutManager(mLayoutManager);

            // the casing graph uses a fixed height
            RigLithoCasingAdapter mAdapter = new RigLithoCasingAdapter(RigFieldDataMappingActivity.this, list, 413);
            rvRigLithocasing.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Always queries casing rows by rig number and the given photo name, even when that name is
     * 'NA'. It then fills the legend before the graph.
     */
    private void drawlithocasinfdiagram(String rigno, String imgrigname) {
        try {
            objcasinglist = new ArrayList<>();
            objcasinglist = db.getCasingdetailsfromDb(rigno, imgrigname);
            if (objcasinglist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objcasinglist.size());
                setLithoGraphLegendsCasing(objcasinglist);
                setLithoGraphCasing(objcasinglist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between the two queries using the imagenamerig field, not the name passed in. The
     * two agree because the caller passes imagenamerig without '.jpg'.
     */
    private void drawstruckdiagram(String rigno, String imgrigname) {
        try {
            objstrucklist = new ArrayList<>();
            if (imagenamerig.equals("NA")) {
                objstrucklist = db.getStruckdetailsfromDb(rigno);
            } else {
                objstrucklist = db.getStruckdetailsfromDb(rigno, imgrigname);
            }
            if (objstrucklist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objstrucklist.size());
                setStruckGraph(objstrucklist);
                setStruckGraphLegends(objstrucklist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses rvLegendscasing, which showCustomDialogCasing assigns, so it works only after that
     * dialog's views are bound.
     */
    private void setLithoGraphLegendsCasing(List<rig_fld_diary_casing> list) {
        System.out.println("list===" + list.size());
        rvLegendscasing.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendscasing.setLayoutManager(mLayoutManager);

        RigLegendsCasingAdapter mAdapter = new RigLegendsCasingAdapter(list, RigFieldDataMappingActivity.this);
        rvLegendscasing.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the rows to rvStruck, which showCustomDialogStruck must have assigned first.
     */
    private void setStruckGraph(List<rig_water_struck> struckList) {
        System.out.println("list===" + struckList.size());
        rvStruck.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvStruck.setLayoutManager(mLayoutManager);
        RigWaterstruckAdapter mAdapter = new RigWaterstruckAdapter(this, struckList);
        rvStruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void setStruckGraphLegends(List<rig_water_struck> struckList) {
        rvLegendsstruck.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendsstruck.setLayoutManager(mLayoutManager);
        WaterStruckLegends mAdapter = new WaterStruckLegends(struckList, this);
        rvLegendsstruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses rvLegends from the main layout, looked up in initview.
     */
    private void setLithoGraphLegends(List<rig_fld_diary_lithology> lithologyList) {
        rvLegends.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegends.setLayoutManager(mLayoutManager);
        RigLegendsAdapter mAdapter = new RigLegendsAdapter(lithologyList, this);
        rvLegends.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Compresses at JPEG quality 100 and Base64-encodes with Base64.DEFAULT, which inserts line
     * breaks into the output. A null bitmap throws.
     */
    public String BitmapToString(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String encodedImageString = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        return encodedImageString;
    }

    /**
     * Always returns false.
     */
    public boolean IsFieldEmptyLitho() {
        boolean Isempty = false;

        return Isempty;
    }

    /**
     * Returns true when a required field is missing and gives that field focus; only the first
     * missing field in the chain is reported, and the caller shows one generic alert. The rig type
     * text decides extra requirements: 'Rotary' adds bell plug and water level, 'Rotary,DTH' adds
     * bell plug, wooden sleeper and clamp, and 'DTH' adds none. Any other text returns false
     * unchecked.
     */
    public boolean IsFieldEmpty() {
        boolean Isempty = false;


// A missing rig shows its own alert and skips all other checks.
if(RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
    showAlertForValidation(this, "Please select rig no to capture filed data.");
Isempty=true;
}else {

            if (tvRigType.getText().toString().equals("Rotary")) {
                try {

                    if (RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
                        spnRigNo.requestFocus();
                        Isempty = true;
                    }else if (otherareayn.equalsIgnoreCase("Select Other work area")||otherareayn.equals("NA")) {
                        othworkareaYN.requestFocus();
                        Isempty = true;
                    }
                else  if (Welltype.equalsIgnoreCase("Select Well Type")||Welltype.equals("NA")) {
                        spnwelltype.requestFocus();
                        Isempty = true;
                    }
                    else if (etdrillstartdate.getText().toString().equals("")) {
                        etdrillstartdate.requestFocus();
                        Isempty = true;
                    } else if (ettubewellcompletiondate.getText().toString().equals("")) {
                        ettubewellcompletiondate.requestFocus();
                        Isempty = true;
                    } else if (txtDiameter.getText().toString().equals("")) {
                        txtDiameter.requestFocus();
                        Isempty = true;
                    } else if (txtDepth.getText().toString().equals("")) {
                        txtDepth.requestFocus();
                        Isempty = true;
                    } else if (txtWlevel.getText().toString().equals("")) {
                        txtWlevel.requestFocus();
                        Isempty = true;
                    } else if (txtfinalYeild.getText().toString().equals("")) {
                        txtfinalYeild.requestFocus();
                        Isempty = true;
                    } else if (strbellplugYN.equalsIgnoreCase("Select Bell Plug")||strbellplugYN.equals("NA")) {
                        bellplugYN.requestFocus();
                        Isempty = true;
                    }
                    else if (Selectedborewellstatus.equalsIgnoreCase("Select Status")||Selectedborewellstatus.equals("NA")) {
                        spnborewellstatus.requestFocus();
                        Isempty = true;
                    } else if (strgravelYN.equalsIgnoreCase("Select Gravel Packing")||strgravelYN.equals("NA")) {
                        gravelpackYN.requestFocus();
                        Isempty = true;
                    } else if (strgrountYN.equalsIgnoreCase("Select Grouting")||strgrountYN.equals("NA")) {
                        grountYN.requestFocus();
                        Isempty = true;
                    }

                    // The abandonment check is separate from the chain, so it sets true even when
                    // an earlier field was already missing.
                    if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {


                        if (txtreason.getText().toString().equals("")) {
                            txtreason.requestFocus();
                            txtreason.setError("Please enter reason for abandoned");

                            Isempty = true;
                        }
                    }


                } catch (Exception ex) {

                    // An exception inside a branch resets the result to false, so Save or Send
                    // carry on after the toast.
                    Isempty = false;
                    Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }


            if (tvRigType.getText().toString().equals("Rotary,DTH")) {


                // This branch also changes section visibility as a side effect of validating.
                layoutbellplug.setVisibility(View.VISIBLE);
                woodenlayout.setVisibility(View.VISIBLE);
                clamplayout.setVisibility(View.VISIBLE);
                try {

                    if (RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
                        spnRigNo.requestFocus();
                        Isempty = true;
                    }else if (otherareayn.equalsIgnoreCase("Select Other work area")||otherareayn.equals("NA")) {
                        othworkareaYN.requestFocus();
                        Isempty = true;
                    }
                 else   if (Welltype.equalsIgnoreCase("Select Well Type")||Welltype.equals("NA")) {
                        spnwelltype.requestFocus();
                        Isempty = true;
                    }
                    else  if (etdrillstartdate.getText().toString().equals("")) {
                        etdrillstartdate.requestFocus();
                        Isempty = true;
                    } else if (ettubewellcompletiondate.getText().toString().equals("")) {
                        ettubewellcompletiondate.requestFocus();
                        Isempty = true;
                    } else if (txtDiameter.getText().toString().equals("")) {
                        txtDiameter.requestFocus();
                        Isempty = true;
                    } else if (txtDepth.getText().toString().equals("")) {
                        txtDepth.requestFocus();
                        Isempty = true;
                    } else if (txtfinalYeild.getText().toString().equals("")) {
                        txtfinalYeild.requestFocus();
                        Isempty = true;
                    } else if (strbellplugYN.equalsIgnoreCase("Select Bell Plug")||strbellplugYN.equals("NA")) {
                        bellplugYN.requestFocus();
                        Isempty = true;
                    }
                    else  if (strwoodenYN.equalsIgnoreCase("Select Wooden Sleeper")||strwoodenYN.equals("NA")) {
                        woodYN.requestFocus();
                        Isempty = true;
                    }
                    else  if (strclampusedYN.equalsIgnoreCase("Select clamp used")||strclampusedYN.equals("NA")) {
                        clampusedYN.requestFocus();
                        Isempty = true;
                    }

                    else  if (Selectedborewellstatus.equalsIgnoreCase("Select Status")||Selectedborewellstatus.equals("NA")) {
                        spnborewellstatus.requestFocus();
                        Isempty = true;
                    } else if (strgravelYN.equalsIgnoreCase("Select Gravel Packing")||strgravelYN.equals("NA")) {
                        gravelpackYN.requestFocus();
                        Isempty = true;
                    } else if (strgrountYN.equalsIgnoreCase("Select Grouting")||strgrountYN.equals("NA")) {
                        grountYN.requestFocus();
                        Isempty = true;
                    }

                    if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {


                        if (txtreason.getText().toString().equals("")) {
                            txtreason.requestFocus();
                            txtreason.setError("Please enter reason for abandoned");

                            Isempty = true;
                        }
                    }


                } catch (Exception ex) {

                    Isempty = false;
                    Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }


            if (tvRigType.getText().toString().equals("DTH")) {
                layoutbellplug.setVisibility(View.GONE);
                woodenlayout.setVisibility(View.GONE);
                clamplayout.setVisibility(View.GONE);
                try {

                    if (RigNo.equalsIgnoreCase("Select Rig No")||RigNo.equalsIgnoreCase("NA")) {
                        spnRigNo.requestFocus();
                        Isempty = true;
                    }else if (otherareayn.equalsIgnoreCase("Select Other work area")||otherareayn.equals("NA")) {
                        othworkareaYN.requestFocus();
                        Isempty = true;
                    }
                    else  if (Welltype.equalsIgnoreCase("Select Well Type")||Welltype.equals("NA")) {
                        spnwelltype.requestFocus();
                        Isempty = true;
                    }

                    else  if (etdrillstartdate.getText().toString().equals("")) {
                        etdrillstartdate.requestFocus();
                        Isempty = true;
                    } else if (ettubewellcompletiondate.getText().toString().equals("")) {
                        ettubewellcompletiondate.requestFocus();
                        Isempty = true;
                    } else if (txtDiameter.getText().toString().equals("")) {
                        txtDiameter.requestFocus();
                        Isempty = true;
                    } else if (txtDepth.getText().toString().equals("")) {
                        txtDepth.requestFocus();
                        Isempty = true;
                    } else if (txtfinalYeild.getText().toString().equals("")) {
                        txtfinalYeild.requestFocus();
                        Isempty = true;
                    }


                    else  if (Selectedborewellstatus.equalsIgnoreCase("Select Status")||Selectedborewellstatus.equals("NA")) {
                        spnborewellstatus.requestFocus();
                        Isempty = true;
                    } else if (strgravelYN.equalsIgnoreCase("Select Gravel Packing")||strgravelYN.equals("NA")) {
                        gravelpackYN.requestFocus();
                        Isempty = true;
                    } else if (strgrountYN.equalsIgnoreCase("Select Grouting")||strgrountYN.equals("NA")) {
                        grountYN.requestFocus();
                        Isempty = true;
                    }

                    if (Selectedborewellstatus.equalsIgnoreCase("Abandoned")) {


                        if (txtreason.getText().toString().equals("")) {
                            txtreason.requestFocus();
                            txtreason.setError("Please enter reason for abandoned");

                            Isempty = true;
                        }
                    }} catch (Exception ex) {

                    Isempty = false;
                    Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }


            }
        }

        return Isempty;
    }

    /**
     * Rounds a numeric string to two decimals through a float and returns the text, which callers
     * wrap in BigDecimal. '7' becomes '7.00', and '12.5' becomes '12.50'. Empty, null or
     * non-numeric input throws, which getcompletemappingdata turns into a null result. A float
     * keeps only about seven significant digits, so '123456789' comes back as '123456792.00'.
     */
    public String converttodecimal(String data) {

        float inputValue = Float.parseFloat(data);
        // String.format uses a fixed locale, so the returned text always has a dot as the decimal
        // separator.
        String formattedData = String.format(Locale.US, "%.2f", inputValue);
        float formattedValue = Float.parseFloat(formattedData);
        BigDecimal finalValue = new BigDecimal(formattedData);
        System.out.println("json: " + finalValue);
        return formattedData;

    }

    /**
     * Registers the activity as the dialog's listener; onStartDateTimeSet below writes the chosen
     * value into the start field.
     */
    private void showDateTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "DateTimePicker");
    }

    /**
     * Same for the completion field, registered with setEndListener; onEndDateTimeSet writes the
     * value.
     */
    private void showEndDateTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setEndListener(this);
        dialog.show(getSupportFragmentManager(), "DateTimePicker");
    }

    /**
     * Writes yyyy-MM-dd HH:mm:ss, the form that the date watchers, comparedate and
     * getHourDifference parse. Setting the text fires the watcher, which recomputes the drill time
     * once both dates exist.
     */
    @Override
    public void onStartDateTimeSet(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        etdrillstartdate.setText(dateFormat.format(date));
    }

    @Override
    public void onEndDateTimeSet(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ettubewellcompletiondate.setText(dateFormat.format(date));
    }

    /**
     * Draws the lithology rows into the dialog's list and legend. The second argument is the rig
     * photo name and is used only when imagenamerig is not 'NA'.
     */
    private void drawlithodiagramdialog(String rignumber, String rigguid) {

        try {
            objprincipalaquifier = new ArrayList<>();
            if (imagenamerig.equals("NA")) {
                objprincipalaquifier = db.getLithodetailsfromDb(rignumber);
            } else {
                objprincipalaquifier = db.getLithodetailsfromDb(rignumber, rigguid);
            }


            if (objprincipalaquifier.size() > 0) {
                setLithoGraphdialog(objprincipalaquifier);
                setLithoGraphLegendsdialog(objprincipalaquifier);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The measured height is only printed; the adapter gets the fixed height 413, because this
     * runs before the dialog is shown.
     */
    private void setLithoGraphdialog(List<rig_fld_diary_lithology> lithologyList) {

        if (lithologyList.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);
            int graphHeight = llrigDetails.getHeight();
            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight() + "ivrigGround.getHeight()===" + ivrigGround.getHeight());
            System.out.println("graphHeight===" + graphHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

            rvRigLithodialog.setHasFixedSize(true);

            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLithodialog.setLayoutManager(mLayoutManager);
            RigLithoGraphAdapter mAdapter = new RigLithoGraphAdapter(this, lithologyList, 413);
            rvRigLithodialog.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();


        }


    }


    /**
     * Uses rvLegendsdialog, which showCustomDialogLitho assigns before calling the draw method.
     */
    private void setLithoGraphLegendsdialog(List<rig_fld_diary_lithology> lithologyList) {
        rvLegendsdialog.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendsdialog.setLayoutManager(mLayoutManager);
        RigLegendsAdapter mAdapter = new RigLegendsAdapter(lithologyList, this);
        rvLegendsdialog.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks a lithology row: a casing type, both depths, a to-depth strictly above the from-depth
     * (so from 10 and to 10 fails), a well depth, a to-depth within it, and a remark. Non-water
     * rows also need both aquifer names. It returns at the first failure, marking the field or
     * showing an alert.
     */
    private boolean validation() {

        if (CasingType.isEmpty()) {
            showAlertForValidation(this, "Casing Type is required.");
            return false;
        }
        if (RockType.equals("Water")) {
            if (etDepthFrom.getText().toString().isEmpty()) {
                etDepthFrom.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (etDepthTo.getText().toString().isEmpty()) {
                etDepthTo.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) <= Double.parseDouble(etDepthFrom.getText().toString())) {
                etDepthTo.setError(getResources().getString(R.string.depth_cannot_be_lesser));
                return false;
            } else if (txtDepth.getText().toString().isEmpty()) {
                txtDepth.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) > Double.parseDouble(txtDepth.getText().toString())) {
                etDepthTo.setError("DepthTo cannot be greater than Well's depth.");
                return false;
            } else if (CasingType.isEmpty()) {
                showAlertForValidation(this, "Casing Type is required.");
                return false;
            } else if (etRemarkslitho.getText().toString().isEmpty()) {
                etRemarkslitho.setError(getResources().getString(R.string.required_field));
                return false;
            }
        } else {
            if (etDepthFrom.getText().toString().isEmpty()) {
                etDepthFrom.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (etDepthTo.getText().toString().isEmpty()) {
                etDepthTo.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) <= Double.parseDouble(etDepthFrom.getText().toString())) {
                etDepthTo.setError(getResources().getString(R.string.depth_cannot_be_lesser));
                return false;
            } else if (txtDepth.getText().toString().isEmpty()) {
                txtDepth.setError(getResources().getString(R.string.required_field));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) > Double.parseDouble(txtDepth.getText().toString())) {
                etDepthTo.setError(getResources().getString(R.string.depth_cannot_be_greater_than_bw_depth));
                return false;
            } else if (Double.parseDouble(etDepthTo.getText().toString()) > Double.parseDouble(txtDepth.getText().toString())) {
                etDepthTo.setError("DepthTo cannot be greater than Well's depth.");
                return false;
            } else if (principleaquifiername.isEmpty()) {
                showAlertForValidation(this, "Principal Aquifer is required.");
                return false;
            } else if (majoreaquifiername.isEmpty()) {
                showAlertForValidation(this, "Major Aquifer is required.");
                return false;
            } else if (CasingType.isEmpty()) {
                showAlertForValidation(this, "Casing Type is required.");
                return false;
            } else if (etRemarkslitho.getText().toString().isEmpty()) {
                etRemarkslitho.setError(getResources().getString(R.string.required_field));
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a non-cancelable alert titled with the app name; OK only dismisses it.
     */
    public void showAlertForValidation(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        }

        alertDialog.show();
    }

    /**
     * Only logs the current photo name and paths; it changes no state.
     */
    public void setimagename() {

        System.out.println("setimagename called " + imagenamerig);
        File file = Environment.getExternalStorageDirectory();
        File dir = new File(Config.rigFieldData.toString());
        System.out.println("File2 " + imagenamerig + " Deleted" + filePath);
        System.out.print("image2 is " + imagenamerig + filePath2);


    }
}
