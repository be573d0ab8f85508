/*
 * Lets the user pick a district and taluka, download the observation-well records for that pair
 * from a remote map-server query, store them in the local database and show a summary of the last
 * download. onCreate first shows the summary saved by the previous download, then, if a network is
 * up, FillDistrict calls hitDistrictrequest, which stores the district list and calls getDistrict
 * to fill the district spinner. Choosing a district calls hitTalukarequest, which stores that
 * district's talukas and calls getTalukaTALLAVAN to fill the taluka spinner. The two spinner
 * listeners set strdistrictcode and strtalukacode, which the download button needs before
 * loadWell_urldemo runs a RestAsync call whose result Load_well parses and saves. All Volley calls
 * share one lazily built requestQueue, and onDestroy stops it and cancels restAsync.
 */
package com.tallavan.nhpdss.UPDWELL;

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
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RestAsync;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.LocationInfoData;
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

public class UpdationDownloadActivity extends AppCompatActivity {
    private Spinner  mDistrict, mTaluka, mGp, mVillage;
    /**
     * Built on the first Volley call and reused by every later one; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * The well download started by loadWell_urldemo; onDestroy cancels it.
     */
    RestAsync restAsync;
    private Button btn_download,btn_refresh;
    /**
     * The two codes stay null until a spinner selection sets them, and the download button refuses
     * to run while either is null.
     */
    String strdistrictname, strdistrictcode, strtalukaname, strtalukacode;
    DBHelper mydb;
    /**
     * Spinner position to code maps, rebuilt from scratch each time getDistrict or
     * getTalukaTALLAVAN fills a spinner.
     */
    HashMap<Integer, String> P_Hash_Dist, P_Hash_Tal;
     int totalcount;
    UserModel userobj;
    /**
     * Replaced in onCreate by the stored user's getPassword value.
     */
    String userid = "1";
    Boolean isinternetpresent = false;
    String  uid = null;
    Logic ulog;
    TextView txtdistrict,txttaluka,txtdate,txtcount;
    String flagnew;
    /**
     * Result of the most recent AddUPDDistrictMaster or AddUPDTalukaMaster call; a spinner is
     * refilled only when it is TRUE. It starts as null.
     */
    Boolean flag;
    Dialog dialog;
    /**
     * Summary of the previous download, read from the database in onCreate.
     */
    UserModel obj = null;
    List<String> districtname,talukanamearray;
    ArrayList<LatLng> locations;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upddownload);
        userobj = new UserModel();
        mydb = new DBHelper(UpdationDownloadActivity.this);
        // Replaces the empty UserModel with the stored user; Load_well writes this user's
        // getPassword value into every downloaded record.
        userobj = mydb.getUserInfo();
        userid = userobj.getPassword();
        ulog = new Logic();
        mydb = new DBHelper(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        txtcount=(TextView)findViewById(R.id.txtcount);
        txtdistrict=(TextView)findViewById(R.id.txtdistrict);
        txttaluka=(TextView)findViewById(R.id.txttaluka);
        txtdate=(TextView)findViewById(R.id.txtdate);
        mDistrict = (Spinner) findViewById(R.id.sp_district);
        mTaluka = (Spinner) findViewById(R.id.sp_taluka);
        mVillage = (Spinner) findViewById(R.id.sp_village);
        mGp = (Spinner) findViewById(R.id.sp_gp);
        btn_download = (Button) findViewById(R.id.btn_download);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        // The saved summary is shown before any network work, so the screen has content even when
        // offline.
        obj = mydb.getUPDLastDownloadInfo();

        txtdistrict.setText(obj.getOfficername());
        txttaluka.setText(obj.getDesignation());
        txtdate.setText(obj.getMobilenumber());
        txtcount.setText(obj.getEmailid());
        // With no network only an alert is shown; the spinners stay empty until the refresh button
        // succeeds.
        isinternetpresent = isNetworkAvailable();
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
        // Refresh repeats the network check and reloads districts, which in turn rebuilds the
        // taluka spinner.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isinternetpresent = isNetworkAvailable();
                if (isinternetpresent) {
                    FillDistrict();

                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(UpdationDownloadActivity.this);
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
            public void onClick(View v) {
                // Both codes are null when no selection has happened yet, for example after an
                // offline start, so no query is built from null codes.
                if (strdistrictcode == null || strtalukacode == null) {
                    Toast.makeText(UpdationDownloadActivity.this, "Please select district and taluka", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any exception thrown while building or starting the request is printed here
                // rather than escaping the click handler.
                try{
                    loadWell_urldemo(strdistrictcode,strtalukacode);

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Checks the network again because it can be called at any time, not only right after
     * onCreate's check.
     */
    public void FillDistrict() {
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

                // Only reached while a network is reported as connected.
                hitDistrictrequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true only when there is an active network and it reports connected; it says nothing
     * about whether the servers answer.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue so requests still waiting in it are not processed once the
        // activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Cancels a well download that may still be running.
        if (restAsync != null) {
            restAsync.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(UpdationDownloadActivity.this);
        // The positive button is labelled NO and only closes the dialog; the negative button,
        // labelled YES, is the one that leaves.
        builder.setPositiveButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton("YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // Opens the dashboard and finishes this activity so back from the
                        // dashboard does not return here.
                        Intent i = new Intent(getApplicationContext(), UpdattionDashboardActivity.class);
                        startActivity(i);
                        finish();

                    }
                });
        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.setIcon(R.drawable.alert);

        builder.create();

        builder.show();
    }

    /**
     * Local time of the call in year-month-day and 24-hour hour:minute:second form, with a new
     * formatter built each time.
     */
    public String getDate(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        return dateFormat.format(date);

    }

    public void hitDistrictrequest() {
        // Not cancelable, so it blocks the screen until one of the two listeners below dismisses
        // it.
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String url ="https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/27/dist";

        // Built with only a URL, so Volley sends a GET; getParams is used only for request bodies,
        // so the empty map below adds nothing.
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                            // The district table is cleared before parsing, so a response that
                            // fails to parse leaves it empty.
                            mydb.clearTableUPDDistmaster();
                        try {
                            System.out.println("Response : "+response);

                            // The body must be a JSON object holding a response array of objects
                            // with distname and distcode; optString gives an empty string for a
                            // missing key, so such rows are still stored.
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray =obj.getJSONArray("response");
                            System.out.println("jsonarray"+jsonArray.length());

                            System.out.println("jsonarray"+jsonArray.length());

                            // With an empty array nothing is inserted and flag keeps whatever
                            // value an earlier insert left, which then decides whether getDistrict
                            // runs.
                            if(jsonArray.length()!= 0)
                            {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject response1 = jsonArray.getJSONObject(i);

                                    System.out.println(response1.optString("distname"));
                                    String distname = response1.optString("distname").trim();
                                    String distcode = response1.optString("distcode").trim();
                                    // Each insert overwrites flag, so only the last row's result
                                    // decides whether the spinner is refilled.
                                    flag = mydb.AddUPDDistrictMaster(distname, distcode);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            System.out.println("exception----" + e);
                        }

                        loading.dismiss();
                        // Boolean.TRUE.equals is false for a null flag, so no NullPointerException
                        // occurs when nothing was ever inserted.
                        if (Boolean.TRUE.equals(flag)) {
                            getDistrict();
                        }



                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On any Volley error (timeout, HTTP failure, no connection) the progress
                        // dialog closes and the user is told to retry; the cleared table is
                        // untouched because onResponse never ran.
                        loading.dismiss();

                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(UpdationDownloadActivity.this);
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

        // 25000 ms first timeout and 2 retries; with the default multiplier of 1 each retry
        // doubles the timeout, so the tries wait 25000, 50000 and 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Created only once and reused by the taluka and master requests.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the query URL from the two codes and runs it through RestAsync; Load_well parses the
     * result.
     */
    public void loadWell_urldemo(String districtcode ,String talukacode ){

        // Shown until the result arrives, so the spinners and the button cannot change or start
        // another download meanwhile.
        final ProgressDialog pd= ProgressDialog.show(UpdationDownloadActivity.this, "Processing", "Please wait...", false, false);
               String url=null;
        String token="";
        // The codes are trimmed and placed into the percent-encoded where clause, so district D1
        // and taluka T2 give DTNCODE = 'D1' AND THNCODE = 'T2'. The query asks only for the listed
        // attribute fields, no geometry, and JSON output, which is the features and attributes
        // shape Load_well reads.
        url="https://gis.example/gp/rest/services/mahagsda/OBWELLINFO/MapServer/0/query?where=DTNCODE+%3D+%27"+districtcode.trim()+"%27+AND+THNCODE+%3D+%27"+talukacode.trim()+"%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=DTNCODE%2CDTENAME%2CTHNCODE%2CTHENAME%2CVINCODE%2CVIL_NAME%2COBWCODE%2CLATITUDE%2COBW_PURP%2CLONGITUDE%2COBW_LOCA%2COBW_TYPE%2COBW_DEPTH%2COBW_DIA%2COBW_LININ%2CMORPH_ZONE%2CSUBWSHED%2CPARAPET_HT%2CPARAPET_YN&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&having=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&historicMoment=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentOnly=false&datumTransformation=&parameterValues=&rangeValues=&quantizationParameters=&featureEncoding=esriDefault&f=pjson&token="+token;



        System.out.println("url===="+url);

        // The call runs off the UI thread, so this click handler returns at once. onPostExecute
        // hands the result back on the UI thread; if the call failed it is null, and Load_well
        // then fails to parse it and shows the failure message.
        restAsync=new RestAsync(){
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                System.out.println("result===="+result);
                pd.dismiss();
                Load_well(result);
            }
        };
        restAsync.execute(url);
    }
    /**
     * Turns one query result into local records and updates the on-screen and stored summary.
     */
    public void  Load_well(String result){
        final ProgressDialog pd= new ProgressDialog(this);

        try {
            // The result must be a JSON object holding a features array whose items each carry an
            // attributes object; getString throws for any missing attribute, which jumps to the
            // failure dialog.
            JSONObject Object = new JSONObject(result);
            System.out.println("Object  : "+Object.get("features"));
            JSONArray array = (JSONArray) Object.get("features");
            System.out.println("array length  : "+array.length());

            // One instance is reused for every feature; each setter below overwrites its field
            // before the record is added.
            LocationInfoData obg=new LocationInfoData();

            int y = 0;
            // Earlier downloaded records are deleted before inserting, so the local set holds only
            // the latest district and taluka. Rows inserted before a parse error stay in the
            // table.
            mydb.deleteUPDDownloadData();

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                obg.setUserid(userobj.getPassword());
                obg.setDTNCODE(obj.getJSONObject("attributes").getString("DTNCODE"));

                obg.setDTENAME(obj.getJSONObject("attributes").getString("DTENAME"));
                obg.setTHNCODE(obj.getJSONObject("attributes").getString("THNCODE"));
                obg.setTHENAME(obj.getJSONObject("attributes").getString("THENAME"));
                obg.setVINCODE(obj.getJSONObject("attributes").getString("VINCODE"));
                obg.setVIL_NAME(obj.getJSONObject("attributes").getString("VIL_NAME"));
                obg.setOBWCODE(obj.getJSONObject("attributes").getString("OBWCODE"));
                obg.setOBW_PURP(obj.getJSONObject("attributes").getString("OBW_PURP"));
                obg.setOBW_LOCA(obj.getJSONObject("attributes").getString("OBW_LOCA"));
                obg.setOBW_DEPTH(obj.getJSONObject("attributes").getString("OBW_DEPTH"));
                obg.setOBW_DIA(obj.getJSONObject("attributes").getString("OBW_DIA"));
                obg.setOBW_LININ(obj.getJSONObject("attributes").getString("OBW_LININ"));
                obg.setLATITUDE(obj.getJSONObject("attributes").getString("LATITUDE"));

                obg.setLONGITUDE(obj.getJSONObject("attributes").getString("LONGITUDE"));
                obg.setPARA_YN(obj.getJSONObject("attributes").getString("PARAPET_YN"));

                obg.setPARA_HEIGHT(obj.getJSONObject("attributes").getString("PARAPET_HT"));
                obg.setMORPHO_ZONE(obj.getJSONObject("attributes").getString("MORPH_ZONE"));
                obg.setSUB_WATER_SHED(obj.getJSONObject("attributes").getString("SUBWSHED"));

                mydb.addUPDDownloadrecord(obg);
                // number of records stored so far
                y = i + 1;
            }
            System.out.println("Last Count : "+array.length()+"  : "+y);


            // The summary takes the names shown in the spinners at the moment the result arrives,
            // not the codes used in the query.
            txtdistrict.setText(mDistrict.getSelectedItem().toString());
            txttaluka.setText(mTaluka.getSelectedItem().toString());
            txtdate.setText(getDate());
            // Shows the stored count, for example 42 features give 42 and an empty features array
            // gives 0.
            txtcount.setText(y+"");
            // Saving the summary here is what lets onCreate show it on the next visit; it is
            // skipped when any exception is thrown above.
            mydb.addUPDDownloadInfo(mDistrict.getSelectedItem().toString(),mTaluka.getSelectedItem().toString(),txtcount.getText().toString(),getDate());

            // The success dialog appears only when at least one record was stored; with zero
            // records the summary still updates to 0 but no dialog is shown.
            if(y > 0) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(UpdationDownloadActivity.this);
                builder.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });
                builder.setMessage("Data downloaded successfully");
                builder.setTitle("Information");
                builder.setIcon(R.drawable.alert);

                builder.create();

                // Create the AlertDialog
                AlertDialog alertDialog1 = builder.create();
                alertDialog1.show();
            }
        } catch (Exception e){
            e.printStackTrace();
            final AlertDialog.Builder builder = new AlertDialog.Builder(UpdationDownloadActivity.this);
            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.cancel();
                        }
                    });
            builder.setMessage("Data downloaded fail");
            builder.setTitle("Information");
            builder.setIcon(R.drawable.alert);

            builder.create();

            // Create the AlertDialog
            AlertDialog alertDialog1 = builder.create();
            alertDialog1.show();
        }
        pd.dismiss();
    }
    /**
     * Rebuilds the district spinner from the stored district table, column 0 as name and column 1
     * as code.
     */
    private void getDistrict() {
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<Integer, String>();
        LISTDIST.clear();


        Cursor cursor = mydb.getUPDDistrict();
        // A null cursor leaves the spinner with an empty adapter.
        if (cursor != null) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                String vName = cursor.getString(0);
                String vCode = cursor.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
                cursor.moveToNext();
            }
            cursor.close();
        }
        // maps spinner position to district code
        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            // A repeated name is skipped and keeps the code of its first row, and the key only
            // advances when a name is added, so positions line up with the spinner. For rows
            // (A,1), (B,2), (A,3) the spinner shows A, B and the map holds 0 to 1 and 1 to 2.
            if (!spinnerArray.contains(v.getDistName())) {
                spinnerArray.add(v.getDistName().trim());
                P_Hash_Dist.put(key, v.getDistCode().trim());
                key = key + 1;
            }
        }


        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        // Android normally reports the initial selection of a freshly set adapter, so the taluka
        // list for the first district is usually requested without a tap.
        mDistrict.setAdapter(districtadapter);

        mDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    strdistrictname = (String) mDistrict.getItemAtPosition(i);
                    // The position is looked up in P_Hash_Dist, which getDistrict built in the
                    // same order as the spinner's items.
                    strdistrictcode = P_Hash_Dist.get(mDistrict.getSelectedItemPosition());
                    // Every district selection fetches that district's talukas from the server,
                    // replacing the stored taluka table.
                    hitTalukarequest(strdistrictcode);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clears the name and code when the spinner has no selection.
                strdistrictname = "";
                strdistrictcode = "";
            }

        });
    }

    /**
     * Fetches the taluka list for one district, stores it and refills the taluka spinner.
     */
    public void hitTalukarequest(String distcode) {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);

        // The district code goes straight into the path of the taluka endpoint.
        String url1 ="https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+distcode+"/tal";

        // Volley parses the body into a JSONObject before onResponse runs; a body that is not a
        // JSON object goes to the error listener.
        JsonObjectRequest req = new JsonObjectRequest(url1,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                            // The whole taluka table is cleared before the new rows go in, so it
                            // only ever holds the last requested district.
                            mydb.clearTableUPDTaluka();
                        try {
                            System.out.println("Response : " + response);

                            try {
                                JSONObject obj = response;
                                JSONArray jsonArray = obj.getJSONArray("response");
                                System.out.println("jsonarray"+jsonArray.length());
                                if(jsonArray.length()!= 0)
                                {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject response1 = jsonArray.getJSONObject(i);
                                        // Missing talname or talcode keys become empty strings
                                        // through optString.
                                        String talname = response1.optString("talname").trim();
                                        String talcode = response1.optString("talcode").trim();

                                        // Each taluka is stored with the district code passed to
                                        // this method.
                                        flag = mydb.AddUPDTalukaMaster(talname, talcode, distcode);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                System.out.println("exception----" + e);
                            }


                            if (Boolean.TRUE.equals(flag)) {
                                // Reads the table back with the strdistrictcode field rather than
                                // the distcode argument; they match when the call comes from the
                                // district spinner.
                                getTalukaTALLAVAN(strdistrictcode);
                            }


                            loading.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();

                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(UpdationDownloadActivity.this);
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

        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(req);
    }

    /**
     * Rebuilds the taluka spinner from stored talukas of one district, with the same dedupe and
     * position map as getDistrict.
     */
    private void getTalukaTALLAVAN(String Distcode) {
        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<Integer, String>();
        listTal.clear();


        Cursor cursor = mydb.getUPDTaluka(Distcode);
        if (cursor != null) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                String vName = cursor.getString(0);
                String vCode = cursor.getString(1);
                listTal.add(new TalukaCode(vName, vCode));
                cursor.moveToNext();
            }
            cursor.close();
        } else {
            // A null cursor starts a new request for the same district, whose success handler
            // calls back into this method.
            hitTalukarequest(Distcode);
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            TalukaCode v = listTal.get(i);
            // Duplicate taluka names are dropped and the key advances only on an added name,
            // keeping P_Hash_Tal positions aligned with the spinner.
            if (!spinnerArray.contains(v.gettalukaName())) {
                spinnerArray.add(v.gettalukaName().trim());
                P_Hash_Tal.put(key, v.gettalukaCode().trim());
                key = key + 1;
            }
        }


        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        // Setting a new adapter resets the taluka selection, so strtalukacode is set again from
        // the new list.
        mTaluka.setAdapter(districtadapter);

        mTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    strtalukaname = mTaluka.getSelectedItem().toString().trim();
                    // The code comes from P_Hash_Tal by the selected position, which matches the
                    // adapter order built above.
                    strtalukacode = P_Hash_Tal.get(mTaluka.getSelectedItemPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(UpdationDownloadActivity.this, "", Toast.LENGTH_SHORT).show();


                // Clears the taluka name and code when nothing is selected.
                strtalukaname = "";
                strtalukacode = "";
            }

        });

    }

    /**
     * Runs the well query through Volley instead of RestAsync, using the strdistrictcode and
     * strtalukacode fields without trimming, and hands the body to Load_well.
     */
    public void hitMasterrequest() {
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);


        System.out.println("=====" + "https://gis.example/gp/rest/services/mahagsda/OBWELLINFO/MapServer/0/query?where=DTNCODE+%3D+%27"+strdistrictcode+"%27+AND+THNCODE+%3D+%27"+strtalukacode+"%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=DTNCODE%2CDTENAME%2CTHNCODE%2CTHENAME%2CVINCODE%2CVIL_NAME%2COBWCODE%2CLATITUDE%2COBW_PURP%2CLONGITUDE%2COBW_LOCA%2COBW_TYPE%2COBW_DEPTH%2COBW_DIA%2COBW_LININ&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&having=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&historicMoment=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentOnly=false&datumTransformation=meterValues=&rangeValues=&quantizationParameters=&featureEncoding=esriDefault&f=pjson");
        // The outFields list here is shorter than the one loadWell_urldemo sends.
        StringRequest stringRequest = new StringRequest("https://gis.example/gp/rest/services/mahagsda/OBWELLINFO/MapServer/0/query?where=DTNCODE+%3D+%27"+strdistrictcode+"%27+AND+THNCODE+%3D+%27"+strtalukacode+"%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=DTNCODE%2CDTENAME%2CTHNCODE%2CTHENAME%2CVINCODE%2CVIL_NAME%2COBWCODE%2CLATITUDE%2COBW_PURP%2CLONGITUDE%2COBW_LOCA%2COBW_TYPE%2COBW_DEPTH%2COBW_DIA%2COBW_LININ&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&having=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&historicMoment=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentOnly=false&datumTransformation=meterValues=&rangeValues=&quantizationParameters=&featureEncoding=esriDefault&f=pjson",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // Clears the download master table before Load_well runs its own delete
                        // and inserts.
                        mydb.clearTableDownloadmaster();
                        try {
                            System.out.println("Response : "+response);
                            // Load_well catches its own exceptions and shows the result dialog, so
                            // this catch only sees failures outside it.
                            Load_well(response);

                        } catch (Exception e) {
                            e.printStackTrace();

                            System.out.println("exception----" + e);
                        }


                        // The progress dialog closes only after Load_well has finished and shown
                        // its dialog.
                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network failure nothing is cleared, because onResponse never ran.
                        loading.dismiss();

                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(UpdationDownloadActivity.this);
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

        // Same 25000 ms timeout, 2 retries and default backoff as the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

}
