/*
 * A dashboard that prepares storage and the database, sends users who have no stored profile to
 * registration, and otherwise routes card taps to the download, map, lab and send screens. When
 * Config.nhpswlassetfolder is missing, onCreate first creates the app folders and default
 * preferences file through CheckEnviroment, then builds DBHelper and checks for a profile. Every
 * navigation starts the target activity and finishes this one, so the dashboard is not kept behind
 * it. The back button and the back-press dialog both lead to ScarcityModuleActivity.
 */
package com.tallavan.nhpdss.NHPSWL;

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

public class SWLDashboardActivity extends AppCompatActivity implements View.OnClickListener{
    CardView bankcardId1 , bankcardId2  ,bankcardId3,bankcardId4,bankcardId5,bankcardId6,bankcardId7;
    DBHelper db;
    Button btnBack;
    Logic logic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swl_dashboard);
        logic = new Logic();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The folders and preferences file are created only when the module's asset folder is
        // missing. An existing folder is taken to mean the setup has already been done.
        try{
            File root = Environment.getExternalStorageDirectory();
            File waternpanelfolder = new File(Config.nhpswlassetfolder.toString());
            if (waternpanelfolder.exists()) {
                System.out.println("File Exist" + waternpanelfolder);
                db = new DBHelper(this);
            } else {
                CheckEnviroment();
                db = new DBHelper(this);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // Built again after the try, so db is set even if the folder check threw.
        db = new DBHelper(this);
        boolean checkprofile = db.CheckOneUserProfile();
        // finish() does not end onCreate, so the views below are still bound while the
        // registration screen opens.
        if(!checkprofile)
        {
            Intent i = new Intent(SWLDashboardActivity.this,RegistrationActivity.class);
            startActivity(i);
            finish();
        }

        bankcardId1 = (CardView)findViewById(R.id.bankcardId1);
        bankcardId2= (CardView)findViewById(R.id.bankcardId2);
        bankcardId4= (CardView)findViewById(R.id.bankcardId4);
        bankcardId5= (CardView)findViewById(R.id.bankcardId5);


        btnBack = (Button)findViewById(R.id.btnBack);




        bankcardId1.setOnClickListener(this);
        bankcardId2.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        bankcardId4.setOnClickListener(this);
        bankcardId5.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        // Views are told apart by id. Only the four cards and btnBack given this listener in
        // onCreate can reach this method.
        if(v.getId()== R.id.bankcardId1)
        {
            Intent intent = new Intent(SWLDashboardActivity.this,DownloadActivity.class);
            startActivity(intent);
            finish();
        }
        else if(v.getId()==R.id.bankcardId2)
        {
            Intent intent = new Intent(SWLDashboardActivity.this,MapsActivity.class);
            startActivity(intent);
            finish();
        }
        else if(v.getId()==R.id.bankcardId4)
        {
            Intent intent = new Intent(SWLDashboardActivity.this,LabActivity.class);
            startActivity(intent);
            finish();
        }
        else if(v.getId()==R.id.bankcardId5)
        {
            Intent intent = new Intent(SWLDashboardActivity.this,SendManager.class);
            startActivity(intent);
            finish();
        }
        else if(v.getId()==R.id.btnBack)
        {
            Intent intent = new Intent(SWLDashboardActivity.this,ScarcityModuleActivity.class);
            startActivity(intent);
            finish();
        }

    }
    @Override
    public void onBackPressed() {

        // Not cancelable, so only YES or NO closes it. YES goes to the same screen as btnBack.
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(SWLDashboardActivity.this, ScarcityModuleActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }
    /**
     * Each folder is created only if it is missing, and mkdirs also creates any missing parents.
     * The preferences file gets its three default lines only when it is first created, so an
     * existing file keeps its contents.
     */
    public void CheckEnviroment()
    {
        try{
            if(!Config.sysFolder.exists())
                Config.sysFolder.mkdirs();
            if(!Config.assetFolder.exists())
                Config.assetFolder.mkdirs();
            if(!Config.nhpupdatewellassetfolder.exists())
                Config.nhpupdatewellassetfolder.mkdirs();
            if(!Config.nhprigassetfolder.exists())
                Config.nhprigassetfolder.mkdirs();
            if(!Config.nhpswlassetfolder.exists())
                Config.nhpswlassetfolder.mkdirs();
            if(!Config.prefFile.exists())
            {
                Config.prefFile.createNewFile();
                // Append mode writes onto the file that was just created and is still empty, so it
                // ends up holding exactly the three default lines.
                FileOutputStream fout = new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter osr = new OutputStreamWriter(fout);
                String settext = "Picture Size:640*480,0\n"
                        + "Preview Size:640*480,4\n"
                        + "Flash:OFF,0";
                osr.write(settext);
                osr.close();
                fout.flush();
                fout.close();
            }
            DBHelper db = new DBHelper(this);
        }catch(FileNotFoundException ex1)
        {
            ex1.printStackTrace();
            Toast.makeText(this, "Unable to create app folders in storage", Toast.LENGTH_LONG).show();
        }catch(IOException ex)
        {
            ex.printStackTrace();
            Toast.makeText(this, "Unable to create app folders in storage", Toast.LENGTH_LONG).show();
        }
    }
}
