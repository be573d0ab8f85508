/*
 * Lets the user pick a district and taluka, then downloads the observation-well records for that
 * pair into the local database. On start and on refresh, it fetches the district list from a
 * location web service with Volley, stores it through DBHelper and fills the district spinner from
 * the stored rows. Choosing a district fetches and stores its talukas the same way and fills the
 * taluka spinner. Each spinner keeps a position-to-code map, and its listener copies the chosen
 * code into a field that the download button reads. The download sends a map-server query through
 * RestAsync, and Load_well replaces the stored well rows, records a summary and updates the
 * summary labels.
 */
package com.tallavan.nhpdss.NHPSWL;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.tallavan.nhpdss.BaseActivity;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RestAsync;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.listener.WarningDialogListener;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.TalukaCode;
import com.tallavan.nhpdss.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadActivity extends BaseActivity {
    private Button btn_download, btn_refresh;
    /**
     * Created lazily by whichever Volley request runs first, then shared by the district and
     * taluka requests; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Holds the running well download so onDestroy can cancel it; each download replaces it.
     */
    RestAsync restAsync;
    private Spinner mDistrict, mTaluka, mVillage, mGp;
    List<String> talukanamearray;
    List<String> districtname;
    DBHelper mydb;
    /**
     * Refreshed from isNetworkAvailable on start, on refresh and in FillDistrict before any
     * district request.
     */
    Boolean isinternetpresent = false;
    Logic ulog;
    /**
     * Set only by the spinner listeners installed in getDistrict and getTalukaTALLAVAN; the codes
     * stay null until a selection happens, which the download button checks.
     */
    String strdistrictname, strdistrictcode, strtalukaname, strtalukacode;
    /**
     * Maps a taluka spinner position to its code, rebuilt on each getTalukaTALLAVAN call so that
     * key i matches the i-th name in the adapter.
     */
    HashMap<Integer, String> P_Hash_Tal;
    /**
     * Maps a district spinner position to its code, built in getDistrict with the same position
     * alignment as P_Hash_Tal.
     */
    HashMap<Integer, String> P_Hash_Dist;
    TextView txtcount, txtdistrict, txttaluka, txtdate;
    Dialog dialog;
    /**
     * Shared by both location requests and holds the result of the latest AddDistrictMaster or
     * AddTalukaMaster call only.
     */
    Boolean flag;
    String flagnew;
    int totalcount;
    ONEUSERMODEL userobj;
    ArrayList<LatLng> locations;
    String userid = "";
    String uid = null;

    UserModel obj = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        userobj = new ONEUSERMODEL();
        mydb = new DBHelper(this);
        userobj = mydb.getONEUserInfo();
        userid = userobj.getKEY_userLoginID();
        ulog = new Logic();
        mydb = new DBHelper(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        txtcount = (TextView) findViewById(R.id.txtcount);
        txtdistrict = (TextView) findViewById(R.id.txtdistrict);
        txttaluka = (TextView) findViewById(R.id.txttaluka);
        txtdate = (TextView) findViewById(R.id.txtdate);
        mDistrict = (Spinner) findViewById(R.id.sp_district);
        mTaluka = (Spinner) findViewById(R.id.sp_taluka);
        mVillage = (Spinner) findViewById(R.id.sp_village);
        mGp = (Spinner) findViewById(R.id.sp_gp);
        btn_download = (Button) findViewById(R.id.btn_download);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);

        // Shows the summary saved by the previous download in the four labels that Load_well later
        // overwrites.
        obj = mydb.getLastDownloadInfo();
        txtdistrict.setText(obj.getOfficername());
        txttaluka.setText(obj.getDesignation());
        txtdate.setText(obj.getMobilenumber());
        txtcount.setText(obj.getEmailid());

        isinternetpresent = isNetworkAvailable();
        // District loading starts only with a connection; otherwise the spinners stay empty until
        // Refresh succeeds.
        if (isinternetpresent) {
            FillDistrict();
        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
        // Temporary listener; getDistrict replaces it once districts are loaded, so taluka
        // requests normally run with a code read from P_Hash_Dist.
        mDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    hitTalukarequest(strdistrictcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Refresh reloads the districts, which clears and rewrites the district table and resets
        // both spinner chains.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isinternetpresent = isNetworkAvailable();
                if (isinternetpresent) {
                    FillDistrict();
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(DownloadActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });

        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null codes are rejected here; onNothingSelected sets empty strings, which
                // pass this check and go into the query as they are.
                if (strdistrictcode == null || strtalukacode == null) {
                    Toast.makeText(DownloadActivity.this, "Please select district and taluka", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Uses the codes from the latest spinner selections.
                    loadWell_urldemo(strdistrictcode, strtalukacode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // Fill District
    public void FillDistrict() {
        // Checks connectivity again because Refresh and onCreate call this after their own check,
        // and the state may have changed in between.
        try {
            isinternetpresent = isNetworkAvailable();
            if (!isinternetpresent) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            } else {
                System.out.println("DownloadDistricrData");
                hitDistrictrequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean isNetworkAvailable() {
        // Reports a network only when one is active and connected; a network that exists but is
        // still connecting counts as absent.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue and cancelling the download keeps pending callbacks from touching
        // views or dialogs of a destroyed activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (restAsync != null) {
            restAsync.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The positive button is labelled NO and only closes the dialog; the negative button,
        // labelled YES, opens the SWL dashboard and finishes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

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

    public String getDate() {
        // Uses the pattern year-month-day hour:minute:second in 24-hour form, with the device's
        // default time zone; Load_well stores this text in the download summary.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    public void hitDistrictrequest() {
        // Non-cancelable, so the user cannot act until onResponse or onErrorResponse dismisses it.
        final ProgressDialog loading = ProgressDialog.show(DownloadActivity.this, "Processing", "Please wait...", false,
                false);
        final String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/27/dist";
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The table is cleared before parsing, so a response that fails to parse leaves no
                // districts stored and the spinner unchanged.
                mydb.clearTableDistmaster();
                try {
                    System.out.println("Response : " + s);
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("response");
                    System.out.println("jsonarray" + jsonArray.length());
                    System.out.println("jsonarray" + jsonArray.length());
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            System.out.println(c.optString("distname"));
                            // optString returns an empty string for a missing key, so an entry
                            // without distname or distcode is still stored, with empty values.
                            String distname = c.optString("distname").trim();
                            String distcode = c.optString("distcode").trim();
                            flag = mydb.AddDistrictMaster(distname, distcode);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("exception----" + e);
                }
                loading.dismiss();
                // flag stays null when no district was stored
                if (flag != null && flag) {
                    // Rebuilds the district spinner from the table, not from the response, so the
                    // spinner shows exactly what was stored.
                    getDistrict();
                }
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                final android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(DownloadActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }

        };
        // A 25-second timeout with two retries and multiplier 1.0; Volley adds timeout times
        // multiplier on each retry, so the attempts wait 25, 50 and 100 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(DownloadActivity.this);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Builds an ArcGIS-style feature query and hands its JSON text to Load_well on completion.
     */
    public void loadWell_urldemo(String districtcode, String talukacode) {
        // Shown until the result arrives, so the spinners and the button cannot change or start
        // another download meanwhile.
        final ProgressDialog pd = ProgressDialog.show(DownloadActivity.this, "Processing", "Please wait...", false, false);
        String token = "";
        // The where clause is URL-encoded as DTNCODE = 'district' AND THNCODE = 'taluka', with
        // both codes trimmed; for example a code " 05 " is sent as 05. returnGeometry=false, so
        // coordinates come only from the LATITUDE and LONGITUDE attributes, and f=pjson asks for
        // JSON.
        String url = "https://portal.example/gp/rest/services/mahagsda/OBWELLINFO/MapServer/0/query?where=DTNCODE+%3D+%27" + districtcode.trim() + "%27+AND+THNCODE+%3D+%27" + talukacode.trim() + "%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=DTNCODE%2CDTENAME%2CTHNCODE%2CTHENAME%2CVINCODE%2CVIL_NAME%2COBWCODE%2CLATITUDE%2COBW_PURP%2CLONGITUDE%2COBW_LOCA%2COBW_TYPE%2COBW_DEPTH%2COBW_DIA%2COBW_LININ%2CMORPH_ZONE%2CSUBWSHED%2CPARAPET_HT%2CPARAPET_YN%2CEXIST_OBW&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&having=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&historicMoment=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentOnly=false&datumTransformation=&parameterValues=&rangeValues=&quantizationParameters=&featureEncoding=esriDefault&f=pjson&token=" + token;
        System.out.println("url====" + url);
        // The call runs off the UI thread. onPostExecute hands its result back on the UI thread,
        // null if the call failed, and it is still passed to Load_well.
        restAsync = new RestAsync() {
            @Override
            protected void onPostExecute(String cr_data) {
                super.onPostExecute(cr_data);
                System.out.println("result====" + cr_data);
                pd.dismiss();
                Load_well(cr_data);
            }
        };
        restAsync.execute(url);
    }

    public void Load_well(String result) {
        ProgressDialog pd = new ProgressDialog(this);
        try {
            // Any exception in this block, including a null or malformed result or a feature
            // missing one of the attribute keys, leads to the failure dialog below.
            JSONObject object = new JSONObject(result);
            System.out.println("Object  : " + object.get("features"));
            JSONArray array = (JSONArray) object.get("features");
            System.out.println("array length  : " + array.length());
            LocationInfoData data = new LocationInfoData();
            int y;
            // Existing well rows are deleted before the new ones are inserted, so rows stored
            // before a failing feature stay and rows from the previous download are gone.
            mydb.deleteDownloadData();
            // After the loop y equals the number of features; for example, 12 features store 12
            // rows and the count label reads 12.
            for (y = 0; y < array.length(); y++) {
                JSONObject obj = array.getJSONObject(y);
                // One LocationInfoData instance is filled for each feature and passed to
                // addDownloadrecord before the next feature overwrites its fields.
                data.setUserid(userobj.getKEY_userLoginID());
                // Set NHP Information
                data.setDTNCODE(obj.getJSONObject("attributes").getString("DTNCODE"));
                data.setDTENAME(obj.getJSONObject("attributes").getString("DTENAME"));
                data.setTHNCODE(obj.getJSONObject("attributes").getString("THNCODE"));
                data.setTHENAME(obj.getJSONObject("attributes").getString("THENAME"));
                data.setVINCODE(obj.getJSONObject("attributes").getString("VINCODE"));
                data.setVIL_NAME(obj.getJSONObject("attributes").getString("VIL_NAME"));
                data.setOBWCODE(obj.getJSONObject("attributes").getString("OBWCODE"));
                data.setOBW_PURP(obj.getJSONObject("attributes").getString("OBW_PURP"));
                data.setOBW_LOCA(obj.getJSONObject("attributes").getString("OBW_LOCA"));
                data.setOBW_DEPTH(obj.getJSONObject("attributes").getString("OBW_DEPTH"));
                data.setOBW_DIA(obj.getJSONObject("attributes").getString("OBW_DIA"));
                data.setOBW_LININ(obj.getJSONObject("attributes").getString("OBW_LININ"));
                data.setLATITUDE(obj.getJSONObject("attributes").getString("LATITUDE"));
                data.setLONGITUDE(obj.getJSONObject("attributes").getString("LONGITUDE"));
                data.setPARA_YN(obj.getJSONObject("attributes").getString("PARAPET_YN"));
                data.setPARA_HEIGHT(obj.getJSONObject("attributes").getString("PARAPET_HT"));
                data.setMORPHO_ZONE(obj.getJSONObject("attributes").getString("MORPH_ZONE"));
                data.setSUB_WATER_SHED(obj.getJSONObject("attributes").getString("SUBWSHED"));
                data.setWelltype(obj.getJSONObject("attributes").getString("EXIST_OBW"));
                mydb.addDownloadrecord(data);
            }
            System.out.println("Last Count : " + array.length() + "  : " + y);
            // The labels use the spinner texts at the time the result arrives, which the progress
            // dialog keeps equal to the ones sent in the query.
            txtdistrict.setText(mDistrict.getSelectedItem().toString());
            txttaluka.setText(mTaluka.getSelectedItem().toString());
            txtdate.setText(getDate());
            txtcount.setText("" + y);

            // The summary is saved even when no features came back, so a later start shows a count
            // of 0 for that district and taluka.
            mydb.addDownloadInfo(mDistrict.getSelectedItem().toString(), mTaluka.getSelectedItem().toString(), txtcount.getText().toString(), getDate());
            // The success dialog appears only when at least one well was stored; an empty result
            // updates the labels silently.
            if (y > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
                builder.setMessage("Data downloaded successfully");
                builder.setTitle("Information");
                builder.setIcon(R.drawable.alert);

                builder.create();
                builder.create().show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.cancel();
                }
            });
            builder.setMessage("Data downloaded fail");
            builder.setTitle("Information");
            builder.setIcon(R.drawable.alert);

            builder.create();
            builder.create().show();
        }
        pd.dismiss();
    }

    private void getDistrict() {
        // key counts only distinct names, so it stays equal to each name's position in the adapter
        // list.
        int key = 0;
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> Names = new ArrayList<String>();
        P_Hash_Dist = new HashMap<Integer, String>();
        LISTDIST.clear();
        Cursor cursor1 = mydb.getDistrict();
        // A null cursor leaves the list empty, and the spinner then gets an empty adapter.
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        }
        // Keeps the first code seen for a repeated name; for example rows (A, 01), (B, 02), (A,
        // 03) give names A, B and the map {0: 01, 1: 02}.
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            if (!Names.contains(v.getDistName())) {
                Names.add(v.getDistName().trim());
                P_Hash_Dist.put(key, v.getDistCode().trim());
                key = key + 1;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.dialog_item, Names);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        // Setting an adapter makes the Spinner report its initial selection, so the listener below
        // fetches talukas for the first district without user action.
        mDistrict.setAdapter(districtadapter);
        mDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {

                    strdistrictname = (String) mDistrict.getItemAtPosition(i);
                    // Looks the code up by selected position in P_Hash_Dist, which works because
                    // the map keys follow adapter order.
                    strdistrictcode = P_Hash_Dist.get(mDistrict.getSelectedItemPosition());
                    System.out.println("<< dist code is " + strdistrictcode);
                    // Each district selection clears and reloads the taluka table, so only talukas
                    // of the current district are stored.
                    hitTalukarequest(strdistrictcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                strdistrictname = "";
                strdistrictcode = "";
            }
        });
    }

    public void hitTalukarequest(final String distcode) {
        final ProgressDialog loading = ProgressDialog.show(DownloadActivity.this, "Processing", "Please wait...", false, false);
        // The district code forms a path segment of the URL, so the response covers only that
        // district's talukas.
        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + distcode + "/tal";
        JsonObjectRequest req = new JsonObjectRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mydb.clearTableTaluka();
                try {
                    System.out.println("Response : " + response);
                    try {
                        JSONObject jsonObject = response;
                        JSONArray jsonArray = jsonObject.getJSONArray("response");
                        System.out.println("jsonarray" + jsonArray.length());

                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = jsonArray.getJSONObject(i);
                                String talname = c.optString("talname").trim();
                                String talcode = c.optString("talcode").trim();
                                // Each taluka row is stored with the district code it was
                                // requested for, which getTalukaTALLAVAN filters on.
                                flag = mydb.AddTalukaMaster(talname, talcode, distcode);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("exception----" + e);
                    }
                    if (flag) {
                        // Passes strdistrictcode, not distcode; the district listener sets that
                        // field to the same value just before it calls this request.
                        getTalukaTALLAVAN(strdistrictcode);
                    }


                    loading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                final android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(DownloadActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }

        };
        // Same retry schedule as the district request: attempts of 25, 50 and 100 seconds.
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(DownloadActivity.this);
        }
        requestQueue.add(req);
    }

    private void getTalukaTALLAVAN(String distcode) {
        int key = 0;
        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> Names = new ArrayList<String>();
        P_Hash_Tal = new HashMap<Integer, String>();
        listTal.clear();
        // Reads back only the talukas stored for this district code.
        Cursor cursor1 = mydb.getswlTaluka(distcode);
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);
                listTal.add(new TalukaCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        } else {
            // With no cursor the talukas are requested again, and that request's response calls
            // this method once more to fill the spinner.
            hitTalukarequest(distcode);
        }
        for (int i = 0; i < listTal.size(); i++) {
            TalukaCode v = listTal.get(i);

            // Same first-wins deduplication and position-to-code mapping as getDistrict, with key
            // tracking the adapter index.
            if (!Names.contains(v.gettalukaName())) {
                Names.add(v.gettalukaName().trim());
                P_Hash_Tal.put(key, v.gettalukaCode().trim());
                key = key + 1;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.dialog_item, Names);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        // As with districts, the new adapter triggers an initial selection, so strtalukacode gets
        // the first taluka's code without a tap.
        mTaluka.setAdapter(districtadapter);
        mTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    strtalukaname = mTaluka.getSelectedItem().toString().trim();
                    // A position beyond the map returns null from HashMap.get, which the download
                    // button then rejects.
                    strtalukacode = P_Hash_Tal.get(mTaluka.getSelectedItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clears both taluka fields; the empty code passes the download button's null
                // check.
                Toast.makeText(DownloadActivity.this, "", Toast.LENGTH_SHORT).show();
                strtalukaname = "";
                strtalukacode = "";
            }
        });
    }

    public void showdialog(String Mesage) {
        // Delegates to BaseActivity's warning dialog; both callbacks are empty, so either button
        // only closes the dialog.
        showWarningDialog(
                "Alert!!",
                Mesage, new WarningDialogListener() {

                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {


                    }
                });
    }

}
