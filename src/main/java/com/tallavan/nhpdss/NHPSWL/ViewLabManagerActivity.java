/*
 * Lists saved file names from the local database by lab type (Bact or Chem) and district, and lets
 * the user view, delete or upload one of them. A radio button sets labtype and reloads the
 * district spinner. The Unsent and Sent buttons query files with status "0" or "1" and record
 * which list is shown in flag. Tapping a row stores its name in selectedFromList, which View,
 * Delete and Send all use as the database key. Send posts the file data and image string through a
 * Volley StringRequest, and a success code rewrites the status to "1". The steps must come in
 * order: radio button, district, list button, row.
 */
package com.tallavan.nhpdss.NHPSWL;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.Adapter.CustomListAdapter;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ItemObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * One onClick handles Delete, Back, Unsent, Sent, Send and View by switching on the view id. The
 * two radio buttons and the check-all box get their own anonymous listeners.
 */
public class ViewLabManagerActivity extends AppCompatActivity implements View.OnClickListener {
    RadioButton rdoBact, rdoChem;
    CheckBox chkAll;
    /**
     * Left null by this class, so CheckAllListItem returns at once and the check-all box changes
     * nothing.
     */
    CustomListAdapter dataAdapter = null;
    ListView listView;
    Spinner spDistrict;
    DBHelper db;
    Button btnback, btnUnsent, btnSent, btnDelete, btnSend, btnZipShip, btnView;
    ArrayList<ItemObject> objectList;
    Logic logic;
    /**
     * Set once in onCreate. It only decides whether the no-connection alert appears; nothing reads
     * it afterwards.
     */
    Boolean isinternetpresent = false;
    String filename = "", district = "";
    List uidList = new ArrayList<>();
    String filePathbact, filePathbacttxt;
    String filePathchem, filePathchemtxt;
    /**
     * Holds 0 until a list has been loaded, 1 after Unsent and 2 after Sent. Send ignores clicks
     * while it is 0, and a successful upload uses it to reload the list that was on screen.
     */
    int flag = 0;
    /**
     * Name of the last tapped row, used as the lookup key by View, Delete and Send. Every list
     * reload and every lab-type switch resets it to "", so a tap on the new list is needed before
     * acting.
     */
    String selectedFromList = "";
/**
 * Holds "" until a radio button is tapped, then "Bact" or "Chem". Every database call and the
 * upload URL branch on it with equalsIgnoreCase, so while it is "" none of those branches run.
 */
String labtype="";
    /**
     * These lists are filled by the View dialog. Because they are fields, each View tap overwrites
     * the values from the previous tap.
     */
    List<String> obwidarray;
    List<String> bactimagearray;
    List<String> chemimagearray;
    List<String> locationarray, wlevelarray, remarkarray, imagearray;
    RequestQueue requestQueue;

    /**
     * Binds views and listeners. The network check only warns: the screen still opens without a
     * connection, and no list appears until a radio button and a list button are pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_labmanager);
        logic = new Logic();
        db = new DBHelper(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rdoBact = (RadioButton) findViewById(R.id.rdoBact);
        rdoChem = (RadioButton) findViewById(R.id.rdoChem);
        listView = (ListView) findViewById(R.id.listView1);
        spDistrict = (Spinner) findViewById(R.id.sp_district);
        btnUnsent = (Button) findViewById(R.id.btnUnsent);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        btnback = (Button) findViewById(R.id.btnback);
        btnSent = (Button) findViewById(R.id.btnSent);
        chkAll = (CheckBox) findViewById(R.id.btnCheckAll);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnView = (Button) findViewById(R.id.btnView);
        btnDelete.setOnClickListener(this);
        btnback.setOnClickListener(this);
        isinternetpresent = isNetworkAvailable();
        // The OK button has no listener, so it only closes the alert. Connectivity is not checked
        // again, which is why the message asks for a restart.
        if (!isinternetpresent) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection and Restart Activity");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
        // Each radio click unchecks the other one by hand and switches labtype. It then reloads
        // the districts for that type and clears both the list and the selection, so a name from
        // the other lab type cannot be acted on.
        rdoBact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdoBact.setChecked(true);
                rdoChem.setChecked(false);
                labtype="Bact";
                Fill_District();
                listView.setAdapter(null);
                selectedFromList = "";
            }
        });
        rdoChem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdoChem.setChecked(true);
                rdoBact.setChecked(false);
                labtype="Chem";
                Fill_District();
                listView.setAdapter(null);
                selectedFromList = "";
            }
        });

        btnUnsent.setOnClickListener(this);
        btnSent.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnView.setOnClickListener(this);
        // Forwards the box state to CheckAllListItem, which has no effect while dataAdapter is
        // null.
        chkAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (chkAll.isChecked()) {
                    CheckAllListItem(true);
                } else
                    CheckAllListItem(false);
            }
        });
        AddClickEvent();
    }


    /**
     * setOnItemClickListener replaces any earlier listener, so calling this again from the Unsent
     * and Sent handlers still leaves a single listener. The cast to String holds because both list
     * builders set an ArrayAdapter<String>.
     */
    public void AddClickEvent() {//Add click event for list view. For click the list item.
        try {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedFromList = "";
                    selectedFromList = (String) (listView.getItemAtPosition(position));
                    System.out.println("List item is : " + selectedFromList);
                }
            });
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        }
    }


    /**
     * Returns false both when there is no active network (the getter returns null) and when one
     * exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Dispatches on the clicked view id. Most branches wrap their work in try blocks whose catch
     * is empty or only prints, so a failure leaves the screen unchanged without telling the user.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btnDelete) {
            try {
                // Shows an alert instead of the confirm dialog while the selection is still the
                // empty string it was reset to.
                if (selectedFromList.trim() == "") {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select File From List To Delete File.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {

                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ViewLabManagerActivity.this);
                    // "No" is the positive button, "Yes" the negative one
                    builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                            .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    boolean val;
                                            // For Chem, the image files and stored image string go
                                            // first through setimagenamechem. Then the first
                                            // filename row mapped to the selected name gets map
                                            // status "D". The notice and list reload happen only
                                            // when that update returns true.
                                            if(labtype.equalsIgnoreCase("Chem")) {
                                                setimagenamechem();
                                                val = db.updateChemMapStatus((String) db.getarrayvaluefromMappingChem("filename", selectedFromList, "nhpchemmapped").get(0), "D");
                                                if (val) {
                                                    String name = "Record is deleted";
                                                    // This runs before FillUnsentFile, which resets
                                                    // selectedFromList. The notice builds its message
                                                    // inside recoredIsDeleted, so it still shows the
                                                    // deleted name.
                                                    recoredIsDeleted(name);

                                                    // Rebuilds the status "0" list for the spinner's
                                                    // current district, whichever list flag says was on
                                                    // screen.
                                                    FillUnsentFile();
                                                }
                                            }

                                                // The Bact path follows the same order as Chem:
                                                // setimagenamebact removes the files, then the
                                                // status update goes to the bact mapping table.
                                                if(labtype.equalsIgnoreCase("Bact")){
                                                    setimagenamebact();
                                                val = db.updateBactMapStatus((String) db.getarrayvaluefromMappingBact("filename", selectedFromList, "nhpbactmapped").get(0), "D");
                                                if (val) {
                                                    String name = "Record is deleted";
                                                    recoredIsDeleted(name);

                                                    FillUnsentFile();
                                                }
                                            }

                                }
                            }).setMessage("Confirm to delete?").setTitle("Alert");
                    builder.create();
                    builder.create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.btnUnsent) {
            try {
                // Sets flag to 1 even when the district alert is shown, so a later Send treats
                // this list as loaded.
                AddClickEvent();
                flag = 1;
                // getSelectedItem returns null when the spinner has no adapter or an empty
                // district list, for example before any radio button was tapped.
                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty()) {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select District To View Files.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    FillUnsentFile();
                }
            } catch (Exception ex) {

            }
        } else if (v.getId() == R.id.btnSent) {
            try {
                AddClickEvent();
                // Same as the Unsent branch, but it sets flag 2 and loads the status "1" list.
                flag = 2;
                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty()) {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select District To View Files.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    FillSentFile();
                }
            } catch (Exception ex) {

            }
        }
        else if (v.getId() == R.id.btnView) {

            try {
                // The View branch needs a tapped row, like Delete. Otherwise it only shows an
                // alert.
                if (selectedFromList.trim() == "") {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select File From List To View File.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    try {
                        System.out.println("Selected file Name : " + selectedFromList);
                        // A fresh dialog is inflated on each tap, so the image views start hidden
                        // or empty as set in the layout, and only the lookups below can make them
                        // visible.
                        final Dialog dialog = new Dialog(ViewLabManagerActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.activity_info_window);
                        TextView obwellid = (TextView) dialog.findViewById(R.id.obwellid);
                        TextView location = (TextView) dialog.findViewById(R.id.location);
                        TextView remark = (TextView) dialog.findViewById(R.id.remark);
                        TextView waterlevel = (TextView) dialog.findViewById(R.id.waterlevel);
                        TextView wlevelname = (TextView) dialog.findViewById(R.id.wlevelname);
                        ImageView imgbact = (ImageView) dialog.findViewById(R.id.imgbact);
                        ImageView imgchem = (ImageView) dialog.findViewById(R.id.imgchem);
                        TextView txtbact = (TextView) dialog.findViewById(R.id.txtbact);
                        TextView txtchem = (TextView) dialog.findViewById(R.id.txtchem);
                        TextView txtswl = (TextView) dialog.findViewById(R.id.txtswl);
                        // The water-level label and value are hidden here for both lab types.
                        waterlevel.setVisibility(View.GONE);
                        wlevelname.setVisibility(View.GONE);
                        ImageView img1 = (ImageView) dialog.findViewById(R.id.img1);
                        // For Chem, the well code, location, remark and chem image name come from
                        // the chem mapping table. The SWL image name comes from swlmapped. Every
                        // lookup is keyed by the selected file name.
                        if (labtype.equalsIgnoreCase("Chem")) {

                            obwidarray = db.getarrayvaluefromMappingChem("OBWCODE", selectedFromList, "nhpchemmapped");
                            locationarray = db.getarrayvaluefromMappingChem("OBW_LOCA", selectedFromList, "nhpchemmapped");
                            wlevelarray = db.getarrayvaluefromMapping("waterlevel", selectedFromList, "swlmapped");
                            remarkarray = db.getarrayvaluefromMappingChem("remarkchem", selectedFromList, "nhpchemmapped");
                            imagearray = db.getarrayvaluefromMapping("swlimage", selectedFromList, "swlmapped");
                            chemimagearray = db.getarrayvaluefromMappingChem("imagechem", selectedFromList, "nhpchemmapped");
                        }
                        // The Bact branch reads the same columns from the bact mapping table, plus
                        // the bact image name.
                        if (labtype.equalsIgnoreCase("Bact")) {
                            obwidarray = db.getarrayvaluefromMappingBact("OBWCODE", selectedFromList, "nhpbactmapped");
                            locationarray = db.getarrayvaluefromMappingBact("OBW_LOCA", selectedFromList, "nhpbactmapped");
                            wlevelarray = db.getarrayvaluefromMapping("waterlevel", selectedFromList, "swlmapped");
                            remarkarray = db.getarrayvaluefromMappingBact("remarkbact", selectedFromList, "nhpbactmapped");
                            imagearray = db.getarrayvaluefromMapping("swlimage", selectedFromList, "swlmapped");
                            bactimagearray = db.getarrayvaluefromMappingBact("imagebact", selectedFromList, "nhpbactmapped");
                        }
                        String strowid = null;
                        String strlocation = null;
                        String  imagenamebact= null;
                        String imagenamechem = null;
                        String strremark = null;
                        String imagename = null;
                        // Only the first entry of each list is shown. An empty list leaves that
                        // TextView at its layout default, and the value is trimmed before display.
                        if (obwidarray.size() > 0) {
                            strowid = obwidarray.get(0);
                            System.out.println("++++++++++" + strowid);
                            obwellid.setText(strowid.trim());
                        }
                        if (locationarray.size() > 0) {
                            strlocation = locationarray.get(0);
                            System.out.println("++++++++++" + strlocation);
                            location.setText(strlocation.trim());
                        }

                        if (remarkarray.size() > 0) {
                            strremark = remarkarray.get(0);
                            System.out.println("++++++++++" + strremark);
                            remark.setText(strremark.trim());
                        }
                        if (imagearray.size() > 0) {
                            imagename = imagearray.get(0);
                            System.out.println("+++++imagename+++++" + imagename);
                        }
                        // imagenamechem and imagenamebact start as null locals and are each set
                        // only under their own labtype. At most one lab image can therefore appear
                        // per dialog.
                        if (labtype.equalsIgnoreCase("Chem"))
                        {
                            if (chemimagearray.size() > 0) {
                                imagenamechem = chemimagearray.get(0);
                                System.out.println("++imagenamechem++++++++" + imagenamechem);

                            }
                        }
                        if (labtype.equalsIgnoreCase("Bact"))
                        {
                            if (bactimagearray.size() > 0) {
                                imagenamebact = bactimagearray.get(0);
                                System.out.println("++++imagenamebact++++++" + imagenamebact);

                            }
                        }
                        // The SWL image is shown only when swlmapped has an image name. Its bitmap
                        // is fetched by the selected file name with type "SWL", not by that image
                        // name. Each decode has its own try, so a failure leaves that view visible
                        // but blank while the dialog still opens.
                        if (imagename != null) {
                            img1.setVisibility(View.VISIBLE);
                            txtswl.setVisibility(View.VISIBLE);
                            try {

                                img1.setImageBitmap(logic.StringToBitmap(db.getImageString(selectedFromList,"SWL")));


                            } catch (Exception e) {

                            }
                        }
                            // The Bact image is read through getImageString and keyed by the image
                            // name from the mapping table.
                            if (imagenamebact != null) {
                                imgbact.setVisibility(View.VISIBLE);
                                txtbact.setVisibility(View.VISIBLE);
                                try {
                                        imgbact.setImageBitmap(logic.StringToBitmap(db.getImageString(imagenamebact, "Bact")));


                                } catch (Exception e) {

                                }

                            }
                            // The Chem image goes through getImage2String instead, matching the
                            // call used when uploading Chem data.
                            if (imagenamechem != null) {
                                imgchem.setVisibility(View.VISIBLE);
                                txtchem.setVisibility(View.VISIBLE);
                                try {
                                        imgchem.setImageBitmap(logic.StringToBitmap(db.getImage2String(imagenamechem, "Chem")));


                                } catch (Exception e) {

                                }
                            }

                        // The OK button only dismisses the dialog. Nothing about the selection or
                        // list changes.
                        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception ex) {
                        System.out.println("Exception on view info : " + ex.getMessage());
                    }

                }
            } catch (Exception ex) {

            }

        }

        else if (v.getId() == R.id.btnSend) {
            try {
                // Clicks are ignored silently until a list has been loaded. After that, both a
                // district and a tapped row are required before the upload starts.
                if (flag == 1 || flag == 2) {
                    if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty() || selectedFromList == "") {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Select File From List To Send File.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    } else {
                        UploadMappingData();
                    }
                }
            } catch (Exception ex) {

            }
        } else if (v.getId() == R.id.btnback) {
            // The Back button leaves for SendManager at once. The system back key goes through the
            // confirm dialog in onBackPressed instead.
            Intent i = new Intent(getApplicationContext(), SendManager.class);
            startActivity(i);
            finish();
        }
    }



    /**
     * Picks the district source by labtype and installs it in the spinner. It is only called from
     * the radio handlers, so labtype is already "Bact" or "Chem". Any exception is swallowed,
     * leaving the previous adapter in place.
     */
    public void Fill_District() {
        List districtlist = null;
        try {
            if(labtype.equalsIgnoreCase("Bact")){
                districtlist = db.getMisDistrictBACT();
            }
            if(labtype.equalsIgnoreCase("Chem")){
                districtlist = db.getMisDistrictCHEM();
            }
            System.out.println("===districtlist===" + districtlist);
            // The adapter is built on the application context and uses dialog_item for both the
            // closed spinner and its drop-down rows.
            ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, districtlist);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            spDistrict.setAdapter(districtadapter);
        } catch (Exception e) {

        }
    }

    /**
     * Lists names with status "0" for the selected district and lab type. It first clears the
     * selection and hides the check-all box. An empty result clears the list and shows an alert. A
     * null spinner selection makes toString throw, and the catch only prints, so the list stays as
     * it was.
     */
    public void FillUnsentFile() {
        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        selectedFromList = "";
        try {
            // Starts as an empty list, so if neither lab-type branch runs, the size check takes
            // the empty path and the alert is shown.
            List myStringArray1 = new ArrayList<String>();
            if(labtype.equalsIgnoreCase("Bact")){
                myStringArray1 = db.getUnsendFileBACT(spDistrict.getSelectedItem().toString(), "0");
            }
            if(labtype.equalsIgnoreCase("Chem")){
                myStringArray1 = db.getUnsendFileCHEM(spDistrict.getSelectedItem().toString(), "0");
            }

            if (myStringArray1.size() > 0) {

                // Rows use the platform's simple_spinner_item layout, and each item is the plain
                // file-name string that the row click handler casts back.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ViewLabManagerActivity.this, android.R.layout.simple_spinner_item, myStringArray1);
                listView.setAdapter(adapter);
            } else {
                listView.setAdapter(null);
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("No Unsent File Available.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } catch (Exception ex) {
            System.out.println("FillUnsentFile: " + ex.getMessage());
        }

    }

    /**
     * Same steps as FillUnsentFile, but with status "1", the value a successful upload writes for
     * the file.
     */
    public void FillSentFile() {
        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        selectedFromList = "";
        try {
            List myStringArray1 = new ArrayList<String>();
            if(labtype.equalsIgnoreCase("Bact")){
                myStringArray1 = db.getUnsendFileBACT(spDistrict.getSelectedItem().toString(), "1");
            }
            if(labtype.equalsIgnoreCase("Chem")){
                myStringArray1 = db.getUnsendFileCHEM(spDistrict.getSelectedItem().toString(), "1");
            }

            if (myStringArray1.size() > 0) {

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ViewLabManagerActivity.this, android.R.layout.simple_spinner_item, myStringArray1);
                listView.setAdapter(adapter);
            } else {
                listView.setAdapter(null);
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("No Unsent File Available.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } catch (Exception ex) {
            System.out.println("FillUnsentFile: " + ex.getMessage());
        }

    }

    /**
     * Sets the selected flag on every ItemObject held by the custom adapter, then asks the list to
     * redraw. It does nothing while dataAdapter is null.
     */
    public void CheckAllListItem(boolean val) {
        if (dataAdapter == null) {
            return;
        }
        ArrayList<ItemObject> stateList = dataAdapter.objectList;
        for (int i = 0; i < stateList.size(); i++) {
            ItemObject state = stateList.get(i);
            state.setSelected(val);
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses the upload URL by labtype and shows a progress dialog whose last two flags make it
     * determinate and not cancelable. The dialog stays up until the response or error listener
     * dismisses it.
     */
    private void UploadMappingData() {
        String uploadurl = "";
        if(labtype.equalsIgnoreCase("Bact")){
            uploadurl = Config.urlUploadMappingbact;
        }
        if(labtype.equalsIgnoreCase("Chem")){
            uploadurl = Config.urlUploadMappingchem;
        }
        System.out.println("====uploadurl=====" + uploadurl);

        final ProgressDialog loading = ProgressDialog.show(this, "Uploading...", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, uploadurl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        loading.dismiss();
                        System.out.println("Response----- : " + s);
                        try {
                            // The trimmed reply is parsed as an integer. For example, "111\n"
                            // trims to 111 and counts as success, and "0" shows the retry alert.
                            // Any other number, such as 5, only dismisses the progress dialog.
                            // Non-numeric text like "OK" throws NumberFormatException and shows
                            // the same retry alert through the catch.
                            if (Integer.parseInt(s.trim()) == 111||Integer.parseInt(s.trim()) == 1||Integer.parseInt(s.trim()) == 11) {
                                // Writes status "1" to both the chem and the bact tables for this
                                // name, whichever lab type was uploaded. The file then appears in
                                // the list FillSentFile builds.
                                db.updateFileStatuschem(selectedFromList, "1");
                                db.updateFileStatusbact(selectedFromList, "1");
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                                dlgAlert.setIcon(R.drawable.alert);
                                dlgAlert.setMessage("File Uploaded Successfully.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // OK reloads the list matching flag. The reload resets
                                        // selectedFromList, so another Send needs a new row tap.
                                        if (flag == 1) {
                                            FillUnsentFile();
                                        }
                                        if (flag == 2) {
                                            FillSentFile();
                                        }
                                        dialog.cancel();
                                    }
                                });
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            } else if (Integer.parseInt(s.trim()) == 0) {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                                dlgAlert.setIcon(R.drawable.alert);
                                dlgAlert.setMessage("File Not Uploaded Try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        } catch (Exception e) {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ViewLabManagerActivity.this);
                            dlgAlert.setIcon(R.drawable.alert);
                            dlgAlert.setMessage("File Not Uploaded Try Again.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK",
                                    null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        //Dismissing the progress dialog
                        loading.dismiss();
                        System.out.println(volleyError);
                    }
                }) {

            // Volley calls this when it builds the POST body, so labtype and selectedFromList are
            // read then, not at the moment Send was pressed.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                if (labtype.equalsIgnoreCase("Bact")) {
                    try {
                                params.put("filename", selectedFromList);
                                params.put("filedata", db.getFileDataBACT(selectedFromList));
                                System.out.println("???db.getFileDataBACT(selectedFromList)????????" + db.getFileDataBACT(selectedFromList));
                                String bactimage = db.geBactimageNamepnr(selectedFromList);
                                System.out.println("????????bactimage???" + db.getImageString(bactimage, "Bact"));
                                params.put("imagedata", db.getImageString(bactimage, "Bact"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Chem sends its image under "imagedata2", while Bact uses "imagedata". This
                // branch catches any Exception, so a failing lookup leaves only the parameters put
                // before it.
                if (labtype.equalsIgnoreCase("Chem")) {
                    try {

                                params.put("filename", selectedFromList);
                                params.put("filedata", db.getFileDataCHEM(selectedFromList));
                                System.out.println("???db.getFileDataCHEM(selectedFromList)????????" + db.getFileDataCHEM(selectedFromList));
                                String chemimage = db.geChemimageNamepnr(selectedFromList);
                                System.out.println("???????????chemimage" + db.getImage2String(chemimage, "Chem"));
                                params.put("imagedata2", db.getImage2String(chemimage, "Chem"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //returning parameters
                return params;
            }
        };

        // Volley's DefaultRetryPolicy grows the timeout by the current timeout times the
        // multiplier, so with 1.0 the single retry waits 10000 ms after the first 5000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5 * 1000, // 5 seconds
                1, // 1 retry
                1.0f));

        // All uploads share one request queue, created on first use.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);

    }

    /**
     * Stopping the queue halts its dispatchers when the screen is destroyed, so queued uploads are
     * no longer processed after that.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * super.onBackPressed is not called, so the back key leaves only through YES, which opens
     * SendManager and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // "NO" is the positive button, "YES" the negative one
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        })
                .setNegativeButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(getApplicationContext(), SendManager.class);
                        startActivity(i);
                        finish();
                    }
                }).setMessage("Do you want to return BACK ?").setTitle("Confirm").setIcon(R.drawable.alert);

        builder.create();
        builder.create().show();
    }
    /**
     * Deletes the chem image's .jpg and .txt files from Config.chenicalFolder and then its stored
     * string in the database. For an image name "abc" the paths are <folder>/abc.jpg and
     * <folder>/abc.txt. A null name or "NA" skips all three steps. File.delete returns false for a
     * missing file, and that result is ignored, so the database deletion still runs.
     */
    public void setimagenamechem() {
        File file = Config.chenicalFolder;
        String firstimage = db.geChemimageNamepnr(selectedFromList);
        System.out.println("firstimage===="+firstimage);
        if (firstimage != null && !"NA".equals(firstimage)) {
            filePathchem = file.getAbsolutePath() + "/" + firstimage + ".jpg";
            filePathchemtxt = file.getAbsolutePath() + "/" + firstimage + ".txt";
            System.out.println("IMAGENAME2 IS " + filePathchem);
            File f2 = new File(filePathchem);
            f2.delete();
            File f4 = new File(filePathchemtxt);
            f4.delete();
            db.deletechemimagestring(firstimage);
        }

    }
    /**
     * Same steps as setimagenamechem for the bact image, using Config.geofencingFolder and the
     * bact image-string table.
     */
    public void setimagenamebact() {
        File file = Config.geofencingFolder;
        String firstimage = db.geBactimageNamepnr(selectedFromList);
        System.out.println("firstimage===="+firstimage);
        if (firstimage != null && !"NA".equals(firstimage)) {
            filePathbact = file.getAbsolutePath() + "/" + firstimage + ".jpg";
            filePathbacttxt = file.getAbsolutePath() + "/" + firstimage + ".txt";
            System.out.println("IMAGENAME2 IS " + filePathbact);
            File f2 = new File(filePathbact);
            f2.delete();
            File f4 = new File(filePathbacttxt);
            f4.delete();
            db.deletebactimagestring(firstimage);
        }
    }

    /**
     * The title is the passed text. The message reads selectedFromList when called, which is why
     * the delete handlers call this before the list reload clears it. The OK listener is empty,
     * and the platform dialog dismisses itself on a button click.
     */
    private void recoredIsDeleted(String name) {

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle(name);

        // set dialog message
        alertDialogBuilder
                .setMessage("NAME : "+selectedFromList)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                    }
                });

        // create alert dialog
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }


}
