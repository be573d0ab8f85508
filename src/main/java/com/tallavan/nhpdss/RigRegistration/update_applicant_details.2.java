/*
 * Loads a rig registration's applicant and firm details into a form and, depending on the status
 * code in the launching intent, warns the user and locks the form. onCreate first asks DBHelper
 * whether a stored user exists and opens RegistrationActivity if not. Otherwise it reads the rig
 * number, ID, mobile, form status and action status extras, and fetches draft data when the status
 * is "D" or registered data for any other status. It then sets up the title spinner and shows a
 * status dialog. Helper methods fill the rig type and agreement district spinners, preselect
 * values read from objdatamodel, and store the user's choice in string fields.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Activity behind the applicant details screen. Most of its state is widget references and
 * selection strings shared between onCreate, the spinner helpers and their listeners.
 */
public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Starts as an empty UserModel and is replaced in onCreate by the rig profile read from
     * DBHelper, but only when a stored user exists.
     */
    UserModel obj;
    EditText fname, lname, mname, adharno, firmname, firaddress, pincode, flandline, femail;
    TextView tv;
    EditText applmobile, landline;
    EditText email, fmobile;
    EditText faddress;
    EditText fpincode;
    EditText firmgumasta;
    /**
     * The three spinners whose selections are copied into title, strspnfirmrigtype and
     * stragreedistrictname by listeners set in this class.
     */
    Spinner spntitle, spnfirmrigtype, spinagreedistrict;
    /**
     * strspnfirmrigtype holds the text of the selected rig type row, which can be the "Select Rig
     * Application Type" prompt.
     */
    String strspnfirmrigtype, Rigno;
    Spinner fspnDistrict, spnDistrict, state, firmstate, spnTaluka, fspnTaluka, spnVillage, fspnVillage;
    DBHelper mydb;
    ONEUSERMODEL userobj;
    Button btnsaveapplicant;
    /**
     * Created empty in onCreate; nothing in this class adds to it.
     */
    List<EditText> textviewList;
    List<Spinner> spinnerviewList;
    RadioButton btnyes, btnno;
    DataModel objdatamodel;
    /**
     * Reused by both district helpers; after either runs it holds the distinct district names in
     * ascending order.
     */
    ArrayList<String> items=new ArrayList<>();
    /**
     * Filled from the intent extras in onCreate. formStatus stays null when the intent has no
     * extras or no stored user exists, which makes onCreate return before any status dialog.
     */
    String ID,Mobile,formStatus,actionStatus,strRigNo;
    /**
     * title receives the chosen title row, including the "Select Title" prompt at position 0.
     * stragreedistrictname is set to an empty string when nothing is selected.
     */
    String title,stragreedistrictname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_applicant_details);
        obj = new UserModel();
        // The DBHelper must be created before the user check and profile reads below, since each
        // of them goes through it.
        mydb = new DBHelper(this);
        userobj = new ONEUSERMODEL();
        userobj = mydb.getONEUserInfo();
        // With no stored user, RegistrationActivity is started and this one finishes. finish()
        // does not end onCreate, so execution still reaches the status checks. formStatus is still
        // null on that path, so the method returns there.
        if (!mydb.CheckONEUser()) {
            Intent intent = new Intent(update_applicant_details.this, RegistrationActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Each extra is read with toString().trim(), so surrounding spaces are removed before
            // comparisons such as formStatus.equals("D").
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Rigno and strRigNo both receive the same trimmed rig number.
                Rigno = extras.getString("strRigNo").toString().trim();
                strRigNo=extras.getString("strRigNo").toString().trim();
                ID = extras.getString("ID").toString().trim();
                Mobile = extras.getString("mobile").toString().trim();
                formStatus = extras.getString("formStatus").toString().trim();
                actionStatus = extras.getString("actionStatus").toString().trim();
                System.out.println("Rigno=====" + Rigno);
                System.out.println("ID=========" + ID);
                System.out.println("formStatus=in update applicant========" + formStatus);
                // initview and regisevent run before the data fetch and before the title spinner
                // is configured below, so the widgets they set up are already in place when data
                // and adapters are applied.
                initview();
                regisevent();
                // The comparison is case sensitive: "D" selects the draft fetch, while "d" or any
                // status code such as "0" or "1" uses the registered fetch. All four values from
                // the extras are passed along.
                if (formStatus.equals("D")) {
                    getdraftRigInfo(Rigno, ID, Mobile,formStatus);
                }
                else {
                    getregisterRigInfo(Rigno, ID, Mobile,formStatus);
                }
            }
            // This runs whether or not extras were present, so obj always ends up with the stored
            // rig profile once a user exists.
            obj = mydb.getRigProfile();

            // Allow network calls on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Called after the thread policy change and before the spinner adapters are built.
            checkAndRequestPermissions();

            textviewList = new ArrayList<EditText>();
            spinnerviewList = new ArrayList<Spinner>();

            // The same list backs both adapters below. An ArrayAdapter built from a List reads
            // that list directly, so a later insert into it shows up in both adapters.
            List<String> Sample_Source = new ArrayList<>();
            Sample_Source.add("Mr.");
            Sample_Source.add("Ms.");
            Sample_Source.add("Mrs.");
            // This listener is in effect only until the anonymous listener set on spntitle further
            // down replaces it.
            spntitle.setOnItemSelectedListener(this);
            // The first adapter uses spinner_row for its drop-down rows. It is superseded on
            // spntitle by LicenseScope a few lines later.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, Sample_Source);
            dataAdapter.setDropDownViewResource(R.layout.spinner_row);
            spntitle.setAdapter(dataAdapter);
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

            // Inserting at index 0 after the adapters exist turns the shared list into ["Select
            // Title", "Mr.", "Ms.", "Mrs."]. The spinner therefore opens on the prompt, and "Mr."
            // moves to position 1.
            Sample_Source.add(0, "Select Title");

           // Unlike dataAdapter, drop-down rows here reuse the closed-spinner layout
           // R.layout.spinner.
           LicenseScope.setDropDownViewResource(R.layout.spinner);
            spntitle.setAdapter(LicenseScope);
            spntitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row text is read back from the spinner, so choosing position 2 stores
                    // "Ms.", and leaving the prompt stores "Select Title".
                    title = (String) spntitle.getItemAtPosition(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }
        System.out.println("===FormStatus====" + formStatus+"======actionStatus======"+actionStatus);
        // Without a status there is no basis for a dialog, so the method stops here. This covers a
        // missing user or an intent without extras.
        if (formStatus == null) {
            return;
        }
        // Status "0" marks fields rejected at approval. The dialog only asks the user to fix them,
        // so no widget is disabled. The save button still stops being clickable right away.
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
            // Every status dialog is non-cancelable, so it can only be closed with OK. The blocks
            // that lock the form disable the widgets inside that OK handler.
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            // This runs as soon as the dialog is shown, without waiting for OK, so the button is
            // already unclickable while the dialog is visible.
            btnsaveapplicant.setClickable(false);
        }
        // actionStatus is compared ignoring case, so "First" and "FIRST" also match. The "second"
        // branch that follows shows the same message and applies the same lock.
        if (formStatus.equals("1") && actionStatus.equalsIgnoreCase("first")) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage("Changes can not be done to this application as this is pending for approval");
            dlgAlert.setTitle("Alert");

            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Disables every text field, the radio buttons and every spinner,
                            // which leaves the whole form read-only once OK is pressed.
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
        // Same message and lock as the "first" case, for the second action stage of status "1".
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
        // Status "5" means the rig is approved. The form is locked after OK in the same way as the
        // pending cases.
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
        // Status "3" locks the form while agreement approval is pending.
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
        // Status "2" shows its dialog only when the action is "first". Status "2" with any other
        // action, or any status not tested here, leaves the form editable and the save button
        // unchanged.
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

            // Each branch is a separate if, and the tested status values differ, so at most one
            // dialog is shown for a given status.
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            btnsaveapplicant.setClickable(false);
        }


    }


    /**
     * Fills the rig type spinner with a prompt and a single "Private" choice, then preselects the
     * type stored in objdatamodel. objdatamodel must already be set when this runs, or the call to
     * getFirmrigtype throws.
     */
    public void getfirmrigtype() {
        List<String> firmRigtype = new ArrayList<>();
        firmRigtype.add("Private");
        // Replaced by the anonymous listener at the end of this method, which is the one that
        // records the choice.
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
        // As with the title list, inserting after the adapter is built still reaches the adapter.
        // The list becomes ["Select Rig Application Type", "Private"].
        firmRigtype.add(0, "Select Rig Application Type");

        LicenseStatedescription.setDropDownViewResource(R.layout.spinner);
        spnfirmrigtype.setAdapter(LicenseStatedescription);
        String dist = objdatamodel.getFirmrigtype();
        System.out.println("==dist=======" + dist);
        // getPosition looks up the stored text in the adapter's list. For example, a stored
        // "Private" resolves to position 1 and is selected.
        if (dist != null) {
            int spinnerPosition = LicenseStatedescription.getPosition(dist);
            spnfirmrigtype.setSelection(spinnerPosition);
        }

        spnfirmrigtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Stores the chosen row text, which can be the prompt when position 0 is selected.
                strspnfirmrigtype = (String) spnfirmrigtype.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }



    /**
     * Replaces items with the district names from the database, removes duplicates through a
     * HashSet, sorts them, and then hands off to initialize.
     */
    private void getDistrictName() {
        final HashSet<String> uniqueDistricts = new HashSet<>();
        items = mydb.getAllDistrict();

        System.out.println(items);
        // The HashSet drops repeats but loses the order, which is why the list is sorted again
        // afterwards. For example, ["Pune", "Nashik", "Pune"] ends up as ["Nashik", "Pune"].
        uniqueDistricts.addAll(items);
        items.clear();
        items.addAll(uniqueDistricts);
        Collections.sort(items);
        initialize();


    }

    /**
     * Builds the agreement district spinner from the same distinct, sorted district list,
     * preselects the name stored in objdatamodel, and records later choices in
     * stragreedistrictname.
     */
    private void getAgreeDistrictName() {
        final HashSet<String> uniqueDistricts = new HashSet<>();
        items = mydb.getAllDistrict();

        System.out.println(items);
        uniqueDistricts.addAll(items);
        items.clear();
        items.addAll(uniqueDistricts);
        Collections.sort(items);

        // This spinner has no prompt row, so position 0 is the first district alphabetically and
        // is selected until the stored name is applied.
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, items);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spinagreedistrict.setAdapter(districtadapter);
        spinagreedistrict.getSelectedItem().toString();
        String dist = objdatamodel.getAgreeDistrictname();
        System.out.println("objdatamodel.getDistrictname()====" + objdatamodel.getAgreeDistrictname());

        // Preselection happens only when the stored name is neither null nor empty. getPosition
        // then finds its index in the sorted list, for example "Pune" at 1 in ["Nashik", "Pune"].
        if (!(dist == null || dist.equals("")) && dist.length() > 0) {
            int spinnerPosition = districtadapter.getPosition(dist);

            spinagreedistrict.setSelection(spinnerPosition);
        }

        // The listener is attached after the preselection, so the chosen district is recorded when
        // the spinner reports its selection.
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
                // An empty string, not null, stands for "no agreement district selected".
                stragreedistrictname = "";
            }
        });
    }

    /**
     * Returns true only when the connectivity service reports an active network that is currently
     * connected. No active network, or one that is still connecting, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
