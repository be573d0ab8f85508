/*
 * Lets a user pick a district and taluka from lists cached in the local database, fetch the
 * villages of that taluka from a REST service, and keep a summary of the last download on screen;
 * on start it also fetches a bearer token and then the list of government rigs. Control runs
 * through chained Volley callbacks on the main thread: GenerateToken leads to GetLoginDetails,
 * getDistrict fills the district spinner whose selection calls hitTalukarequest, that callback
 * rebuilds the taluka spinner through getTalukaTALLAVAN, and the download button calls
 * hitVillagerequest. The callbacks share the fields token, flag, pd and the selected codes, so
 * each step depends on an earlier one having set them. Most downloads clear a DBHelper table
 * before writing the parsed rows, and the spinners are rebuilt from the database rather than from
 * the responses.
 */
package com.tallavan.nhpdss.GovtRigBCR;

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
import android.util.Base64;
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RestAsync;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.principalaquifermodel;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.GovtRigDataModel;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.LoginDataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.TalukaCode;
import com.tallavan.nhpdss.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each button is given its own anonymous listener in onCreate, so the activity's own onClick,
 * which has an empty body, receives no clicks once those listeners are in place.
 */
public class GovtRigFieldDownloadActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btn_download,btn_refresh;
    private  Button btnBACK;
    /**
     * Summary views: onCreate fills them from the last saved download, and hitVillagerequest or
     * Load_well overwrite them after a fetch with district, taluka, time and row count.
     */
    TextView txtcount,txtdistrict,txttaluka,txtdate;
    private Spinner mDistrict, mTaluka, mVillage, mGp;
    DBHelper mydb;
    String userid="";    Boolean isinternetpresent=false;
    Dialog dialog;
    /**
     * Names and codes of the current spinner selections, written only by the spinner listeners and
     * read by the download button; they stay null until a selection has been reported and become
     * empty strings when the selection disappears.
     */
    String strdistrictcode,strdistrictname,strtalukacode, strtalukaname;
    /**
     * Map a spinner position to the code of the entry shown at that position; keys count up from 0
     * in the same order names are added to the adapter, so getSelectedItemPosition() can be used
     * directly as the key.
     */
    HashMap<Integer, String> P_Hash_Tal, P_Hash_Dist;
    int totalcount;    List<String> districtname, talukanamearray;
    JSONObject responsecounts;
    /**
     * Activity-wide progress dialog shown while the token and rig list load; GenerateToken's error
     * paths and GetLoginDetails dismiss it, while GenerateToken, GetAquifierData,
     * CheckLoginDetails, loadWell_urldemo and Load_well each declare a local pd that hides this
     * field inside them.
     */
    ProgressDialog pd;
    String Username,Password,Name,UserID;
    /**
     * Bearer token written by GenerateToken; GetLoginDetails and GetAquifierData read it in
     * getHeaders when Volley prepares their requests, so it must be set before either is queued.
     */
    String token="";
    /**
     * Results of the last DBHelper insert, shared by the district, taluka and village downloads
     * (flag) and the aquifer download (flagaqui); a callback whose list is empty leaves flag at
     * whatever an earlier download set.
     */
    Boolean flag,flagaqui;
    ONEUSERMODEL userobj;
    Logic ulog;
    ArrayList<LatLng> locations;
    String flagnew;
    GovtRigDataModel govtRigDataModel;
    LoginDataModel objlogindatamodel;
    UserModel obj=null;
    principalaquifermodel princimodel;
    /**
     * Timeout in milliseconds used only by CheckLoginDetails; with Volley's default single retry
     * and backoff multiplier of 1 the retry waits 20000 ms.
     */
    int MY_SOCKET_TIMEOUT_MS = 10000;
    String uid = null;
    /**
     * Created lazily by getRequestQueue and stopped in onDestroy; every request in this activity
     * goes through this one queue.
     */
    private RequestQueue requestQueue;


    /**
     * Builds the screen, shows the last saved download summary and, when online, starts the
     * token-then-rigs chain and fills the district spinner from the database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigfielddatadownload);
        userobj = new ONEUSERMODEL();
        mydb = new DBHelper(this);
        userobj = mydb.getONEUserInfo();
        userid = userobj.getKEY_userLoginID();
        ulog = new Logic();
        mydb = new DBHelper(this);
        objlogindatamodel=new LoginDataModel();
        govtRigDataModel=new GovtRigDataModel();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        txtcount=(TextView)findViewById(R.id.txtcount);
        txtdistrict=(TextView)findViewById(R.id.txtdistrict);
        txttaluka=(TextView)findViewById(R.id.txttaluka);
        txtdate=(TextView)findViewById(R.id.txtdate);
        mDistrict = (Spinner) findViewById(R.id.sp_district);
        mTaluka = (Spinner) findViewById(R.id.sp_taluka);
        mVillage = (Spinner) findViewById(R.id.sp_village);
        mGp = (Spinner) findViewById(R.id.sp_gp);
        btn_download=(Button)findViewById(R.id.btn_download);
        btn_refresh=(Button)findViewById(R.id.btn_refresh);
        btnBACK=(Button)findViewById(R.id.btnBACK);
        // The last saved summary fills the four views; hitVillagerequest saves district, taluka,
        // count and time with addGovtRigFieldDownloadInfo, and the four getters read here are
        // mapped onto the district, taluka, date and count views in that order.
        obj = mydb.getLastGOVTRIGFIELDDownloadInfo();
        txtdistrict.setText(obj.getOfficername());
        txttaluka.setText(obj.getDesignation());
        txtdate.setText(obj.getMobilenumber());
        txtcount.setText(obj.getEmailid());

        // This registration is replaced by the anonymous listener set further down, because a view
        // keeps only its latest click listener.
        btnBACK.setOnClickListener(this);


        // The network is checked once at start; without it nothing is fetched and only the alert
        // is shown, while the buttons below are still wired and refresh can retry later.
        isinternetpresent = isNetworkAvailable();
        if (isinternetpresent) {

            // GenerateToken is queued before UserID and pd are assigned a few lines down; this
            // works because Volley delivers responses on the main thread, which cannot run the
            // callback until onCreate has returned, so both are set by the time GetLoginDetails
            // needs them.
            GenerateToken();
            // getDistrict makes no request; it reads districts already stored in the database, and
            // the spinner's first reported selection starts the taluka download for that district.
            getDistrict();

            userobj = new ONEUSERMODEL();
            mydb = new DBHelper(this);
            userobj = mydb.getONEUserInfo();
            Username = userobj.getKEY_userLoginID();
            Password = userobj.getKEY_mobile();
            Name = userobj.getKEY_OFFICERNAME();
            UserID = userobj.getKEY_userLoginID();

            // Kept in the field pd so GenerateToken's error paths and GetLoginDetails can dismiss
            // it from their callbacks.
            pd = ProgressDialog.show(this, "Getting your rigs data.....Please wait", "Please wait...", false, false);

        } else {

            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null);
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();

        }

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Refresh repeats the start-up chain: a new token, a new rig list request and a
                // district spinner rebuilt from the database.
                isinternetpresent = isNetworkAvailable();
                if (isinternetpresent) {

                   UserID = userobj.getKEY_userLoginID();
                   GenerateToken();
                   getDistrict();
                   // A new dialog is created only when pd is still null, which happens when
                   // onCreate found no network; otherwise the existing reference is kept and
                   // GetLoginDetails dismisses it.
                   if (pd == null) {
                       pd = ProgressDialog.show(GovtRigFieldDownloadActivity.this, "Getting your rigs data.....Please wait", "Please wait...", false, false);
                   }

                } else {

                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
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
                try{
                    // The codes are the ones last set by the spinner listeners; exceptions thrown
                    // while building or queueing the request are printed and swallowed here, while
                    // network failures arrive through the request's error listener.
                    hitVillagerequest(strdistrictcode, strtalukacode);
                } catch (Exception en) {
                    en.printStackTrace();
                }
            }
        });


        btnBACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {

                    // The back button goes straight to the dashboard and finishes this activity,
                    // without the confirmation that onBackPressed asks for.
                    Intent i = new Intent(GovtRigFieldDownloadActivity.this.getApplicationContext(), GovtRigFieldDashboardActivity.class);
                    startActivity(i);
                    // Close this activity
                    GovtRigFieldDownloadActivity.this.finish();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }


    /**
     * Checks the network and, if present, requests the district list from the server; otherwise it
     * shows the same no-connection alert used in onCreate.
     */
    public void FillDistrict() {
        try {
            isinternetpresent = isNetworkAvailable();
            if (!isinternetpresent) {

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    //<editor-fold desc="isNetworkAvailable">
    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, so both a missing
        // network and one that is not yet connected count as offline.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    //</editor-fold>

    @Override
    public void onClick(View view) {

    }

    /**
     * One queue per activity instance, shared by every request in this class so onDestroy can stop
     * them all in one call.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so requests still waiting are not sent after
        // the activity is gone; the field is null when no request was ever made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    //<editor-fold desc="hitDistrictrequest">
    public void hitDistrictrequest() {

        // Local loading dialog for this request, dismissed in both the success and the error
        // listener.
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/27/dist";
        StringRequest stringRequest = new StringRequest(url,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {

                        // The table is cleared as soon as any response arrives, before parsing, so
                        // a body that fails to parse leaves it empty.
                        mydb.clearTableRigFieldDistmaster();
                        try {
                            System.out.println("Response : " + s);
                            JSONObject jsonObject = new JSONObject(s);
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            System.out.println("jsonarray" + jsonArray.length());
                            System.out.println("jsonarray" + jsonArray.length());
                            // Each element adds one row; optString returns an empty string for a
                            // missing key, so such elements are stored with an empty name or code
                            // rather than skipped.
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject response = jsonArray.getJSONObject(i);

                                    System.out.println(response.optString("distname").toString());

                                    String distname = response.optString("distname").toString().trim();
                                    String distcode = response.optString("distcode").toString().trim();

                                    flag = mydb.AddRigFieldDistrictMaster(distname, distcode);

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("exception----" + e);
                        }
                        loading.dismiss();

                        // Boolean.TRUE.equals treats a null flag as false, so getDistrict reruns
                        // only when the last insert reported success; with an empty list flag
                        // keeps its earlier value.
                        if (Boolean.TRUE.equals(flag)) {
                            getDistrict();
                        }
                        loading.dismiss();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            // No form parameters are added; the request carries nothing beyond its URL.
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();

                return params;
            }
        };


        // 25000 ms timeout and 2 retries with Volley's default multiplier of 1: the timeout grows
        // by its own value on each retry, 25000, then 50000, then 100000 ms, so an unreachable
        // server can keep the dialog up for about 175 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(stringRequest);
    }

    //</editor-fold>

    // alert dialog For OnBack Press And Return Data
    @Override
    public void onBackPressed() {
        // The labels are swapped relative to the button roles: the positive button reads NO and
        // only closes the dialog, and the negative button reads YES and returns to the dashboard.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        });
        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent i = new Intent(GovtRigFieldDownloadActivity.this.getApplicationContext(), GovtRigFieldDashboardActivity.class);
                startActivity(i);
                // Close this activity
                GovtRigFieldDownloadActivity.this.finish();

            }
        });
        builder.setMessage("Do you want to return BACK ?");
        builder.setTitle("Confirm");
        builder.setIcon(R.drawable.alert);
        builder.create();
        builder.create().show();
    }

    //<editor-fold desc="Current Date">
    public String getDate() {
        // Timestamp in the device's default time zone with a four-digit year first and 24-hour
        // time, so text order matches time order; used for the on-screen date and the saved
        // summary.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }
    //</editor-fold>End


    public void loadWell_urldemo(String districtcode, String talukacode) {
        ProgressDialog pd = new ProgressDialog(this);
        String cr_data = null;
        String token = "";
        try {
            // The where clause is URL-encoded, %3D being an equals sign and %27 a quote, so the
            // service is asked for rows whose DTNCODE and THNCODE equal the trimmed codes;
            // outFields lists the attributes Load_well reads and f=pjson asks for JSON.
            String url = "https://gis.example/gp/rest/services/mahagsda/OBWELLINFO/MapServer/0/query?where=DTNCODE+%3D+%27" + districtcode.trim() + "%27+AND+THNCODE+%3D+%27" + talukacode.trim() + "%27&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&outFields=DTNCODE%2CDTENAME%2CTHNCODE%2CTHENAME%2CVINCODE%2CVIL_NAME%2COBWCODE%2CLATITUDE%2COBW_PURP%2CLONGITUDE%2COBW_LOCA%2COBW_TYPE%2COBW_DEPTH%2COBW_DIA%2COBW_LININ%2CMORPH_ZONE%2CSUBWSHED%2CPARAPET_HT%2CPARAPET_YN&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision=&outSR=&having=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&historicMoment=&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentOnly=false&datumTransformation=\u00b6meterValues=&rangeValues=&quantizationParameters=&featureEncoding=esriDefault&f=pjson&token=" + token;
            System.out.println("url====" + url);

            // execute(...).get() blocks the calling thread until RestAsync finishes; if it is
            // interrupted or fails, cr_data stays null and Load_well's parse fails into its
            // failure dialog.
            cr_data = new RestAsync().execute(url).get();
            System.out.println("result====" + cr_data);

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        pd.dismiss();

        Load_well(cr_data);
    }

    /**
     * Parses a GIS query result, replaces the stored download rows with one row per feature, then
     * updates the summary views and the saved summary.
     */
    public void Load_well(String result) {
        ProgressDialog pd = new ProgressDialog(this);
        try {
            JSONObject jsonObject = new JSONObject(result);
            System.out.println("Object  : " + jsonObject.get("features"));

            // The features array holds one object per well, and each object keeps its fields under
            // attributes.
            JSONArray jsonArray = (JSONArray) jsonObject.get("features");
            System.out.println("array length  : " + jsonArray.length());
            // A single LocationInfoData is refilled on every pass and handed to addDownloadrecord,
            // so each call sees the current feature's values.
            LocationInfoData locationData = new LocationInfoData();
            // Old rows are deleted before the loop; if a later feature lacks an attribute,
            // getString throws, the loop stops, the rows already added remain, and the failure
            // dialog is shown.
            mydb.deleteGovtRigfieldDownloadData();
            int i;
            for (i = 0; i < jsonArray.length(); i++) {
                JSONObject ad = jsonArray.getJSONObject(i);

                locationData.setUserid(userobj.getKEY_userLoginID());
                locationData.setDTNCODE(ad.getJSONObject("attributes").getString("DTNCODE"));
                locationData.setDTENAME(ad.getJSONObject("attributes").getString("DTENAME"));
                locationData.setTHNCODE(ad.getJSONObject("attributes").getString("THNCODE"));
                locationData.setTHENAME(ad.getJSONObject("attributes").getString("THENAME"));
                locationData.setVINCODE(ad.getJSONObject("attributes").getString("VINCODE"));
                locationData.setVIL_NAME(ad.getJSONObject("attributes").getString("VIL_NAME"));
                locationData.setOBWCODE(ad.getJSONObject("attributes").getString("OBWCODE"));
                locationData.setOBW_PURP(ad.getJSONObject("attributes").getString("OBW_PURP"));
                locationData.setOBW_LOCA(ad.getJSONObject("attributes").getString("OBW_LOCA"));
                locationData.setOBW_DEPTH(ad.getJSONObject("attributes").getString("OBW_DEPTH"));
                locationData.setOBW_DIA(ad.getJSONObject("attributes").getString("OBW_DIA"));
                locationData.setOBW_LININ(ad.getJSONObject("attributes").getString("OBW_LININ"));
                locationData.setLATITUDE(ad.getJSONObject("attributes").getString("LATITUDE"));
                locationData.setLONGITUDE(ad.getJSONObject("attributes").getString("LONGITUDE"));
                locationData.setPARA_YN(ad.getJSONObject("attributes").getString("PARAPET_YN"));
                locationData.setPARA_HEIGHT(ad.getJSONObject("attributes").getString("PARAPET_HT"));
                locationData.setMORPHO_ZONE(ad.getJSONObject("attributes").getString("MORPH_ZONE"));
                locationData.setSUB_WATER_SHED(ad.getJSONObject("attributes").getString("SUBWSHED"));
                mydb.addDownloadrecord(locationData);
            }
            // After the loop i equals the number of features: 3 features leave i at 3, and the
            // count view and saved summary show 3.
            System.out.println("Last Count : " + jsonArray.length() + "  : " + i);

            txtdistrict.setText(mDistrict.getSelectedItem().toString());
            txttaluka.setText(mTaluka.getSelectedItem().toString());
            txtdate.setText(getDate());
            txtcount.setText("" + i);

            // Saves district, taluka, count and time so a later visit can show them.
            mydb.addDownloadInfo(mDistrict.getSelectedItem().toString(), mTaluka.getSelectedItem().toString(), txtcount.getText().toString(), getDate());

            // No success dialog when the query returned no features, although the summary still
            // records a count of 0.
            if (i > 0) {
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



    //<editor-fold desc="getDistrict data">
    private void getDistrict() {

        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<Integer, String>();

        String vName;
        String vCode;

        LISTDIST.clear();
        // Column 0 is read as the name and column 1 as the code; a null cursor leaves the list
        // empty and the spinner blank.
        Cursor cursor1 = mydb.getgovtRigFieldDistrict();
        if (cursor1 != null) {
            for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
            }
            cursor1.close();

        }

        // Duplicate names are dropped and key advances only when a name is added, keeping keys
        // equal to adapter positions: rows (A,01), (B,02), (A,03) give spinner entries A and B
        // with map 0→01, 1→02, so code 03 is never offered.
        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            if(!spinnerArray.contains(v.getDistName())){
                spinnerArray.add(v.getDistName().trim());
                P_Hash_Dist.put(key, v.getDistCode().trim());
                key++;
            }
        }

        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.dialog_item, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);

        mDistrict.setAdapter(districtadapter);
        // The spinner reports its initial selection once the adapter is set and laid out, so the
        // first district's talukas are requested without user action, and every later change sends
        // a new request.
        mDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    strdistrictname = (String) mDistrict.getItemAtPosition(i);
                    // The code is looked up by position in P_Hash_Dist, not by the displayed name.
                    strdistrictcode = P_Hash_Dist.get(mDistrict.getSelectedItemPosition());

                    System.out.println("<< dist code is " + strdistrictcode);
                    hitTalukarequest(strdistrictcode);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                strdistrictname = "";
                strdistrictcode = "";
            }
        });

    }

    //</editor-fold>

    //<editor-fold desc="hitTalukarequest">
    public void hitTalukarequest(final String distcode) {

        // Local loading dialog, dismissed in both listeners.
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);

           // The district code goes into the path; this constructor sends a GET with no body.
           String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+distcode+"/tal";
        JsonObjectRequest req = new JsonObjectRequest(url,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // The taluka table is cleared as soon as any response arrives, before
                        // parsing.
                        mydb.clearTableRigFieldTalmaster();
                        try {
                            System.out.println("Response : " + response);

                            try {
                                JSONObject jsonObject = response;
                                JSONArray jsonArray = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArray.length());
                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject talukaObj = jsonArray.getJSONObject(i);

                                        String talname = talukaObj.optString("talname").toString().trim();
                                        String talcode = talukaObj.optString("talcode").toString().trim();
                                        // Each taluka is stored with the distcode passed in, so
                                        // the rows belong to the district that was selected when
                                        // the request was made.
                                        flag = mydb.AddRigFieldTalukaMaster(talname, talcode,distcode);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            // flag is unboxed here; if no insert has ever set it, the exception
                            // lands in the outer catch and only the dismiss below runs.
                            if (flag) {
                                // Uses the field strdistrictcode, which the spinner listener set
                                // to the same value as distcode before starting this request,
                                // unless the district changed while it was in flight.
                                getTalukaTALLAVAN(strdistrictcode);
                            }
                            loading.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        loading.dismiss();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();


                return params;
            }
        };


        // Same policy as the district request: 25000 ms timeout and 2 retries with growing
        // timeouts.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(req);
    }
    //</editor-fold>


    //<editor-fold desc="hitVillagerequest">
    public void hitVillagerequest(final String distcode,final String talukacode) {

        // Local loading dialog, dismissed in both listeners.
        final ProgressDialog loading = ProgressDialog.show(this, "Processing", "Please wait...", false, false);

        // Only the taluka code goes into the path; distcode is used just to be stored with each
        // village.
        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+talukacode+"/vill";
                JsonObjectRequest req = new JsonObjectRequest(url,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Both the village table and the stored download rows are cleared as soon
                        // as any response arrives, before parsing.
                        mydb.clearTableGOVTRigFieldVillagemaster();
                        try {
                            System.out.println("Response : " + response);

                            mydb.deleteGovtRigfieldDownloadData();

                            // Declared outside the loop so it still holds the count afterwards: a
                            // list of 12 villages leaves i at 12, and an empty list leaves 0.
                            int i = 0;

                            try {
                                JSONObject jsonObject = response;
                                JSONArray jsonArray = jsonObject.getJSONArray("response");

                                System.out.println("jsonarray" + jsonArray.length());
                                if (jsonArray.length() != 0) {

                                    for (i = 0; i < jsonArray.length(); i++) {
                                        JSONObject villageObj = jsonArray.getJSONObject(i);

                                        String vilname = villageObj.optString("vilname").toString().trim();
                                        String vilcode = villageObj.optString("vilcode").toString().trim();
                                        flag = mydb.AddGOVTRigFieldVillageMaster(vilname, vilcode, talukacode,distcode);
                                    }
                                }
                                System.out.println("Last Count : " + jsonArray.length() + "  : " + i);

                                // getSelectedItem() returns null on an empty spinner; the
                                // resulting exception is not a JSONException, so it skips the rest
                                // of this block, the dialog and the getVillage check, and is
                                // caught by the outer catch.
                                txtdistrict.setText(mDistrict.getSelectedItem().toString());
                                txttaluka.setText(mTaluka.getSelectedItem().toString());
                                txtdate.setText(getDate());
                                txtcount.setText("" + i);

                                // Saves district name, taluka name, count and time together with
                                // both codes; onCreate shows the last saved summary on the next
                                // visit.
                                mydb.addGovtRigFieldDownloadInfo(mDistrict.getSelectedItem().toString(), mTaluka.getSelectedItem().toString(), txtcount.getText().toString(), getDate(), distcode,talukacode);

                                // The success dialog appears only when at least one village was
                                // returned.
                                if(i > 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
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

                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }
                            if (flag) {
                                getVillage(strdistrictcode,strtalukacode);
                            }
                            loading.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        loading.dismiss();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();

                return params;
            }
        };


        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(req);
    }
    //</editor-fold>

    private void getVillage(String dcode,String tcode) {
    }

    /**
     * Rebuilds the taluka spinner from stored rows for one district, with the same de-duplication
     * and position-to-code map as getDistrict.
     */
    private void getTalukaTALLAVAN(String Distcode) {

        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> spinnerArray;
        spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<Integer, String>();

        String vName;
        String vCode;

        listTal.clear();
        // A null cursor triggers a fresh taluka download, whose success calls this method again;
        // in the meantime the spinner below is still set, with no entries.
        Cursor cursor1 = mydb.getRigFieldTaluka(Distcode);
        if (cursor1 != null) {
            for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext()) {
                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                listTal.add(new TalukaCode(vName, vCode));
            }
            cursor1.close();

        }else{

            hitTalukarequest(Distcode);
        }

        // As in getDistrict, key advances only when a new name is added, so map keys match adapter
        // positions.
        int key = 0;

        for (int i = 0; i < listTal.size(); i++) {


            TalukaCode v = listTal.get(i);
            if(!spinnerArray.contains(v.gettalukaName())){
                spinnerArray.add(v.gettalukaName().trim());
                P_Hash_Tal.put(key, v.gettalukaCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.dialog_item, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        mTaluka.setAdapter(districtadapter);

        // Selecting a taluka only records its name and code; nothing is fetched until the download
        // button is pressed.
        mTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {

                    strtalukaname = mTaluka.getSelectedItem().toString().trim();
                    strtalukacode = P_Hash_Tal.get(mTaluka.getSelectedItemPosition());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Shows an empty toast and clears the taluka selection, so a later download sends
                // an empty taluka code.
                Toast.makeText(GovtRigFieldDownloadActivity.this,"",Toast.LENGTH_SHORT).show();
                strtalukaname = "";
                strtalukacode = "";
            }
        });



    }

    //<editor-fold desc="GenerateToken">
    private void GenerateToken() {
        // Local dialog for this request; the activity field is reached as
        // GovtRigFieldDownloadActivity.this.pd because this local name hides it.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);

        String URL = Config.GenerateToken;
        // These entries, including Content-Type, are sent as fields of the JSON body; Volley's
        // JsonRequest supplies the actual content-type header.
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("username", "YOUR_API_USERNAME");
        params.put("password", "YOUR_API_PASSWORD");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        pd.dismiss();


                        // Guards against an empty or zero body before looking for the response
                        // array.
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {

                            System.out.println("Response : " + response.toString());

                        } else {

                            try {

                                JSONObject jsonObject = response;

                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());

                                if (jsonArrayres.length() != 0) {

                                    // Each element's token replaces the field; every non-empty one
                                    // starts GetLoginDetails, so a list with two tokens sends two
                                    // rig-list requests.
                                    for (int i = 0; i < jsonArrayres.length(); i++) {

                                        JSONObject tokenObj = jsonArrayres.getJSONObject(i);
                                        token = tokenObj.optString("token").toString().trim();

                                        if (token.length() > 0 && token != "") {
                                            pd.dismiss();
                                            // The rig list is requested only from here because its
                                            // getHeaders needs the token that was just stored.
                                            GetLoginDetails(UserID,userobj.getKEY_username());

                                        } else if(token.equalsIgnoreCase("")) {
                                            if (GovtRigFieldDownloadActivity.this.pd != null) {
                                                GovtRigFieldDownloadActivity.this.pd.dismiss();
                                            }
                                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                            String msg = token;
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
                                if (GovtRigFieldDownloadActivity.this.pd != null) {
                                    GovtRigFieldDownloadActivity.this.pd.dismiss();
                                }
                                ex.printStackTrace();
                                System.out.println("exception : " + ex.getMessage());
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            // A network error is only logged; no alert is shown, and both the local and the
            // start-up dialog are dismissed.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                if (GovtRigFieldDownloadActivity.this.pd != null) {
                    GovtRigFieldDownloadActivity.this.pd.dismiss();
                }

            }
        });
        // 25000 ms and no retries: a single attempt, so the token request is sent only once.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add the request object to the queue to be executed
        getRequestQueue().add(req);
    }

    /**
     * Fetches the aquifer list with the bearer token and stores each entry through addAquifier
     * after clearing the aquifer table.
     */
    private void GetAquifierData(String token) {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);

        String URL = Config.GetAAquifiers;

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, URL,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The aquifer table is cleared as soon as any response arrives, before the
                        // body is checked.
                        mydb.clearTableAQUIFIER_DATA();
                        System.out.println("Response : " + response);
                        pd.dismiss();


                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {

                            System.out.println("Response : " + response.toString());

                        } else {

                            try {

                                JSONObject jsonObject = response;

                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                // One principalaquifermodel is reused for every entry; each pass
                                // overwrites all nine fields before addAquifier is called.
                                princimodel = new principalaquifermodel();

                                if (jsonArrayres.length() != 0) {

                                    for (int i = 0; i < jsonArrayres.length(); i++) {

                                        JSONObject aquiferObj = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + aquiferObj.optString("code").toString());
                                        String  code = aquiferObj.optString("code").toString().trim();
                                        princimodel.setCode(aquiferObj.optString("code").toString().trim());
                                        princimodel.setPrincipalp_aquifer(aquiferObj.optString("principalp_aquifer").toString().trim());
                                        princimodel.setHexa_color_code(aquiferObj.optString("hexa_color_code").toString().trim());
                                        princimodel.setMaximum(aquiferObj.optString("maximum").toString().trim());

                                        princimodel.setId(aquiferObj.optString("id").toString().trim());
                                        princimodel.setMajor_aquifers_name(aquiferObj.optString("major_aquifers_name").toString().trim());
                                        princimodel.setMinimum(aquiferObj.optString("minimum").toString().trim());
                                        princimodel.setAge(aquiferObj.optString("age").toString().trim());
                                        princimodel.setRecommended(aquiferObj.optString("recommended").toString().trim());

                                        flagaqui = mydb.addAquifier(princimodel);

                                        // An entry with an empty code is still stored, because
                                        // addAquifier runs before this check; the response's
                                        // top-level message is then shown, once for each such
                                        // entry.
                                        if (code.length() > 0 && code != "") {
                                            if(flagaqui){

                                            }
                                        } else if(code.equalsIgnoreCase("")) {
                                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
                                ex.printStackTrace();
                                System.out.println("exception : " + ex.getMessage());
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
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
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();

            }
        }

        ) {
            // Adds the bearer header; token is read when Volley prepares the request for sending,
            // not when it was queued.
            @Override

            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add the request object to the queue to be executed
        getRequestQueue().add(req);
    }

    //<editor-fold desc="GetLoginDetails">
    // Downloads the government rigs list and stores it locally
    void GetLoginDetails(String userid, String username) {
        // pd2 belongs to this request, while pd here is the activity field set in onCreate or by
        // refresh; the success and error paths all dismiss both.
        final ProgressDialog pd2 = ProgressDialog.show(this, "Getting available rigs", "Please wait...", false, false);

        System.out.println("====Config.getgovtrigsdata======" + "https://203.0.113.10:8081/nhpdssapi/webresources/rig/listGovtRigs");

        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        // Base64.DEFAULT ends its output with a line break, which trim removes: an id of abc
        // encodes to YWJj plus a newline and is sent as YWJj.
        params.put("ulIDEncr", Base64.encodeToString(userid.getBytes(), Base64.DEFAULT).toString().trim());
        params.put("ulUsername", username.trim());
        params.put("usertype", "office-user");
        params.put("rigrto", "All");
        System.out.println("======govt rigs params====" + new JSONObject(params));
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/rig/listGovtRigs",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stored rigs are deleted as soon as any response arrives, so an error
                        // status or a parse failure still leaves the table empty.
                        mydb.deleteGovtRigInfoData();
                        try {
                            System.out.println("=========Response : " + response);
                            pd.dismiss();
                            pd2.dismiss();
                            // getString on the response array returns its JSON text, so an empty
                            // array compares equal to []; a missing response or status key throws
                            // JSONException, which is caught at the bottom and only dismisses the
                            // dialogs.
                            if (response.getString("response").equalsIgnoreCase("[]") || response.getString("status").equalsIgnoreCase("300") ||  response.toString().equals(null)) {
                                pd.dismiss();
                                pd2.dismiss();
                                System.out.println("Response : " + response.toString());
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                dlgAlert.setMessage(response.getString("message").toString().trim());
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        pd.dismiss();
                                        pd2.dismiss();
                                    }
                                });
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();

                            } else {
                                // Only status 200 stores rigs; any other status shows the server's
                                // message.
                                if (response.getString("status").equalsIgnoreCase("200")) {
                                    try {
                                        System.out.println("Response : " + response);
                                        JSONObject jsonObject = response;
                                        responsecounts = new JSONObject();
                                        JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                        if (jsonArrayres.length() != 0) {
                                            for (int i = 0; i < jsonArrayres.length(); i++) {
                                                JSONObject responseriginfo = jsonArrayres.getJSONObject(i);
                                                System.out.println("--------responseriginfo------" + responseriginfo.optString("is_gps_instld").toString().trim());

                                                // A fresh GovtRigDataModel per rig; missing keys
                                                // become empty strings through optString.
                                                govtRigDataModel = new GovtRigDataModel();
                                                govtRigDataModel.setIs_gps_instld(responseriginfo.optString("is_gps_instld").toString().trim());
                                                govtRigDataModel.setOrganizatn_name(responseriginfo.optString("organizatn_name").toString().trim());
                                                govtRigDataModel.setRig_rotary(responseriginfo.optString("rig_rotary").toString().trim());
                                                govtRigDataModel.setOffc_name(responseriginfo.optString("offc_name").toString().trim());
                                                govtRigDataModel.setDiameter(responseriginfo.optString("diameter").toString().trim());
                                                govtRigDataModel.setRig_rto(responseriginfo.optString("rig_rto").toString().trim());
                                                govtRigDataModel.setRig_presspsi(responseriginfo.optString("rig_presspsi").toString().trim());
                                                govtRigDataModel.setAppl_dist(responseriginfo.optString("appl_dist").toString().trim());
                                                govtRigDataModel.setId(responseriginfo.optString("id").toString().trim());
                                                govtRigDataModel.setAppl_dtncode(responseriginfo.optString("appl_dtncode").toString().trim());
                                                govtRigDataModel.setRig_appl_type(responseriginfo.optString("rig_appl_type").toString().trim());
                                                govtRigDataModel.setRig_drilling(responseriginfo.optString("rig_drilling").toString().trim());
                                                govtRigDataModel.setRig_presscfm(responseriginfo.optString("rig_presscfm").toString().trim());
                                                mydb.AddGOVTRigInfoData(govtRigDataModel);

                                            }
                                        }

                                    } catch (Exception ex) {
                                        pd.dismiss();
                                        pd2.dismiss();
                                        ex.printStackTrace();
                                        System.out.println("exception : " + ex.getMessage());
                                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                        dlgAlert.setMessage("Network Error Please try Again.");
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                    pd.dismiss();
                                    pd2.dismiss();
                                } else {
                                    pd.dismiss();
                                    pd2.dismiss();
                                    System.out.println("Response : " + response.toString());
                                    android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                    dlgAlert.setMessage(response.getString("message").toString().trim());
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            pd.dismiss();
                                            pd2.dismiss();
                                        }
                                    });
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pd.dismiss();
                            pd2.dismiss();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                pd2.dismiss();

            }
        }
        ) {
            @Override

            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        // 5000 ms and no retries: one short attempt.
        req.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add the request object to the queue to be executed
        getRequestQueue().add(req);

    }

//</editor-fold>

    // Validates the login and stores the districts permitted for rig field info
    void CheckLoginDetails(String username, String password) {
        // Local dialog; the posted body carries username and password as JSON fields next to a
        // Content-Type field.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);

        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("username", username);
        params.put("password", password);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/login/loginuser",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            System.out.println("=========Response : " + response.getString("status"));
                            pd.dismiss();

                            // Same empty-array and status 300 check as GetLoginDetails; a missing
                            // key throws JSONException, which is only printed, so the dialog
                            // dismissed above is the only cleanup.
                            if (response.getString("response").equalsIgnoreCase("[]") || response.getString("status").equalsIgnoreCase("300") || response.toString().equals(null)) {

                                System.out.println("Response : " + response.toString());
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                dlgAlert.setMessage(response.getString("message").toString().trim());
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();

                            } else {

                                try {

                                    System.out.println("Response : " + response);
                                    JSONObject jsonObject = response;
                                    System.out.println("=====jsonObject======"+jsonObject);
                                    // status is checked again; any value other than 200 here shows
                                    // a server error alert.
                                    if (jsonObject.optString("status").equals("200")) {

                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                    System.out.println("jsonarray" + jsonArrayres.length());

                                    if (jsonArrayres.length() != 0) {
                                            JSONObject userinfo = jsonArrayres.getJSONObject(0);
                                            JSONObject permissionobj = userinfo.getJSONObject("permission");
                                            JSONObject rigfiledinfoobj = permissionobj.getJSONObject("Rig Field Info");
                                            System.out.println("=====rigfiledinfoobj======"+rigfiledinfoobj);
                                            String rigfiledinfocreate = rigfiledinfoobj.optString("create");
                                            System.out.println("=====rigfiledinfocreate======"+rigfiledinfocreate);
                                            // Districts are replaced only when the user's Rig
                                            // Field Info permission has create set to 1; otherwise
                                            // the stored list is left as it was.
                                            if(rigfiledinfocreate.equals("1")) {

                                                mydb.clearTableGOVTRigFieldDistmaster();
                                                JSONObject userdivdistobj = userinfo.getJSONObject("user-div-dist-module");
                                                JSONObject rifdielddistobj = userdivdistobj.getJSONObject("Rig Field Info");
                                                System.out.println("=====rifdielddistobj======"+rifdielddistobj);
                                                // Values look like "...~distname-distcode"
                                                try {
                                                    Iterator sKey = rifdielddistobj.keys();
                                                    while (sKey.hasNext()) {
                                                        String vKey = (String) sKey.next();
                                                        String vValue = rifdielddistobj.getString(vKey);
                                                        // Worked case: a value p~Alpha-12 splits on ~ into p
                                                        // and Alpha-12, then on - into Alpha and 12, stored
                                                        // as name Alpha and code 12. A value without ~ or
                                                        // without - is skipped, and with more than one -
                                                        // only the first two pieces are used.
                                                        String[] secondVal= vValue.split("~");
                                                        if(secondVal.length>1){
                                                            String secondPart = secondVal[1];
                                                            System.out.println("===secondPart===" + secondPart);
                                                            String[] distnamecode = secondPart.split("-");
                                                            if(distnamecode.length>1) {
                                                                String distname = distnamecode[0];
                                                                String distcode = distnamecode[1];
                                                                 System.out.println("===distname===" + distname+"======distcode===" + distcode);
                                                                 mydb.AddGOVTRigFieldDistrictMaster(distname, distcode);
                                                            }
                                                        }

                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }

                                            }
                                    }
                                    }else{
                                        pd.dismiss();
                                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                        dlgAlert.setMessage("Server Error Please try Again.");
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }

                                } catch (Exception ex) {
                                    pd.dismiss();
                                    ex.printStackTrace();
                                    System.out.println("exception : " + ex.getMessage());
                                    android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                                    dlgAlert.setMessage("Network Error Please try Again.");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                error.printStackTrace();
                System.out.println("exception : " + error.getMessage());
                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(GovtRigFieldDownloadActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        // 10000 ms, then one retry at 20000 ms with Volley's default retry count and multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add the request object to the queue to be executed
        getRequestQueue().add(req);


    }
}
