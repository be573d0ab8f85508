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

/**
 * The activity itself is the item-selected and click listener, so every spinner or button wired to
 * this instance reports into the same two callbacks and must be told apart by its view.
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
    private PopupWindow pw;
    Spinner spnTaluka, spnDistrict, spnVillage;
    Spinner spnfirmrigtype, firmstate, spinagreedistrict, fspnTaluka, fspnVillage, fspnDistrict, spinfirmdistname;
    Spinner spntitle, state, spnRigno;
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


    DataModel objmodel;

    /**
     * All four counters start at zero for each new instance of the activity.
     */
    int minteger=0, mintegerFAD=0, mintegercapecity=0, count=0;
    boolean isCheckeddth;
    private String filePath;
    private Uri fileUri;
    String uriString, filename,mimetype;
    byte[] bytes;

    /**
     * Created once per activity instance, so entries added to it stay in it for the rest of the
     * activity's life unless removed.
     */
    JSONArray jsonArray = new JSONArray();
    int counter = 0;
    String ApplicantName,Rigno, strRigNo, suniqueID, Mobile, Document;
    String ApplicantFulAdd, ApplicantOpertnArea, ApplicantAdhar, ApplicantFrmAdd, ApplicantFrmReg, ApplicantFrmPhMobEm;
    String ApplicantIsMH, DrillDetailType;
    /**
     * Both stay null until assigned, so code that reads them has to check for null first.
     */
    JSONObject ApplicantDetail = null, DrillDetail = null;
    HashMap<Integer, String> P_Hash_State, P_Hash_Dist, P_Hash_Tal, P_Hash_Vill;
    HashMap<Integer, String> P_Hash_fState, P_Hash_fDist, P_Hash_fTal, P_Hash_fVill;
    /**
     * These three start as empty strings rather than null, so calling equals on them before a
     * value is assigned does not throw.
     */
    String State_key, State_val, FormStatus = "", diameterStr = "", dthrotary = "";

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MY_RESULT_CODE_FILECHOOSER = 2000;
    private static final int MY_REQUEST_CODE_PERMISSION = 1000;
    public static final int PICKFILE_RESULT_CODE = 1;


    ArrayList<String> items = new ArrayList<>();

    private RadioGroup radioGroup;
    RadioButton btnyes, btnno, radioButton;
    /**
     * Holds "NA" until another value is assigned.
     */
    String ismahaapplicant = "NA", ID, SID;
    boolean flag = false;
    /**
     * A repeated key replaces the earlier value instead of adding a second entry.
     */
    HashMap<String, String> map = new HashMap<>();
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
     * Declared as a boxed Boolean but given an initial value, so unboxing it never sees null.
     */
    Boolean isinternetpresent = false;
    DBHelper mydb;
    UserModel obj;
    ONEUSERMODEL userobj;
    ArrayList<String> CheckListlayout = new ArrayList<>();
    ArrayList<String> TypeOfRigList = new ArrayList<>();
    String status, actionStatus;
    List<String> SIDarray;
    String approve_sts_json, updated_approve_sts_json;
    JSONObject updatefields, jsonObject, updDrillDetail;
    TextView tv;

    ArrayList<String> listSrNo = new ArrayList<>();
    /**
     * These two lists hold the widgets themselves, while rigtype and diameter below hold plain
     * strings.
     */
    List<Spinner> listRigType = new ArrayList<>();
    List<EditText> listDiameter = new ArrayList<>();
    ArrayList<String> rigtype = new ArrayList<>();
    ArrayList<String> diameter = new ArrayList<>();

    List<Spinner> spinnerviewList;
    List<EditText> textviewList;
    /**
     * Static, so one array is shared by every instance of this activity and outlives any single
     * instance; it is null until assigned.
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

    DataModel objdatamodel;

    /**
     * Under the AndroidX Activity Result API, a launcher has to be registered before the activity
     * reaches the STARTED state, so it cannot be registered lazily on first use.
     */
    ActivityResultLauncher<Intent> resultLauncherrigcompressor;


}
