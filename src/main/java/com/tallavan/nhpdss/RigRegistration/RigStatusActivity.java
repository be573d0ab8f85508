/*
 * Lets the user pick one registered rig number from a spinner and shows how far its registration
 * has progressed through seven check images. Rig numbers come from DBHelper for the
 * "registeredrig" table. Choosing one looks up its ID, mobile number and form status by that rig
 * number, and the form status alone decides which images show correct2 and which show wrong. The
 * activity registers itself as the spinner's selection listener, but whenever any rig numbers
 * exist an anonymous listener replaces it. The on-screen back button and a confirmed back key both
 * go to RigDashBoardActivity and finish this screen.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;

import java.util.List;

//===========================================================================================================


public class RigStatusActivity extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener{

    TabHost.TabSpec tabSpecAndroid;
    TabHost.TabSpec tabSpecApple;
    TabHost.TabSpec tabSpecAppledocupload;
    Spinner spnRigno;
    String strRigNo;
    Button btnback;
    DBHelper mydb;
    String ID, Mobile, SID, FormStatus,MobileNo,Flag;
    /**
     * Lists returned by DBHelper: existingRig backs the spinner, while IDarray, Mobilearray and
     * FormStatusearray keep the latest result of their helper methods.
     */
    List<String> IDarray,Mobilearray,SIDarray,FormStatusearray,Datearray,mappedarray,existingRig;
    ImageView imgecheckuncheck1,imgecheckuncheck2,imgecheckuncheck3,imgecheckuncheck4,imgecheckuncheck5,imgecheckuncheck6,imgecheckuncheck7;
    Boolean Flagnew=false;
    String strdate,suniqueID,Rigno;

    TabHost tabHost = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rig_status);

        spnRigno = (Spinner) findViewById(R.id.spnRigno);
        btnback = (Button) findViewById(R.id.btnback);
        btnback.setOnClickListener(this);
        // This listener only stays in effect when the database returns no rig numbers; otherwise
        // the anonymous listener set later in onCreate replaces it, so the activity's own empty
        // callbacks then never run.
        spnRigno.setOnItemSelectedListener(this);

        imgecheckuncheck1 = (ImageView) findViewById(R.id.imgecheckuncheck1);
        imgecheckuncheck2 = (ImageView) findViewById(R.id.imgecheckuncheck2);
        imgecheckuncheck3 = (ImageView) findViewById(R.id.imgecheckuncheck3);
        imgecheckuncheck4 = (ImageView) findViewById(R.id.imgecheckuncheck4);
        imgecheckuncheck5 = (ImageView) findViewById(R.id.imgecheckuncheck5);
        imgecheckuncheck6 = (ImageView) findViewById(R.id.imgecheckuncheck6);
        imgecheckuncheck7 = (ImageView) findViewById(R.id.imgecheckuncheck7);

        mydb=new DBHelper(RigStatusActivity.this);
        existingRig = mydb.getarrayvalueMappingbytable("rtonoofrig","registeredrig");
        // With no registered rigs the spinner gets no adapter at all and the images keep their
        // layout state.
        if (existingRig.size() > 0) {

            // This first adapter is swapped out a few lines later for LicenseScope2, which wraps
            // the same existingRig list.
            ArrayAdapter<String> rigtype=new ArrayAdapter<String>(RigStatusActivity.this,R.layout.spinner, existingRig);
            rigtype.setDropDownViewResource(R.layout.spinner_row);
            spnRigno.setAdapter(rigtype);

            // Every row stays enabled, the placeholder included, which is why a pick at position 0
            // is answered with an alert instead of being blocked; drop-down rows get black text.
            ArrayAdapter<String> LicenseScope2 = new ArrayAdapter<String>(RigStatusActivity.this,R.layout.spinner, existingRig) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    tv.setTextColor(Color.BLACK);
                    return view;

                }
            };

            // The placeholder is added after the adapters are built, which works because
            // ArrayAdapter keeps the given list itself; for rigs R1 and R2 the spinner shows
            // "Select Rig No" at 0, R1 at 1 and R2 at 2, so real rigs start at position 1.
            existingRig.add(0, "Select Rig No");
            LicenseScope2.setDropDownViewResource(R.layout.spinner);
            spnRigno.setAdapter(LicenseScope2);

            spnRigno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The spinner reports its initial position once on its own; that call is skipped.
                boolean initialCall = true;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Redraws the whole content view on every selection, including the initial one
                    // that is skipped just below.
                    findViewById(android.R.id.content).invalidate();

                    if (initialCall) {
                        initialCall = false;
                        return;
                    }

                    // Position 0 is the placeholder: the user gets an alert and the images keep
                    // whatever the last real selection set.
                    if (position == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RigStatusActivity.this);
                        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.setMessage("Please select rig no. to view the details\n");
                        alertDialog.setTitle("Alert");
                        alertDialog.create();
                        alertDialog.create().show();
                    } else {
                        // The selected rig number is the key for all three lookups below; each
                        // returns "NA" when nothing matches, and a form status of "NA" fits no
                        // branch, so the images stay as they were.
                        strRigNo = (String) spnRigno.getItemAtPosition(position);
                        System.out.println("======="+strRigNo);
                        ID = getIDfromLogin(strRigNo);
                        MobileNo = getMobilefromLogin(strRigNo);
                        FormStatus = getFormStatusfromLogin(strRigNo);
                        System.out.println("=ID========"+ID);
                        System.out.println("===FormStatus======"+FormStatus);
                        Flagnew=true;
                        Flag="1";

                        // mark each status stage as done or pending for the stored form status
                        if (FormStatus.equalsIgnoreCase("D")) {
                            // Each branch sets all seven images, so a new selection fully
                            // overwrites the previous one; equalsIgnoreCase means "d" counts as
                            // "D".
                            imgecheckuncheck7.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck1.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck2.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck3.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck4.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck5.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck6.setBackgroundResource(R.drawable.wrong);
                        }
                        if (FormStatus.equalsIgnoreCase("0")) {
                            imgecheckuncheck7.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck1.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck2.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck3.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck4.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck5.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck6.setBackgroundResource(R.drawable.wrong);

                        }
                        if (FormStatus.equalsIgnoreCase("1")) {
                            imgecheckuncheck7.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck1.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck2.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck3.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck4.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck5.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck6.setBackgroundResource(R.drawable.wrong);

                        }
                        if (FormStatus.equalsIgnoreCase("2")) {
                            imgecheckuncheck7.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck1.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck2.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck3.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck4.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck5.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck6.setBackgroundResource(R.drawable.wrong);

                        }
                        // Worked case: status "3" marks images 1, 3 and 4 with correct2 and the
                        // rest with wrong. Only "D" marks image 7, only "0" marks image 2, image 5
                        // only for "5" and image 6 only for "4".
                        if (FormStatus.equalsIgnoreCase("3")) {
                            imgecheckuncheck7.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck1.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck2.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck3.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck4.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck5.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck6.setBackgroundResource(R.drawable.wrong);
                        }
                        if (FormStatus.equalsIgnoreCase("4")) {
                            imgecheckuncheck7.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck1.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck2.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck3.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck4.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck5.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck6.setBackgroundResource(R.drawable.correct2);
                        }
                        if (FormStatus.equalsIgnoreCase("5")) {
                            imgecheckuncheck7.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck1.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck2.setBackgroundResource(R.drawable.wrong);
                            imgecheckuncheck3.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck4.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck5.setBackgroundResource(R.drawable.correct2);
                            imgecheckuncheck6.setBackgroundResource(R.drawable.wrong);
                        }

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }

    }
    //===============================================================================================


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }
    //===============================================================================================

    public String getIDfromLogin(String strRigNo) {
        // Asks DBHelper for the "rigid" values of the given rig number in "registeredrig" and
        // returns the first, or "NA" for an empty list; the two helpers below follow the same
        // pattern for "applicantmobileno" and "formstatus".
        IDarray = mydb.getarrayvaluefromLogin("rigid", strRigNo,"registeredrig");
        System.out.println("++++++++++" + IDarray.size());
        String sid = "NA";
        if (IDarray.size() > 0) {
            sid = IDarray.get(0);

            System.out.println("++++++++++" + sid);
        }
        return sid;
    }
    //===============================================================================================

    public String getMobilefromLogin(String strRigNo) {
        Mobilearray = mydb.getarrayvaluefromLogin("applicantmobileno", strRigNo,"registeredrig");
        System.out.println("++++++++++" + Mobilearray.size());
        String sid = "NA";
        if (Mobilearray.size() > 0) {
            sid = Mobilearray.get(0);

            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    //===============================================================================================

    public String getFormStatusfromLogin(String strRigNo) {
        // The returned code drives the status images: "D" or "0" to "5" select a branch, and any
        // other value, "NA" included, changes nothing.
        FormStatusearray = mydb.getarrayvaluefromLogin("formstatus", strRigNo,"registeredrig");
        System.out.println("++++++++++" + FormStatusearray.size());
        String sid = "NA";
        if (FormStatusearray.size() > 0) {
            sid = FormStatusearray.get(0);

            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    //===============================================================================================

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //===============================================================================================

    @Override
    public void onBackPressed() {
        // The back key asks first. "NO" sits on the positive button and only cancels the dialog;
        // "YES" is on the negative button, opens RigDashBoardActivity and finishes this activity
        // so it does not stay beneath the dashboard.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("YES",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {

                Intent i = new Intent(getApplicationContext(),RigDashBoardActivity.class);
                startActivity(i);
                finish();

            }
        });

        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.create();
        builder.create().show();

    }

    @Override
    public void onClick(View v) {

        // The on-screen back button goes to the dashboard straight away, without the confirmation
        // the back key asks for.
        if (v.getId() == R.id.btnback) {
            Intent intent = new Intent(RigStatusActivity.this, RigDashBoardActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
