/*
 * Collects the applicant and firm details for one rig record, fills them in from the local mapped
 * table when a row exists, and posts them to a web service. Each location level works as a
 * cascade. Picking a state, district or taluka sends a GET for the next level, the reply replaces
 * the matching local master table, and the next spinner is rebuilt from that table along with a
 * map from spinner position to code. The applicant address and the firm address run as two
 * parallel chains, each with its own tables and maps. initview must bind the views before any
 * listener or loader runs, and flagnew equal to "1" makes each loader select the stored value.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.database.DropDownListAdapter2;
import com.tallavan.nhpdss.RigRegistration.login.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.Statecode;
import com.tallavan.nhpdss.model.TalukaCode;
import com.tallavan.nhpdss.model.UserModel;
import com.tallavan.nhpdss.model.VillageCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the buttons that regisevent wires up. Its own item-selected
 * callbacks do nothing. They are set on spntitle and spnfirmrigtype only until those spinners get
 * their own anonymous listeners a few lines later.
 */
public class applicant_details extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Request code sent with the single batched permission request in checkAndRequestPermissions.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MY_REQUEST_CODE_PERMISSION = 1000;
    private static final int MY_RESULT_CODE_FILECHOOSER = 2000;
    public static final int PICKFILE_RESULT_CODE = 1;
    /**
     * Static, so every instance of this screen shares one array. initialize reallocates it to the
     * current district count, with every entry false, each time the district names reload.
     */
    public static boolean[] checkSelected;
    List<String> Datearray;
    String Document;
    String ID;
    EditText Landmark;
    String Mobile;
    /**
     * Each map takes a spinner position in the applicant chain and gives the code of the name
     * shown there. Every loader replaces its map. Keys count only the names kept after duplicate
     * removal, so key 2 holds the code of the third distinct name.
     */
    HashMap<Integer, String> P_Hash_Dist;
    HashMap<Integer, String> P_Hash_State;
    HashMap<Integer, String> P_Hash_Tal;
    HashMap<Integer, String> P_Hash_Vill;
    /**
     * Position-to-code maps for the firm chain. They are filled from the firm tables and read by
     * the firm spinners and by SaveApplicantDetails.
     */
    HashMap<Integer, String> P_Hash_fDist;
    HashMap<Integer, String> P_Hash_fState;
    HashMap<Integer, String> P_Hash_fTal;
    HashMap<Integer, String> P_Hash_fVill;
    String Rigno;
    String SID;
    List<String> SIDarray;
    String State_key;
    String State_val;
    ImageButton addlayout;
    EditText adharno;
    List<String> adharnoarray;
    String applicantmobileno;
    List<String> applicantmobilenoarray;
    EditText applmobile;
    Button btnRefresh;
    Button btn_appldetails;
    Button btndocupload;
    Button btnfirmdetails;
    Button btnnext;
    RadioButton btnno;
    Button btnrigdetails;
    Button btnsaveapplicant;
    Button btnsaverigdetails;
    Button btnsaveupload;
    RadioButton btnyes;
    Button button_browse_incometax;
    Button button_browse_upload_incometax;
    Button button_certificate;
    Button button_certificate_upload;
    Button button_insurancecertificate;
    Button button_insurancecertificate_upload;
    Button button_pancertificate;
    Button button_pancertificate_upload;
    Button button_registrationfeecertificate;
    Button button_registrationfeecertificate_upload;
    Button button_rigcertificate;
    Button button_rigcertificate_upload;
    Button button_rigcompressorcertificate;
    Button button_rigcompressorcertificate_upload;
    Button button_rigphotocertificate;
    Button button_rigphotocertificate_upload;
    Button button_taxrigcertificate;
    Button button_taxrigcertificate_upload;
    byte[] bytes;
    EditText certificate_path;
    List<String> certificate_patharray;
    List<String> certificatearray;
    CheckBox chkaddress;
    Context context;
    ImageView createButton;
    String diametervalue;
    List<String> districtname;
    String doccat;
    List<String> drilldistrictarray;
    EditText editText_path_incometax;
    EditText editcomprecapacity;
    EditText editdiameter;
    EditText editfreeairdelivery;
    EditText email;
    List<String> emailarray;
    String encodedimageT;
    EditText etotherfirmtaluka;
    EditText etotherfirmvillage;
    EditText etothertaluka;
    EditText etothervillage;
    List<String> existingRig;
    EditText faddress;
    List<String> faddressarray;
    EditText femail;
    List<String> femailarray;
    private String filePath;
    private Uri fileUri;
    String filename;
    EditText firaddress;
    EditText firmLandmark;
    List<String> firmLandmarkarray;
    List<String> firmaddressarray;
    List<String> firmdistrictarray;
    EditText firmgumasta;
    List<String> firmgumastaarray;
    EditText firmname;
    List<String> firmnamearray;
    Spinner firmstate;
    List<String> firmstatearray;
    List<String> firmtalukaarray;
    List<String> firmvillagearray;
    LinearLayout firmvillagelayout;
    /**
     * Copied from the intent extra "flag". When it equals "1", the rig-type, state, district,
     * taluka and village loaders select the values stored under suniqueID. btnnext always passes
     * "2" to the next screen.
     */
    String flagnew;
    EditText flandline;
    List<String> flandlinearray;
    EditText fmobile;
    List<String> fmobilearray;
    EditText fname;
    List<String> fnamearray;
    EditText fpincode;
    List<String> fpincodearray;
    Spinner fspnDistrict;
    Spinner fspnTaluka;
    Spinner fspnVillage;
    TableLayout headerlayout;
    String incometaxfiledata;
    List<String> incometaxfilepatharray;
    EditText insurancecertificate_path;
    List<String> insurancecertificate_patharray;
    List<String> insurancecertificatearray;
    String insurancecertificatedata;
    List<String> ismahaapplicantarray;
    JSONObject jsonObject;
    EditText landline;
    List<String> landlinearray;
    LinearLayout layoutApplicantDetails;
    LinearLayout layoutDetailsRig;
    LinearLayout layoutUploadDoc;
    LinearLayout layout_FIRMDETAIL;
    EditText lname;
    List<String> lnamearray;
    List<String> lnandmarkarray;
    List<String> mappedarray;
    String mimetype;
    ImageButton minuslayout;
    EditText mname;
    List<String> mnamearray;
    DBHelper mydb;
    UserModel obj;
    DataModel objmodel;
    LinearLayout othfirmtalukalayout;
    LinearLayout othfirmvillagelayout;
    LinearLayout othtalukalayout;
    LinearLayout othvillagelayout;
    EditText pancertificate_path;
    List<String> pancertificate_patharray;
    List<String> pancertificatearray;
    String pancertificatedata;
    EditText pincode;
    List<String> pincodearray;
    private PopupWindow pw;
    RadioButton radioButton;
    private RadioGroup radioGroup;
    EditText registercertificate_path;
    List<String> registercertificatearray;
    String registercertificatefiledata;
    String registrationfeecertificatedata;
    ActivityResultLauncher<Intent> resultLauncherrigcompressor;
    EditText rigcertificate_path;
    List<String> rigcertificate_patharray;
    List<String> rigcertificatearray;
    String rigcertificatefiledata;
    EditText rigcompressor_path;
    List<String> rigcompressor_patharray;
    List<String> rigcompressorarray;
    String rigcompressorcertificatedata;
    EditText rigphoto_path;
    List<String> rigphoto_patharray;
    List<String> rigphotoarray;
    String rigphotocertificatedata;
    String rotaryvalue;
    EditText rtoregis;
    List<String> rtoregis_patharray;
    List<String> rtoregisarray;
    Spinner spinagreedistrict;
    Spinner spinfirmdistname;
    List<String> spinfirmdistnamearray;
    List<Spinner> spinnerviewList;
    Spinner spnDistrict;
    List<String> spnDistrictarray;
    Spinner spnRigno;
    Spinner spnTaluka;
    List<String> spnTalukaarray;
    Spinner spnVillage;
    List<String> spnVillagearray;
    List<String> spncapacityarray;
    List<String> spndescriptionarray;
    List<String> spndiameterarray;
    List<String> spnfadarray;
    Spinner spnfirmrigtype;
    List<String> spnfirmrigtypearray;
    List<String> spnrigtypearray;
    Spinner spntitle;
    Spinner state;
    List<String> statenamearray;
    String strRigNo;
    String stradharno;
    String stragreedistrictname;
    String strcertificate_path;
    String strdate;
    String strdistrictcode;
    String strdistrictname;
    String stremail;
    String strfaddress;
    String strfemail;
    String strfirmLandmark;
    String strfirmaddress;
    String strfirmdistrict;
    String strfirmdistrictcode;
    String strfirmgumasta;
    String strfirmname;
    String strfirmstate;
    String strfirmstatecode;
    String strfirmtaluka;
    String strfirmtalukacode;
    String strfirmvillagecode;
    String strflandline;
    String strfmobile;
    String strfname;
    String strfpincode;
    String strfspnDistrict;
    String strfspnDistrictcode;
    String strfspnTaluka;
    String strfspnTalukacode;
    String strfspnVillage;
    String strfspnVillagecode;
    String strincometaxfilepath;
    String strinsurancecertificate_path;
    String strlandline;
    String strlname;
    String strlnandmark;
    String strmname;
    String strpancertificate_path;
    String strpincode;
    String strregistercertificate_path;
    String strrigcertificate_path;
    String strrigcompressor_path;
    String strrigphoto_path;
    String strrtoregis;
    String strspinfirmdistname;
    String strspnDistrict;
    String strspnTaluka;
    String strspnVillage;
    String strspncapacity;
    String strspndescription;
    String strspndiameter;
    String strspnfad;
    String strspnfirmrigtype;
    String strspnrigtype;
    String strspnrigtypeinsideview;
    String strstate;
    String strstatecode;
    String strstatename;
    String strtalukacode;
    String strtalukaname;
    String strtaxcertificate_path;
    String strvillagecode;
    String strvillagename;
    /**
     * Key used to read rows of RIGMAPPEDMASTER in showValues and the loaders. It also becomes the
     * SID of a newly inserted row when the rig number has no mapped row yet.
     */
    String suniqueID;
    List<String> talukanamearray;
    EditText taxcertificate_path;
    List<String> taxcertificate_patharray;
    List<String> taxcertificatearray;
    String taxrigcertificatedata;
    List<EditText> textviewList;
    String title;
    TextView tv;
    String uriString;
    ONEUSERMODEL userobj;
    LinearLayout villagelayout;
    List<String> villagenamearray;
    JSONArray jsonArray = new JSONArray();
    int counter = 0;
    String diameterStr = "";
    String dthrotary = "";
    /**
     * getDistrictName and getAgreeDistrictName each replace this list's contents with the distinct
     * district names in sorted order. createButton opens the popup over this list.
     */
    ArrayList<String> items = new ArrayList<>();        //Initiating Item list
    boolean isCheckeddth = false;
    /**
     * Holds the label of the checked radio button. The start value "NA" means no choice yet, and
     * IsFieldEmpty blocks save and next while it still holds "NA".
     */
    String ismahaapplicant = "NA";
    /**
     * Shared by every location response handler. Each insert into a master table overwrites it,
     * and a handler rebuilds its spinner only if it is true afterwards. It is not reset before a
     * new request, so a reply with no rows leaves the value set by an earlier reply.
     */
    boolean flag = false;
    HashMap<String, String> map = new HashMap<String, String>();
    boolean chkflag = false;
    int minteger = 0;
    int mintegercapecity = 0;
    int mintegerFAD = 0;
    int count = 0;
    ArrayList<String> CheckListlayout = new ArrayList<>();
    ArrayList<String> TypeOfRigList = new ArrayList<>();
    ArrayList<String> listSrNo = new ArrayList<>();
    List<Spinner> listRigType = new ArrayList<>();
    List<EditText> listDiameter = new ArrayList<>();
    ArrayList<String> rigtype = new ArrayList<>();
    ArrayList<String> diameter = new ArrayList<>();
    /**
     * Filled from isNetworkAvailable on each save click, just before the save branch decides
     * whether to post.
     */
    Boolean isinternetpresent = false;
    /**
     * Created on first use by getRequestQueue and stopped and cleared in onDestroy, so every
     * request from this screen goes through one queue tied to the activity's life.
     */
    RequestQueue volleyQueue;
    /**
     * Guards the text-watcher setup in onClick. The three watchers are attached once, on the first
     * click that reaches onClick, and later clicks do not add more.
     */
    boolean watchersAdded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_applicant_details);
        obj = new UserModel();
        // Both the user check and the prefill lookups below go through this helper, so it has to
        // exist before getONEUserInfo and CheckONEUser are called.
        mydb = new DBHelper(this);
        userobj = new ONEUSERMODEL();
        userobj = mydb.getONEUserInfo();
        // With no stored user the screen hands off to registration and returns at once. None of
        // the view setup, prefill or network requests below run in that case.
        if (mydb.CheckONEUser() == false) {
            Intent intent = new Intent(this, RegistrationActivity.class);
            startActivity(intent);
            finish();
            return;
        } else {


            // The caller supplies the rig number, SID, ID, mobile and flag as extras, and each one
            // is trimmed. The loaders, the save request and the next screen all read these values
            // later.
            Bundle b1 = getIntent().getExtras();

            // Without extras these fields stay null. Rigno, suniqueID and flagnew are all read
            // further down by the loaders and the save request.
            if (b1 != null) {
                Rigno = b1.getString("strRigNo").toString().trim();
                suniqueID = b1.getString("SID").toString().trim();
                ID = b1.getString("ID").toString().trim();
                Mobile = b1.getString("Mobile").toString().trim();
                flagnew = b1.getString("flag").toString().trim();
                System.out.println("Rigno=====" + Rigno);
                System.out.println("suniqueID=========" + suniqueID);
            }
            // initview binds every view field and regisevent attaches listeners to some of them,
            // so both must run before any line here that touches a view.
            initview();
            regisevent();

            // The mobile number passed in is shown but cannot be edited, so the value sent as
            // "mobile" in the save request matches what the user sees.
            applmobile.setText(Mobile);
            applmobile.setTextColor(getColor(R.color.disable));
            applmobile.setEnabled(false);


            // A non-empty list of stored first names means a mapped row already exists for this
            // SID. Only in that case are the text fields prefilled by showValues.
            fnamearray = mydb.getarrayvalueMapping("fname", suniqueID, "RIGMAPPEDMASTER");
            if (fnamearray.size() > 0) {
                showValues(suniqueID);
            }

            // Replaces the current thread's StrictMode policy with one that permits every
            // operation, so disk and network work on this thread is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            checkAndRequestPermissions();
            this.textviewList = new ArrayList<>();
            this.spinnerviewList = new ArrayList<>();
            // Keeps ismahaapplicant equal to the label of the checked radio button. That is the
            // value IsFieldEmpty tests and the save request sends as "ismahappl".
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    radioButton = (RadioButton) findViewById(checkedId);
                    ismahaapplicant = radioButton.getText().toString().trim();
                    System.out.println("=====ismahaapplicant======" + ismahaapplicant);
                }
            });


            // Three titles. The prompt is inserted at index 0 further down, after both adapters
            // were built. This works because ArrayAdapter shows the very list object it was given.
            List<String> Sample_Source = new ArrayList<String>();
            Sample_Source.add("Mr.");
            Sample_Source.add("Ms.");
            Sample_Source.add("Mrs.");
            spntitle.setOnItemSelectedListener(this);
            ArrayAdapter<String> titleAdapter = new ArrayAdapter<String>(this, R.layout.spinner, Sample_Source);
            titleAdapter.setDropDownViewResource(R.layout.spinner_row);
            spntitle.setAdapter(titleAdapter);
            // Replaces titleAdapter on spntitle. Every row is enabled, and drop-down rows are
            // drawn in black text.
            ArrayAdapter<String> LicenseScope = new ArrayAdapter<String>(this, R.layout.spinner, Sample_Source) {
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


//Add a prompt at the 0th position;
            Sample_Source.add(0, "Select Title");
            // Both adapters share Sample_Source, so the list now reads prompt first, then the
            // three titles. IsFieldEmpty treats the prompt row as no title chosen.
            LicenseScope.setDropDownViewResource(R.layout.spinner);
            spntitle.setAdapter(LicenseScope);
            // Replaces the activity listener set above. title keeps the text of whichever row is
            // chosen, including the prompt.
            spntitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    title = (String) spntitle.getItemAtPosition(position);

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
            // Builds the rig application type spinner. It reads flagnew and suniqueID, so it must
            // run after the extras are copied.
            getRigAppType();


            // If the local state table has no rows, a download is started, and its reply fills the
            // table and then builds the spinner. Otherwise the spinner is built from the stored
            // rows at once.
            Cursor res = mydb.getState();
            if (res != null) {
                if (!res.moveToFirst()) {

                    hitstaterequest();
                } else {
                    getState();
                }
                // This cursor only tests whether rows exist. getState and getfirmState open and
                // close their own cursors.
                res.close();
            }
            // The firm state list lives in its own table, so it is checked and, if empty,
            // downloaded separately from the applicant list.
            Cursor res1 = mydb.getFirmState();
            if (res1 != null) {
                if (!res1.moveToFirst()) {

                    hitfirmstaterequest();
                } else {
                    getfirmState();
                }
                res1.close();
            }

        }


        counter++;
        // Both read every district from the local table as it is now. hitDistrictrequest calls
        // them again after each district download, so the popup and agreement lists follow the
        // table.
        getDistrictName();
        getAgreeDistrictName();


    }

    /**
     * Fills the application type spinner with a prompt and the one option "Private". When flagnew
     * is "1", the stored rigtype for suniqueID is selected by its text, and an empty stored value
     * leaves the prompt showing.
     */
    private void getRigAppType() {
        final List<String> Sample_Source = new ArrayList<String>();
        Sample_Source.add("Private");
        spnfirmrigtype.setOnItemSelectedListener(this);
        ArrayAdapter<String> LicenseScopedescription = new ArrayAdapter<String>(this, R.layout.spinner, Sample_Source) {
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

        //Add a prompt at the 0th position;
        Sample_Source.add(0, "Select Rig Application Type");
        LicenseScopedescription.setDropDownViewResource(R.layout.spinner);
        spnfirmrigtype.setAdapter(LicenseScopedescription);
        // Restoring happens only for flag "1". Any other flag keeps the prompt at position 0.
        if (flagnew.equalsIgnoreCase("1")) {
            String firmRigType = "";
            spnfirmrigtypearray = mydb.getarrayvalueMapping("rigtype", suniqueID, "RIGMAPPEDMASTER");
            if (spnfirmrigtypearray.size() > 0) {
                firmRigType = spnfirmrigtypearray.get(0);
                System.out.println("===========" + firmRigType);
            }
            // An empty stored type sets the same adapter again, which keeps the prompt selected.
            // Any other stored text is looked up in the adapter and selected.
            if (firmRigType != null && firmRigType.length() == 0) {
                spnfirmrigtype.setAdapter(LicenseScopedescription);

            } else {
                int spinnerPosition = LicenseScopedescription.getPosition(firmRigType);
                spnfirmrigtype.setSelection(spinnerPosition);

            }
        }


        // The chosen row is copied into strspnfirmrigtype. The save request and the local model
        // still use the fixed text "Private" for the application type.
        spnfirmrigtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                strspnfirmrigtype = (String) spnfirmrigtype.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }


    /**
     * Rebuilds items as the distinct district names in sorted order, then resets the popup's
     * selection state through initialize. For example, table names B, A, B give the list A, B.
     */
    private void getDistrictName() {
        final HashSet<String> districtSet = new HashSet<String>();
        items = mydb.getAllDistrict();
        System.out.println(items);
        districtSet.addAll(items); // no duplicate values
        items.clear(); // clear to make room for noduplicates
        items.addAll(districtSet);
        // Sorting is needed because a HashSet keeps no order. Without it the popup would list
        // names in hash order.
        Collections.sort(items);
        // initialize sizes checkSelected from items, so it must run after items holds the final
        // list.
        initialize();
    }

    /**
     * Builds the same distinct, sorted district list as getDistrictName and shows it in the
     * agreement district spinner. It also overwrites items, which the popup reads.
     */
    private void getAgreeDistrictName() {
        final HashSet<String> districtSet = new HashSet<String>();
        items = mydb.getAllDistrict();
        System.out.println(items);
        districtSet.addAll(items); // no duplicate values
        items.clear(); // clear to make room for noduplicates
        items.addAll(districtSet);
        Collections.sort(items);
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, items);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spinagreedistrict.setAdapter(districtadapter);
        // Copies the selection into stragreedistrictname and clears it when nothing is selected.
        // The save request reads spinagreedistrict directly, not this field.
        spinagreedistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                try {
                    stragreedistrictname = (String) spinagreedistrict.getItemAtPosition(position);
                    System.out.println("<< strdistrictname code is " + stragreedistrictname);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {

                stragreedistrictname = "";

            }
        });
    }

    /**
     * Builds the Volley queue on the first call, using the application context so the queue does
     * not hold a reference to the activity.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts dispatch of requests still waiting. Clearing the field makes
        // any later getRequestQueue call build a fresh queue.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network at all gives false.
     */
    private boolean isNetworkAvailable() {


        ConnectivityManager connectivityManager
            = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Checks the required inputs in a fixed order and stops at the first missing one, giving it
     * focus and returning true. For example, with the first name filled and the middle name empty,
     * focus moves to mname and the later checks are skipped. Title counts as missing while the
     * prompt row is selected. The free-text taluka and village are required only when that chain's
     * taluka spinner shows "Other".
     */
    public boolean IsFieldEmpty() {
        boolean isEmpty = false;
        try {
            if (fname.getText().toString().equals("")) {
                fname.requestFocus();
                isEmpty = true;
            } else if (mname.getText().toString().equals("")) {
                mname.requestFocus();
                isEmpty = true;
            } else if (lname.getText().toString().equals("")) {
                lname.requestFocus();
                isEmpty = true;
            }else if (applmobile.getText().toString().equals("")) {
                applmobile.requestFocus();
                isEmpty = true;
            } else if (firmgumasta.getText().toString().equals("")) {
                firmgumasta.requestFocus();
                isEmpty = true;
            }  else if (faddress.getText().toString().equals("")) {
                faddress.requestFocus();
                isEmpty = true;
            } else if (ismahaapplicant.equalsIgnoreCase("NA")) {
                radioGroup.requestFocus();
                isEmpty = true;
            } else if (fpincode.getText().toString().equals("")) {
                fpincode.requestFocus();
                isEmpty = true;
            } else if (firmname.getText().toString().equals("")) {
                firmname.requestFocus();
                isEmpty = true;
            } else if (firaddress.getText().toString().equals("")) {
                firaddress.requestFocus();
                isEmpty = true;
            } else if (pincode.getText().toString().equals("")) {
                pincode.requestFocus();
                isEmpty = true;
            } else if (email.getText().toString().equals("")) {
                email.requestFocus();
                isEmpty = true;
            } else if (spntitle.getSelectedItem().toString().equals("Select Title")) {
                spntitle.requestFocus();
                isEmpty = true;
            } else if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")&& etothertaluka.getText().toString().equals("")) {
                etothertaluka.requestFocus();
                isEmpty = true;
            }else if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")&& etothervillage.getText().toString().equals("")) {
                etothervillage.requestFocus();
                isEmpty = true;
            }
            else if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")&& etotherfirmtaluka.getText().toString().equals("")) {
                etotherfirmtaluka.requestFocus();
                isEmpty = true;
            }else if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")&& etotherfirmvillage.getText().toString().equals("")) {
                etotherfirmvillage.requestFocus();
                isEmpty = true;
            }


            return isEmpty;
        } catch (Exception ex) {
            isEmpty=true;
            Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        return isEmpty;
    }

    /**
     * Handles refresh, the two expand buttons, save and next by view id. The first time this
     * method runs, it also attaches the field watchers at its end, whichever view was clicked.
     */
    @Override
    public void onClick(View view) {
        // Reloads both state lists from the server. Each reply clears and refills its table before
        // its spinner is rebuilt.
        if (view.getId() == R.id.btnRefresh) {
            hitstaterequest();
            hitfirmstaterequest();
        }
        if (view.getId() == R.id.btn_appldetails) {
            System.out.println("button clicked" + getString(R.string.applicantinfo));
            // The button text doubles as the open or closed state. Text equal to applicantinfo
            // opens the section and switches to applicantinfominus, and the reverse closes it.
            if (btn_appldetails.getText().toString().equalsIgnoreCase(getString(R.string.applicantinfo))) {
                layoutApplicantDetails.setVisibility(View.VISIBLE);
                btn_appldetails.setText(R.string.applicantinfominus);
            } else if (btn_appldetails.getText().toString().equalsIgnoreCase(getString(R.string.applicantinfominus))) {
                layoutApplicantDetails.setVisibility(View.GONE);
                btn_appldetails.setText(R.string.applicantinfo);
            }

        }

        if (view.getId() == R.id.btnfirmdetails) {
            System.out.println("button clicked" + getString(R.string.firmdetail));
            // Same text-driven toggle for the firm section, using the firmdetail and
            // firmdetailminus strings.
            if (btnfirmdetails.getText().toString().equalsIgnoreCase(getString(R.string.firmdetail))) {
                layout_FIRMDETAIL.setVisibility(View.VISIBLE);
                btnfirmdetails.setText(R.string.firmdetailminus);
            } else if (btnfirmdetails.getText().toString().equalsIgnoreCase(getString(R.string.firmdetailminus))) {
                layout_FIRMDETAIL.setVisibility(View.GONE);
                btnfirmdetails.setText(R.string.firmdetail);
            }

        }
        if (view.getId() == R.id.btnsaveapplicant) {
            // Saving needs a connection. Without one, this branch does nothing and shows no
            // message.
            isinternetpresent = isNetworkAvailable();
            if (isinternetpresent) {

                // Only input that passes IsFieldEmpty is posted. Otherwise the user sees the
                // fill-all alert and nothing is sent.
                if (IsFieldEmpty()==false) {
                        SaveApplicantDetails();


                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                    dlgAlert.setMessage("Please fill all * the details");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();

                }
            }
        }
        if (view.getId() == R.id.btnnext) {
            // Moving on also needs the required fields but does not save them. The next screen
            // gets the same rig number, SID, ID and mobile with flag "2", and this screen
            // finishes.
            if (IsFieldEmpty()==false) {
                    Intent j = new Intent(getApplicationContext(), AddNewRigActivity.class);
                    j.putExtra("strRigNo", Rigno);
                    j.putExtra("SID", suniqueID);
                    j.putExtra("ID", ID);
                    j.putExtra("Mobile", Mobile);
                    j.putExtra("flag", "2");
                    startActivity(j);
                    finish();



            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please fill all * the details");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();

            }
        }


        // The watchers run validate on adharno, applmobile and fmobile after each text change.
        // Because they are attached here, they start only after the first click this method
        // handles.
        if (!watchersAdded) {
        watchersAdded = true;
        adharno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String adhar1 = adharno.getText().toString();
                validate(adharno, adhar1);
            }
        });
        applmobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile1 = applmobile.getText().toString();
                validate(applmobile, mobile1);
            }
        });
        fmobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String fmobile1 = fmobile.getText().toString();
                validate(fmobile, fmobile1);
            }
        });
        }


    }

    /**
     * Looks up the sid column of RIGMAPPEDMASTER for the given vehicle number. It returns the
     * first value, or "NA" when no row matches, and also keeps the whole list in SIDarray.
     */
    public String getSIDfromMapped(String strRigNo) {
        String sid = "NA";
        SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo, "RIGMAPPEDMASTER");
        if (SIDarray.size() > 0) {
            sid = SIDarray.get(0);
            System.out.println("++++++++++" + sid);

        }
        return sid;
    }

    /**
     * Returns the first stored regdate for the vehicle number, or "NA" when none exists. The local
     * name sid holds the date here.
     */
    public String getdatefromMapped(String strRigNo) {
        String sid = "NA";
        Datearray = mydb.getarrayvaluefromVehical("regdate", strRigNo, "RIGMAPPEDMASTER");
        if (Datearray.size() > 0) {
            sid = Datearray.get(0);
            System.out.println("++++++++++" + sid);

        }
        return sid;
    }

    /**
     * Same sid lookup but against mst_riguser. It returns an empty string, not "NA", when no row
     * matches, and it also overwrites SIDarray.
     */
    public String getSIDfromUser(String strRigNo) {
        String sid = "";
        SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo,
            "mst_riguser");
        if (SIDarray.size() > 0) {
            sid = SIDarray.get(0);


        }
        return sid;
    }


    /**
     * Writes the saved details locally. If the rig number already has a mapped sid, that row is
     * updated and its stored regdate is passed along. Otherwise the model gets suniqueID as its
     * SID and a new row is inserted. Both "NA" and an empty sid count as no existing row.
     */
    public void saveapplicantdetailsintodb(DataModel objmodel) {
        // A new helper replaces mydb here, and every later database call from this screen goes
        // through it.
        mydb = new DBHelper(this);
        SID = getSIDfromMapped(Rigno);
        strdate = getdatefromMapped(Rigno);
        System.out.println("SId from mapped table==" + SID);

        if (!SID.equalsIgnoreCase("NA") && !SID.equalsIgnoreCase("")) {
            mydb.UpdateMappedData(objmodel, SID, strdate);

        } else {
            objmodel.setSID(suniqueID);
            mydb.AddRIGMappedData(objmodel);
        }

    }

    /**
     * Empties every text field and the district label tv. Spinners, the radio choice and the
     * address checkbox keep their state.
     */
    private void clearapplicantdetails() {
        fname.setText("");
        firmgumasta.setText("");
        mname.setText("");
        lname.setText("");
        adharno.setText("");
        firmgumasta.setText("");
        faddress.setText("");
        Landmark.setText("");
        landline.setText("");
        pincode.setText("");
        email.setText("");
        firmname.setText("");
        firaddress.setText("");
        firmLandmark.setText("");
        fpincode.setText("");
        flandline.setText("");
        applmobile.setText("");
        fmobile.setText("");
        femail.setText("");
        tv.setText("");

    }

    /**
     * Posts the whole form as one JSON object. When the server reports "updated", the same values
     * are stored in the local mapped table. The progress dialog cannot be cancelled by the user
     * and is closed by whichever Volley listener runs.
     */
    private void SaveApplicantDetails() {
        ProgressDialog pd;
        pd = ProgressDialog.show(applicant_details.this, "Processing", "Please wait...", false, false);

        // Every entry becomes a field of the JSON body built from this map, the "Content-Type"
        // entry included.
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("id", ID);
        params.put("rigrto", Rigno);
        params.put("mobile", Mobile);
        params.put("fname", fname.getText().toString().trim());
        params.put("mname", mname.getText().toString().trim());
        params.put("lname", lname.getText().toString().trim());
        params.put("adharno", adharno.getText().toString().trim());
        params.put("ismahappl", ismahaapplicant.trim());
        params.put("applfulladd", faddress.getText().toString().trim());
        params.put("state", state.getSelectedItem().toString().trim());
        // Codes come from the same chain's position-to-code map, looked up by the spinner's
        // current position. The map must therefore have been rebuilt together with that spinner's
        // adapter.
        params.put("appl_statecode", P_Hash_State.get(state.getSelectedItemPosition()));
        params.put("dist", spnDistrict.getSelectedItem().toString().trim());
        params.put("appl_distcode", P_Hash_Dist.get(spnDistrict.getSelectedItemPosition()));
        // With "Other" chosen, the typed taluka and village names are sent with fixed codes: five
        // zeros for the taluka and six for the village. Otherwise the spinner names and their
        // mapped codes are sent.
        if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")) {
            params.put("tal", etothertaluka.getText().toString().trim());
            params.put("appl_talcode", "00000");
            params.put("vill", etothervillage.getText().toString().trim());
            params.put("appl_villcode", "000000");

        } else {
            params.put("tal", spnTaluka.getSelectedItem().toString().trim());
            params.put("appl_talcode", P_Hash_Tal.get(spnTaluka.getSelectedItemPosition()));
            params.put("vill", spnVillage.getSelectedItem().toString().trim());
            params.put("appl_villcode", P_Hash_Vill.get(spnVillage.getSelectedItemPosition()));

        }
        params.put("pincode", pincode.getText().toString().trim());
        params.put("telephone", landline.getText().toString().trim());
        params.put("email", email.getText().toString().trim());
        params.put("firmname", firmname.getText().toString().trim());
        params.put("firmregno", firmgumasta.getText().toString().trim());
        params.put("firmadd", firaddress.getText().toString().trim());
        params.put("firm_state", firmstate.getSelectedItem().toString().trim());
        params.put("firm_statecode", P_Hash_fState.get(firmstate.getSelectedItemPosition()));
        params.put("firm_dist", fspnDistrict.getSelectedItem().toString().trim());
        params.put("firm_distcode", P_Hash_fDist.get(fspnDistrict.getSelectedItemPosition()));
        // Same choice for the firm address, using the firm spinners, the firm maps and the firm
        // free-text fields.
        if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")) {
            params.put("firm_tal", etotherfirmtaluka.getText().toString().trim());
            params.put("firm_talcode", "00000");
            params.put("firm_vill", etotherfirmvillage.getText().toString().trim());
            params.put("firm_villcode", "000000");

        } else {
            params.put("firm_tal", fspnTaluka.getSelectedItem().toString().trim());
            params.put("firm_talcode", P_Hash_fTal.get(fspnTaluka.getSelectedItemPosition()));
            params.put("firm_vill", fspnVillage.getSelectedItem().toString().trim());
            params.put("firm_villcode", P_Hash_fVill.get(fspnVillage.getSelectedItemPosition()));

        }

        params.put("firm_pincode", fpincode.getText().toString().trim());
        params.put("firm_telephone", flandline.getText().toString().trim());
        params.put("firm_mobile", fmobile.getText().toString().trim());
        params.put("firm_email", femail.getText().toString().trim());
        // The drilling district is always sent as "All", the application type as "Private" and the
        // stage as "2", whatever the spinners show.
        params.put("dril_work_dist", "All");
        // The agreement district is read straight from its spinner. An empty district table leaves
        // no selected item, and this call then throws.
        params.put("agreement_dist", spinagreedistrict.getSelectedItem().toString().trim());
        params.put("rig_appl_type", "Private");
        params.put("stage", "2");
        // Ties the record to the logged-in user that onCreate loaded from the local user table.
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("==========" + params.keySet());
        // POST with the map as its body. Volley parses the reply as a JSON object before
        // onResponse runs, and a reply that is not a JSON object goes to the error listener.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateApplcntDtl"
            , new JSONObject(params),

            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    System.out.println("Response : " + response);
                    pd.dismiss();
                    // The local model is filled from the widgets when the reply arrives, not when
                    // the request was sent. Taluka and village come from params, so typed "Other"
                    // names are the ones stored.
                    objmodel = new DataModel();
                    objmodel.setUserID(ID);
                    objmodel.setRtoregis(Rigno);
                    objmodel.setApplicantmobileno(Mobile);
                    objmodel.setFname(fname.getText().toString().trim());
                    objmodel.setmname(mname.getText().toString().trim());
                    objmodel.setLname(lname.getText().toString().trim());
                    objmodel.setAdharno(adharno.getText().toString().trim());
                    objmodel.setIsmahaapplicant(ismahaapplicant.trim());
                    objmodel.setAddress(faddress.getText().toString().trim());
                    objmodel.setState(state.getSelectedItem().toString().trim());
                    objmodel.setLnandmark(Landmark.getText().toString().trim());
                    objmodel.setFirmLandmark(firmLandmark.getText().toString().trim());
                    objmodel.setDistrictname(spnDistrict.getSelectedItem().toString().trim());
                    objmodel.setTalukaname(params.get("tal"));
                    objmodel.setVillagename(params.get("vill"));
                    objmodel.setPincode(pincode.getText().toString().trim());
                    objmodel.setLandline(landline.getText().toString().trim());
                    objmodel.setEmail(email.getText().toString().trim());
                    objmodel.setFirmname(firmname.getText().toString().trim());
                    objmodel.setFirmgumasta(firmgumasta.getText().toString().trim());
                    objmodel.setFirmaddress(firaddress.getText().toString().trim());
                    objmodel.setFirmstate(firmstate.getSelectedItem().toString().trim());
                    objmodel.setFirmDistrict(fspnDistrict.getSelectedItem().toString().trim());
                    objmodel.setFirmtalukaname(params.get("firm_tal"));
                    objmodel.setFirmVillage(params.get("firm_vill"));
                    objmodel.setFirmpincode(fpincode.getText().toString().trim());
                    objmodel.setFirmlandline(flandline.getText().toString().trim());
                    objmodel.setFirmmobile(fmobile.getText().toString().trim());
                    objmodel.setFirmemail(femail.getText().toString().trim());
                    // The popup's district label is stored locally as the firm district name, and
                    // showValues puts it back into tv on a later visit.
                    objmodel.setFirmdistname(tv.getText().toString().trim());
                    objmodel.setFirmrigtype("Private");
                    objmodel.setVehicalNo(Rigno);
                    objmodel.setRTONOOFRIG(Rigno);


                    System.out.println("values are" + adharno.getText().toString().trim()
                        + ismahaapplicant.trim()
                        + state.getSelectedItem().toString()
                        .trim() + spnDistrict.getSelectedItem().toString().trim() + params.get("tal")
                        + params.get("vill") + pincode.getText()
                        .toString().trim() + landline.getText().toString().trim()
                        + email.getText().toString().trim() + firmname.getText().toString().trim()
                        + firmgumasta.getText().toString().trim() + firaddress.getText()
                        .toString().trim() + fspnDistrict.getSelectedItem().toString().trim() + params.get("firm_tal")
                        + params.get("firm_vill") + fpincode.getText().toString().trim() + flandline.getText()
                        .toString().trim() + fmobile.getText().toString().trim() + femail.getText()
                        .toString().trim() + tv.getText().toString().trim() +
                        "Private" + strRigNo

                    );


                    // Only a reply whose text is neither "[]" nor "0" is parsed. Any other reply
                    // is just logged, with no dialog shown.
                    if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {


                        JSONArray jsonArrayres;
                        try {
                            System.out.println("Response : " + response);
                            JSONObject jsonObject = response;

                            // The reply must hold a "response" array. A missing key throws and
                            // ends in the network error dialog below.
                            jsonArrayres = jsonObject.getJSONArray("response");
                            System.out.println("jsonarray" + jsonArrayres.length());
                            if (jsonArrayres.length() != 0) {

                                // An element with rigstatus "updated" shows the success dialog,
                                // but the local save runs only once even if several elements say
                                // so. An empty rigstatus shows the reply's top-level "message"
                                // instead. Any other status shows nothing.
                                boolean saved = false;
                                for (int i = 0; i < jsonArrayres.length(); i++) {
                                    JSONObject response2 = jsonArrayres.getJSONObject(i);
                                    System.out.println("++++++++++" + response2.optString("rigstatus").toString());
                                    // optString gives an empty string for a missing rigstatus, so
                                    // an element without that key falls into the empty-status
                                    // branch.
                                    String rigstatus = response2.optString("rigstatus").toString().trim();
                                    if (rigstatus.equalsIgnoreCase("updated")) {
                                        if (!saved) {
                                            saveapplicantdetailsintodb(objmodel);
                                            saved = true;
                                        }
                                        AlertDialog.Builder builder = new AlertDialog.Builder(applicant_details.this);

                                        builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    // if this button is clicked, just close
                                                    // the dialog box and do nothing
                                                    dialog.dismiss();

                                                }
                                            });
                                        builder.setMessage("Applicant Details Saved Successfully!");
                                        builder.setTitle("Alert");
                                        builder.setCancelable(false);
                                        builder.create();

                                        builder.create().show();

                                    } else if (rigstatus.equalsIgnoreCase("")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(applicant_details.this);

                                        builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // if this button is clicked, just close
                                                    // the dialog box and do nothing
                                                    dialog.cancel();

                                                }
                                            });
                                        // optString gives an empty string when the reply has no
                                        // top-level "message", so the dialog may open with no
                                        // text.
                                        builder.setMessage(response.optString("message").toString().trim());
                                        builder.setTitle("Alert");
                                        builder.create();

                                        builder.create().show();
                                    }
                                }
                            } else {
                                // An empty "response" array shows the server's top-level message
                                // in a cancelable alert.
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                                dlgAlert.setMessage(response.optString("message").toString().trim());
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } catch (Exception e) {
                            // Parse errors and any other exception in this block, including one
                            // from the local save, reach the user as a generic network error.
                            e.printStackTrace();
                            System.out.println("exception : " + e.getMessage());
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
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
                // Transport failures and HTTP error statuses both land here. The progress dialog
                // is closed and the generic network error is shown.
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });

        // 25-second timeout with zero retries, so Volley does not send a timed-out POST a second
        // time.
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 0, 1.0f));
        getRequestQueue().add(req);
    }


    /**
     * Marks the field with an error and gives it focus when its length is wrong: 12 characters for
     * adharno and 10 for both mobile fields. For example, "98765" has length 5, so the mobile
     * error appears. Fields are matched by identity through equals on the view, and a field of the
     * right length gets no setError call here.
     */
    private void validate(EditText etText, String etContext) {
        if (etText.equals(adharno)) {
            if (etContext.length() != 12) {
                etText.setError("Please enter valid adhar no");
                etText.requestFocus();
            }
        }
        if (etText.equals(applmobile)) {
            if (etContext.length() != 10) {
                etText.setError("Please enter valid mobile no");
                etText.requestFocus();
            }
        }

        if (etText.equals(fmobile)) {
            if (etContext.length() != 10) {
                etText.setError("Please enter valid mobile no");
                etText.requestFocus();
            }
        }

        return;
    }

    /**
     * Reallocates checkSelected to the current district count with every entry false, and makes
     * createButton open the popup over items.
     */
    private void initialize() {
        //Checking the length of Items list and creating same size of boolean array
        checkSelected = new boolean[items.size()];
        for (int i = 0; i < checkSelected.length; i++)
            checkSelected[i] = false;
        // Clicks on tv itself do nothing. The popup opens only from createButton.
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // Replaces the listener set in initview with the same action: opening the popup over
        // items.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopUp(items, tv);
            }
        });
    }

    /**
     * Downloads the state list using the state-level code "00", replaces the local state table
     * with it, and rebuilds the applicant state spinner once flag is true. The progress dialog
     * blocks input until either listener closes it.
     */
    public void hitstaterequest() {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/00/state",
            new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + s);
                        jsonObject = new JSONObject(s);
                        jsonArray1 = jsonObject.getJSONArray("response");
                        // The table is cleared only after the "response" array was read. A reply
                        // without that key throws first and leaves the stored states in place.
                        mydb.clearTableSTATE();
                        System.out.println("jsonarray===" + jsonArray1.length());

                        System.out.println("jsonarray" + jsonArray1.length());
                        if (jsonArray1.length() != 0) {

                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject response = jsonArray1.getJSONObject(i);
                                State_key = response.optString("stcode");
                                State_val = response.optString("stname");

                                // Each state is stored by name and code, and the helper's boolean
                                // result goes into the shared flag.
                                flag = mydb.AddSTAteMaster(State_val, State_key);


                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("exception----" + e);

                    }
                    // The spinner is rebuilt only when flag is true. Here it reflects the last
                    // insert, or an earlier reply's value if this reply stored nothing.
                    if (flag == true) {
                        getState();
                    }

                    loading.dismiss();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loading.dismiss();
                    System.out.println("========" + volleyError);
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                    dlgAlert.setMessage("Network Error Please try Again.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }) {
            // The empty parameter map adds nothing, since a GET carries its selection in the URL
            // path.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();


                return params;
            }
        };
        // 25-second timeout with up to five retries. Each retry's timeout grows by the default
        // backoff factor.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
            5,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Adding request to request queue
        getRequestQueue().add(stringRequest);
    }

    /**
     * Fetches the districts of the given state code and replaces the applicant district table with
     * them, each tagged with that code. It then rebuilds the district spinner, the popup list and
     * the agreement list from the table.
     */
    public void hitDistrictrequest(String statecode) {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + statecode + "/dist",

            new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + s);
                        jsonObject = new JSONObject(s);
                        jsonArray1 = jsonObject.getJSONArray("response");
                        // All stored districts are dropped, not just this state's, so the table
                        // holds one state's districts at a time.
                        mydb.clearTableDistmaster();
                        System.out.println("jsonarray" + jsonArray1.length());

                        System.out.println("jsonarray" + jsonArray1.length());
                        if (jsonArray1.length() != 0) {

                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject response = jsonArray1.getJSONObject(i);
                                System.out.println(response.optString("distname").toString());
                                String distname = response.optString("distname").toString().trim();
                                String distcode = response.optString("distcode").toString().trim();


                                // Rows are stored under the state code passed in, and getDistrict
                                // later reads them back by that same code.
                                flag = mydb.AddDistrictMaster(distname, distcode, statecode);


                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("exception----" + e);

                    }

                    loading.dismiss();
                    // After the spinner for this state is rebuilt, getDistrictName and
                    // getAgreeDistrictName reread the table, so the popup and agreement lists also
                    // show this state's districts.
                    if (flag == true) {
                        getDistrict(statecode);
                        getDistrictName();
                        getAgreeDistrictName();
                    }

                    loading.dismiss();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loading.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                    dlgAlert.setMessage("Network Error Please try Again.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

                return params;
            }
        };
        // Two retries after the first attempt, each starting with a 25-second timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
            2,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Same state download as hitstaterequest, but the rows go into the firm state table and are
     * shown in firmstate. This one makes no retries.
     */
    public void hitfirmstaterequest() {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/00/state",
            new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + s);
                        jsonObject = new JSONObject(s);
                        jsonArray1 = jsonObject.getJSONArray("response");
                        // Clearing the firm table leaves the applicant state table alone, so the
                        // two chains can hold different data.
                        mydb.clearTableFirmSTATE();
                        System.out.println("jsonarray" + jsonArray1.length());

                        System.out.println("jsonarray" + jsonArray1.length());
                        if (jsonArray1.length() != 0) {

                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject response = jsonArray1.getJSONObject(i);
                                State_key = response.optString("stcode");
                                State_val = response.optString("stname");

                                flag = mydb.AddFirmSTAteMaster(State_val, State_key);


                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("exception----" + e);

                    }
                    if (flag == true) {
                        getfirmState();
                    }

                    loading.dismiss();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loading.dismiss();
                    System.out.println("========" + volleyError);
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                    dlgAlert.setMessage("Network Error Please try Again.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();


                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Adding request to request queue
        getRequestQueue().add(stringRequest);
    }


    /**
     * Fetches the districts of the firm's state into the firm district table and rebuilds
     * fspnDistrict from it. The applicant district table is not touched.
     */
    public void hitfirmDistrictrequest(String statecode) {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + statecode + "/dist",

            new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + s);
                        jsonObject = new JSONObject(s);
                        jsonArray1 = jsonObject.getJSONArray("response");
                        mydb.clearTableFirmDistmaster();
                        System.out.println("jsonarray" + jsonArray1.length());

                        System.out.println("jsonarray" + jsonArray1.length());
                        if (jsonArray1.length() != 0) {

                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject response = jsonArray1.getJSONObject(i);
                                System.out.println(response.optString("distname").toString());
                                String distname = response.optString("distname").toString().trim();
                                String distcode = response.optString("distcode").toString().trim();


                                flag = mydb.AddFirmDistrictMaster(distname, distcode, statecode);


                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("exception----" + e);

                    }

                    loading.dismiss();
                    if (flag == true) {
                        // Uses strfirmstatecode, which the firmstate listener sets just before
                        // starting this request. On that path it names the same state as the
                        // statecode argument.
                        getfDistrict(strfirmstatecode);

                    }

                    loading.dismiss();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loading.dismiss();

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                    dlgAlert.setMessage("Network Error Please try Again.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();


                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
            2,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the applicant district spinner from the local table for Statecode. Each row gives the
     * name in column 0 and the code in column 1. A repeated name keeps the code of its first row,
     * and keys follow spinner positions. For rows (A,1), (B,2), (A,3), the spinner shows A, B and
     * the map is {0:1, 1:2}.
     */
    private void getDistrict(String Statecode) {
        List<DistCode> LISTDIST = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<Integer, String>();
        LISTDIST.clear();
        Cursor res = mydb.getDistrict(Statecode);
        if (res != null) {
            // A cursor with no rows is already past the last row after moveToFirst, so the loop
            // adds nothing and the spinner ends up empty.
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
                res.moveToNext();
            }
            res.close();
        }
        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            if (!spinnerArray.contains(v.getDistName())) {
                spinnerArray.add(v.getDistName().trim());
                P_Hash_Dist.put(key, v.getDistCode().trim());
                key++;
            }
        }


        String dist = "";
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spnDistrict.setAdapter(districtadapter);
        // For flag "1", the stored district name is selected by its text. With no stored name, the
        // adapter is set again and position 0 stays selected.
        if (flagnew.equalsIgnoreCase("1")) {
            districtname = mydb.getarrayvalueMapping("districtname", suniqueID, "RIGMAPPEDMASTER");
            if (districtname.size() > 0) {
                System.out.println("===========distrciit.get(0)" + districtname.get(0));
                dist = districtname.get(0);
            }
            if (dist != null && dist.length() > 0) {
                int spinnerPosition = districtadapter.getPosition(dist);
                spnDistrict.setSelection(spinnerPosition);

            } else {
                spnDistrict.setAdapter(districtadapter);

            }
        }
        // Each selection looks up its code by position and downloads that district's talukas, and
        // the reply rebuilds the taluka spinner. A spinner reports its first selection once a new
        // adapter is laid out, so the chain continues without a tap.
        spnDistrict.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strdistrictname = (String) spnDistrict.getItemAtPosition(position);
                        strdistrictcode = P_Hash_Dist.get(spnDistrict.getSelectedItemPosition());

                        hitTalukarequest(strdistrictcode);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {

                    // With nothing selected, both the name and the code are cleared, so no stale
                    // district code remains for this chain.
                    strdistrictname = "";
                    strdistrictcode = "";

                }
            }
        );


    }


    /**
     * Firm version of getDistrict. It reads the firm district table, fills P_Hash_fDist and
     * fspnDistrict, selects the stored firmdistrict for flag "1", and downloads the firm talukas
     * on each selection.
     */
    private void getfDistrict(String Statecode) {
        List<DistCode> LISTDIST = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fDist = new HashMap<Integer, String>();
        LISTDIST.clear();
        Cursor res = mydb.getFirmDistrict(Statecode);
        if (res != null) {
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
                res.moveToNext();
            }
            res.close();
        }
        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            if (!spinnerArray.contains(v.getDistName())) {
                spinnerArray.add(v.getDistName().trim());
                P_Hash_fDist.put(key, v.getDistCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        fspnDistrict.setAdapter(districtadapter);
        String dist = "";
        if (flagnew.equalsIgnoreCase("1")) {
            firmdistrictarray = mydb.getarrayvalueMapping("firmdistrict", suniqueID, "RIGMAPPEDMASTER");
            if (firmdistrictarray.size() > 0) {
                dist = firmdistrictarray.get(0).toString();
            }
            // Only a non-empty stored name moves the selection. Otherwise the first district stays
            // selected.
            if (!dist.equals(null) && !dist.equals("")) {
                int spinnerPosition = districtadapter.getPosition(dist);
                fspnDistrict.setSelection(spinnerPosition);
            }

        }
        fspnDistrict.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strfirmdistrict = (String) fspnDistrict.getItemAtPosition(position);
                        strfirmdistrictcode = P_Hash_fDist.get(fspnDistrict.getSelectedItemPosition());

                        hitfirmTalukarequest(strfirmdistrictcode);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {

                    strfirmdistrict = "";
                    strfirmdistrictcode = "";

                }
            }
        );


    }


    /**
     * Builds the applicant taluka spinner from the local taluka table for Distcode and adds
     * "Other" as the last row. On selection it either shows the free-text taluka and village
     * fields or downloads the villages of the chosen taluka.
     */
    private void getTalukaTALLAVAN(String Distcode) {
        List<TalukaCode> listTal = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<Integer, String>();
        listTal.clear();
        Cursor res = mydb.getTaluka(Distcode);
        if (res != null) {
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                listTal.add(new TalukaCode(vName, vCode));
                res.moveToNext();
            }
            res.close();
        } else {
            hitTalukarequest(Distcode);
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            TalukaCode v = listTal.get(i);
            if (!spinnerArray.contains(v.gettalukaName())) {
                spinnerArray.add(v.gettalukaName().trim());
                P_Hash_Tal.put(key, v.gettalukaCode().trim());
                key++;
            }
        }
        // "Other" lets the user type a taluka and village that are not listed
        P_Hash_Tal.put(P_Hash_Tal.size()+1,"00000");
        // "Other" is always the last row, after every name from the table. With no stored talukas
        // it is the only row, and its selection opens the free-text fields.
        spinnerArray.add("Other");
        ArrayAdapter<String> talukaAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        talukaAdapter.setDropDownViewResource(R.layout.spinner_row);
        String talukaName = "";
        spnTaluka.setAdapter(talukaAdapter);
        // The stored taluka name is read for every flag but applied only when the flag is "1".
        talukanamearray = mydb.getarrayvalueMapping("talukaname", suniqueID, "RIGMAPPEDMASTER");
        if (flagnew.equalsIgnoreCase("1")) {
            if (talukanamearray.size() > 0) {
                System.out.println("===========talukanamearray.get(0)" + talukanamearray.get(0));
                talukaName = talukanamearray.get(0);
            }
            if (talukaName != null && talukaName.length() > 0) {
                int spinnerPosition = talukaAdapter.getPosition(talukaName);
                spnTaluka.setSelection(spinnerPosition);

            } else {
                spnTaluka.setAdapter(talukaAdapter);

            }
        }

        spnTaluka.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strtalukaname = spnTaluka.getSelectedItem().toString().trim();
                        strtalukacode = P_Hash_Tal.get(spnTaluka.getSelectedItemPosition());
                        // Choosing "Other" hides the village spinner, shows the two free-text
                        // fields and makes no village request. IsFieldEmpty and the save request
                        // use the same "Other" test.
                        if (strtalukaname.equalsIgnoreCase("Other")) {
                            othtalukalayout.setVisibility(View.VISIBLE);
                            othvillagelayout.setVisibility(View.VISIBLE);
                            villagelayout.setVisibility(View.GONE);

                        } else {
                            othtalukalayout.setVisibility(View.GONE);
                            othvillagelayout.setVisibility(View.GONE);
                            villagelayout.setVisibility(View.VISIBLE);
                            hitvillagerequest(strtalukacode);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {
                    // When nothing is selected, an empty toast appears and the stored taluka name
                    // is cleared.
                    Toast.makeText(applicant_details.this, "", Toast.LENGTH_SHORT).show();
                    strtalukaname = "";
                    strtalukaname = "";

                }
            }
        );
    }

    /**
     * Firm version of the taluka loader, reading the firm taluka table and filling fspnTaluka and
     * P_Hash_fTal. A null cursor here starts no download and leaves only "Other" in the list.
     */
    private void getfrimTalukaTALLAVAN(String Distcode) {
        List<TalukaCode> listTal = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fTal = new HashMap<Integer, String>();
        listTal.clear();
        Cursor res = mydb.getFirmTaluka(Distcode);
        if (res != null) {
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                listTal.add(new TalukaCode(vName, vCode));
                res.moveToNext();
            }
            res.close();
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            TalukaCode v = listTal.get(i);
            if (!spinnerArray.contains(v.gettalukaName())) {
                spinnerArray.add(v.gettalukaName().trim());
                P_Hash_fTal.put(key, v.gettalukaCode().trim());
                key++;
            }
        }
        spinnerArray.add("Other");
        P_Hash_fTal.put(P_Hash_fTal.size()+1,"00000");
        ArrayAdapter<String> talukaAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        talukaAdapter.setDropDownViewResource(R.layout.spinner_row);
        fspnTaluka.setAdapter(talukaAdapter);
        if (flagnew.equalsIgnoreCase("1")) {
            String talukaName = "";
            firmtalukaarray = mydb.getarrayvalueMapping("firmtaluka", suniqueID, "RIGMAPPEDMASTER");
            if (firmtalukaarray.size() > 0) {
                talukaName = firmtalukaarray.get(0).toString();
            }
            // For flag "1" the stored firmtaluka is selected by text. An empty stored value sets
            // the adapter again, keeping the first row.
            if (talukaName != null && talukaName.length() > 0) {
                int spinnerPosition = talukaAdapter.getPosition(talukaName);
                fspnTaluka.setSelection(spinnerPosition);

            } else {
                fspnTaluka.setAdapter(talukaAdapter);

            }
        }

        fspnTaluka.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strfirmtaluka = fspnTaluka.getSelectedItem().toString().trim();
                        strfirmtalukacode = P_Hash_fTal.get(fspnTaluka.getSelectedItemPosition());
                        // "Other" shows the firm free-text fields and hides the firm village
                        // spinner. Any other taluka downloads its villages into the firm tables.
                        if (strfirmtaluka.equalsIgnoreCase("Other")) {
                            othfirmtalukalayout.setVisibility(View.VISIBLE);
                            othfirmvillagelayout.setVisibility(View.VISIBLE);
                            firmvillagelayout.setVisibility(View.GONE);

                        } else {
                            othfirmtalukalayout.setVisibility(View.GONE);
                            othfirmvillagelayout.setVisibility(View.GONE);
                            firmvillagelayout.setVisibility(View.VISIBLE);
                            hitfirmvillagerequest(strfirmtalukacode);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {
                    Toast.makeText(applicant_details.this, "", Toast.LENGTH_SHORT).show();
                    strfirmtaluka = "";
                    strfirmtalukacode = "";

                }
            }
        );
    }

    /**
     * Builds the applicant village spinner from the local village table for talcode. A repeated
     * name keeps its first code, and the list has no "Other" row. For flag "1", the stored village
     * name is selected.
     */
    private void getVillageTALLAVAN(String talcode) {
        List<VillageCode> listTal = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Vill = new HashMap<Integer, String>();
        listTal.clear();
        Cursor res = mydb.getVillage(talcode);
        if (res != null) {
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                listTal.add(new VillageCode(vName, vCode));
                res.moveToNext();
            }
            res.close();
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            VillageCode v = listTal.get(i);
            if (!spinnerArray.contains(v.getVillageName())) {
                spinnerArray.add(v.getVillageName().trim());
                P_Hash_Vill.put(key, v.getVillageCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        villageAdapter.setDropDownViewResource(R.layout.spinner_row);
        spnVillage.setAdapter(villageAdapter);
        String villageName = "";

        if (flagnew.equalsIgnoreCase("1")) {
            villagenamearray = mydb.getarrayvalueMapping("villagename", suniqueID, "RIGMAPPEDMASTER");
            if (villagenamearray.size() > 0) {
                System.out.println("===========villagenamearray.get(0)" + villagenamearray.get(0));
                villageName = villagenamearray.get(0);
            }
            if (villageName != null && villageName.length() > 0) {
                int spinnerPosition = villageAdapter.getPosition(villageName);
                spnVillage.setSelection(spinnerPosition);

            } else {
                spnVillage.setAdapter(villageAdapter);

            }
        }

        // A selection only records the name and code. The save request reads spnVillage and
        // P_Hash_Vill directly.
        spnVillage.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strvillagename = (String) spnVillage.getItemAtPosition(position);
                        strvillagecode = P_Hash_Vill.get(spnVillage.getSelectedItemPosition());
                        System.out.println("<< SelectedVillagecode code is " + strvillagecode);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {
                    Toast.makeText(applicant_details.this, "", Toast.LENGTH_SHORT).show();
                    strvillagename = "";
                    strvillagecode = "";

                }
            }
        );
    }

    /**
     * Firm version of the village loader, reading the firm village table into fspnVillage and
     * P_Hash_fVill and selecting the stored firmvillagename for flag "1".
     */
    private void getfVillageTALLAVAN(String talcode) {
        List<VillageCode> listTal = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fVill = new HashMap<Integer, String>();
        listTal.clear();
        Cursor res = mydb.getFirmVillage(talcode);
        if (res != null) {
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                listTal.add(new VillageCode(vName, vCode));
                res.moveToNext();
            }
            res.close();
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            VillageCode v = listTal.get(i);
            if (!spinnerArray.contains(v.getVillageName())) {
                spinnerArray.add(v.getVillageName().trim());
                P_Hash_fVill.put(key, v.getVillageCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        villageAdapter.setDropDownViewResource(R.layout.spinner_row);
        fspnVillage.setAdapter(villageAdapter);
        String villageName = "";
        if (flagnew.equalsIgnoreCase("1")) {
            firmvillagearray = mydb.getarrayvalueMapping("firmvillagename", suniqueID, "RIGMAPPEDMASTER");
            if (firmvillagearray.size() > 0) {
                villageName = firmvillagearray.get(0).toString();
            }
            if (villageName != null && villageName.length() > 0) {
                int spinnerPosition = villageAdapter.getPosition(villageName);
                fspnVillage.setSelection(spinnerPosition);

            }
        }
        fspnVillage.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strfspnVillage = (String) fspnVillage.getItemAtPosition(position);
                        strfspnVillagecode = P_Hash_fVill.get(fspnVillage.getSelectedItemPosition());
                        System.out.println("<< SelectedVillagecode code is " + strfspnVillagecode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {
                    Toast.makeText(applicant_details.this, "", Toast.LENGTH_SHORT).show();
                    strfspnVillage = "";
                    strfspnVillagecode = "";

                }
            }
        );
    }

    /**
     * Downloads the talukas of distcode. With a null body, JsonObjectRequest sends a GET and
     * parses the reply as a JSON object. The local taluka table is replaced, and the spinner is
     * rebuilt for strdistrictcode, which the district listener sets before calling this method.
     */
    public void hitTalukarequest(String distcode) {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        JsonObjectRequest req = new JsonObjectRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + distcode + "/tal",
            null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + response);
                        try {

                            jsonObject = response;
                            jsonArray1 = jsonObject.getJSONArray("response");
                            // The whole taluka table is cleared, so it holds one district's
                            // talukas at a time.
                            mydb.clearTableTaluka();
                            System.out.println("jsonarray" + jsonArray1.length());
                            if (jsonArray1.length() != 0) {
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject response2 = jsonArray1.getJSONObject(i);
                                    String talname = response2.optString("talname").toString().trim();
                                    String talcode = response2.optString("talcode").toString().trim();
                                    // Every taluka is stored under the distcode that was
                                    // requested, which is the key getTalukaTALLAVAN later reads
                                    // by.
                                    flag = mydb.AddRigTalukaMaster(talname, talcode, distcode);


                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("exception----" + e);

                        }
                        if (flag == true) {
                            getTalukaTALLAVAN(strdistrictcode);
                        }

                        // The outer catch keeps an exception thrown while rebuilding the spinner
                        // from leaving the listener. The dialog is dismissed either way.
                        loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loading.dismiss();
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();


                return params;
            }
        };
        req.setRetryPolicy(new DefaultRetryPolicy(25000,
            2,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);
    }

    /**
     * Downloads the villages of talcode into the village table and rebuilds spnVillage from it.
     * chkflag records that at least one village list has been built.
     */
    public void hitvillagerequest(String talcode) {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + talcode + "/vill",
            new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + s);
                        try {
                            jsonObject = new JSONObject(s);
                            jsonArray1 = jsonObject.getJSONArray("response");
                            // The table is replaced only when the reply holds a "response" array.
                            // Otherwise the parse throws before this line and the old villages
                            // stay.
                            mydb.clearTableVillageMaster();
                            System.out.println("jsonarray" + jsonArray1.length());
                            if (jsonArray1.length() != 0) {
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject response = jsonArray1.getJSONObject(i);
                                    System.out.println(response.optString("vilcode").toString());
                                    String vilname = response.optString("vilname").toString().trim();
                                    String vilcode = response.optString("vilcode").toString().trim();
                                    flag = mydb.AddVillageMaster(vilname, vilcode, talcode);


                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("exception----" + e);

                        }
                        if (flag == true) {
                            getVillageTALLAVAN(talcode);
                            chkflag = true;


                        }

                        loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loading.dismiss();

                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loading.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                    dlgAlert.setMessage("Network Error Please try Again.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();


                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
            2,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Adding request to request queue
        getRequestQueue().add(stringRequest);
    }


    /**
     * Firm version of hitTalukarequest. It stores talukas in the firm taluka table and rebuilds
     * fspnTaluka for strfirmdistrictcode, which the firm district listener sets before this call.
     */
    public void hitfirmTalukarequest(String distcode) {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        JsonObjectRequest req = new JsonObjectRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + distcode + "/tal",
            null,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + response);
                        try {

                            jsonObject = response;
                            jsonArray1 = jsonObject.getJSONArray("response");
                            mydb.clearTableFirmTaluka();
                            System.out.println("jsonarray" + jsonArray1.length());
                            if (jsonArray1.length() != 0) {
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject response2 = jsonArray1.getJSONObject(i);
                                    String talname = response2.optString("talname").toString().trim();
                                    String talcode = response2.optString("talcode").toString().trim();
                                    flag = mydb.AddFirmTalukaMaster(talname, talcode, distcode);


                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("exception----" + e);

                        }
                        if (flag == true) {
                            getfrimTalukaTALLAVAN(strfirmdistrictcode);
                        }

                        loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loading.dismiss();


                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

                return params;
            }
        };
        req.setRetryPolicy(new DefaultRetryPolicy(25000,
            2,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);
    }

    /**
     * Firm version of hitvillagerequest, filling the firm village table and rebuilding fspnVillage
     * for the requested talcode.
     */
    public void hitfirmvillagerequest(String talcode) {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + talcode + "/vill",
            new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    JSONObject jsonObject = null;
                    JSONArray jsonArray1 = null;
                    try {
                        System.out.println("Response : " + s);
                        try {
                            jsonObject = new JSONObject(s);
                            jsonArray1 = jsonObject.getJSONArray("response");
                            mydb.clearTableFirmVillageMaster();
                            System.out.println("jsonarray" + jsonArray1.length());
                            if (jsonArray1.length() != 0) {
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject response = jsonArray1.getJSONObject(i);
                                    System.out.println(response.optString("vilcode").toString());
                                    String vilname = response.optString("vilname").toString().trim();
                                    String vilcode = response.optString("vilcode").toString().trim();
                                    flag = mydb.AddFirmVillageMaster(vilname, vilcode, talcode);


                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("exception----" + e);

                        }
                        if (flag == true) {
                            getfVillageTALLAVAN(talcode);
                        }

                        loading.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    loading.dismiss();

                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loading.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(applicant_details.this);
                    dlgAlert.setMessage("Network Error Please try Again.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();


                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
            2,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Adding request to request queue
        getRequestQueue().add(stringRequest);
    }

    /**
     * Builds the applicant state spinner from the state table, deduplicated by name like the other
     * loaders. When the helper returns no cursor, the user is asked to refresh, and the OK button
     * downloads the states again.
     */
    private void getState() {
        List<Statecode> listTal = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_State = new HashMap<Integer, String>();
        listTal.clear();
        Cursor res = mydb.getState();
        if (res != null) {
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                listTal.add(new Statecode(vName, vCode));
                res.moveToNext();
            }
            res.close();

        } else {
            // The dialog is only shown. The code below still runs and sets an adapter over an
            // empty list.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(applicant_details.this);
            builder.setMessage("Please Refresh your data");
            builder.setTitle("Alert");
            builder.create();
            builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialogInterface,
                            int i) {
                        // close the dialog and reload the states
                        dialogInterface.dismiss();
                        hitstaterequest();

                    }
                });

            builder.show();

        }

        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            Statecode v = listTal.get(i);
            if (!spinnerArray.contains(v.getStateName())) {
                spinnerArray.add(v.getStateName().trim());
                P_Hash_State.put(key, v.getStateCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        stateAdapter.setDropDownViewResource(R.layout.spinner_row);
        state.setAdapter(stateAdapter);
        String stateName = "";
        statenamearray = mydb.getarrayvalueMapping("state", suniqueID, "RIGMAPPEDMASTER");
        // For flag "1", the stored state is selected, or a state name fixed in the code when none
        // is stored. Other flags leave position 0 selected.
        if (flagnew.equalsIgnoreCase("1")) {
            if (statenamearray.size() > 0) {
                stateName = statenamearray.get(0).toString();
            } else {
                int spinnerPosition = stateAdapter.getPosition("Maharashtra");
                state.setSelection(spinnerPosition);

            }
            if (stateName != null && stateName.length() > 0) {
                int spinnerPosition = stateAdapter.getPosition(stateName);
                state.setSelection(spinnerPosition);

            } else {
                int spinnerPosition = stateAdapter.getPosition("Maharashtra");
                state.setSelection(spinnerPosition);

            }

        }
        // Every selection, including the first one after the adapter is set, downloads the
        // districts of the chosen state and so restarts the applicant chain.
        state.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strstatename = (String) state.getItemAtPosition(position);
                        strstatecode = P_Hash_State.get(state.getSelectedItemPosition());

                        try {
                            hitDistrictrequest(strstatecode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {
                    strstatename = "";
                    strstatecode = "";

                }
            }
        );
    }

    /**
     * Firm version of getState, reading the firm state table into firmstate and P_Hash_fState. Its
     * refresh button reruns hitfirmstaterequest.
     */
    private void getfirmState() {
        List<Statecode> listTal = new ArrayList<>();
        final List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fState = new HashMap<Integer, String>();
        listTal.clear();
        Cursor res = mydb.getFirmState();
        if (res != null) {
            res.moveToFirst();
            while (res.isAfterLast() == false) {
                String vName = res.getString(0);
                String vCode = res.getString(1);
                listTal.add(new Statecode(vName, vCode));
                res.moveToNext();
            }
            res.close();

        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(applicant_details.this);
            builder.setMessage("Please Refresh your data");
            builder.setTitle("Alert");
            builder.create();
            builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialogInterface,
                            int i) {
                        // close the dialog and reload the firm states
                        dialogInterface.dismiss();
                        hitfirmstaterequest();

                    }
                });

            builder.show();

        }

        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            Statecode v = listTal.get(i);
            if (!spinnerArray.contains(v.getStateName())) {
                spinnerArray.add(v.getStateName().trim());
                P_Hash_fState.put(key, v.getStateCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        stateAdapter.setDropDownViewResource(R.layout.spinner_row);
        firmstate.setAdapter(stateAdapter);
        String stateName = "";
        firmstatearray = mydb.getarrayvalueMapping("firmstate", suniqueID, "RIGMAPPEDMASTER");
        if (flagnew.equalsIgnoreCase("1")) {
            if (firmstatearray.size() > 0) {
                stateName = firmstatearray.get(0).toString();
            } else {
                int spinnerPosition = stateAdapter.getPosition("Maharashtra");
                firmstate.setSelection(spinnerPosition);

            }
            if (stateName != null && stateName.length() > 0) {
                int spinnerPosition = stateAdapter.getPosition(stateName);
                firmstate.setSelection(spinnerPosition);

            } else {
                int spinnerPosition = stateAdapter.getPosition("Maharashtra");
                firmstate.setSelection(spinnerPosition);

            }

        }
        // Each firm state selection stores its name and code and downloads the districts of that
        // state into the firm district table.
        firmstate.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {
                        strfirmstate = (String) firmstate.getItemAtPosition(position);
                        strfirmstatecode = P_Hash_fState.get(firmstate.getSelectedItemPosition());

                        try {
                            hitfirmDistrictrequest(strfirmstatecode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> arg0) {
                    strfirmstate = "";
                    strfirmstatecode = "";

                }
            }
        );
    }


    /**
     * Wires the save button, the next button and the same-address checkbox to this activity. It
     * also adds a checked listener that copies the applicant address into the firm fields, or
     * clears them when unchecked.
     */
    public void regisevent() {
        btnsaveapplicant.setOnClickListener(this);
        // A checkbox click also reaches onClick, which has no branch for it. It still attaches the
        // field watchers if that has not happened yet.
        chkaddress.setOnClickListener(this);
        btnnext.setOnClickListener(this);
        chkaddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // copy the applicant address into the firm address
                    firaddress.setText(faddress.getText().toString().trim());
                    firmLandmark.setText(Landmark.getText().toString().trim());
                    fpincode.setText(pincode.getText().toString().trim());
                    flandline.setText(landline.getText().toString().trim());
                    fmobile.setText(applmobile.getText().toString().trim());
                    femail.setText(email.getText().toString().trim());


                    // Firm spinners are matched by the applicant's names in their current
                    // adapters, so the match works only when the firm lists hold the same names.
                    // Selecting a firm district also starts the firm taluka download, whose reply
                    // installs a new taluka adapter.
                    ArrayAdapter adapter = (ArrayAdapter) firmstate.getAdapter();
                    int selectedIndex = adapter.getPosition(strstate);
                    firmstate.setSelection(selectedIndex);

                    ArrayAdapter adapterdistrict = (ArrayAdapter) fspnDistrict.getAdapter();
                    int selectedIndexdistrict = adapterdistrict.getPosition(strdistrictname);
                    fspnDistrict.setSelection(selectedIndexdistrict);

                    ArrayAdapter adaptertaluka = (ArrayAdapter) fspnTaluka.getAdapter();
                    int selectedIndextaluka = adaptertaluka.getPosition(strtalukaname);
                    fspnTaluka.setSelection(selectedIndextaluka);

                    ArrayAdapter adaptervillage = (ArrayAdapter) fspnVillage.getAdapter();
                    int selectedIndexvillage = adaptervillage.getPosition(strvillagename);
                    fspnVillage.setSelection(selectedIndexvillage);
                } else {
                    // Unchecking clears the copied text fields but leaves the firm spinners where
                    // the copy put them.
                    firaddress.setText("");
                    firmLandmark.setText("");
                    fpincode.setText("");
                    flandline.setText("");
                    fmobile.setText("");
                    femail.setText("");
                }
            }
        });

    }

    /**
     * Binds every view field to the layout. It reads no data, but every other method relies on
     * these fields being set first.
     */
    public void initview() {
        othtalukalayout = (LinearLayout) findViewById(R.id.othtalukalayout);
        etotherfirmvillage = (EditText) findViewById(R.id.etotherfirmvillage);
        etotherfirmtaluka = (EditText) findViewById(R.id.etotherfirmtaluka);
        etothertaluka = (EditText) findViewById(R.id.etothertaluka);
        etothervillage = (EditText) findViewById(R.id.etothervillage);
        othvillagelayout = (LinearLayout) findViewById(R.id.othvillagelayout);
        othfirmtalukalayout = (LinearLayout) findViewById(R.id.othfirmtalukalayout);
        othfirmvillagelayout = (LinearLayout) findViewById(R.id.othfirmvillagelayout);
        villagelayout = (LinearLayout) findViewById(R.id.villagelayout);
        firmvillagelayout = (LinearLayout) findViewById(R.id.firmvillagelayout);
        firmgumasta = (EditText) findViewById(R.id.firmgumasta);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);
        btn_appldetails = (Button) findViewById(R.id.btn_appldetails);
        btnfirmdetails = (Button) findViewById(R.id.btnfirmdetails);
        btnsaveapplicant = (Button) findViewById(R.id.btnsaveapplicant);
        btnrigdetails = (Button) findViewById(R.id.btnrigdetails);
        btndocupload = (Button) findViewById(R.id.btndocupload);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        addlayout = (ImageButton) findViewById(R.id.addlayout);
        btnyes = (RadioButton) findViewById(R.id.btnyes);
        btnno = (RadioButton) findViewById(R.id.btnno);
        spinagreedistrict = (Spinner) findViewById(R.id.spinagreedistrict);
        btnsaverigdetails = (Button) findViewById(R.id.btnsaverigdetails);
        spntitle = (Spinner) findViewById(R.id.spntitle);
        btnnext = (Button) findViewById(R.id.btnnext);
        spnRigno = (Spinner) findViewById(R.id.spnRigno);
        headerlayout = findViewById(R.id.headerlayout);
        layoutApplicantDetails = findViewById(R.id.layoutApplicantDetails);
        layout_FIRMDETAIL = findViewById(R.id.layout_FIRMDETAIL);
        layoutDetailsRig = findViewById(R.id.layoutDetailsRig);
        layoutUploadDoc = findViewById(R.id.layoutUploadDoc);
        state = findViewById(R.id.state);
        spnDistrict = findViewById(R.id.spnDistrict);
        spnTaluka = findViewById(R.id.spnTaluka);
        spnVillage = findViewById(R.id.spnVillage);
        firmstate = findViewById(R.id.firmstate);
        fspnDistrict = findViewById(R.id.fspnDistrict);
        fspnTaluka = findViewById(R.id.fspnTaluka);
        fspnVillage = findViewById(R.id.fspnVillage);
        // tv is the district label that the popup writes into. Its text is stored locally as the
        // firm district name when the save succeeds.
        tv = findViewById(R.id.spinfirmdistname);
        spnfirmrigtype = findViewById(R.id.spnfirmrigtype);
        fname = findViewById(R.id.fname);
        mname = findViewById(R.id.mname);
        lname = findViewById(R.id.lname);
        adharno = findViewById(R.id.adharno);
        faddress = findViewById(R.id.faddress);
        Landmark = findViewById(R.id.Landmark);
        landline = findViewById(R.id.landline);
        pincode = findViewById(R.id.pincode);
        email = findViewById(R.id.email);
        firmname = findViewById(R.id.firmname);
        firaddress = findViewById(R.id.firaddress);
        firmLandmark = findViewById(R.id.firmLandmark);
        fpincode = findViewById(R.id.fpincode);
        flandline = findViewById(R.id.flandline);
        fmobile = findViewById(R.id.fmobile);
        applmobile = findViewById(R.id.mobile);
        femail = findViewById(R.id.femail);
        rtoregis = findViewById(R.id.rtoregis);
        Landmark = findViewById(R.id.Landmark);

        chkaddress = (CheckBox) findViewById(R.id.chkaddress);
        createButton = (ImageView) findViewById(R.id.create);
        // Opens the district popup over items. initialize later sets an equal listener in its
        // place.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopUp(items, tv);
            }
        });

    }

    /**
     * Shows the district choice list as a focusable drop-down, 350 pixels wide, anchored under
     * relativeLayout1. DropDownListAdapter2 backs the list, over the given items and the label tv.
     */
    private void initiatePopUp(final ArrayList<String> items, TextView tv) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Inflating the Popup using xml file
        final LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.pop_up_window, (ViewGroup) findViewById(R.id.PopUpView));
        final RelativeLayout layout11 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        pw = new PopupWindow(layout1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gives the window a background. Together with outside-touchable, this lets a touch
        // outside the window be reported to the interceptor below.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        int height_o_window = ViewGroup.LayoutParams.WRAP_CONTENT;
        pw.setHeight(height_o_window);
        pw.setWidth(350);
        // ACTION_OUTSIDE dismisses the window and is consumed. Every other touch returns false and
        // goes on to the list.
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout1);
        pw.showAsDropDown(layout11);
        ListView list = (ListView) layout1.findViewById(R.id.dropDownList);
        DropDownListAdapter2 adapter = new DropDownListAdapter2(this, items, tv);
        list.setAdapter(adapter);
    }

    /**
     * Left empty. Each spinner that starts with this listener gets its own listener set in the
     * same method.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Asks before leaving. The positive button is labelled "NO" and only closes the dialog. The
     * negative button is labelled "YES", opens the rig dashboard and finishes this screen, so
     * unsaved input is lost.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("NO",
            new DialogInterface.OnClickListener() {
                public void onClick(
                        DialogInterface dialog,
                        int id) {
                    // if this button is clicked, just close
                    // the dialog box and do nothing
                    dialog.cancel();

                }
            });
        builder.setNegativeButton("YES",
            new DialogInterface.OnClickListener() {
                public void onClick(
                        DialogInterface dialog,
                        int id) {
                    // if this button is clicked,
                    // close
                    // current activity

                    Intent i = new Intent(
                        getApplicationContext(),
                        RigDashBoardActivity.class);
                    startActivity(i);
                    finish();

                }
            });
        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.create();

        builder.create().show();

    }

    /**
     * Collects every listed permission that is not yet granted and requests them all in one batch.
     * It returns true only when nothing needed to be asked.
     */
    private boolean checkAndRequestPermissions() {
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
        // The request is made only for a non-empty list, with the camera request code for the
        // whole batch.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
        return true;
    }


    /**
     * Fills the text fields, the radio choice and the district label from the first stored value
     * of each column for suniqueID in RIGMAPPEDMASTER. Spinners are restored separately by their
     * loaders when flagnew is "1".
     */
    public void showValues(String suniqueID) {
        firmgumastaarray = mydb.getarrayvalueMapping("firmgumasta", suniqueID, "RIGMAPPEDMASTER");
        ismahaapplicantarray = mydb.getarrayvalueMapping("ismahaapplicant", suniqueID, "RIGMAPPEDMASTER");
        applicantmobilenoarray = mydb.getarrayvalueMapping("applicantmobileno", suniqueID, "RIGMAPPEDMASTER");
        fnamearray = mydb.getarrayvalueMapping("fname", suniqueID, "RIGMAPPEDMASTER");
        firmaddressarray = mydb.getarrayvalueMapping("firmaddress", suniqueID, "RIGMAPPEDMASTER");
        // The middle name is read from the column "rmname".
        mnamearray = mydb.getarrayvalueMapping("rmname", suniqueID, "RIGMAPPEDMASTER");
        lnamearray = mydb.getarrayvalueMapping("lname", suniqueID, "RIGMAPPEDMASTER");
        adharnoarray = mydb.getarrayvalueMapping("adharno", suniqueID, "RIGMAPPEDMASTER");
        faddressarray = mydb.getarrayvalueMapping("faddress", suniqueID, "RIGMAPPEDMASTER");
        lnandmarkarray = mydb.getarrayvalueMapping("landmark", suniqueID, "RIGMAPPEDMASTER");
        landlinearray = mydb.getarrayvalueMapping("landline", suniqueID, "RIGMAPPEDMASTER");
        pincodearray = mydb.getarrayvalueMapping("pincode", suniqueID, "RIGMAPPEDMASTER");
        emailarray = mydb.getarrayvalueMapping("email", suniqueID, "RIGMAPPEDMASTER");
        firmLandmarkarray = mydb.getarrayvalueMapping("firmLandmark", suniqueID, "RIGMAPPEDMASTER");
        firmnamearray = mydb.getarrayvalueMapping("firmname", suniqueID, "RIGMAPPEDMASTER");
        fpincodearray = mydb.getarrayvalueMapping("firmpincode", suniqueID, "RIGMAPPEDMASTER");
        flandlinearray = mydb.getarrayvalueMapping("firmlandline", suniqueID, "RIGMAPPEDMASTER");
        fmobilearray = mydb.getarrayvalueMapping("firmmobile", suniqueID, "RIGMAPPEDMASTER");
        femailarray = mydb.getarrayvalueMapping("firmemail", suniqueID, "RIGMAPPEDMASTER");
        drilldistrictarray = mydb.getarrayvalueMapping("firmdistname", suniqueID, "RIGMAPPEDMASTER");

        // Each field is set only when its list is non-empty, so otherwise the layout's text stays.
        if (fnamearray.size() > 0) {
            fname.setText(fnamearray.get(0));
        }
        if (mnamearray.size() > 0) {

            mname.setText(mnamearray.get(0));
        }
        if (lnamearray.size() > 0) {

            lname.setText(lnamearray.get(0));
        }
        if (adharnoarray.size() > 0) {

            adharno.setText(adharnoarray.get(0));
        }
        if (faddressarray.size() > 0) {
            faddress.setText(faddressarray.get(0));

        }
        if (lnandmarkarray.size() > 0 && !lnandmarkarray.equals(null)) {
            Landmark.setText(lnandmarkarray.get(0));
        }
        System.out.println("===========emailarray.get(0)" + emailarray.get(0));
        if (emailarray.size() > 0) {
            email.setText(emailarray.get(0));
        }
        System.out.println("===========villaarrray.get(0)" + femailarray.get(0));
        if (femailarray.size() > 0) {
            femail.setText(femailarray.get(0));
        }
        System.out.println("===========pincode.get(0)" + pincodearray.get(0));
        if (pincodearray.size() > 0) {
            pincode.setText(pincodearray.get(0));
        }
        System.out.println("===========landline.get(0)" + landlinearray.get(0));
        if (landlinearray.size() > 0) {
            landline.setText(landlinearray.get(0));
        }
        System.out.println("===========applmobile.get(0)" + applicantmobilenoarray.get(0));
        if (applicantmobilenoarray.size() > 0) {
            applmobile.setText(applicantmobilenoarray.get(0));
        }

        System.out.println("===========firmname.get(0)" + firmnamearray.get(0));
        if (firmnamearray.size() > 0) {
            firmname.setText(firmnamearray.get(0));
        }
        System.out.println("===========gumasta.get(0)" + firmgumastaarray.get(0));
        if (firmgumastaarray.size() > 0) {
            firmgumasta.setText(firmgumastaarray.get(0));
        }
        System.out.println("===========firmaddress.get(0)" + firmaddressarray.get(0));
        if (firmaddressarray.size() > 0) {
            firaddress.setText(firmaddressarray.get(0));
        }
        System.out.println("===========firmlandmark.get(0)" + firmLandmarkarray.get(0));
        if (firmLandmarkarray.size() > 0) {
            firmLandmark.setText(firmLandmarkarray.get(0));
        }

        System.out.println("===========ismahaapplicantarray.get(0)" + ismahaapplicantarray.get(0));
        if (ismahaapplicantarray.size() > 0) {

            // Only the exact text "Yes" checks the yes button. Any other stored value, including
            // an empty one, checks the no button.
            if ("Yes".equals(ismahaapplicantarray.get(0))) {
                RadioButton b = (RadioButton) findViewById(R.id.btnyes);
                b.setChecked(true);
            } else {
                RadioButton b = (RadioButton) findViewById(R.id.btnno);
                b.setChecked(true);
            }

        }
        System.out.println("===========fpincode.get(0)" + fpincodearray.get(0));
        if (fpincodearray.size() > 0) {
            fpincode.setText(fpincodearray.get(0));
        }
        System.out.println("===========flandline.get(0)" + flandlinearray.get(0));
        if (flandlinearray.size() > 0) {
            flandline.setText(flandlinearray.get(0));
        }
        System.out.println("===========fmobile.get(0)" + fmobilearray.get(0));
        if (fmobilearray.size() > 0) {
            fmobile.setText(fmobilearray.get(0));
        }
        // tv gets the stored firmdistname, the same label text that SaveApplicantDetails stores in
        // the local model.
        if (drilldistrictarray.size() > 0) {
            tv.setText(drilldistrictarray.get(0));
        }

    }
}
