/*
 * Downloads location master lists (districts, talukas, villages), aquifer reference data and the
 * user's approved rigs from REST services into local tables through DBHelper, and drives the
 * district and taluka spinners from those tables. When a connection is present, onCreate queues a
 * token request (which leads on to the aquifer request), the district request and the rig request
 * on one shared Volley queue. The district response is stored and read back by getDistrict into
 * mDistrict. Picking a district requests its talukas, and those are stored and read back by
 * getTalukaTALLAVAN into mTaluka. Picking a taluka records its code, and the download button then
 * fetches villages for the recorded codes and saves a summary shown in the four labels. The shared
 * state is the selected codes, the position-to-code maps, the flag field and the request queue.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method opens its own progress dialog and queues a Volley request. Parsing, database
 * writes and screen updates all happen inside the response callbacks, which Volley delivers on the
 * main thread, so they may touch views directly.
 */
public class RigFieldDownloadActivity extends AppCompatActivity implements View.OnClickListener {
    private Spinner mDistrict;
    private Spinner mTaluka;
    private Spinner mVillage;
    private Spinner mGp;
    private Button btn_download;
    private Button btn_refresh;
    private Button btnBACK;
    TextView txtdistrict;
    TextView txttaluka;
    TextView txtdate;
    TextView txtcount;
    ONEUSERMODEL userobj;
    /**
     * Refreshed before each group of downloads; it reflects only whether a connected network
     * existed at that check.
     */
    Boolean isinternetpresent = false;
    /**
     * Names and codes of the current district and taluka choices. The spinner listeners set them
     * and hitVillagerequest reads the two codes. onNothingSelected resets them to empty strings.
     */
    String strdistrictcode, strtalukacode, strdistrictname, strtalukaname;
    /**
     * Each map takes a spinner position to the code shown at that position. Keys run 0, 1, 2 in
     * the order names were added to the adapter, so position 1 of mDistrict is looked up as
     * P_Hash_Dist.get(1).
     */
    HashMap<Integer, String> P_Hash_Dist, P_Hash_Tal;
    /**
     * Progress dialog opened in onCreate for the rig download. GetLoginDetails dismisses it, so
     * that method expects this field to be set before it runs.
     */
    ProgressDialog pd;
    UserModel obj = null;
    Logic ulog;
    Dialog dialog;
    /**
     * Counts object taken from the last item with rigsData in GetLoginDetails. It is reset to an
     * empty object at the start of each successful parse.
     */
    JSONObject responsecounts;
    List<String> districtname, talukanamearray;
    /**
     * Token from the latest GenerateToken response. It is handed to GetAquifierData for its
     * Authorization header.
     */
    String token = "";
    String Username,Password,Name,flagnew;
    /**
     * Result of the most recent addAquifier call in GetAquifierData.
     */
    Boolean flagaqui;
    LoginDataModel objlogindatamodel;
    String userid = "";
    String uid = null;
    int totalcount;
    /**
     * Result of the most recent master-table insert, shared by the district, taluka and village
     * handlers. Each handler tests it after its loop, so with an empty response array the value
     * left by an earlier request decides whether the spinner is rebuilt.
     */
    Boolean flag;
    DBHelper mydb;
    principalaquifermodel princimodel;
    ArrayList<LatLng> locations;
    /**
     * Built lazily by getRequestQueue and shared by every request in this class. onDestroy stops
     * it and clears it.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigfielddatadownload);
        userobj = new ONEUSERMODEL();
        mydb = new DBHelper(this);
        // The stored user row supplies userid here. The same row is read again below for the login
        // ID and mobile number sent by GetLoginDetails.
        userobj = mydb.getONEUserInfo();
        userid = userobj.getKEY_userLoginID();
        ulog = new Logic();
        mydb = new DBHelper(this);
        objlogindatamodel = new LoginDataModel();
        // Locking portrait prevents a rotation from recreating the activity, which would run
        // onCreate again and repeat every download it starts.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        txtcount=(TextView) findViewById(R.id.txtcount);
        txtdistrict=(TextView) findViewById(R.id.txtdistrict);
        txttaluka=(TextView) findViewById(R.id.txttaluka);
        txtdate=(TextView) findViewById(R.id.txtdate);

        mDistrict = findViewById(R.id.sp_district);
        mTaluka = findViewById(R.id.sp_taluka);
        mVillage =  findViewById(R.id.sp_village);
        mGp = findViewById(R.id.sp_gp);

        btn_download=findViewById(R.id.btn_download);
        btn_refresh=findViewById(R.id.btn_refresh);
        btnBACK=findViewById(R.id.btnBACK);
        // The saved download summary arrives as a UserModel. Its four getters fill the district,
        // taluka, date and count labels in that order, so the screen opens showing the stored
        // summary.
        obj = mydb.getLastRIGFIELDDownloadInfo();

        txtdistrict.setText(obj.getOfficername());
        txttaluka.setText(obj.getDesignation());
        txtdate.setText(obj.getMobilenumber());
        txtcount.setText(obj.getEmailid());
        // This registration is overwritten by the anonymous listener set further down, so the
        // activity's own onClick does not run for this button.
        btnBACK.setOnClickListener(this);

        isinternetpresent = isNetworkAvailable();
        if (isinternetpresent) {
            // These three requests share one queue and may complete in any order. GenerateToken
            // continues into GetAquifierData, FillDistrict ends in the district spinner, and
            // GetLoginDetails refills the approved-rig table.
            GenerateToken();
            FillDistrict();
            userobj = new ONEUSERMODEL();
            mydb = new DBHelper(this);
            userobj = mydb.getONEUserInfo();
            // Password receives the stored mobile number, which GetLoginDetails sends as the
            // mobile field together with the login ID.
            Username=userobj.getKEY_userLoginID();
            Password=userobj.getKEY_mobile();
            Name=userobj.getKEY_OFFICERNAME();
            // Kept in the pd field rather than a local so that GetLoginDetails can close it from
            // its response and error handlers.
            pd = ProgressDialog.show(RigFieldDownloadActivity.this, "Getting your rigs data.....Please wait", "Please wait...", false, false);
            GetLoginDetails(Username, Password);

        }
        else
        {
            // Offline, only this alert appears. The spinners stay empty until the refresh button
            // finds a connection.
            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(RigFieldDownloadActivity.this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK", null );
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
        // Initial listener: until getDistrict installs its own, any district selection requests
        // the district list again. getDistrict replaces it once district rows have been stored and
        // read back.
        mDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    hitDistrictrequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Refresh repeats the token and district requests but not GetLoginDetails, so the
        // approved-rig table is only refilled when onCreate runs again.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isinternetpresent = isNetworkAvailable();
                if (isinternetpresent) {

                    GenerateToken();
                    FillDistrict();

                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDownloadActivity.this);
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
                try {
                    // Uses whatever district and taluka codes the spinner listeners last stored.
                    // An exception while queuing the request is only printed.
                    hitVillagerequest(strdistrictcode,strtalukacode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnBACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Starts the dashboard and finishes this activity directly, without the
                    // confirmation dialog that onBackPressed shows for the system back key.
                    Intent i = new Intent(getApplicationContext(), RigFieldDashboardActivity.class);
                    startActivity(i);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void FillDistrict() {
        try {
            // Checked again here because refresh also reaches this method. When connected,
            // hitDistrictrequest's response is what eventually fills the district spinner.
            isinternetpresent = isNetworkAvailable();

            if (!isinternetpresent) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDownloadActivity.this);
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
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected. Whether the server
        // answers is left to each request's error listener.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Created with the application context, so the queue holds no reference to this
            // activity. Later calls reuse it until onDestroy clears the field.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            // Stopping halts the queue's dispatchers. Nulling the field means a later
            // getRequestQueue call builds a new queue instead of reusing a stopped one.
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }


    /**
     * Needed to satisfy View.OnClickListener. It does nothing, and the only view registered with
     * it gets a different listener later in onCreate.
     */
    @Override
    public void onClick(View v) {
    }
    public void hitDistrictrequest(){
        // GETs the district list, rewrites the local district table from it, and rebuilds the
        // spinner through getDistrict when the last insert succeeded. The loading dialog is closed
        // on both the response path and the error path.
        final ProgressDialog loading = ProgressDialog.show(RigFieldDownloadActivity.this, "Processing", "Please wait...", false, false);
        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/27/dist";
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The table is cleared before parsing, so a malformed response leaves it
                        // empty instead of keeping the old list.
                        mydb.clearTableRigFieldDistmaster();

                        try {
                            System.out.println("Response : " + s);
                            JSONObject jsonResponse = new JSONObject(s);
                            // Expects an object whose response array holds items with distname and
                            // distcode. optString gives an empty string for a missing key, so such
                            // an item is stored with an empty value rather than raising an error.
                            JSONArray jsonArray = jsonResponse.getJSONArray("response");
                            System.out.println("jsonarray" + jsonArray.length());
                            System.out.println("jsonarray" + jsonArray.length());
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    final JSONObject response = jsonArray.getJSONObject(i);
                                    System.out.println((response).optString("distname").toString());
                                    String districtname =  (response).optString("distname").toString().trim();
                                    String districtcode =  (response).optString("distcode").toString().trim();

                                   // Only the last insert's result survives the loop. An earlier
                                   // failed insert does not block the spinner refresh if the final
                                   // insert succeeds.
                                   flag= mydb.AddRigFieldDistrictMaster(districtname,districtcode);

                                }


                            }


                        }catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("exception----" + e);
                        }
                        loading.dismiss();

                        // Boolean.TRUE.equals treats a null flag as false. If nothing has ever
                        // been inserted, the spinner is left as it was.
                        if (Boolean.TRUE.equals(flag)) {
                            getDistrict();
                        }
                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                                RigFieldDownloadActivity.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // No parameters are supplied; the request is a plain GET built from the URL alone.
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }
        };
        // DefaultRetryPolicy adds timeout times multiplier to the timeout after each retry. With
        // 25000 ms, 2 retries and 1.0, the attempts wait 25 s, 50 s and 100 s, about 175 s before
        // the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    @Override
    public void onBackPressed() {

        // The button roles are swapped against their labels. The positive slot reads NO and only
        // closes the dialog; the negative slot reads YES, opens the dashboard and finishes this
        // activity. super.onBackPressed is never called, so back always goes through this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
    public String getDate() {
        // Produces a 19-character 24-hour timestamp in the device's default time zone and locale.
        // It is used for the date label and for the stored download summary.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }
    public void loadWell_urldemo(String districtcode, String talukacode)
    {
        // Queries a map service layer for well features matching the given district and taluka
        // codes and waits for RestAsync's result through get(). The text is then handed to
        // Load_well, which stores it and updates the summary.
        final ProgressDialog pd = new ProgressDialog(this);
        String cr_data =null;
        String token="";
        try {
            // The where clause is URL-encoded DTNCODE = 'code' AND THNCODE = 'code' using the
            // trimmed arguments. outFields includes every attribute Load_well reads, and f=pjson
            // requests a JSON reply.
            String url = "https://gis-portal.example/gp/rest/services/mahagsda/OBWELLINFO/MapServer/0/query?where="
                    + "DTNCODE+%3D+%27" +districtcode.trim()+"%27+AND+THNCODE+%3D+%27"+talukacode.trim()+"%27"
                    + "&text=&objectIds=&time=&geometry=&geometryType=esriGeometryEnvelope&inSR=&spatialRel=esriSpatialRelIntersects&relationParam"
                    + "=&outFields=DTNCODE%2CDTENAME%2CTHNCODE%2CTHENAME%2CVINCODE%2CVIL_NAME%2COBWCODE%2CLATITUDE%2COBW_PURP%2CLONGITUDE%2COBW_LOCA%2COBW_TYPE%2COBW_DEPTH"
                    + "%2COBW_DIA%2COBW_LININ%2CMORPH_ZONE%2CSUBWSHED%2CPARAPET_HT%2CPARAPET_YN&returnGeometry=false&returnTrueCurves=false&maxAllowableOffset=&geometryPrecision="
                    + "&outSR=&having=&returnIdsOnly=false&returnCountOnly=false&orderByFields=&groupByFieldsForStatistics=&outStatistics=&returnZ=false&returnM=false&gdbVersion=&historicMoment="
                    + "&returnDistinctValues=false&resultOffset=&resultRecordCount=&queryByDistance=&returnExtentOnly=false&datumTransformation=\u00b6meterValues="
                    + "&rangeValues=&quantizationParameters=&featureEncoding=esriDefault&f=pjson&token="+token;
            System.out.println("url====" + url);

            // Either exception is only printed, leaving cr_data null. Load_well then fails to
            // parse inside its try, so the failure dialog is shown.
            cr_data  =  new RestAsync().execute(url).get();
            System.out.println("result====" + cr_data);

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        pd.dismiss();
            Load_well(cr_data);
    }
    public void Load_well(final String result) {
        final ProgressDialog pd = new ProgressDialog(this);
        try {
            // Parses the features array, replaces the downloaded records with one record per
            // feature, then updates the labels and saves the summary through addDownloadInfo. A
            // success dialog follows only when at least one feature was stored.
            JSONObject obj2 = new JSONObject(result);
            System.out.println("Object  : "+obj2.get("features"));
            JSONArray array= (JSONArray) obj2.get("features");
            System.out.println("array length  : "+array.length());
            // One LocationInfoData is reused for every feature. Each iteration sets every field
            // before addDownloadrecord, so no value carries over from the previous feature.
            LocationInfoData loc=new LocationInfoData();
            // Old rows are deleted before any insert. If parsing stops partway, the rows already
            // added remain and the summary labels are not updated.
            mydb.deleteRigfieldDownloadData();

            int y = 0;


            // y is declared outside the loop so that afterwards it holds the number of features
            // stored. For example, 3 features leave y at 3, which becomes the count label.
            for (; y<array.length(); y++) {
                JSONObject obj = array.getJSONObject(y);

                loc.setUserid(userobj.getKEY_userLoginID());
                // Each attribute is read with getString, so a feature lacking any listed attribute
                // throws and sends control to the failure dialog.
                loc.setDTNCODE(obj.getJSONObject("attributes").getString("DTNCODE"));
                loc.setDTENAME(obj.getJSONObject("attributes").getString("DTENAME"));
                loc.setTHNCODE(obj.getJSONObject("attributes").getString("THNCODE"));
                loc.setTHENAME(obj.getJSONObject("attributes").getString("THENAME"));
                loc.setVINCODE(obj.getJSONObject("attributes").getString("VINCODE"));
                loc.setVIL_NAME(obj.getJSONObject("attributes").getString("VIL_NAME"));
                loc.setOBWCODE(obj.getJSONObject("attributes").getString("OBWCODE"));
                loc.setOBW_PURP(obj.getJSONObject("attributes").getString("OBW_PURP"));
                loc.setOBW_LOCA(obj.getJSONObject("attributes").getString("OBW_LOCA"));
                loc.setOBW_DEPTH(obj.getJSONObject("attributes").getString("OBW_DEPTH"));
                loc.setOBW_DIA(obj.getJSONObject("attributes").getString("OBW_DIA"));
                loc.setOBW_LININ(obj.getJSONObject("attributes").getString("OBW_LININ"));
                loc.setLATITUDE(obj.getJSONObject("attributes").getString("LATITUDE"));
                loc.setLONGITUDE(obj.getJSONObject("attributes").getString("LONGITUDE"));
                loc.setPARA_YN(obj.getJSONObject("attributes").getString("PARAPET_YN"));
                loc.setPARA_HEIGHT(obj.getJSONObject("attributes").getString("PARAPET_HT"));
                loc.setMORPHO_ZONE(obj.getJSONObject("attributes").getString("MORPH_ZONE"));
                loc.setSUB_WATER_SHED(obj.getJSONObject("attributes").getString("SUBWSHED"));



                mydb.addDownloadrecord(loc);

            }
            System.out.println("Last Count : " + array.length() + "  : " + y);
            // getSelectedItem returns null when a spinner has no items. The toString call then
            // throws and also ends in the failure dialog.
            txtdistrict.setText(mDistrict.getSelectedItem().toString());
            txttaluka.setText(mTaluka.getSelectedItem().toString());
            txtdate.setText(getDate());
            txtcount.setText( "" + y );
            mydb.addDownloadInfo(mDistrict.getSelectedItem().toString(),mTaluka.getSelectedItem().toString(), txtcount.getText().toString(),getDate());

            // With zero features the summary is still saved with count 0, but no success dialog
            // appears.
            if (y>0) {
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
    //===================== to fill district to district spinner ===============//
    private void getDistrict() {
        // Reads district rows from the local table, drops repeated names, and binds the names to
        // mDistrict. P_Hash_Dist maps each spinner position to its code.
        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> SpinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<>();

        LISTDIST.clear();
        Cursor cursor1 = mydb.getRigFieldDistrict();
        if (cursor1 != null)
        {
            // Column 0 is read as the name and column 1 as the code. The cursor is closed after
            // every row has been read.
            for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext())
            {
                String vName = cursor1.getString(0);

                String vCode = cursor1.getString(1);
                LISTDIST.add(new DistCode(vName, vCode));
            }
            cursor1.close();
        }
        // key advances only when a name is added, so map keys stay equal to spinner positions.
        // Rows (A,1), (B,2), (A,3) give the spinner [A, B] and the map {0→1, 1→2}; the second code
        // for A is dropped.
        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);

            if (!SpinnerArray.contains(v.getDistName())) {
                SpinnerArray.add(v.getDistName().trim());
                P_Hash_Dist.put(key, v.getDistCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.dialog_item, SpinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        mDistrict.setAdapter(districtadapter);
        // Replaces the initial listener from onCreate. Once the adapter is set, the spinner
        // reports its first item as selected, so the first district's talukas are requested
        // without any user action.
        mDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                try {
                    strdistrictname = (String) mDistrict.getItemAtPosition(position);
                    // The code is looked up by position in P_Hash_Dist; positions and keys line up
                    // because of how both lists were built above.
                    strdistrictcode =  P_Hash_Dist.get(mDistrict.getSelectedItemPosition());
                    System.out.println("<< dist code is "+strdistrictcode);
                    hitTalukarequest(strdistrictcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                strdistrictname = "";
                strdistrictcode = "";
            }


        });
    }
    public void hitTalukarequest(final String distcode){


        // GETs the talukas for distcode and rewrites the taluka table, tagging each row with that
        // district code, then rebuilds the taluka spinner. Network errors show a retry alert,
        // while parse errors are only printed.
        final ProgressDialog loading = ProgressDialog.show(RigFieldDownloadActivity.this, "Processing", "Please wait...", false, false);

        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+distcode+"/tal";

        // Built from a URL and two listeners only, so Volley sends it as a GET with no body.
        JsonObjectRequest req = new JsonObjectRequest(url,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Cleared before parsing, so after each district choice the table holds
                        // only the talukas of the latest district.
                        mydb.clearTableRigFieldTalmaster();

                        try {
                            System.out.println("Response : " + response);
                            try {

                                JSONObject jsonResponse = response;
                                JSONArray jsonArray = jsonResponse.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArray.length());
                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        final JSONObject jsonItem = jsonArray.getJSONObject(i);

                                        String  Talukaname =  (jsonItem).optString("talname").toString().trim();
                                        String Talukacode =  (jsonItem).optString("talcode").toString().trim();

                                        // Each taluka is written together with the district code
                                        // it was requested for.
                                        flag= mydb.AddRigFieldTalukaMaster(Talukaname,Talukacode,distcode);


                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            // Unboxes the shared flag, whose value may come from an earlier
                            // district or village insert when this array is empty. A null value
                            // throws, and the outer catch only prints it.
                            if (flag) {
                                // Passes the strdistrictcode field, which the district listener
                                // set to this same code just before starting the request.
                                getTalukaTALLAVAN(strdistrictcode);

                            }

                            loading.dismiss();

                        }catch (Exception e) {
                            e.printStackTrace();
                        }



                        loading.dismiss();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                        RigFieldDownloadActivity.this);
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

        // Same 25 s, 50 s and 100 s attempt schedule as the district request.
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);



    }

    public void hitVillagerequest(final String distcode, final String talukacode){


        // GETs the villages for talukacode and rewrites both the village table and the downloaded
        // data. It then updates the summary labels and saves them with both codes through
        // addRigFieldDownloadInfo, showing success only when at least one village arrived.
        final ProgressDialog loading = ProgressDialog.show(RigFieldDownloadActivity.this, "Processing", "Please wait...", false, false);

        // Only the taluka code goes into the path. The district code is used when storing each
        // village and the summary.
        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+talukacode+"/vill";

        JsonObjectRequest req = new JsonObjectRequest(url,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Both tables are cleared before parsing, so a failed parse leaves them
                        // empty.
                        mydb.clearTableRigFieldVillMaster();

                        try {
                            System.out.println("Response : " + response);
                            mydb.deleteRigfieldDownloadData();
                            int y = 0;
                            try {

                                JSONObject jsonResponse = response;
                                JSONArray jsonArray = jsonResponse.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArray.length());
                                if (jsonArray.length() != 0) {
                                    // y counts villages as they are stored. Two villages leave y
                                    // at 2, which is shown in txtcount and saved in the summary.
                                    for (; y<jsonArray.length(); y++) {
                                        final JSONObject jsonItem = jsonArray.getJSONObject(y);

                                        String  Villagename =  (jsonItem).optString("vilname").toString().trim();
                                        String Villagecode =  (jsonItem).optString("vilcode").toString().trim();

                                        flag= mydb.AddRigFieldVillageMaster(Villagename,Villagecode,talukacode,distcode);
                                    }

                                }
                                System.out.println("Last Count : " + jsonArray.length() + "  : " + y);

                                // An empty spinner makes getSelectedItem return null. The
                                // resulting exception skips past the inner JSONException catch to
                                // the outer catch, which shows the failure alert without saving a
                                // summary.
                                txtdistrict.setText(mDistrict.getSelectedItem().toString());
                                txttaluka.setText(mTaluka.getSelectedItem().toString());
                                txtdate.setText(getDate());
                                txtcount.setText( "" + y );
                                // The count is read back from the label, so the saved count is the
                                // same string the user sees.
                                mydb.addRigFieldDownloadInfo(mDistrict.getSelectedItem().toString(),mTaluka.getSelectedItem().toString(), txtcount.getText().toString(),getDate(),distcode,talukacode);

                                if (y>0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(RigFieldDownloadActivity.this);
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

                            // The same shared-flag test as in the taluka handler; a null value
                            // ends in the outer catch and its failure alert.
                            if (flag) {
                                getVillage(strdistrictcode,strtalukacode);
                            }

                            loading.dismiss();

                        }catch (Exception e) {
                            e.printStackTrace();
                            android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                                    RigFieldDownloadActivity.this);
                            dlgAlert.setMessage("Data downloaded fail");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }



                        loading.dismiss();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                        RigFieldDownloadActivity.this);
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

        // Same 25 s, 50 s and 100 s attempt schedule as the other location requests.
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(req);



    }

    private void getVillage(String strdistrictcode, String strtalukacode) {


    }

    //========= get taluka array===============//
    private void getTalukaTALLAVAN(String Distcode) {

        // Builds the taluka spinner for Distcode the same way getDistrict builds the district
        // spinner. Local rows become names, and P_Hash_Tal maps each position to its code.
        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> SpinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<>();
        listTal.clear();
        Cursor cursor1 = mydb.getRigFieldTaluka(Distcode);
        if (cursor1 != null)
        {
            for (cursor1.moveToFirst(); !cursor1.isAfterLast(); cursor1.moveToNext())
            {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);
                listTal.add(new TalukaCode(vName, vCode));
            }
            cursor1.close();
        }
        else {
            // With no cursor at all, the talukas are requested from the server again. Meanwhile
            // the spinner below is bound to an empty list, and that request's response calls back
            // into this method.
            hitTalukarequest(Distcode);

        }
        // Keys advance only on new names, so P_Hash_Tal keys match spinner positions, as in
        // getDistrict.
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            TalukaCode v = listTal.get(i);
            if (!SpinnerArray.contains(v.gettalukaName())) {
                SpinnerArray.add(v.gettalukaName().trim());
                P_Hash_Tal.put(key, v.gettalukaCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.dialog_item, SpinnerArray);
        districtadapter.setDropDownViewResource(R.layout.dialog_item);
        mTaluka.setAdapter(districtadapter);
        // Choosing a taluka only records its name and code. Nothing is downloaded until the
        // download button passes these values to hitVillagerequest.
        mTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                try {

                    // The name comes from the selected item and the code from P_Hash_Tal by
                    // position. Both stay set until another taluka is chosen or the spinner
                    // reports that nothing is selected.
                    strtalukaname = mTaluka.getSelectedItem().toString().trim();
                    strtalukacode = P_Hash_Tal .get(mTaluka.getSelectedItemPosition());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                Toast.makeText(RigFieldDownloadActivity.this, "", Toast.LENGTH_SHORT).show();
                strtalukaname = "";
                strtalukacode = "";
            }

        });

    }



    private void GenerateToken() {
        // POSTs the API credentials and starts GetAquifierData with each token found in the
        // response array. Failures are only logged.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false,
                false);

        String URL = Config.GenerateToken;
        // The map becomes the JSON body of the request, so Content-Type travels as a body field
        // next to the credentials, not as an HTTP header.
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("username", "YOUR_API_USERNAME");
        params.put("password", "YOUR_API_PASSWORD");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();

                        // Parsing is skipped when the whole response prints as [] or 0. Otherwise
                        // a response array must be present, or the catch shows the network alert.
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);

                                JSONObject jsonResponse = response;
                                JSONArray jsonArrayres = jsonResponse.getJSONArray("response");

                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject jsonItem = jsonArrayres.getJSONObject(i);

                                        // optString gives an empty string when an item has no
                                        // token. A non-empty token is stored in the field and used
                                        // at once; an empty one shows the response's message field
                                        // instead.
                                        token = (jsonItem).optString("token").toString().trim();

                                        if (token.length() > 0 && token != "") {


                                            // One aquifer request starts for each item carrying a
                                            // token. Two tokens mean two requests, each clearing
                                            // and refilling the aquifer table.
                                            GetAquifierData(token);
                                        }
                                    else if (token.equalsIgnoreCase("")) {
                                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RigFieldDownloadActivity.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                            builder.setMessage((response).optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                                        RigFieldDownloadActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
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
        // Zero retries: a single attempt that fails after 25 s without a reply.
        req.setRetryPolicy(
                new DefaultRetryPolicy(25000,
                        0,
                        1f));

        // add the request object to the queue to be executed
        com.android.volley.RequestQueue requestQueue;

         requestQueue = getRequestQueue();

        requestQueue.add(req);
    }

    private void GetAquifierData(final String token) {
        // GETs the aquifer list with the token as a bearer Authorization header, clears the local
        // aquifer table, and stores one row per item through addAquifier.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false,
                false);

        String URL = Config.GetAAquifiers;
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET,
                URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Cleared before the response is checked, so a reply that is skipped or
                        // fails to parse leaves the table empty.
                        mydb.clearTableAQUIFIER_DATA();
                        System.out.println("Response : " + response);
                        pd.dismiss();

                        // Parsing is skipped when the whole reply prints as [] or 0. The progress
                        // dialog has already been closed either way.
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {


                                JSONObject jsonResponse = response;
                                JSONArray jsonArrayres = jsonResponse.getJSONArray("response");

                                System.out.println("jsonarray" + jsonArrayres.length());
                                // One principalaquifermodel is refilled for each item. Every
                                // setter runs before addAquifier, so nothing carries over from the
                                // previous item.
                                princimodel = new principalaquifermodel();
                                if (jsonArrayres.length() != 0) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject jsonItem = jsonArrayres.getJSONObject(i);

                                        System.out.println("++++++++++"+(jsonItem).optString("code").toString());

                                        String code = (jsonItem).optString("code").toString().trim();
                                        princimodel.setCode((jsonItem).optString("code").toString().trim());
                                        princimodel.setPrincipalp_aquifer((jsonItem).optString("principalp_aquifer").toString().trim());
                                        princimodel.setHexa_color_code((jsonItem).optString("hexa_color_code").toString().trim());
                                        princimodel.setMaximum((jsonItem).optString("maximum").toString().trim());
                                        princimodel.setId((jsonItem).optString("id").toString().trim());
                                        princimodel.setMajor_aquifers_name((jsonItem).optString("major_aquifers_name").toString().trim());
                                        princimodel.setMinimum((jsonItem).optString("minimum").toString().trim());
                                        princimodel.setAge((jsonItem).optString("age").toString().trim());
                                        princimodel.setRecommended((jsonItem).optString("recommended").toString().trim());
                                        flagaqui = mydb.addAquifier(princimodel);



                                        // An item with an empty code is still stored first. Only
                                        // afterwards does the alert show the response's message
                                        // field.
                                        if (code.length() > 0 && code != "") {

                                            if (flagaqui) {

                                            }

                                        }
                                        else if (code.equalsIgnoreCase("")) {
                                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RigFieldDownloadActivity.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                            builder.setMessage((response).optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                                        RigFieldDownloadActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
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
        }

        ) {
            /**
             * Passing some request headers
             */
            @Override
            public Map getHeaders() throws AuthFailureError {
                // Unlike GenerateToken, these values go through getHeaders, so Authorization is a
                // real HTTP header: Bearer followed by the token argument.
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        req.setRetryPolicy(
                new DefaultRetryPolicy(25000,
                        0,
                        1f));

        // add the request object to the queue to be executed
        com.android.volley.RequestQueue requestQueue;
        requestQueue = getRequestQueue();


        requestQueue.add(req);

    }

    void GetLoginDetails(final String userid, final String mobile) {
        // POSTs the user's login ID and mobile number, clears the approved-rig table, and stores
        // the qualifying rigs from each rigsData list. Both the onCreate dialog in pd and this
        // method's pd2 are closed on every path.
        final ProgressDialog pd2 = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String url = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getUserRigs";
        System.out.println("==========" + url);


        HashMap<String, String> params = new HashMap<>();
        // As in GenerateToken, this Content-Type entry is part of the JSON body sent with
        // user_login_id and mobile.
        params.put("Content-Type", "application/json");

        params.put("user_login_id", userid.trim());
        params.put("mobile", mobile.trim());

        System.out.println("==========" + new JSONObject(params));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                url, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Cleared as soon as any reply arrives, before the status is checked, so a
                        // 300 status or an empty list leaves the table empty.
                        mydb.clearTableApprovedRigData();

                        try {
                            System.out.println("=========Response : " + response);
                            // pd is the dialog opened in onCreate. Dismissing a dialog that is no
                            // longer showing does nothing, so the repeated dismiss calls further
                            // down have no further effect.
                            pd.dismiss();
                            pd2.dismiss();

                            // getString turns the response array into text, so an empty array
                            // compares equal to []. When the array is not empty and status is
                            // missing, getString throws and only the outer catch runs, closing the
                            // dialogs without an alert.
                            if (response.getString("response").equalsIgnoreCase("[]") || response.getString("status").equalsIgnoreCase("300") || response.toString().equals(null)) {
                                pd.dismiss();
                                pd2.dismiss();
                                System.out.println("Response : " + response.toString());
                                android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                                        RigFieldDownloadActivity.this);
                                // The alert text is the server's message field. getString throws
                                // if it is absent, which also ends in the outer catch.
                                dlgAlert.setMessage(response.getString("message").toString().trim());
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        pd.dismiss();
                                        pd2.dismiss();
                                    }
                                });

                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            } else {

                                try {
                                    System.out.println("Response : " + response);

                                    JSONObject jsonResponse = response;
                                    // Reset for each successful reply. The counts of the last item
                                    // with rigsData end up in this field.
                                    responsecounts = new JSONObject();
                                    JSONArray jsonArrayres = jsonResponse.getJSONArray("response");
                                    if (jsonArrayres.length() != 0) {

                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            JSONObject jsonItem = jsonArrayres.getJSONObject(i);

                                            // Items without rigsData are skipped. Those with it
                                            // must also carry counts, or getJSONObject throws and
                                            // the network alert is shown.
                                            if (jsonItem.has("rigsData")) {
                                                JSONArray rigdata = jsonItem.getJSONArray("rigsData");
                                                System.out.println("rigdata length" + rigdata.length());
                                                responsecounts = jsonItem.getJSONObject("counts");
                                                System.out.println("++++++++++" + responsecounts);

                                                if (rigdata.length() != 0) {

                                                    // objlogindatamodel is a single object refilled for
                                                    // each rig, with every setter run before the
                                                    // conditional insert below.
                                                    for (int j = 0; j < rigdata.length(); j++) {
                                                        JSONObject responserigdata = rigdata.getJSONObject(j);
                                                        JSONObject data = rigdata.getJSONObject(0);

                                                    System.out.println("--------form_status------"+(responserigdata).optString("form_status").toString().trim());
                                                    objlogindatamodel.setForm_status((responserigdata).optString("form_status").toString().trim());
                                                    objlogindatamodel.setAppl_mobile((responserigdata).optString("appl_mobile").toString().trim());
                                                    objlogindatamodel.setDocid((responserigdata).optString("docid").toString().trim());
                                                    objlogindatamodel.setFirm_taxcert_doc((responserigdata).optString("firm_taxcert_doc").toString().trim());
                                                    objlogindatamodel.setF_facing_photo((responserigdata).optString("f_facing_photo").toString().trim());
                                                    objlogindatamodel.setRig_rto_doc((responserigdata).optString("rig_rto_doc").toString().trim());
                                                    objlogindatamodel.setAppl_fname((responserigdata).optString("appl_fname").toString().trim());
                                                    objlogindatamodel.setAppl_mname((responserigdata).optString("appl_mname").toString().trim());
                                                    objlogindatamodel.setAppl_lname((responserigdata).optString("appl_lname").toString().trim());
                                                    objlogindatamodel.setFirm_tan_doc((responserigdata).optString("firm_tan_doc").toString().trim());
                                                    objlogindatamodel.setReg_fee_doc((responserigdata).optString("reg_fee_doc").toString().trim());
                                                    objlogindatamodel.setAppl_email((responserigdata).optString("appl_email").toString().trim());
                                                    objlogindatamodel.setRig_rto((responserigdata).optString("rig_rto").toString().trim());
                                                    objlogindatamodel.setRig_insurance_doc((responserigdata).optString("rig_insurance_doc").toString().trim());
                                                    objlogindatamodel.setS_facing_photo((responserigdata).optString("s_facing_photo").toString().trim());
                                                    objlogindatamodel.setId((responserigdata).optString("id").toString().trim());
                                                    objlogindatamodel.setRig_appl_type((responserigdata).optString("rig_appl_type").toString().trim());
                                                    objlogindatamodel.setDocstatus((responserigdata).optString("docstatus").toString().trim());
                                                    objlogindatamodel.setFirm_gsdareg_doc((responserigdata).optString("firm_gsdareg_doc").toString().trim());
                                                    objlogindatamodel.setFirm_incmtax_doc((responserigdata).optString("firm_incmtax_doc").toString().trim());
                                                    objlogindatamodel.setAction_on_step((responserigdata).optString("action_on_step").toString().trim());
                                                    objlogindatamodel.setRigType((responserigdata).optString("rig_rotary").toString().trim());
                                                    // Every rig written from this download is given the
                                                    // flag value C.
                                                    objlogindatamodel.setRigflage("C");


                                                    // only approved rigs (form status 5) are stored
                                                    if ((responserigdata).optString("form_status").toString().trim().equals("5")) {

                                                        mydb.AddApprovedRigData(objlogindatamodel);

                                                    }
                                                } } }
                                    } }

                                } catch (Exception e) {
                                    pd.dismiss();
                                    pd2.dismiss();
                                    e.printStackTrace();
                                    System.out.println("exception : " + e.getMessage());
                                    android.app.AlertDialog.Builder dlgAlert = new android.app.AlertDialog.Builder(
                                            RigFieldDownloadActivity.this);
                                    dlgAlert.setMessage("Network Error Please try Again.");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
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
                // hide the progress dialog
                VolleyLog.e("Error: ", error.getMessage());
                // The error path only logs and closes both dialogs; the user sees no alert.
                pd.dismiss();
                pd2.dismiss();

            }
        });

        // A single 5 s attempt with no retries, much shorter than the 25 s used by the other
        // requests.
        req.setRetryPolicy(
                new DefaultRetryPolicy(5000,
                        0,
                        1f));

        // add the request object to the queue to be executed
        com.android.volley.RequestQueue requestQueue;

        requestQueue = getRequestQueue();


        requestQueue.add(req);

    }


}
