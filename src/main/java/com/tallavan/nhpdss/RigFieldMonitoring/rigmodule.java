/*
 * Module menu for rig work that routes the user by the stored user profile. onCreate wires three
 * buttons to this activity's onClick. When no single-user profile exists, it opens
 * RegistrationActivity and finishes instead. onClick opens the rig registration dashboard, a
 * field-data dashboard chosen by user type, or ModuleActivity, and each of these navigations
 * finishes this screen. Back returns to ModuleActivity after a confirmation.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.GovtRigBCR.GovtRigFieldDashboardActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.RigDashBoardActivity;
import com.tallavan.nhpdss.activity.ModuleActivity;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ONEUSERMODEL;

public class rigmodule extends AppCompatActivity implements View.OnClickListener {
    Button btn_rigmonitor,btn_rigfielddata,btn_back;
    /**
     * Set only when a profile exists. onClick reads it for the field-data permission check.
     */
    ONEUSERMODEL oneusermodel;
    DBHelper mydb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigmodule);
        btn_rigmonitor = (Button)findViewById(R.id.btn_rigmonitor);
        btn_rigfielddata = (Button)findViewById(R.id.btn_rigfielddata);
        btn_back  =(Button)findViewById(R.id.btn_back);
        btn_rigmonitor.setOnClickListener(this);
        btn_rigfielddata.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        mydb=new DBHelper(this);
        // Without a profile the screen is replaced by registration, and the return ends onCreate
        // there. The button listeners are already attached at that point.
        if (mydb.CheckOneUserProfile()) {
            oneusermodel=new ONEUSERMODEL();
            oneusermodel=mydb.getONEUserInfo();
            System.out.println("Name==="+oneusermodel.getKEY_usertype());
        }else {
            Intent i = new Intent(this, RegistrationActivity.class);
            startActivity(i);
            finish();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        if (v.getId()==R.id.btn_rigmonitor)
        {
            // Each target is started and this activity finished, so it does not stay on the back
            // stack.
            i = new Intent(this, RigDashBoardActivity.class);
            startActivity(i);
            finish();
        }else if (v.getId()==R.id.btn_rigfielddata){
            // "outer-user" goes to RigFieldDashboardActivity. "office-user" goes to
            // GovtRigFieldDashboardActivity only when createriginfo equals "1". Any other
            // combination, for example office-user with "0", gets the permission alert and stays
            // here.
            if (oneusermodel.getKEY_usertype().equals("outer-user")) {
                i = new Intent(this, RigFieldDashboardActivity.class);
                startActivity(i);
                finish();
            }else if(oneusermodel.getKEY_usertype().equals("office-user") && oneusermodel.getKEY_createriginfo().equals("1")){
                i = new Intent(this, GovtRigFieldDashboardActivity.class);
                startActivity(i);
                finish();
            }else {
                ShowAlert("You don't have permission to use this module");
            }

        }else  if (v.getId()==R.id.btn_back){
            i = new Intent(this, ModuleActivity.class);
            startActivity(i);
            finish();
        }

    }
    /**
     * Cancelable alert whose single OK button only closes it.
     */
    public void ShowAlert(String msg){
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
        dlgAlert.setIcon(R.drawable.alert);
        dlgAlert.setMessage(msg);
        dlgAlert.setTitle("Alert");
        dlgAlert.setPositiveButton("OK",null);
        dlgAlert.setCancelable(true);
        dlgAlert.create().show();
    }

    @Override
    public void onBackPressed () {
        // Confirmation that a tap outside cannot dismiss. YES opens ModuleActivity and finishes
        // this screen; NO closes the dialog and stays here.
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(rigmodule.this, ModuleActivity.class);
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
}
