/*
 * Lets the user pick a district, list that district's locally stored well-update files by sent
 * status, preview one file's details, and post the selected file to a server. onCreate wires every
 * button and fills the district spinner from DBHelper. Unsent and Sent set flag to 1 or 2 and fill
 * the list through getUnsendFileUpdwell with status "0" or "1". Tapping a row stores its text in
 * selectedFromList, which the View dialog, the Send check and the upload's request parameters all
 * read. A server reply of 1 marks the file as sent in the database and then refills whichever list
 * flag names.
 */
package com.tallavan.nhpdss.UPDWELL;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.Adapter.CustomListAdapter;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ItemObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UpdationViewManagerActivity extends AppCompatActivity implements View.OnClickListener {

    DBHelper db;
    CustomListAdapter dataAdapter = null;
    /**
     * Set once in onCreate; its only effect is the alert there, and no button is disabled when it
     * is false.
     */
    Boolean isinternetpresent = false;
    String filename = "", district = "";
    Button btnSend;
    Spinner spDistrict;
    ListView listView;
    Button btnUnsent, btnSent, btnBack, btnView, btnZipShip;
    CheckBox chkAll;
    List uidList = new ArrayList();
    /**
     * 0 until a list has been requested, 1 after Unsent, 2 after Sent; Send does nothing while it
     * is 0, and the upload success handler uses it to choose which list to refill.
     */
    int flag = 0;
    ArrayList<ItemObject> objectList;
    /**
     * Text of the last tapped row. Both fill methods reset it to "" so a name from an earlier list
     * or district is not viewed or sent.
     */
    String selectedFromList = "";
    /**
     * Created on the first upload, reused by later ones, and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    Logic logic ;
    /**
     * Refilled on each View press from the updatewell mapping for the selected file; only the
     * first element of each list is shown.
     */
    List<String> obwidarray,locationarray,wlevelarray,remarkarray,imagearray;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_managerupd);
        logic = new Logic();
        db = new DBHelper(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listView = (ListView) findViewById(R.id.listView1);
        spDistrict = (Spinner) findViewById(R.id.sp_district);
        btnUnsent = (Button) findViewById(R.id.btnUnsent);
        btnSent = (Button) findViewById(R.id.btnSent);
        btnBack = (Button) findViewById(R.id.btnBack);
        chkAll = (CheckBox) findViewById(R.id.btnCheckAll);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnView = (Button)findViewById(R.id.btnView);

        btnBack.setOnClickListener(this);
        // Connectivity is checked only here, at creation; OK just closes the alert, and later
        // uploads still run and fail through Volley's error listener.
        isinternetpresent = isNetworkAvailable();
        if (!isinternetpresent) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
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
        // Forwards the box's new state to CheckAllListItem, so ticking it selects every item in
        // dataAdapter and unticking clears them.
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
        // The row listener is registered before the spinner is filled; Unsent and Sent register it
        // again before each refill.
        AddClickEvent();
        Fill_District();
    }

    /**
     * Replaces any earlier row listener, so a tap only updates selectedFromList. The cast to
     * String holds because both fill methods use an ArrayAdapter of Strings.
     */
    public void AddClickEvent() {
        try {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedFromList = "";
                    selectedFromList = (String) listView.getItemAtPosition(i);
                    System.out.println("List item is : " + selectedFromList);
                }
            });
        } catch (Exception ex) {
            System.out.println("Exception: " + ex.getMessage());
        }
    }

    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null) or when that
     * network is not yet connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnUnsent) {
            try {
                AddClickEvent();
                // flag is set before the district check, so it records the last list asked for
                // even when the alert stops the fill.
                flag = 1;
                // If the district list is empty, getSelectedItem() returns null and the alert asks
                // for a district.
                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty()) {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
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
        } else if (view.getId() == R.id.btnBack) {
            try {
                // Starts a new dashboard and finishes this activity instead of returning to an
                // earlier instance on the back stack.
                Intent i = new Intent(getApplicationContext(), UpdattionDashboardActivity.class);
                startActivity(i);
                finish();
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.btnSent) {
            try {
                AddClickEvent();
                flag = 2;
                if (spDistrict.getSelectedItem() == null || spDistrict.getSelectedItem().toString().trim().isEmpty()) {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select District To View Files.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    FillSentFile();
                }
            } catch (Exception e) {

            }
        }
        else if (view.getId() == R.id.btnView) {
            try {
                // A row must have been tapped since the last refill, because both fill methods
                // clear the selection.
                if (selectedFromList.trim() == "") {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Select File From List To View File.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                } else {
                    try {
                        System.out.println("Selected file Name : " + selectedFromList);
                        final Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.activity_info_window);
                        TextView obwellid = (TextView) dialog.findViewById(R.id.obwellid);
                        TextView location = (TextView) dialog.findViewById(R.id.location);
                        TextView remark = (TextView) dialog.findViewById(R.id.remark);
                        TextView waterlevel = (TextView) dialog.findViewById(R.id.waterlevel);
                        ImageView img1 = (ImageView) dialog.findViewById(R.id.img1updwell);
                        TextView txtupdwell = (TextView) dialog.findViewById(R.id.txtupdwell);


                        // Each field is fetched by its own query for the same file name. An empty
                        // result leaves that field as the layout sets it.
                        obwidarray = db.getarrayvaluefromMapping("OBWCODE",selectedFromList,"updatewell");
                        locationarray = db.getarrayvaluefromMapping("OBW_LOCA",selectedFromList,"updatewell");
                        wlevelarray = db.getarrayvaluefromMapping("waterlevel",selectedFromList,"updatewell");
                        remarkarray = db.getarrayvaluefromMapping("remark",selectedFromList,"updatewell");
                        imagearray = db.getarrayvaluefromMapping("imagereplace",selectedFromList,"updatewell");
                        // strimage starts as null rather than "", so the image and its label stay
                        // hidden unless the mapping returned an image name.
                        String strowid= "",strlocation = "",strwlevel="",strremark = "",strimage = null;
                        int size = obwidarray.size();
                        if (size > 0) {
                            strowid = obwidarray.get(0);
                            System.out.println("++++++++++" + strowid);
                            obwellid.setText(strowid.trim());
                        }
                        if (locationarray.size() > 0) {
                            strlocation = locationarray.get(0);
                            System.out.println("++++++++++" + strlocation);
                            location.setText(strlocation.trim());
                        }
                        if (wlevelarray.size() > 0) {
                            strwlevel = wlevelarray.get(0);
                            System.out.println("++++++++++" + strwlevel);
                            waterlevel.setText(strwlevel.trim());
                        }
                        if (remarkarray.size() > 0) {
                            strremark = remarkarray.get(0);
                            System.out.println("++++++++++" + strremark);
                            remark.setText(strremark.trim());
                        }
                        if (imagearray.size() > 0) {
                            strimage = imagearray.get(0);
                            System.out.println("++++++strimage++++" + strimage);
                        }
                        if(strimage != null)
                        {
                            // Both views are made visible before decoding, so the label still
                            // shows if the conversion below throws and the image stays blank.
                            img1.setVisibility(View.VISIBLE);
                            txtupdwell.setVisibility(View.VISIBLE);
                            try {
                                // The stored image name is resolved to its string under the
                                // "Replace" kind, and Logic.StringToBitmap turns that string into
                                // a bitmap.
                                img1.setImageBitmap(logic.StringToBitmap(db.getImage3String(strimage, "Replace")));
                            }
                            catch (Exception e)
                            {

                            }
                        }

                        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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

        } else if (view.getId() == R.id.btnSend) {
            try {
                // Before either list has been shown, Send is ignored with no alert.
                if (flag == 1 || flag == 2) {
                    // Needs both a district and a tapped row; if either is missing the user is
                    // asked to select a file.
                    if (spDistrict.getSelectedItem() != null && !spDistrict.getSelectedItem().toString().trim().isEmpty() && selectedFromList != "") {
                        UploadMappingData();
                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Select File From List To Send File.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs once from onCreate. If the query or adapter throws, the spinner stays empty and Unsent
     * and Sent show the district alert.
     */
    public void Fill_District() {
        try {
            List districtlist = db.getMisDistrictUpdwell();
            System.out.println("===========" + districtlist);
            ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, districtlist);
            districtadapter.setDropDownViewResource(R.layout.dialog_item);
            spDistrict.setAdapter(districtadapter);
        } catch (Exception e) {

        }
    }

    /**
     * Lists the selected district's files with status "0". When there are none, setAdapter(null)
     * clears rows left over from an earlier district or status before the alert is shown.
     */
    public void FillUnsentFile() {
        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        selectedFromList = "";
        try {
            List<String> myStringArray1 = new ArrayList<>();
            myStringArray1 = db.getUnsendFileUpdwell(spDistrict.getSelectedItem().toString(), "0");
            if (myStringArray1.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, myStringArray1);
                listView.setAdapter(adapter);
            } else {
                listView.setAdapter(null);
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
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
     * Same as FillUnsentFile but asks for status "1". The two methods call the same database
     * method and differ only in that argument.
     */
    public void FillSentFile() {
        btnView.setVisibility(View.VISIBLE);
        chkAll.setVisibility(View.GONE);
        selectedFromList = "";
        try {
            List<String> myStringArray1 = new ArrayList<>();
            myStringArray1 = db.getUnsendFileUpdwell(spDistrict.getSelectedItem().toString(), "1");
            if (myStringArray1.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, myStringArray1);
                listView.setAdapter(adapter);
            } else {
                listView.setAdapter(null);
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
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
     * Sets the selected state on every ItemObject held by dataAdapter, then notifies it so the
     * visible check boxes redraw.
     */
    public void CheckAllListItem(boolean val) {
        ArrayList<ItemObject> stateList = dataAdapter.objectList;
        for (int i = 0; i < stateList.size(); i++) {
            stateList.get(i).setSelected(val);
        }
        dataAdapter.notifyDataSetChanged();
    }

    private void UploadMappingData() {
        // The progress dialog cannot be cancelled by the user; both the response and the error
        // callbacks dismiss it.
        final ProgressDialog loading = ProgressDialog.show(this, "Uploading...", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.urlUploadreplacement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        loading.dismiss();
                        System.out.println("Response : " + s);
                        try {
                            // The body is trimmed and parsed as an int. For example "1\n" parses
                            // to 1 and counts as success, "0" shows the failure alert, and a
                            // non-numeric body throws into the catch below, which shows the same
                            // failure alert.
                            int i = Integer.parseInt(s.trim());
                            if (i == 1) {
                                // Status becomes "1" before the dialog, so after OK an Unsent
                                // refill (flag 1) no longer lists this file and a Sent refill
                                // (flag 2) does.
                                db.updateFileStatusUPDWELL(selectedFromList, "1");
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UpdationViewManagerActivity.this);
                                dlgAlert.setIcon(R.drawable.alert);
                                dlgAlert.setMessage("File Uploaded Successfully.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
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
                            } else {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UpdationViewManagerActivity.this);
                                dlgAlert.setIcon(R.drawable.alert);
                                dlgAlert.setMessage("File Not Uploaded Try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(false);
                                dlgAlert.create().show();
                            }
                        } catch (Exception e) {
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UpdationViewManagerActivity.this);
                            dlgAlert.setIcon(R.drawable.alert);
                            dlgAlert.setMessage("File Not Uploaded Try Again.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(false);
                            dlgAlert.create().show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network or timeout error only closes the progress dialog and logs the
                        // error; no alert is shown and the file's status is unchanged.
                        loading.dismiss();
                        System.out.println(volleyError);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so a null file data or image string throws
                // NullPointerException here. A JSONException from getFileDataUpdwell only leaves
                // filedata out of the request.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("filename", selectedFromList);
                try {
                    params.put("filedata", db.getFileDataUpdwell(selectedFromList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The file's replacement image name is looked up first, and its stored string
                // under the "Replace" kind is sent as imagedata.
                String replace = db.geReplaceimageName(selectedFromList);
                params.put("imagedata",db.getImage3String(replace,"Replace"));
                System.out.println("filename==" + selectedFromList);
                return params;
            }
        };
        // A timeout of 5000 ms with one retry and a backoff multiplier of 1.0. The retry's timeout
        // becomes 5000 + 5000 × 1.0 = 10000 ms, so an unanswered upload waits about 15 s before
        // the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        //creating a request queue, shared by all uploads
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so queued uploads are not handled after the activity is
        // gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(getApplicationContext(), UpdattionDashboardActivity.class);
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
