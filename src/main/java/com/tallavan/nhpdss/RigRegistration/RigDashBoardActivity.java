/*
 * Shows a rig owner's dashboard. It first requires a stored user profile, then posts the login id
 * and mobile to a rig service and replaces the local rig table with the rigs and drafts in the
 * reply. From that data it draws a pie chart of status counts and one table row per cached rig;
 * each row's eye button opens the agreement-upload or rig-update screen according to the stored
 * form status and action. A new rig goes through a checklist, a rig-number dialog and a
 * registration request that can lead to the OTP screen. The response handler writes the count
 * fields and local table that the chart and table builders read back. All requests share one
 * lazily created Volley queue.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigmodule;
import com.tallavan.nhpdss.RigRegistration.login.OTPNActivity;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.activity.RegistrationActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.LoginDataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the sync and back buttons. The registration and
 * status buttons get their own anonymous listeners later in onCreate, and these replace the
 * activity as their listener.
 */
public class RigDashBoardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Builders for the rig-number popup (showpopup) and the login popup (showloginpopup); each is
     * recreated every time its popup opens.
     */
    AlertDialog.Builder dialogBuilder, dialogBuilderlogin;
    ImageView btnnewRigRegister,btnSendManager, btnUpdateExisting;
    /**
     * Scratch user model shared by several paths. CheckUserRegistration stores a draft's id and
     * rig number in it, GetLoginDetails replaces it with a fresh model holding the counts and
     * credentials, and getuniqueID reads its id. It must therefore be set before getuniqueID runs.
     */
    UserModel obj;
    ONEUSERMODEL userobj;
    /**
     * A single row model that GetLoginDetails refills for every rig and draft row before each
     * AddRigData call. Both loops set the same fields, so nothing from one row carries into the
     * next.
     */
    LoginDataModel objlogindatamodel;
    List<EditText> listEditxtSow = new ArrayList();
    List<EditText> listEditxtAff = new ArrayList<>();
    List<String> CropNameValue = new ArrayList<>();
    List<String> rigNosList = new ArrayList<>();
    List<String> AffectedAvalue = new ArrayList<>();
    /**
     * Form status and action of each cached rig, filled by getRigNOs in the same order as Riglist.
     * A table row's index selects its entry in all three lists.
     */
    List<String> Statuslist = new ArrayList<>();
    List<String> Actionlist = new ArrayList<>();
    /**
     * A copy of Riglist that drives the row loop in both table builders; it is cleared before and
     * after each build.
     */
    List<String> CheckRiglistlayout = new ArrayList<>();

    /**
     * Rig numbers read from the local registeredrig table, one table row each.
     */
    List<String> Riglist = new ArrayList<>();
    /**
     * Counts object from the last response element that carries rigsData. It is reset to an empty
     * object for each reply, so an empty object means the reply sent no counts.
     */
    JSONObject responsecounts;
    TableLayout tableLayout, tableLayoutdraftvalue;
    /**
     * Progress dialog shown in onCreate while the first fetch runs. Both GetLoginDetails callbacks
     * and Dashboarddata dismiss it.
     */
    ProgressDialog pd;
    DBHelper mydb;
    Button btnBack, btnSync;
    LinearLayout ll_cropName, chartlayout;
    PieChartView pieChartView;
    TextView tvriginfo, tvlogged;

    /**
     * Username and Password hold the profile's login id and mobile number; Sync reuses them for
     * GetLoginDetails, which posts the second one as the mobile field. The count strings keep
     * server counts as text for the pie slices and stay null until a reply sets them.
     */
    String Username, Password, Name, MobileNo,ID, approvalpending, approved, rejected, agriapproved, agripending, agrirejected, documented, drafted;
    String SID;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Column values that getRigNOs reads from the registeredrig table; each call replaces these
     * lists.
     */
    List<String> rignolistarray;
    List<String> formStatusarray;
    List<String> actionStatusarray;
    /**
     * Result lists of the two lookup helpers near the end of the class, overwritten on every
     * lookup.
     */
    List<String> Mobilearray;


    List<String> IDarray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rig_dash_board);
        try {
            // Whether the NHP folder exists on external storage decides if the app folders,
            // preference file and database must be created first. Any failure here is only
            // printed, so the screen still loads.
            File extBaseDir = Environment.getExternalStorageDirectory();
            File baseDir = new File(extBaseDir.getAbsoluteFile() + "/NHP");
            if (baseDir.exists()) {
                System.out.println("File Exist" + baseDir);
            } else {
                GenerateEnvironment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        objlogindatamodel = new LoginDataModel();
        tableLayout = findViewById(R.id.tableLayout);
        btnSync = findViewById(R.id.btnSync);
        tvriginfo = findViewById(R.id.tvriginfo);
        chartlayout = findViewById(R.id.chartlayout);
        tvlogged = findViewById(R.id.tvlogged);
        btnBack = findViewById(R.id.btnBack);
        btnnewRigRegister = findViewById(R.id.btnnewRigRegister);
        btnSendManager = findViewById(R.id.btnSendManager);
        btnSendManager.setOnClickListener(this);
        btnnewRigRegister.setOnClickListener(this);
        pieChartView = findViewById(R.id.chart2);
        btnSync.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        mydb = new DBHelper(this);
        // Without a stored profile there is no login id or mobile to send, so the user is sent to
        // registration and this activity finishes. In that case none of the dashboard set-up in
        // the else branch runs.
        if (!(mydb.CheckOneUserProfile())) {
            Intent intent = new Intent(RigDashBoardActivity.this, RegistrationActivity.class);
            startActivity(intent);
            finish();
        } else {
            userobj = new ONEUSERMODEL();
            mydb = new DBHelper(this);
            userobj = mydb.getONEUserInfo();
            Username = userobj.getKEY_userLoginID();
            // Password takes the mobile number because GetLoginDetails posts its second argument
            // as the mobile field.
            Password = userobj.getKEY_mobile();
            Name = userobj.getKEY_OFFICERNAME();
            System.out.println("Name===" + Name);
            tvlogged.setText("Logged as : " + userobj.getKEY_OFFICERNAME());
            // Not cancelable; it stays up until a GetLoginDetails callback or Dashboarddata
            // dismisses it.
            pd = ProgressDialog.show(RigDashBoardActivity.this, "Getting your dashboard.....Please wait", "Please wait...", false, false);
            // This only queues the request. The reply arrives on the main thread after onCreate
            // returns, so on a new activity the count fields read below are still null: the zero
            // slices and the info text appear until the response handler redraws.
            GetLoginDetails(Username, Password);
            // Seven slices in a fixed order. Each falls back to a zero slice labelled 0.0 when its
            // count is null or the text "null", so the chart always has seven entries. With
            // approvalpending "3", the first slice has value 3.0 and label 3.
            List<SliceValue> pieData = new ArrayList<>();
            if (approvalpending != null && !approvalpending.equals("null")) {
                pieData.add(new SliceValue(Float.parseFloat(approvalpending), (getColor(R.color.agripending))).setLabel((approvalpending)));
            } else {
                pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.agripending))).setLabel(("0.0")));

            }
            if (approved != null && !approved.equals("null")) {
                pieData.add(new SliceValue(Float.parseFloat(approved), (getColor(R.color.registered))).setLabel((approved)));
            } else {
                pieData.add(new SliceValue(Float.parseFloat("0"), (getColor(R.color.registered))).setLabel(("0.0")));
            }
            if (rejected != null && !rejected.equals("null")) {
                pieData.add(new SliceValue(Float.parseFloat(rejected), (getColor(R.color.rejected))).setLabel((rejected)));
            } else {
                pieData.add(new SliceValue(Float.parseFloat("0"), (getColor(R.color.rejected))).setLabel(("0.0")));
            }
            if (agriapproved != null && !agriapproved.equals("null")) {
                pieData.add(new SliceValue(Float.parseFloat(agriapproved), (getColor(R.color.agreeregistered))).setLabel((agriapproved)));
            } else {
                pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.agreeregistered))).setLabel(("0.0")));
            }
            if (agrirejected != null && !agrirejected.equals("null")) {
                pieData.add(new SliceValue(Float.parseFloat(agrirejected), (getColor(R.color.agreeejected))).setLabel((agrirejected)));
            } else {
                pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.agreeejected))).setLabel(("0.0")));
            }
            if (agripending != null && !agripending.equals("null")) {
                pieData.add(new SliceValue(Float.parseFloat(agripending), (getColor(R.color.approvalpending))).setLabel((agripending)));
            } else {
                pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.approvalpending))).setLabel(("0.0")));
            }
            if (drafted != null && !drafted.equals("null")) {
                pieData.add(new SliceValue(Float.parseFloat(drafted), (getColor(R.color.drafted))).setLabel((drafted)));
            } else {
                pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.drafted))).setLabel(("0.0")));
            }
            // The chart is hidden and the info text shown only when all four of these counts are
            // null; drafted and the agri counts are not part of this test.
            if (approvalpending == null && approved == null && rejected == null && documented == null) {
                tvriginfo.setVisibility(View.VISIBLE);
                chartlayout.setVisibility(View.GONE);
            } else {

                tvriginfo.setVisibility(View.GONE);
                chartlayout.setVisibility(View.VISIBLE);
                // Builds a donut with value labels and a centre title, then fills the rig table
                // from the local cache.
                PieChartData pieChartData = new PieChartData(pieData);
                pieChartData.setHasLabels(true).setValueLabelTextSize(8);
                pieChartData.setHasCenterCircle(true).setCenterText1("Rig Details").setCenterText1FontSize(15).setCenterText1Color(Color.parseColor("#0097A7"));
                pieChartView.setPieChartData(pieChartData);
                Dashboarddata();

            }

        }

        // Setting a new listener replaces the activity listener set earlier, so clicks on this
        // button never reach onClick.
        btnnewRigRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration starts with the document checklist, whose OK button opens the
                // rig-number popup.
                showRegistrationInstructions();

            }
        });

        btnSendManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the status screen and finishes this one; any exception is only printed.
                try {
                    Intent intent = new Intent(RigDashBoardActivity.this, RigStatusActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    System.out.println(e.toString());

                }
            }
        });


    }

    /**
     * Asks for a rig number in four parts. When every part has its exact length, it joins them and
     * sends them to CheckUserRegistration with the stored profile's name, mobile and email.
     */
    private void showpopup() {
        dialogBuilder = new AlertDialog.Builder(RigDashBoardActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.vehiclenolayout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Rig Details");
        final EditText etMH = dialogView.findViewById(R.id.etMH);
        // The hints only show an example of each part; the code checks lengths, not whether
        // characters are letters or digits.
        etMH.setHint("MH");
        final EditText etnum1 = dialogView.findViewById(R.id.etnum1);
        etnum1.setHint("02");
        final EditText etnum2 = dialogView.findViewById(R.id.etnum2);
        etnum2.setHint("AZ");
        final EditText etnum3 = dialogView.findViewById(R.id.etnum3);
        etnum3.setHint("4851");
        dialogBuilder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Each part must have exactly its length: 2, 2, 2 and 4 characters. A length of 0
                // already fails the exact-length test, so the emptiness checks do not change the
                // outcome. A mismatch shows a toast, the dialog closes, and no request is sent.
                if (((etnum1.getText().length() <= 0) || (etnum1.getText().length() != 2)) || ((etnum2.getText().length() <= 0) || (etnum2.getText().length() != 2)) || ((etnum3.getText().length() <= 0) || (etnum3.getText().length() != 4)) || ((etMH.getText().length() <= 0) || (etMH.getText().length() != 2))) {
                    Toast.makeText(getApplicationContext(), "Please enter vehical details", Toast.LENGTH_SHORT).show();
                } else {
                    // Reads the profile again from the database; CheckUserRegistration still takes
                    // the login id from the userobj field.
                    ONEUSERMODEL userobj = mydb.getONEUserInfo();
                    // For MH, 02, AZ and 4851 the number is MH02AZ4851, with no spaces, unlike the
                    // spaced form built in showloginpopup.
                    String Rigno = etMH.getText().toString().trim() + etnum1.getText().toString().trim() + etnum2.getText().toString().trim() + etnum3.getText().toString().trim();
                    CheckUserRegistration(userobj.getKEY_OFFICERNAME(), userobj.getKEY_mobile(), userobj.getKEY_email(), Rigno);
                }
            }
        });
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();

    }

    /**
     * Posts the stage-1 registration request and reacts to each element of the response array by
     * its rigstatus. otp-saved offers a move to the OTP screen with the entered details and the
     * returned id; draft-found compares the stored draft's rig number with the entered one. Any
     * other status is ignored.
     */
    public void CheckUserRegistration(final String Name, final String mobile, final String email, final String rigrto) {
        // A local dialog, separate from the pd field, closed by both callbacks of this request.
        final ProgressDialog pd = ProgressDialog.show(RigDashBoardActivity.this, "Processing", "Please wait...", false, false);
        String API = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/registerRIG";
        HashMap<String, String> params = new HashMap<String, String>();
        // The map becomes the JSON body, so Content-Type travels as a body field here, not as an
        // HTTP header.
        params.put("Content-Type", "application/json");
        params.put("name", Name);
        params.put("mobile", mobile);
        params.put("email", email);
        params.put("rigrto", rigrto);
        // otp and id are sent empty because this is stage 1; the OTP screen receives the id from
        // the reply.
        params.put("otp", "");
        params.put("stage", "1");
        params.put("id", "");
        // Reads the userobj field, which onCreate sets only when a profile exists.
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("====CheckUserRegistration======" + new JSONObject(params));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, API, new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                        } else {
                            try {

                                System.out.println("Response : " + response);
                                obj = new UserModel();


                                JSONObject jsonObject = new JSONObject();
                                jsonObject = response;
                                JSONArray jsonArrayres;
                                // A reply without a response array throws JSONException, and the
                                // catch below turns that into the network error alert.
                                jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());

                                if (jsonArrayres.length() != 0) {

                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response2.optString("rigstatus").toString());
                                        System.out.println("++++++++++" + response2.optString("id"));
                                        // Compared trimmed and case-insensitively, so "OTP-SAVED "
                                        // matches otp-saved.
                                        String rigstatus = response2.optString("rigstatus").toString().trim();

                                        // The alert text comes from the server's message field. OK
                                        // opens OTPNActivity with the entered name, rig number,
                                        // email and mobile, the server id and status, and
                                        // dashboard=fromDB, then finishes this screen.
                                        if (rigstatus.equalsIgnoreCase("otp-saved")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(RigDashBoardActivity.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    Intent intent = new Intent(getApplicationContext(), OTPNActivity.class);
                                                    intent.putExtra("name", Name);
                                                    intent.putExtra("rigrto", rigrto);
                                                    intent.putExtra("email", email);
                                                    intent.putExtra("mobile", mobile);
                                                    intent.putExtra("dashboard", "fromDB");
                                                    intent.putExtra("id", response2.optString("id").toString().trim());
                                                    intent.putExtra("rigstatus", response2.optString("rigstatus"));
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                            builder.setMessage(response2.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();
                                        } else if (rigstatus.equalsIgnoreCase("draft-found")) {
                                            // throws if the draft carries no rig data
                                            response2.getJSONArray("rigdata");

                                            // This loop walks the outer response array, not
                                            // rigdata, reading id and rtono from each element. The
                                            // last element's values are left in obj.
                                            if (jsonArrayres.length() != 0) {

                                                for (int j = 0; j < jsonArrayres.length(); j++) {
                                                    JSONObject responserig = jsonArrayres.getJSONObject(j);
                                                    System.out.println("==========" + responserig.optInt("id"));
                                                    System.out.println("==========" + responserig.optString("rtono").toString().trim());

                                                    // optString gives an empty string for an absent key.
                                                    // An empty rig number cannot equal an entered
                                                    // number, which has already passed the 10-character
                                                    // length checks.
                                                    obj.setId(responserig.optString("id").toString().trim());
                                                    obj.setRigrto(responserig.optString("rtono").toString().trim());
                                                }

                                            }

                                            // A matching rig number, ignoring case, shows the
                                            // already-registered alert. Nothing else follows: no
                                            // request and no navigation.
                                            if (obj.getRigrto().equalsIgnoreCase(rigrto)) {

                                                AlertDialog.Builder builder = new AlertDialog.Builder(RigDashBoardActivity.this);
                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();

                                                    }
                                                });
                                                builder.setMessage("This is already reigstered rig please give another rig no");
                                                builder.setTitle("Alert");
                                                builder.create();
                                                builder.create().show();
                                            }

                                        }

                                    }
                                }


                            } catch (Exception e) {
                                // Any failure in the success path, JSON or runtime, shows the same
                                // network error alert after the progress dialog has closed.
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigDashBoardActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();

                            }
                        }
                    }

                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // HTTP errors and the timeout only log and close the progress dialog; the user
                // gets no message.
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();

            }
        });

        // 5000 ms timeout, zero retries and backoff multiplier 1.0, so a slow server fails after a
        // single attempt.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

        getRequestQueue().add(req);
    }

    /**
     * Formats the current local time as two-digit day, two-digit month, four-digit year, an
     * underscore, then 24-hour hours, minutes and seconds: always 15 characters.
     */
    public String getdate() {
        Calendar calendar = Calendar.getInstance(); // this would default to now
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String formattedDate = dateFormat.format(calendar.getTime());
        return formattedDate;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the screen is destroyed. The queue is null if this
        // activity never sent a request.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Creates one queue per activity instance on first use. It uses the application context, so
     * the queue does not keep the activity itself.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Joins obj's id and the getdate stamp with an underscore. An id of 17 gives "17_" followed by
     * the 15-character stamp. obj must be non-null, or this throws NullPointerException.
     */
    public String getuniqueID() {
        String datetime = getdate();
        String UniqueId = obj.getId() + "_" + datetime;
        System.out.println("***********************" + UniqueId);
        return UniqueId;
    }

    /**
     * Creates each missing Config folder, writes a default preferences file when none exists, then
     * constructs DBHelper so the database is in place. onCreate calls it when the NHP folder is
     * absent.
     */
    public void GenerateEnvironment() {
        System.out.println("===CheckEnviroment===="+Config.sysFolder.toString());
        try {
            if (!Config.sysFolder.exists()) {
                Config.sysFolder.mkdirs();
            }
            if (!Config.assetFolder.exists()) {
                Config.assetFolder.mkdirs();
            }
            if (!Config.nhpupdatewellassetfolder.exists()) {
                Config.nhpupdatewellassetfolder.mkdirs();
            }
            if (!Config.nhprigassetfolder.exists()) {
                Config.nhprigassetfolder.mkdirs();
            }
            if (!Config.nhpswlassetfolder.exists()) {
                Config.nhpswlassetfolder.mkdirs();
            }

            // The defaults are written only when the file is newly created, so an existing file
            // keeps its contents. Append mode makes no difference because the new file is empty.
            if (!Config.prefFile.exists()) {
                Config.prefFile.createNewFile();
                FileOutputStream fileOut = new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fileOut);

                // Three newline-separated default entries.
                outputStream.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0");
                outputStream.close();
                fileOut.flush();
                fileOut.close();
            }
            new DBHelper(this); // Create SQLite Database Object .
        } catch (FileNotFoundException notFound) {
            notFound.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {


        // Only the sync and back buttons reach this method, because the other two buttons get
        // their own listeners in onCreate.
        if (v.getId() == R.id.btnSync) {
            System.out.println("Username==" + Username);
            // When the stored login id and mobile exist, the fetch runs again directly; otherwise
            // the login popup collects new values.
            if (Username != null && Password != null) {
                GetLoginDetails(Username, Password);
            } else {
                showloginpopup();
            }
        } else if (v.getId() == R.id.btnBack) {
            // Back goes to rigmodule and finishes this screen, the same target as onBackPressed.
            Intent intent = new Intent(RigDashBoardActivity.this, rigmodule.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Collects a four-part login id and a password, joins the parts with single spaces, and passes
     * the pair to GetLoginDetails as user id and mobile.
     */
    private void showloginpopup() {
        dialogBuilderlogin = new AlertDialog.Builder(RigDashBoardActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_layout, null);
        dialogBuilderlogin.setView(dialogView);
        dialogBuilderlogin.setTitle("Login Details");
        final EditText etMH = dialogView.findViewById(R.id.etMH);
        etMH.setHint("MH");
        final EditText etnum1 = dialogView.findViewById(R.id.etnum1);
        etnum1.setHint("02");
        final EditText etnum2 = dialogView.findViewById(R.id.etnum2);
        etnum2.setHint("AZ");
        final EditText etnum3 = dialogView.findViewById(R.id.etnum3);
        etnum3.setHint("4851");
        final EditText etpassword = dialogView.findViewById(R.id.userpwd);
        dialogBuilderlogin.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Each pair such as (len <= 0 && len != 2) holds only for an empty field. This
                // test therefore rejects only an empty part or an empty password; exact lengths
                // are not enforced here, unlike in showpopup.
                if (((etnum1.getText().length() <= 0) && (etnum1.getText().length() != 2)) || ((etnum2.getText().length() <= 0) && (etnum2.getText().length() != 2)) || ((etnum3.getText().length() <= 0) && (etnum3.getText().length() != 4)) || ((etMH.getText().length() <= 0) && (etMH.getText().length() != 2)) || ((etpassword.getText().length() <= 0))) {
                    Toast.makeText(getApplicationContext(), "Please enter login details", Toast.LENGTH_SHORT).show();
                } else {

                    // For MH, 02, AZ and 4851 the id becomes "MH 02 AZ 4851", with single spaces.
                    String uname = etMH.getText().toString().trim() + " "+etnum1.getText().toString().trim()+ " "+etnum2.getText().toString().trim()+ " "+etnum3.getText().toString().trim();
                    String pwd = etpassword.getText().toString().trim();
                    System.out.println("etMH.getText().toString().trim() + \" \" +" +
                            " etnum1.getText().toString().trim() + \" \" + etnum2.getText().toString().trim() + \" \" + etnum3.getText().toString().trim()" + etMH.getText().toString().trim() + " " + etnum1.getText().toString().trim() + " " + etnum2.getText().toString().trim() + " " + etnum3.getText().toString().trim());
                    dialog.dismiss();
                    // The password is passed as the mobile argument, so it is posted in the mobile
                    // field.
                    GetLoginDetails(uname, pwd);

                }

            }
        });
        dialogBuilderlogin.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilderlogin.setIcon(R.drawable.rig2);
        dialogBuilderlogin.show();


    }

    /**
     * Posts the login id and mobile to getUserRigs. On a usable reply it rebuilds the local rig
     * cache, reads the six status counts and the draft count into obj and the count fields, saves
     * the credentials in the user row, redraws the pie chart, and rebuilds the rig table. A reply
     * whose response is [] or whose status is 300 shows the server message instead. Called from
     * onCreate, the Sync button and the login popup.
     */
    void GetLoginDetails(String userid, String mobile) {
        // A dialog for this request only; the callbacks close it together with the shared pd from
        // onCreate.
        final ProgressDialog pd2 = ProgressDialog.show(RigDashBoardActivity.this, "Processing", "Please wait...", false, false);
        String API = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getUserRigs";
        System.out.println("==========" + API);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        // trim() throws NullPointerException on a null argument, before any request is made;
        // onClick checks for null before calling.
        params.put("user_login_id", userid.trim());
        params.put("mobile", mobile.trim());
        System.out.println("==========" + new JSONObject(params));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, API, new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // The local rig table is emptied before the reply is checked. A 300 or
                        // empty reply therefore also leaves the cache empty, and after the rebuild
                        // it holds only the rigs in this reply.
                        mydb.clearTableRigData();

                        try {
                            System.out.println("=========Response : " + response);
                            pd.dismiss();
                            pd2.dismiss();
                            // getString throws when the response or status key is missing. That
                            // JSONException goes to the outer catch, which closes the dialogs
                            // without an alert. A numeric status of 300 also matches, because
                            // getString returns it as text.
                            if (response.getString("response").equalsIgnoreCase("[]") || response.getString("status").equalsIgnoreCase("300") || response.toString().equals(null)) {
                                pd.dismiss();
                                pd2.dismiss();
                                System.out.println("Response : " + response.toString());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigDashBoardActivity.this);
                                // The alert shows the server's message. A missing message key
                                // throws into the same outer catch, and no alert appears.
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

                                try {

                                    System.out.println("Response : " + response);
                                    JSONObject jsonObject = new JSONObject();
                                    // Reset for every reply so counts from an earlier sync cannot
                                    // leak into this one; it stays empty when no element carries
                                    // rigsData.
                                    responsecounts = new JSONObject();

                                    jsonObject = response;
                                    JSONArray jsonArrayres;
                                    JSONObject response2 = null;
                                    JSONArray rigdata = null;
                                    JSONArray rigDraftData = null;
                                    jsonArrayres = jsonObject.getJSONArray("response");
                                    Object value = null;

                                    if (jsonArrayres.length() != 0) {

                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            // After the loop, response2 still refers to the last
                                            // element; the draft count code reads it again.
                                            response2 = jsonArrayres.getJSONObject(i);

                                            if(response2.has("rigsData")) {
                                                rigdata = response2.getJSONArray("rigsData");
                                                System.out.println("rigdata length" + rigdata.length());
                                                // An element with rigsData but no counts object
                                                // throws here, which lands in the inner catch and
                                                // its network error alert.
                                                responsecounts = response2.getJSONObject("counts");
                                                // value is a nested counts entry inside counts, if
                                                // there is one; it only selects which branch below
                                                // reads the counts.
                                                value = responsecounts.opt("counts");
                                                System.out.println("++++++++++" + value);
                                                if (rigdata.length() != 0) {
                                                    for (int j = 0; j < rigdata.length(); j++) {
                                                        JSONObject responserigdataform = rigdata.getJSONObject(j);
                                                        rigdata.getJSONObject(0);
                                                        System.out.println("--------form_status------" + responserigdataform.optString("form_status").toString().trim() + "rig rto======" + responserigdataform.optString("rig_rto").toString().trim());
                                                        // Rows from rigsData keep the form_status sent by
                                                        // the server. Each row is inserted with AddRigData
                                                        // right after the shared model is filled.
                                                        objlogindatamodel.setForm_status(responserigdataform.optString("form_status").toString().trim());
                                                        objlogindatamodel.setAppl_mobile(responserigdataform.optString("appl_mobile").toString().trim());
                                                        objlogindatamodel.setDocid(responserigdataform.optString("docid").toString().trim());
                                                        objlogindatamodel.setFirm_taxcert_doc(responserigdataform.optString("firm_taxcert_doc").toString().trim());
                                                        objlogindatamodel.setF_facing_photo(responserigdataform.optString("f_facing_photo").toString().trim());
                                                        objlogindatamodel.setRig_rto_doc(responserigdataform.optString("rig_rto_doc").toString().trim());
                                                        objlogindatamodel.setAppl_fname(responserigdataform.optString("appl_fname").toString().trim());
                                                        objlogindatamodel.setAppl_mname(responserigdataform.optString("appl_mname").toString().trim());
                                                        objlogindatamodel.setAppl_lname(responserigdataform.optString("appl_lname").toString().trim());
                                                        objlogindatamodel.setFirm_tan_doc(responserigdataform.optString("firm_tan_doc").toString().trim());
                                                        objlogindatamodel.setReg_fee_doc(responserigdataform.optString("reg_fee_doc").toString().trim());
                                                        objlogindatamodel.setAppl_email(responserigdataform.optString("appl_email").toString().trim());
                                                        objlogindatamodel.setRig_rto(responserigdataform.optString("rig_rto").toString().trim());
                                                        objlogindatamodel.setRig_insurance_doc(responserigdataform.optString("rig_insurance_doc").toString().trim());
                                                        objlogindatamodel.setS_facing_photo(responserigdataform.optString("s_facing_photo").toString().trim());
                                                        objlogindatamodel.setId(responserigdataform.optString("id").toString().trim());
                                                        objlogindatamodel.setRig_appl_type(responserigdataform.optString("rig_appl_type").toString().trim());
                                                        objlogindatamodel.setDocstatus(responserigdataform.optString("docstatus").toString().trim());
                                                        objlogindatamodel.setFirm_gsdareg_doc(responserigdataform.optString("firm_gsdareg_doc").toString().trim());
                                                        objlogindatamodel.setFirm_incmtax_doc(responserigdataform.optString("firm_incmtax_doc").toString().trim());
                                                        objlogindatamodel.setAction_on_step(responserigdataform.optString("action_on_step").toString().trim());
                                                        objlogindatamodel.setRigType(responserigdataform.optString("rig_rotary").toString().trim());
                                                        // Flag C marks rows from rigsData, and flag D marks
                                                        // drafts in the same table.
                                                        objlogindatamodel.setRigflage("C");
                                                        mydb.AddRigData(objlogindatamodel);
                                                    }

                                                }
                                            }
                                            if(response2.has("rigDraftData")){

                                                rigDraftData = response2.getJSONArray("rigDraftData");
                                                System.out.println("rigDraftData length"+rigDraftData.length());
                                                if (rigDraftData.length() != 0) {
                                                    for (int j = 0; j < rigDraftData.length(); j++) {
                                                        JSONObject responserigdraftdata = rigDraftData.getJSONObject(j);
                                                        rigDraftData.getJSONObject(0);
                                                        // Drafts are stored with form status D.
                                                        // Dashboarddata colours D with the drafted colour,
                                                        // and D matches neither agreement route, so a
                                                        // draft's eye button opens the update screen.
                                                        objlogindatamodel.setForm_status("D");
                                                        objlogindatamodel.setDocid(responserigdraftdata.optString("docid").toString().trim());
                                                        objlogindatamodel.setRigType(responserigdraftdata.optString("rig_rotary").toString().trim());
                                                        objlogindatamodel.setAppl_mobile(responserigdraftdata.optString("appl_mobile").toString().trim());
                                                        objlogindatamodel.setFirm_taxcert_doc(responserigdraftdata.optString("firm_taxcert_doc").toString().trim());
                                                        objlogindatamodel.setF_facing_photo(responserigdraftdata.optString("f_facing_photo").toString().trim());
                                                        objlogindatamodel.setRig_rto_doc(responserigdraftdata.optString("rig_rto_doc").toString().trim());
                                                        objlogindatamodel.setAppl_fname(responserigdraftdata.optString("appl_fname").toString().trim());
                                                        objlogindatamodel.setAppl_mname(responserigdraftdata.optString("appl_mname").toString().trim());
                                                        objlogindatamodel.setAppl_lname(responserigdraftdata.optString("appl_lname").toString().trim());
                                                        objlogindatamodel.setFirm_tan_doc(responserigdraftdata.optString("firm_tan_doc").toString().trim());
                                                        objlogindatamodel.setReg_fee_doc(responserigdraftdata.optString("reg_fee_doc").toString().trim());
                                                        objlogindatamodel.setAppl_email(responserigdraftdata.optString("appl_email").toString().trim());
                                                        objlogindatamodel.setRig_rto(responserigdraftdata.optString("rig_rto").toString().trim());
                                                        objlogindatamodel.setRig_insurance_doc(responserigdraftdata.optString("rig_insurance_doc").toString().trim());
                                                        objlogindatamodel.setS_facing_photo(responserigdraftdata.optString("s_facing_photo").toString().trim());
                                                        objlogindatamodel.setId(responserigdraftdata.optString("id").toString().trim());
                                                        objlogindatamodel.setRig_appl_type(responserigdraftdata.optString("rig_appl_type").toString().trim());
                                                        objlogindatamodel.setDocstatus(responserigdraftdata.optString("docstatus").toString().trim());
                                                        objlogindatamodel.setFirm_gsdareg_doc(responserigdraftdata.optString("firm_gsdareg_doc").toString().trim());
                                                        objlogindatamodel.setFirm_incmtax_doc(responserigdraftdata.optString("firm_incmtax_doc").toString().trim());

                                                        objlogindatamodel.setRigflage("D");
                                                        // A fixed action text for every draft row, replacing
                                                        // whatever the previous row left in the shared
                                                        // model.
                                                        objlogindatamodel.setAction_on_step("Draft Rig");
                                                        mydb.AddRigData(objlogindatamodel);
                                                    }

                                                }
                                            }


                                        }

                                    }


                                    // A fresh model, so obj holds only the counts, draft count and
                                    // credentials from this reply.
                                    obj = new UserModel();

                                    System.out.println("=====responsecounts=====" + responsecounts);
                                    // Both branches read the same six integer keys from
                                    // responsecounts itself, not from value. A missing key throws
                                    // and shows the network error alert. The first branch reads
                                    // whenever responsecounts is non-null; the second reads only
                                    // when counts is non-empty.
                                    if (value instanceof JSONObject) {
                                        System.out.println("=========value===" + value);
                                        if (responsecounts != null || !responsecounts.equals("0")) {
                                            // getInt also accepts numeric strings: "4" gives 4,
                                            // and toString turns it back into "4" for the slice
                                            // value and label.
                                            Integer pendingval = responsecounts.getInt("approval-pending");
                                            System.out.println("=====value of pendingval====" + pendingval);
                                            obj.setPending(pendingval.toString());
                                            Integer approvedval = responsecounts.getInt("approved");
                                            System.out.println("=====value of approvedval====" + approvedval);
                                            obj.setApproved(approvedval.toString());
                                            Integer rejectedval = responsecounts.getInt("rejected");
                                            System.out.println("=====value of rejectedval====" + rejectedval);
                                            obj.setRejected(rejectedval.toString());

                                            Integer agriapproveval = responsecounts.getInt("agri-approved");
                                            obj.setAgriapproved(agriapproveval.toString());
                                            Integer agripendingval = responsecounts.getInt("agri-pending");
                                            obj.setAgripending(agripendingval.toString());
                                            Integer agrirejectedval = responsecounts.getInt("agri-rejected");
                                            obj.setAgrirejected(agrirejectedval.toString());
                                        }
                                    } else {
                                        // An empty counts object, as when no element had rigsData,
                                        // leaves all six counts null in obj, so their slices fall
                                        // back to zero.
                                        if (responsecounts.length() != 0) {
                                            Integer pendingval = responsecounts.getInt("approval-pending");
                                            System.out.println("=====value of pendingval====" + pendingval);
                                            obj.setPending(pendingval.toString());
                                            Integer approvedval = responsecounts.getInt("approved");
                                            System.out.println("=====value of approvedval====" + approvedval);
                                            obj.setApproved(approvedval.toString());
                                            Integer rejectedval = responsecounts.getInt("rejected");
                                            System.out.println("=====value of rejectedval====" + rejectedval);
                                            obj.setRejected(rejectedval.toString());

                                            Integer agriapproveval = responsecounts.getInt("agri-approved");
                                            obj.setAgriapproved(agriapproveval.toString());
                                            Integer agripendingval = responsecounts.getInt("agri-pending");
                                            obj.setAgripending(agripendingval.toString());
                                            Integer agrirejectedval = responsecounts.getInt("agri-rejected");
                                            obj.setAgrirejected(agrirejectedval.toString());
                                        }
                                    }

                                    // The draft count is the size of the most recent rigDraftData
                                    // array, set only when the last element carries one; three
                                    // drafts give "3". With an empty response array, response2 is
                                    // null, and this throws into the inner catch.
                                    if(response2.has("rigDraftData")){
                                        obj.setDrafted(String.valueOf(rigDraftData.length()));
                                    }




                                    if (SID == null && SID == "") {
                                        SID = getuniqueID();
                                        obj.setSID(SID);
                                        obj.setName(userobj.getKEY_OFFICERNAME());
                                        obj.setEmail(userobj.getKEY_email());
                                        obj.setId(userobj.getKEY_userLoginID());
                                        obj.setMobile(userobj.getKEY_mobile());
                                        boolean res1 = mydb.addUser2(obj);
                                        if (res1) {
                                            obj = new UserModel();
                                            obj = mydb.getRigProfile();
                                            Username = obj.getUname();
                                            Password = obj.getPwd();
                                        }
                                    } else {
                                        try {

                                            // Saves the id and mobile used by this request into
                                            // the mst_riguser row keyed by the profile's login id;
                                            // failures are only printed.
                                            obj.setUname(userid);
                                            obj.setPwd(mobile);
                                            mydb.updateUser(userobj.getKEY_userLoginID(), "mst_riguser", obj);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    System.out.println("obj.getPending()===" + obj.getPending());
                                    if (obj.getPending() == null && obj.getPending() == "null") {
                                        approvalpending = "0.0";
                                        approved = "0.0";
                                        rejected = "0.0";
                                        agriapproved = "0.0";
                                        agripending = "0.0";
                                        agrirejected = "0.0";
                                        drafted = "0.0";
                                    } else {
                                        // Copies the counts into the fields that the slice code
                                        // reads. A count absent from the reply stays null here and
                                        // becomes a zero slice.
                                        approvalpending = obj.getPending();
                                        approved = obj.getApproved();
                                        rejected = obj.getRejected();
                                        agriapproved = obj.getAgriapproved();
                                        agripending = obj.getAgripending();
                                        agrirejected = obj.getAgrirejected();
                                        drafted = obj.getDrafted();
                                    }

                                    // The same seven-slice construction as onCreate, now with the
                                    // reply's counts. For example, approved "12" yields a slice of
                                    // 12.0 labelled 12, and each slice is drawn in proportion to
                                    // the total of all seven.
                                    List<SliceValue> pieData = new ArrayList<>();
                                    if (approvalpending != null && !approvalpending.equals("null")) {
                                        pieData.add(new SliceValue(Float.parseFloat(approvalpending), (getColor(R.color.agripending))).setLabel((approvalpending)));
                                    } else {
                                        pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.agripending))).setLabel(("0.0")));

                                    }
                                    if (approved != null && !approved.equals("null")) {
                                        pieData.add(new SliceValue(Float.parseFloat(approved), (getColor(R.color.registered))).setLabel((approved)));
                                    } else {
                                        pieData.add(new SliceValue(Float.parseFloat("0"), (getColor(R.color.registered))).setLabel(("0.0")));
                                    }
                                    if (rejected != null && !rejected.equals("null")) {
                                        pieData.add(new SliceValue(Float.parseFloat(rejected), (getColor(R.color.rejected))).setLabel((rejected)));
                                    } else {
                                        pieData.add(new SliceValue(Float.parseFloat("0"), (getColor(R.color.rejected))).setLabel(("0.0")));
                                    }
                                    if (agriapproved != null && !agriapproved.equals("null")) {
                                        pieData.add(new SliceValue(Float.parseFloat(agriapproved), (getColor(R.color.agreeregistered))).setLabel((agriapproved)));
                                    } else {
                                        pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.agreeregistered))).setLabel(("0.0")));
                                    }
                                    if (agrirejected != null && !agrirejected.equals("null")) {
                                        pieData.add(new SliceValue(Float.parseFloat(agrirejected), (getColor(R.color.agreeejected))).setLabel((agrirejected)));
                                    } else {
                                        pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.agreeejected))).setLabel(("0.0")));
                                    }
                                    if (agripending != null && !agripending.equals("null")) {
                                        pieData.add(new SliceValue(Float.parseFloat(agripending), (getColor(R.color.approvalpending))).setLabel((agripending)));
                                    } else {
                                        pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.approvalpending))).setLabel(("0.0")));
                                    }
                                    if (drafted != null && !drafted.equals("null")) {
                                        pieData.add(new SliceValue(Float.parseFloat(drafted), (getColor(R.color.drafted))).setLabel((drafted)));
                                    } else {
                                        pieData.add(new SliceValue(Float.parseFloat("0.0"), (getColor(R.color.drafted))).setLabel(("0.0")));
                                    }

                                    // Five null checks here, including drafted; the chart is
                                    // hidden only when all five are null.
                                    if (approvalpending == null && approved == null && rejected == null && documented == null&&drafted==null) {
                                        tvriginfo.setVisibility(View.VISIBLE);
                                        chartlayout.setVisibility(View.GONE);
                                    } else {

                                        tvriginfo.setVisibility(View.GONE);
                                        chartlayout.setVisibility(View.VISIBLE);
                                        PieChartData pieChartData = new PieChartData(pieData);
                                        pieChartData.setHasLabels(true).setValueLabelTextSize(8);
                                        pieChartData.setHasCenterCircle(true).setCenterText1("Rig Details").setCenterText1FontSize(15).setCenterText1Color(Color.parseColor("#0097A7"));
                                        pieChartView.setPieChartData(pieChartData);
                                        // Dashboarddata removes all rows before rebuilding, so the
                                        // second call below redraws the same rows instead of
                                        // doubling them.
                                        Dashboarddata();

                                    }


                                    Dashboarddata();

                                } catch (Exception e) {
                                    // Any failure after the status check closes both dialogs and
                                    // shows the network error alert, including a missing count key
                                    // or a null response2. Rows already added to the local table
                                    // stay there.
                                    pd.dismiss();
                                    pd2.dismiss();
                                    e.printStackTrace();
                                    System.out.println("exception : " + e.getMessage());
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigDashBoardActivity.this);
                                    dlgAlert.setMessage("Network Error Please try Again.");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();

                                }
                            }
                        } catch (JSONException e) {
                            // A missing response, status or message key ends here: the dialogs
                            // close and no alert is shown.
                            e.printStackTrace();
                            pd.dismiss();
                            pd2.dismiss();
                        }

                    }

                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                pd2.dismiss();
            }
        });


        // The same single-attempt 5-second policy as the registration request.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

        getRequestQueue().add(req);

    }

    /**
     * Reloads the rig number, form status and action columns of the registeredrig table into
     * Riglist, Statuslist and Actionlist. Both table builders use one index across the three
     * lists, so the three queries must return the same rows in the same order; a shorter status
     * list makes the row loop throw IndexOutOfBoundsException.
     */
    public void getRigNOs() {

        // Cleared first so that a repeated call replaces the previous load instead of appending to
        // it.
        Riglist.clear();
        Actionlist.clear();
        Statuslist.clear();

        rignolistarray = new ArrayList();
        formStatusarray = new ArrayList();
        actionStatusarray = new ArrayList();

        rignolistarray = mydb.getarrayvalueMapping("rtonoofrig","registeredrig");
        if (rignolistarray.size() > 0) {
            for (int i = 0; i < rignolistarray.size(); i++) {
                Riglist.add(rignolistarray.get(i));
            }

            System.out.println("Riglist====inside ====rignolistarray==" + Riglist);
        }
        formStatusarray = mydb.getarrayvalueMapping("formstatus","registeredrig");
        if (formStatusarray.size() > 0) {
            for (int i = 0; i < formStatusarray.size(); i++) {
                Statuslist.add(formStatusarray.get(i));
            }

        }
        actionStatusarray = mydb.getarrayvalueMapping("action","registeredrig");
        if (actionStatusarray.size() > 0) {
            for (int i = 0; i < actionStatusarray.size(); i++) {
                Actionlist.add(actionStatusarray.get(i));
            }

        }

    }



    /**
     * Rebuilds the rig table from the local cache: one row per rig number, with a serial number,
     * the rig number, a colour block for the form status and an eye button. It ends by dismissing
     * the shared progress dialog, so the dialog from onCreate closes once a table has been drawn.
     */
    public void Dashboarddata() {

        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth() / 2;
        CheckRiglistlayout.clear();
        listEditxtAff.clear();
        CropNameValue.clear();
        // Removing all views first makes repeated calls redraw the table instead of appending
        // rows.
        tableLayout.removeAllViews();
        tableLayout.setWeightSum(1);
        // Reads the lists from the database each time, so the table reflects whatever
        // GetLoginDetails last stored.
        getRigNOs();
        System.out.println("Riglist==="+Riglist);
        for (int j = 0; j < Riglist.size(); j++) {
            CheckRiglistlayout.add(Riglist.get(j));
        }
        for (int i = 0; i < CheckRiglistlayout.size(); i++) {

            // The serial column takes weight 0.1, the rig number 0.6 and the action 0.2; the
            // status column has a fixed 50 px width.
            LinearLayout ll_cropName = new LinearLayout(this);
            ll_cropName.setOrientation(LinearLayout.VERTICAL);
            ll_cropName.setPadding(10, 10, 10, 10);
            ll_cropName.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.1f));
            ll_cropName.setGravity(Gravity.CENTER);
            TextView tv_cr = new TextView(this);
            tv_cr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_cr.setGravity(Gravity.CENTER);
            tv_cr.setPadding(5, 7, 5, 15);
            tv_cr.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_cr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_cropName.setBackgroundColor(Color.parseColor("#ffffff"));
            // Serial numbers start at 1, so the first rig shows as row 1.
            tv_cr.setText(String.valueOf(i + 1));
            tv_cr.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            ll_cropName.addView(tv_cr);

            LinearLayout ll_SowArea = new LinearLayout(this);
            ll_SowArea.setOrientation(LinearLayout.VERTICAL);
            ll_SowArea.setPadding(10, 10, 10, 10);
            ll_SowArea.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams ll_SowAreaarea = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.6f);
            ll_SowArea.setGravity(Gravity.LEFT);
            ll_SowAreaarea.setMargins(60, 0, 30, 0);
            TextView tv_sow = new TextView(this);
            tv_sow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_sow.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            ll_SowArea.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_sow.setPadding(5, 7, 5, 20);
            tv_sow.setGravity(Gravity.CENTER);
            tv_sow.setText(String.valueOf(Riglist.get(i)));
            ll_SowArea.addView(tv_sow);

            LinearLayout ll_statusnew = new LinearLayout(this);
            ll_statusnew.setLayoutParams(new TableRow.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_statusnew.setOrientation(LinearLayout.VERTICAL);
            ll_statusnew.setPadding(10, 10, 10, 10);
            LinearLayout.LayoutParams ll_status = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f);
            ll_statusnew.setGravity(Gravity.END);
            ll_status.setMargins(160, 0, 30, 0);
            TextView tv_status = new TextView(this);
            tv_status.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_statusnew.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_status.setPadding(5, 7, 5, 15);
            tv_status.setGravity(Gravity.END);
            tv_status.setPadding(50, 15, 5, 15);
            // The status cell carries no text; only its background colour shows the form status.
            // Codes 0 to 5 and D each select a colour, and any other value leaves the default
            // background.
            tv_status.setWidth(150);
            if (Statuslist.get(i).equalsIgnoreCase("0")) {
                tv_status.setBackgroundColor((getColor(R.color.rejected)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("1")) {
                tv_status.setBackgroundColor((getColor(R.color.agripending)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("2")) {
                tv_status.setBackgroundColor((getColor(R.color.registered)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("3")) {
                tv_status.setBackgroundColor((getColor(R.color.draft)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("4")) {
                tv_status.setBackgroundColor((getColor(R.color.agreeejected)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("5")) {
                tv_status.setBackgroundColor((getColor(R.color.agreeregistered)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("D")) {
                tv_status.setBackgroundColor((getColor(R.color.drafted)));
            }
            ll_statusnew.addView(tv_status);
            AffectedAvalue.add(tv_status.getText().toString().trim());
            System.out.println("Result of AffectedAvalue per" + AffectedAvalue.size());
            LinearLayout ll_actionnew = new LinearLayout(this);
            ll_actionnew.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f));
            ll_actionnew.setOrientation(LinearLayout.VERTICAL);
            ll_actionnew.setGravity(Gravity.CENTER);
            ll_actionnew.setPadding(10, 10, 10, 10);
            ll_actionnew.setBackgroundColor(Color.parseColor("#ffffff"));
            TableRow.LayoutParams ll_action = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_action.setMargins(40, 0, 5, 0);
            Button btn_action = new Button(this);
            btn_action.setLayoutParams(new TableRow.LayoutParams(90, 80));
            btn_action.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
            ll_actionnew.setBackgroundColor(Color.parseColor("#ffffff"));
            btn_action.setPadding(5, 0, 5, 0);
            btn_action.setGravity(Gravity.CENTER);
            btn_action.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            btn_action.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            btn_action.setBackground(getDrawable(R.drawable.eye));
            ll_actionnew.addView(btn_action);
            // Copies i into an effectively final local so the click listener can capture it. The
            // listener reads the three lists when clicked, not when the row is built.
            int finalI = i;
            btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        System.out.println("=========" + Actionlist.get(finalI));
                        System.out.println("=========" + Statuslist.get(finalI));
                        // Status 2 with action second, or status 4, opens uploadAgreement.
                        // Anything else, drafts included, opens UpdateRigActivity with flag 1, the
                        // form status, the action and rigappl_type NA. Every path finishes this
                        // activity.
                        if (Statuslist.get(finalI).equalsIgnoreCase("2") && Actionlist.get(finalI).equalsIgnoreCase("second")) {
                            // ID and mobile come from the local table by rig number; NA is passed
                            // when no row matches.
                            ID = getIDfromLogin(Riglist.get(finalI));
                            MobileNo = getMobilefromLogin(Riglist.get(finalI));
                            System.out.println("ID====="+ID);
                            System.out.println("MobileNo====="+MobileNo);

                            Intent intent = new Intent(RigDashBoardActivity.this, uploadAgreement.class);
                            intent.putExtra("strRigNo", String.valueOf(Riglist.get(finalI)));
                            intent.putExtra("ID", ID);
                            intent.putExtra("Mobile", MobileNo);
                            startActivity(intent);
                            finish();
                        }
                        else if(Statuslist.get(finalI).equalsIgnoreCase("4")){
                            ID = getIDfromLogin(Riglist.get(finalI));
                            MobileNo = getMobilefromLogin(Riglist.get(finalI));
                            Intent intent = new Intent(RigDashBoardActivity.this, uploadAgreement.class);
                            intent.putExtra("strRigNo", String.valueOf(Riglist.get(finalI)));
                            intent.putExtra("ID", ID);
                            intent.putExtra("Mobile", MobileNo);
                            startActivity(intent);
                            finish();

                        }
                        else {
                            ID = getIDfromLogin(Riglist.get(finalI));
                            MobileNo = getMobilefromLogin(Riglist.get(finalI));
                            Intent intent = new Intent(RigDashBoardActivity.this, UpdateRigActivity.class);
                            intent.putExtra("strRigNo", String.valueOf(Riglist.get(finalI)));
                            intent.putExtra("ID", ID);
                            intent.putExtra("Mobile", MobileNo);
                            intent.putExtra("flag", "1");
                            intent.putExtra("formStatus", Statuslist.get(finalI));
                            intent.putExtra("actionStatus", Actionlist.get(finalI));
                            intent.putExtra("rigappl_type","NA");
                            startActivity(intent);
                            finish();
                        }


                    } catch (Exception e) {
                        // Failures such as an index past the end of a list are only printed, so
                        // the click does nothing.
                        System.out.println(e.toString());
                    }
                }
            });

            // Cell order in the row: serial, rig number, status, action.
            TableRow tr = new TableRow(this);
            TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            trParams.setMargins(5, 10, 5, 10);
            tr.setPadding(0, 0, 0, 0);
            tr.setLayoutParams(trParams);
            tr.addView(ll_cropName);
            tr.addView(ll_SowArea);
            tr.addView(ll_statusnew);
            tr.addView(ll_actionnew);
            tableLayout.addView(tr, trParams);


        }
        CheckRiglistlayout.clear();
        // Also runs when there are no rigs, so the progress dialog closes even for an empty table.
        pd.dismiss();
    }

    /**
     * Builds the same table as Dashboarddata but adds four fixed-width spacer columns and no
     * weights. It gives status D no colour, sends only status 2 with action second to
     * uploadAgreement, and does not dismiss pd.
     */
    public void Dashboardpendingdata() {

        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth() / 2;
        CheckRiglistlayout.clear();
        listEditxtAff.clear();
        CropNameValue.clear();
        tableLayout.removeAllViews();

        getRigNOs();
        System.out.println("Riglist==="+Riglist);
        for (int j = 0; j < Riglist.size(); j++) {
            CheckRiglistlayout.add(Riglist.get(j));
        }
        for (int i = 0; i < CheckRiglistlayout.size(); i++) {

            LinearLayout ll_cropName = new LinearLayout(this);
            ll_cropName.setOrientation(LinearLayout.VERTICAL);
            ll_cropName.setPadding(10, 10, 10, 10);
            ll_cropName.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView tv_cr = new TextView(this);
            tv_cr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_cr.setGravity(Gravity.CENTER);
            tv_cr.setPadding(5, 7, 5, 15);
            tv_cr.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_cr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_cropName.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_cr.setText(String.valueOf(i + 1));
            tv_cr.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            ll_cropName.addView(tv_cr);
            // Each spacer cell prints "2" in white on a white background, so it takes up width
            // without showing text. The four spacers are 70, 150, 170 and 120 px wide.
            LinearLayout ll_blank3 = new LinearLayout(this);
            ll_blank3.setLayoutParams(new TableRow.LayoutParams(70, ViewGroup.LayoutParams.MATCH_PARENT));
            ll_blank3.setOrientation(LinearLayout.VERTICAL);
            ll_blank3.setPadding(10, 10, 10, 10);
            ll_blank3.setBackgroundColor(Color.parseColor("#ffffff"));
            TableRow.LayoutParams ll_blck3 = new TableRow.LayoutParams(30, 60);
            ll_blck3.setMargins(10, 0, 10, 0);
            TextView txtview3 = new TextView(this);
            txtview3.setLayoutParams(new TableRow.LayoutParams(30, 60));
            txtview3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 39);
            txtview3.setBackgroundColor(Color.parseColor("#ffffff"));
            txtview3.setPadding(15, 0, 5, 0);
            txtview3.setGravity(Gravity.CENTER);
            txtview3.setTextColor(Color.parseColor("#ffffff"));
            txtview3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            txtview3.setText("2");
            ll_blank3.addView(txtview3);

            LinearLayout ll_SowArea = new LinearLayout(this);
            ll_SowArea.setOrientation(LinearLayout.VERTICAL);
            ll_SowArea.setPadding(10, 10, 10, 10);
            ll_SowArea.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams ll_SowAreaarea = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ll_SowAreaarea.setMargins(60, 0, 30, 0);
            TextView tv_sow = new TextView(this);
            tv_sow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_sow.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            ll_SowArea.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_sow.setPadding(5, 7, 5, 20);
            tv_sow.setGravity(Gravity.CENTER);
            tv_sow.setText(String.valueOf(Riglist.get(i)));
            ll_SowArea.addView(tv_sow);
            LinearLayout ll_blank1 = new LinearLayout(this);
            ll_blank1.setLayoutParams(new TableRow.LayoutParams(150, ViewGroup.LayoutParams.MATCH_PARENT));
            ll_blank1.setOrientation(LinearLayout.VERTICAL);
            ll_blank1.setPadding(10, 10, 10, 10);
            ll_blank1.setBackgroundColor(Color.parseColor("#ffffff"));
            TableRow.LayoutParams ll_blck1 = new TableRow.LayoutParams(30, 60);
            ll_blck1.setMargins(10, 0, 10, 0);
            TextView txtview1 = new TextView(this);
            txtview1.setLayoutParams(new TableRow.LayoutParams(30, 60));
            txtview1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 39);
            txtview1.setBackgroundColor(Color.parseColor("#ffffff"));
            txtview1.setPadding(15, 0, 5, 0);
            txtview1.setGravity(Gravity.CENTER);
            txtview1.setTextColor(Color.parseColor("#ffffff"));
            txtview1.setText("2");
            ll_blank1.addView(txtview1);

            LinearLayout ll_statusnew = new LinearLayout(this);
            ll_statusnew.setLayoutParams(new TableRow.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_statusnew.setOrientation(LinearLayout.VERTICAL);
            ll_statusnew.setPadding(10, 10, 10, 10);
            ll_statusnew.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams ll_status = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_status.setMargins(160, 0, 30, 0);
            TextView tv_status = new TextView(this);
            tv_status.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_statusnew.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_status.setPadding(5, 7, 5, 15);
            tv_status.setGravity(Gravity.CENTER);
            tv_status.setPadding(50, 15, 5, 15);
            tv_status.setWidth(120);
            // The same status colours as Dashboarddata for codes 0 to 5; D keeps the default
            // background here.
            if (Statuslist.get(i).equalsIgnoreCase("0")) {
                tv_status.setBackgroundColor((getColor(R.color.rejected)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("1")) {
                tv_status.setBackgroundColor((getColor(R.color.agripending)));

            }
            if (Statuslist.get(i).equalsIgnoreCase("2")) {
                tv_status.setBackgroundColor((getColor(R.color.registered)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("3")) {
                tv_status.setBackgroundColor((getColor(R.color.draft)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("4")) {
                tv_status.setBackgroundColor((getColor(R.color.agreeejected)));
            }
            if (Statuslist.get(i).equalsIgnoreCase("5")) {
                tv_status.setBackgroundColor((getColor(R.color.agreeregistered)));
            }
            ll_statusnew.addView(tv_status);
            AffectedAvalue.add(tv_status.getText().toString().trim());
            System.out.println("Result of AffectedAvalue per" + AffectedAvalue.size());

            LinearLayout ll_blank = new LinearLayout(this);
            ll_blank.setLayoutParams(new TableRow.LayoutParams(170, ViewGroup.LayoutParams.MATCH_PARENT));
            ll_blank.setOrientation(LinearLayout.VERTICAL);
            ll_blank.setPadding(10, 10, 10, 10);
            ll_blank.setBackgroundColor(Color.parseColor("#ffffff"));
            TableRow.LayoutParams ll_blck = new TableRow.LayoutParams(30, 60);
            ll_blck.setMargins(10, 0, 10, 0);
            TextView txtview = new TextView(this);
            txtview.setLayoutParams(new TableRow.LayoutParams(30, 60));
            txtview.setTextSize(TypedValue.COMPLEX_UNIT_PX, 39);
            txtview.setBackgroundColor(Color.parseColor("#ffffff"));
            txtview.setPadding(15, 0, 5, 0);
            txtview.setGravity(Gravity.CENTER);
            txtview.setTextColor(Color.parseColor("#ffffff"));
            txtview.setText("2");
            ll_blank.addView(txtview);

            LinearLayout ll_actionnew = new LinearLayout(this);
            ll_actionnew.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_actionnew.setOrientation(LinearLayout.VERTICAL);
            ll_actionnew.setGravity(Gravity.END);
            ll_actionnew.setPadding(10, 10, 10, 10);
            ll_actionnew.setBackgroundColor(Color.parseColor("#ffffff"));
            TableRow.LayoutParams ll_action = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_action.setMargins(40, 0, 5, 0);
            Button btn_action = new Button(this);
            btn_action.setLayoutParams(new TableRow.LayoutParams(90, 80));
            btn_action.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
            ll_actionnew.setBackgroundColor(Color.parseColor("#ffffff"));
            btn_action.setPadding(5, 0, 5, 0);
            btn_action.setGravity(Gravity.CENTER);
            btn_action.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            btn_action.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            btn_action.setBackground(getDrawable(R.drawable.eye));
            ll_actionnew.addView(btn_action);
            // An effectively final copy of the row index for the listener below.
            int position = i;
            btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        System.out.println("=========" + Actionlist.get(position));
                        System.out.println("=========" + Statuslist.get(position));

                        // Only status 2 with action second goes to uploadAgreement; status 4 and
                        // everything else open UpdateRigActivity.
                        if (Statuslist.get(position).equalsIgnoreCase("2") && Actionlist.get(position).equalsIgnoreCase("second")) {
                            ID = getIDfromLogin(Riglist.get(position));
                            MobileNo = getMobilefromLogin(Riglist.get(position));
                            Intent intent = new Intent(RigDashBoardActivity.this, uploadAgreement.class);
                            intent.putExtra("strRigNo", String.valueOf(Riglist.get(position)));
                            intent.putExtra("ID", ID);
                            intent.putExtra("Mobile", MobileNo);
                            startActivity(intent);
                            finish();
                        } else {
                            ID = getIDfromLogin(Riglist.get(position));
                            MobileNo = getMobilefromLogin(Riglist.get(position));
                            // No rigappl_type extra is sent on this path, unlike in Dashboarddata.
                            Intent intent = new Intent(RigDashBoardActivity.this, UpdateRigActivity.class);
                            intent.putExtra("strRigNo", String.valueOf(Riglist.get(position)));
                            intent.putExtra("ID", ID);
                            intent.putExtra("Mobile", MobileNo);
                            intent.putExtra("flag", "1");
                            intent.putExtra("formStatus", Statuslist.get(position));
                            intent.putExtra("actionStatus", Actionlist.get(position));
                            startActivity(intent);
                            finish();
                        }

                    } catch (Exception e) {
                        System.out.println(e.toString());
                    }

                }
            });


            LinearLayout ll_blank2 = new LinearLayout(this);
            ll_blank2.setLayoutParams(new TableRow.LayoutParams(120, ViewGroup.LayoutParams.MATCH_PARENT));
            ll_blank2.setOrientation(LinearLayout.VERTICAL);
            ll_blank2.setPadding(10, 10, 10, 10);
            ll_blank2.setBackgroundColor(Color.parseColor("#ffffff"));
            TableRow.LayoutParams ll_blck2 = new TableRow.LayoutParams(30, 60);
            ll_blck2.setMargins(50, 0, 10, 0);
            TextView txtview2 = new TextView(this);
            txtview2.setLayoutParams(new TableRow.LayoutParams(30, 60));
            txtview2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 39);
            txtview2.setBackgroundColor(Color.parseColor("#ffffff"));
            txtview2.setPadding(15, 0, 5, 0);
            txtview2.setGravity(Gravity.CENTER);
            txtview2.setTextColor(Color.parseColor("#ffffff"));
            txtview2.setText("2");
            ll_blank2.addView(txtview2);

            // Content cells and spacers alternate: serial, spacer, rig number, spacer, status,
            // spacer, action, spacer.
            TableRow tr = new TableRow(this);
            TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            trParams.setMargins(5, 5, 5, 5);
            tr.setPadding(0, 0, 0, 0);
            tr.setLayoutParams(trParams);

            tr.addView(ll_cropName);
            tr.addView(ll_blank3);

            tr.addView(ll_SowArea);
            tr.addView(ll_blank1);
            tr.addView(ll_statusnew);
            tr.addView(ll_blank);
            tr.addView(ll_actionnew);
            tr.addView(ll_blank2);

            tableLayout.addView(tr, trParams);

        }
        CheckRiglistlayout.clear();
    }

    /**
     * Looks up the rigid column of registeredrig for one rig number and returns the first value
     * the query gives, or NA when none matches.
     */
    public String getIDfromLogin(String strRigNo){
        IDarray = mydb.getarrayvaluefromLogin("rigid", strRigNo,"registeredrig");
        System.out.println("++++++++++" + IDarray.size());
        String sid = "NA";
        if (IDarray.size() > 0) {
            sid = IDarray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    /**
     * The same lookup for the applicantmobileno column, also falling back to NA.
     */
    public String getMobilefromLogin(String strRigNo){
        Mobilearray = mydb.getarrayvaluefromLogin("applicantmobileno", strRigNo,"registeredrig");
        System.out.println("++++++++++" + Mobilearray.size());
        String sid = "NA";
        if (Mobilearray.size() > 0) {
            sid = Mobilearray.get(0);
            System.out.println("++++++++++" + sid);
        }
        return sid;
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, and the dialog cannot be dismissed by tapping outside it.
        // YES opens rigmodule and finishes, the same target as the back button; NO only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(RigDashBoardActivity.this, rigmodule.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Shows the required-document checklist as formatted HTML. Its OK button is this class's only
     * route into showpopup, so every new-rig registration passes through this dialog.
     */
    private void showRegistrationInstructions() {
        // HTML content for the message
        String message = "<h2>Instructions for Registering Rig</h2>\n" +
                "<h5>Before Proceeding, Please ensure you have the following documents ready for upload </h5>\n" +
                "                    <ul>\n" +
                "<li>Income Tax return &nbsp;[PDF, Max Size: 1mb] <span style=\"color:red\">(Note :Two years before - eg : for 2022-2023 year, applicant must upload the income tax return document for financial year 2020-21)</span></li>\n" +
                "<li>Valid Registration Certificate of the Firm [PDF, Max Size: 1mb] </li>\n" +
                "<li>RTO Registration Certificate of the Rig [PDF, Max Size: 1mb] </li>\n" +
                "<li>Current Tax Certificate of the Rig Carrier [PDF, Max Size: 1mb] </li>\n" +
                "<li>Insurance Certificate of the Rig [PDF, Max Size: 1mb] </li>\n" +
                "<li>PAN / TAN Number of Owner/ Firm [PDF, Max Size: 1mb] </li>\n" +
                "<li>Aadhar Card [PDF, Max Size: 1mb] </li>\n" +
                "<li>Rig Fitness Certificate [PDF, Max Size: 1mb] </li>\n" +
                "  \t <li>Front Facing Photograph of the Rig Machine (Showing RTO Registration No.) (1 Photo only) [JPEG, Max Size: 1mb] </li>\n" +
                "<li>Side Facing Photograph of the Rig Machine (Showing Compressor) (1 Photo only) [JPEG, Max Size: 1mb] </li>\n" +
                "</ul>\n" +
                "<button class=\"close-btn\" onclick=\"closePopup()\" data-bs-dismiss=\"modal\">Close</button>\n" +
                "</div>\n" +
                "<!---->\n" +
                " </div>\n" +
                "</div>\n" +
                "  </div>";

        // Create and show the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("!!ALERT");

        // Convert HTML-formatted message to Spanned
        builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));

        // Add "OK" button to the dialog
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Opens the rig-number popup before dismissing this dialog. The new popup is a
                // separate dialog, so the dismissal does not close it.
                showpopup();
                dialogInterface.dismiss();
            }
        });

        // Show the dialog
        builder.show();

    }

}
