/*
 * Runs one Android screen where a field user picks a government rig, records a GPS position on a
 * satellite map, takes a location photo and then a rig photo, and either saves the record locally
 * or sends it to a server. onCreate wires the views, loads the user profile and the rig list, and
 * fills district, taluka and village from local DBHelper tables. The map callbacks keep the newest
 * fix in latitudedouble, longitudedouble and accuracydouble until the GPS button shows it. Camera
 * results come back through onActivityResult, where capture_id alternates between 1 (location) and
 * 2 (rig), so successive taps take the two photos in turn. Save and Send both call
 * getcompletemappingdata, which hands the diary and both images to DBHelper and builds the JSON
 * body. Send then chains GenerateToken, uploadLithodatatoserver and uploadrigimagesdemo, each
 * started from the previous reply, and a 401 from either upload fetches a fresh token and posts
 * that upload again.
 */
package com.tallavan.nhpdss.GovtRigBCR;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tallavan.nhpdss.NHPSWL.StillImageActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.Util.WorkaroundMapFragment4;
import com.tallavan.nhpdss.activity.DynamicCameraActivity;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.TalukaCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, map, location and spinner listener, and onClick dispatches on the view
 * id. State passes between callbacks only through the fields below, so their sentinel values ("NA"
 * names, 0.0 coordinates, capture_id) mark how far the user has got in the form.
 */
public class GovtRigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener {
    DBHelper db;
    /**
     * RigNo and Welltype start as "NA", and RigNo returns to "NA" when the spinner prompt is
     * picked. IsFieldEmpty and the photo button treat both "NA" and the prompt text as no choice
     * made.
     */
    String token, userid, username, usertype, RigNo = "NA", Welltype = "NA";
    LinearLayout Layout_IMAGE,layoutdrilldetail;
    AlertDialog.Builder dialogBuilder;
    Button btnSave,btnSend,btn_backlitho,btn_Back,btn_getposition;
    TextView txtDistrict,txtTaluka,txt_longitude,txt_latitude,txt_acuracy,txt_datetime,tvRigType,tvlocphoto,tvRigPhoto;
    TextView txtrigdetail, txtgpsdetail, txtremarkdetail, txtphotodetail;
    Logic ulog;
    EditText etRemark,etRemarkslith,txtreason,txtYeild;
    /**
     * fetchdate holds the yyyy-MM-dd HH:mm:ss stamp that ConsentForm sends to the camera screen as
     * "date". It is refreshed on every camera launch.
     */
    private String fetchdate,fid, date;
    private int toYear, toMonth, toDay,fromYear,fromMonth,fromDay;
    private ImageButton timePickerButton;
    List<String> ListLithoDepthfrom,ListLithoDepthto;
    int TotalDepth;
    String LithoDepthfrom,LithoDepthto;
    List<String> Rigtypelist,Rigregidlist;
    LinearLayout layout_rigdetails, layout_rigdetailsbutton, layoutphoto, layoutphotobutton, layout_remark, layout_remarkbutton, layout_GPS, layout_GPSbutton;
    /**
     * Refreshed by isNetworkAvailable just before a Send. The Save path never reads it.
     */
    Boolean isinternetpresent=false;
    List<String> listsoiltype;
    Spinner spnwelltype,spnVillage,spnRigNo;
    ScrollView scrollView;
    private EditText timeEditText;
    CardView bankcardId,bankcardId1,bankcardId2,bankcardId3,bankcardId4;
    String otherareayn = "NA";
    LocationManager locationManager;
    /**
     * Used as the request code for the whole batch in checkAndRequestPermissions, which covers
     * storage, audio and phone state as well as the camera.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    List<String> existingRig;
    CardView bankcardId5;
    CardView bankcardId6;
    /**
     * imagenamerig and imagenamelocation hold the file names the camera screen returns. They read
     * "NA" until a photo is taken, and again after a save or a successful image upload. Save and
     * Send both refuse to go on while either one is "NA".
     */
    String imagenamerig = "NA";
    String imagenamelocation = "NA";
    /**
     * Each of these maps a list position to a code. Keys count up only for names not seen before,
     * so a key equals the position of that name in the list built in the same loop.
     */
    HashMap<Integer, String> P_Hash_Dist;
    HashMap<Integer, String> P_Hash_Tal;
    HashMap<Integer, String> P_Hash_Vil;
    /**
     * Formats with at most two decimals and a dot separator whatever the device locale, so the
     * text can be parsed back with Double.parseDouble. For example, 4.567 becomes "4.57".
     */
    private static DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Accuracy limit in metres for the photo button and for Send, compared with <=. A reading of
     * 20.0 passes and 20.01 fails.
     */
    double accval = 20;
    /**
     * latitudedouble, longitudedouble and accuracydouble cache the newest fix from
     * onMyLocationChange. They stay 0.0 until the map reports a fix, and getCurrentLocation only
     * copies them to the screen.
     */
    double latitudedouble = 0.0;
    double longitudedouble = 0.0;
    double accuracydouble = 0.0;
    /**
     * Chooses which photo the next camera tap takes: 1 for the location photo, 2 for the rig
     * photo. onActivityResult switches it after each successful result.
     */
    int capture_id = 1;
    private GoogleMap mMap;
    String strtalcode;
    String strvillcode;
    String strdistcode;
    /**
     * Rigregid is filled from the rigid column when a rig is picked and cleared to "" for the
     * prompt. It is sent as rig_reg_id_encr and stored as both the registration id and the diary
     * id.
     */
    String Rigregid;
    /**
     * Holds the id from the last-gen-id field of the data upload reply, so that GenerateTokenImage
     * can post the image upload again after a 401.
     */
    String lastgenid = "";
    JSONObject jsonLitho;
    String strvillagename;
    CardView bankcardId7;
    /**
     * Rigimagedata and Loationimagedata hold the stored image strings that getRigimageData loads
     * for uploadrigimagesdemo to send.
     */
    String Rigimagedata;
    String Loationimagedata;
    ProgressDialog progressDialog;
    /**
     * Created lazily by getRequestQueue, then stopped and set to null in onDestroy.
     */
    RequestQueue requestQueue;
    String filePath;
    String filePath2;
    Date date1;
    Date date2;

    /**
     * Bearer token for the image posts, kept apart from token. It is assigned only inside
     * GenerateTokenImage, which runs after an image request gets a 401 reply.
     */
    String tokenimage;
    ImageView imgWellMappingPhoto,imgShowImagelocation,imgPreviewRig;
    private String fd = "";
    private String point_date;
    /**
     * Holds the last body built by getcompletemappingdata. GenerateToken reads this field instead
     * of a parameter, so it must be set before a token is requested. It becomes null when the
     * local save fails.
     */
    JSONObject jsonlithowithmappingdata;
    private String encodedimageTimageBitmapLocation;
    private String encodedimageTimageimageBitmapRig;

    String version;
    /**
     * Diary record filled in getcompletemappingdata. Both image upload methods read its
     * registration id and rig number, so getcompletemappingdata must have run before any image
     * post.
     */
    Rigfielddiary objRiffileddiary;

    String waterlevel;
    // Define minimum and maximum values
    Double minValue = 75.0;
    Double maxValue = 250.0;

    /**
     * Parses both strings with the given pattern and returns the gap as hours and minutes joined
     * by a dot, each padded to two digits. For example, 09:15 to 11:40 with "HH:mm" gives 145
     * minutes, so 2 hours and a remainder of 25, which yields "02.25". If either string fails to
     * parse, the exception is printed and "00.00" is returned.
     */
    public static String getHourDifference(String startDateString, String endDateString, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        long hours = 0;
        long minutes = 0;

        try {
            Date startDate = format.parse(startDateString);
            Date endDate = format.parse(endDateString);
            long diffInMilliseconds = endDate.getTime() - startDate.getTime();

            hours = TimeUnit.MILLISECONDS.toHours(diffInMilliseconds);
            minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMilliseconds) % 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return String.format(Locale.getDefault(), "%02d.%02d", hours, minutes);
    }

    /**
     * Setup order matters: views first, then listeners, map, storage and database, then the user
     * check, and only then the spinner and location lookups that read from the database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_govtrigfielddatacollection);
        logic = new Logic();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // initview must run first, because registevent, getRignos, getwelltype and the Fill
        // methods all use the views it looks up.
        initview();

        registevent();
        ulog = new Logic();
        // getMapAsync returns at once. mMap is only set later in onMapReady, so methods that draw
        // on the map depend on that callback having run.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        ((WorkaroundMapFragment4) mapFragment).setListener(new WorkaroundMapFragment4.OnTouchListener() {
            @Override
            public void onTouch() {
                // A touch on the map stops the surrounding ScrollView from taking the gesture,
                // which lets the map pan and the marker be dragged inside the scrolling form.
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
        // A permit-all thread policy lets disk and network work run on the main thread without
        // StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The returned flag is not checked, so the screen goes on whether or not the permissions
        // are granted.
        checkAndRequestPermissions();


        try {
            // When the NHP folder under external storage is missing, CheckEnviroment builds the
            // folder tree and the camera settings file before the database is opened.
            File extBaseDir = Environment.getExternalStorageDirectory();
            File nhpDir = new File(extBaseDir.getAbsoluteFile() + "/NHP");
            if (nhpDir.exists()) {
                System.out.println("File Exist" + nhpDir);
                db = new DBHelper(this);

            } else {
                CheckEnviroment();
                db = new DBHelper(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A DBHelper is created here again, so db is set even when the storage block above threw
        // before reaching its own assignment.
        db = new DBHelper(this);
        // Without a stored user profile, the screen hands over to registration and returns, so
        // none of the lookups below run.
        if (!db.CheckOneUserProfile()) {
            Intent i = new Intent(GovtRigFieldDataMappingActivity.this, RegistrationActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                i = new Intent(GovtRigFieldDataMappingActivity.this, RegistrationActivity.class);
            }
            startActivity(i);
            finish();
            return;
        }

        // The profile supplies the login id, name and type that getcompletemappingdata later sends
        // and stores.
        userobj = db.getONEUserInfo();
        userid = userobj.getKEY_userLoginID();
        username = userobj.getKEY_username();
        usertype = userobj.getKEY_usertype();
        // FillDistrict must run before FillTaluka, because FillTaluka passes strdistcode to
        // getVillageTALLAVAN.
        getRignos();
        getwelltype();
        FillDistrict();
        FillTaluka();
    }

    /**
     * Fills spnwelltype, whose choice IsFieldEmpty requires for a Rotary rig, with the well types of
     * the rig owner's field diary.
     */
    public void getwelltype() {
        // The choices are fixed in code: a prompt at position 0 and two well types. Picking the
        // prompt stores the prompt text in Welltype, which IsFieldEmpty treats as no choice.
        ArrayAdapter<String> welltypes = new ArrayAdapter<String>(this, R.layout.spinner,
                new ArrayList<String>(java.util.Arrays.asList("Select Well Type", "Tubewell", "Borewell")));
        spnwelltype.setAdapter(welltypes);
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
     * Rebuilds the rig spinner from the rig_rto column of tbl_govtrig_info, with a "Select Rig No"
     * prompt at position 0, and wires selection to look up the rig type and registration id. It is
     * called again after each save or image upload to reset the form. With no rigs, it only shows
     * an alert and leaves the spinner as it was.
     */
    public void getRignos() {

        existingRig = db.getgovtRigonly("rig_rto", "tbl_govtrig_info");
        if (existingRig.size() > 0) {

            // This first adapter is replaced a few lines below by dropdownAdapter, which wraps the
            // same list.
            ArrayAdapter<String> rigtype = new ArrayAdapter<>(this, R.layout.spinner, existingRig);
            rigtype.setDropDownViewResource(R.layout.spinner_row);
            spnRigNo.setAdapter(rigtype);

            // Every row, the prompt included, is enabled and drawn in black. Position 0 is told
            // apart only in the selection listener.
            ArrayAdapter<String> dropdownAdapter = new ArrayAdapter<String>(this, R.layout.spinner, existingRig) {

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        return true;
                    } else {
                        return true;
                    }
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
            // The prompt goes into the list the adapter already wraps, so it shows as row 0 and
            // every rig moves down by one.
            existingRig.add(0, "Select Rig No");
            dropdownAdapter.setDropDownViewResource(R.layout.spinner);
            spnRigNo.setAdapter(dropdownAdapter);
            spnRigNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    findViewById(android.R.id.content).invalidate();
                    // Position 0 is the prompt, so it resets RigNo and Rigregid instead of
                    // querying the table.
                    if (position != 0) {
                        RigNo = (String) spnRigNo.getItemAtPosition(position);
                        // Reads the rig_rotary column for the chosen rig and shows only the first
                        // row. IsFieldEmpty compares this text with "Rotary" to decide whether a
                        // well type is required. When no row comes back, the previous rig's type
                        // text stays on screen.
                        Rigtypelist = db.getrigtypefromgovtrig("rig_rotary", RigNo, "tbl_govtrig_info");
                        if (Rigtypelist.size() > 0) {
                            String rigtype = Rigtypelist.get(0);
                            tvRigType.setText(rigtype);
                            System.out.println("Rig type====" + rigtype);

                        }
                        Rigregidlist = db.getrigtypefromgovtrig("rigid", RigNo, "tbl_govtrig_info");
                        // Cleared before the lookup, so a rig without an id row does not keep the
                        // previous rig's id.
                        Rigregid="";
                        if (Rigregidlist.size() > 0) {
                            Rigregid = Rigregidlist.get(0);
                            System.out.println("Rig Rigregid====" + Rigregid);
                        }


                    } else {
                        RigNo = "NA";
                        Rigregid = "";
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });


        } else {
            // No rigs downloaded yet: the user is sent to the download manager by message only.
            // RigNo stays "NA", so photos, Save and Send are all refused.
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
            dlgAlert.setIcon(R.drawable.info);
            dlgAlert.setMessage("Please go to download manager to get Rigs Data.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(true);
            dlgAlert.create().show();
        }
    }

    /**
     * Shows the cached fix from onMyLocationChange instead of asking for a new one. It fills the
     * three fields, stamps the time, puts one draggable green marker at the fix, moves the camera
     * there and animates to zoom 17. If no fix has arrived yet, the latitude reads "0.0", and the
     * photo, Save and Send checks reject it.
     */
    public void getCurrentLocation() {
        txt_latitude.setText("" + latitudedouble);
        txt_longitude.setText("" + longitudedouble);
        txt_acuracy.setText("" + df.format(accuracydouble));
        getDate();
        // Clearing first keeps a single marker. Dragging it is handled by the drag listener set in
        // onMapReady.
        mMap.clear();
        LatLng curLatLng = new LatLng(latitudedouble, longitudedouble);
        mMap.addMarker(new MarkerOptions().position(curLatLng).title("").draggable(true).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(curLatLng));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(curLatLng, 17);
        mMap.animateCamera(cameraUpdate);
    }

    /**
     * Dispatches on the clicked view's id: the GPS button, the camera image, the four section
     * headers that toggle their panels, Send, Save and Back. Ids with no branch here, such as the
     * panel bodies registered in registevent, do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnGPS) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;

            // Only the GPS provider is checked. With it off, the user is asked to turn it on and
            // nothing on screen changes.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps_enabled) {
                getCurrentLocation();
            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);

                dlgAlert.setIcon(R.drawable.info);
                dlgAlert.setMessage("Please start GPS sensor manually.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } else if (view.getId() == R.id.imgWellMappingPhoto) {
            try {
                System.out.println("capture image clicked");
                // A photo needs a shown location: the latitude text must be non-empty and must not
                // be the "0.0" that an absent fix produces.
                if (!txt_latitude.getText().equals("0.0") && txt_latitude.getText().length() > 0) {
                    // The accuracy text is parsed back and compared with accval. "4.57" passes,
                    // while "25.0" shows the accuracy alert. Text that does not parse throws and
                    // is caught at the end of this branch.
                    if (Double.parseDouble(txt_acuracy.getText().toString()) <= accval) {
                        // A rig must be chosen before either photo, because its number goes to the
                        // camera screen as the uid.
                        if (RigNo.equalsIgnoreCase("Select Rig No") || RigNo.equalsIgnoreCase("NA")) {
                            new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this).setTitle("Information").setMessage("Please select Rig No before taking photos.").setIcon(R.drawable.alert).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }).show();
                        } else {
                            // Both tests read capture_id as onActivityResult left it, so only one
                            // matches. Its dialog names the expected photo, and its OK opens the
                            // camera with capture_id as the request code.
                            if (capture_id == 1) {
                                new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this).setTitle("Information").setMessage("This should be your location's image, click on OK to continue.").setIcon(R.drawable.alert).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        ConsentForm("RIGFIELDMAP/TALLAVAN", capture_id);

                                    }
                                }).show();
                            }
                            if (capture_id == 2) {
                                new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this).setTitle("Information").setMessage("This should be your rig's images with number plate, click on OK to continue.").setIcon(R.drawable.alert).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        ConsentForm("RIGFIELDMAP/TALLAVAN", capture_id);
                                    }
                                }).show();
                            }
                        }
                    } else {
                        new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this).setTitle("Information").setMessage("Accuracy should be less than or 20 meters.").setIcon(R.drawable.alert).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
                    }

                } else {
                    new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this).setTitle("Information").setMessage("Please take location before taking photo.").setIcon(R.drawable.alert).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.layout_rigdetailsbutton) {
            try {

                // Each section header toggles by its own text: the trailing + or - is both the
                // label and the open state, so changing the label wording stops the toggle from
                // matching.
                if (txtrigdetail.getText().equals("Rig Details +")) {
                    txtrigdetail.setText("Rig Details -");
                    layout_rigdetails.setVisibility(View.VISIBLE);


                } else if (txtrigdetail.getText().equals("Rig Details -")) {
                    txtrigdetail.setText("Rig Details +");
                    layout_rigdetails.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                System.out.println("<< error is occured " + e.getMessage());
            }
        } else if (view.getId() == R.id.btnSend) {
            // Send runs its checks in order: required fields, a shown location, accuracy within
            // accval, both photo names, a successful local save by getcompletemappingdata, and
            // only then the network check and the token request.
            if (!IsFieldEmpty()) {
                if (!txt_latitude.getText().equals("0.0") && txt_latitude.getText().length() > 0) {
                    // Same 20 m rule as the photo button. The Save branch has no accuracy test.
                    if (Double.parseDouble(txt_acuracy.getText().toString()) <= accval) {

                        if (!imagenamelocation.equals("NA") && !imagenamerig.equals("NA")) {

                            // getcompletemappingdata also hands the diary and both images to
                            // DBHelper, so a Send that later fails on the network still leaves the
                            // record stored locally.
                            jsonlithowithmappingdata = getcompletemappingdata(RigNo);
                            if (jsonlithowithmappingdata!= null) {

                                // Connectivity is checked only here. After this, GenerateToken's
                                // reply leads straight into the data upload.
                                isinternetpresent = isNetworkAvailable();
                                if (isinternetpresent) {
                                    GenerateToken();
                                } else {
                                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                    dlgAlert.setIcon(R.drawable.alert);

                                    dlgAlert.setMessage("No Internet Connectivity Please Check Internet connection to send data to server");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(false);
                                    dlgAlert.create().show();
                                }
                            } else {
                                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                dlgAlert.setIcon(R.drawable.alert);

                                dlgAlert.setMessage("There is some issue, Please try again after sometime");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                            dlgAlert.setIcon(R.drawable.alert);

                            dlgAlert.setMessage("Please get location's and rig's photoes.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    } else {
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);

                        dlgAlert.setMessage("Accuracy should be less than or 20 meters.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                } else {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);

                    dlgAlert.setMessage("Please get location details.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            } else {
                // When no rig is chosen, IsFieldEmpty has already shown its own alert before this
                // general one appears.
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                dlgAlert.setMessage("Please fill all * the details");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }

        } else if (view.getId() == R.id.btnSave) {

            // Save follows Send's checks except the accuracy limit and ends after the local write
            // in getcompletemappingdata. Nothing is sent to the server.
            System.out.println("IsFieldEmpty()====" + IsFieldEmpty());
            if (!IsFieldEmpty()) {
                if (!txt_latitude.getText().equals("0.0") && txt_latitude.getText().length() > 0) {
                    if (!imagenamelocation.equals("NA") && !imagenamerig.equals("NA")) {

                        jsonlithowithmappingdata = getcompletemappingdata(RigNo);
                        if (jsonlithowithmappingdata!= null) {


                            // The form is reset only when the user taps OK. The GPS button is
                            // enabled again, both previews and names go back to "NA", the rig
                            // spinner is rebuilt, and the location, remark and photo labels are
                            // cleared and their panels hidden.
                            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                            dlgAlert.setIcon(R.drawable.alert);

                            dlgAlert.setMessage("Data saved locally.Please use send manager to upload data to server");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    btn_getposition.setEnabled(true);
                                    tvRigType.setText("");
                                    imgShowImagelocation.setImageBitmap(null);
                                    imgPreviewRig.setImageBitmap(null);
                                    imgShowImagelocation.setVisibility(View.GONE);
                                    imgPreviewRig.setVisibility(View.GONE);
                                    imagenamerig="NA";
                                    imagenamelocation="NA";
                                    getRignos();
                                    txt_longitude.setText("");
                                    txt_latitude.setText("");
                                    txt_acuracy.setText("");
                                    txt_datetime.setText("");
                                    etRemark.setText("");
                                    tvlocphoto.setText("");
                                    tvRigPhoto.setText("");
                                    layout_GPS.setVisibility(View.GONE);
                                    layout_remark.setVisibility(View.GONE);
                                    layout_rigdetails.setVisibility(View.GONE);
                                    layoutphoto.setVisibility(View.GONE);
                                    Layout_IMAGE.setVisibility(View.GONE);
                                }
                            });
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                            dlgAlert.setIcon(R.drawable.alert);

                            dlgAlert.setMessage("There is some issue, Please try again after sometime");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    } else {
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);

                        dlgAlert.setMessage("Please get location's and rig's photoes.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                } else {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);

                    dlgAlert.setMessage("Please get location details.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                dlgAlert.setMessage("Please fill all * the details");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }

        } else if (view.getId() == R.id.layout_GPSbutton) {
            try {

                if (txtgpsdetail.getText().equals("Get Location Information +")) {
                    txtgpsdetail.setText("Get Location Information -");
                    layout_GPS.setVisibility(View.VISIBLE);


                } else if (txtgpsdetail.getText().equals("Get Location Information -")) {
                    txtgpsdetail.setText("Get Location Information +");
                    layout_GPS.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                System.out.println("<< error is occured " + e.getMessage());
            }
        } else if (view.getId() == R.id.btnBack) {
            // Back opens the dashboard directly, without the confirmation that onBackPressed asks
            // for.
            try {
                Intent i = new Intent(getApplicationContext(), GovtRigFieldDashboardActivity.class);
                startActivity(i);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.layoutphotobutton) {
            try {

                if (txtphotodetail.getText().equals("Photo +")) {
                    txtphotodetail.setText("Photo -");
                    layoutphoto.setVisibility(View.VISIBLE);


                } else if (txtphotodetail.getText().equals("Photo -")) {
                    txtphotodetail.setText("Photo +");
                    layoutphoto.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                System.out.println("<< error is occured " + e.getMessage());
            }
        } else if (view.getId() == R.id.layout_remarkbutton) {
            try {

                if (txtremarkdetail.getText().equals("Remarks +")) {
                    txtremarkdetail.setText("Remarks -");
                    layout_remark.setVisibility(View.VISIBLE);


                } else if (txtremarkdetail.getText().equals("Remarks -")) {
                    txtremarkdetail.setText("Remarks +");
                    layout_remark.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                System.out.println("<< error is occured " + e.getMessage());
            }
        }
    }

    /**
     * Posts the mapping JSON to Config.UploadGOVTRigdata with the bearer token from GenerateToken,
     * behind a non-cancelable progress dialog. It walks the reply's "response" array. An entry
     * whose insert-status is true shows the server message, and that dialog's OK starts the image
     * step with the last-gen-id of entry 0. A 401 asks GenerateToken for a new token, and its
     * success posts this same body again.
     */
    private void uploadLithodatatoserver(JSONObject jsonlithowithmappingdata) {

        final ProgressDialog pd = ProgressDialog.show(GovtRigFieldDataMappingActivity.this, "Uploading data.....", "Please wait...", false, false);
        String URL = Config.UploadGOVTRigdata;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Content-Type", "application/json");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL,
                jsonlithowithmappingdata, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.out.println("Response : " + response);
                pd.dismiss();
                // Replies that read as an empty array skip the parse and only show the message
                // field.
                if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                    try {
                        pd.dismiss();
                        JSONObject jsonObject = response;
                        // A reply without a "response" array throws here and falls into the catch,
                        // which shows the server message.
                        JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                        System.out.println("jsonarray" + jsonArrayres.length());
                        for (int i = 0; i < jsonArrayres.length(); i++) {
                            JSONObject obj = jsonArrayres.getJSONObject(i);

                            System.out.println("lasgen Id==" + obj.optString("last-gen-id"));
                            // Each entry builds its own dialog, so a reply with two entries shows
                            // two alerts.
                            if (obj.optBoolean("insert-status")) {
                                pd.dismiss();
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        pd.dismiss();
                                        JSONObject obj = null;
                                        try {
                                            // The id is always taken from entry 0, whichever
                                            // entry's dialog was confirmed, and is kept in
                                            // lastgenid for a later image retry.
                                            obj = jsonArrayres.getJSONObject(0);
                                            System.out.println("lasgen Id==" + obj.optString("last-gen-id"));
                                            lastgenid = obj.optString("last-gen-id");
                                            System.out.println("lasgen Id==" + lastgenid);
                                            try {
                                                pd.dismiss();
                                                // getRigimageData loads both stored image strings by
                                                // name. The image upload starts only when it returns
                                                // true.
                                                if (getRigimageData()) {
                                                    uploadrigimagesdemo(lastgenid);
                                                }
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
                            } else {
                                pd.dismiss();
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                // When insert-status is false, the server message is shown and the
                                // chain stops, so the record stays only in the local database.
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

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                        dlgAlert.setMessage("" + response.optString("message"));
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                } else {
                    System.out.println("Response : " + response.toString());
                    pd.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                    dlgAlert.setMessage("" + response.optString("message"));
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            pd.dismiss();

                        }
                    });
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                // Timeouts and connection failures carry no network response
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    System.out.println("Codigo " + statusCode);
                    // Only a 401 triggers a new token. Other status codes, and errors without a
                    // response such as timeouts, just close the dialog and log.
                    if (statusCode == 401) {
                        GenerateToken();
                    }
                }

            }
        }) {
            // token is read when Volley builds the headers. GenerateToken assigns it before
            // queuing this request, so the fresh value is sent.
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }

        };

        // 25 s timeout and zero retries, so a slow server produces one error callback and the body
        // is posted only once.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    /**
     * Posts both stored images for the record that the data upload created, reading the image
     * strings through DBHelper inline instead of from Rigimagedata. If the reply array has
     * entries, it shows one alert per entry, and each OK writes status "1" and resets the form. If
     * the array is empty, it does the same only for two exact success messages. A 401 closes the
     * dialog and calls GenerateTokenImage, which retries through uploadrigimagesdemo, not this
     * method.
     */
    private void uploadrigimages(String lastgenid) {
        final ProgressDialog loading = ProgressDialog.show(GovtRigFieldDataMappingActivity.this, "Uploading files...", "Please wait...", false, false);

        Map<String, String> params = new Hashtable<String, String>();
        // last-gen-id arrives Base64-encoded. Its decoded bytes are turned back into text with the
        // platform charset and sent as id.
        byte[] valueDecoded = Base64.decode(lastgenid.getBytes(), Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));
        String newID = new String(valueDecoded);
        params.put("id", newID); //last-gen-id
        params.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
        params.put("rig_rto", objRiffileddiary.getRig_rto());
        // Both strings are looked up by file name without the .jpg suffix: the rig photo under RIG
        // and the location photo under RIGLOCA.
        params.put("rig_image", db.getRigImageInfoString(imagenamerig.replace(".jpg", ""), "RIG"));
        params.put("bore_image", db.getRigLocaInfoString(imagenamelocation.replace(".jpg", ""), "RIGLOCA"));

        System.out.println("rig_image==" + newID + "rig_reg_id_encr" + objRiffileddiary.getRig_reg_id() + "rig_rto" + objRiffileddiary.getRig_rto());
        System.out.println("image params======" + new JSONObject(params));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.uploadrigimages, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response uploading images : " + response);
                        loading.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {

                            loading.dismiss();

                            JSONObject jsonObject = response;
                            JSONArray jsonArrayres;
                            try {
                                jsonArrayres = jsonObject.getJSONArray("response");
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            System.out.println("jsonarray" + jsonArrayres.length());
                            if (jsonArrayres.length() != 0) {
                                for (int i = 0; i < jsonArrayres.length(); i++) {
                                    try {
                                        System.out.println("response.toString()getMessage() " + response.toString());
                                        loading.dismiss();
                                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setCancelable(false);
                                        dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                // Records are keyed by the rig image name without
                                                // .jpg, and the location name is used only when the
                                                // rig name is "NA". Status "1" goes through both
                                                // updateFileRigFieldData and
                                                // updateFileRigFieldDatalitho.
                                                if(imagenamerig.equals("NA")) {
                                                    db.updateFileRigFieldData(imagenamelocation.replace(".jpg",""), "1");
                                                    db.updateFileRigFieldDatalitho(imagenamelocation.replace(".jpg", ""), "1");
                                                }else{
                                                   db.updateFileRigFieldData(imagenamerig.replace(".jpg",""), "1");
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
                                                getRignos();
                                                txt_longitude.setText("");
                                                txt_latitude.setText("");
                                                txt_acuracy.setText("");
                                                txt_datetime.setText("");
                                                loading.dismiss();
                                            }
                                        });
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    } catch (Exception e) {
                                        loading.dismiss();
                                        e.printStackTrace();
                                        System.out.println("exception : " + e.getMessage());

                                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                }
                            } else {
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // With an empty array, success is recognised only by these
                                        // exact message texts, compared ignoring case. Any other
                                        // message leaves the form and the stored records as they
                                        // were.
                                        if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully and old images are removed")) {
                                            db.updateFileRigFieldData(imagenamerig.replace(".jpg",""), "1");
                                            db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                            tvRigType.setText("");
                                            imgShowImagelocation.setImageBitmap(null);
                                            imgPreviewRig.setImageBitmap(null);
                                            imgShowImagelocation.setVisibility(View.GONE);
                                            imgPreviewRig.setVisibility(View.GONE);
                                            imagenamerig="NA";
                                            imagenamelocation="NA";
                                            getRignos();
                                            txt_longitude.setText("");
                                            txt_latitude.setText("");
                                            txt_acuracy.setText("");
                                            txt_datetime.setText("");
                                            tvlocphoto.setText("");
                                            tvRigPhoto.setText("");
                                            loading.dismiss();
                                        } if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully")) {
                                            db.updateFileRigFieldData(imagenamerig.replace(".jpg",""), "1");
                                            db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");
                                            tvRigType.setText("");
                                            imgShowImagelocation.setImageBitmap(null);
                                            imgPreviewRig.setImageBitmap(null);
                                            imgShowImagelocation.setVisibility(View.GONE);
                                            imgPreviewRig.setVisibility(View.GONE);
                                            imagenamerig="NA";
                                            imagenamelocation="NA";
                                            getRignos();
                                            txt_longitude.setText("");
                                            txt_latitude.setText("");
                                            txt_acuracy.setText("");
                                            txt_datetime.setText("");
                                            tvlocphoto.setText("");
                                            tvRigPhoto.setText("");
                                            loading.dismiss();
                                        }

                                    }
                                });
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }

                        } else {
                            loading.dismiss();
                            System.out.println("Response : " + response.toString());
                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                // The progress dialog is closed here only for a 401, just before a new image token
                // is requested.
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    System.out.println("Codigo " + statusCode);
                    if (statusCode == 401) {
                        loading.dismiss();
                        GenerateTokenImage();
                    }
                    Log.e("Error Response", "Server responded with status code: " + statusCode);
                }
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + tokenimage);
                return headers;
            }

        };

        // 50 s timeout with Volley's default retry count and backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);

    }

    /**
     * Requests a bearer token from Config.GenerateToken, with username, password and a
     * Content-Type entry all in the JSON body, then passes the token on to the data upload. Each
     * entry of the reply's "response" array overwrites token. A non-empty token starts
     * uploadLithodatatoserver with the body held in jsonlithowithmappingdata, and an empty one
     * shows the server message. Parse failures and network errors both end in "Network Error
     * Please try Again."
     */
    private void GenerateToken() {


        // The wait dialog cannot be cancelled by the user and is closed at the start of every
        // reply path.
        final ProgressDialog pd = ProgressDialog.show(GovtRigFieldDataMappingActivity.this, "Processing", "Please wait...", false, false);

        String URL = Config.GenerateToken;

        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("username", "YOUR_API_USERNAME");
        params.put("password", "YOUR_API_PASSWORD");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL,
                new JSONObject(params), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                pd.dismiss();
                if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                    try {
                        pd.dismiss();
                        JSONObject jsonObject = response;
                        JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                        System.out.println("jsonarray" + jsonArrayres.length());
                        if (jsonArrayres.length() != 0) {
                            for (int i = 0; i < jsonArrayres.length(); i++) {
                                JSONObject response1 = jsonArrayres.getJSONObject(i);

                                // optString gives "" for a missing token, which leads to the
                                // message branch below.
                                token = response1.optString("token").toString().trim();

                                if (token.length() > 0 && token != "") {
                                    System.out.println("Token generated successfully");
                                    pd.dismiss();
                                    // One upload is queued per entry that carries a token, so a
                                    // reply with two token entries posts the body twice.
                                    uploadLithodatatoserver(jsonlithowithmappingdata);

                                } else if (token.equalsIgnoreCase("")) {
                                    pd.dismiss();
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                    builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });

                                    builder1.setMessage(response.optString("message").toString().trim());
                                    builder1.setTitle("Alert");
                                    builder1.create();
                                    builder1.create().show();
                                }

                            }
                        }

                    } catch (Exception e) {
                        pd.dismiss();
                        e.printStackTrace();
                        System.out.println("exception : " + e.getMessage());

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                } else {
                    // A reply that reads as empty ends here with only a log line. The progress
                    // dialog was already closed above.
                    System.out.println("Response : " + response.toString());

                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.create().show();
            }
        });

        // No retries, so a single failed attempt goes straight to the error alert.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    /**
     * Gets a fresh token for the image upload alone, shows no progress dialog, and stores it in
     * tokenimage. When a non-empty token arrives, getRigimageData reloads both images and
     * uploadrigimagesdemo posts again with the saved lastgenid. Network errors are only logged, so
     * a failed token request ends the image retry without any alert.
     */
    private void GenerateTokenImage() {

        String URL = Config.GenerateToken;

        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("username", "YOUR_API_USERNAME");
        params.put("password", "YOUR_API_PASSWORD");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL,
                new JSONObject(params), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                    try {
                        JSONObject jsonObject = response;
                        JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                        System.out.println("jsonarray" + jsonArrayres.length());
                        if (jsonArrayres.length() != 0) {
                            for (int i = 0; i < jsonArrayres.length(); i++) {
                                JSONObject response1 = jsonArrayres.getJSONObject(i);

                                tokenimage = response1.optString("token").toString().trim();

                                // As in GenerateToken, each entry that carries a token repeats the
                                // image upload once.
                                if (tokenimage.length() > 0 && tokenimage != "") {
                                    System.out.println("Token generated successfully");
                                    if (getRigimageData()) {
                                        uploadrigimagesdemo(lastgenid);

                                    }
                                } else if (tokenimage.equalsIgnoreCase("")) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                    builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });

                                    builder1.setMessage(response.optString("message").toString().trim());
                                    builder1.setTitle("Alert");
                                    builder1.create();
                                    builder1.create().show();
                                }

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("exception : " + e.getMessage());

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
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

            }
        });

        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    /**
     * True only when an active network exists and reports itself connected. It does not test
     * whether the server can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Creates one queue on first use from the application context, so it does not hold the
     * activity. After onDestroy sets it to null, the next call builds a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads and drops the reference, so a later getRequestQueue
        // starts fresh.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Asks for confirmation, then opens the dashboard and finishes. NO keeps the screen and
     * everything entered so far.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle("Confirm").setMessage("Confirm To Return Back?").setIcon(R.drawable.alert).setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(GovtRigFieldDataMappingActivity.this, GovtRigFieldDashboardActivity.class);
                startActivity(intent);
                finish();
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        }).show();
    }

    /**
     * Creates each Config folder that is missing. Only when the preferences file does not exist
     * yet, it writes three camera setting lines into it. Existing folders are left as they are,
     * and file errors are printed and swallowed, so the screen continues even if storage could not
     * be prepared.
     */
    public void CheckEnviroment() {

        try {

            if (!Config.sysFolder.exists()) {
                Config.sysFolder.mkdirs();
            }

            if (!Config.assetFolder.exists()) {
                Config.assetFolder.mkdirs();
            }

            if (!Config.nhpupdatewellassetfolder.exists()) {
                Config.nhpupdatewellassetfolder.mkdirs();
            }

            if (!Config.nhprigassetfolder.exists()) {
                Config.nhprigassetfolder.mkdirs();
            }
            if (!Config.nhpswlassetfolder.exists()) {
                Config.nhpswlassetfolder.mkdirs();
            }
            if (!Config.rigFieldDataCollection.exists()) {
                Config.rigFieldDataCollection.mkdirs();
            }

            if (!Config.rigFieldData.exists()) {
                Config.rigFieldData.mkdirs();
            }

            if (!Config.prefFile.exists()) {
                Config.prefFile.createNewFile();
                // The append flag changes nothing here, because the file was just created and is
                // empty.
                FileOutputStream fileOut = new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fileOut);
                try {
                    outputStream.write(
                            "Picture Size:640*480,0" + "\n" + "Preview Size:640*480,4" + "\n" + "Flash:OFF,0");
                    outputStream.close();
                    fileOut.flush();
                } finally {
                    fileOut.close();
                }
            }
            new DBHelper(this);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts only fixes with accuracy strictly below 20 m, unlike the <= accval test elsewhere.
     * It fills the location fields and the time stamp, closes the wait dialog if one is showing,
     * and removes this listener, so the first good fix is the only one taken.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location.getAccuracy() < 20.0f) {
            txt_latitude.setText("" + location.getLatitude());
            txt_longitude.setText("" + location.getLongitude());
            txt_acuracy.setText("" + location.getAccuracy());

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            getDate();
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Batched fixes go to the interface's default handling, which passes each one to the
     * single-location method above.
     */
    @Override
    public void onLocationChanged(List<Location> locations) {
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    /**
     * Keeps the map. Only when a location permission is granted does it turn on the my-location
     * layer, route its button and fix callbacks here, switch to satellite view and handle marker
     * drags. Without permission it returns early, so onMyLocationChange never fires and the cached
     * fix stays at 0.0.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.clear();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationChangeListener(this);
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker arg0) {
            }

            @Override
            public void onMarkerDragEnd(Marker arg0) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(arg0.getPosition()));
                txt_latitude.setText("" + arg0.getPosition().latitude);
                txt_longitude.setText("" + arg0.getPosition().longitude);
                // A dragged marker is given a fixed accuracy of 9.0 m, which is under accval (20),
                // so a position set by hand passes the photo and Send checks.
                txt_acuracy.setText("9.0");
            }

            @Override
            public void onMarkerDragStart(Marker arg0) {

            }
        });
    }

    /**
     * Checking for all possible permissions
     */
    private boolean checkAndRequestPermissions() {
        // Each permission not yet granted goes into one list, and all of them are requested in a
        // single call. The answer arrives later in a callback, so false only means that a request
        // was made.
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int mobilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);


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
     * Formats the current time in the device's default locale. The text becomes mapped_date in the
     * JSON and the date time of the diary record.
     */
    private void getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        txt_datetime.setText(sdf.format(new Date()));
    }

    /**
     * Returning false keeps the map's default action of moving the camera to the user's location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Only caches the fix. Nothing on screen changes until the GPS button calls
     * getCurrentLocation.
     */
    @Override
    public void onMyLocationChange(Location location) {
        latitudedouble = location.getLatitude();
        longitudedouble = location.getLongitude();
        accuracydouble = location.getAccuracy();
    }

    /**
     * Opens StillImageActivity with the rig number, the shown coordinates and the rigFieldData
     * folder. capture_id is set first, and captureid is used as the request code, so
     * onActivityResult can tell the two photos apart.
     */
    private void captureImage(String modulename, int captureid) {

        try {
            capture_id = captureid;
            String latitude = "" + txt_latitude.getText().toString().trim();
            String longitude = "" + txt_longitude.getText().toString().trim();

            Intent intent = new Intent(GovtRigFieldDataMappingActivity.this, StillImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("uid", RigNo);
            bundle.putString("Latitude", latitude);
            bundle.putString("Longitude", longitude);
            bundle.putString("storage", Config.rigFieldData.toString());
            bundle.putString("module", modulename);
            intent.putExtras(bundle);
            startActivityForResult(intent, captureid);
        }catch (Exception e) {
            e.printStackTrace();
            System.out.println("Capture image metghod : " + e.getMessage());
        }
    }

    /**
     * Opens DynamicCameraActivity for the photo chosen by captureid, which also becomes the
     * request code that onActivityResult checks. The bundle carries the rig number as uid for this
     * module name, the shown latitude, longitude and accuracy, the nhpswlassetfolder path as
     * storage, and a fresh time stamp.
     */
    public void ConsentForm(String modulename, int captureid) {
        try {
            Calendar cal = Calendar.getInstance();

            SimpleDateFormat field_date_fmt_txt = new SimpleDateFormat("ddMMyyyy_HHmmss");

            // point_date and fd both receive the same day-first stamp in ddMMyyyy_HHmmss form.
            point_date = fd = field_date_fmt_txt.format(cal.getTime());

            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            fetchdate = dateformat.format(new Date());

            Intent intent = new Intent(GovtRigFieldDataMappingActivity.this, DynamicCameraActivity.class);
            Bundle bundle = new Bundle();

            // Only this module name adds the uid. The photo button always passes this name.
            if (modulename.equalsIgnoreCase("RIGFIELDMAP/TALLAVAN")) {
                bundle.putString("uid",RigNo);
            }

            bundle.putString("mappingType", modulename);
            bundle.putString("storage", Config.nhpswlassetfolder.toString());
            bundle.putString("Latitude", txt_latitude.getText().toString().trim());
            bundle.putString("Longitude", txt_longitude.getText().toString().trim());
            bundle.putString("Accuracy", txt_acuracy.getText().toString().trim());
            bundle.putString("date", fetchdate);
            intent.putExtras(bundle);
            startActivityForResult(intent, captureid);
        } catch (Exception e) {
        e.printStackTrace();
        System.out.println("Capture image metghod : " + e.getMessage());
    }
    }

    /**
     * Decodes the image file at folderpath/image into a full-size bitmap and shows it in the view
     * that capture_id picks. 1 fills imageBitmapLocation and the location preview, and 2 fills
     * imageBitmapRig and the rig preview. These bitmaps are what getcompletemappingdata encodes
     * for the database, so capture_id must match the photo just returned. A missing file shows a
     * toast and keeps the previous bitmap.
     */
    private void getThumbnail(String image, String folderpath) {
        Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();
        Environment.getExternalStorageDirectory();
        File file = new File(folderpath + "/" + image);
        System.out.println("file=======" + file + "Captureid==" + capture_id);

        try {

            if (capture_id == 1) {
                System.out.println("file=======" + file);
                FileInputStream fis = new FileInputStream(file);
                Layout_IMAGE.setVisibility(View.VISIBLE);
                imgShowImagelocation.setVisibility(View.VISIBLE);
                imageBitmapLocation = BitmapFactory.decodeStream(fis);
                fis.close();
                imgShowImagelocation.setImageBitmap(imageBitmapLocation);
                imgShowImagelocation.setVisibility(View.VISIBLE);

            }

            if(capture_id == 2) {
                System.out.println("file=======" + file);
                FileInputStream fis = new FileInputStream(file);
                Layout_IMAGE.setVisibility(View.VISIBLE);
                imgPreviewRig.setVisibility(View.VISIBLE);
                imageBitmapRig    = BitmapFactory.decodeStream(fis);
                fis.close();
                imgPreviewRig.setImageBitmap(imageBitmapRig);
                imgPreviewRig.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            System.out.println("tUMBNAIL eXCEPTION : " + e.getMessage());
            Toast.makeText(getApplicationContext(), "tUMBNAIL eXCEPTION : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Handles the two camera results by request code. Result code 1 is the camera screen's success
     * value, and the file name arrives in the MESSAGE extra. Other code pairs are ignored, and any
     * exception, such as a missing data intent, is shown as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 1 && resultCode == 1) {
                imagenamelocation = data.getStringExtra("MESSAGE");
                System.out.println("==imagenamelocation===" + imagenamelocation);
                // After a location photo, the GPS button is disabled so the coordinates cannot
                // change between the two photos. Save and a successful image upload enable it
                // again.
                btn_getposition.setEnabled(false);
                tvlocphoto.setVisibility(View.VISIBLE);
                tvlocphoto.setText("Location Photo : "+imagenamelocation.replace(".jpg", ""));

                // After this alert the name is set back to "NA" and the steps below are skipped.
                if (imagenamelocation.trim().equalsIgnoreCase("") || imagenamelocation.trim().length() == 0) {
                    androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                    builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                        }
                    });

                    builder1.setMessage("Image Name Not Generated, Try Again");
                    builder1.setTitle("Information");
                    builder1.setIcon(R.drawable.alert);
                    builder1.create();
                    builder1.create().show();
                    imagenamelocation = "NA";
                    return;
                }
                // capture_id is set to 1 for the thumbnail and then to 2, so the next camera tap
                // takes the rig photo.
                capture_id = 1;
                getThumbnail(imagenamelocation, Config.rigFieldData.toString());
                capture_id = 2;
                androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

                builder1.setMessage("Click camera again to take second photo.");
                builder1.setTitle("Information");
                builder1.setIcon(R.drawable.alert);
                builder1.create();
                builder1.create().show();
            }

            if (requestCode == 2 && resultCode == 1) {
                imagenamerig = data.getStringExtra("MESSAGE");
                System.out.println("==imagenamerig===" + imagenamerig);
                tvRigPhoto.setVisibility(View.VISIBLE);
                tvRigPhoto.setText("Rig Photo : "+imagenamerig.replace(".jpg", ""));

                // Same empty-name handling as for the location photo: the name goes back to "NA"
                // and no thumbnail is shown.
                if (imagenamerig.trim().equalsIgnoreCase("") || imagenamerig.trim().length() == 0) {
                    androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                    builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                        }
                    });

                    builder1.setMessage("Image Name Not Generated, Try Again");
                    builder1.setTitle("Information");
                    builder1.setIcon(R.drawable.alert);
                    builder1.create();
                    builder1.create().show();
                    imagenamerig = "NA";
                    return;
                }
                // After the rig thumbnail, capture_id goes back to 1, so a further tap retakes the
                // location photo and replaces its name.
                capture_id = 2;
                getThumbnail(imagenamerig, Config.rigFieldData.toString());
                capture_id = 1;
            }

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * getVillageTALLAVAN fills the village spinner for the given taluka and district. With no rows it
     * opens the download screen and finishes.
     */
    private void getVillageTALLAVAN(String Distcode, String Talcode) {

        ArrayList<TalukaCode> villageList = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Vil = new HashMap<Integer, String>();
        Cursor cursor;
        villageList.clear();
        // Each row gives the village name in column 0 and its code in column 1.
        cursor = db.getgovtRigFieldVillage(Talcode, Distcode);
        // With no rows, the download screen opens and finish is requested. The method still goes
        // on to close the cursor and set an empty village spinner.
        if(!cursor.moveToFirst()) {
            Intent intent = new Intent(GovtRigFieldDataMappingActivity.this, GovtRigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        }else {
            if (cursor != null) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    String vName = cursor.getString(0);
                    String vCode = cursor.getString(1);

                    villageList.add(new TalukaCode(vName, vCode));
                    cursor.moveToNext();
                }
            }

        }
        cursor.close();
        int key = 0;
        // A name that repeats is kept once, with the code of its first row. The key counter
        // follows spinner positions, so position 2 maps to the code of the third distinct village.
        for (int i = 0; i < villageList.size(); i++) {
            TalukaCode v = villageList.get(i);
            if (!spinnerArray.contains(v.gettalukaName().trim())) {
                spinnerArray.add(v.gettalukaName().trim());
                P_Hash_Vil.put(key, v.gettalukaCode().trim());
                key++;
            }
        }

        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(
                this.getApplicationContext(), R.layout.dialog_item, spinnerArray);

        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        spnVillage.setAdapter(districtadapter);


        spnVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    strvillagename = spnVillage.getSelectedItem().toString().trim();
                    // The code is looked up by selected position, which lines up with P_Hash_Vil
                    // because both were built in the same loop.
                    strvillcode = P_Hash_Vil.get(spnVillage.getSelectedItemPosition());
                    System.out.println("==========strvillcode======" + strvillcode);

                } catch (Exception e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(GovtRigFieldDataMappingActivity.this, "", Toast.LENGTH_SHORT).show();
                // Clears the name and the code, so an empty selection is not sent with an old
                // village.
                strvillagename = "";
                strvillcode = "";

            }
        });

    }

    /**
     * Pads values up to 9 with a leading zero: 7 gives "07", and 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Reads district rows as name and code, and builds a de-duplicated name list and a
     * position-to-code map. Only the last row read sets the shown district and strdistcode, so
     * with rows A then B, district B is used. Without rows, it opens the download screen and
     * requests finish, and onCreate still goes on to FillTaluka.
     */
    private void FillDistrict() {

        Cursor cursor;
        DistCode v = null;
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<Integer, String>();
        cursor = db.getGovtDistrictfromrigfieldmaster();
        if(!cursor.moveToFirst()) {
            Intent intent = new Intent(GovtRigFieldDataMappingActivity.this, GovtRigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        }else {
            if (cursor != null) {

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String vName = cursor.getString(0);
                    String vCode = cursor.getString(1);
                    LISTDIST.add(new DistCode(vName, vCode));
                    cursor.moveToNext();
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
            System.out.println("====strdistcode===" + strdistcode);
        }
        cursor.close();

    }

    /**
     * Follows the same pattern as FillDistrict for talukas: it de-duplicates names into
     * P_Hash_Tal, takes the last row as the shown taluka and strtalcode, then loads that taluka's
     * villages. With no rows, it opens the download screen, requests finish and loads no villages.
     */
    private void FillTaluka() {
        Cursor cursor;
        TalukaCode v = null;

        List<TalukaCode> talukaList = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<Integer, String>();

        cursor = db.getGovtTalukafrorigfieldmaster();
        if(!cursor.moveToFirst()) {
            Intent intent = new Intent(GovtRigFieldDataMappingActivity.this, GovtRigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        }else{
            if (cursor != null) {

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String vName = cursor.getString(0);
                    String vCode = cursor.getString(1);
                    talukaList.add(new TalukaCode(vName, vCode));
                    cursor.moveToNext();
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

            // Like FillDistrict, this keeps the last row. getVillageTALLAVAN needs strdistcode, which
            // FillDistrict must have set already.
            txtTaluka.setText(v.gettalukaName().toString().trim());
            strtalcode = v.gettalukaCode().toString().trim();
            System.out.println("====strtalcode===" + strtalcode);
            getVillageTALLAVAN(strdistcode, strtalcode);
        }
        cursor.close();
    }

    /**
     * Every spinner here has its own anonymous listener, so these interface methods stay empty.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * userobj is set from the stored profile in onCreate. logic is created there too, beside ulog,
     * which getcompletemappingdata uses to encode the images.
     */
    ONEUSERMODEL userobj;
    Logic logic;
    /**
     * Filled by getThumbnail from the camera files, and encoded into the image rows by
     * getcompletemappingdata.
     */
    Bitmap imageBitmapLocation,imageBitmapRig;


    /**
     * Looks up every view the screen uses. It must run right after setContentView and before
     * registevent. The Back button gets its click listener here, and the rest get theirs in
     * registevent.
     */
    public void initview() {

        btnSend = (Button) findViewById(R.id.btnSend);
        btnSave = (Button) findViewById(R.id.btnSave);
        txtreason = (EditText) findViewById(R.id.txtreason);
        spnRigNo = (Spinner) findViewById(R.id.spnRigNo);
        txtDistrict = (TextView) findViewById(R.id.txtDistrict);
        tvlocphoto = (TextView) findViewById(R.id.tvlocphoto);
        tvRigPhoto = (TextView) findViewById(R.id.tvRigPhoto);
        txtTaluka = (TextView) findViewById(R.id.txtTaluka);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        txt_longitude = (TextView) findViewById(R.id.txt_longitude);
        txt_latitude = (TextView) findViewById(R.id.txt_latitude);
        txt_acuracy = (TextView) findViewById(R.id.txt_accuracy);
        txt_datetime = (TextView) findViewById(R.id.txt_datetime);
        Layout_IMAGE     = (LinearLayout) findViewById(R.id.Layout_IMAGE);
        btn_getposition = (Button) findViewById(R.id.btnGPS);
        imgWellMappingPhoto = (ImageView) findViewById(R.id.imgWellMappingPhoto);
        imgShowImagelocation     = (ImageView) findViewById(R.id.imgShowImagelocation);
        imgPreviewRig     = (ImageView) findViewById(R.id.imgShowImageRig);
        txtDistrict = (TextView) findViewById(R.id.txtDistrict);
        tvRigType = (TextView) findViewById(R.id.tvRigType);
        spnVillage = (Spinner) findViewById(R.id.spnVillage);
        spnwelltype = (Spinner) findViewById(R.id.spnwelltype);
        etRemark = (EditText) findViewById(R.id.etRemark);
        layout_rigdetails = (LinearLayout) findViewById(R.id.layout_rigdetails);

        layout_rigdetailsbutton = (LinearLayout) findViewById(R.id.layout_rigdetailsbutton);
        layoutdrilldetail = (LinearLayout) findViewById(R.id.layoutdrilldetail);
        layout_GPS = (LinearLayout) findViewById(R.id.layout_GPS);
        layoutphoto = (LinearLayout) findViewById(R.id.layoutphoto);
        layout_remark = (LinearLayout) findViewById(R.id.layout_remark);
        // textview initialisation
        txtrigdetail = (TextView) findViewById(R.id.txtrigdetail);
        txtgpsdetail = (TextView) findViewById(R.id.txtgpsdetail);
        txtphotodetail = (TextView) findViewById(R.id.txtphotodetail);
        txtremarkdetail = (TextView) findViewById(R.id.txtremarkdetail);

        layout_GPSbutton = (LinearLayout) findViewById(R.id.layout_GPSbutton);
        layoutphotobutton = (LinearLayout) findViewById(R.id.layoutphotobutton);
        layout_remarkbutton = (LinearLayout) findViewById(R.id.layout_remarkbutton);
        btn_Back = findViewById(R.id.btnBack);
        btn_Back.setOnClickListener(this);

        timeEditText = findViewById(R.id.timeEditText);
        timePickerButton = findViewById(R.id.timePickerButton);


    }

    /**
     * Routes the buttons, the camera image and the section headers to onClick. The panel bodies
     * are registered too, but onClick has no branch for their ids.
     */
    public void registevent() {

        btn_getposition.setOnClickListener(this);
        imgWellMappingPhoto.setOnClickListener(this);
        layout_rigdetailsbutton.setOnClickListener(this);
        layout_GPSbutton.setOnClickListener(this);
        layoutphotobutton.setOnClickListener(this);
        layout_remarkbutton.setOnClickListener(this);
        layout_rigdetails.setOnClickListener(this);
        layout_GPS.setOnClickListener(this);
        layoutphoto.setOnClickListener(this);
        layout_remark.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnSave.setOnClickListener(this);


    }
    /**
     * Compresses at JPEG quality 100 and Base64-encodes with DEFAULT flags, which break the output
     * into lines with newline characters.
     */
    public String BitmapToString(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String encodedImageString = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
        return encodedImageString;
    }
    /**
     * Returns true when the form is not ready. If no rig is chosen, it shows its own alert and
     * returns true. A rig whose type text is exactly "Rotary" also needs a well type other than
     * the prompt, and that failure only moves focus to the well type spinner. Other rig types need
     * nothing more, and an exception in the Rotary check is shown as a toast and counts as ready.
     */
    public boolean IsFieldEmpty() {
       boolean terminationduration = false;
        if (RigNo.equalsIgnoreCase("Select Rig No") || RigNo.equalsIgnoreCase("NA")) {

            showAlertForValidation(this,"Please select rig no to capture filed data.");
            terminationduration = true;
        }else if (tvRigType.getText().toString().equals("Rotary")) {

            try {

                if (RigNo.equalsIgnoreCase("Select Rig No") || RigNo.equalsIgnoreCase("NA")) {
                    spnRigNo.requestFocus();
                    terminationduration = true;
                } else  if (Welltype.equalsIgnoreCase("Select Well Type") || Welltype.equals("NA")) {
                    spnwelltype.requestFocus();
                    terminationduration = true;
                }


            } catch (Exception ex) {
                terminationduration = false;
                Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(),
                        Toast.LENGTH_LONG).show();
            }
        }
        return terminationduration;
    }

    /**
     * This formats to two decimals using Locale.US. "12.345" gives "12.35" and "2.1"
     * gives "2.10". Input that Float cannot parse throws NumberFormatException.
     */
    public String converttodecimal(String value) {

        // The value is parsed as a float before formatting, so rounding starts from float
        // precision. "9.0" gives "9.00", which getcompletemappingdata wraps in a BigDecimal.
        String s = String.format(Locale.US, "%.2f", Float.parseFloat(value));
        Float.parseFloat(s);
        BigDecimal bigDecimal = new BigDecimal(s);
        System.out.println("json: " + bigDecimal);

        return s;
    }

    /**
     * Builds an alert that cannot be cancelled, titled with the app name, whose only button closes
     * it. The window type is set to an attached application dialog before it is shown.
     */
    public void showAlertForValidation(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
     * Only prints the rig image name and the two path fields. It changes no state.
     */
    public void setimagename() {
        System.out.println("setimagename called " + imagenamerig);

        Environment.getExternalStorageDirectory();
        new File(Config.rigFieldData.toString());
        System.out.println("File2 " + imagenamerig + " Deleted" + filePath);
        System.out.print("image2 is " + imagenamerig + filePath2);
    }
    /**
     * Builds the JSON body for the data upload and, along the way, passes the field diary and both
     * encoded images to DBHelper's add methods. It returns the JSON only when all three calls
     * return true, and null otherwise. It reads the chosen rig, the district, taluka and village
     * codes, the shown location and time, the remark and both bitmaps, so every earlier step must
     * be done. The diary is left in objRiffileddiary for the image uploads to read.
     */
    private JSONObject getcompletemappingdata(String Rigno) {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName is the app's declared version name. converttodecimal below needs it to parse
        // as a float, so "2.5" is sent as 2.50.
        version = pInfo.versionName;
        System.out.println("Version Name : " + version+" result : ");
        // One-element arrays hold the three add results. Each stays false unless its call runs and
        // returns true.
        final boolean[] rigdiaryinfo = {false};
        final boolean[] rigimageinfo = {false};
        final boolean[] rigmappingimageinfo = {false};
        jsonlithowithmappingdata = new JSONObject();
        objRiffileddiary = new Rigfielddiary();
        try {
            // Base64 with DEFAULT flags ends in a newline, which trim removes. The user id and
            // name are sent encoded, while the diary keeps them in plain text.
            jsonlithowithmappingdata.put("ulIDEncr", Base64.encodeToString(userid.getBytes(),Base64.DEFAULT).toString().trim());
            jsonlithowithmappingdata.put("ulUsername", Base64.encodeToString(username.getBytes(),Base64.DEFAULT).toString().trim());
            jsonlithowithmappingdata.put("rig_reg_id_encr", Rigregid);
            jsonlithowithmappingdata.put("rig_rto", Rigno);
            jsonlithowithmappingdata.put("rigrotary", tvRigType.getText().toString());
            jsonlithowithmappingdata.put("district", txtDistrict.getText().toString().trim());
            jsonlithowithmappingdata.put("taluka", txtTaluka.getText().toString().trim());
            jsonlithowithmappingdata.put("village", strvillagename);
            jsonlithowithmappingdata.put("dtncode", strdistcode);
            jsonlithowithmappingdata.put("thncode", strtalcode);
            jsonlithowithmappingdata.put("villcode", strvillcode);
            // Coordinates are parsed from the shown text and sent as JSON numbers, while the diary
            // stores the same values as text.
            jsonlithowithmappingdata.put("longi",Double.parseDouble(txt_longitude.getText().toString().trim()));
            jsonlithowithmappingdata.put("lati", Double.parseDouble(txt_latitude.getText().toString().trim()));
            jsonlithowithmappingdata.put("mapped_date", txt_datetime.getText().toString().trim());
            // Accuracy goes through converttodecimal, so "4.567" becomes 4.57 and the drag value
            // "9.0" becomes 9.00 before it is wrapped in BigDecimal.
            jsonlithowithmappingdata.put("accuracy", new BigDecimal(converttodecimal(txt_acuracy.getText().toString().trim())));
            jsonlithowithmappingdata.put("appversion", new BigDecimal(converttodecimal(version)));
            // An empty remark is sent and stored as "NA". A remark of only spaces passes the
            // length test and is trimmed to empty.
            if(etRemark.getText().toString().length() > 0){
                jsonlithowithmappingdata.put("remark",etRemark.getText().toString().trim());
                objRiffileddiary.setRig_field_remrak(etRemark.getText().toString().trim());
            }else{
                jsonlithowithmappingdata.put("remark","NA");
                objRiffileddiary.setRig_field_remrak("NA");
            }
            jsonlithowithmappingdata.put("createdBY", usertype);
            objRiffileddiary.setRig_reg_id(Rigregid);
            // The diary id is filled with the same registration id as the rig.
            objRiffileddiary.setFld_diary_id(Rigregid);
            objRiffileddiary.setRig_rto(Rigno);
            objRiffileddiary.setRigtype(tvRigType.getText().toString());
            objRiffileddiary.setDistrictcode(strdistcode);
            objRiffileddiary.setTalukacode(strtalcode);
            objRiffileddiary.setVillagecode(strvillcode);
            objRiffileddiary.setDistrict(txtDistrict.getText().toString().trim());
            objRiffileddiary.setTaluka(txtTaluka.getText().toString().trim());
            objRiffileddiary.setVillage(strvillagename);
            objRiffileddiary.setLatitude(txt_latitude.getText().toString().trim());
            objRiffileddiary.setLongitude(txt_longitude.getText().toString().trim());
            objRiffileddiary.setAccuracy(txt_acuracy.getText().toString().trim());
            objRiffileddiary.setDatetime(txt_datetime.getText().toString().trim());
            objRiffileddiary.setUsername(username);
            objRiffileddiary.setUserLoginID(userid);
            objRiffileddiary.setRigImage(imagenamerig.replace(".jpg",""));
            objRiffileddiary.setImageLocation(imagenamelocation.replace(".jpg", ""));
            System.out.println("Rigno====="+ Rigno);
            System.out.println("imagenamelocation===="+ imagenamelocation.replace(".jpg", ""));
            System.out.println("imagenamerig===="+ imagenamerig.replace(".jpg", ""));
            // Callers have already rejected "NA" names, and onActivityResult rejects blank ones,
            // so these calls run whenever Save or Send gets this far.
            if (imagenamerig != null && !imagenamerig.trim().isEmpty() && imagenamelocation != null && !imagenamelocation.trim().isEmpty()) {

                rigdiaryinfo[0] = db.AddGOVTRIGFieldDiaryInfo(objRiffileddiary);

                // The RIG row gets the encoded rig bitmap under the rig name. The RIGLOCA row gets
                // the encoded location bitmap under both the rig name and the location name, and
                // getRigLocaInfoString later looks it up by the location name.
                rigimageinfo[0] = db.addRigImageInfo(imagenamerig.replace(".jpg",""), "",ulog.BitmapToString(imageBitmapRig), "", "RIG");
                rigmappingimageinfo[0] = db.addRigImageInfo(imagenamerig.replace(".jpg",""),imagenamelocation.replace(".jpg",""), "", ulog.BitmapToString(imageBitmapLocation), "RIGLOCA");


            }
            System.out.println("Final Json data==" + jsonlithowithmappingdata);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // All three calls must succeed. A partial result returns null, and the caller then shows
        // "There is some issue" and stores the null in jsonlithowithmappingdata.
        if (rigdiaryinfo[0] && rigimageinfo[0] && rigmappingimageinfo[0]){
            return jsonlithowithmappingdata;
        }else{
            return null;
        }
    }
    /**
     * Posts the decoded record id, the rig registration id and number from objRiffileddiary, and
     * the two image strings loaded by getRigimageData to Config.uploadrigimages, with tokenimage
     * as the bearer token. Success is a reply whose status reads "200": its OK writes status "1"
     * for the rig image name and resets the form for the next rig. Any other status only shows the
     * server message. A 401 error asks GenerateTokenImage to post again with a fresh token.
     */
    private void uploadrigimagesdemo(String lastgenid) {
        final ProgressDialog loading = ProgressDialog.show(GovtRigFieldDataMappingActivity.this, "Uploading files...", "Please wait...", false, false);

        Map<String, String> params = new Hashtable<String, String>();

        // last-gen-id arrives Base64-encoded in the data reply, and the decoded text is what goes
        // out as id.
        byte[] valueDecoded = Base64.decode(lastgenid.getBytes(), Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));
        String newID = new String(valueDecoded);
        params.put("id", newID); //last-gen-id
        params.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
        params.put("rig_rto", objRiffileddiary.getRig_rto());
        params.put("rig_image", Rigimagedata);
        params.put("bore_image", Loationimagedata);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.uploadrigimages, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response uploading images : " + response);
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {

                            // optString turns a numeric 200 into "200", so the status matches
                            // whether the server sends it as a number or as a string.
                            if (response.optString("status").equals("200")) {
                                System.out.println("response.toString()getMessage() " + response.toString());
                                loading.dismiss();
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setCancelable(false);
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // Status "1" is written through both update methods, keyed
                                        // by the rig image name without .jpg.
                                        db.updateFileRigFieldData(imagenamerig.replace(".jpg", ""), "1");
                                        db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                        // The reset enables the GPS button again, hides both
                                        // previews and photo labels, returns both names to "NA",
                                        // rebuilds the rig spinner and clears the location fields,
                                        // so the screen is ready for another rig.
                                        btn_getposition.setEnabled(true);
                                        tvRigType.setText("");
                                        imgShowImagelocation.setImageBitmap(null);
                                        imgPreviewRig.setImageBitmap(null);
                                        imgShowImagelocation.setVisibility(View.GONE);
                                        imgPreviewRig.setVisibility(View.GONE);
                                        imagenamerig = "NA";
                                        imagenamelocation = "NA";
                                        tvlocphoto.setText("");
                                        tvRigPhoto.setText("");
                                        tvlocphoto.setVisibility(View.GONE);
                                        tvRigPhoto.setVisibility(View.GONE);
                                        getRignos();
                                        txt_longitude.setText("");
                                        txt_latitude.setText("");
                                        txt_acuracy.setText("");
                                        txt_datetime.setText("");

                                        loading.dismiss();

                                    }
                                });
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            } else {
                                System.out.println("response.toString()getMessage() " + response.toString());
                                loading.dismiss();
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setCancelable(false);
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }

                        } else {
                            loading.dismiss();
                            System.out.println("Response : " + response.toString());
                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDataMappingActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();

                                }
                            });
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();

                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                loading.dismiss();
                // Errors without a network response, such as a timeout, end with only the log line
                // and the closed dialog.
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    System.out.println("Codigo " + statusCode);
                    if (statusCode == 401) {
                        loading.dismiss();
                        GenerateTokenImage();
                    }
                    Log.e("Error Response", "Server responded with status code: " + statusCode);
                }
            }
        }) {
            // tokenimage is null until GenerateTokenImage has run, so the first image post after a
            // data upload sends "Bearer null". If the server answers 401, a token is fetched and
            // the post repeats.
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + tokenimage);
                return headers;
            }


        };

        req.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);

    }
    /**
     * Loads the encoded rig image by its name from the RIG rows, and the location image by its
     * name from the RIGLOCA rows, into the two fields uploadrigimagesdemo sends. The image upload
     * is started only when this returns true.
     */
    public boolean getRigimageData() {

        Rigimagedata=db.getRigImageInfoString(imagenamerig.replace(".jpg", ""),"RIG");
        Loationimagedata= db.getRigLocaInfoString(imagenamelocation.replace(".jpg", ""),"RIGLOCA");
        if (Rigimagedata != "" && Loationimagedata != "") {
        return true; }
else return false;
    }


}
