/*
 * Lets the user pick sample UIDs stored on the device and assign them to a lab. The Bact/Chem
 * radio buttons set labtype. That choice picks which DBHelper queries fill the district spinner
 * and the list. The unsent/sent radios reload the list with flag "0" or "1". Picking a district
 * stores it in the district field and starts DownloadLabCode, which fetches that district's lab
 * codes over HTTP into the lab spinner. Send copies the checked item names into uidList, and once
 * a lab is chosen, UploadLabData records the assignment through DBHelper. The handlers share the
 * district, labtype, dataAdapter and uidList fields, so district and labtype must be set before
 * the list is reloaded.
 */
package com.tallavan.nhpdss.NHPSWL;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.Adapter.CustomListAdapter;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ItemObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabActivity extends AppCompatActivity {

    DBHelper db;
    Logic logic;
    ListView listView;
    /**
     * Stays null until displayListView runs. CheckAllListItem and the Send handler read its
     * objectList, so displayListView must run first, which onCreate ensures.
     */
    CustomListAdapter dataAdapter = null;
    Button btnSend;
    Button btnZIPSHIP;
    LinearLayout lablayout;
    RadioButton rdoUnsent, rdoSent,rdoChem,rdoBact;
    CheckBox chkAll;
    Spinner spDistrict, spLab;
    /**
     * Set once in onCreate and not rechecked, so a connection that drops or returns later is not
     * noticed here.
     */
    Boolean isinternetpresent = false;
    String filename = "";
    /**
     * Written by the district spinner listener and read both by displayListView and by
     * DownloadLabCode on its background thread when it builds the URL.
     */
    String district = "";
    /**
     * Holds the names of the checked list items. It is rebuilt on each Send tap and passed whole
     * to DBHelper when the assignment is made.
     */
    List uidList = new ArrayList();
    /**
     * Either "Bact" or "Chem". It chooses between the two sets of DBHelper queries in
     * Fill_District, displayListView and UploadLabData.
     */
    String labtype = "";
    ArrayList<ItemObject> objectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        logic = new Logic();
        db = new DBHelper(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listView = (ListView) findViewById(R.id.listView1);
        spDistrict = (Spinner)findViewById(R.id.sp_district);
        spLab = (Spinner)findViewById(R.id.sp_lab);
        rdoUnsent = (RadioButton) findViewById(R.id.rdoUnsent);
        rdoSent = (RadioButton) findViewById(R.id.rdoSent);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnZIPSHIP = (Button) findViewById(R.id.btnZIPSHIP);
        lablayout = (LinearLayout)findViewById(R.id.lablayout);
        rdoBact = (RadioButton)findViewById(R.id.rdoBact);
        rdoChem = (RadioButton)findViewById(R.id.rdoChem);
        // Without a connection the user is only warned. The activity still opens, and the later
        // lab-code download reports its own failure.
        isinternetpresent = isNetworkAvailable();
        if(!isinternetpresent)
        {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection and Restart Activity");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();

        }
        // The first list shows unsent Bact items. district is still empty at this point, so the
        // query runs with an empty district until one is picked.
        labtype="Bact";
        displayListView("0","Bact");

        // Both radios of the pair are set by hand in each handler, so only one of them shows as
        // checked after a tap.
        rdoUnsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rdoUnsent.setChecked(true);
                rdoSent.setChecked(false);
                displayListView("0",labtype);

            }
        });
        rdoSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rdoSent.setChecked(true);
                rdoUnsent.setChecked(false);
                displayListView("1",labtype);
            }
        });
        // Switching lab type refills the districts for that type and clears all checks on the old
        // adapter before it is detached. It also unchecks unsent/sent, so the user must choose a
        // view again before a list appears.
        rdoBact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rdoBact.setChecked(true);
                rdoChem.setChecked(false);
                labtype="Bact";
                lablayout.setVisibility(View.VISIBLE);
                System.out.println("====labtype===="+labtype);
                // Each type reads its own district list from the database. Setting a new spinner
                // adapter can make the spinner report an item, which runs the district listener
                // and downloads lab codes.
                Fill_District();
                CheckAllListItem(false);
                listView.setAdapter(null);
                rdoUnsent.setChecked(false);
                rdoSent.setChecked(false);

            }
        });
        rdoChem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rdoChem.setChecked(true);
                rdoBact.setChecked(false);
                labtype="Chem";
                lablayout.setVisibility(View.VISIBLE);
                Fill_District();
                CheckAllListItem(false);
                listView.setAdapter(null);
                rdoUnsent.setChecked(false);
                rdoSent.setChecked(false);
            }
        });
        // Example: with two items checked and the lab spinner still on the blank first entry,
        // uidList holds two names and the "Select Lab" alert is shown. With nothing checked, the
        // "Select UID" alert is shown instead. Any exception inside this handler ends it without a
        // message.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    uidList.clear();
                    ArrayList<ItemObject> stateList = dataAdapter.objectList;
                    for (int i = 0; i < stateList.size(); i++) {
                        ItemObject state = stateList.get(i);
                        if (state.isSelected()) {
                            uidList.add(state.getListItemName());
                        }
                    }
                    if(uidList.size() > 0) {
                        // The lab spinner's first entry is the blank string that DownloadLabCode
                        // adds, so a blank selection means no lab has been chosen.
                        if(spLab.getSelectedItem()==null || spLab.getSelectedItem().toString()=="") {

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LabActivity.this);
                            dlgAlert.setIcon(R.drawable.alert);
                            dlgAlert.setMessage("Please Select Lab to Assign.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                        else {
                            UploadLabData();
                        }
                    }
                    else
                    {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LabActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Please Select UID to Send.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }


                } catch (Exception e) {
                }
            }
        });


        // Only the district and the lab codes change here. The list is not reloaded until an
        // unsent/sent radio is tapped, which then reads the new district.
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                district = spDistrict.getSelectedItem().toString();
                LabActivity.DownloadLabCode sr = new LabActivity.DownloadLabCode();
                sr.execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });

        spLab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });
    }
        /**
         * If labtype matches neither "Bact" nor "Chem", districtlist stays null. Building the
         * adapter then fails inside the try, and the error is swallowed.
         */
        public void Fill_District()
        {
            List districtlist = null;
            try {
                if(labtype.equalsIgnoreCase("Bact")) {

                    districtlist = db.getMisDistrictBACT();
                }
                if(labtype.equalsIgnoreCase("Chem")) {

                    districtlist = db.getMisDistrictCHEM();
                }
                System.out.println(""+districtlist);
                ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.dialog_item
                        , districtlist);
                districtadapter.setDropDownViewResource(R.layout.dialog_item);
                spDistrict.setAdapter(districtadapter);
            } catch (Exception ex) {
            }
        }

    /**
     * The labtype parameter shadows the field of the same name. flag comes from the radios: "0"
     * for unsent, "1" for sent. A new adapter is built on every call, so the checks from the
     * previous list are lost.
     */
    private void displayListView(String flag,String labtype) {
        objectList = null;
        if(labtype.equalsIgnoreCase("Bact")) {
            objectList =     db.getLabFiles(district,flag);
        }
        if(labtype.equalsIgnoreCase("Chem")) {
            objectList =     db.getChemLabFiles(district,flag);
        }
        dataAdapter = new CustomListAdapter(this, R.layout.checkbox_list, objectList);
        listView.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ItemObject state = (ItemObject) parent.getItemAtPosition(position);

            }
        });


    }
    /**
     * Sets val on every item of the current adapter's list, then calls notifyDataSetChanged so the
     * checkboxes redraw.
     */
    public void CheckAllListItem(boolean val)
    {
        ArrayList<ItemObject> stateList = dataAdapter.objectList;
        for (int i = 0; i < stateList.size(); i++) {
            ItemObject state = stateList.get(i);
            state.setSelected(val);
        }
        dataAdapter.notifyDataSetChanged();
    }





    /**
     * Replaces whatever click listener btnSend has with one that only toasts the names of the
     * selected items.
     */
    private void checkButtonClick() {


        Button myButton = (Button) findViewById(R.id.btnSend);
        myButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StringBuffer responseText = new StringBuffer();
                responseText.append("The following were selected...\n");

                ArrayList<ItemObject> stateList = dataAdapter.objectList;
                for (int i = 0; i < stateList.size(); i++) {
                    ItemObject state = stateList.get(i);
                    if (state.isSelected()) {
                        responseText.append("\n" + state.getListItemName());
                    }
                }

                Toast.makeText(getApplicationContext(),
                        responseText, Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
        {
            return true;
        }
        return false;
    }

    /**
     * Wraps the file at attachPath in a file Uri as the EXTRA_STREAM of an ACTION_SEND intent with
     * a fixed subject and body, then lets the user pick a mail app. Failures are only printed.
     */
    public  void EmailZip(String attachPath)
    {
        try
        {
            System.out.println("String Path : " + attachPath);
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"lab.reports@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Geofencing WSSD Lab Data");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "R/Sir\nPFA Zip File Containing the  Geofencing WSSD  Lab Data");
            File root = Environment.getExternalStorageDirectory();
            File file = new File(attachPath);
            Uri uri = Uri.fromFile(file);
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(emailIntent, "Pick an Email provider"));
        }
        catch(Exception ex)
        {
            System.out.println("Exception : " + ex.getMessage());

        }
    }

    /**
     * Example: with labtype "Bact" and the sent view checked, the alert is shown and the method
     * returns before anything is assigned, and uidList is left as it was. For "Chem" the
     * assignment runs whichever view is checked.
     */
    private void UploadLabData() {

        if(rdoUnsent.isChecked()&& labtype.equalsIgnoreCase("Bact")) {

            db.AssignToLab(uidList, spLab.getSelectedItem().toString());
        }
        else if(labtype.equalsIgnoreCase("Bact")) {
            AlertDialog.Builder unsentAlert = new AlertDialog.Builder(this);
            unsentAlert.setIcon(R.drawable.alert);
            unsentAlert.setMessage("Please Select Unsent UID to Assign.");
            unsentAlert.setTitle("Alert");
            unsentAlert.setPositiveButton("OK", null);
            unsentAlert.setCancelable(false);
            unsentAlert.create().show();
            return;
        }
        if( labtype.equalsIgnoreCase("Chem")) {

            db.AssignToChemLab(uidList, spLab.getSelectedItem().toString());
        }

        // The success dialog is built whichever assignment ran. uidList is cleared only when OK is
        // tapped.
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
        dlgAlert.setIcon(R.drawable.alert);
        dlgAlert.setMessage("Sample Assigned To Lab Successfully.Please Go To Send Manager To Upload It On Server.");
        dlgAlert.setTitle("Alert");
        dlgAlert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        uidList.clear();

                    }
                });
        dlgAlert.setCancelable(false);
        dlgAlert.create().show();
        // show() does not block, so these resets run right away, before OK is tapped. The list is
        // emptied and neither view radio stays checked.
        rdoUnsent.setChecked(false);
        rdoSent.setChecked(false);
        dataAdapter.clear();
        dataAdapter.notifyDataSetChanged();
    }


        /**
         * The pattern "yyyy-MM-dd HH:mm:ss" becomes "yyyy_MM_dd_HH_mm_ss" after the three
         * replacements. Locale.ENGLISH keeps the digits ASCII, so the result has only digits and
         * underscores.
         */
        private String getDate(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String date = dateFormat.format(new Date());
        date = date.replace(":", "_");
        date = date.replace(" ", "_");
        date = date.replace("-","_");
        return  date;
    }





    /**
     * Downloads the lab codes for the current district and puts them into spLab. A new instance is
     * created for each district selection, as AsyncTask instances run once.
     */
    public class DownloadLabCode extends AsyncTask<String, String, String>
    {

        /**
         * Built with the activity as its context. Shown in onPreExecute and dismissed at the end
         * of onPostExecute.
         */
        ProgressDialog pd = new ProgressDialog(LabActivity.this);
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd.show();
        }


        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection con = null;
            BufferedReader bufferedReader = null;
            try
            {
                URL url;
                StringBuilder sb;
                String json;
                // The district name is appended to Config.laburl exactly as it is, with no
                // encoding.
                url = new URL(Config.laburl+district);
                con = (HttpURLConnection)url.openConnection();
                sb = new StringBuilder();
                bufferedReader = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));
                // The response lines are joined with "\n" and then trimmed, so leading and
                // trailing blank lines are dropped.
                while ((json = bufferedReader.readLine()) != null)
                {
                    sb.append(json + "\n");
                }
                return sb.toString().trim();
            }
            catch (Exception e) {
                // null marks a failed request, which onPostExecute tells apart from an empty body.
                return null;
            }
            finally {
                // Runs on both success and failure, so the reader is closed and the connection
                // released either way.
                if (bufferedReader != null) {
                    try { bufferedReader.close(); } catch (Exception e) { }
                }
                if (con != null) {
                    con.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // After the toast the code does not return; it goes on to the parsing and the adapter
            // update below.
            if (result == null) {
                Toast.makeText(LabActivity.this, "Lab codes could not be downloaded. Please check Internet connection.", Toast.LENGTH_LONG).show();
            }
            List<String> labcodelist = new ArrayList<String>();

            JSONObject jsonObject;
            JSONArray jsonArray;
            String labcode;
            try {

                // The expected body is an object whose "result" array holds objects with a
                // "labcode" field. If parsing throws here, the blank entry is never added and the
                // spinner ends up empty.
                jsonObject = new JSONObject(result);
                jsonArray = jsonObject.optJSONArray("result");

                // The blank entry comes first so the lab spinner starts with no lab chosen.
                // Example: a body with no "result" array makes optJSONArray return null, length()
                // then throws into the catch, and the list holds only the blank entry.
                labcodelist.add("");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    labcode = jsonObject2.optString("labcode");

                    labcodelist.add(labcode);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ArrayAdapter<String> labadapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.dialog_item, labcodelist);
            labadapter.setDropDownViewResource(R.layout.dialog_item);
            // The lab choices are replaced on every district change, so a lab from an earlier
            // district cannot stay selected.
            spLab.setAdapter(labadapter);

            // Reached on every path, because parsing errors are caught above.
            pd.dismiss();
        }


    }
    /**
     * Fetches the district names from a fixed URL into spDistrict. A failed request returns "",
     * not null.
     */
    public class DownloadDistrictData extends AsyncTask<String, String, String>
    {

        ProgressDialog pd =  new ProgressDialog(LabActivity.this);
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }


        @Override
        protected String doInBackground(String... strings) {
            try{
                URL url = new URL("http://data-portal.example/MobilePHP/downloadwssddistrict.php");
                HttpURLConnection con =(HttpURLConnection)url.openConnection();
                StringBuilder sb = new StringBuilder();
                String json;
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));
                while((json = bufferedReader.readLine())!= null){
                    sb.append(json + "\n");
                }
                return sb.toString().trim();
            }catch(Exception e){
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            List<String> districtlist = new ArrayList<String>();

            System.out.println("the result is" + result);
            if(!result.equals(null)){
                try {

                    // The expected body is an object whose "result" array holds objects with a
                    // "district" field. Unlike the lab list, no blank entry is added. An empty or
                    // invalid body throws into the catch and leaves the list empty, and that empty
                    // list is still set on the spinner.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.optJSONArray("result");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        districtlist.add(jsonObject2.optString("district"));
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }



                ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dialog_item, districtlist);
                districtadapter.setDropDownViewResource(R.layout.dialog_item);
                spDistrict.setAdapter(districtadapter);
            }

            pd.dismiss();
        }


    }
    /**
     * The button roles are swapped against their labels: the positive button, labelled NO, only
     * closes the dialog. The negative one, labelled YES, opens the dashboard and finishes this
     * activity.
     */
    @Override
    public void onBackPressed(){


        AlertDialog.Builder builder = new AlertDialog.Builder(LabActivity.this);

        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(getApplicationContext(), SWLDashboardActivity.class);

                startActivity(i);
                finish();
            }
        });
        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.setIcon(R.drawable.alert);
        builder.create();
        builder.create().show();

    }


}
