/*
 * Shows the well-update dashboard. On creation it checks for the NHPUPDWELL folder on external
 * storage and, if that folder is missing, creates the app's folders and a default camera
 * preferences file. It then opens DBHelper and sends the user to registration when no profile is
 * stored. Three cards open the download, map and view-manager screens, and Back goes to the
 * scarcity module; each route finishes this activity.
 */
package com.tallavan.nhpdss.UPDWELL;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.tallavan.nhpdss.NHPSWL.ScarcityModuleActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class UpdattionDashboardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only bankcardId1, bankcardId2 and bankcardId5 are looked up and given listeners.
     */
    CardView bankcardId1, bankcardId2, bankcardId3, bankcardId4, bankcardId5, bankcardId6, bankcardId7;
    Button btnBack;
    DBHelper db;
    Logic logic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upddashboard);
        logic = new Logic();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            File extBaseDir2 = Environment.getExternalStorageDirectory();
            // The presence of /NHP/NHPUPDWELL under external storage is taken to mean the folders
            // were already set up; otherwise CheckEnviroment creates the whole set.
            File file7 = new File(extBaseDir2.getAbsoluteFile() + "/NHP/NHPUPDWELL");
            if (file7.exists()) {
                System.out.println("File Exist" +file7);
                db = new DBHelper(this);
            } else {
                CheckEnviroment();
                db = new DBHelper(this);
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        // Assigned again after the try, so db is not null even if the storage check threw before
        // either assignment inside it.
        db = new DBHelper(this);

        /////////////////check user profile//////////
        boolean check = db.CheckOneUserProfile();
        // finish() does not return from onCreate, so the view binding below still runs before the
        // activity closes.
        if (!check) {
            Intent i = new Intent(this, RegistrationActivity.class);
            startActivity(i);
            finish();
        }

        btnBack = (Button) findViewById(R.id.btnBack);
        bankcardId1 = (CardView) findViewById(R.id.bankcardId1);
        bankcardId2 = (CardView) findViewById(R.id.bankcardId2);
        bankcardId5 = (CardView) findViewById(R.id.bankcardId5);

        bankcardId1.setOnClickListener(this);
        bankcardId2.setOnClickListener(this);
        bankcardId5.setOnClickListener(this);
        btnBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each card starts its screen and finishes the dashboard; the view manager returns by
        // starting a new dashboard.
        if (view.getId() == R.id.bankcardId1) {
            Intent intent = new Intent(this, UpdationDownloadActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.bankcardId2) {
            Intent intent = new Intent(this, UpdationMapsActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.bankcardId5) {
            Intent intent = new Intent(this, UpdationViewManagerActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.btnBack) {
            Intent intent = new Intent(this, ScarcityModuleActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed by touching outside it; YES opens ScarcityModuleActivity
        // and finishes this activity.
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(UpdattionDashboardActivity.this, ScarcityModuleActivity.class);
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

    /**
     * Creates each Config folder only when it does not exist, so running it again leaves existing
     * folders and files as they are.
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
            // The preferences file is written only when it is absent, so camera settings already
            // saved are kept. A new file gets three lines, the first being "Picture
            // Size:640*480,0".
            if (!Config.prefFile.exists()) {
                Config.prefFile.createNewFile();
                FileOutputStream fileOut = new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fileOut);

                String cap = "Picture Size:" + "640" + "*" + "480" + "," + 0 + "\n" +
                        "Preview Size:" + "640" + "*" + "480" + "," + 4 + "\n" +
                        "Flash:" + "OFF" + "," + 0;
                outputStream.write(cap);
                outputStream.close();
                fileOut.flush();
                fileOut.close();
            }
            new DBHelper(this);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            Toast.makeText(this, "Unable to create app folders in storage", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to create app folders in storage", Toast.LENGTH_LONG).show();
        }
    }
}
