/*
 * Loads one rig application's applicant and firm details from the remote service, shows them in an
 * editable form and posts changes back. onCreate reads the intent extras, binds the views and
 * requests either draft data (status "D") or registered data; the reply fills objdatamodel, which
 * the spinner loaders read to preselect saved names. The state, district, taluka and village
 * spinners cascade: each selection requests the next level, stores the rows through mydb and
 * rebuilds the next spinner with a position-to-code map. Save posts the whole form, or for status
 * "0" only the nested JSON from crateupdatefielsjson, then writes the local RIGMAPPEDMASTER
 * record.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import java.util.Collections;
import java.util.HashSet;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.app.ProgressDialog;
import android.util.Base64;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import java.util.Hashtable;
import java.util.Map;
import org.json.JSONException;
import android.database.Cursor;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.TalukaCode;
import com.tallavan.nhpdss.model.Statecode;
import com.tallavan.nhpdss.model.VillageCode;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.tallavan.nhpdss.RigRegistration.database.DropDownListAdapterupdateapplicant;
import android.os.Build;
import android.util.Log;
import androidx.annotation.RequiresApi;


/**
 * Acts as the click listener for the views registered in regisevent, with onClick routing by view
 * id. It is also the item-selected listener for the title and rig-type spinners until their own
 * anonymous listeners replace it. All state lives in fields shared by the network callbacks, which
 * Volley delivers on the main thread, so handlers never run while onCreate or another handler is
 * still running.
 */
public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    LinearLayout firmvillagelayout;
    LinearLayout villagelayout, layoutUploadDoc;
    LinearLayout layoutApplicantDetails, layoutDetailsRig;
    LinearLayout othvillagelayout, othtalukalayout;
    LinearLayout othfirmvillagelayout, othfirmtalukalayout;
    LinearLayout layout_FIRMDETAIL;
    TableLayout headerlayout;
    EditText taxcertificate_path, registercertificate_path, rigcompressor_path;
    EditText rigcertificate_path, pancertificate_path, insurancecertificate_path;
    EditText rigphoto_path, certificate_path, rtoregis, editText_path_incometax;
    Button button_taxrigcertificate_upload, button_rigcompressorcertificate_upload;
    Button button_taxrigcertificate, button_rigcompressorcertificate;
    Button button_insurancecertificate_upload, button_certificate_upload;
    Button button_certificate, button_rigphotocertificate_upload;
    Button button_pancertificate_upload, button_pancertificate, button_insurancecertificate;
    Button button_rigphotocertificate;
    Button button_rigcertificate, button_rigcertificate_upload, button_registrationfeecertificate_upload;
    Button button_registrationfeecertificate, button_browse_incometax;
    Button button_browse_upload_incometax;
    Button btnnext, btnrigdetails, btnfirmdetails, btnsaveupload;
    Button btnsaverigdetails, btn_appldetails, btndocupload, btnRefresh, btnsaveapplicant;

    ImageView createButton, imgecheckuncheck;
    ImageView imgecheckuncheck2, imgecheckuncheck3;
    /**
     * The district popup most recently opened. Each initiatePopUp call creates a new window and
     * stores it here, and that window's outside-touch handler dismisses whatever this field holds
     * at that moment.
     */
    private PopupWindow pw;
    Spinner spnTaluka, spnDistrict, spnVillage;
    Spinner spnfirmrigtype, firmstate, spinagreedistrict, fspnTaluka, fspnVillage, fspnDistrict, spinfirmdistname;
    Spinner spntitle, state, spnRigno;
    /**
     * When checked, copies the applicant's address and contact fields into the firm fields, and
     * when unchecked it blanks them (see regisevent).
     */
    CheckBox chkaddress;
    EditText pincode, mname, lname, landline, email, firaddress, firmname;
    EditText firmLandmark, firmgumasta, flandline, fmobile, femail, fpincode;
    EditText fname, faddress, etotherfirmtaluka, etotherfirmvillage, Landmark;
    EditText etothertaluka, etothervillage, editdiameter;
    EditText editcomprecapacity, editfreeairdelivery, adharno, applmobile;

    ImageButton addlayout, minuslayout;
    String strpincode, strmname, strlname, strlandline, stremail, strfirmaddress;
    String strfirmLandmark, strfirmgumasta, strflandline, strfmobile, strfemail, strfpincode;
    String strregistercertificate_path, strfname, strfaddress, strspnfirmrigtype;
    String strincometaxfilepath, encodedimageT, strinsurancecertificate_path, strpancertificate_path;
    String strstate, strspnTaluka, strspnVillage, strspnDistrict, strspinfirmdistname, strtaxcertificate_path;
    String strrigcertificate_path, strfspnTaluka, strfspnVillage, strfspnDistrict, strfirmstate, strfirmtaluka;
    String strfirmdistrict, strdistrictcode, strdistrictname, strlnandmark, strfspnVillagecode;
    String strfspnTalukacode, strfspnDistrictcode, strfirmtalukacode, strvillagecode;
    String strfirmstatecode, strfirmdistrictcode, strstatecode, strstatename;
    String strfirmvillagecode;
    String strvillagename;
    String strtalukacode, strtalukaname, diametervalue, rotaryvalue;
    String strfirmname, strrigcompressor_path, strspndiameter, strspnrigtype, strspnrigtypeinsideview;
    String title, applicantmobileno;
    String formStatus, stragreedistrictname, strrigphoto_path, strspncapacity, strspnfad;
    String strdate, taxrigcertificatedata, rigcompressorcertificatedata, doccat, rigcertificatefiledata;
    String rigphotocertificatedata, pancertificatedata, registercertificatefiledata, insurancecertificatedata, incometaxfiledata;
    String registrationfeecertificatedata, strrtoregis, strcertificate_path, strspndescription;


    /**
     * Model built from the form after the server confirms a save. It is written to the local
     * tables, so its values reflect the screen at that moment, not the server's reply.
     */
    DataModel objmodel;

    /**
     * Step counters for rig-detail inputs; none of the methods here change them.
     */
    int minteger=0, mintegerFAD=0, mintegercapecity=0, count=0;
    boolean isCheckeddth;
    private String filePath;
    private Uri fileUri;
    String uriString, filename,mimetype;
    byte[] bytes;

    JSONArray jsonArray = new JSONArray();
    int counter = 0;
    String ApplicantName,Rigno, strRigNo, suniqueID, Mobile, Document;
    String ApplicantFulAdd, ApplicantOpertnArea, ApplicantAdhar, ApplicantFrmAdd, ApplicantFrmReg, ApplicantFrmPhMobEm;
    String ApplicantIsMH, DrillDetailType;
    /**
     * Parsed from approve_sts_json by getregisterRigInfo. Each nested flag read from them is the
     * string "true" or "false", and "false" marks a section the reviewer rejected, which is then
     * reopened for editing.
     */
    JSONObject ApplicantDetail = null, DrillDetail = null;
    /**
     * Map from spinner position to location code for the applicant address. Each loader builds a
     * new map together with its spinner, so key i is the code of the i-th visible entry. The save
     * paths read codes through getSelectedItemPosition, so a map and its spinner must come from
     * the same rebuild.
     */
    HashMap<Integer, String> P_Hash_State, P_Hash_Dist, P_Hash_Tal, P_Hash_Vill;
    /**
     * Same position-to-code maps for the firm address spinners, built by the firm loaders.
     */
    HashMap<Integer, String> P_Hash_fState, P_Hash_fDist, P_Hash_fTal, P_Hash_fVill;
    /**
     * FormStatus receives the server's form_status in getregisterRigInfo, while the lock decisions
     * use formStatus from the intent. State_key and State_val are scratch values overwritten for
     * every row while states are stored.
     */
    String State_key, State_val, FormStatus = "", diameterStr = "", dthrotary = "";

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MY_RESULT_CODE_FILECHOOSER = 2000;
    private static final int MY_REQUEST_CODE_PERMISSION = 1000;
    public static final int PICKFILE_RESULT_CODE = 1;


    /**
     * District names shared by the drill-work popup and the agreement spinner. getDistrictName and
     * getAgreeDistrictName refill it, and checkSelected is sized from it.
     */
    ArrayList<String> items = new ArrayList<>();

    private RadioGroup radioGroup;
    RadioButton btnyes, btnno, radioButton;
    /**
     * ismahaapplicant starts as "NA" and takes the label of whichever radio button gets checked;
     * IsFieldEmpty treats "NA" as unanswered. ID is the Base64 text from the intent, and SID is
     * the local record key found by the saveapplicantdetailsintodb and resubmit paths.
     */
    String ismahaapplicant = "NA", ID, SID;
    /**
     * Shared result of the most recent mydb insert, written by every download handler and read by
     * them to decide whether to rebuild a spinner. Because one field serves all levels, a handler
     * that inserts nothing sees whatever the last write on this screen left.
     */
    boolean flag = false;
    HashMap<String, String> map = new HashMap<>();
    /**
     * Set to true once hitvillagerequest has rebuilt the applicant village spinner.
     */
    boolean chkflag = false;
    List<String> fnamearray, mnamearray, lnamearray, mappedarray;
    List<String> emailarray, landlinearray;
    List<String> fmobilearray, femailarray, firmgumastaarray, fpincodearray;
    List<String> pincodearray;
    List<String> flandlinearray;
    List<String> spnrigtypearray, spnVillagearray, spnDistrictarray, spnfadarray;
    List<String> certificatearray, certificate_patharray;
    List<String> spndiameterarray, spncapacityarray, spndescriptionarray;
    List<String> taxcertificatearray, registercertificatearray, rigcertificatearray;
    List<String> pancertificatearray, taxcertificate_patharray, pancertificate_patharray;
    List<String> rigcompressorarray, rigcompressor_patharray;
    List<String> insurancecertificatearray, insurancecertificate_patharray, incometaxfilepatharray;
    List<String> rigphotoarray, rigphoto_patharray;
    List<String> rtoregisarray, rtoregis_patharray;
    List<String> firmnamearray, faddressarray, firmLandmarkarray, firmaddressarray, firmstatearray;
    List<String> firmdistrictarray, firmtalukaarray, rigcertificate_patharray, drilldistrictarray;

    List<String> districtname,statenamearray,spnTalukaarray;
    List<String> talukanamearray,villagenamearray;
    /**
     * Result of the last connectivity check, refreshed on each save click.
     */
    Boolean isinternetpresent = false;
    /**
     * Created on first use by getRequestQueue and stopped and cleared in onDestroy.
     */
    RequestQueue volleyQueue;
    /**
     * Guards the one-time attachment of the length watchers in onClick, so repeated clicks do not
     * stack duplicate watchers on the same fields.
     */
    boolean watchersAdded = false;
    /**
     * Local database helper. Lookups, cached location rows and the saved rig records all go
     * through it.
     */
    DBHelper mydb;
    /**
     * Rig profile loaded in onCreate. The full save copies its id, RTO number and mobile into the
     * local record instead of taking them from the form.
     */
    UserModel obj;
    /**
     * The single stored user. It supplies user_login_id for every POST and the mobile for the full
     * save.
     */
    ONEUSERMODEL userobj;
    ArrayList<String> CheckListlayout = new ArrayList<>();
    ArrayList<String> TypeOfRigList = new ArrayList<>();
    /**
     * status holds the reviewer's overall flag from ApplicantDetail and is echoed in the
     * resubmission JSON. actionStatus comes from the intent and separates "first" and "second"
     * entries in the status alerts.
     */
    String status, actionStatus;
    List<String> SIDarray;
    /**
     * Raw review JSON strings from the registered fetch. The first decides which sections reopen;
     * the updated one only has doubled single quotes removed.
     */
    String approve_sts_json, updated_approve_sts_json;
    /**
     * updatefields is rebuilt by crateupdatefielsjson just before each resubmission and is sent by
     * UpdateRejApplicantDetails.
     */
    JSONObject updatefields, jsonObject, updDrillDetail;
    /**
     * Text view that shows the drill work districts (the server's dril_work_dist). It is bound to
     * the spinfirmdistname id and filled from the fetch or the popup.
     */
    TextView tv;

    ArrayList<String> listSrNo = new ArrayList<>();
    List<Spinner> listRigType = new ArrayList<>();
    List<EditText> listDiameter = new ArrayList<>();
    ArrayList<String> rigtype = new ArrayList<>();
    ArrayList<String> diameter = new ArrayList<>();

    List<Spinner> spinnerviewList;
    List<EditText> textviewList;
    /**
     * Static, so one array is shared by every instance of this screen. initialize replaces it with
     * a new all-false array whenever the district list is rebuilt.
     */
    public static boolean[] checkSelected;

    List<String> existingRig;
    List<String> ismahaapplicantarray;
    List<String> spinfirmdistnamearray, spnfirmrigtypearray;
    List<String> adharnoarray;
    List<String> applicantmobilenoarray;
    List<String> lnandmarkarray;
    Context context;
    List<String> Datearray;

    String stradharno;

    /**
     * Filled from the fetch response and null before it. The spinner loaders and getfirmrigtype
     * read saved names from it, so they may only run after a fetch reply has created it.
     */
    DataModel objdatamodel;

    ActivityResultLauncher<Intent> resultLauncherrigcompressor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initview's findViewById calls, or every view field would
        // be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_applicant_details);
        obj = new UserModel();
        mydb = new DBHelper(this);
        userobj = new ONEUSERMODEL();
        // getONEUserInfo replaces the empty model built on the line above, so only the stored
        // user's values are used afterwards.
        userobj = mydb.getONEUserInfo();
        // With no stored user the screen hands over to RegistrationActivity and finishes.
        // formStatus then stays null, and the status checks at the end of onCreate return early.
        if (!mydb.CheckONEUser()) {
            Intent intent = new Intent(update_applicant_details.this, RegistrationActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The five keys are read unconditionally. getString returns null for an absent key and
            // the chained toString then throws NullPointerException, so callers must supply
            // strRigNo, ID, mobile, formStatus and actionStatus. When there are no extras at all,
            // the block is skipped and the status checks return early.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Rigno and strRigNo hold the same trimmed value. The resubmission sends Rigno,
                // while the full save and the local model use strRigNo.
                Rigno = extras.getString("strRigNo").toString().trim();
                strRigNo=extras.getString("strRigNo").toString().trim();
                ID = extras.getString("ID").toString().trim();
                Mobile = extras.getString("mobile").toString().trim();
                formStatus = extras.getString("formStatus").toString().trim();
                actionStatus = extras.getString("actionStatus").toString().trim();
                System.out.println("Rigno=====" + Rigno);
                System.out.println("ID=========" + ID);
                System.out.println("formStatus=in update applicant========" + formStatus);
                // Views must be bound before regisevent attaches listeners and before the fetch
                // below, whose reply writes straight into these views.
                initview();
                regisevent();
                // "D" marks a draft, read from the draft endpoint with no review flags. Every
                // other status uses the registered endpoint, which also returns the review JSON
                // that decides which fields reopen.
                if (formStatus.equals("D")) {
                    getdraftRigInfo(Rigno, ID, Mobile,formStatus);
                }
                else {
                    getregisterRigInfo(Rigno, ID, Mobile,formStatus);
                }
            }
            // Loaded after the fetch has been queued. That is still before any reply, because
            // replies arrive only after onCreate returns.
            obj = mydb.getRigProfile();

            // Allow network calls on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Requests every still-ungranted permission of the six in one system dialog. The
            // boolean result is not used, so onCreate carries on while the dialog is pending.
            checkAndRequestPermissions();

            textviewList = new ArrayList<EditText>();
            spinnerviewList = new ArrayList<Spinner>();

            // Title choices. One list backs both adapters below, so the prompt inserted later
            // shows in whichever adapter ends up attached.
            List<String> Sample_Source = new ArrayList<>();
            Sample_Source.add("Mr.");
            Sample_Source.add("Ms.");
            Sample_Source.add("Mrs.");
            // This listener and adapter last only a few lines: LicenseScope and the anonymous
            // listener below replace both.
            spntitle.setOnItemSelectedListener(this);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, Sample_Source);
            dataAdapter.setDropDownViewResource(R.layout.spinner_row);
            spntitle.setAdapter(dataAdapter);
            // Keeps every title selectable and forces black drop-down text, whatever colour the
            // row layout sets.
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

            // Inserted after the adapter was built. ArrayAdapter keeps the list it was given, so
            // index 0 becomes "Select Title" and each real title moves down one place, e.g. "Mr."
            // moves from position 0 to 1. IsFieldEmpty rejects the prompt.
            Sample_Source.add(0, "Select Title");

           // The drop-down rows use the closed-spinner layout rather than spinner_row.
           LicenseScope.setDropDownViewResource(R.layout.spinner);
            spntitle.setAdapter(LicenseScope);
            // Records the chosen text, including the prompt. setAdapter selects position 0, so the
            // title starts as "Select Title" even for saved records. The shown save paths validate
            // the title but send no title field.
            spntitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    title = (String) spntitle.getItemAtPosition(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }
        // Reached on every path, including after the registration redirect. Every block below
        // tests the intent's formStatus, never the server's FormStatus.
        System.out.println("===FormStatus====" + formStatus+"======actionStatus======"+actionStatus);
        // formStatus is null when there were no extras or when the user check redirected, so no
        // alert can apply.
        if (formStatus == null) {
            return;
        }
        // Status "0": some sections were rejected. Here only an alert shows and save becomes
        // unclickable; the registered fetch reply later locks every field and re-enables save for
        // rejected sections. Volley delivers that reply on the main thread after onCreate returns,
        // so the re-enabling comes after this. If the fetch fails, save stays unclickable.
        if (formStatus.equals("0")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Please check for red highlighted fields they are rejected at approval end.Please update those fields.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            // setClickable(false) blocks clicks without greying the button. A later
            // setClickable(true) or setOnClickListener call makes it clickable again.
            btnsaveapplicant.setClickable(false);
        }
        // Status "1" with action "first": pending approval. The dialog cannot be cancelled, so OK
        // is the only way to close it, and pressing OK disables every input listed; the form stays
        // editable until then.
        if (formStatus.equals("1") && actionStatus.equalsIgnoreCase("first")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Changes can not be done to this application as this is pending for approval");
            dlgAlert.setTitle("Alert");

            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            fname.setEnabled(false);
                            lname.setEnabled(false);
                            mname.setEnabled(false);
                            email.setEnabled(false);
                            adharno.setEnabled(false);
                            tv.setEnabled(false);
                            firmname.setEnabled(false);
                            faddress.setEnabled(false);
                            firaddress.setEnabled(false);
                            pincode.setEnabled(false);
                            applmobile.setEnabled(false);
                            fmobile.setEnabled(false);
                            landline.setEnabled(false);
                            fpincode.setEnabled(false);
                            flandline.setEnabled(false);
                            femail.setEnabled(false);
                            firmgumasta.setEnabled(false);
                            btnyes.setEnabled(false);
                            btnno.setEnabled(false);
                            spnfirmrigtype.setEnabled(false);
                            state.setEnabled(false);
                            spnDistrict.setEnabled(false);
                            spnTaluka.setEnabled(false);
                            spnVillage.setEnabled(false);
                            firmstate.setEnabled(false);
                            fspnTaluka.setEnabled(false);
                            fspnDistrict.setEnabled(false);
                            fspnVillage.setEnabled(false);
                            spinagreedistrict.setEnabled(false);
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            btnsaveapplicant.setClickable(false);
        }
        // Same pending-approval lock for status "1" reached with action "second".
        if (formStatus.equals("1") && actionStatus.equalsIgnoreCase("second")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Changes can not be done to this application as this is pending for approval");
            dlgAlert.setTitle("Alert");

            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            fname.setEnabled(false);
                            lname.setEnabled(false);
                            mname.setEnabled(false);
                            email.setEnabled(false);
                            adharno.setEnabled(false);
                            tv.setEnabled(false);
                            firmname.setEnabled(false);
                            faddress.setEnabled(false);
                            firaddress.setEnabled(false);
                            pincode.setEnabled(false);
                            applmobile.setEnabled(false);
                            fmobile.setEnabled(false);
                            landline.setEnabled(false);
                            fpincode.setEnabled(false);
                            flandline.setEnabled(false);
                            femail.setEnabled(false);
                            firmgumasta.setEnabled(false);
                            btnyes.setEnabled(false);
                            btnno.setEnabled(false);
                            spnfirmrigtype.setEnabled(false);
                            state.setEnabled(false);
                            spnDistrict.setEnabled(false);
                            spnTaluka.setEnabled(false);
                            spnVillage.setEnabled(false);
                            firmstate.setEnabled(false);
                            fspnTaluka.setEnabled(false);
                            fspnDistrict.setEnabled(false);
                            fspnVillage.setEnabled(false);
                            spinagreedistrict.setEnabled(false);

                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            btnsaveapplicant.setClickable(false);
        }
        // Status "5": the rig is approved, and OK locks every listed input.
        if (formStatus.equals("5")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Changes can not be done to this application as this rig is approved");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            fname.setEnabled(false);
                            lname.setEnabled(false);
                            mname.setEnabled(false);
                            email.setEnabled(false);
                            adharno.setEnabled(false);
                            tv.setEnabled(false);
                            firmname.setEnabled(false);
                            faddress.setEnabled(false);
                            firaddress.setEnabled(false);
                            pincode.setEnabled(false);
                            applmobile.setEnabled(false);
                            fmobile.setEnabled(false);
                            landline.setEnabled(false);
                            fpincode.setEnabled(false);
                            flandline.setEnabled(false);
                            femail.setEnabled(false);
                            firmgumasta.setEnabled(false);
                            btnyes.setEnabled(false);
                            btnno.setEnabled(false);
                            spnfirmrigtype.setEnabled(false);
                            state.setEnabled(false);
                            spnDistrict.setEnabled(false);
                            spnTaluka.setEnabled(false);
                            spnVillage.setEnabled(false);
                            firmstate.setEnabled(false);
                            fspnTaluka.setEnabled(false);
                            fspnDistrict.setEnabled(false);
                            fspnVillage.setEnabled(false);
                            spinagreedistrict.setEnabled(false);
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            btnsaveapplicant.setClickable(false);
        }
        // Status "3": awaiting agreement approval, with the same lock on OK.
        if (formStatus.equals("3")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Changes can not be done to this application as this is pending for agreement approval");
            dlgAlert.setTitle("Alert");

            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            fname.setEnabled(false);
                            lname.setEnabled(false);
                            mname.setEnabled(false);
                            email.setEnabled(false);
                            adharno.setEnabled(false);
                            tv.setEnabled(false);
                            firmname.setEnabled(false);
                            faddress.setEnabled(false);
                            firaddress.setEnabled(false);
                            pincode.setEnabled(false);
                            applmobile.setEnabled(false);
                            fmobile.setEnabled(false);
                            landline.setEnabled(false);
                            fpincode.setEnabled(false);
                            flandline.setEnabled(false);
                            femail.setEnabled(false);
                            firmgumasta.setEnabled(false);
                            btnyes.setEnabled(false);
                            btnno.setEnabled(false);
                            spnfirmrigtype.setEnabled(false);
                            state.setEnabled(false);
                            spnDistrict.setEnabled(false);
                            spnTaluka.setEnabled(false);
                            spnVillage.setEnabled(false);
                            firmstate.setEnabled(false);
                            fspnTaluka.setEnabled(false);
                            fspnDistrict.setEnabled(false);
                            fspnVillage.setEnabled(false);
                            spinagreedistrict.setEnabled(false);

                        }
                    });

            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            btnsaveapplicant.setClickable(false);
        }
        // Status "2" locks only with action "first". With action "second", none of these blocks
        // matches and the form stays editable with save clickable.
        if (formStatus.equals("2") && actionStatus.equalsIgnoreCase("first")) {

            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Changes can not be done to this application as this is approved by sr.drill eng and pending from directorate i.e. cf drill");
            dlgAlert.setTitle("Alert");

            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            fname.setEnabled(false);
                            lname.setEnabled(false);
                            mname.setEnabled(false);
                            email.setEnabled(false);
                            adharno.setEnabled(false);
                            tv.setEnabled(false);
                            firmname.setEnabled(false);
                            faddress.setEnabled(false);
                            firaddress.setEnabled(false);
                            pincode.setEnabled(false);
                            applmobile.setEnabled(false);
                            fmobile.setEnabled(false);
                            landline.setEnabled(false);
                            fpincode.setEnabled(false);
                            flandline.setEnabled(false);
                            femail.setEnabled(false);
                            firmgumasta.setEnabled(false);
                            btnyes.setEnabled(false);
                            btnno.setEnabled(false);
                            spnfirmrigtype.setEnabled(false);
                            state.setEnabled(false);
                            spnDistrict.setEnabled(false);
                            spnTaluka.setEnabled(false);
                            spnVillage.setEnabled(false);
                            firmstate.setEnabled(false);
                            fspnTaluka.setEnabled(false);
                            fspnDistrict.setEnabled(false);
                            fspnVillage.setEnabled(false);
                            spinagreedistrict.setEnabled(false);
                        }
                    });

            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            btnsaveapplicant.setClickable(false);
        }


    }


    /**
     * Builds the rig application type spinner from a prompt plus the single choice "Private", then
     * selects the type saved in objdatamodel. It must run after a fetch reply has created
     * objdatamodel, which is why only the fetch handlers call it.
     */
    public void getfirmrigtype() {
        List<String> firmRigtype = new ArrayList<>();
        firmRigtype.add("Private");
        // Temporarily routes selections to the class's empty handler; the anonymous listener at
        // the end replaces it.
        spnfirmrigtype.setOnItemSelectedListener(this);
        ArrayAdapter<String> LicenseStatedescription = new ArrayAdapter<String>(this, R.layout.spinner, firmRigtype) {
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
        // Inserted into the list the adapter already holds, giving [prompt, "Private"], so a saved
        // "Private" resolves to position 1.
        firmRigtype.add(0, "Select Rig Application Type");

        LicenseStatedescription.setDropDownViewResource(R.layout.spinner);
        spnfirmrigtype.setAdapter(LicenseStatedescription);
        String firmRigType = objdatamodel.getFirmrigtype();
        System.out.println("==dist=======" + firmRigType);
        // getPosition needs an exact, case-sensitive match. A saved value that matches neither
        // entry gives -1.
        if (firmRigType != null) {
            int spinnerPosition = LicenseStatedescription.getPosition(firmRigType);
            spnfirmrigtype.setSelection(spinnerPosition);
        }

        // strspnfirmrigtype mirrors the visible choice, but the full save sends the fixed value
        // "Private" for rig_appl_type.
        spnfirmrigtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                strspnfirmrigtype = (String) spnfirmrigtype.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }



    /**
     * Refills the shared items list with every district from mydb, removes duplicates through a
     * HashSet and sorts the rest alphabetically. Example: [B, A, B] becomes [A, B], and initialize
     * then gives checkSelected two false entries.
     */
    private void getDistrictName() {
        final HashSet<String> uniqueDistricts = new HashSet<>();
        items = mydb.getAllDistrict();

        System.out.println(items);
        // A HashSet loses order, which is why the sort follows.
        uniqueDistricts.addAll(items);
        items.clear();
        items.addAll(uniqueDistricts);
        Collections.sort(items);
        // initialize must run after the rebuild because it sizes checkSelected from items.
        initialize();


    }

    /**
     * Fills the agreement-district spinner from the same deduplicated, sorted list and selects the
     * saved agreement district. It reassigns items again; both calls read getAllDistrict back to
     * back, so the popup keeps the same names and checkSelected still matches their count.
     */
    private void getAgreeDistrictName() {
        final HashSet<String> uniqueDistricts = new HashSet<>();
        items = mydb.getAllDistrict();

        System.out.println(items);
        uniqueDistricts.addAll(items);
        items.clear();
        items.addAll(uniqueDistricts);
        Collections.sort(items);

        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, items);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spinagreedistrict.setAdapter(districtadapter);
        // Needs at least one district. With an empty table there is no selected item and toString
        // throws, which the calling fetch handler's catch receives.
        spinagreedistrict.getSelectedItem().toString();
        String dist = objdatamodel.getAgreeDistrictname();
        System.out.println("objdatamodel.getDistrictname()====" + objdatamodel.getAgreeDistrictname());

        // Only a non-empty saved name moves the selection; otherwise the first district stays
        // selected.
        if (!(dist == null || dist.equals("")) && dist.length() > 0) {
            int spinnerPosition = districtadapter.getPosition(dist);

            spinagreedistrict.setSelection(spinnerPosition);
        }

        // stragreedistrictname mirrors the choice. Both save paths read the spinner directly
        // rather than this field.
        spinagreedistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    stragreedistrictname = (String) spinagreedistrict.getItemAtPosition(position);
                    System.out.println("<< strdistrictname code is " + stragreedistrictname);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                stragreedistrictname = "";
            }
        });
    }

    /**
     * Builds the Volley queue on first use and hands out the same one afterwards, so every request
     * from this screen shares it. After onDestroy clears the field, a later call would build a
     * fresh queue.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads so no queued request starts once the
        // screen is destroyed.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * True only when an active network exists and reports connected. It says nothing about whether
     * the server answers, so the request error handlers still cover failures.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Checks required inputs in a fixed order and stops at the first gap: that view takes focus
     * and true is returned. Landmark, landline, firm landmark, firm landline, firm mobile, firm
     * email and the Aadhaar number are not required here. Example: a first name but an empty
     * middle name focuses mname, and no later field is checked.
     */
    public boolean IsFieldEmpty() {

        boolean error = false;
        try {
            if (fname.getText().toString().equals("")) {
                fname.requestFocus();
                error = true;
            } else if (mname.getText().toString().equals("")) {
                mname.requestFocus();
                error = true;
            } else if (lname.getText().toString().equals("")) {
                lname.requestFocus();
                error = true;
            } else if (applmobile.getText().toString().equals("")) {
                applmobile.requestFocus();
                error = true;
            }
            else if (firmgumasta.getText().toString().equals("")) {
                firmgumasta.requestFocus();
                error = true;
            } else if (faddress.getText().toString().equals("")) {
                faddress.requestFocus();
                error = true;
            } else if (ismahaapplicant.equalsIgnoreCase("NA")) {
                radioGroup.requestFocus();
                error = true;
            } else if (fpincode.getText().toString().equals("")) {
                fpincode.requestFocus();
                error = true;
            }
            else if (firmname.getText().toString().equals("")) {
                firmname.requestFocus();
                error = true;
            }
            else if (firaddress.getText().toString().equals("")) {
                firaddress.requestFocus();
                error = true;
            }
            else if (pincode.getText().toString().equals("")) {
                pincode.requestFocus();
                error = true;
            }
            else if (email.getText().toString().equals("")) {
                email.requestFocus();
                error = true;
            }
            else if (spntitle.getSelectedItem().toString().equals("Select Title")) {
                spntitle.requestFocus();
                error = true;
            } else if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other") && etothertaluka.getText().toString().equals("")) {
                etothertaluka.requestFocus();
                error = true;
            } else if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other") && etothervillage.getText().toString().equals("")) {
                etothervillage.requestFocus();
                error = true;
            } else if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other") && etotherfirmtaluka.getText().toString().equals("")) {
                etotherfirmtaluka.requestFocus();
                error = true;
            } else if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other") && etotherfirmvillage.getText().toString().equals("")) {
                etotherfirmvillage.requestFocus();
                error = true;
            }
        }
        catch (Exception ex){
            error = true;
            Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        return error;
    }

    /**
     * Routes every click registered with this activity by view id. Each view has one id, so at
     * most one branch runs per click; the one-time watcher setup at the end runs on the first
     * click that reaches here.
     */
    @Override
    public void onClick(View v) {

        // Downloads both state lists again. Each reply hands the rows to mydb and rebuilds its
        // spinner, and that spinner's initial selection then starts a district request.
        if (v.getId() == R.id.btnRefresh) {
            hitstaterequest();
            hitfirmstaterequest();
        }

        // Toggles the applicant section by comparing the button label with the two string
        // resources. A label matching neither leaves the section as it is.
        if (v.getId() == R.id.btn_appldetails) {
            System.out.println("button clicked"+getString(R.string.applicantinfo));
            if (btn_appldetails.getText().toString().equalsIgnoreCase(getString(R.string.applicantinfo))) {
                layoutApplicantDetails.setVisibility(View.VISIBLE);
                btn_appldetails.setText(R.string.applicantinfominus);
            } else if (btn_appldetails.getText().toString().equalsIgnoreCase(getString(R.string.applicantinfominus))) {
                layoutApplicantDetails.setVisibility(View.GONE);
                btn_appldetails.setText(R.string.applicantinfo);
            }
        }
        // Moves to the rig details screen with the same identifiers. The mobile travels under key
        // "Mobile" here, while this screen reads "mobile". This screen finishes, so going back
        // does not return to it.
        if (v.getId() == R.id.btnnext) {
            Intent intent=new Intent(getApplicationContext(), UpdateRigActivity.class);
            System.out.println("actionStatus====="+actionStatus);
            intent.putExtra("strRigNo",Rigno);
            intent.putExtra("actionStatus",actionStatus);
            intent.putExtra("formStatus",formStatus);
            System.out.println("formStatus====="+formStatus);
            intent.putExtra("ID",ID);
            intent.putExtra("Mobile",Mobile);
            intent.putExtra("flag","2");
            startActivity(intent);
            finish();
        }

        // Toggles the firm section the same way, through its own pair of labels.
        if (v.getId() == R.id.btnfirmdetails) {
            System.out.println("button clicked"+getString(R.string.firmdetail));
            if (btnfirmdetails.getText().toString().equalsIgnoreCase(getString(R.string.firmdetail))) {
                layout_FIRMDETAIL.setVisibility(View.VISIBLE);
                btnfirmdetails.setText(R.string.firmdetailminus);
            } else if (btnfirmdetails.getText().toString().equalsIgnoreCase(getString(R.string.firmdetailminus))) {
                layout_FIRMDETAIL.setVisibility(View.GONE);
                btnfirmdetails.setText(R.string.firmdetail);
            }
        }


        // Offline clicks do nothing and show no message. Online, a failed required-field check
        // shows a prompt. Otherwise status "0" sends only the rebuilt section JSON, and any other
        // status posts the whole form.
        if (v.getId() == R.id.btnsaveapplicant) {

            isinternetpresent = isNetworkAvailable();
            if (isinternetpresent) {
                if (!IsFieldEmpty()) {

                    // crateupdatefielsjson must run first, because it builds updatefields, which
                    // UpdateRejApplicantDetails puts in its body.
                    if (formStatus.equalsIgnoreCase("0")) {
                        crateupdatefielsjson();
                        UpdateRejApplicantDetails();
                    } else {
                        SaveApplicantDetails();
                    }

                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                    dlgAlert.setMessage("Please fill all * the details");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            }
        }

        // The three length watchers are attached on the first click handled here, not at start-up,
        // so text set by the fetch handlers is not validated. watchersAdded stops later clicks
        // from adding more.
        if (!watchersAdded) {
        watchersAdded = true;
        // afterTextChanged runs after every edit, so the error is set again on each change until
        // the entry has exactly 12 characters.
        adharno.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String text = adharno.getText().toString();
                validate(adharno, text);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        applmobile.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String text = applmobile.getText().toString();
                validate(applmobile, text);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        fmobile.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String text = fmobile.getText().toString();
                validate(fmobile, text);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        }

    }

    /**
     * Reads the sid stored for this rig in RIGMAPPEDMASTER. The first match wins, and "NA" means
     * no mapping row exists yet.
     */
    public String getSIDfromMapped(String strRigNo) {
        SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo, "RIGMAPPEDMASTER");
        String sid = "NA";
        if(SIDarray.size()>0){
            sid=SIDarray.get(0);
            System.out.println("++++++++++"+sid);
        }
        return sid;
    }

    /**
     * Same lookup for the stored regdate, with "NA" when absent. saveapplicantdetailsintodb passes
     * it along when it updates an existing row.
     */
    public String getdatefromMapped(String strRigNo) {
        Datearray = mydb.getarrayvaluefromVehical("regdate", strRigNo, "RIGMAPPEDMASTER");
        String sid = "NA";
        if(Datearray.size()>0){
            sid=Datearray.get(0);
            System.out.println("++++++++++"+sid);
        }
        return sid;
    }
    /**
     * Fallback lookup in mst_riguser. It returns an empty string rather than "NA" on no match,
     * which is why callers test for both values.
     */
    public String getSIDfromUser(String strRigNo) {
        SIDarray = mydb.getarrayvaluefromVehical("sid", strRigNo, "mst_riguser");
        String sid = "";
        if(SIDarray.size()>0){
            sid=SIDarray.get(0);
        }
        return sid;
    }

    /**
     * Writes a confirmed form into RIGMAPPEDMASTER. A mapped sid updates that row and keeps its
     * stored date; otherwise the model takes the user table's sid and is inserted. Example: no
     * mapped row and a user row with sid S1 sets S1 on the model and adds a new row.
     */
    public void saveapplicantdetailsintodb(DataModel msrmod) {
        // A new helper replaces the one from onCreate on every call.
        mydb = new DBHelper(this);
        SID=getSIDfromMapped(Rigno);
        // Read before the branch; on the insert path it is "NA" and goes unused.
        strdate=getdatefromMapped(Rigno);
        System.out.println("SId from mapped table=="+SID);
        // an existing mapping is updated, otherwise a new one is added with the user's SID
        if(!SID.equalsIgnoreCase("NA") && !SID.equalsIgnoreCase("")){
            mydb.UpdateMappedData(msrmod,SID,strdate);
        }else {
            SID=getSIDfromUser(Rigno);
            System.out.println("SId from User table=="+SID);
            msrmod.setSID(SID);
            mydb.AddRIGMappedData(msrmod);
        }

    }

    /**
     * Empties the text fields after the user confirms a full save. Spinners, the radio group and
     * the same-address checkbox keep their state, and clearing a field twice has no further
     * effect.
     */
    private void clearapplicantdetails() {
        fname.setText("");
        firmgumasta.setText("");
        fname.setText("");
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
     * Posts every applicant and firm field to the full-update endpoint. On an "updated" status it
     * writes the form into the local mapped table. Location codes come from the P_Hash maps by
     * spinner position, so the spinners must have been built by the fetch flow first; a map that
     * is still null throws before the request is queued.
     */
    private void SaveApplicantDetails() {

        // Not cancellable. Every reply and error path dismisses it.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        byte[] valueDecoded;
        // ID arrives Base64 encoded. The decoded bytes, read with the platform charset, are sent
        // as id.
        valueDecoded = android.util.Base64.decode(ID.getBytes(), android.util.Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));
        String newID = new String(valueDecoded);
        params.put("id", newID);//user_id
        params.put("rigrto", strRigNo);
        // Uses the stored user's mobile, not the mobile passed in the intent.
        params.put("mobile", userobj.getKEY_mobile());
        params.put("fname", fname.getText().toString().trim());
        params.put("mname", mname.getText().toString().trim());
        params.put("lname", lname.getText().toString().trim());
        params.put("adharno", adharno.getText().toString().trim());
        params.put("ismahappl", ismahaapplicant.trim());
        params.put("applfulladd", faddress.getText().toString().trim());
        params.put("state", state.getSelectedItem().toString().trim());
        // Position-to-code lookup: when the state spinner shows its third entry,
        // P_Hash_State.get(2) is the code stored for that name when the spinner was built.
        params.put("appl_statecode", P_Hash_State.get(state.getSelectedItemPosition()));
        params.put("dist", spnDistrict.getSelectedItem().toString().trim());
        params.put("appl_distcode", P_Hash_Dist.get(spnDistrict.getSelectedItemPosition()));
        // "Other" taluka: free-text taluka/village with placeholder codes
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


        // Fixed values: the drill work district is "All", the type "Private" and the stage "2",
        // whatever the popup or the type spinner shows.
        params.put("dril_work_dist", "All");
        params.put("agreement_dist", spinagreedistrict.getSelectedItem().toString().trim());
        params.put("rig_appl_type", "Private");
        params.put("user_login_id", userobj.getKEY_userLoginID());
        params.put("stage", "2");

        System.out.println("==========" + params.keySet());
        // The body is the string map turned into JSON. The progress dialog stays up until Volley
        // calls one of the two listeners below.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateApplcntDtl",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        objmodel = new DataModel();
                        // User id, RTO number and applicant mobile come from the stored rig
                        // profile rather than from the form.
                        objmodel.setUserID(obj.getId());
                        objmodel.setRtoregis(obj.getRigrto());
                        objmodel.setApplicantmobileno(obj.getMobile());
                        objmodel.setFname(fname.getText().toString().trim());
                        objmodel.setmname(mname.getText().toString().trim());
                        objmodel.setLname(lname.getText().toString().trim());
                        objmodel.setAdharno((adharno.getText().toString().trim()));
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
                        objmodel.setFirmdistname(tv.getText().toString().trim());

                        objmodel.setFirmrigtype("Private");
                        objmodel.setVehicalNo(strRigNo);
                        objmodel.setRTONOOFRIG(obj.getRigrto());


                        System.out.println("values are" + adharno.getText().toString().trim() + "" +
                                ismahaapplicant.trim() + "" +
                                state.getSelectedItem().toString().trim() + "" +
                                spnDistrict.getSelectedItem().toString().trim() + "" +
                                params.get("tal") + "" +
                                params.get("vill") + "" +
                                pincode.getText().toString().trim() + "" +
                                landline.getText().toString().trim() + "" +
                                email.getText().toString().trim() + "" +
                                firmname.getText().toString().trim() + "" +
                                firmgumasta.getText().toString().trim() + "" +
                                firaddress.getText().toString().trim() + "" +
                                fspnDistrict.getSelectedItem().toString().trim() + "" +
                                params.get("firm_tal") + "" +
                                params.get("firm_vill") + "" +
                                fpincode.getText().toString().trim() + "" +
                                flandline.getText().toString().trim() + "" +
                                fmobile.getText().toString().trim() + "" +
                                femail.getText().toString().trim() + "" +
                                tv.getText().toString().trim() + "" +
                                "Private" + "" +
                                strRigNo);
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                        } else {
                            try {
                                System.out.println("Response : " + response);

                                JSONObject jsonObject = response;
                                // getJSONArray throws if "response" is absent or not an array; the
                                // catch below turns that into the generic network-error dialog.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());

                                // Each element carries a rigstatus. "updated" writes the local
                                // record and shows the top-level message, and its OK clears the
                                // form. An empty status shows the message in a cancellable dialog,
                                // and other values are ignored. Example: two "updated" elements
                                // give one database write but two dialogs.
                                if (jsonArrayres.length() != 0) {
                                    boolean saved = false;
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response2.optString("rigstatus").toString());
                                        String rigstatus = response2.optString("rigstatus").toString().trim();
                                        if (rigstatus.equalsIgnoreCase("updated")) {
                                            // saved keeps repeated "updated" elements from writing
                                            // the same record twice.
                                            if (!saved) {
                                                saveapplicantdetailsintodb(objmodel);
                                                saved = true;
                                            }

                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);

                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {


                                                            dialog.dismiss();
                                                            clearapplicantdetails();

                                                        }
                                                    });
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.create().show();

                                        } else if (rigstatus.equalsIgnoreCase("")) {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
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
                                } else {

                                    // An empty array only shows the server's message; nothing is
                                    // written locally and the form keeps its values.
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);

                                    dlgAlert.setMessage(response.optString("message").toString().trim());
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }
        );

        // 25-second socket timeout with no retries, so the POST is sent once and a timeout goes
        // straight to the error dialog.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                1.0f));
        getRequestQueue().add(req);
    }

    /**
     * Resubmits a rejected application. The body holds the ids and updatefields, the nested
     * section JSON built just before by crateupdatefielsjson. On an "updated" or "allupdated"
     * status the form is written to the local rig and mapped tables, and the server's resubmission
     * message is shown.
     */
    private void UpdateRejApplicantDetails(){
        final ProgressDialog pd = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        System.out.println("Config.updateapplfields===="+"https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateRejField");
        HashMap<String, Object> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        // The id is held Base64 encoded
        byte[] valueDecoded= Base64.decode(ID.getBytes(), Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));
        String newID = new String(valueDecoded);
        params.put("id", newID);
        params.put("rigrto", Rigno);
        // Rig number and mobile come from the intent extras, unlike the full save, which sends the
        // stored user's mobile.
        params.put("mobile", Mobile);
        // A JSONObject value stays an object when the map is converted below, so the server
        // receives updatefields as nested JSON rather than a quoted string.
        params.put("updatefields", updatefields);
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("=======JSONObject===" + new JSONObject(params).toString().replace("'''",""));
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateRejField", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();

                        // The local copy takes taluka and village from the spinners, so with
                        // "Other" selected it records "Other" rather than the typed names that
                        // were sent.
                        objmodel = new DataModel();
                        objmodel.setUserID(userobj.getKEY_userLoginID());
                        objmodel.setRtoregis(Rigno);
                        objmodel.setApplicantmobileno(obj.getMobile());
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
                            objmodel.setTalukaname(spnTaluka.getSelectedItem().toString().trim());
                            objmodel.setVillagename(spnVillage.getSelectedItem().toString().trim());
                        objmodel.setPincode(pincode.getText().toString().trim());
                        objmodel.setLandline(landline.getText().toString().trim());
                        objmodel.setEmail(email.getText().toString().trim());
                        objmodel.setFirmname(firmname.getText().toString().trim());
                        objmodel.setFirmgumasta(firmgumasta.getText().toString().trim());
                        objmodel.setFirmaddress(firaddress.getText().toString().trim());
                        objmodel.setFirmstate(firmstate.getSelectedItem().toString().trim());
                         objmodel.setFirmDistrict(fspnDistrict.getSelectedItem().toString().trim());
                         objmodel.setFirmtalukaname(fspnTaluka.getSelectedItem().toString().trim());
                         objmodel.setFirmVillage(fspnVillage.getSelectedItem().toString().trim());
                        objmodel.setFirmpincode(fpincode.getText().toString().trim());
                        objmodel.setFirmlandline(flandline.getText().toString().trim());
                        objmodel.setFirmmobile(fmobile.getText().toString().trim());
                        objmodel.setFirmemail(femail.getText().toString().trim());
                        objmodel.setFirmdistname(tv.getText().toString().trim());
                        objmodel.setFirmrigtype("Private");
                        objmodel.setVehicalNo(strRigNo);
                        objmodel.setRTONOOFRIG(Rigno);
                        // The mapped table's sid is preferred, with a fallback to the user table
                        // only on "NA" or empty. The chosen sid keys the rig-detail update below.
                        SID=getSIDfromMapped(Rigno);
                        if("NA".equals(SID) || "".equals(SID)) {
                            SID=getSIDfromUser(Rigno);
                        }
                        objmodel.setSID(SID);
                        System.out.println("values are"+adharno.getText().toString().trim()+ismahaapplicant.trim()+state.getSelectedItem().toString().trim()+spnDistrict.getSelectedItem().toString().trim()+spnTaluka.getSelectedItem().toString().trim()+spnVillage.getSelectedItem().toString().trim()+pincode.getText().toString().trim()+landline.getText().toString().trim()+email.getText().toString().trim()+firmname.getText().toString().trim()+firmgumasta.getText().toString().trim()+firaddress.getText().toString().trim()+fspnDistrict.getSelectedItem().toString().trim()+fspnTaluka.getSelectedItem().toString().trim()+fspnVillage.getSelectedItem().toString().trim()+fpincode.getText().toString().trim()+flandline.getText().toString().trim()+fmobile.getText().toString().trim()+femail.getText().toString().trim()+tv.getText().toString().trim()+"Private"+strRigNo);

                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                        } else {
                            try {
                                System.out.println("Response : " + response);
                                JSONObject jsonObject1 =response;
                                JSONArray jsonArray =jsonObject1.getJSONArray("response");
                                System.out.println("jsonarray"+jsonArray.length());
                                if (jsonArray.length() ==0)
                                {

                                }
                                else {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);
                                        System.out.println("++++++++++" +jsonObjectResponse.optString("rigstatus").toString());
                                        // The decision uses the "update-status" key; the rigstatus
                                        // printed above is only logged.
                                        String rigstatus=jsonObjectResponse.optString("update-status").toString().trim();
                                        String message=response.optString("message").toString().trim();
                                        // Updates the rig-details row for this sid first;
                                        // saveapplicantdetailsintodb then writes the mapped table
                                        // with the same model.
                                        if(rigstatus.equalsIgnoreCase("allupdated") || rigstatus.equalsIgnoreCase("updated")) {
                                            flag =  mydb.updateRigdetails(objmodel,"sid",SID);
                                        }

                                        if(rigstatus.equalsIgnoreCase("allupdated") || rigstatus.equalsIgnoreCase("updated")){

                                            saveapplicantdetailsintodb(objmodel);

                                            // Both branches show the same resub-msg dialog. A
                                            // top-level message of "Data fetched successfully"
                                            // only adds one more rig-details update with the same
                                            // model.
                                            if(message.equalsIgnoreCase("Data fetched successfully")) {
                                                flag =  mydb.updateRigdetails(objmodel,"sid",SID);

                                                AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.setMessage(jsonObjectResponse.optString("resub-msg").toString().trim());
                                                builder.setTitle("Alert");
                                                builder.setCancelable(false);
                                                builder.create();
                                                builder.create().show();

                                            } else {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.setMessage(jsonObjectResponse.optString("resub-msg").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.create().show();
                                            }
                                        }else

                                            if(rigstatus.equalsIgnoreCase("")){
                                            // An empty status shows the top-level message in a
                                            // cancellable dialog and writes nothing locally.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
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
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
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
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        // Same 25-second, no-retry policy as the full save.
        int socketTimeout = 25000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0F);
        req.setRetryPolicy(policy);
        getRequestQueue().add(req);
    }


    /**
     * Checks length only: the Aadhaar number must have exactly 12 characters and either mobile
     * exactly 10, and digits are not checked. Example: "98765" in applmobile has length 5, so the
     * error is set and focus returns to that field. A field not listed here passes through
     * untouched.
     */
    private void validate(EditText ETname, String str) {

        // equals on views compares identity, so each check applies only to its own field.
        if (ETname.equals(adharno) && str.length() != 12){
            ETname.setError("Please enter valid adhar no");
            ETname.requestFocus();
        }
        if (ETname.equals(applmobile) && str.length() != 10){
            ETname.setError("Please enter valid mobile no");
            ETname.requestFocus();
        }
        if (ETname.equals(fmobile) && str.length() != 10){
            ETname.setError("Please enter valid mobile no");
            ETname.requestFocus();
        }
    }
    /**
     * Resets the popup selection flags to one false entry per district and points the add button
     * at the popup. getDistrictName calls it after every rebuild of items.
     */
    private void initialize(){
        // The array is replaced, not resized, so flags chosen before a rebuild are lost.
        checkSelected = new boolean[items.size()]; // initialize it here

        // A new boolean array already holds false; the loop sets the same value explicitly.
        for (int i = 0; i < checkSelected.length; i++) {
            checkSelected[i] = false;
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Replaces the click listener set in initview. This one opens the popup without checking
        // whether tv is enabled.
        createButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                initiatePopUp(items,tv);
            }



        });



    }

    /**
     * Downloads the state list, hands the rows to mydb and, when the last insert reported success,
     * rebuilds the state spinner. The non-cancellable progress dialog blocks input until a reply
     * or an error arrives.
     */
    public void hitstaterequest() {
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/00/state",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("Response : " + response);
                            JSONObject jsonObject1 =new JSONObject(response);
                            JSONArray jsonArray =jsonObject1.getJSONArray("response");
                            // Called only after the "response" array has been read, so unparseable
                            // text leaves the stored rows in place.
                            mydb.clearTableSTATE();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            if (jsonArray.length() ==0)
                            {

                            }
                            else {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);

                                    State_key=jsonObjectResponse.optString("stcode");
                                    State_val=jsonObjectResponse.optString("stname");
                                    // flag ends up holding the result of the last insert only;
                                    // earlier results are overwritten.
                                    flag = mydb.AddSTAteMaster(State_val, State_key);
                                }
                            }
                        }
                        catch(JSONException e){
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                            flag = false;
                            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                            dlgAlert.setMessage("Network Error Please try Again.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                        // With an empty array no insert runs, and flag keeps whatever the last
                        // database write on this screen left.
                        if(flag){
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
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            // Volley reads getParams only when building POST or PUT bodies, so this empty map does
            // not affect the GET.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }
        };
        int socketTimeout = 25000;
        // Up to five retries for this GET, while the firm state request allows none.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1.0F);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Downloads districts for one state code, hands the rows to mydb and rebuilds the applicant
     * district spinner for that same code.
     */
    public void hitDistrictrequest(String statecode) {
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        System.out.println("========" +"https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+statecode+"/dist");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+statecode+"/dist",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("Response : " + response);
                            JSONObject jsonObject1 =new JSONObject(response);
                            JSONArray jsonArray =jsonObject1.getJSONArray("response");
                            mydb.clearTableDistmaster();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            if (jsonArray.length() ==0)
                            {

                            }
                            else {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);
                                    System.out.println(jsonObjectResponse.optString("distname").toString());
                                    String distname=jsonObjectResponse.optString("distname").toString().trim();
                                    String distcode=jsonObjectResponse.optString("distcode").toString().trim();
                                    // Each row is stored with the requested state code, the same
                                    // code later passed to getDistrict.
                                    flag = mydb.AddDistrictMaster(distname, distcode, statecode);
                                }
                            }
                        }
                        catch(JSONException e){
                            // Unlike the state request, a parse error here neither resets flag nor
                            // shows a dialog.
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                        }
                        loading.dismiss();
                        // getDistrict sets a new adapter, and the spinner's initial selection then
                        // fires the taluka request, so one state choice cascades down to villages.
                        if(flag ){
                            getDistrict(statecode);
                        }

                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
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
        int socketTimeout = 25000;
        // Two retries with a 25-second timeout each.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1.0F);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Firm counterpart of hitstaterequest. It stores rows through the firm state methods and
     * rebuilds the firm state spinner, with no retries.
     */
    public void hitfirmstaterequest() {
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/00/state",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("Response : " + response);
                            JSONObject jsonObject1 =new JSONObject(response);
                            JSONArray jsonArray =jsonObject1.getJSONArray("response");
                            mydb.clearTableFirmSTATE();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            if (jsonArray.length() ==0)
                            {

                            }
                            else {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);

                                    State_key=jsonObjectResponse.optString("stcode");
                                    State_val=jsonObjectResponse.optString("stname");
                                    flag = mydb.AddFirmSTAteMaster(State_val, State_key);
                                }
                            }
                        }
                        catch(JSONException e){
                            // A parse error only logs. flag keeps its earlier value, so the firm
                            // spinner may still be rebuilt from the rows already stored.
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                        }
                        if(flag){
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
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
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
        int socketTimeout = 25000;
        // No retries for the firm state download.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Firm district download. The StringRequest constructor without a method argument issues a
     * GET.
     */
    public void hitfirmDistrictrequest(final String statecode){
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this,"Processing","Please wait...",false,false);
        StringRequest stringRequest = new StringRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+statecode+"/dist",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The table is cleared only once the response array has been read.
                        try {
                            System.out.println("Response : "+s);
                            JSONObject jobj = new JSONObject(s);
                            JSONArray jsonArray  = jobj.getJSONArray("response");
                            mydb.clearTableFirmDistmaster();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i ++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    System.out.println(jsonObject.optString("distname").toString());
                                    String distname = jsonObject.optString("distname").toString().trim();
                                    String distcode = jsonObject.optString("distcode").toString().trim();
                                    flag = mydb.AddFirmDistrictMaster(distname, distcode, statecode);
                                }
                            }
                        }  catch (JSONException e){
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                        }
                        loading.dismiss();
                        if (flag == true) {
                            // Rebuilds with the field strfirmstatecode, not the statecode
                            // argument. The firm state listener sets that field just before
                            // calling here, so on that path the two agree.
                            getfDistrict(strfirmstatecode);
                        }
                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new Hashtable<String, String>();
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Rebuilds the applicant district spinner from mydb for a state code and records codes in a
     * new P_Hash_Dist. Duplicate names keep their first code, and the key grows only when a name
     * is added, so keys equal spinner positions. Example: rows (A,01), (B,02), (A,03) give spinner
     * [A, B] and map {0:01, 1:02}.
     */
    private void getDistrict(String Statecode) {
//       -----------------------TALLAVAN District List---------------------------------------------

        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<>();

        LISTDIST.clear();
        Cursor cursor1 = mydb.getDistrict(Statecode);
        // A null cursor starts a download whose success calls back into this method. An empty but
        // non-null cursor just leaves the spinner empty.
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                LISTDIST.add(new DistCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        } else {
            hitDistrictrequest(Statecode);
        }

        // key counts only the names actually added, which keeps it equal to the spinner position.
        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            if (!spinnerArray.contains(v.getDistName())) {
                spinnerArray.add(v.getDistName().trim());
                P_Hash_Dist.put(key, v.getDistCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spnDistrict.setAdapter(districtadapter);
        String.valueOf(spnDistrict.getSelectedItem());

        // Needs objdatamodel from a fetch reply, and a null saved name fails at equals. A name not
        // in the list gives position -1 and therefore a null code.
        String dist = objdatamodel.getDistrictname();

        System.out.println("objdatamodel.getDistrictname()===="+objdatamodel.getDistrictname());
        if(dist.equals(null) || dist.equals("") || !(dist.length() > 0)){

        } else {
            int spinnerPosition = districtadapter.getPosition(dist);
            spnDistrict.setSelection(spinnerPosition);
            strdistrictcode = P_Hash_Dist.get(spinnerPosition);
        }
        // Spinner reports its initial selection too, so attaching this listener leads to a taluka
        // request without user action, and every later change requests again.
        spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    strdistrictname = (String) spnDistrict.getItemAtPosition(position);
                    strdistrictcode = P_Hash_Dist.get(spnDistrict.getSelectedItemPosition());
                    System.out.println("<< dist code is " +strdistrictcode);
                    hitTalukarequest(strdistrictcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strdistrictname = "";
                strdistrictcode = "";
            }
        });

    }

    /**
     * Firm counterpart of getDistrict over the firm district rows. A null cursor leaves the
     * spinner empty instead of starting a download.
     */
    private void getfDistrict(String Statecode) {
//       -----------------------TALLAVAN District List---------------------------------------------

        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fDist = new HashMap<>();

        LISTDIST.clear();
        Cursor cursor1 = mydb.getFirmDistrict(Statecode);
        // Same cursor walk as the applicant loader; rows are read as name then code.
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                LISTDIST.add(new DistCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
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
        ArrayAdapter<String> districtadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        fspnDistrict.setAdapter(districtadapter);
        String.valueOf(fspnDistrict.getSelectedItem());

        String dist = objdatamodel.getFirmdistrict();
        System.out.println("==firmdis======="+dist);

        if(dist.equals(null) || dist.equals("") || !(dist.length() > 0)){

        } else {
            int spinnerPosition = districtadapter.getPosition(dist);
            fspnDistrict.setSelection(spinnerPosition);
            strfirmdistrictcode = P_Hash_fDist.get(spinnerPosition);
        }
        System.out.println("===strfirmdistrictcode========"+strfirmdistrictcode);
        // Each selection, including the first, requests firm talukas for the chosen district.
        fspnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    strfirmdistrict = (String) fspnDistrict.getItemAtPosition(position);
                    strfirmdistrictcode = P_Hash_fDist.get(fspnDistrict.getSelectedItemPosition());
                    hitfirmTalukarequest(strfirmdistrictcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strfirmdistrict = "";
                strfirmdistrictcode = "";
            }
        });

    }

    /**
     * Rebuilds the applicant taluka spinner for a district code, with the same first-name-wins
     * deduplication as getDistrict, then appends "Other" and selects the saved taluka.
     */
    private void getTalukaTALLAVAN(String Distcode) {

        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<>();
        listTal.clear();
        Cursor cursor1 = mydb.getTaluka(Distcode);
        // A null cursor starts a taluka download, whose handler rebuilds this spinner on success.
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                listTal.add(new TalukaCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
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

        // "Other" is the last spinner entry and maps to code 00000
        P_Hash_Tal.put(P_Hash_Tal.size(), "00000");
        // Keys run 0 to n-1 for n talukas, so size() is n, the index "Other" takes here. With
        // three talukas, "Other" sits at position 3 with code 00000.
        spinnerArray.add("Other");

        ArrayAdapter<String> talukaAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        talukaAdapter.setDropDownViewResource(R.layout.spinner_row);
        spnTaluka.setAdapter(talukaAdapter);
        spnTaluka.getSelectedItem().toString();
        String talukaName = objdatamodel.getTalukaname();
        System.out.println("==objdatamodel.getTalukaname()======="+objdatamodel.getTalukaname()+"========="+objdatamodel.getTalukacode());

        if(talukaName.equals(null) || talukaName.equals("") || !(talukaName.length() > 0)){

        } else {
            // getPosition is exact and case-sensitive; the loop below repeats the search without
            // regard to case.
            int spinnerPosition = talukaAdapter.getPosition(talukaName);
            spnTaluka.setSelection(spinnerPosition);
            strtalukacode = P_Hash_Tal.get(spinnerPosition);
            System.out.println("==strtalukacode======="+strtalukacode);
            // The match ignores case, so a saved name differing only in case still finds its
            // entry and code.
            for (int i=0; i < spinnerArray.size(); i++) {
                if (spinnerArray.get(i).equalsIgnoreCase(talukaName)) {
                    spinnerPosition = i;
                    spnTaluka.setSelection(spinnerPosition);
                    strtalukacode = P_Hash_Tal.get(spinnerPosition);
                    break;
                }
                // Every non-matching entry before the match builds and attaches a new adapter.
                // With the saved name at position 2, entries 0 and 1 each reset the adapter, and
                // entry 2 sets the selection and the code. With no match, the loop ends on a
                // freshly attached adapter.
                talukaAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner,spinnerArray);
                talukaAdapter.setDropDownViewResource(R.layout.spinner_row);
                spnTaluka.setAdapter(talukaAdapter);
            }
        }

        // Choosing "Other" swaps the village spinner for the two free-text layouts. Any real
        // taluka hides them again and requests villages for its code, and the initial selection
        // triggers this too.
        spnTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                   strtalukaname = spnTaluka.getSelectedItem().toString().trim();
                    System.out.println("==strtalukaname======="+strtalukaname);
                    strtalukacode = P_Hash_Tal.get(spnTaluka.getSelectedItemPosition());
                    if(strtalukaname.equalsIgnoreCase("Other")){
                        othtalukalayout.setVisibility(View.VISIBLE);
                        othvillagelayout.setVisibility(View.VISIBLE);
                        villagelayout.setVisibility(View.GONE);
                    }else{
                        othtalukalayout.setVisibility(View.GONE);
                        othvillagelayout.setVisibility(View.GONE);
                        villagelayout.setVisibility(View.VISIBLE);
                        hitvillagerequest(strtalukacode);
                    }
                    System.out.println("==strtalukacode======="+strtalukacode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();
                strtalukaname = "";
                strtalukaname = "";
            }
        });
    }

    /**
     * Firm counterpart of getTalukaTALLAVAN, reading the firm taluka table with no network fallback.
     * It also appends "Other" with code 00000.
     */
    private void getfrimTalukaTALLAVAN(String Distcode) {

        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fTal = new HashMap<>();
        listTal.clear();
        Cursor cursor1 = mydb.getFirmTaluka(Distcode);
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                listTal.add(new TalukaCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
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

        // The name is appended before the code here, but the code is still keyed by size(), which
        // counts only real talukas, so both land on position n.
        spinnerArray.add("Other");

        // "Other" is the last spinner entry and maps to code 00000
        P_Hash_fTal.put(P_Hash_fTal.size(), "00000");
        ArrayAdapter<String> talukaAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        talukaAdapter.setDropDownViewResource(R.layout.spinner_row);
        fspnTaluka.setAdapter(talukaAdapter);
        fspnTaluka.getSelectedItem().toString();

        String talukaName = objdatamodel.getFirmTaluka();
        System.out.println("objdatamodel.getFirmTaluka()===="+objdatamodel.getFirmTaluka());
        System.out.println("==frimtal======="+talukaName);

        if(talukaName.equals(null) || talukaName.equals("") || !(talukaName.length() > 0)){

        } else {
            int spinnerPosition = talukaAdapter.getPosition(talukaName);
            fspnTaluka.setSelection(spinnerPosition);
            strfirmtalukacode = P_Hash_fTal.get(spinnerPosition);
            System.out.println("==strtalukacode======="+strtalukacode);
            for (int i=0; i < spinnerArray.size(); i++) {
                if (spinnerArray.get(i).equalsIgnoreCase(talukaName)) {
                    spinnerPosition = i;
                    fspnTaluka.setSelection(spinnerPosition);
                    strfirmtalukacode = P_Hash_fTal.get(spinnerPosition);
                    break;
                }
                talukaAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner,spinnerArray);
                talukaAdapter.setDropDownViewResource(R.layout.spinner_row);
                fspnTaluka.setAdapter(talukaAdapter);
            }
        }

        // The firm "Other" choice toggles the firm free-text layouts; a real taluka requests firm
        // villages for its code.
        fspnTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    strfirmtaluka = fspnTaluka.getSelectedItem().toString().trim();
                    strfirmtalukacode = P_Hash_fTal.get(fspnTaluka.getSelectedItemPosition());
                    if(strfirmtaluka.equalsIgnoreCase("Other")){
                        othfirmtalukalayout.setVisibility(View.VISIBLE);
                        othfirmvillagelayout.setVisibility(View.VISIBLE);
                        firmvillagelayout.setVisibility(View.GONE);
                    }else{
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
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();
                strfirmtaluka = "";
                strfirmtalukacode = "";
            }
        });
    }

    /**
     * Rebuilds the applicant village spinner for a taluka code with first-name-wins deduplication,
     * starting a download when the cursor is null, and selects the saved village. No "Other" entry
     * is added, because that choice lives on the taluka spinner.
     */
    private void getVillageTALLAVAN(final String talcode) {

        final List<VillageCode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_Vill = new HashMap<>();

        listTal.clear();

        Cursor cursor1 = mydb.getVillage(talcode);

        String vName, vCode;

        if (cursor1 != null) {
            cursor1.moveToFirst();

            while (cursor1.isAfterLast() == false) {

                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                listTal.add(new VillageCode(vName, vCode));
                cursor1.moveToNext();

            }
            cursor1.close();
        } else {

            hitvillagerequest(talcode);
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {

            VillageCode v = listTal.get(i);

            if (!spinnerArray.contains(v.getVillageName())) {
                spinnerArray.add(v.getVillageName().trim());
                P_Hash_Vill.put(key, v.getVillageCode().trim());
                key = key + 1;
            }

        }

        ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

        villageAdapter.setDropDownViewResource(R.layout.spinner_row);
        spnVillage.setAdapter(villageAdapter);
        String.valueOf(spnVillage.getSelectedItem());
        String villageName = objdatamodel.getVillagename();
        System.out.println("==village=======" + villageName);
        // The first test is true for any non-null name, so the length check inside is what skips
        // an empty saved village.
        if (!villageName.equals(null) || !villageName.equals("")) {
            if (villageName.length() > 0) {
                int spinnerPosition = villageAdapter.getPosition(villageName);
                spnVillage.setSelection(spinnerPosition);
                // getSelectedItemPosition returns the position just passed to setSelection, so
                // this reads the code for the saved name, or null for -1.
                strvillagecode = P_Hash_Vill.get(spnVillage.getSelectedItemPosition());

                for (int i = 0; i < spinnerArray.size(); i++) {

                    // Same case-insensitive pass as the taluka loader, rebuilding the adapter for
                    // each non-matching entry. It sets strvillagename but not the code.
                    if (spinnerArray.get(i).equalsIgnoreCase(villageName)) {
                        spinnerPosition = i;
                        spnVillage.setSelection(spinnerPosition);
                        strvillagename = spinnerArray.get(i);
                        break;

                    } else {
                        villageAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

                        villageAdapter.setDropDownViewResource(R.layout.spinner_row);
                        spnVillage.setAdapter(villageAdapter);
                    }

                }
            }

        }
        // Keeps the village name and code fields current. The saves read the spinner and
        // P_Hash_Vill directly, so these fields only mirror the choice.
        spnVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() //setting the itemselect listener for spinner
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {

                    strvillagename = (String) spnVillage.getItemAtPosition(position);
                    strvillagecode = P_Hash_Vill.get(spnVillage.getSelectedItemPosition());

                    System.out.println("<< SelectedVillagecode code is " + strvillagecode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();

                strvillagename = "";
                strvillagecode = "";
            }

        });
    }

    /**
     * Firm counterpart of getVillageTALLAVAN. A null cursor leaves the spinner empty rather than
     * fetching, and there is no "Other" entry.
     */
    private void getfVillageTALLAVAN(final String talcode) {

        final List<VillageCode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_fVill = new HashMap<>();

        listTal.clear();

        Cursor cursor1 = mydb.getFirmVillage(talcode);

        String vName, vCode;

        // Rows are read as name then code, as in every loader here.
        if (cursor1 != null) {
            cursor1.moveToFirst();

            while (cursor1.isAfterLast() == false) {
                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                listTal.add(new VillageCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {

            VillageCode v = listTal.get(i);

            if (!spinnerArray.contains(v.getVillageName())) {
                spinnerArray.add(v.getVillageName().trim());
                P_Hash_fVill.put(key, v.getVillageCode().trim());
                key = key + 1;
            }

        }

        ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

        villageAdapter.setDropDownViewResource(R.layout.spinner_row);
        fspnVillage.setAdapter(villageAdapter);
        String.valueOf(fspnVillage.getSelectedItem());
        String villageName = objdatamodel.getFirmVillage();
        System.out.println("==firmvillage=======" + villageName);
        if (!villageName.equals(null) || !villageName.equals("")) {
            if (villageName.length() > 0) {
                int spinnerPosition = villageAdapter.getPosition(villageName);
                fspnVillage.setSelection(spinnerPosition);
                // The code is taken from the map by the position found with getPosition, which is
                // -1 and gives null when the exact name is absent.
                strfspnVillagecode = P_Hash_fVill.get(spinnerPosition);

                for (int i = 0; i < spinnerArray.size(); i++) {

                    if (spinnerArray.get(i).equalsIgnoreCase(villageName)) {
                        spinnerPosition = i;
                        fspnVillage.setSelection(spinnerPosition);
                        strfspnVillage = spinnerArray.get(i);
                        break;

                    } else {
                        villageAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

                        villageAdapter.setDropDownViewResource(R.layout.spinner_row);
                        fspnVillage.setAdapter(villageAdapter);
                    }

                }
            }

        }
        fspnVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() //setting the itemselect listener for spinner
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {

                    strfspnVillage = (String) fspnVillage.getItemAtPosition(position);
                    strfspnVillagecode = P_Hash_fVill.get(fspnVillage.getSelectedItemPosition());

                    System.out.println("<< SelectedVillagecode code is " + strfspnVillagecode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();

                strfspnVillage = "";
                strfspnVillagecode = "";
            }

        });
    }

    /**
     * Downloads talukas for a district code, hands the rows to mydb and rebuilds the applicant
     * taluka spinner. JsonObjectRequest with only a URL and listeners issues a GET with no body.
     */
    public void hitTalukarequest(final String distcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        // Two retries follow at 25 seconds each, set below.
        JsonObjectRequest req = new JsonObjectRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + distcode + "/tal",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("Response : " + response);
                            try {
                                JSONObject jsonObject = response;
                                JSONArray jsonArray = jsonObject.getJSONArray("response");
                                mydb.clearTableTaluka();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject response1 = jsonArray.getJSONObject(i);

                                        String talname = response1.optString("talname").toString().trim();
                                        String talcode = response1.optString("talcode").toString().trim();

                                        // Rows are stored against the requested district code.
                                        flag = mydb.AddRigTalukaMaster(talname, talcode, distcode);

                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            if (flag) {
                                // Rebuilds with the field strdistrictcode rather than distcode.
                                // The district listener sets that field before requesting, so on
                                // that path they agree.
                                getTalukaTALLAVAN(strdistrictcode);

                            }

                            // Dismissed again after the outer try; dismissing a dialog that is
                            // already closed does nothing.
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
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);

    }

    /**
     * Downloads villages for a taluka code, hands the rows to mydb, rebuilds the applicant village
     * spinner and sets chkflag.
     */
    public void hitvillagerequest(final String talcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + talcode + "/vill",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        try {

                            System.out.println("Response : " + s);
                            try {
                                JSONArray jsonArray = new JSONObject(s).getJSONArray("response");
                                mydb.clearTableVillageMaster();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {


                                        JSONObject response1 = jsonArray.getJSONObject(i);
                                        System.out.println(response1.optString("vilcode").toString());

                                        String vilname = response1.optString("vilname").toString().trim();
                                        String vilcode = response1.optString("vilcode").toString().trim();

                                        flag = mydb.AddVillageMaster(vilname, vilcode, talcode);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            if (flag) {

                                // Passes the talcode argument itself, unlike the district and
                                // taluka handlers, which read a field.
                                getVillageTALLAVAN(talcode);
                                chkflag = true;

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
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Firm counterpart of hitTalukarequest. It stores rows through the firm taluka methods and
     * rebuilds with strfirmdistrictcode, which the firm district listener sets before calling.
     */
    public void hitfirmTalukarequest(final String distcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        JsonObjectRequest req = new JsonObjectRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + distcode + "/tal",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("Response : " + response);
                            try {
                                JSONObject jsonObject = response;
                                JSONArray jsonArray = jsonObject.getJSONArray("response");
                                mydb.clearTableFirmTaluka();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject response1 = jsonArray.getJSONObject(i);

                                        String talname = response1.optString("talname").toString().trim();
                                        String talcode = response1.optString("talcode").toString().trim();

                                        flag = mydb.AddFirmTalukaMaster(talname, talcode, distcode);

                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            if (flag) {
                                // The firm taluka loader runs only when the last insert reported
                                // success.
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
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);

    }

    /**
     * Firm counterpart of hitvillagerequest. It rebuilds the firm village spinner for the
     * requested code and leaves chkflag alone.
     */
    public void hitfirmvillagerequest(final String talcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + talcode + "/vill",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        try {

                            System.out.println("Response : " + s);
                            try {
                                JSONArray jsonArray = new JSONObject(s).getJSONArray("response");
                                mydb.clearTableFirmVillageMaster();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {


                                        JSONObject response1 = jsonArray.getJSONObject(i);
                                        System.out.println(response1.optString("vilcode").toString());

                                        String vilname = response1.optString("vilname").toString().trim();
                                        String vilcode = response1.optString("vilcode").toString().trim();

                                        flag = mydb.AddFirmVillageMaster(vilname, vilcode, talcode);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            if (flag) {

                                // Uses the talcode argument, as in the applicant village handler.
                                getfVillageTALLAVAN(talcode);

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
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }


    //getting data from database and populate the spinner
    private void getState() {

        // Reads states from mydb, deduplicates them by name into P_Hash_State and selects the
        // saved state. A null cursor only shows a refresh prompt and then carries on with an empty
        // list.
        final List<Statecode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_State = new HashMap<>();

        listTal.clear();

        Cursor cursor1 = mydb.getState();

        String vName, vCode;

        if (cursor1 != null) {
            cursor1.moveToFirst();

            while (cursor1.isAfterLast() == false) {
                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                listTal.add(new Statecode(vName, vCode));
                cursor1.moveToNext();

            }
            cursor1.close();

        } else {

            // Only a prompt. Unlike the firm version, OK here starts no download.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

            builder.setMessage("Please Refresh your data");
            builder.setTitle("Alert");

            builder.create();

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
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
                key = key + 1;
            }

        }

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

        stateAdapter.setDropDownViewResource(R.layout.spinner_row);
        state.setAdapter(stateAdapter);
        // Needs at least one state: with no items getSelectedItem is null and toString throws.
        state.getSelectedItem().toString();
        String stateName = objdatamodel.getState();
        System.out.println("objdatamodel.getState()====" + objdatamodel.getState());
        // As in the village loader, the length check is what skips an empty saved state.
        if (!stateName.equals(null) || !stateName.equals("")) {
            if (stateName.length() > 0) {
                int spinnerPosition = stateAdapter.getPosition(stateName);
                state.setSelection(spinnerPosition);
                strstatecode = P_Hash_State.get(spinnerPosition);
            }

        }

        // Every selection, including the initial one, fetches districts for the chosen state, so
        // loading the states is what starts the whole applicant location cascade.
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() //setting the itemselect listener for spinner
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

            public void onNothingSelected(AdapterView<?> parent) {
                strstatename = "";
                strstatecode = "";
            }

        });
    }
    /**
     * Firm counterpart of getState over the firm state rows. A null cursor offers a download
     * through the prompt's OK button.
     */
    private void getfirmState() {
        List<Statecode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_fState =new HashMap<Integer,String>();
        listTal.clear();
        Cursor cursor1 = mydb.getFirmState();
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);
                listTal.add(new Statecode(vName, vCode));
                cursor1.moveToNext();

            }
            cursor1.close();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("Please Refresh your data");
            builder.setTitle("Alert");
            builder.create();
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // OK starts a firm state download, whose success rebuilds this spinner.
                    hitfirmstaterequest();
                }
            });
            builder.show();

        }
        int key=0;
        for (int i = 0; i < listTal.size(); i++) {
            Statecode v = listTal.get(i);
            if (!spinnerArray.contains(v.getStateName())) {
                spinnerArray.add(v.getStateName().trim());
                P_Hash_fState.put(key,v.getStateCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        stateAdapter.setDropDownViewResource(R.layout.spinner_row);
        firmstate.setAdapter(stateAdapter);
        String stateName = objdatamodel.getFirmstate();
        System.out.println("=====firmstate======" + stateName);
        // The null test comes before equals here, so an absent saved firm state just leaves the
        // first entry selected.
        if (stateName != null && !stateName.equals("") && stateName.length() > 0) {
            System.out.println("=====firmstate======" + stateName);
            int spinnerPosition = stateAdapter.getPosition(stateName);
            firmstate.setSelection(spinnerPosition);
            strfirmstatecode= P_Hash_fState.get(spinnerPosition);
        }
        // Each selection, including the first, requests firm districts, which starts the firm
        // location cascade.
        firmstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    strfirmstate = (String) firmstate.getItemAtPosition(position);
                    strfirmstatecode=P_Hash_fState.get(firmstate.getSelectedItemPosition());
                    System.out.println("<< strfirmstatecode code is " + strfirmstatecode);
                    try {
                        hitfirmDistrictrequest(strfirmstatecode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strfirmstate = "";
                strfirmstatecode="";
            }
        });
    }
    /**
     * Attaches the shared click handler to save, next and the same-address checkbox. For the
     * checkbox, the work is done by the checked-change listener below.
     */
    public void regisevent() {
        btnsaveapplicant.setOnClickListener(this);
        btnnext.setOnClickListener(this);
        chkaddress.setOnClickListener(this);
        // Checking copies the applicant's address, landmark, pincode, landline, mobile and email
        // into the firm fields at that moment. Later applicant edits are not mirrored, and the
        // location spinners are not copied. Unchecking blanks those six firm fields even if they
        // had been typed separately.
        chkaddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckeddth = isChecked;
                if (isCheckeddth) {

                    firaddress.setText(faddress.getText().toString().trim());
                    firmLandmark.setText(Landmark.getText().toString().trim());
                    fpincode.setText(pincode.getText().toString().trim());
                    flandline.setText(landline.getText().toString().trim());
                    // Once the watchers exist, this setText also runs the firm mobile length
                    // check.
                    fmobile.setText(applmobile.getText().toString().trim());
                    femail.setText(email.getText().toString().trim());

                } else {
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
     * Binds every view used on this screen and sets the popup button and radio listeners. It must
     * run before any other method touches these fields, which stay null until then.
     */
    public void initview() {
        othtalukalayout = findViewById(R.id.othtalukalayout);

        etotherfirmvillage = (EditText) findViewById(R.id.etotherfirmvillage);
        etotherfirmtaluka = (EditText) findViewById(R.id.etotherfirmtaluka);
        etothertaluka = (EditText) findViewById(R.id.etothertaluka);
        etothervillage = (EditText) findViewById(R.id.etothervillage);
        othvillagelayout = findViewById(R.id.othvillagelayout);
        othfirmtalukalayout = findViewById(R.id.othfirmtalukalayout);
        othfirmvillagelayout = findViewById(R.id.othfirmvillagelayout);
        villagelayout = findViewById(R.id.villagelayout);
        firmvillagelayout = findViewById(R.id.firmvillagelayout);
        btnnext = (Button) findViewById(R.id.btnnext);
        spinagreedistrict = findViewById(R.id.spinagreedistrict);

        btnyes = (RadioButton) findViewById(R.id.btnyes);
        btnno = (RadioButton) findViewById(R.id.btnno);

        //Firm Details
        firmgumasta = (EditText) findViewById(R.id.firmgumasta);

        btnRefresh = findViewById(R.id.btnRefresh);
        btn_appldetails = (Button) findViewById(R.id.btn_appldetails);
        btnfirmdetails = (Button) findViewById(R.id.btnfirmdetails);
        btnsaveapplicant = (Button) findViewById(R.id.btnsaveapplicant);
        btnrigdetails = (Button) findViewById(R.id.btnrigdetails);
        btndocupload = (Button) findViewById(R.id.btndocupload);
        addlayout = (ImageButton) findViewById(R.id.addlayout);

        btnsaverigdetails = (Button) findViewById(R.id.btnsaverigdetails);
        spntitle = (Spinner) findViewById(R.id.spntitle);

        spnRigno = (Spinner) findViewById(R.id.spnRigno);
        headerlayout = (TableLayout) findViewById(R.id.headerlayout);
        layoutApplicantDetails = (LinearLayout) findViewById(R.id.layoutApplicantDetails);
        layout_FIRMDETAIL = (LinearLayout) findViewById(R.id.layout_FIRMDETAIL);
        layoutDetailsRig = (LinearLayout) findViewById(R.id.layoutDetailsRig);
        layoutUploadDoc = (LinearLayout) findViewById(R.id.layoutUploadDoc);

        // static spinner
        state = (Spinner) findViewById(R.id.state);
        spnDistrict = (Spinner) findViewById(R.id.spnDistrict);
        spnTaluka = (Spinner) findViewById(R.id.spnTaluka);
        spnVillage = (Spinner) findViewById(R.id.spnVillage);
        // firm details spinner
        firmstate = (Spinner) findViewById(R.id.firmstate);
        fspnDistrict = (Spinner) findViewById(R.id.fspnDistrict);
        fspnTaluka = (Spinner) findViewById(R.id.fspnTaluka);
        fspnVillage = (Spinner) findViewById(R.id.fspnVillage);
        // tv shows the drill work districts and is bound to the spinfirmdistname id.
        tv = (TextView) findViewById(R.id.spinfirmdistname);
        spnfirmrigtype = (Spinner) findViewById(R.id.spnfirmrigtype);


        //Applicant Details EditText
        fname = (EditText) findViewById(R.id.fname);
        mname = (EditText) findViewById(R.id.mname);
        lname = (EditText) findViewById(R.id.lname);
        adharno = (EditText) findViewById(R.id.adharno);
        faddress = (EditText) findViewById(R.id.faddress);
        Landmark = (EditText) findViewById(R.id.Landmark);
        landline = (EditText) findViewById(R.id.landline);
        pincode = (EditText) findViewById(R.id.pincode);
        email = (EditText) findViewById(R.id.email);

        firmname = (EditText) findViewById(R.id.firmname);
        firaddress = (EditText) findViewById(R.id.firaddress);
        firmLandmark = (EditText) findViewById(R.id.firmLandmark);
        fpincode = (EditText) findViewById(R.id.fpincode);
        flandline = (EditText) findViewById(R.id.flandline);
        fmobile = (EditText) findViewById(R.id.fmobile);
        // The applicant mobile field is bound to the id "mobile".
        applmobile = (EditText) findViewById(R.id.mobile);
        femail = (EditText) findViewById(R.id.femail);

        rtoregis = (EditText) findViewById(R.id.rtoregis);


        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        chkaddress = (CheckBox) findViewById(R.id.chkaddress);
        btnyes = (RadioButton) findViewById(R.id.btnyes);
        btnno = (RadioButton) findViewById(R.id.btnno);
        createButton=findViewById(R.id.create);

        // Opens the district popup only while tv is enabled, which keeps the list closed on locked
        // forms; initialize later replaces this listener.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv.isEnabled()){
                    initiatePopUp(items,tv);
                }
            }
        });

        // Stores the checked button's label. The fetch handlers check btnyes when the saved value
        // equals "Yes" ignoring case, which fires this listener and sets ismahaapplicant without
        // user action.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioButton = (RadioButton) findViewById(checkedId);
                ismahaapplicant = radioButton.getText().toString().trim();
                System.out.println("=====ismahaapplicant======" + ismahaapplicant);
            }
        });
    }

    /**
     * Shows a focusable drop-down under relativeLayout1 listing items through
     * DropDownListAdapterupdateapplicant, which also receives tv. A new PopupWindow is created on
     * each call and kept in pw.
     */
    private void initiatePopUp(ArrayList<String> items, TextView tv) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_up_window, (ViewGroup) findViewById(R.id.PopUpView));

        RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

        // -2 is WRAP_CONTENT for both sides and focusable is true; the width is then fixed at 350
        // pixels.
        pw = new PopupWindow(layout, -2, -2, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pw.setWidth(350);
        // The code below is added for handling the escape from the pop-up window
        pw.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch dismisses the popup and is consumed; any other touch returns
                // false so the list still handles it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The inflated layout is set again as content before the popup is anchored and shown.
        pw.setContentView(layout);
        pw.showAsDropDown(layout1);
        ListView list = (ListView) layout.findViewById(R.id.dropDownList);

        DropDownListAdapterupdateapplicant adapter = new DropDownListAdapterupdateapplicant(this, items, tv);
        list.setAdapter(adapter);

    }
    //check permission at Runtime
    private boolean checkAndRequestPermissions() {
        // Collects every one of the six permissions not yet granted and requests them together
        // under request code 1. Returns false when a request was made, and true when all six were
        // already granted.
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int mobilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (sto != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (inter != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.INTERNET);
        }
        if (recordAudio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.RECORD_AUDIO);
        }
        if (mobilePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        // An empty list means nothing to ask, so no dialog appears.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST_CAMERA);
            return false;

        }
        return true;
    }


    /**
     * Empty handlers that satisfy AdapterView.OnItemSelectedListener. The class is registered on
     * the title and rig-type spinners only until their own listeners replace it.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    //back button function
    @Override
    public void onBackPressed() {
        // Confirms before leaving. The button labelled "NO" sits in the positive slot and only
        // closes the dialog, while "YES" in the negative slot opens the dashboard and finishes
        // this screen. Unsaved edits are discarded.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(getApplicationContext(), RigDashBoardActivity.class);
                startActivity(i);
                update_applicant_details.this.finish();
            }
        });
        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.create();
        builder.create().show();
    }
    /**
     * Fills the text fields from RIGMAPPEDMASTER for one key. Each column is read as a list and
     * its first value, if any, is shown; a column with no rows leaves its field unchanged.
     */
    public void showValues(String suniqueID) {

         firmgumastaarray = mydb.getarrayvalueMapping("firmgumasta", suniqueID,"RIGMAPPEDMASTER");
        ismahaapplicantarray = mydb.getarrayvalueMapping("ismahaapplicant",suniqueID, "RIGMAPPEDMASTER");
        firmdistrictarray = mydb.getarrayvalueMapping("firmdistrict", suniqueID,"RIGMAPPEDMASTER");
        firmtalukaarray = mydb.getarrayvalueMapping("firmtaluka",suniqueID, "RIGMAPPEDMASTER");
        statenamearray = mydb.getarrayvalueMapping("state", suniqueID,"RIGMAPPEDMASTER");
        districtname = mydb.getarrayvalueMapping("districtname", suniqueID,"RIGMAPPEDMASTER");
        talukanamearray = mydb.getarrayvalueMapping("talukaname", suniqueID,"RIGMAPPEDMASTER");
        villagenamearray = mydb.getarrayvalueMapping("villagename", suniqueID,"RIGMAPPEDMASTER");
        applicantmobilenoarray = mydb.getarrayvalueMapping("applicantmobileno",suniqueID, "RIGMAPPEDMASTER");
        fnamearray = mydb.getarrayvalueMapping("fname", suniqueID,"RIGMAPPEDMASTER");
        firmaddressarray = mydb.getarrayvalueMapping("firmaddress", suniqueID,"RIGMAPPEDMASTER");
        // The middle name is read from the column "rmname".
        mnamearray = mydb.getarrayvalueMapping("rmname", suniqueID,"RIGMAPPEDMASTER");
        lnamearray = mydb.getarrayvalueMapping("lname", suniqueID,"RIGMAPPEDMASTER");
        adharnoarray = mydb.getarrayvalueMapping("adharno", suniqueID,"RIGMAPPEDMASTER");
        faddressarray = mydb.getarrayvalueMapping("faddress", suniqueID,"RIGMAPPEDMASTER");
        lnandmarkarray = mydb.getarrayvalueMapping("landmark", suniqueID,"RIGMAPPEDMASTER");
        landlinearray = mydb.getarrayvalueMapping("landline", suniqueID,"RIGMAPPEDMASTER");
        pincodearray = mydb.getarrayvalueMapping("pincode", suniqueID,"RIGMAPPEDMASTER");
        emailarray = mydb.getarrayvalueMapping("email", suniqueID,"RIGMAPPEDMASTER");
        firmLandmarkarray = mydb.getarrayvalueMapping("firmLandmark", suniqueID,"RIGMAPPEDMASTER");
        firmnamearray = mydb.getarrayvalueMapping("firmname", suniqueID,"RIGMAPPEDMASTER");
        fpincodearray = mydb.getarrayvalueMapping("firmpincode", suniqueID,"RIGMAPPEDMASTER");
        flandlinearray = mydb.getarrayvalueMapping("firmlandline", suniqueID,"RIGMAPPEDMASTER");
        fmobilearray = mydb.getarrayvalueMapping("firmmobile", suniqueID,"RIGMAPPEDMASTER");
        femailarray = mydb.getarrayvalueMapping("firmemail", suniqueID,"RIGMAPPEDMASTER");
        // Drill work districts come from the firmdistname column and go into tv.
        drilldistrictarray = mydb.getarrayvalueMapping("firmdistname", suniqueID,"RIGMAPPEDMASTER");

            /*applicant details set values*/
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
        if (pincodearray.size() > 0) {
            pincode.setText(pincodearray.get(0));
        }
        if (landlinearray.size() > 0) {
            landline.setText(landlinearray.get(0));
        }
        if (applicantmobilenoarray.size() > 0) {
            applmobile.setText(applicantmobilenoarray.get(0));
        }
        if (firmnamearray.size() > 0) {
            firmname.setText(firmnamearray.get(0));
        }
            /*Firm details set values*/

        if (firmgumastaarray.size() > 0) {
            firmgumasta.setText(firmgumastaarray.get(0));
        }
        if (firmaddressarray.size() > 0) {
            firaddress.setText(firmaddressarray.get(0));
        }
        if (firmLandmarkarray.size() > 0) {
            firmLandmark.setText(firmLandmarkarray.get(0));
        }
        if (fpincodearray.size() > 0) {
            fpincode.setText(fpincodearray.get(0));
        }
        if (flandlinearray.size() > 0) {
            flandline.setText(flandlinearray.get(0));
        }
        if (fmobilearray.size() > 0) {
            fmobile.setText(fmobilearray.get(0));
        }
        if (femailarray.size() > 0) {
            femail.setText(femailarray.get(0));
        }
        if (drilldistrictarray.size() > 0) {
            tv.setText(drilldistrictarray.get(0));
        }
    }

    /**
     * Fetches a submitted application, copies it into objdatamodel, loads the location spinners
     * and fills the form, then applies the reviewer's section flags. For status "0" with review
     * data, everything is locked and only sections marked "false" reopen with a red background.
     */
    public void getregisterRigInfo(String Rigno, final String ID, final String mobile, final String formStatus) {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String URL = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getRegRIGInfo";

        System.out.println("===Config.getRegisteredRigInfo=====" + URL);
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        // ID is sent exactly as received; the draft fetch decodes it from Base64 first.
        params.put("id", ID);
        params.put("rigrto", Rigno);
        params.put("mobile", mobile.trim());
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("==========" + new JSONObject(params));

        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    // Context.getDrawable(int) needs API 21, which is why this annotation is
                    // present.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onResponse(final JSONObject response) {

                        System.out.println("Response : " + response);
                        pd.dismiss();

                        if (!response.toString().equalsIgnoreCase("[]") && (!response.toString().equals("0") && (!response.toString().equals(null)))) {


                            try {
                                // A fresh model per reply. Every array element overwrites the same
                                // model, so with several elements the last one's values are used.
                                objdatamodel = new DataModel();
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;

                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response2.optString("appl_fname").toString().trim());

                                        objdatamodel.setFname(response2.getString("appl_fname"));
                                        objdatamodel.setmname(response2.getString("appl_mname"));
                                        objdatamodel.setLname(response2.getString("appl_lname"));
                                        objdatamodel.setAdharno(response2.getString("appl_aadhar"));
                                        objdatamodel.setIsmahaapplicant(response2.getString("is_appl_mh"));
                                        objdatamodel.setAddress(response2.getString("appl_address"));
                                        objdatamodel.setApplicantmobileno(response2.getString("appl_mobile"));
                                        objdatamodel.setPincode(response2.getString("appl_pincode"));
                                        objdatamodel.setEmail(response2.getString("appl_email"));
                                        objdatamodel.setFirmname(response2.getString("firm_name"));
                                        objdatamodel.setFirmgumasta(response2.getString("firm_reg"));
                                        objdatamodel.setFirmmobile(response2.getString("firm_mobile"));
                                        objdatamodel.setFirmemail(response2.getString("firm_email"));
                                        objdatamodel.setFirmaddress(response2.getString("firm_address"));
                                        objdatamodel.setFirmpincode(response2.getString("firm_pincode"));
                                        objdatamodel.setIsmahaapplicant(response2.getString("is_appl_mh"));
                                        objdatamodel.setFirmrigtype(response2.getString("rig_appl_type"));
                                        objdatamodel.setFirmdistname(response2.getString("dril_work_dist"));
                                        objdatamodel.setAgreeDistrictname(response2.getString("agreement_dist"));
                                        objdatamodel.setFirmlandline(response2.getString("firm_phone"));
                                        // optString gives "" for an absent state, while the
                                        // getString calls around it throw JSONException for an
                                        // absent key, which ends in the network-error dialog.
                                        objdatamodel.setState(response2.optString("appl_state"));

                                        objdatamodel.setFirmdistrict(response2.getString("firm_dist"));
                                        objdatamodel.setFirmTaluka(response2.getString("firm_tal"));
                                        objdatamodel.setFirmVillage(response2.getString("firm_vill"));
                                        objdatamodel.setFirmstate(response2.optString("firm_state"));

                                        objdatamodel.setDistrictname(response2.getString("appl_dist"));
                                        objdatamodel.setTalukaname(response2.getString("appl_tal"));
                                        objdatamodel.setVillagename(response2.getString("appl_vill"));

                                        FormStatus = response2.getString("form_status");

                                        objdatamodel.setApprove_sts_json(response2.getString("approve_sts_json"));
                                        // Kept as raw text for the review step below, which treats
                                        // "{}" and "0" as nothing to parse.
                                        approve_sts_json = response2.getString("approve_sts_json");
                                        updated_approve_sts_json = response2.getString("updated_approve_sts_json");

                                        System.out.println(approve_sts_json + "--------response2 approve_sts_json------" + response2.getString("approve_sts_json") + "========" + response2.getString("is_appl_mh").toString().trim());
                                        System.out.println(updated_approve_sts_json + "--------response2 updated_approve_sts_json------" + response2.getString("updated_approve_sts_json"));
                                    }
                                }

                                // With no elements the method stops here and the form stays blank.
                                if (jsonArrayres.length() == 0) {
                                    return;
                                }

                                // States already in the table are used directly, and an empty
                                // table starts a download whose handler rebuilds the spinner. A
                                // null cursor does neither.
                                Cursor cursor1 = mydb.getState();
                                if (cursor1 != null) {
                                    if (cursor1.moveToFirst()) {
                                        getState();
                                    } else {
                                        hitstaterequest();
                                    }
                                    cursor1.close();
                                }

                                // Same choice for the firm states, through getfirmState or
                                // hitfirmstaterequest.
                                Cursor cursor = mydb.getFirmState();
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        getfirmState();
                                    } else {
                                        hitfirmstaterequest();
                                    }
                                    cursor.close();
                                }

                                ++counter;
                                // Builds the popup's district list and the agreement spinner, both
                                // from the stored districts.
                                getDistrictName();
                                getAgreeDistrictName();

                                // Checking a radio button fires the group listener, which sets
                                // ismahaapplicant from its label. Any saved value other than "Yes"
                                // checks btnno.
                                if (objdatamodel.getIsmahaapplicant().equalsIgnoreCase("Yes")) {
                                    btnyes.setChecked(true);
                                } else {
                                    btnno.setChecked(true);
                                }

                                fname.setText(objdatamodel.getFname());
                                lname.setText(objdatamodel.getLname());
                                mname.setText(objdatamodel.getmname());
                                email.setText(objdatamodel.getEmail());
                                adharno.setText(objdatamodel.getAdharno());
                                tv.setText(objdatamodel.getFirmdistname());
                                firmname.setText(objdatamodel.getFirmname());
                                // Each "<adr>" token in a saved address is shown as a space. The
                                // saves send the edited text as it is, without restoring the
                                // token.
                                faddress.setText(objdatamodel.getAddress().replace("<adr>", " "));
                                firaddress.setText(objdatamodel.getFirmaddress().replace("<adr>", " "));
                                pincode.setText(objdatamodel.getPincode());
                                applmobile.setText(objdatamodel.getApplicantmobileno());
                                fmobile.setText(objdatamodel.getFirmmobile());
                                landline.setText(objdatamodel.getLandline());
                                fpincode.setText(objdatamodel.getFirmpincode());
                                flandline.setText(objdatamodel.getFirmlandline());
                                femail.setText(objdatamodel.getFirmemail());

                                firmgumasta.setText(objdatamodel.getFirmgumasta());

                                System.out.println("formStatus====" + formStatus);
                                getfirmrigtype();

                                // No review recorded: only the updated JSON has its doubled single
                                // quotes removed, and nothing is locked here.
                                if (approve_sts_json.equals("{}") || approve_sts_json.equals("0")) {
                                    if (!updated_approve_sts_json.equals("{}")) {
                                        updated_approve_sts_json = updated_approve_sts_json.replace("''", "");
                                        System.out.println("removed / in updated_approve_sts_json======" + updated_approve_sts_json);
                                    }
                                } else {

                                    // Removes every pair of adjacent single quotes before parsing.
                                    // The text must then hold ApplicantDetail and DrillDetail
                                    // objects with every flag read below; otherwise the catch logs
                                    // it and no field changes.
                                    approve_sts_json = approve_sts_json.replace("''", "");
                                    System.out.println("removed / in approve_sts_json======" + approve_sts_json);
                                    String json = approve_sts_json;
                                    try {
                                        JSONObject obj = new JSONObject(json);
                                        ApplicantDetail = obj.getJSONObject("ApplicantDetail");
                                        System.out.println("ApplicantDetail====" + ApplicantDetail);
                                        ApplicantFrmReg = ApplicantDetail.getString("ApplicantFrmReg");
                                        ApplicantOpertnArea = ApplicantDetail.getString("ApplicantOpertnArea");
                                        ApplicantIsMH = ApplicantDetail.getString("ApplicantIsMH");
                                        ApplicantAdhar = ApplicantDetail.getString("ApplicantAdhar");
                                        ApplicantFrmAdd = ApplicantDetail.getString("ApplicantFrmAdd");
                                        ApplicantName = ApplicantDetail.getString("ApplicantName");
                                        ApplicantFrmPhMobEm = ApplicantDetail.getString("ApplicantFrmPhMobEm");
                                        ApplicantFulAdd = ApplicantDetail.getString("ApplicantFulAdd");
                                        status = ApplicantDetail.getString("status");

                                        JSONObject obj2 = new JSONObject(json);
                                        DrillDetail = obj2.getJSONObject("DrillDetail");
                                        System.out.println("DrillDetail====" + DrillDetail);
                                        DrillDetailType = DrillDetail.getString("DrillDetailType");

                                        System.out.println("===ApplicantFrmReg===" + ApplicantFrmReg + "========" + ApplicantOpertnArea + "========" + ApplicantIsMH + "========" + ApplicantAdhar + "========" + ApplicantFrmAdd + "========" + ApplicantName + "========" + ApplicantFrmPhMobEm + "========" + ApplicantFulAdd + "========" + status + "=========formStatus====" + formStatus);

                                        // Locking follows the intent's formStatus, not the
                                        // server's form_status.
                                        if (formStatus.equalsIgnoreCase("0")) {
                                            // An overall status of "true" keeps every listed field
                                            // disabled with nothing reopened, and save stays
                                            // unclickable from onCreate.
                                            if (status.equals("true")) {
                                                fname.setEnabled(false);
                                                lname.setEnabled(false);
                                                mname.setEnabled(false);
                                                email.setEnabled(false);
                                                adharno.setEnabled(false);
                                                tv.setEnabled(false);
                                                firmname.setEnabled(false);
                                                faddress.setEnabled(false);
                                                firaddress.setEnabled(false);
                                                pincode.setEnabled(false);
                                                applmobile.setEnabled(false);
                                                fmobile.setEnabled(false);
                                                landline.setEnabled(false);
                                                fpincode.setEnabled(false);
                                                flandline.setEnabled(false);
                                                femail.setEnabled(false);
                                                firmgumasta.setEnabled(false);
                                                btnyes.setEnabled(false);
                                                btnno.setEnabled(false);
                                                spnfirmrigtype.setEnabled(false);
                                                state.setEnabled(false);
                                                spnDistrict.setEnabled(false);
                                                spnTaluka.setEnabled(false);
                                                spnVillage.setEnabled(false);
                                                firmstate.setEnabled(false);
                                                fspnTaluka.setEnabled(false);
                                                fspnDistrict.setEnabled(false);
                                                fspnVillage.setEnabled(false);

                                            } else {
                                                // Everything is locked first, then each section
                                                // flagged "false" reopens its fields, paints them
                                                // red and re-enables save. Example: only
                                                // ApplicantAdhar "false" leaves adharno as the one
                                                // reopened field.
                                                fname.setEnabled(false);
                                                lname.setEnabled(false);
                                                mname.setEnabled(false);
                                                email.setEnabled(false);
                                                adharno.setEnabled(false);
                                                tv.setEnabled(false);
                                                firmname.setEnabled(false);
                                                faddress.setEnabled(false);
                                                firaddress.setEnabled(false);
                                                pincode.setEnabled(false);
                                                applmobile.setEnabled(false);
                                                fmobile.setEnabled(false);
                                                landline.setEnabled(false);
                                                fpincode.setEnabled(false);
                                                flandline.setEnabled(false);
                                                femail.setEnabled(false);
                                                firmgumasta.setEnabled(false);
                                                btnyes.setEnabled(false);
                                                btnno.setEnabled(false);
                                                spnfirmrigtype.setEnabled(false);
                                                state.setEnabled(false);
                                                spnDistrict.setEnabled(false);
                                                spnTaluka.setEnabled(false);
                                                spnVillage.setEnabled(false);
                                                firmstate.setEnabled(false);
                                                fspnTaluka.setEnabled(false);
                                                fspnDistrict.setEnabled(false);
                                                fspnVillage.setEnabled(false);

                                                if (ApplicantFrmReg.equals("false")) {
                                                    firmname.setEnabled(true);
                                                    firmname.setBackground(getDrawable(R.drawable.rededittext));
                                                    firmgumasta.setEnabled(true);
                                                    firmgumasta.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // Reopening the operation area also rebuilds the
                                                // district lists and the agreement spinner, which
                                                // selects the saved agreement district again.
                                                if (ApplicantOpertnArea.equals("false")) {
                                                    tv.setEnabled(true);
                                                    tv.setBackground(getDrawable(R.drawable.rededittext));
                                                    getDistrictName();
                                                    getAgreeDistrictName();
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // The rig type spinner is rebuilt too, applying the
                                                // saved type again.
                                                if (DrillDetailType.equals("false")) {
                                                    spnfirmrigtype.setEnabled(true);
                                                    spnfirmrigtype.setBackground(getDrawable(R.drawable.rededittext));
                                                    getfirmrigtype();
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                if (ApplicantIsMH.equals("false")) {
                                                    btnyes.setEnabled(true);
                                                    btnyes.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnno.setEnabled(true);
                                                    btnno.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                if (ApplicantAdhar.equals("false")) {
                                                    adharno.setEnabled(true);
                                                    adharno.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // The firm address section covers the address text,
                                                // the four firm location spinners and the firm
                                                // pincode.
                                                if (ApplicantFrmAdd.equals("false")) {

                                                    firaddress.setEnabled(true);
                                                    firaddress.setBackground(getDrawable(R.drawable.rededittext));
                                                    firmstate.setEnabled(true);
                                                    firmstate.setBackground(getDrawable(R.drawable.rededittext));
                                                    fspnDistrict.setEnabled(true);
                                                    fspnDistrict.setBackground(getDrawable(R.drawable.rededittext));
                                                    fspnTaluka.setEnabled(true);
                                                    fspnTaluka.setBackground(getDrawable(R.drawable.rededittext));
                                                    fspnVillage.setEnabled(true);
                                                    fspnVillage.setBackground(getDrawable(R.drawable.rededittext));
                                                    fpincode.setEnabled(true);
                                                    fpincode.setBackground(getDrawable(R.drawable.rededittext));


                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);

                                                }

                                                // The name section reopens the three name parts and
                                                // the title spinner.
                                                if (ApplicantName.equals("false")) {
                                                    fname.setEnabled(true);
                                                    fname.setBackground(getDrawable(R.drawable.rededittext));
                                                    mname.setEnabled(true);
                                                    mname.setBackground(getDrawable(R.drawable.rededittext));
                                                    lname.setEnabled(true);
                                                    lname.setBackground(getDrawable(R.drawable.rededittext));
                                                    spntitle.setEnabled(true);
                                                    spntitle.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // The firm contact section reopens email, mobile and
                                                // landline.
                                                if (ApplicantFrmPhMobEm.equals("false")) {

                                                    femail.setEnabled(true);
                                                    femail.setBackground(getDrawable(R.drawable.rededittext));
                                                    fmobile.setEnabled(true);
                                                    fmobile.setBackground(getDrawable(R.drawable.rededittext));
                                                    flandline.setEnabled(true);
                                                    flandline.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // The full address section reopens the applicant
                                                // address, the four location spinners and the
                                                // pincode.
                                                if (ApplicantFulAdd.equals("false")) {
                                                    faddress.setEnabled(true);
                                                    faddress.setBackground(getDrawable(R.drawable.rededittext));
                                                    state.setEnabled(true);
                                                    state.setBackground(getDrawable(R.drawable.rededittext));
                                                    spnDistrict.setEnabled(true);
                                                    spnDistrict.setBackground(getDrawable(R.drawable.rededittext));
                                                    spnTaluka.setEnabled(true);
                                                    spnTaluka.setBackground(getDrawable(R.drawable.rededittext));
                                                    spnVillage.setEnabled(true);
                                                    spnVillage.setBackground(getDrawable(R.drawable.rededittext));
                                                    pincode.setEnabled(true);
                                                    pincode.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                            }
                                        }


                                        Log.d("My App", obj.toString());

                                    } catch (Throwable tx) {
                                        // All flag reads come before any field change, so a
                                        // malformed text or an absent flag changes nothing and is
                                        // only logged, with no dialog.
                                        Log.e("My App", "Could not parse malformed JSON: \"" + json + "\"");
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
                // A failure only closes the progress dialog and logs; the form stays empty with no
                // message.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
            }
        });

        // 5-second timeout, no retries and a backoff multiplier of 1.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
        getRequestQueue().add(req);

    }

    /**
     * Draft counterpart of getregisterRigInfo, with the same fill steps. No review JSON is read,
     * so nothing is locked or highlighted here.
     */
    public void getdraftRigInfo(final String Rigno, final String ID, final String mobile, final String formStatus) {
        final ProgressDialog pd = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        String URL = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getRIGInfo";
        System.out.println("URL=======" + URL);
        // java.util.Base64's basic decoder throws IllegalArgumentException on any character
        // outside the Base64 alphabet, line breaks included. This runs before the request is
        // queued.
        byte[] decodedBytes = java.util.Base64.getDecoder().decode(ID);
        String id = new String(decodedBytes);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("id", id);
        params.put("rigrto", Rigno);
        params.put("mobile", mobile.trim());
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("==========" + new JSONObject(params));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                objdatamodel = new DataModel();
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;
                                JSONObject response2 = null;
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        // As in the registered fetch, each element overwrites
                                        // objdatamodel, so the last one wins.
                                        response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response2.optString("appl_fname").toString().trim());
                                        objdatamodel.setFname(response2.getString("appl_fname"));
                                        objdatamodel.setmname(response2.getString("appl_mname"));
                                        objdatamodel.setLname(response2.getString("appl_lname"));
                                        objdatamodel.setAdharno(response2.getString("appl_aadhar"));
                                        objdatamodel.setIsmahaapplicant(response2.getString("is_appl_mh"));
                                        objdatamodel.setAddress(response2.getString("appl_address"));
                                        objdatamodel.setApplicantmobileno(response2.getString("appl_mobile"));
                                        objdatamodel.setPincode(response2.getString("appl_pincode"));
                                        objdatamodel.setEmail(response2.getString("appl_email"));
                                        objdatamodel.setFirmname(response2.getString("firm_name"));
                                        objdatamodel.setFirmgumasta(response2.getString("firm_reg"));
                                        objdatamodel.setFirmmobile(response2.getString("firm_mobile"));
                                        objdatamodel.setFirmemail(response2.getString("firm_email"));
                                        objdatamodel.setFirmaddress(response2.getString("firm_address"));
                                        objdatamodel.setFirmpincode(response2.getString("firm_pincode"));
                                        objdatamodel.setIsmahaapplicant(response2.getString("is_appl_mh"));
                                        objdatamodel.setFirmrigtype(response2.getString("rig_appl_type"));
                                        objdatamodel.setFirmdistname(response2.getString("dril_work_dist"));
                                        objdatamodel.setAgreeDistrictname(response2.getString("agreement_dist"));
                                        objdatamodel.setFirmlandline(response2.getString("firm_phone"));
                                        objdatamodel.setState(response2.optString("appl_state"));
                                        objdatamodel.setFirmdistrict(response2.getString("firm_dist"));
                                        objdatamodel.setFirmTaluka(response2.getString("firm_tal"));
                                        objdatamodel.setFirmVillage(response2.getString("firm_vill"));
                                        objdatamodel.setFirmstate(response2.optString("firm_state"));
                                        objdatamodel.setDistrictname(response2.getString("appl_dist"));
                                        objdatamodel.setTalukaname(response2.getString("appl_tal"));
                                        objdatamodel.setVillagename(response2.getString("appl_vill"));
                                    }
                                }

                                // With no elements the method stops here and the form stays blank.
                                if (jsonArrayres.length() == 0) {
                                    return;
                                }

                                // Load states from the local database, or fetch them if none are cached
                                Cursor rs = mydb.getState();
                                // moveToFirst returns false on an empty result, which is what
                                // routes to the download.
                                if (rs != null) {
                                    if (rs.moveToFirst()) {
                                        getState();
                                    } else {
                                        hitstaterequest();

                                    }
                                    rs.close();
                                }

                                Cursor firmrs = mydb.getFirmState();
                                if (firmrs != null) {
                                    if (firmrs.moveToFirst()) {
                                        getfirmState();
                                    } else {
                                        hitfirmstaterequest();

                                    }
                                    firmrs.close();
                                }


                                counter++;

                                getDistrictName();

                                getAgreeDistrictName();

                                // Checking a button fires the group listener, so ismahaapplicant
                                // follows the saved answer.
                                if (objdatamodel.getIsmahaapplicant().equalsIgnoreCase("Yes")) {
                                    btnyes.setChecked(true);
                                } else {
                                    btnno.setChecked(true);
                                }
                                fname.setText(objdatamodel.getFname());
                                lname.setText(objdatamodel.getLname());
                                mname.setText(objdatamodel.getmname());
                                email.setText(objdatamodel.getEmail());

                                adharno.setText(objdatamodel.getAdharno());
                                tv.setText((objdatamodel.getFirmdistname()));

                                firmname.setText(objdatamodel.getFirmname());
                                faddress.setText(objdatamodel.getAddress().replace("<adr>", " "));
                                firaddress.setText(objdatamodel.getFirmaddress().replace("<adr>"," "));
                                pincode.setText(objdatamodel.getPincode());
                                applmobile.setText(objdatamodel.getApplicantmobileno());
                                fmobile.setText(objdatamodel.getFirmmobile());
                                landline.setText(objdatamodel.getLandline());
                                fpincode.setText(objdatamodel.getFirmpincode());
                                flandline.setText(objdatamodel.getFirmlandline());
                                femail.setText(objdatamodel.getFirmemail());
                                firmgumasta.setText(objdatamodel.getFirmgumasta());

                                // Runs last, reading firmrigtype from the now-filled model.
                                getfirmrigtype();


                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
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
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
            }
        });
        // Same 5-second, no-retry policy as the registered fetch.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);
    }

    /**
     * Builds updatefields as {"ApplicantDetail": {...}}, holding every section's current values
     * whether or not it was rejected, plus the last parsed review status. Codes are taken from the
     * P_Hash maps by spinner position, as in the full save.
     */
    private void crateupdatefielsjson() {
        updatefields = new JSONObject();
        // These locals shadow the String fields of the same names, which still hold the reviewer's
        // flags.
        JSONObject ApplicantDetail = new JSONObject();
        JSONObject ApplicantFrmReg = new JSONObject();
        JSONObject ApplicantOpertnArea = new JSONObject();
        JSONObject ApplicantIsMH = new JSONObject();
        JSONObject ApplicantAdhar = new JSONObject();
        JSONObject ApplicantFrmAdd = new JSONObject();
        JSONObject ApplicantName = new JSONObject();
        JSONObject ApplicantFulAdd = new JSONObject();
        JSONObject ApplicantFrmPhMobEm = new JSONObject();
        JSONObject ApplicantFormType = new JSONObject();
        JSONObject ApplicantAgreemntDist = new JSONObject();
        try {
            ApplicantFrmReg.put("frm_name", firmname.getText().toString().trim());
            ApplicantFrmReg.put("frm_reg", firmgumasta.getText().toString().trim());
            // The operation area is fixed to "All", matching the full save.
            ApplicantOpertnArea.put("drlworkdist", "All");
            ApplicantFrmPhMobEm.put("frmmob", fmobile.getText().toString().trim());
            ApplicantFrmPhMobEm.put("frmemail", femail.getText().toString().trim());
            ApplicantFrmPhMobEm.put("frmphone", flandline.getText().toString().trim());
            // The applicant address, location names, contacts and name parts go in untrimmed,
            // unlike the firm values and the Aadhaar number.
            ApplicantFulAdd.put("appladdress", faddress.getText().toString());
            ApplicantFulAdd.put("applstate",state.getSelectedItem().toString());
            // When a position has no code, get returns null, and put with a null value removes the
            // key, so that code is simply left out.
            ApplicantFulAdd.put("applstatecode",P_Hash_State.get(state.getSelectedItemPosition()));
            ApplicantFulAdd.put("appldist", spnDistrict.getSelectedItem().toString());
            ApplicantFulAdd.put("appldistcode", P_Hash_Dist.get(spnDistrict.getSelectedItemPosition()));
            // "Other" taluka means taluka and village are typed in by hand, with placeholder codes
            if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")){
                ApplicantFulAdd.put("appltal",etothertaluka.getText().toString().trim());
                ApplicantFulAdd.put("applvill",etothervillage.getText().toString().trim());
                ApplicantFulAdd.put("appltalcode","00000");

                ApplicantFulAdd.put("applvillcode","000000");
            }
            else
            {
                ApplicantFulAdd.put("appltal",spnTaluka.getSelectedItem().toString());
                ApplicantFulAdd.put("applvill",spnVillage.getSelectedItem().toString());
                ApplicantFulAdd.put("appltalcode",P_Hash_Tal.get(spnTaluka.getSelectedItemPosition()));
                ApplicantFulAdd.put("applvillcode",P_Hash_Vill.get(spnVillage.getSelectedItemPosition()));
            }
            ApplicantFulAdd.put("applpin", pincode.getText().toString());
            ApplicantFulAdd.put("applphone", landline.getText().toString());
            ApplicantFulAdd.put("applemail", email.getText().toString());
            ApplicantAgreemntDist.put("agreementdist", spinagreedistrict.getSelectedItem().toString().trim());
            ApplicantName.put("fname", fname.getText().toString());
            ApplicantName.put("mname", mname.getText().toString());
            ApplicantName.put("lname", lname.getText().toString());

            ApplicantFrmAdd.put("frmadd",firaddress.getText().toString().trim());
            ApplicantFrmAdd.put("frmstate",firmstate.getSelectedItem().toString().trim());
            ApplicantFrmAdd.put("frmstatecode",P_Hash_fState.get(firmstate.getSelectedItemPosition()));
            ApplicantFrmAdd.put("frmdist",fspnDistrict.getSelectedItem().toString().trim());
            ApplicantFrmAdd.put("frmdistcode",P_Hash_fDist.get(fspnDistrict.getSelectedItemPosition()));
            if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")){
                ApplicantFrmAdd.put("frmtal", etotherfirmtaluka.getText().toString().trim());
                ApplicantFrmAdd.put("frmvill", etotherfirmvillage.getText().toString().trim());
                ApplicantFrmAdd.put("frmtalcode", "00000");

                ApplicantFrmAdd.put("frmvillcode", "000000");
            }
            else
            {
                ApplicantFrmAdd.put("frmtal", fspnTaluka.getSelectedItem().toString().trim());
                ApplicantFrmAdd.put("frmvill", fspnVillage.getSelectedItem().toString().trim());
                ApplicantFrmAdd.put("frmtalcode", P_Hash_fTal.get(fspnTaluka.getSelectedItemPosition()));
                ApplicantFrmAdd.put("frmvillcode", P_Hash_fVill.get(fspnVillage.getSelectedItemPosition()));
            }
            ApplicantFrmAdd.put("frmpin",fpincode.getText().toString().trim());
            ApplicantAdhar.put("aadhar", adharno.getText().toString().trim());
            ApplicantIsMH.put("ismh", ismahaapplicant);
            ApplicantDetail.put("ApplicantFrmReg", ApplicantFrmReg);
            ApplicantDetail.put("ApplicantOpertnArea", ApplicantOpertnArea);
            ApplicantDetail.put("ApplicantIsMH", ApplicantIsMH);
            ApplicantDetail.put("ApplicantAdhar", ApplicantAdhar);
            ApplicantDetail.put("ApplicantFrmAdd", ApplicantFrmAdd);
            ApplicantDetail.put("ApplicantName", ApplicantName);
            ApplicantDetail.put("ApplicantFulAdd", ApplicantFulAdd);
            ApplicantDetail.put("ApplicantFrmPhMobEm", ApplicantFrmPhMobEm);
            ApplicantDetail.put("ApplicantAgreemntDist", ApplicantAgreemntDist);
            // JSONObject.put with a null value removes the key, so when no review was parsed and
            // status is still null, status is omitted.
            ApplicantDetail.put("status", status);
            updatefields.put("ApplicantDetail", ApplicantDetail);

            System.out.println("+++++++++++" + updatefields.toString()+"========="+status);

        } catch (JSONException e) {
            // The JSONException is rethrown unchecked. onClick does not catch it, so the
            // resubmission request is never sent.
            throw new RuntimeException(e);
        }
    }
}
