/*
 * Lists the rig field records stored on the device for the rig chosen in a spinner, and lets the
 * user view one record with its diagrams, delete it, or upload it to the server. At start the
 * spinner is filled from the local database. The Unsent and Sent buttons fill the list with
 * records whose status is "0" or "1" and set flag. A list tap stores the chosen entry in
 * selectedFromList, which View, Delete and Send all read. Sending builds one JSON payload from the
 * record and its lithology, casing and water-struck rows, POSTs it, and only after the server
 * accepts it POSTs the record's two images and marks the record as sent. A 401 from either request
 * fetches a bearer token and restarts the whole upload, and every request goes through one lazily
 * created Volley queue that onDestroy stops.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.Adapter.CustomListAdapter;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ItemObject;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener: every button except the select-all checkbox is routed
 * into onClick, which picks the branch by view id.
 */
public class RigFieldViewManagerActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnZipShip, btnSend, btnUnsent, btnSent, btnBack, btnView, btnDelete;
    CheckBox chkAll;

    DBHelper db;
    CustomListAdapter dataAdapter = null;
    ListView listView;
    /**
     * jsonlithowithmappingdata holds the payload built most recently by getcompletemappingdata.
     * The Send branch rebuilds it on every press, and GenerateToken rebuilds it before it resends.
     */
    JSONObject jsonLitho, jsonlithowithmappingdata;
    Spinner spDistrict;

    Logic logic;
    Boolean isinternetpresent = false;
    /**
     * Holds the record last loaded for the spinner value and selectedFromList, either by the View
     * dialog or by getcompletemappingdata. uploadrigimages reads its rig ids, so it must still
     * belong to the entry being uploaded when the image request is built.
     */
    Rigfielddiary objRiffileddiary;
    String filename = "", district = "";
    /**
     * Set from the "last-gen-id" of the upload response. The image upload is then given either
     * this value or the value of the matching response entry, depending on which response branch
     * ran.
     */
    int lastgenid = 0;
    List uidList = new ArrayList();
    /**
     * 0 until Unsent or Sent is pressed, then 1 or 2. The Send branch does nothing at all while it
     * is still 0, so a list must have been shown before anything can be uploaded.
     */
    int flag = 0;
    String version;
    private static DecimalFormat df = new DecimalFormat(".##");
    List<String> locationarray, remarkarray, obwidarray, wlevelarray;
    List<rig_fld_diary_lithology> objprincipalaquifier;
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_water_struck> objstrucklist;
    ArrayList<ItemObject> objectList;
    AlertDialog.Builder dialogBuilder;
    RecyclerView rvRigLithocasing, rvLegendscasing, rvRigLithodialog, rvLegendsdialog, rvStruck,rvLegendsstruck;
    /**
     * The list entry the user last tapped. It keys every database lookup, file deletion and status
     * update in this class, and FillUnsentFile and FillSentFile reset it to the empty literal.
     */
    String selectedFromList = "";
    String filePath,filePath2;
    Button btn_backlitho;
    LinearLayout llrigDetails;
    FrameLayout flNoRigData, flNoLegendData, flNoRigDatacasing,flNoRigDatastruck;
    TextView tvrigGraphTitle, tvBorwellIdlitho;
    ImageView ivrigGround;
    /**
     * Starts as null, so headers built before GenerateToken succeeds carry "Bearer null". If the
     * server answers such a request with 401, the error listeners fetch a token and the upload is
     * sent again.
     */
    String token;
    /**
     * Created on first use by getRequestQueue and shared by all three request kinds. onDestroy
     * stops it and sets it back to null.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_managerrigfielddata);
        // df is static, so this setting is applied to the one shared formatter each time an
        // instance of this activity is created.
        df.setMaximumFractionDigits(2);
        logic = new Logic();
        db = new DBHelper(this);
        // The orientation is locked and the window made fullscreen before any view is bound.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        listView = (ListView) findViewById(R.id.listView1);
        spDistrict = (Spinner) findViewById(R.id.sp_district);

        btnUnsent = (Button) findViewById(R.id.btnUnsent);
        btnSent = (Button) findViewById(R.id.btnSent);
        btnBack = (Button) findViewById(R.id.btnBack);
        chkAll = (CheckBox) findViewById(R.id.btnCheckAll);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnView = (Button) findViewById(R.id.btnView);
        btnDelete = (Button) findViewById(R.id.btnDelete);

        btnDelete.setOnClickListener(this);
        btnBack.setOnClickListener(this);


        // Connectivity is checked only once here, and a missing connection only shows a warning
        // without blocking the screen. The Send branch checks again before any request goes out.
        isinternetpresent = isNetworkAvailable(); // for check internet connection
        if (!isinternetpresent) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection and Restart Activity");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
        btnUnsent.setOnClickListener(this);
        btnSent.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnView.setOnClickListener(this);

        // Marks every item of dataAdapter when the box becomes checked and clears them all when it
        // is unchecked. The box is hidden whenever a file list is filled.
        chkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chkAll.isChecked()) {
                    CheckAllListItem(true);
                } else {
                    CheckAllListItem(false);
                }
            }
        });
        // The item listener is attached before the spinner is filled. Unsent and Sent attach it
        // again later, each time with the same behaviour.
        AddClickEvent();
        Fill_District();

    }

    /**
     * Installs the list listener that records the tapped entry's text in selectedFromList. Calling
     * it again only replaces the listener, so repeated calls have no extra effect.
     */
    public void AddClickEvent() {
        try {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    selectedFromList = "";
                    // The list adapters are built from the string lists returned by the database,
                    // so each item can be cast straight to String.
                    selectedFromList = (String) listView.getItemAtPosition(position);
                    System.out.println("List item is : " + selectedFromList);
                }
            });
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());

        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo returns null when there is no default network, which gives false here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onClick(View view) {
        // The Unsent branch sets flag to 1 before it checks the spinner, so Send is enabled even
        // when the alert is shown instead of the list.
        if (view.getId() == R.id.btnUnsent) {
            try {
                AddClickEvent();
                flag = 1;
                // getSelectedItem returns null when the spinner adapter is empty, for example when
                // the database lookup in Fill_District produced no rigs.
                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select District To View Files.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    FillUnsentFile();
                }

            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.btnSent) {
            try {
                AddClickEvent();
                // The Sent branch mirrors Unsent, but it sets flag to 2 and lists records whose
                // status is "1".
                flag = 2;

                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select Rig No  To View Files.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    FillSentFile();
                }

            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.btnDelete) {
            try {
                // Delete needs a tapped entry. After a list refresh selectedFromList is the empty
                // literal, so this alert is shown until an item is tapped again.
                if (selectedFromList.trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select File From List To Delete File.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {

                    try {
                        System.out.println("Selected file Name : " + selectedFromList);

                        // The record is removed only if the user answers YES. NO just dismisses
                        // the dialog and leaves the device data untouched.
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Confirm to delete this record , you will not be able to recover this again !!.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("YES",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        DeleteDatafromdevice(selectedFromList);
                                    }
                                });
                        dlgAlert.setNegativeButton("NO",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });

                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    } catch (Exception e) {
                        System.out.println("sfjsdfjsdfk==" + e.getMessage());

                    }
                }

            } catch (Exception ex) {
                System.out.println("Exception on view info : " + ex.getMessage());
            }
        } else if (view.getId() == R.id.btnView) {
            try {
                if (selectedFromList.trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select File From List To View File.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {

                    try {

                        System.out.println("Selected file Name : " + selectedFromList);

                        // Builds a title-less dialog from the record that getRigfieldmappingdata
                        // finds for the spinner value and the tapped entry. Text fields are copied
                        // over directly, and the four yes/no and yield fields are hidden when they
                        // hold "NA".
                        final Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.activity_info_windowrigfield);
                        TextView district = (TextView) dialog.findViewById(R.id.district);
                        TextView locapic = (TextView) dialog.findViewById(R.id.locapic);
                        TextView rigpic = (TextView) dialog.findViewById(R.id.rigpic);
                        TextView tvSampleid = (TextView) dialog.findViewById(R.id.tvSampleid);
                        TextView taluka = (TextView) dialog.findViewById(R.id.taluka);
                        TextView wlevel = (TextView) dialog.findViewById(R.id.wlevel);
                        TextView village = (TextView) dialog.findViewById(R.id.village);
                        TextView rigtype = (TextView) dialog.findViewById(R.id.rigtype);
                        TextView drillstarttime = (TextView) dialog.findViewById(R.id.drillstarttime);
                        TextView drillendtime = (TextView) dialog.findViewById(R.id.drillendtime);
                        TextView dvlphour = (TextView) dialog.findViewById(R.id.dvlphour);
                        TextView diameter = (TextView) dialog.findViewById(R.id.diameter);
                        TextView depth = (TextView) dialog.findViewById(R.id.depth);
                        TextView is_bail_plug_usd = (TextView) dialog.findViewById(R.id.bellplugyn);
                        TextView bellplugynkey = (TextView) dialog.findViewById(R.id.bellplugynkey);
                        TextView is_wood_slp_usd = (TextView) dialog.findViewById(R.id.woodslyn);
                        TextView clampyn = (TextView) dialog.findViewById(R.id.clampyn);
                        TextView finalyeild = (TextView) dialog.findViewById(R.id.finalyeild);
                        TextView finalyeildkey = (TextView) dialog.findViewById(R.id.finalyeildkey);
                        TextView datetime = (TextView) dialog.findViewById(R.id.mappingdate);
                        TextView ovrall_remark = (TextView) dialog.findViewById(R.id.remark);
                        TextView drillTime = (TextView) dialog.findViewById(R.id.drilltime);
                        TextView gravelPacking = (TextView) dialog.findViewById(R.id.finalyeildborewell);
                        TextView grouting = (TextView) dialog.findViewById(R.id.finalyeildborewellkey);
                        TextView txtgravelvalue = (TextView) dialog.findViewById(R.id.txtgravelvalue);
                        TextView txtgroutvalue = (TextView) dialog.findViewById(R.id.txtgroutvalue);
                        TextView woodslynkey = (TextView) dialog.findViewById(R.id.woodslynkey);
                        TextView clampynkey = (TextView) dialog.findViewById(R.id.clampynkey);
                        TextView welltype = (TextView) dialog.findViewById(R.id.welltype);

                        ImageButton viewlithology = (ImageButton) dialog.findViewById(R.id.viewlithology);
                        ImageButton viewCasing = (ImageButton) dialog.findViewById(R.id.viewCasing);
                        ImageButton ViewStruck = (ImageButton) dialog.findViewById(R.id.ViewStruck);


                        objRiffileddiary = new Rigfielddiary();
                        // The empty Rigfielddiary created just above is replaced by the object the
                        // database returns. Its getters are called directly, so a null here or in
                        // any of the four NA-checked fields throws before dialog.show(), and the
                        // catch below only logs it.
                        objRiffileddiary = db.getRigfieldmappingdata(spDistrict.getSelectedItem().toString().trim(), selectedFromList);
                        tvSampleid.setText(objRiffileddiary.getRig_rto());
                        district.setText(objRiffileddiary.getDistrict());
                        taluka.setText(objRiffileddiary.getTaluka());
                        village.setText(objRiffileddiary.getVillage());
                        rigtype.setText(objRiffileddiary.getRigtype());
                        drillstarttime.setText(objRiffileddiary.getDrilling_start_date());
                        drillendtime.setText(objRiffileddiary.getBorewell_compltn_date());
                        dvlphour.setText(objRiffileddiary.getDvlpmnt_hr());
                        diameter.setText(objRiffileddiary.getDiameter());
                        depth.setText(objRiffileddiary.getDepth());
                        // A value of "NA", in any letter case, hides both the label and the value
                        // view instead of printing "NA". For example, a record whose bail plug
                        // field is "na" shows no bail plug row at all.
                        if (!objRiffileddiary.getIs_bail_plug_usd().equalsIgnoreCase("NA")) {
                            is_bail_plug_usd.setText(objRiffileddiary.getIs_bail_plug_usd());
                        } else {

                            is_bail_plug_usd.setVisibility(View.GONE);
                            bellplugynkey.setVisibility(View.GONE);
                        }
                        if (!objRiffileddiary.getIs_wood_slp_usd().equalsIgnoreCase("NA")) {
                            is_wood_slp_usd.setText(objRiffileddiary.getIs_wood_slp_usd());
                        } else {
                            woodslynkey.setVisibility(View.GONE);
                            is_wood_slp_usd.setVisibility(View.GONE);
                        }
                        if (!objRiffileddiary.getIs_clmp_fxd().equalsIgnoreCase("NA")) {

                            clampyn.setText(objRiffileddiary.getIs_clmp_fxd());
                        } else {
                            clampynkey.setVisibility(View.GONE);
                            clampyn.setVisibility(View.GONE);
                        }
                        if (!objRiffileddiary.getFinal_yeild_tubewell().equalsIgnoreCase("NA")) {
                            finalyeild.setText(objRiffileddiary.getFinal_yeild_tubewell());
                        } else {
                            finalyeild.setVisibility(View.GONE);
                            finalyeildkey.setVisibility(View.GONE);
                        }
                        datetime.setText(objRiffileddiary.getDatetime());
                        ovrall_remark.setText(objRiffileddiary.getRig_field_remrak());
                        wlevel.setText(objRiffileddiary.getWaterlevel());
                        drillTime.setText(objRiffileddiary.getDrillTime());

                        txtgroutvalue.setText(objRiffileddiary.getGrouting());
                        txtgravelvalue.setText(objRiffileddiary.getGravelPacking());
                        welltype.setText(objRiffileddiary.getWellType());
                        // The three diagram buttons read the spinner and selectedFromList again
                        // when they are tapped, not when this dialog is built, so they show
                        // whatever selection is current at that moment.
                        viewlithology.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showCustomDialogLitho();
                            }
                        });
                        viewCasing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showCustomDialogCasing();
                            }
                        });
                        ViewStruck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showCustomDialogStruck();
                            }
                        });

                        ImageView img1 = (ImageView) dialog.findViewById(R.id.Viewimg1);
                        // Each image is loaded in its own try block. A missing or undecodable
                        // image leaves that image and caption blank, but the rest of the dialog
                        // still opens.
                        try {
                            img1.setVisibility(View.VISIBLE);
                            rigpic.setVisibility(View.VISIBLE);

                            System.out.println("PARAMETER selectedFromListS==" + selectedFromList);
                            // The stored rig photo may carry a data-URI prefix. The prefix is
                            // removed so that only the base64 body reaches logic.StringToBitmap.
                            img1.setImageBitmap(logic.StringToBitmap(db.getRigImageInfoString(selectedFromList, "RIG").replace("data:image/jpeg;base64,", "")));

                            rigpic.setText("Rig Photo:" + selectedFromList);
                        } catch (Exception e) {

                        }
                        ImageView img2 = (ImageView) dialog.findViewById(R.id.img2);
                        try {
                            img2.setVisibility(View.VISIBLE);
                            locapic.setVisibility(View.VISIBLE);
                            // The location photo is found in two steps. First the image name
                            // linked to this entry under "RIGLOCA" is looked up, then its stored
                            // string is fetched by that name.
                            String boreimage = db.getBoreimageName(selectedFromList, "RIGLOCA");
                            System.out.println("PARAMETER selectedFromListS==" + boreimage);
                            img2.setImageBitmap(logic.StringToBitmap(db.getRigLocaInfoString(boreimage, "RIGLOCA").replace("data:image/jpeg;base64,", "")));
                            locapic.setText("Location Photo : " + boreimage);
                        } catch (Exception e) {

                        }

                        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();


                    } catch (Exception e) {
                        System.out.println("Exception on view info : " + e.getMessage());

                    }
                }
            } catch (Exception ex) {
            }
        } else if (view.getId() == R.id.btnSend) {
            try {
                // Send works only after Unsent or Sent has filled the list. With flag still 0 the
                // press is silently ignored.
                if (flag == 1 || flag == 2) {
                    // The Send branch continues once selectedFromList has been set by a list tap.
                    // The empty literal left by a refresh fails this check and leads to the
                    // "Select File" alert instead.
                    if (spDistrict.getSelectedItem().toString().trim() != "" && selectedFromList != "") {

                        // getcompletemappingdata throws instead of returning a partial payload.
                        // Unparsable numbers, or a JSONException wrapped as RuntimeException, end
                        // in the catch below, which tells the user to check the numeric values.
                        jsonlithowithmappingdata = getcompletemappingdata(spDistrict.getSelectedItem().toString().trim());
                        System.out.println("jsonlithowithmappingdata=====" + jsonlithowithmappingdata);
                        if (jsonlithowithmappingdata != null) {
                            // Connectivity is checked again at send time because the network state
                            // may have changed since onCreate.
                            isinternetpresent = isNetworkAvailable();
                            if (isinternetpresent) {

                                uploadLithodatatoserver(jsonlithowithmappingdata);
                            } else {
                                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                dlgAlert.setIcon(R.drawable.alert);
                                dlgAlert.setMessage("No Internet Connectivity Please Check Internet connection to send data to server");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();

                            }
                        }
                    } else {
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Select File From List To Send File.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }

                }
            } catch (Exception e) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Unable to send file. Check the numeric values in this record.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } else if (view.getId() == R.id.btnBack) {
            try {
                // Back goes to the dashboard through a new intent, then finishes this screen so it
                // is not left on the back stack.
                Intent i1 = new Intent(getApplicationContext(), RigFieldDashboardActivity.class);
                startActivity(i1);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The image files are deleted first, and only then the database rows, through
     * deleteRigLithology. A false result from the database shows nothing, and any exception is
     * only logged.
     */
    private void DeleteDatafromdevice(String selectedFromListS) {
        try {
            setimagename(selectedFromListS);
            boolean value = db.deleteRigLithology(selectedFromListS);
            System.out.println("value==" + value);
            if (value) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Rig data deleted successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // After a successful delete the unsent list is always refreshed, even if
                        // the sent list was on screen. That refresh also clears selectedFromList.
                        FillUnsentFile();
                    }
                });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } catch (Exception e) {
            System.out.println("eeeeeeee" + e.getMessage());
        }
    }

    /**
     * Fills the spinner with the rigs that getRigsfromFieldData returns. The selected value is
     * later passed as the rig argument to every detail query, and any failure is swallowed, which
     * leaves the spinner empty.
     */
    public void Fill_District() {
        try {

            List districtlist = db.getRigsfromFieldData();
            System.out.println("===========" + districtlist);
            ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, districtlist);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            spDistrict.setAdapter(districtadapter);


        } catch (Exception e) {
        }
    }

    /**
     * Shows the records for the selected rig whose status is "0". The view button is shown,
     * select-all is hidden, and the previous selection is cleared so that a stale entry cannot be
     * viewed, deleted or sent.
     */
    public void FillUnsentFile() {
        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        selectedFromList = "";

        try {
            List<String> UnsentFileList = new ArrayList<String>();
            List myStringArray1;

            myStringArray1 = db.getUnsendFileRigFieldData(spDistrict.getSelectedItem().toString(), "0");


            // With no matching records the adapter is set to null, so the old rows disappear
            // before the alert is shown. A rig with three unsent records gets a three-row list
            // instead.
            if (myStringArray1.size() > 0) {
                ArrayAdapter<String> adapter
                        = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item,
                        myStringArray1);

                listView.setAdapter(adapter);
            } else {
                listView.setAdapter(null);
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("No Unsent File Available.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();

            }
        } catch (Exception ex) {
            System.out.println("FillUnsentFile: " + ex.getMessage());
        }
    }

    /**
     * Same as FillUnsentFile, but it asks getUnsendFileRigFieldData for status "1", the value that
     * uploadrigimages writes once the images are accepted.
     */
    public void FillSentFile() {
        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        selectedFromList = "";

        try {
            List<String> UnsentFileList = new ArrayList<String>();
            List myStringArray1;

            myStringArray1 = db.getUnsendFileRigFieldData(spDistrict.getSelectedItem().toString(), "1");


            if (myStringArray1.size() > 0) {
                ArrayAdapter<String> adapter
                        = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item,
                        myStringArray1);

                listView.setAdapter(adapter);
            } else {
                listView.setAdapter(null);
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("No Unsent File Available.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();

            }
        } catch (Exception ex) {
            System.out.println("FillUnsentFile: " + ex.getMessage());
        }
    }

    /**
     * Sets every item of dataAdapter to the given state and then redraws. While dataAdapter is
     * null the method returns without changing anything.
     */
    public void CheckAllListItem(boolean status) {
        if (dataAdapter == null) {
            return;
        }
        ArrayList<ItemObject> itemList = dataAdapter.objectList;

        for (int i = 0; i < itemList.size(); i++) {
            ItemObject objectItem = itemList.get(i);
            objectItem.setSelected(status);
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * POSTs the record payload as JSON under a non-cancelable progress dialog. Both the success
     * listener and the error listener dismiss that dialog, and both run on the main thread through
     * Volley's delivery, so they can show dialogs directly.
     */
    private void uploadLithodatatoserver(final JSONObject jsonlithowithmappingdata) {
        final android.app.ProgressDialog pd = ProgressDialog.show(RigFieldViewManagerActivity.this, "Uploading data...", "Please wait...", false, false);

        String URL = Config.UploadRigdata;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Content-Type", "application/json");
        System.out.println("jsonlithowithmappingdata=====" + jsonlithowithmappingdata);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, jsonlithowithmappingdata,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        System.out.println("Response : " + response);

                        pd.dismiss();
                        // This branch handles a reply whose text is "[]" or "0". It shows the
                        // server message, and pressing OK still starts the image upload with the
                        // top-level "last-gen-id", which optInt turns into 0 if the key is
                        // missing.
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    pd.dismiss();
                                    lastgenid = response.optInt("last-gen-id");
                                    uploadrigimages(lastgenid);
                                }
                            });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        } else {
                            try {
                                pd.dismiss();
                                JSONObject jsonObject = response;
                                // getJSONArray throws if the "response" key is missing or is not
                                // an array. The catch at the end then shows the top-level message
                                // and does not upload images.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        final JSONObject obj = jsonArrayres.getJSONObject(i);
                                        // lastgenid is taken from the top-level response on each
                                        // pass. The image upload in the insert branch uses the
                                        // entry's own "last-gen-id" instead.
                                        lastgenid = response.optInt("last-gen-id");
                                        System.out.println("lasgen Id==" + obj.optInt("last-gen-id"));
                                        // An entry that reports insert-status true leads to the
                                        // image upload once OK is pressed. Otherwise the water
                                        // struck, casing and litho flags are tested in that order,
                                        // and only the first one that is false is reported.
                                        if (obj.optBoolean("insert-status")) {
                                            pd.dismiss();
                                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                            dlgAlert.setMessage("" + response.optString("message"));
                                            dlgAlert.setTitle("Alert");
                                            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    pd.dismiss();
                                                    uploadrigimages(obj.optInt("last-gen-id"));
                                                }
                                            });
                                            dlgAlert.setCancelable(true);
                                            dlgAlert.create().show();
                                        } else {
                                            // optBoolean returns false for a missing key, so a
                                            // failed entry that has none of these flags is
                                            // reported as a water struck error.
                                            if (obj.optBoolean("water-struck-status") == false) {
                                                pd.dismiss();
                                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                                dlgAlert.setMessage("There was error in water struck information please update this from web");
                                                dlgAlert.setTitle("Alert");
                                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                    }
                                                });
                                                dlgAlert.setCancelable(true);
                                                dlgAlert.create().show();
                                            } else {
                                                if (obj.optBoolean("casing-status") == false) {
                                                    pd.dismiss();
                                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                                    dlgAlert.setMessage("There was error in casing information please update this from web");
                                                    dlgAlert.setTitle("Alert");
                                                    dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {

                                                        }
                                                    });
                                                    dlgAlert.setCancelable(true);
                                                    dlgAlert.create().show();

                                                } else {
                                                    if (obj.optBoolean("litho-status") == false) {
                                                        pd.dismiss();
                                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                                        dlgAlert.setMessage("There was error in litho information please update this from web");
                                                        dlgAlert.setTitle("Alert");
                                                        dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                            }
                                                        });
                                                        dlgAlert.setCancelable(true);
                                                        dlgAlert.create().show();

                                                    } else {
                                                        // The three section flags are all true here, but
                                                        // insert-status was not. The server message is shown
                                                        // and no image upload follows.
                                                        pd.dismiss();
                                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                                        dlgAlert.setMessage("" + response.optString("message"));
                                                        dlgAlert.setTitle("Alert");
                                                        dlgAlert.setPositiveButton("OK", null);
                                                        dlgAlert.setCancelable(true);
                                                        dlgAlert.create().show();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // An empty "response" array only shows the server message.
                                    // Nothing is marked as sent and no images are uploaded.
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                    dlgAlert.setMessage("" + response.optString("message"));
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    });
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                }

                            } catch (Exception e) {
                                pd.dismiss();
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                // no network response on timeouts and connection errors
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                System.out.println("Codigo " + code);
                if (code == 401) {
                    // GenerateToken rebuilds the payload and calls this method again once it has a
                    // token, so the upload is retried once for each successful token reply.
                    GenerateToken();


                }
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map getHeaders() throws AuthFailureError {
                // The headers are built each time the request is sent, so a token stored after the
                // request was created is still picked up.
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token + "");

                return headers;
            }

        };
        // The request waits 25 seconds and is not retried. A retry would send the whole record to
        // the server a second time.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    /**
     * The queue is created only when first needed, with the application context so that it does
     * not hold onto this activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatcher threads. Setting it to null lets a later
        // getRequestQueue build a fresh one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RigFieldViewManagerActivity.this);

        // The positive button is labelled NO and only cancels the dialog. The negative button,
        // labelled YES, opens the dashboard and finishes this screen.
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent i = new Intent(getApplicationContext(), RigFieldDashboardActivity.class);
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

    /**
     * Builds the upload payload for the given rig and selectedFromList. It holds the record's
     * scalar fields plus three arrays: water_struck, lithology and casing. Amounts are sent as
     * BigDecimal values with two decimals, produced by converttodecimal.
     */
    private JSONObject getcompletemappingdata(String Rigno) {
        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The app version name goes into the payload as "appversion" through converttodecimal, so
        // it must parse as a float. For example, "2.1" is sent as 2.10.
        version = pInfo.versionName;
        System.out.println("Version Name : " + version + " result : ");
        boolean[] result;
        boolean iswaterfilled, ismajoraquifier, isprincaquifier = false;

        jsonlithowithmappingdata = new JSONObject();
        objRiffileddiary = new Rigfielddiary();
        // Also replaces the shared objRiffileddiary, so uploadrigimages later sends the rig ids of
        // this same record.
        objRiffileddiary = db.getRigfieldmappingdata(spDistrict.getSelectedItem().toString().trim(), selectedFromList);
        JSONArray lithology = new JSONArray();
        JSONArray casing = new JSONArray();
        JSONArray wtrstuck = new JSONArray();

        try {
            jsonlithowithmappingdata.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
            jsonlithowithmappingdata.put("rig_rto", objRiffileddiary.getRig_rto());
            jsonlithowithmappingdata.put("rigrotary", objRiffileddiary.getRigtype());
            jsonlithowithmappingdata.put("is_work_area", objRiffileddiary.getIs_work_area());
            jsonlithowithmappingdata.put("district", objRiffileddiary.getDistrict());
            jsonlithowithmappingdata.put("taluka", objRiffileddiary.getTaluka());
            jsonlithowithmappingdata.put("village", objRiffileddiary.getVillage());
            // Longitude, latitude and depth are parsed as doubles rather than rounded. A
            // non-numeric value throws NumberFormatException, which is not a JSONException and so
            // reaches the caller's catch.
            jsonlithowithmappingdata.put("longi", Double.parseDouble(objRiffileddiary.getLongitude().toString()));
            jsonlithowithmappingdata.put("lati", Double.parseDouble(objRiffileddiary.getLatitude().toString()));
            jsonlithowithmappingdata.put("mapped_date", objRiffileddiary.getDatetime().toString());
            // Accuracy, diameter, development hours and water level are each rounded to two
            // decimals. For example, an accuracy of "5" is sent as 5.00 and a water level of "3.5"
            // as 3.50.
            jsonlithowithmappingdata.put("accuracy", new BigDecimal(converttodecimal(objRiffileddiary.getAccuracy().toString())));
            jsonlithowithmappingdata.put("drilling_start_date", objRiffileddiary.getDrilling_start_date());
            jsonlithowithmappingdata.put("well_compltn_date", objRiffileddiary.getTubewell_compltn_date());
            jsonlithowithmappingdata.put("drilltime", objRiffileddiary.getDrillTime());

            jsonlithowithmappingdata.put("diameter", new BigDecimal(converttodecimal(objRiffileddiary.getDiameter().toString())));
            jsonlithowithmappingdata.put("depth", Double.parseDouble(objRiffileddiary.getDepth().toString()));
            jsonlithowithmappingdata.put("dvlpmnt_hr", new BigDecimal(converttodecimal(objRiffileddiary.getDvlpmnt_hr())));

            jsonlithowithmappingdata.put("is_bail_plug_usd", objRiffileddiary.getIs_bail_plug_usd());
            jsonlithowithmappingdata.put("is_wood_slp_usd", objRiffileddiary.getIs_wood_slp_usd());
            jsonlithowithmappingdata.put("is_clmp_fxd", objRiffileddiary.getIs_clmp_fxd());
            jsonlithowithmappingdata.put("appversion", new BigDecimal(converttodecimal(version)));
            jsonlithowithmappingdata.put("waterlevel", new BigDecimal(converttodecimal(objRiffileddiary.getWaterlevel())));
            jsonlithowithmappingdata.put("ovrall_remark", objRiffileddiary.getRig_field_remrak());

            jsonlithowithmappingdata.put("gravelpacking", objRiffileddiary.getGravelPacking());
            jsonlithowithmappingdata.put("grouting", objRiffileddiary.getGrouting());
            jsonlithowithmappingdata.put("welltype", objRiffileddiary.getWellType());


            // "NA" as final yield is sent as 0.00, since converttodecimal cannot parse "NA".
            if (objRiffileddiary.getFinal_yeild_tubewell().toString().equals("NA")) {

                jsonlithowithmappingdata.put("final_yeild", new BigDecimal(converttodecimal("0.0")));

            } else {
                jsonlithowithmappingdata.put("final_yeild", new BigDecimal(converttodecimal(objRiffileddiary.getFinal_yeild_tubewell().toString())));
            }

            jsonlithowithmappingdata.put("createdBY", objRiffileddiary.getUsername());
            jsonlithowithmappingdata.put("createdBYID", objRiffileddiary.getUserLoginID());

            // One JSON object is added per lithology row, and each row's depths are rounded to two
            // decimals. An empty result leaves "lithology" as an empty array.
            objprincipalaquifier = db.getLithodetailsfromDb(Rigno, selectedFromList);
            if (objprincipalaquifier.size() > 0) {
                for (int index = 0; index < objprincipalaquifier.size(); index++) {
                    JSONObject jsonobjectlithology = new JSONObject();

                    jsonobjectlithology.put("depth_from", new BigDecimal(converttodecimal(objprincipalaquifier.get(index).getLithology_depth_from())));
                    jsonobjectlithology.put("depth_to", new BigDecimal(converttodecimal(objprincipalaquifier.get(index).getLithology_depth_to())));
                    jsonobjectlithology.put("formation", objprincipalaquifier.get(index).getLithoRockType());
                    jsonobjectlithology.put("princaqui", objprincipalaquifier.get(index).getLithology_principleaquifier());
                    jsonobjectlithology.put("majoraqui", objprincipalaquifier.get(index).getLithology_majoraquifier());
                    jsonobjectlithology.put("casingtype", objprincipalaquifier.get(index).getLithology_casingtype());
                    jsonobjectlithology.put("code", objprincipalaquifier.get(index).getLithology_Principleaquifiercode());
                    jsonobjectlithology.put("age", objprincipalaquifier.get(index).getLithology_age());
                    jsonobjectlithology.put("recommended", objprincipalaquifier.get(index).getLithology_recommended());
                    // minimum and maximum must be whole-number strings. "12.5" or "NA" makes
                    // Integer.parseInt throw, and the send fails with the numeric-values alert.
                    jsonobjectlithology.put("minimum", Integer.parseInt(objprincipalaquifier.get(index).getLithology_minimum()));
                    jsonobjectlithology.put("maximum", Integer.parseInt(objprincipalaquifier.get(index).getLithology_maximum()));
                    System.out.println("objprincipalaquifier.get(i).getLithology_remark())==" + objprincipalaquifier.get(index).getLithology_remark());
                    // An empty remark is also sent as "NA", so the server gets one marker for "no
                    // remark".
                    if (!objprincipalaquifier.get(index).getLithology_remark().toString().equals("NA") && !objprincipalaquifier.get(index).getLithology_remark().equals("")) {
                        jsonobjectlithology.put("remark", objprincipalaquifier.get(index).getLithology_remark());
                    } else {
                        jsonobjectlithology.put("remark", "NA");
                    }
                    lithology.put(index, jsonobjectlithology);
                }

            }
            // The casing loop has no size guard because a loop over an empty list adds nothing.
            // Remarks follow the same NA rule as lithology.
            objcasinglist = db.getCasingdetailsfromDb(Rigno, selectedFromList);
            for (int j = 0; j < objcasinglist.size(); j++) {
                JSONObject jsonobjectcasing = new JSONObject();
                jsonobjectcasing.put("depth_from", new BigDecimal(converttodecimal(objcasinglist.get(j).getDepth_from())));
                jsonobjectcasing.put("depth_to", new BigDecimal(converttodecimal(objcasinglist.get(j).getDepth_to())));
                jsonobjectcasing.put("casing_type", objcasinglist.get(j).getCasing_type());

                if (!objcasinglist.get(j).getCasing_type_remrak().toString().equals("NA") && !objcasinglist.get(j).getCasing_type_remrak().equals("")) {
                    jsonobjectcasing.put("casing_remark", objcasinglist.get(j).getCasing_type_remrak());
                } else {
                    jsonobjectcasing.put("casing_remark", "NA");
                }
                casing.put(j, jsonobjectcasing);
            }
            objstrucklist = db.getStruckdetailsfromDb(Rigno, selectedFromList);
            for (int index = 0; index < objstrucklist.size(); index++) {
                JSONObject jsonobjectwtrstruck = new JSONObject();
                jsonobjectwtrstruck.put("depth_from", new BigDecimal(converttodecimal(objstrucklist.get(index).getStruck_depth_from())));
                jsonobjectwtrstruck.put("depth_to", new BigDecimal(converttodecimal(objstrucklist.get(index).getStruck_depth_to())));
                // Each water-struck yield of "NA" becomes 0.00. A real value, for example "1200",
                // becomes 1200.00.
                if (objstrucklist.get(index).getStruckyeild_lph().toString().equals("NA")) {
                    jsonobjectwtrstruck.put("yeild_lph", new BigDecimal(converttodecimal("0.0")));
                } else {
                    jsonobjectwtrstruck.put("yeild_lph", new BigDecimal(converttodecimal(objstrucklist.get(index).getStruckyeild_lph().toString())));
                }
                if (objstrucklist.get(index).getStruckRemarks().toString().equals("NA")) {
                    jsonobjectwtrstruck.put("water_struck_remark", "NA");
                } else {
                    jsonobjectwtrstruck.put("water_struck_remark", objstrucklist.get(index).getStruckRemarks().toString());

                }
                wtrstuck.put(index, jsonobjectwtrstruck);
            }

            // The arrays are attached after all three loops have finished, so a failure in any row
            // stops the whole payload from being returned.
            jsonlithowithmappingdata.put("water_struck", wtrstuck);
            jsonlithowithmappingdata.put("lithology", lithology);
            jsonlithowithmappingdata.put("casing", casing);
            System.out.println("Final Json data==" + jsonlithowithmappingdata);
            System.out.println("Final wtrstuck data==" + wtrstuck);
            System.out.println("Final lithology data==" + lithology);
            System.out.println("Final casing data==" + casing);
            return jsonlithowithmappingdata;
        } catch (JSONException e) {
            System.out.println("Exception:==" + e.getMessage());
            // The JSONException is rethrown unchecked. A caller that catches Exception, such as
            // the Send branch or GenerateToken, then shows its own alert.
            throw new RuntimeException(e);
        }


    }


    /**
     * Parses the string as a float and formats it with two decimals, so "7" gives "7.00" and "3.5"
     * gives "3.50". A non-numeric input such as "NA", or a null, throws instead of returning.
     */
    public String converttodecimal(String decimal) {
        // fixed locale so the result always parses as a BigDecimal
        String strReal = String.format(Locale.US, "%.2f", Float.parseFloat(decimal));
        // The reparse and the log line leave strReal unchanged. The formatted string itself is
        // what the caller passes to BigDecimal.
        float conreal = Float.parseFloat(strReal);
        System.out.println("json: " + new BigDecimal(strReal));

        return strReal;
    }

    //Generatetoken
    private void GenerateToken() {
        // Requests a bearer token and, for each returned entry with a non-empty token, rebuilds
        // the payload and restarts uploadLithodatatoserver. This is the only place where token is
        // set.
        final android.app.ProgressDialog pd = ProgressDialog.show(RigFieldViewManagerActivity.this, "Processing", "Please wait...", false, false);

        String URL = Config.GenerateToken;
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("username", "YOUR_USERNAME");
        params.put("password", "YOUR_PASSWORD");
        // The login fields are sent as a JSON body built from the string map, so every value goes
        // out as a JSON string.
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        System.out.println("Response : " + response);

                        pd.dismiss();
                        // A reply whose text is "[]" or "0" is only logged. No token is stored and
                        // the upload is not retried.
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                        } else {
                            try {
                                System.out.println("Response : " + response);
                                pd.dismiss();
                                JSONObject jsonObject = response;
                                // A missing "response" array throws here, and the catch below
                                // shows a network error alert.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject obj = jsonArrayres.getJSONObject(i);
                                        // optString returns an empty string for a missing key, so
                                        // after trim an entry without a token leaves token empty
                                        // and falls to the message branch.
                                        token = obj.optString("token").toString().trim();
                                        if (token.length() > 0 && token != "") {
                                            pd.dismiss();
                                            System.out.println("Token generated successfully");
                                            // The payload is rebuilt instead of reusing the old
                                            // one because selectedFromList or the record may have
                                            // changed. A reply with two token entries would send
                                            // the upload twice.
                                            jsonlithowithmappingdata=getcompletemappingdata(spDistrict.getSelectedItem().toString().trim());
                                            uploadLithodatatoserver(jsonlithowithmappingdata);
                                        } else {
                                            // Runs when the trimmed token is empty. The top-level
                                            // server message is shown, and no upload follows.
                                            if (token.equalsIgnoreCase("")) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(RigFieldViewManagerActivity.this);

                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        pd.dismiss();

                                                        dialog.cancel();
                                                    }
                                                });

                                                builder.setMessage(response.optString("message").toString().trim());
                                                builder.setTitle("Alert");
                                                builder.create();
                                                builder.create().show();

                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                pd.dismiss();
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed token request only dismisses the progress dialog. Nothing is retried
                // and no alert is shown.
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();

            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    /**
     * Shows the lithology diagram for the current selection in an AlertDialog. The shared view
     * fields are pointed at the newly inflated layout before drawing, because the graph and legend
     * setters read those fields rather than taking views as arguments.
     */
    private void showCustomDialogLitho() {
        // custom dialog
        dialogBuilder = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.activity_view_lithology, null);
        dialogBuilder.setView(dialog);
        // The list is loaded here to decide whether to draw, and loaded again inside
        // drawlithodiagramdialog. An empty result leaves the layout's no-data frames visible.
        objprincipalaquifier = new ArrayList<>();
        objprincipalaquifier = db.getLithodetailsfromDb(spDistrict.getSelectedItem().toString(), selectedFromList);
        llrigDetails = (LinearLayout) dialog.findViewById(R.id.lllithorigDetails);
        rvRigLithodialog = (RecyclerView) dialog.findViewById(R.id.rvRigLithodialog);
        rvLegendsdialog = (RecyclerView) dialog.findViewById(R.id.rvRigLegendslitho);
        flNoRigData = (FrameLayout) dialog.findViewById(R.id.flNoRigData);
        flNoLegendData = (FrameLayout) dialog.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = (TextView) dialog.findViewById(R.id.tvrigGraphTitle);
        tvBorwellIdlitho = (TextView) dialog.findViewById(R.id.tvBorwellId);
        ivrigGround = (ImageView) dialog.findViewById(R.id.ivrigGround);
        // The header shows the spinner's rig value, not the tapped entry.
        tvBorwellIdlitho.setText(spDistrict.getSelectedItem().toString());

        if (objprincipalaquifier.size() > 0) {
            drawlithodiagramdialog(spDistrict.getSelectedItem().toString(), selectedFromList);
        }

        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);


        dialogBuilder.show();
    }

    /**
     * Reloads the lithology rows and fills both the graph list and the legend list. Any failure is
     * only printed, so the dialog still opens with whatever was set up before the error.
     */
    private void drawlithodiagramdialog(String rigno, String selectedFromListS) {
        try {
            objprincipalaquifier = new ArrayList<>();
            objprincipalaquifier = db.getLithodetailsfromDb(rigno, selectedFromListS);
            if (objprincipalaquifier.size() > 0) {
                setLithoGraphdialog(objprincipalaquifier);
                setLithoGraphLegendsdialog(objprincipalaquifier);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Hides the two no-data frames and binds a vertical list of lithology rows. It needs
     * llrigDetails, flNoRigData and flNoLegendData from the layout that showCustomDialogLitho just
     * inflated.
     */
    private void setLithoGraphdialog(List<rig_fld_diary_lithology> objprincipalaquifier) {
        if (objprincipalaquifier.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);
            // The dialog has not been laid out yet, so this height is usually 0. It is only
            // logged, and the adapter receives a fixed 413 instead.
            int PxHeight = (llrigDetails.getHeight());
            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight() + "ivrigGround.getHeight()===" + ivrigGround.getHeight());
            System.out.println("graphHeight===" + PxHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLithodialog.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLithodialog.setLayoutManager(mLayoutManager);
            RigLithoGraphAdapter mAdapter = new RigLithoGraphAdapter(RigFieldViewManagerActivity.this, objprincipalaquifier, 413);

            rvRigLithodialog.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The legend list gets the same lithology rows, shown through RigLegendsAdapter, in the view
     * that showCustomDialogLitho stored in rvLegendsdialog.
     */
    private void setLithoGraphLegendsdialog(List<rig_fld_diary_lithology> objprincipalaquifier) {
        rvLegendsdialog.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendsdialog.setLayoutManager(mLayoutManager);
        RigLegendsAdapter mAdapter = new RigLegendsAdapter(objprincipalaquifier, RigFieldViewManagerActivity.this);
        rvLegendsdialog.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Works like showCustomDialogLitho, but for casing rows and the casing layout. It reassigns
     * the shared llrigDetails, flNoLegendData, tvrigGraphTitle and ivrigGround fields to this
     * dialog's views.
     */
    private void showCustomDialogCasing() {
        // custom dialog
        dialogBuilder = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.activity_view_casing, null);
        dialogBuilder.setView(dialogView);
        objcasinglist = new ArrayList<>();
        objcasinglist = db.getCasingdetailsfromDb(spDistrict.getSelectedItem().toString(), selectedFromList);

        llrigDetails = (LinearLayout) dialogView.findViewById(R.id.lllithorigDetails);
        rvRigLithocasing = (RecyclerView) dialogView.findViewById(R.id.rvRigLitho);
        rvLegendscasing = (RecyclerView) dialogView.findViewById(R.id.rvRigLegends);
        // The casing layout uses the same ids as the lithology layout. They are stored in
        // casing-specific fields so that setLithoGraphCasing hides the right frame.
        flNoRigDatacasing = (FrameLayout) dialogView.findViewById(R.id.flNoRigData);
        flNoLegendData = (FrameLayout) dialogView.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = (TextView) dialogView.findViewById(R.id.tvrigGraphTitle);
        TextView tvBorwellId = (TextView) dialogView.findViewById(R.id.tvBorwellId);
        ivrigGround = (ImageView) dialogView.findViewById(R.id.ivrigGround);
        tvBorwellId.setText(spDistrict.getSelectedItem().toString());
        if (objcasinglist.size() > 0) {
            drawlithocasinfdiagram(spDistrict.getSelectedItem().toString(), selectedFromList);
        }

        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Reloads the casing rows and, when there are any, builds the legend first and then the graph.
     * Exceptions are only printed.
     */
    private void drawlithocasinfdiagram(String rigno, String selectedFromListS) {
        try {
            objcasinglist = new ArrayList<>();
            objcasinglist = db.getCasingdetailsfromDb(rigno, selectedFromListS);
            if (objcasinglist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objcasinglist.size());
                setLithoGraphLegendsCasing(objcasinglist);
                setLithoGraphCasing(objcasinglist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the casing rows to the legend list in a vertical layout. It relies on rvLegendscasing
     * having been set by showCustomDialogCasing.
     */
    private void setLithoGraphLegendsCasing(List<rig_fld_diary_casing> objcasinglist1) {
        System.out.println("list===" + objcasinglist1.size());
        rvLegendscasing.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendscasing.setLayoutManager(mLayoutManager);
        RigLegendsCasingAdapter mAdapter = new RigLegendsCasingAdapter(objcasinglist1, RigFieldViewManagerActivity.this);
        rvLegendscasing.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the casing no-data frames and binds the casing graph. As with lithology, the measured
     * height is only logged, and 413 is passed to the adapter.
     */
    private void setLithoGraphCasing(List<rig_fld_diary_casing> objcasinglist1) {
        if (objcasinglist1.size() > 0) {
            flNoRigDatacasing.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);
            int PxHeight = (llrigDetails.getHeight());
            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight() + "ivrigGround.getHeight()===" + ivrigGround.getHeight());
            System.out.println("graphHeight===" + PxHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLithocasing.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLithocasing.setLayoutManager(mLayoutManager);
            RigLithoCasingAdapter mAdapter = new RigLithoCasingAdapter(RigFieldViewManagerActivity.this, objcasinglist1, 413);

            rvRigLithocasing.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes two files from the Config.rigFieldData folder: one named after the entry itself and
     * one named after its linked location image. The name is looked up before deleteRigLithology
     * removes the rows that hold it.
     */
    public void setimagename(String imagename) {
        System.out.println("setimagename called " + imagename);
        String image2 = db.getBoreimageName(imagename, "RIGLOCA");
        System.out.println("image2==" + image2);

        Environment.getExternalStorageDirectory();
        File file = new File(Config.rigFieldData.toString());
        filePath = file.getAbsolutePath() + "/" + imagename;
        System.out.print("Imagename is " + imagename + filePath);
        File f = new File(filePath);
        // File.delete simply returns false when the file does not exist, so a missing image does
        // not stop the database delete that follows.
        f.delete();
        System.out.println("File2 " + imagename + " Deleted" + filePath);

        filePath2 = file.getAbsolutePath() + "/" + image2;
        f = new File(filePath2);
        f.delete();
    }


    /**
     * Sends the record's rig photo and location photo, together with the server id and rig
     * identifiers, as one JSON POST. The entry is marked as sent locally only when the user
     * confirms an accepting reply.
     */
    private void uploadrigimages(int last_gen_id) {
        final ProgressDialog loading = ProgressDialog.show(this, "Uploading files...", "Please wait...", false, false);
        // Hashtable refuses null keys and values with a NullPointerException. Each lookup below,
        // and each rig id in objRiffileddiary, must therefore return a non-null string.
        Map<String, String> params = new Hashtable<String, String>();
        params.put("id", String.valueOf(last_gen_id));
        params.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
        params.put("rig_rto", objRiffileddiary.getRig_rto());
        // The stored image strings are sent as they are, including any data-URI prefix that the
        // View dialog strips before decoding.
        params.put("rig_image", db.getRigImageInfoString(selectedFromList, "RIG"));
        String boreimage = db.getBoreimageName(selectedFromList, "RIGLOCA");
        params.put("bore_image", db.getRigLocaInfoString(boreimage, "RIGLOCA"));

        System.out.println("PARAMETERS==" + String.valueOf(last_gen_id) + "----" + objRiffileddiary.getRig_reg_id() + "--------" + objRiffileddiary.getRig_rto());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.uploadrigimages, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.out.println("Response : " + response);

                        loading.dismiss();
                        // A reply whose text is "[]" or "0" only shows the message. The record
                        // stays unsent.
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        } else {
                            loading.dismiss();
                            JSONObject jsonObject = response;
                            JSONArray jsonArrayres;
                            try {
                                jsonArrayres = jsonObject.getJSONArray("response");
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            System.out.println("jsonarray" + jsonArrayres.length());
                            // For every entry in a non-empty array, a message dialog is shown
                            // whose OK sets status "1" in both tables. The list is not refreshed
                            // here, so the sent record stays on screen until the next refresh.
                            if (jsonArrayres.length() != 0) {
                                for (int i = 0; i < jsonArrayres.length(); i++) {
                                    try {
                                        loading.dismiss();
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Both the record table and the lithology table are
                                                // updated, so that the record drops out of the
                                                // unsent list, which queries status "0".
                                                db.updateFileRigFieldData(selectedFromList, "1");
                                                db.updateFileRigFieldDatalitho(selectedFromList, "1");
                                            }
                                        });

                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    } catch (Exception e) {

                                        loading.dismiss();
                                        e.printStackTrace();
                                        System.out.println("exception : " + e.getMessage());
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                }
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // With an empty array, only these two exact success
                                        // messages (compared ignoring case) mark the record as
                                        // sent and refresh the unsent list. Any other text leaves
                                        // it unsent.
                                        if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully and old images are removed")) {
                                            db.updateFileRigFieldData(selectedFromList, "1");
                                            db.updateFileRigFieldDatalitho(selectedFromList, "1");
                                            FillUnsentFile();
                                        }
                                        if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully")) {
                                            db.updateFileRigFieldData(selectedFromList, "1");
                                            db.updateFileRigFieldDatalitho(selectedFromList, "1");
                                            FillUnsentFile();
                                        }
                                    }
                                });
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                loading.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                // no network response on timeouts and connection errors
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                System.out.println("Codigo " + code);
                // A 401 here calls GenerateToken, which restarts the whole upload from the record
                // payload, not just the images.
                if (code == 401) {
                    GenerateToken();


                }
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token + "");

                return headers;
            }

        };
        // Unlike the record upload, this request is allowed one retry after the 25-second timeout.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    /**
     * Shows the water struck diagram for the current selection. It inflates the struck layout and
     * rebinds the shared llrigDetails, flNoLegendData, tvrigGraphTitle and ivrigGround fields
     * before drawing.
     */
    private void showCustomDialogStruck() {
        // custom dialog
        dialogBuilder = new AlertDialog.Builder(RigFieldViewManagerActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.activity_viewstruck, null);
        dialogBuilder.setView(dialogView);
        objstrucklist = new ArrayList<>();
        objstrucklist = db.getStruckdetailsfromDb(spDistrict.getSelectedItem().toString(), selectedFromList);

        llrigDetails = (LinearLayout) dialogView.findViewById(R.id.lllithorigDetails);
        rvStruck = (RecyclerView) dialogView.findViewById(R.id.rvWaterStruck);
        rvLegendsstruck = (RecyclerView) dialogView.findViewById(R.id.rvLegendWaterStruck);
        flNoRigDatastruck = (FrameLayout) dialogView.findViewById(R.id.flNoRigData);
        // flNoLegendData is set here but not hidden by the struck setters, so this layout's
        // no-data frames keep the visibility they have in the layout.
        flNoLegendData = (FrameLayout) dialogView.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = (TextView) dialogView.findViewById(R.id.tvrigGraphTitle);
        TextView tvBorwellId = (TextView) dialogView.findViewById(R.id.tvBorwellId);
        ivrigGround = (ImageView) dialogView.findViewById(R.id.ivrigGround);
        tvBorwellId.setText(spDistrict.getSelectedItem().toString());
        if (objstrucklist.size() > 0) {
            drawstruckdiagram(spDistrict.getSelectedItem().toString(), selectedFromList);
        }

        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Reloads the water-struck rows and, when there are any, fills the graph list and then the
     * legend list. Exceptions are only printed.
     */
    private void drawstruckdiagram(String rigno, String selectedFromListS) {
        try {
            objstrucklist = new ArrayList<>();
            objstrucklist = db.getStruckdetailsfromDb(rigno, selectedFromListS);
            if (objstrucklist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objstrucklist.size());
                setStruckGraph(objstrucklist);
                setStruckGraphLegends(objstrucklist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the water-struck rows in a vertical list through RigWaterstruckAdapter. Unlike the
     * lithology and casing graphs, no height value is passed.
     */
    private void setStruckGraph(List<rig_water_struck> objstrucklist1) {
        System.out.println("list===" + objstrucklist1.size());
        rvStruck.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvStruck.setLayoutManager(mLayoutManager);
        RigWaterstruckAdapter mAdapter = new RigWaterstruckAdapter(RigFieldViewManagerActivity.this, objstrucklist1);
        rvStruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the same rows to the struck legend list, using the view that showCustomDialogStruck
     * stored in rvLegendsstruck.
     */
    private void setStruckGraphLegends(List<rig_water_struck> objstrucklist) {
        rvLegendsstruck.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegendsstruck.setLayoutManager(mLayoutManager);
        WaterStruckLegends mAdapter = new WaterStruckLegends(objstrucklist, RigFieldViewManagerActivity.this);
        rvLegendsstruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
