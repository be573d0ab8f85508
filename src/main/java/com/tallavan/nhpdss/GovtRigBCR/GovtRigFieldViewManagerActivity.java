/*
 * Lists the rig field entries stored on the device for the value chosen in the spinner, split into
 * unsent (status "0") and sent (status "1") lists read from DBHelper, and lets the user view,
 * delete or upload the tapped entry. Tapping a row stores its text in selectedFromList, and the
 * view, delete and send actions read that text together with the spinner selection, so a list must
 * be loaded and a row tapped first. Sending builds a JSON body from the stored diary record and
 * posts it with a bearer token. For each entry the server reports as inserted, the alert's OK
 * button posts the rig and location images under the returned last-gen-id, and only the image
 * response marks the entry and its lithology as sent. A 401 on either post fetches a new token and
 * repeats that post once the token arrives, while further dialog builders show the entry's
 * lithology, casing and water-struck rows as RecyclerView lists, and all requests share one lazily
 * created Volley queue that is stopped in onDestroy.
 */
package com.tallavan.nhpdss.GovtRigBCR;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.Adapter.CustomListAdapter;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.RigLegendsAdapter;
import com.tallavan.nhpdss.RigFieldMonitoring.RigLegendsCasingAdapter;
import com.tallavan.nhpdss.RigFieldMonitoring.RigLithoCasingAdapter;
import com.tallavan.nhpdss.RigFieldMonitoring.RigLithoGraphAdapter;
import com.tallavan.nhpdss.RigFieldMonitoring.RigWaterstruckAdapter;
import com.tallavan.nhpdss.RigFieldMonitoring.WaterStruckLegends;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ItemObject;
import com.tallavan.nhpdss.model.ONEUSERMODEL;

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
 * Handles the clicks of all six buttons in the single onClick below, telling them apart by view
 * id; the select-all checkbox and the list rows get their own listeners. Most state lives in
 * fields shared between click handlers, network callbacks and dialogs, so the order of user
 * actions decides which entry a send or view acts on.
 */
public class GovtRigFieldViewManagerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Turns stored Base64 image strings into bitmaps for the view dialog.
     */
    Logic logic;
    /**
     * Local store for the user profile, the spinner values, the entry lists, the image strings,
     * the lithology, casing and water-struck rows, and the sent status of each entry.
     */
    DBHelper db;
    /**
     * CheckAllListItem returns at once while this is null, so the select-all checkbox has an
     * effect only after an adapter of this type is assigned; the two list loaders give the
     * ListView a plain ArrayAdapter instead.
     */
    CustomListAdapter dataAdapter = null;
    ListView listView;
    ArrayList<ItemObject> objectList;
    /**
     * Refreshed in onCreate and again right before each send; a false value only leads to an
     * alert, and the buttons stay active.
     */
    Boolean isinternetpresent = false;
    Button btnUnsent, btnSent, btnView, btnSend, btnDelete, btnBack;
    CheckBox chkAll;
    Spinner spDistrict;
    String filename = "", district = "";
    String lastgenid = "";
    List uidList = new ArrayList<>();
    String username, userid, usertype;
    List<String> wlevelarray, locationarray, remarkarray, obwidarray;
    ONEUSERMODEL userobj;
    /**
     * 0 until the Unsent or Sent button is pressed, then 1 or 2; Send ignores presses while it is
     * 0, so a list must have been requested first.
     */
    int flag = 0;
    /**
     * Text of the last tapped row, used as the key for every view, delete and send lookup; both
     * list loaders reset it to an empty string, so a row must be tapped again after each reload.
     */
    String selectedFromList = "";
    /**
     * Static, so one format instance is shared by every instance of this screen.
     */
    private static DecimalFormat df = new DecimalFormat(".##");
    AlertDialog.Builder dialogBuilder;
    /**
     * Holds the record last loaded by the view dialog or by getcompletemappingdata;
     * uploadrigimages reads its registration id and rig_rto, so those values come from whichever
     * of the two ran most recently.
     */
    Rigfielddiary objRiffileddiary;
    /**
     * Request body for the data post, rebuilt from the database on every send and again after a
     * token refresh.
     */
    JSONObject jsonLitho, jsonlithowithmappingdata;
    Button btn_backlitho, btnZipShip;
    /**
     * token is set only by GenerateToken and read by the data post's headers; tokenimage is set by
     * GenerateTokenImage for the image retry; version is filled from the package info while the
     * body is built.
     */
    String version, token, uploadtoken, tokenimage;
    /**
     * No-data frames shown by the dialog layouts until rows are bound; the graph setters hide them
     * once there are rows.
     */
    FrameLayout flNoRigData, flNoLegendData, flNoRigDatastruck, flNoRigDatacasing;
    TextView tvBorwellIdlitho, tvrigGraphTitle;
    LinearLayout llrigDetails;
    List<rig_fld_diary_lithology> objprincipalaquifier;
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_water_struck> objstrucklist;
    /**
     * Reassigned each time a diagram dialog is built, so they point at the views of the most
     * recently inflated dialog.
     */
    RecyclerView rvRigLithodialog, rvLegendsdialog, rvStruck, rvLegendsstruck, rvLegendscasing, rvRigLithocasing;
    ImageView ivrigGround;
    String imagetoken;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    /**
     * Builds the screen, wires the listeners and fills the spinner; no list is loaded until the
     * Unsent or Sent button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_managerrigfielddata);
        // The pattern already allows at most two fraction digits; this sets the same limit on the
        // shared static instance each time the screen is created.
        df.setMaximumFractionDigits(2);
        logic = new Logic();
        db = new DBHelper(this);

        // Portrait is fixed here, together with full screen below, before any view is looked up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listView = (ListView) findViewById(R.id.listView1);
        spDistrict = (Spinner) findViewById(R.id.sp_district);
        btnUnsent = (Button) findViewById(R.id.btnUnsent);
        btnSent = (Button) findViewById(R.id.btnSent);
        btnBack = (Button) findViewById(R.id.btnBack);
        chkAll = (CheckBox) findViewById(R.id.btnCheckAll);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnView = (Button) findViewById(R.id.btnView);
        btnDelete  = findViewById(R.id.btnDelete);

        btnDelete.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // The connectivity check runs once here; the alert is only a warning and disables nothing,
        // and Send checks again before posting.
        isinternetpresent = isNetworkAvailable();
        if (isinternetpresent == false) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection and Restart Activity");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
        btnUnsent.setOnClickListener(this);
        btnSent.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnView.setOnClickListener(this);

        // Only usertype is read later, where it is sent as createdBY in the upload body.
        userobj = db.getONEUserInfo();
        userid = userobj.getKEY_userLoginID();
        username = userobj.getKEY_username();
        usertype = userobj.getKEY_usertype();

        // Passes the checkbox's new state to CheckAllListItem, so checking marks every item and
        // unchecking clears them all.
        chkAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (chkAll.isChecked()) {
                    CheckAllListItem(true);
                } else {
                    CheckAllListItem(false);
                }
            }
        });

        // The row listener is set here and set again on each Unsent or Sent press; a ListView
        // keeps one item-click listener, so each call replaces the previous one.
        AddClickEvent();//Add Click Event to List Item
        // When the database returns rows, the spinner selects its first value by default, so the
        // list buttons work without the user touching the spinner.
        Fill_District();
    }

    /**
     * The cast to String in the listener holds because both list loaders give the ListView an
     * ArrayAdapter over the database's string list. The try only covers registering the listener,
     * not the later clicks.
     */
    public void AddClickEvent() {
        try {

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                    selectedFromList = "";
                    selectedFromList = (String) listView.getItemAtPosition(position);
                    System.out.println("List item is : " + selectedFromList);
                }
            });
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected; with no
     * active network getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Dispatches on the clicked view's id; each branch catches its own exceptions, so a failure in
     * one action only logs or alerts and leaves the screen as it was.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUnsent) {

            try {
                AddClickEvent();//Add Click Event to List Item
                // flag is set before the spinner check, so Send counts as enabled even when the
                // alert below shows instead of a list.
                flag = 1;
                // An empty spinner has no selected item, which shows this alert rather than
                // loading a list.
                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select District To View Files.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    //fill Unsent file to list
                    FillUnsentFile();
                }
            } catch (Exception ex) {

            }
        }
        else if (v.getId() == R.id.btnSent) {

            try {
                AddClickEvent();//Add Click Event to List Item
                // Same as the unsent branch, but Send then works with flag 2 on rows from the sent
                // list.
                flag = 2;
                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select Rig No  To View Files.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    //fill sent file to list
                    FillSentFile();
                }
            } catch (Exception ex) {

            }
        }
        else if (v.getId() == R.id.btnDelete) {

            try {
                // Without a tapped row only this alert shows and nothing is deleted.
                if (selectedFromList.trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select File From List To Delete File.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    try {
                        System.out.println("Selected file Name : " + selectedFromList);
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Confirm to delete this record , you will not be able to recover this again !!.");
                        dlgAlert.setTitle("Alert");
                        // YES deletes the selected entry's files and rows; NO only dismisses, and
                        // setCancelable(false) below forces one of the two.
                        dlgAlert.setPositiveButton("YES",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The listener reads the selectedFromList field when YES
                                        // is pressed, not when the dialog was built.
                                        DeleteDatafromdevice(selectedFromList);
                                    }
                                });
                        dlgAlert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    } catch (Exception exhhhh) {
                        System.out.println("sfjsdfjsdfk==" + exhhhh.getMessage());
                    }
                }
            } catch (Exception ex) {
                System.out.println("Exception on view info : " + ex.getMessage());
            }
        }
        else if (v.getId() == R.id.btnView) {

            try {
                if (selectedFromList.trim() == "") {
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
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

                        // A plain Dialog with the custom layout; its views are filled before show,
                        // so the dialog opens complete.
                        final Dialog dialog = new Dialog(this);
                        //setting custom layout to dialog
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.activity_info_windowgovtrigfield);

                        TextView district = dialog.findViewById(R.id.district);
                        TextView locapic = dialog.findViewById(R.id.locapic);
                        TextView rigpic = dialog.findViewById(R.id.rigpic);
                        TextView tvSampleid = dialog.findViewById(R.id.tvSampleid);
                        TextView taluka = dialog.findViewById(R.id.taluka);
                        TextView village = dialog.findViewById(R.id.village);
                        TextView rigtype = dialog.findViewById(R.id.rigtype);
                        TextView mappingdate = dialog.findViewById(R.id.mappingdate);
                        TextView remark = dialog.findViewById(R.id.remark);

                        objRiffileddiary = new Rigfielddiary();
                        // Loads the record for the spinner value and the tapped row; this also
                        // replaces the shared record that a later image upload reads.
                        objRiffileddiary = db.getRigfieldmappingdata(spDistrict.getSelectedItem().toString().trim(), selectedFromList);
                        tvSampleid.setText(objRiffileddiary.getRig_rto());
                        district.setText(objRiffileddiary.getDistrict());
                        taluka.setText(objRiffileddiary.getTaluka());
                        village.setText(objRiffileddiary.getVillage());
                        rigtype.setText(objRiffileddiary.getRigtype());
                        mappingdate.setText(objRiffileddiary.getDatetime());
                        remark.setText(objRiffileddiary.getRig_field_remrak());
                        ImageView img1 = dialog.findViewById(R.id.Viewimg1);

                        try {
                            // Both views are made visible before decoding, so if reading or
                            // decoding the image throws, the image area still shows but stays
                            // empty, the caption keeps no text, and the error is swallowed.
                            img1.setVisibility(View.VISIBLE);
                            rigpic.setVisibility(View.VISIBLE);
                            System.out.println("PARAMETER selectedFromListS==" + selectedFromList);
                            // The stored string carries a JPEG data-URL prefix, which is stripped
                            // so only the Base64 payload reaches StringToBitmap.
                            img1.setImageBitmap(logic.StringToBitmap(db.getRigImageInfoString(selectedFromList, "RIG").replace("data:image/jpeg;base64,", "")));
                            rigpic.setText("Rig Photo:" + selectedFromList);
                        } catch (Exception ex) {
                        }

                        try {
                            ImageView img2 = dialog.findViewById(R.id.img2);
                            try {
                                img2.setVisibility(View.VISIBLE);
                                locapic.setVisibility(View.VISIBLE);
                                // The location image is found in two steps: first its stored name
                                // for the tapped row, then the image string stored under that
                                // name.
                                String boreimage = db.getBoreimageName(selectedFromList, "RIGLOCA");
                                System.out.println("PARAMETER selectedFromListS==" + boreimage);
                                img2.setImageBitmap(logic.StringToBitmap(db.getRigLocaInfoString(boreimage, "RIGLOCA").replace("data:image/jpeg;base64,", "")));
                                locapic.setText("Location Photo : " + boreimage);
                            } catch (Exception ex) {
                            }

                            // dialog.show sits inside this try, so if the OK button lookup fails
                            // the dialog is never shown and only the log line appears.
                            Button btn_ok = dialog.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();


                                }
                            });
                            dialog.show();
                        } catch (Exception ec) {
                            System.out.println("Exception on view info : " + ec.getMessage());
                        }
                    } catch (Exception ex) {
                        System.out.println("Exception on view info : " + ex.getMessage());
                    }
                }
            } catch (Exception ex) {
            }

        }
        else if (v.getId() == R.id.btnSend) {

            try {
                // Send does nothing until the Unsent or Sent button has been pressed; after that
                // it works on whichever row was tapped.
                if (flag == 1 || flag == 2) {
                    //send the selected unsent or sent file to the server
                    if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim() == "" || selectedFromList == "") {
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Select File From List To Send File.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    } else {
                        // Building the body can throw, for example when a stored coordinate or
                        // accuracy is not a number; the catch at the end of this branch then shows
                        // the generic failure alert and nothing is posted.
                        jsonlithowithmappingdata = getcompletemappingdata(spDistrict.getSelectedItem().toString().trim());
                        System.out.println("jsonlithowithmappingdata=====" + jsonlithowithmappingdata);
                        if (jsonlithowithmappingdata != null) {
                            // Connectivity is checked again at the moment of sending, since it can
                            // change after the screen opened.
                            isinternetpresent = isNetworkAvailable();
                            if (isinternetpresent == true) {
                                // The token argument is only passed on to the image upload; the
                                // data request's header reads the token field when the request
                                // goes out.
                                uploadLithodatatoserver(jsonlithowithmappingdata, token);
                            } else {
                                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                                dlgAlert.setIcon(R.drawable.alert);
                                dlgAlert.setMessage("No Internet Connectivity Please Check Internet connection to send data to server");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        }
                    }

                }
            } catch (Exception ex) {
                // Reached for any exception thrown while validating or building the body; the
                // request is never queued.
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Unable to send this entry. Please check its data and try again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.create().show();
            }
        }
        else if (v.getId() == R.id.btnBack) {

            try {
                // Returns to the dashboard and finishes this screen so it does not stay on the
                // back stack.
                Intent i = new Intent(getApplicationContext(), GovtRigFieldDashboardActivity.class);
                startActivity(i);
                finish();

            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Removes the entry's two image files before deleting its rows, so the files are gone even if
     * the database delete fails. Only a true result shows the success alert, whose OK reloads the
     * unsent list for the current spinner value; a false result shows nothing.
     */
    private void DeleteDatafromdevice(String selectedFromList) {
        try {
            setimagename(selectedFromList);
            boolean val = db.deleteGOVTRigLithology(selectedFromList);
            System.out.println("value==" + val);
            if (val) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Rig data deleted successfully.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reloads the unsent list even when the deleted entry was picked
                                // from the sent list.
                                FillUnsentFile();
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        } catch (Exception ex) {
            System.out.println("eeeeeeee"+ex.getMessage());
        }
    }

    /**
     * The spinner holds the values from getRigsfromFieldData, which the rest of this screen treats
     * as the rig number. With no rows the spinner has no selected item, and the list buttons show
     * their select alert.
     */
    public void Fill_District() {
        // Any exception from the database or the adapter is swallowed, leaving the spinner without
        // values and the list buttons showing their select alert.
        try {

            List districtlist = db.getRigsfromFieldData();
            System.out.println("===========" + districtlist);

            // The adapter uses the application context and one item layout for both the closed
            // spinner and its dropdown.
            ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, districtlist);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            spDistrict.setAdapter(districtadapter);

        } catch (Exception ee) {
        }
    }

    /**
     * Shows View, hides select-all, clears the selection and then loads the rows with status "0"
     * for the spinner value; the returned strings are the identifiers the other actions use.
     */
    public void FillUnsentFile() {

        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        // Clearing the selection here means an old row cannot stay selected after the list
        // changes.
        selectedFromList = "";
        try {
            // With no spinner selection toString throws; the catch only logs it and the list keeps
            // its previous adapter.
            List myStringArray1 = db.getUnsendFileRigFieldData(spDistrict.getSelectedItem().toString(), "0");
            if (myStringArray1.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, myStringArray1);
                listView.setAdapter(adapter);

            } else {

                // Removing the adapter clears rows from an earlier load, so no stale row can be
                // tapped while the alert shows.
                listView.setAdapter(null);
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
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
     * Same steps as FillUnsentFile but for rows with status "1", the status the image upload sets
     * on success.
     */
    public void FillSentFile() {

        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        selectedFromList = "";
        try {
            // Uses the same database query as the unsent list, with "1" selecting entries already
            // marked as sent.
            List myStringArray1 = db.getUnsendFileRigFieldData(spDistrict.getSelectedItem().toString(), "1");
            if (myStringArray1.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, myStringArray1);
                listView.setAdapter(adapter);

            } else {

                // As in the unsent list, the old rows are cleared before the empty-list alert.
                listView.setAdapter(null);
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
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
     * Sets the selected flag on every item in the adapter's own list and then redraws once instead
     * of notifying per item; an empty list only redraws.
     */
    public void CheckAllListItem(boolean CheckAll) {
        if (dataAdapter == null) return;
        ArrayList<ItemObject> itemList = dataAdapter.objectList;

        for (int i = 0; i < itemList.size(); i++) {
            ItemObject item = itemList.get(i);
            item.setSelected(CheckAll);//true or false
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the body to the rig-data endpoint behind a progress dialog that cannot be cancelled,
     * and drives the rest of the send from the response: per-entry alerts, the image upload for an
     * inserted entry, or a token refresh on 401.
     */
    private void uploadLithodatatoserver(JSONObject jsonlithowithmappingdata, String Token) {
        final ProgressDialog pd = ProgressDialog.show(this, "Uploading data...", "Please wait...", false, false);
        String URL = Config.UploadGOVTRigdata;

        final HashMap<String, Object> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        System.out.println("jsonlithowithmappingdata=====" + jsonlithowithmappingdata);
        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL,
                jsonlithowithmappingdata, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("Response : " + response);
                pd.dismiss();
                // A response whose text is "[]" or whose status is "300" skips the per-entry
                // handling and only shows the server's message.
                if (!response.toString().equalsIgnoreCase("[]") && !response.optString("status").equals("300")
                && !response.toString().equals(null)) {
                    try {

                        pd.dismiss();
                        JSONObject jsonObject = response;
                        // A response without a response array throws here and ends in the catch,
                        // which still shows the top-level message.
                        JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                        System.out.println("jsonarray response" +jsonArrayres);
                        if (jsonArrayres.length() != 0) {
                            // Each array entry gets its own alert, and every inserted entry's OK
                            // button starts a separate image upload with that entry's id; after
                            // the loop the lastgenid field holds the id of the last entry.
                            for (int i = 0; i < jsonArrayres.length(); i++) {

                                JSONObject obj = jsonArrayres.getJSONObject(i);
                                // The field keeps the per-entry last-gen-id, which
                                // GenerateTokenImage reuses on a 401 retry. The OK button below
                                // passes the same per-entry last-gen-id.
                                lastgenid = obj.optString("last-gen-id");
                                System.out.println("lasgen Id=="+obj.optString("last-gen-id"));
                                // optBoolean gives false for a missing key, which takes the plain
                                // message path with no image upload.
                                if (obj.optBoolean("insert-status")) {
                                    pd.dismiss();
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                    // The message comes from the top-level response, so every
                                    // entry's alert shows the same text.
                                    dlgAlert.setMessage("" + response.optString("message"));
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    pd.dismiss();
                                                    //TO UPLOAD THE IMAGs
                                                    uploadrigimages(obj.optString("last-gen-id"), Token);
                                                }
                                            });
                                    // The alert can be cancelled; dismissing it without pressing
                                    // OK skips the image upload, so the entry stays in the unsent
                                    // list.
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                } else {
                                    pd.dismiss();
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                    dlgAlert.setMessage("" + response.optString("message"));
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK",
                                            null);
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                }
                            }
                        } else {

                            // An empty array shows the message and does nothing more.
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                    } catch (Exception ex) {
                        pd.dismiss();

                        ex.printStackTrace();
                        System.out.println("exception : " + ex.getMessage());

                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                        dlgAlert.setMessage("" + response.optString("message"));
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                } else {
                    // Non-accepted responses only show the server's message; nothing is written to
                    // the database.
                    System.out.println("Response : " + response.toString());
                    pd.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                    dlgAlert.setMessage("" + response.optString("message"));
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    pd.dismiss();
                                }
                            });
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog closes on any error, but only a 401 leads anywhere:
                // GenerateToken then fetches a token, rebuilds the body and posts again. Timeouts,
                // lost connections and other statuses only reach the log, with no alert.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    System.out.println("Codigo " + statusCode);
                    if (statusCode == 401) {
                        // authentication is not valid
                        GenerateToken();

                    }
                }

            }
        }) {
            // Headers are read when Volley sends the request, so the value in the token field at
            // that moment is used, not the argument passed in.
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        // Allows 25 seconds and no retries, so a slow server leads to the error listener after one
        // attempt instead of the body being posted twice.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }


    /**
     * The positive slot holds NO, which only cancels, and the negative slot holds YES, which opens
     * the dashboard and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setPositiveButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(getApplicationContext(), GovtRigFieldDashboardActivity.class);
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
     * Rebuilds the upload body from the database record for the spinner value and the tapped row,
     * stores it in the shared field and returns it. It runs on Send and again after a token
     * refresh, so each post sends the record as stored at that moment.
     */
    private JSONObject getcompletemappingdata(String Rigno) {
        PackageInfo pInfo = null;
        try {
            // If the package lookup fails, pInfo stays null and the next line throws
            // NullPointerException, which the caller's catch handles.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionName;
        System.out.println("Version Name : " + version + " result : ");

        boolean[] queryCompleted = new boolean[1];
        queryCompleted[0] = false;
        boolean[] queryCompleted1 = new boolean[1];
        queryCompleted1[0] = false;
        boolean[] queryCompleted2 = new boolean[1];
        queryCompleted2[0] = false;
        jsonlithowithmappingdata = new JSONObject();
        objRiffileddiary = new Rigfielddiary();
        // The record comes from the spinner and selectedFromList fields; the Rigno argument only
        // supplies the rig_rto value.
        objRiffileddiary = db.getRigfieldmappingdata(spDistrict.getSelectedItem().toString().trim(), selectedFromList);
        try {
            // Base64.DEFAULT ends the output with a newline, which trim removes; a login id "ab",
            // for example, encodes to "YWI=" plus a newline and is sent as "YWI=". Values long
            // enough to wrap keep their inner line breaks.
            jsonlithowithmappingdata.put("ulIDEncr", Base64.encodeToString(objRiffileddiary.getUserLoginID().getBytes(), Base64.DEFAULT).toString().trim());
            jsonlithowithmappingdata.put("ulUsername", Base64.encodeToString(objRiffileddiary.getUsername().getBytes(), Base64.DEFAULT).toString().trim());
            jsonlithowithmappingdata.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
            jsonlithowithmappingdata.put("rig_rto", Rigno);
            jsonlithowithmappingdata.put("rigrotary", objRiffileddiary.getRigtype());
            jsonlithowithmappingdata.put("district", objRiffileddiary.getDistrict());
            jsonlithowithmappingdata.put("taluka", objRiffileddiary.getTaluka());
            jsonlithowithmappingdata.put("village", objRiffileddiary.getVillage());
            jsonlithowithmappingdata.put("dtncode", objRiffileddiary.getDistrictcode());
            jsonlithowithmappingdata.put("thncode", objRiffileddiary.getTalukacode());
            jsonlithowithmappingdata.put("villcode", objRiffileddiary.getVillagecode());
            // Coordinates are parsed to numbers; a value that is not numeric throws
            // NumberFormatException and the send stops before any request.
            jsonlithowithmappingdata.put("longi", Double.parseDouble(objRiffileddiary.getLongitude().toString().trim()));
            jsonlithowithmappingdata.put("lati", Double.parseDouble(objRiffileddiary.getLatitude().toString().trim()));
            jsonlithowithmappingdata.put("mapped_date", objRiffileddiary.getDatetime().toString().trim());
            // Accuracy passes through converttodecimal and then BigDecimal, so a stored "7.5" is
            // sent as the number 7.50 with two decimals.
            jsonlithowithmappingdata.put("accuracy", new BigDecimal(converttodecimal(objRiffileddiary.getAccuracy().toString().trim())));
            // The version name goes through the same conversion: "2.1" becomes 2.10, while a name
            // with two dots such as "1.2.3" fails to parse and aborts the send.
            jsonlithowithmappingdata.put("appversion", new BigDecimal(converttodecimal(version)));
            jsonlithowithmappingdata.put("remark", objRiffileddiary.getRig_field_remrak());
            jsonlithowithmappingdata.put("createdBY", usertype);


            System.out.println("Final Json data==" + jsonlithowithmappingdata);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so they reach the same catch in the caller as
            // parse errors.
            throw new RuntimeException(e);
        }

        return jsonlithowithmappingdata;

    }
    /**
     * Rounds a numeric string to two decimals and returns it as text; Locale.US keeps '.' as the
     * separator whatever the device language. For example "3" gives "3.00" and "12.3" gives
     * "12.30", while non-numeric input throws NumberFormatException from Float.parseFloat.
     */
    public String converttodecimal(String str)
    {String s = String.format(Locale.US, "%.2f", Float.parseFloat(str));
        Float.parseFloat(s);
        System.out.println("json: " +new BigDecimal(s));
        return s;
    }
    /**
     * Requests a new API token after the data post got a 401. Each non-empty token in the response
     * is stored in the token field and triggers a rebuilt body and a new data post; an empty token
     * shows the server's message instead.
     */
    private void GenerateToken() {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String URL = Config.GenerateToken;
        // The whole map is sent as the JSON body, so the Content-Type entry travels as a body
        // field as well.
        final HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("username", "API_USERNAME_PLACEHOLDER");
        params.put("password", "API_PASSWORD_PLACEHOLDER");
        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0")
                                && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);
                                pd.dismiss();
                                JSONObject jsonObject = response;
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        // The token field is overwritten per entry, so a response
                                        // with two token entries would post the data twice.
                                        token = response2.optString("token").toString().trim();
                                        if (token.length() > 0 && token != "") {
                                            pd.dismiss();
                                            System.out.println("Token generated successfully");
                                            // Posts again with the fresh token in the field; if
                                            // this post also gets a 401, the same path through
                                            // GenerateToken runs again.
                                            jsonlithowithmappingdata = getcompletemappingdata(spDistrict.getSelectedItem().toString().trim());
                                            uploadLithodatatoserver(jsonlithowithmappingdata, token);
                                        } else if (token.equalsIgnoreCase("")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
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
                            } catch (Exception ex) {
                                // Any failure in this try, including one thrown while rebuilding
                                // the body, ends here with a generic network alert.
                                pd.dismiss();

                                ex.printStackTrace();
                                System.out.println("exception : " + ex.getMessage());

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } else {
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only close the progress dialog; nothing is retried and no alert shows.
                VolleyLog.e("Error: ", error.getMessage());

                pd.dismiss();
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);


    }


    /**
     * Builds an alert dialog around the lithology layout, loads the rows for the spinner value and
     * tapped row, and draws them only when there are any; with none, the layout's no-data frames
     * stay visible. It writes the shared view fields that the graph setters read, so it must run
     * before them.
     */
    private void showCustomDialogLitho() {
        dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.activity_view_lithology, null);
        dialogBuilder.setView(dialog);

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
        // The header shows the spinner value, not the tapped row.
        tvBorwellIdlitho.setText(spDistrict.getSelectedItem().toString());

        if (objprincipalaquifier.size() > 0) {
            drawlithodiagramdialog(spDistrict.getSelectedItem().toString(), selectedFromList);
        }

        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Queries the rows again instead of reusing the list loaded by the caller, then binds the
     * graph and the legend; any exception is only printed.
     */
    private void drawlithodiagramdialog(String borewell_id, String imgrigname) {
        try {
            objprincipalaquifier = new ArrayList<>();
            objprincipalaquifier = db.getLithodetailsfromDb(borewell_id, imgrigname);
            if (objprincipalaquifier.size() > 0) {
                setLithoGraphdialog(objprincipalaquifier);
                setLithoGraphLegendsdialog(objprincipalaquifier);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides both no-data frames and binds the rows to the graph list. The measured height is only
     * logged and is read before the dialog is shown, when the views have not been laid out yet;
     * the adapter receives the fixed value 413 instead.
     */
    private void setLithoGraphdialog(List<rig_fld_diary_lithology> setLithoGraph) {

        if (setLithoGraph.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);
            int graphHeight = llrigDetails.getHeight();
            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight()
                    + "ivrigGround.getHeight()===" + ivrigGround.getHeight());
            System.out.println("graphHeight===" + graphHeight);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLithodialog.setHasFixedSize(true);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRigLithodialog.setLayoutManager(mLayoutManager);
            final RigLithoGraphAdapter mAdapter = new RigLithoGraphAdapter(this, setLithoGraph, 413);
            rvRigLithodialog.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the same rows to the legend list; it has no empty check of its own and relies on its
     * caller's.
     */
    private void setLithoGraphLegendsdialog(List<rig_fld_diary_lithology> setLithoGraphLegends) {
        rvLegendsdialog.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLegendsdialog.setLayoutManager(mLayoutManager);
        final RigLegendsAdapter mAdapter = new RigLegendsAdapter(setLithoGraphLegends, this);
        rvLegendsdialog.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The casing diagram is drawn only when the entry has casing rows. The casing rows are then
     * loaded again in drawlithocasinfdiagram.
     */
    private void showCustomDialogCasing() {
        dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.activity_view_casing, null);
        dialogBuilder.setView(dialog);
        objcasinglist = new ArrayList<>();
        objcasinglist = db.getCasingdetailsfromDb(spDistrict.getSelectedItem().toString(), selectedFromList);

        // Overwrites the shared llrigDetails, flNoLegendData, tvrigGraphTitle and ivrigGround
        // fields, which the casing graph setter then reads.
        llrigDetails = (LinearLayout) dialog.findViewById(R.id.lllithorigDetails);
        rvRigLithocasing = (RecyclerView) dialog.findViewById(R.id.rvRigLitho);
        rvLegendscasing = (RecyclerView) dialog.findViewById(R.id.rvRigLegends);
        flNoRigDatacasing = (FrameLayout) dialog.findViewById(R.id.flNoRigData);
        flNoLegendData = (FrameLayout) dialog.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = (TextView) dialog.findViewById(R.id.tvrigGraphTitle);
        TextView tvBorwellId = (TextView) dialog.findViewById(R.id.tvBorwellId);
        ivrigGround = (ImageView) dialog.findViewById(R.id.ivrigGround);
        tvBorwellId.setText(spDistrict.getSelectedItem().toString());

        if (objcasinglist.size() > 0) {
            drawlithocasinfdiagram(spDistrict.getSelectedItem().toString(), selectedFromList);
        }

        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Same pattern as the lithology version: reloads the casing rows, then binds the legend before
     * the graph; errors are only printed.
     */
    private void drawlithocasinfdiagram(String borewell_id, String imgrigname) {
        try {
            objcasinglist = new ArrayList<>();
            objcasinglist = db.getCasingdetailsfromDb(borewell_id, imgrigname);
            if (objcasinglist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objcasinglist.size());
                setLithoGraphLegendsCasing(objcasinglist);
                setLithoGraphCasing(objcasinglist);


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the casing rows to the legend list with a vertical layout.
     */
    private void setLithoGraphLegendsCasing(List<rig_fld_diary_casing> setLithoGraphLegends) {
        System.out.println("list===" + setLithoGraphLegends.size());

        rvLegendscasing.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLegendscasing.setLayoutManager(mLayoutManager);
        final RigLegendsCasingAdapter mAdapter = new RigLegendsCasingAdapter(setLithoGraphLegends, this);
        rvLegendscasing.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors the lithology graph setter for casing rows, hiding the casing no-data frame and the
     * shared legend frame and passing the same fixed 413 to the adapter.
     */
    private void setLithoGraphCasing(List<rig_fld_diary_casing> setLithoGraph) {

        if (setLithoGraph.size() > 0) {
            flNoRigDatacasing.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);
            int graphHeight = llrigDetails.getHeight();
            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight()
                    + "ivrigGround.getHeight()===" + ivrigGround.getHeight());
            System.out.println("graphHeight===" + graphHeight);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLithocasing.setHasFixedSize(true);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRigLithocasing.setLayoutManager(mLayoutManager);
            final RigLithoCasingAdapter mAdapter = new RigLithoCasingAdapter(this, setLithoGraph, 413);
            rvRigLithocasing.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Deletes two files from the directory given by Config.rigFieldData: one named exactly as the
     * entry, and one named by the entry's location image. File.delete reports a missing file by
     * returning false, which is ignored here, so deleting an entry whose files are already gone
     * still goes ahead.
     */
    public void setimagename(String getimagename) {
        System.out.println("setimagename called " + getimagename);
        String image2 = db.getBoreimageName(getimagename,"RIGLOCA");
        System.out.println("image2==" + image2);
        File root5 = Environment.getExternalStorageDirectory();
        File file5 = new File(Config.rigFieldData.toString());
        // The paths are kept in fields, so the last deleted paths stay readable after the call.
        filePath = file5.getAbsolutePath() + "/" + getimagename;
        System.out.print("Imagename is " + getimagename + filePath);
        File f = new File(filePath);
        f.delete();
        System.out.println("File2 " + getimagename + " Deleted" + filePath);
        filePath2 = file5.getAbsolutePath() + "/" + image2;
        f = new File(filePath2);
        f.delete();

    }

    /**
     * Paths of the two files most recently deleted by setimagename.
     */
    String filePath, filePath2;

    /**
     * Posts the entry's rig and location image strings with the decoded server id, behind a
     * progress dialog that cannot be cancelled. A successful response lets the alert's OK mark the
     * entry and its lithology rows as sent in the database.
     */
    private void uploadrigimages(String lastgenid, String Token) {
        final ProgressDialog loading = ProgressDialog.show(this, "Uploading files...", "Please wait...", false, false);

        // Hashtable rejects null values, so if any lookup below returns null the put throws
        // NullPointerException before the request is queued.
        Map<String, String> params = new Hashtable<String, String>();
        // The id arrives Base64 encoded and is decoded to plain text before sending; "MTIz", for
        // example, is sent as "123".
        byte[] valueDecoded = Base64.decode(lastgenid.getBytes(), Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));
        String newID = new String(valueDecoded);
        //Put Parameters
        params.put("id", newID);
        // These two values come from the shared record, which the send path loaded for the same
        // row just before the data post.
        params.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
        params.put("rig_rto", objRiffileddiary.getRig_rto());
        // The rig image string is sent as stored, including any data-URL prefix, while the view
        // dialog strips that prefix before decoding.
        params.put("rig_image", db.getRigImageInfoString(selectedFromList,"RIG"));
        String boreimage = db.getBoreimageName(selectedFromList, "RIGLOCA");
        params.put("bore_image", db.getRigLocaInfoString(boreimage, "RIGLOCA"));
        System.out.println("PARAMETERS==" + newID + "----" + objRiffileddiary.getRig_reg_id() + "--------" + objRiffileddiary.getRig_rto());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.uploadrigimages,
                new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("Response : " + response);

                loading.dismiss();
                if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0")
                        && !response.toString().equals(null)) {
                    loading.dismiss();

                    JSONObject jsonObject = response;
                    JSONArray jsonArrayres = null;
                    try {
                        // A response without a response array throws here out of the listener, so
                        // neither the status update nor any alert runs.
                        jsonArrayres = jsonObject.getJSONArray("response");
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    System.out.println("jsonarray" + jsonArrayres.length());
                    // With entries, each gets an alert whose OK marks the entry and its lithology
                    // as sent but does not reload the list, so the row stays visible until the
                    // next reload.
                    if (jsonArrayres.length() != 0) {
                        for (int i = 0; i < jsonArrayres.length(); i++) {
                            try {
                                loading.dismiss();
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                db.updateFileRigFieldData(selectedFromList, "1");
                                                db.updateFileRigFieldDatalitho(selectedFromList, "1");
                                            }
                                        });
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            } catch (Exception ex) {
                                loading.dismiss();

                                ex.printStackTrace();
                                System.out.println("exception : " + ex.getMessage());

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        }
                    } else {
                        // With an empty array the status is updated only when the message equals
                        // one of the two success texts, ignoring case; the unsent list is then
                        // reloaded for the current spinner value.
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                        dlgAlert.setMessage("" + response.optString("message"));
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully and old images are removed")) {
                                            db.updateFileRigFieldData(selectedFromList, "1");
                                            db.updateFileRigFieldDatalitho(selectedFromList, "1");
                                            FillUnsentFile();
                                        }if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully")) {
                                            db.updateFileRigFieldData(selectedFromList, "1");
                                            db.updateFileRigFieldDatalitho(selectedFromList, "1");
                                            FillUnsentFile();
                                        }
                                    }
                                });
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                } else {
                    System.out.println("Response : " + response.toString());
                    // Responses failing the checks above only show the message; the entry's status
                    // stays as it was.
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                    dlgAlert.setMessage("" + response.optString("message"));
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and lost connections both show the timed-out alert; a 401 closes the
                // dialog and requests a fresh token for the image post; other statuses and unknown
                // errors are only logged.
                if (error instanceof TimeoutError) {
                    // Handle Timeout Error
                    Log.e("Error Response", "Request timed out. Please try again later.");
                    loading.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                    dlgAlert.setMessage("Request timed out. Please try again later.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                } else if (error instanceof NoConnectionError) {
                    // Handle No Internet Connection Error
                    Log.e("Error Response", "No internet connection. Please check your network.");
                    loading.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                    dlgAlert.setMessage("Request timed out. Please try again later.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                } else if (error.networkResponse != null) {
                    // Server responded with an error code
                    int statusCode = error.networkResponse.statusCode;
                    System.out.println("Codigo " + statusCode);
                    if (statusCode == 401) {
                        // authentication is not valid
                        loading.dismiss();
                        // The retry uses the lastgenid field, which after a multi-entry data
                        // response holds the last entry's id and can differ from the id this call
                        // received.
                        GenerateTokenImage();

                    }
                    Log.e("Error Response", "Server responded with status code: " + statusCode);
                    loading.dismiss();
                } else {
                    // An unknown error occurred
                    Log.e("Error Response", "An unknown error occurred.");
                    loading.dismiss();
                }


            }
        }) {
            // The header uses the token passed in, so the retry can supply tokenimage without
            // touching the token field that the data post reads.
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + Token);
                return headers;
            }
        };
        // Allows 50 seconds, twice the data post's timeout, and no retries.
        req.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);

    }


    /**
     * Same pattern as the lithology and casing dialogs for water-struck rows: inflate, load, draw
     * only when rows exist, then show with a Close button that dismisses it.
     */
    private void showCustomDialogStruck() {
        dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.activity_viewstruck, null);
        dialogBuilder.setView(dialog);

        objstrucklist = new ArrayList<>();
        objstrucklist = db.getStruckdetailsfromDb(spDistrict.getSelectedItem().toString(), selectedFromList);

        llrigDetails = (LinearLayout) dialog.findViewById(R.id.lllithorigDetails);
        rvStruck = (RecyclerView) dialog.findViewById(R.id.rvWaterStruck);
        rvLegendsstruck = (RecyclerView) dialog.findViewById(R.id.rvLegendWaterStruck);
        flNoRigDatastruck = (FrameLayout) dialog.findViewById(R.id.flNoRigData);
        flNoLegendData = (FrameLayout) dialog.findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = (TextView) dialog.findViewById(R.id.tvrigGraphTitle);
        TextView tvBorwellId = (TextView) dialog.findViewById(R.id.tvBorwellId);
        ivrigGround = (ImageView) dialog.findViewById(R.id.ivrigGround);
        // The header shows the spinner value, as in the other diagram dialogs.
        tvBorwellId.setText(spDistrict.getSelectedItem().toString());

        if (objstrucklist.size() > 0) {
            drawstruckdiagram(spDistrict.getSelectedItem().toString(), selectedFromList);

        }

        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }

    /**
     * Reloads the water-struck rows and binds the graph and then the legend; errors are only
     * printed.
     */
    private void drawstruckdiagram(String borewell_id, String imgrigname) {
        try {
            objstrucklist = new ArrayList<>();
            objstrucklist = db.getStruckdetailsfromDb(borewell_id, imgrigname);
            if (objstrucklist.size() > 0) {
                System.out.println("objprincipalaquifier.size()======" + objstrucklist.size());
                setStruckGraph(objstrucklist);
                setStruckGraphLegends(objstrucklist);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the rows to the water-struck graph; unlike the lithology and casing graph setters it
     * passes no height value and does not touch the no-data frames.
     */
    private void setStruckGraph(List<rig_water_struck> setStruckGraph) {


        System.out.println("list===" + setStruckGraph.size());
        rvStruck.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStruck.setLayoutManager(mLayoutManager);
        final RigWaterstruckAdapter mAdapter = new RigWaterstruckAdapter(this, setStruckGraph);
        rvStruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the same rows to the water-struck legend list with a vertical layout.
     */
    private void setStruckGraphLegends(List<rig_water_struck> setStruckGraphLegends) {

        rvLegendsstruck.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLegendsstruck.setLayoutManager(mLayoutManager);
        final WaterStruckLegends mAdapter = new WaterStruckLegends(setStruckGraphLegends, this);
        rvLegendsstruck.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Counterpart of GenerateToken for the image post: stores each non-empty token in tokenimage
     * and repeats uploadrigimages with the lastgenid field and that token. An empty token shows
     * the server's message, and transport errors only close the progress dialog.
     */
    private void GenerateTokenImage() {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String URL = Config.GenerateToken;
        final HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("username", "API_USERNAME_PLACEHOLDER");
        params.put("password", "API_PASSWORD_PLACEHOLDER");
        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0")
                                && !response.toString().equals(null)) {
                            try {
                                pd.dismiss();
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        tokenimage = response2.optString("token").toString().trim();
                                        if (tokenimage.length() > 0 && tokenimage != "") {
                                            System.out.println("Token generated successfully");
                                            pd.dismiss();

                                            // A further 401 on this retry calls this method again,
                                            // so the cycle repeats until the server accepts a
                                            // token or the request fails another way.
                                            uploadrigimages(lastgenid, tokenimage);
                                        } else if (tokenimage.equalsIgnoreCase("")) {
                                            pd.dismiss();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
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
                            } catch (Exception ex) {
                                // Parse failures in this response end here with a generic network
                                // alert; no upload is repeated.
                                pd.dismiss();

                                ex.printStackTrace();
                                System.out.println("exception : " + ex.getMessage());

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldViewManagerActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } else {
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());

                pd.dismiss();
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);


    }

    /**
     * One queue per screen, created on the first request; all request methods here share it, so
     * onDestroy has a single queue to stop.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    /**
     * Stops the shared queue before the activity is destroyed, so queued requests are no longer
     * dispatched once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
