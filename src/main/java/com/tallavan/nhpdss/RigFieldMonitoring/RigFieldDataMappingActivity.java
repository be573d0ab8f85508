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

/**
 * Screen for entering rig field data. It combines a location map, date-time pickers and several
 * numeric fields that are checked as the user types. It is also the listener for clicks, spinner
 * selections, location updates and picker results.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener, com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {


    DBHelper db;
    ONEUSERMODEL userobj;

    LinearLayout layout_GPS, layout_GPSbutton, layout_struck, layout_struckbutton, layout_rigdetails, layout_rigdetailsbutton, layout_casing, layout_casingbutton,
            layoutdrilldetail, layoutdrilldetailbutton, layout_litho, layout_lithobutton, llStaticValues, llrigDetails;

    LinearLayout layoutphoto, layoutphotobutton, layout_remark, layout_remarkbutton, woodenlayout, clamplayout,layoutbellplug;
    LinearLayout layoutabdonereason, layoutborewellyeild, layoutviewCasing, layoutviewlithology;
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
    EditText txtDiameter, txtDepth, txtWlevel, txtfinalYeild;
    List<String> borewellstatuslist;
    String Selectedborewellstatus = "NA", RigNo = "NA";
    Spinner spnrocktype, spnsubrocktype;
    String strdistcode, strtalcode, strvillcode, strvillagename;
    List<String> Rigregidlist, Rigtypelist;
    String Rigregid;
    List<String> colorarray;
    String colorcode;
    LinearLayout layoutsoilype, layoutrocktype;
    List<String> minimumarray, maximumarray, recommendedarray;
    List<String> ListLithoDepthfrom, ListLithoDepthto;
    String LithoDepthfrom, LithoDepthto;
    String Minimum, Maximum, Recommended;
    List<String> agearray;
    String Age;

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
    rig_fld_diary_casing objcasing;
    rig_water_struck objstruck;
    rig_fld_diary_lithology obj;
    Rigfielddiary objRiffileddiary;
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_water_struck> objstrucklist;
    RadioGroup rdrockwater, radioGroupcasing;
    Logic logic;
    Logic ulog;
    /**
     * Gives at most two fraction digits and no leading zero, so 0.5 prints as ".5" and 3.456 as
     * "3.46".
     */
    static private DecimalFormat df = new DecimalFormat(".##");
    CardView bankcardId, bankcardId1, bankcardId2, bankcardId3, bankcardId4, bankcardId5, bankcardId6, bankcardId7;
    Spinner othworkareaYN;
    Spinner bellplugYN, clampusedYN, woodYN, grountYN;

    List<rig_fld_diary_lithology> objprincipalaquifier;
    ArrayAdapter<String> principleadapter, majoreadapter;

    String token, principleaquifiername, version, principleaquifiercode, majoreaquifiername, majoreaquifiercode, username, userid, otherareayn = "NA",
            waterlevel;
    int TotalDepth;

    String filePath, filePath2, strbellplugYN = "NA", strclampusedYN = "NA", strwoodenYN = "NA",
            AquifierColor, strgravelYN = "NA", strgrountYN = "NA";
    ProgressDialog progressDialog;

    RecyclerView rvRigLitho, rvStruck, rvRigLithodialogstruck, rvLegendsdialogstruck, rvLegendsstruck;
    HashMap<Integer, String> P_Hash_Dist, P_Hash_Tal, P_Hash_Vill, P_Hash_Majoraquifier, P_Hash_Vil;
    Spinner spnRigNo;
    RadioButton rock, water, soil;
    ScrollView scrollView;
    LocationManager locationManager;
    private GoogleMap mMap;

    private String date;
    Date date1, date2;

    ImageView imgPreviewRig;
    List<String> existingRig;
    private int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    EditText etDepthFrom, etDepthTo, etRemark, etRemarkslitho, etRemarksStruck;
    List<String> bellynlist, woodYNlist, clampYNlist, otherareaynlist, gravelpackYNlist, welltypelist,
            grountYNlist;
    Spinner gravelpackYN, spnwelltype;
    String Welltype = "NA", principleaquifiernametosend, Uniquemapid = "NA";
    Boolean isinternetpresent = false;
    String Selectedsoiltype = "NA";
    Bitmap imageBitmapRig, imageBitmapLocation;
    String imagename, imagenamerig = "NA", imagenamelocation = "NA";
    private String encodedimageTimageBitmapLocation, encodedimageTimageimageBitmapRig;
    private String fd = "";
    int capture_id = 1;
    double accval = 100, latitudedouble = 0, longitudedouble = 0, accuracydouble = 0;
    String RockType = "NA ",CasingType="Others";
    ImageView imgShowImagelocation;
    /**
     * These match the 75 and 250 limits in the txtDiameter watcher. The watcher uses its own
     * literal numbers, so a change to the range has to be made in both places.
     */
    Double minValue = Double.valueOf(75.00), maxValue = Double.valueOf(250.00);
    JSONObject jsonLitho,jsonlithowithmappingdata, jsonlitho, jsonlithodetails, jsoncasing, jsoncasingdetail, jsonstruck, jsonstruckdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigfielddatacollection);
        logic = new Logic();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The views must be bound before events are registered and before the watchers below are
        // attached to them.
        initview();
        registevent();

        ulog = new Logic();

        objcasinglist = new ArrayList<>();
        // The layout's R.id.map fragment has to be a WorkaroundMapFragment4, or the cast on the
        // setListener call throws ClassCastException.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map shows up later, in onMapReady, so nothing in onCreate can use mMap.
        mapFragment.getMapAsync(this);
        // Keep the scroll view from stealing touch events while the map is dragged
        ((WorkaroundMapFragment4) mapFragment).setListener(new WorkaroundMapFragment4.OnTouchListener() {

            @Override
            public void onTouch() {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
        // Lifts every StrictMode thread check, so disk and network work on the main thread is not
        // flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        checkAndRequestPermissions();

        try {
            File legacyRootDir =
                    Environment.getExternalStorageDirectory();
            File toDir = new File(
                    legacyRootDir.getAbsoluteFile() + "/NHP");

            // CheckEnviroment runs only when the NHP folder is missing under external storage.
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

        // This runs again after the try block, so db is set even if the storage check threw before
        // either constructor ran.
        db = new DBHelper(this);

        // Without a stored user profile the screen opens registration and closes itself.
        if (!db.CheckOneUserProfile()) {
            Intent i=null;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                i = new Intent(RigFieldDataMappingActivity.this, RegistrationActivity.class);
            }
            startActivity(i);
            finish();
        }
        jsonLitho=new JSONObject();
        userobj = db.getONEUserInfo();

        userid = userobj.getKEY_userLoginID();
        username = userobj.getKEY_usertype();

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


        // This watcher and the completion-date watcher do the same work, so the drill time updates
        // whichever date is changed last. Both fields must be filled and use the "yyyy-MM-dd
        // HH:mm:ss" pattern.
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

                        comparedate();

                        String dateFormat = "yyyy-MM-dd HH:mm:ss";
                        // The result is hours and minutes, not decimal hours. For example, 10:15
                        // to 08:45 the next day gives "22.30".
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

        txtDiameter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The check runs in onTextChanged, so the field already holds the new text. Limits are
            // inclusive, so 75 and 250 pass.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try {
                    double infloatvalue = 0.0;
                    if (txtDiameter.getText().toString().length() > 0) {

                        System.out.println("Double.parseDouble(txtDiameter.getText().toString() in textchange  : " + Double.parseDouble(txtDiameter.getText().toString()));
                        infloatvalue = Double.parseDouble(txtDiameter.getText().toString());

                        if (infloatvalue < 75 || infloatvalue > 250) {

                            // requestFocus keeps the cursor on the field while the value is out of
                            // range.
                            txtDiameter.setError("Values are not in range(75-250)");
                            txtDiameter.requestFocus();
                        } else {
                            txtDiameter.setError(null);
                        }
                    } else {
                        // Clearing the field shows "Field required" right away.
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

                        // Depth must be between 1 and 300 inclusive, so 0 is rejected.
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
        txtfinalYeild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    double infloatvalue = 0;
                    // Unlike diameter and depth, an empty yield sets no error, so this field may
                    // stay blank.
                    if (txtfinalYeild.getText().toString().length() > 0) {
                        infloatvalue = Double.parseDouble(txtfinalYeild.getText().toString());
                        // The valid yield range is 1 to 9999 inclusive.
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
     * Both strings are parsed with the pattern given. If either one fails to parse, the result is
     * "00.00".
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
            // The minutes wrap at 60, so 150 minutes gives 2 hours and 30 minutes, or "02.30".
            // Hours are not wrapped, so 26 hours gives "26.00".
            minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMilliseconds) % 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A negative span gives negative numbers in both parts, because toHours truncates toward
        // zero and the % keeps the sign.
        return String.format(Locale.getDefault(), "%02d.%02d", hours, minutes);
    }


    /**
     * Counts whole calendar days between the two dates and ignores the time of day. Both strings
     * must match "yyyy-MM-dd HH:mm:ss".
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

            // The current time is formatted and re-parsed with the same pattern, so it keeps whole
            // seconds and drops milliseconds.
            todayWithZeroTime = dateFormat.parse(dateFormat.format(today));

            System.out.println("todayWithZeroTime==" + todayWithZeroTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cCal = Calendar.getInstance();
        // Calendar.setTime requires a parsed Date, so this depends on both strings parsing above.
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

        // clear() resets hours, minutes, seconds and milliseconds to zero before only year, month
        // and day are set. So 23:00 on one day to 01:00 two days later counts as 2 days, not 1.
        date1.clear();
        date1.set(cYear, cMonth, cDay);
        date2.clear();
        date2.set(eYear, eMonth, eDay);

        long diff = date2.getTimeInMillis() - date1.getTimeInMillis();

        // The float division is cast to int, which truncates toward zero. A span of 1.9 days
        // counts as 1, and the count is negative when the end date comes first.
        float dayCount = (float) diff / (24 * 60 * 60 * 1000);

        System.out.println("difference===" + (int) dayCount + " Days");

        return (int) dayCount + " Days";
    }

}
