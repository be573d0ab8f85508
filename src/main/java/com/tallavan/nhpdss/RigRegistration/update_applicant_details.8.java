/*
 * Drives a screen for editing a registered applicant's personal and firm details. initview binds
 * the layout's views and sets the listeners for the create image and the radio group. regisevent
 * then sets the activity as click handler for three of those views, so it must run after initview.
 * getfirmState fills the firm state spinner from the local database and keeps a position-to-code
 * map that its selection listener uses to request districts. showValues copies stored values for
 * one unique id into the text fields. The view fields, the state map and the selection strings are
 * shared by all of these methods.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.database.DropDownListAdapterupdateapplicant;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.Statecode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for the views wired in regisevent; its item-selection
 * callbacks below are empty, because the firm state spinner uses its own anonymous listener.
 */
public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener {
    Button btn_appldetails, btnsaverigdetails, btndocupload, btnfirmdetails, btnsaveapplicant, btnnext, btnrigdetails, btnRefresh;
    ImageButton addlayout;
    RadioButton btnyes, btnno, radioButton;
    LinearLayout layoutApplicantDetails, layout_FIRMDETAIL, layoutDetailsRig, layoutUploadDoc;
    LinearLayout villagelayout, firmvillagelayout, othtalukalayout, othfirmvillagelayout, othvillagelayout, othfirmtalukalayout;
    /**
     * Replaced by each initiatePopUp call; the touch interceptor always dismisses whatever window
     * this field holds at that moment.
     */
    private PopupWindow pw;
    /**
     * Maps a firmstate spinner position to its state code, with keys 0..n-1 in adapter order;
     * getfirmState rebuilds it on every call.
     */
    HashMap<Integer, String> P_Hash_fState;
    /**
     * The list handed to the dropdown adapter when the create image is tapped; the same instance
     * is shared with that adapter.
     */
    ArrayList<String> items = new ArrayList<>();
    ImageView createButton;
    TextView tv;
    EditText Landmark, femail, fmobile, flandline, fpincode, applmobile, firmname, firaddress, firmLandmark, rtoregis, landline, pincode, email, fname, mname, lname, adharno,
            faddress, etotherfirmvillage, etotherfirmtaluka, etothertaluka, etothervillage, firmgumasta;
    Spinner firmstate, spinagreedistrict, spinfirmdistname, state, spnDistrict, spnTaluka, spnVillage, fspnDistrict, fspnTaluka, fspnVillage, spnfirmrigtype, spntitle, spnRigno;
    DBHelper mydb;
    private RadioGroup radioGroup;

    /**
     * ismahaapplicant starts as "NA" until a radio button in radioGroup is checked, then holds
     * that button's trimmed label; strfirmstate and strfirmstatecode track the current firm state
     * selection.
     */
    String strfirmstate, strfirmstatecode, ismahaapplicant = "NA";
    CheckBox chkaddress;

    /**
     * getfirmState reads the preselected firm state name from this model, so it must be assigned
     * before that method runs.
     */
    DataModel objdatamodel;
    /**
     * Filled by showValues with one list per stored column; showValues only ever reads index 0 of
     * each list.
     */
    List<String> ismahaapplicantarray, firmgumastaarray, firmdistrictarray, firmtalukaarray,
            statenamearray, districtname, talukanamearray, villagenamearray,
            applicantmobilenoarray, fnamearray, firmaddressarray, mnamearray, lnamearray, adharnoarray, faddressarray, lnandmarkarray, landlinearray, pincodearray,
            emailarray, firmLandmarkarray, firmnamearray, fpincodearray, flandlinearray, fmobilearray, femailarray, drilldistrictarray;
    TableLayout headerlayout;
    /**
     * Loads firm states from the database into the firmstate spinner, skipping duplicate names. It
     * preselects the state stored in objdatamodel and installs a listener that resolves the chosen
     * state's code and requests its districts. It needs mydb, objdatamodel and firmstate to be set
     * first.
     */
    private void getfirmState() {
        List<Statecode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_fState =new HashMap<Integer,String>();
        listTal.clear();
        // Each row is read as column 0 = state name and column 1 = state code.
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
                    hitfirmstaterequest();
                }
            });
            builder.show();

        }
        // key only advances when a new name is added, so it always equals that name's position in
        // spinnerArray. For example, rows (StateA,SA), (StateB,SB), (StateA,SA) give the spinner
        // [StateA, StateB] and the map {0:"SA", 1:"SB"}.
        int key=0;
        for (int i = 0; i < listTal.size(); i++) {
            Statecode v = listTal.get(i);
            if (!spinnerArray.contains(v.getStateName())) {
                spinnerArray.add(v.getStateName().trim());
                P_Hash_fState.put(key,v.getStateCode().trim());
                key++;
            }
        }
        // Uses R.layout.spinner for the closed spinner and R.layout.spinner_row for the dropdown
        // rows.
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        firmstate.setAdapter(districtadapter);
        String dist = objdatamodel.getFirmstate();
        System.out.println("=====firmstate======" + dist);
        // The stored name is located with the adapter's getPosition. If the name is not in the
        // list, the position is -1 and the map lookup leaves strfirmstatecode null.
        if (dist != null && !dist.equals("") && dist.length() > 0) {
            System.out.println("=====firmstate======" + dist);
            int spinnerPosition = districtadapter.getPosition(dist);
            firmstate.setSelection(spinnerPosition);
            strfirmstatecode= P_Hash_fState.get(spinnerPosition);
        }
        // The stored selection is applied before this listener is attached. The listener reads the
        // code through the spinner's selected position, so it relies on the map keys matching
        // adapter order.
        firmstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    strfirmstate = (String) firmstate.getItemAtPosition(position);
                    strfirmstatecode=P_Hash_fState.get(firmstate.getSelectedItemPosition());
                    System.out.println("<< strfirmstatecode code is " + strfirmstatecode);
                    // A failure in the district request is printed and swallowed, so the selection
                    // and strfirmstate keep their new values.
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
                // Clears both firm state values to empty strings rather than null.
                strfirmstate = "";
                strfirmstatecode="";
            }
        });
    }
    /**
     * These three fields are only assigned in initview, so calling this first would throw a
     * NullPointerException.
     */
    public void regisevent() {
        btnsaveapplicant.setOnClickListener(this);
        btnnext.setOnClickListener(this);
        chkaddress.setOnClickListener(this);
    }

    /**
     * Binds every view field to its layout id. It also sets the listeners for the create image and
     * the radio group.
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
        applmobile = (EditText) findViewById(R.id.mobile);
        femail = (EditText) findViewById(R.id.femail);

        rtoregis = (EditText) findViewById(R.id.rtoregis);


        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        chkaddress = (CheckBox) findViewById(R.id.chkaddress);
        btnyes = (RadioButton) findViewById(R.id.btnyes);
        btnno = (RadioButton) findViewById(R.id.btnno);
        createButton=findViewById(R.id.create);

        // The dropdown opens only while tv is enabled, so disabling tv also blocks the popup.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv.isEnabled()){
                    initiatePopUp(items,tv);
                }
            }
        });

        // Finds the checked button through the activity's view tree by its id and stores its
        // trimmed label in ismahaapplicant.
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
     * Shows a dropdown list of items in a popup anchored below relativeLayout1; the list adapter
     * gets both items and the target TextView.
     */
    private void initiatePopUp(ArrayList<String> items, TextView tv) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_up_window, (ViewGroup) findViewById(R.id.PopUpView));

        RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

        // -2 is WRAP_CONTENT for both sizes, and true makes the window focusable. The next lines
        // set the height to WRAP_CONTENT again and fix the width at 350 pixels.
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
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout);
        pw.showAsDropDown(layout1);
        // The list is found in the inflated layout, not in the activity, because it lives in the
        // popup's content.
        ListView list = (ListView) layout.findViewById(R.id.dropDownList);

        DropDownListAdapterupdateapplicant adapter = new DropDownListAdapterupdateapplicant(this, items, tv);
        list.setAdapter(adapter);

    }
    //check permission at Runtime
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sto = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int inter = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int mobilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        // Items are added in the order storage read, camera, storage write, internet, audio, phone
        // state, which sets the order of the request array.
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

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;

        }
        return true;
    }


    /**
     * Required by the implemented interface; this activity does not handle selections here.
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
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button is labelled "NO" and only cancels the dialog, leaving the user on
        // this screen.
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // The negative button is labelled "YES"; it opens RigDashBoardActivity and then finishes
        // this activity, so back leads to the dashboard.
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
     * Loads each column of RIGMAPPEDMASTER for suniqueID into its list field, then copies the
     * first value of each list into the matching field. An empty list leaves that field's current
     * text as it is, so a missing record does not blank the form.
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
        // The middle name is read from the column "rmname", not "mname".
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
        // The size check runs first, so get(0) is reached only when the list holds at least one
        // value.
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
        // The firm name is filled here, together with the applicant fields, before the firm
        // section that follows.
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
        // The firm district name from column "firmdistname" goes into tv, the same TextView whose
        // enabled state decides whether the dropdown popup can open.
        if (drilldistrictarray.size() > 0) {
            tv.setText(drilldistrictarray.get(0));
        }
    }

}
