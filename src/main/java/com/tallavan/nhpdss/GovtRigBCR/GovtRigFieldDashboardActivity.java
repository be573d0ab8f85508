/*
 * Shows the rig field dashboard: it makes sure the storage folders exist, checks that a user
 * profile is stored, and offers cards that open the download, data mapping, view manager and
 * report screens. onCreate runs the folder setup only when the NHP/Rigfield directory is missing,
 * then either shows the logged-in officer name or sends the user to registration. Every
 * navigation, by card, back button or confirmed back press, starts the next activity and finishes
 * this one, so the dashboard does not stay on the back stack.
 */
package com.tallavan.nhpdss.GovtRigBCR;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.ReportView;
import com.tallavan.nhpdss.RigFieldMonitoring.rigmodule;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ONEUSERMODEL;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class GovtRigFieldDashboardActivity extends AppCompatActivity implements View.OnClickListener {
    DBHelper db;
    Logic logic;
    ONEUSERMODEL userobj;
    TextView tvlogged;

    CardView bankcardId1,bankcardId2,bankcardId3,bankcardId4,bankcardId5,bankcardId6,bankcardId7;
    Button btnSync,btnBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigfielddashboard);
        logic=new Logic();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            File extBaseDir2 = Environment.getExternalStorageDirectory();
            // The Rigfield directory acts as a marker: when it is absent, CheckEnviroment builds
            // the whole folder tree and the preference file before the database helper is created.
            final File file7 = new File(extBaseDir2.getAbsoluteFile() + "/NHP/Rigfield");
            if (!file7.exists()) {
                CheckEnviroment();
                db=new DBHelper(this);
            } else {
                System.out.println("File Exist" + file7);
                db=new DBHelper(this);

            }
            tvlogged=(TextView)findViewById(R.id.tvlogged);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Created again outside the try, so db is set even when the storage check threw.
        db=new DBHelper(this);
        // With a stored profile the officer name is shown; otherwise registration opens and
        // finish() is called, but finish() does not return from onCreate, so the cards below are
        // still wired.
        if(db.CheckOneUserProfile()) {
            userobj = new ONEUSERMODEL();
            userobj = db.getONEUserInfo();
            System.out.println("Name==="+userobj.getKEY_username());
            tvlogged.setText("Logged as : "+ userobj.getKEY_OFFICERNAME());

        } else{
            Intent i = new Intent(this, RegistrationActivity.class);
            startActivity(i);
            finish();
        }
        bankcardId1 =(CardView)findViewById(R.id.bankcardIdrigfielddownload);
        bankcardId2 =(CardView)findViewById(R.id.bankcardId2RigFieldDataMappingActivity);
        bankcardId4 =(CardView)findViewById(R.id.bankcardId4);
        bankcardId5 =(CardView)findViewById(R.id.RigFieldViewManagerActivity);

        bankcardId1.setOnClickListener(this);
        bankcardId2.setOnClickListener(this);
        bankcardId4.setOnClickListener(this);
        bankcardId5.setOnClickListener(this);

        btnSync = (Button) findViewById(R.id.btnSync);
        btnBack = (Button) findViewById(R.id.btnBack);


        btnSync.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }
    /**
     * Dispatches on the clicked view id; each matching branch starts its target activity and
     * finishes this one, and an id that matches no branch does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bankcardIdrigfielddownload) {
            Intent intent = new Intent(GovtRigFieldDashboardActivity.this, GovtRigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        }else if (view.getId() == R.id.bankcardId2RigFieldDataMappingActivity) {
            Intent intent = new Intent(GovtRigFieldDashboardActivity.this, GovtRigFieldDataMappingActivity.class);
            startActivity(intent);
            finish();
        }  else if (view.getId() == R.id.RigFieldViewManagerActivity) {
            Intent intent = new Intent(GovtRigFieldDashboardActivity.this, GovtRigFieldViewManagerActivity.class);
            startActivity(intent);
            finish();
        }
        else if (view.getId() == R.id.bankcardId4) {
            Intent intent = new Intent(GovtRigFieldDashboardActivity.this, ReportView.class);
            startActivity(intent);
            finish();
        }
        else if (view.getId() == R.id.btnBack) {
            // The back button goes to rigmodule, the same target as confirming the back-press
            // dialog.
            Intent intent = new Intent(GovtRigFieldDashboardActivity.this, rigmodule.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press does not leave directly: a non-cancelable dialog asks first, YES opens
        // rigmodule and finishes this activity, NO only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(GovtRigFieldDashboardActivity.this, rigmodule.class);
                        startActivity(intent);
                        finish();
                    }

                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }

                });

        AlertDialog dialog = builder.show();
    }


    /**
     * Creates each configured folder only if it is missing, with mkdirs also building any missing
     * parent folders, then writes default settings into the preference file. The file is written
     * only when it is created here, so an existing preference file keeps its content.
     */
    public void CheckEnviroment()  {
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

                // Append mode on a file that was just created empty, so the text written becomes
                // its whole content.
                FileOutputStream fileOut = new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fileOut);
                try {
                    // Writes three newline-separated lines for picture size, preview size and
                    // flash, each a name, a value and a number after a comma.
                    outputStream.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0");
                    // Closing the writer flushes its buffered characters into fileOut; the finally
                    // block still closes the stream if writing throws.
                    outputStream.close();
                    fileOut.flush();
                } finally {
                    fileOut.close();
                }
            }
            new DBHelper(this);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
