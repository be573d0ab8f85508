/*
 * Runs a screen with an applicant section and a firm section for the rig in Rigno, with every
 * button handled in onClick. A save first calls isNetworkAvailable. IsFieldEmpty then walks the
 * required fields in a fixed order. If all are filled, formStatus "0" leads to
 * crateupdatefielsjson and then UpdateRejApplicantDetails, and any other value leads to
 * SaveApplicantDetails. saveapplicantdetailsintodb passes a DataModel to DBHelper, calling
 * UpdateMappedData when RIGMAPPEDMASTER already has an SID for Rigno and AddMappedData otherwise.
 * Rigno, actionStatus, formStatus, ID and Mobile are handed on to UpdateRigActivity by the next
 * button.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import java.util.List;

public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    List<String> Datearray;
    String ID;
    EditText Landmark;
    String Mobile;
    String Rigno;
    String SID;
    List<String> SIDarray;
    String actionStatus;
    EditText adharno;
    EditText applmobile;
    Button btnRefresh;
    Button btn_appldetails;
    Button btnfirmdetails;
    Button btnnext;
    Button btnsaveapplicant;
    CheckBox chkaddress;
    EditText email;
    EditText etotherfirmtaluka;
    EditText etotherfirmvillage;
    EditText etothertaluka;
    EditText etothervillage;
    EditText faddress;
    EditText femail;
    EditText firaddress;
    EditText firmLandmark;
    EditText firmgumasta;
    EditText firmname;
    EditText flandline;
    EditText fmobile;
    EditText fname;
    String formStatus;
    EditText fpincode;
    Spinner fspnTaluka;
    /**
     * Holds the last state reported by chkaddress; it is only set inside the check listener.
     */
    boolean isCheckeddth;
    EditText landline;
    LinearLayout layoutApplicantDetails;
    LinearLayout layout_FIRMDETAIL;
    EditText lname;
    EditText mname;
    DBHelper mydb;
    EditText pincode;
    private RadioGroup radioGroup;
    Spinner spnTaluka;
    Spinner spntitle;
    String strdate;
    TextView tv;
    /**
     * "NA" stands for no answer. IsFieldEmpty treats the form as incomplete while this still
     * equals "NA", ignoring case.
     */
    String ismahaapplicant = "NA";
    /**
     * Refreshed from isNetworkAvailable on each save click, before any validation runs.
     */
    Boolean isinternetpresent = false;

    /**
     * Returns true when a required input is missing and moves focus to it. Because the checks form
     * one else-if chain, only the first gap in this order is focused. For example, with fname and
     * email both empty, focus goes to fname. Landmark, adharno, landline, firmLandmark, flandline,
     * fmobile and femail are never checked here.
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

    @Override
    public void onClick(View v) {

        // Reloads both the applicant and firm spinner sources through hitstaterequest and
        // hitfirmstaterequest.
        if (v.getId() == R.id.btnRefresh) {
            hitstaterequest();
            hitfirmstaterequest();
        }

        if (v.getId() == R.id.btn_appldetails) {
            System.out.println("button clicked"+getString(R.string.applicantinfo));
            // The button's own label holds the expanded or collapsed state, compared against the
            // two string resources. A label matching neither leaves the layout as it is.
            if (btn_appldetails.getText().toString().equalsIgnoreCase(getString(R.string.applicantinfo))) {
                layoutApplicantDetails.setVisibility(View.VISIBLE);
                btn_appldetails.setText(R.string.applicantinfominus);
            } else if (btn_appldetails.getText().toString().equalsIgnoreCase(getString(R.string.applicantinfominus))) {
                layoutApplicantDetails.setVisibility(View.GONE);
                btn_appldetails.setText(R.string.applicantinfo);
            }
        }
        // Forwards the identifying extras with flag "2". finish() removes this screen, so back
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

        // Same label-driven toggle as the applicant section, applied to layout_FIRMDETAIL.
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


        // With no network the click does nothing in this method. Validation runs only when online.
        if (v.getId() == R.id.btnsaveapplicant) {

            isinternetpresent = isNetworkAvailable();
            if (isinternetpresent) {
                if (!IsFieldEmpty()) {

                    // formStatus must be non-null here. "0" takes the update path, and every other
                    // value takes the plain save.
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

        // These watchers and the checkbox listener are registered inside onClick, so they run
        // after any button click, whichever button it was.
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

        // Checking copies the trimmed applicant address, landmark, pincode, landline, mobile and
        // email into the firm fields. Unchecking blanks those firm fields, including anything
        // typed into them by hand.
        chkaddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckeddth = isChecked;
                if (isCheckeddth) {

                    firaddress.setText(faddress.getText().toString().trim());
                    firmLandmark.setText(Landmark.getText().toString().trim());
                    fpincode.setText(pincode.getText().toString().trim());
                    flandline.setText(landline.getText().toString().trim());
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
     * Uses only the first value returned for this rig number. "NA" is returned when the list is
     * empty, and the list is also kept in SIDarray.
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
     * Same lookup for the registration date. "NA" means RIGMAPPEDMASTER has no entry for the rig.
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
     * Unlike the mapped lookup, this returns an empty string when mst_riguser has no entry for the
     * rig.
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
     * Replaces mydb with a new DBHelper before the lookups, which read through mydb, so this order
     * must stay.
     */
    public void saveapplicantdetailsintodb(DataModel msrmod) {
        mydb = new DBHelper(this);
        SID=getSIDfromMapped(Rigno);
        strdate=getdatefromMapped(Rigno);
        System.out.println("SId from mapped table=="+SID);
        // an existing mapping is updated, otherwise a new one is added with the user's SID
        if(!SID.equalsIgnoreCase("NA") && !SID.equalsIgnoreCase("")){
            // strdate comes from the same mapped table and is passed through unchanged.
            mydb.UpdateMappedData(msrmod,SID,strdate);
        }else {
            // The SID set on the new mapping can be "" when mst_riguser has no entry for Rigno.
            SID=getSIDfromUser(Rigno);
            System.out.println("SId from User table=="+SID);
            msrmod.setSID(SID);
            mydb.AddMappedData(msrmod);
        }

    }

    /**
     * Clears every text input and tv. The spinners, radio group and chkaddress keep their current
     * state.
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

}
