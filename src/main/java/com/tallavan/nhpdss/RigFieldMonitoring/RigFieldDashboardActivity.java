/*
 * Serves as the rig field monitoring home screen. On creation it locks portrait, full-screen
 * display, makes sure the app's storage folders exist, and checks that a user profile is stored in
 * the local database. With a profile it shows the officer's name; without one it sends the user to
 * registration. Four cards and two buttons share this activity's click handler. Each navigation
 * target is started and this activity finished, and the back key asks for confirmation before
 * returning to the rig module screen.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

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

public class RigFieldDashboardActivity extends AppCompatActivity  implements View.OnClickListener {
    CardView bankcardId1, bankcardId2,bankcardId3,bankcardId4, bankcardId5,bankcardId6,bankcardId7;
    Logic logic;
    TextView tvlogged;
    com.tallavan.nhpdss.model.ONEUSERMODEL userobj;
    DBHelper db;
    Button btnSync,btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigfielddashboard);
        logic = new Logic();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {

            // Folder setup runs only when the "NHP/Rigfield" folder under external storage is
            // missing; CheckEnviroment then creates the configured folders and the preference
            // file. Any exception in this block is printed and skipped.
            File extBaseDir = Environment.getExternalStorageDirectory();
            File folder = new File(extBaseDir.getAbsoluteFile() + "/NHP/Rigfield");

            if (folder.exists()) {
                System.out.println("File Exist" + folder);
                db = new DBHelper(RigFieldDashboardActivity.this);

            } else {

                CheckEnviroment();
                db = new DBHelper(RigFieldDashboardActivity.this);

            }

            /* Loged As*/
            tvlogged = (TextView) findViewById(R.id.tvlogged);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper is built again here whatever the branch above did, so the profile check below
        // always has a database helper even when the try block failed early.
        db = new DBHelper(RigFieldDashboardActivity.this);
        boolean profile = db.CheckOneUserProfile();
        // With a stored profile, the officer name from the single user row fills the logged-as
        // label.
        if (profile) {
            userobj = new ONEUSERMODEL();
            userobj = db.getONEUserInfo();

            System.out.println("Name===" + userobj.getKEY_username());
            tvlogged.setText("Logged as : " + userobj.getKEY_OFFICERNAME());
        } else {
            // finish() does not return from onCreate, so the card and button wiring below still
            // runs before the activity closes.
            Intent i = new Intent(RigFieldDashboardActivity.this, RegistrationActivity.class);
            startActivity(i);
            finish();
        }


        bankcardId1 = (CardView) findViewById(R.id.bankcardIdrigfielddownload);
        bankcardId2 = (CardView) findViewById(R.id.bankcardId2RigFieldDataMappingActivity);
        bankcardId4 = (CardView) findViewById(R.id.bankcardId4);
        bankcardId5 = (CardView) findViewById(R.id.RigFieldViewManagerActivity);
        // All four cards and both buttons share the onClick below, which picks the action by view
        // id.
        bankcardId1.setOnClickListener(this);
        bankcardId2.setOnClickListener(this);
        bankcardId4.setOnClickListener(this);
        bankcardId5.setOnClickListener(this);

        btnSync = (Button) findViewById(R.id.btnSync);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnSync.setOnClickListener(this);
        btnBack.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {

        // Each branch starts one screen and finishes this one, so backing out of that screen does
        // not land here.
        if (view.getId() == R.id.bankcardIdrigfielddownload) {
            Intent intent = new Intent(RigFieldDashboardActivity.this, RigFieldDownloadActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.bankcardId2RigFieldDataMappingActivity) {
            Intent intent = new Intent(RigFieldDashboardActivity.this, RigFieldDataMappingActivity.class);
            startActivity(intent);
            finish();
        }else if (view.getId() == R.id.RigFieldViewManagerActivity) {
            Intent intent = new Intent(RigFieldDashboardActivity.this, RigFieldViewManagerActivity.class);
            startActivity(intent);
            finish();
        }  else if (view.getId() == R.id.bankcardId4) {

            Intent intent = new Intent(RigFieldDashboardActivity.this, ReportView.class);
            startActivity(intent);
            finish();
        }

        else if (view.getId() == R.id.btnBack) {
            Intent intent = new Intent(RigFieldDashboardActivity.this, rigmodule.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // setCancelable(false) keeps the dialog open on back presses and outside taps, so only YES
        // or NO closes it.
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // YES leads to the same rig module screen as btnBack.
                        Intent intent = new Intent(RigFieldDashboardActivity.this, rigmodule.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // NO only closes the dialog and leaves the dashboard as it was.
                        dialog.cancel();
                    }
                })
                .show();

    }

    /**
     * Creates each configured folder that is missing, using mkdirs so missing parent folders are
     * made too, then writes the default preference file once. File errors are printed and
     * swallowed, so the caller carries on whether or not setup succeeded.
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


            // The three default lines are written only when the file is first created, so later
            // runs never add duplicates even though the stream opens in append mode.
            if (!Config.prefFile.exists()) {
                Config.prefFile.createNewFile();
                FileOutputStream fileOut = new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fileOut);
                String lines = "Picture Size:640*480,0\n" +
                        "Preview Size:640*480,4\n" +
                        "Flash:OFF,0";
                try {
                    outputStream.write(lines);

                    // Closing the writer flushes it and closes fileOut beneath it; the finally
                    // block closes fileOut again in case write throws before that.
                    outputStream.close();
                    fileOut.flush();
                } finally {
                    fileOut.close();
                }
            }


            new DBHelper(RigFieldDashboardActivity.this);

        } catch (FileNotFoundException fileNotFound) {
            fileNotFound.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
