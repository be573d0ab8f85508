/*
 * Runs the code-entry step of rig registration. The launching intent supplies the applicant and a
 * stage. The confirm button accepts a six-character code and then either re-checks an existing
 * draft (VerifyOTP, stage draft-found) or registers a new one (RegisterUser, stage otp-saved),
 * while resend asks the server for a fresh code. All three calls post JSON through one lazily
 * built Volley queue and read a 'response' array of status items, sharing the applicant built in
 * onCreate and the logged-in user from DBHelper. A matching reply writes to the local database and
 * finishes this screen.
 */
package com.tallavan.nhpdss.RigRegistration.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.AddNewRigActivity;
import com.tallavan.nhpdss.RigRegistration.RigDashBoardActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for both buttons itself, so onClick tells them apart by view id.
 */
public class OTPNActivity extends AppCompatActivity implements View.OnClickListener {
    public static String name = "";
    public static String office = "";
    public static String email = "";
    public static String designation = "";
    public static String code = "";
    public static String phone = "";
    public static String mobile = "";
    public static String password = "";
    public static String department = "";
    public static String departmenttype = "";
    public static String otp = "";
    JSONObject json;
    StringRequest strReq;

    EditText txtotp;
    Button btnconfirm, btn_resend;
    /**
     * Refreshed from isNetworkAvailable on each button press, before any request is sent.
     */
    Boolean isinternetpresent = false;
    /**
     * Copy of the rigstatus extra; the stage that onClick branches on is read from obj instead.
     */
    String rigstatus = "";
    /**
     * Trimmed code captured by onClick just before RegisterUser. RegisterUser sends this value,
     * while VerifyOTP reads the text box again.
     */
    String OTP = "";
    private ProgressBar pBar;
    /**
     * Applicant built from the intent extras and read by onClick and every request method;
     * RegisterUser overwrites its fields with the server's rigdata.
     */
    UserModel obj;
    private DBHelper mydb;
    /**
     * Logged-in user from the local database. Its login id goes with both registration requests
     * and keys the local update in VerifyOTP.
     */
    ONEUSERMODEL userobj;
    /**
     * Receivepage holds the dashboard extra and decides, after a draft-saved reply, whether the
     * user is stored; SID is the local id built by getuniqueID.
     */
    String Receivepage = "", SID = "";
    List data = new ArrayList();
    /**
     * Built on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpn);
        // Locks the screen to portrait, so turning the device does not recreate the activity while
        // a code is typed or a spinner is up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mydb = new DBHelper(this);
        Bundle extras = getIntent().getExtras();
        txtotp = (EditText) findViewById(R.id.txt_otp);
        btnconfirm = (Button) findViewById(R.id.btn_confirm);
        btn_resend = (Button) findViewById(R.id.btn_resend);
        btnconfirm.setOnClickListener(this);
        btn_resend.setOnClickListener(this);
        userobj = new ONEUSERMODEL();
        userobj = mydb.getONEUserInfo();
        // obj is only created here, so the launching intent must carry these extras before either
        // button is used.
        if (extras != null) {
            obj = new UserModel();
            // toString() is called on each value read here, including id on the log line below, so
            // every one of these keys must be present; the stage stored from rigstatus drives
            // onClick.
            Receivepage = extras.getString("dashboard").toString().trim();
            obj.setName(extras.getString("name").toString().trim());
            obj.setEmail(extras.getString("email").toString().trim());
            obj.setId(extras.getString("id"));
            obj.setMobile(extras.getString("mobile").toString().trim());
            obj.setRigrto(extras.getString("rigrto").toString().trim());
            obj.setStage(extras.getString("rigstatus"));
            rigstatus = extras.getString("rigstatus").toString();
            System.out.print("id in otp page=======" + extras.getString("id").toString());
            System.out.print("Receivepage========" + extras.getString("dashboard").toString() + "====" + Receivepage);
        }
        System.out.print("userobj========" + userobj.getKEY_OFFICERNAME() + "====" + userobj.getKEY_userLoginID());
    }

    /**
     * Re-checks the code for a draft-found applicant. It posts the applicant, the code from the
     * text box, stage 1, the existing id and the login id; on a draft-found reply it stores the
     * returned draft locally and opens the rig dashboard.
     */
    public void VerifyOTP() {
        // Non-cancelable spinner (last argument false); each listener path in this method
        // dismisses it, so the screen is not left blocked.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("name", obj.getName().toString().trim());
        params.put("mobile", obj.getMobile().toString().trim());
        params.put("email", obj.getEmail().toString().trim());
        params.put("rigrto", obj.getRigrto().toString());
        // Read straight from the text box rather than from the OTP field, so it is the text at the
        // moment of the request.
        params.put("otp", String.valueOf(txtotp.getText().toString().trim()));
        params.put("stage", "1");
        params.put("id", String.valueOf(obj.getId()));
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("====VerifyOTP======" + params);
        // Volley's JsonObjectRequest without an explicit method sends POST when a body is given,
        // as here, matching the explicit POST in RegisterUser.
        JsonObjectRequest req = new JsonObjectRequest("https://203.0.113.10:8081/nhpdssapi/webresources/rig/registerRIG",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        // Even when this check passes, a reply lacking a 'response' array makes
                        // getJSONArray throw, which lands in the catch below and shows the
                        // network-error alert.
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);
                                pd.dismiss();
                                // This local model shadows the field obj, so the draft written by
                                // updateUser comes only from the reply; the field keeps the values
                                // from the extras.
                                UserModel obj = new UserModel();
                                boolean found = false;
                                JSONObject jsonObject = new JSONObject();
                                jsonObject = response;
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if ((jsonArrayres.length() != 0)) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject responseItem = jsonArrayres.getJSONObject(i);
                                        System.out.println(responseItem.optString("rigstatus").toString());
                                        String rigstatus = responseItem.optString("rigstatus").toString().trim();
                                        // Only items whose rigstatus is draft-found contribute. If
                                        // none matches, nothing is saved and the screen stays
                                        // open.
                                        if (rigstatus.equalsIgnoreCase("draft-found")) {
                                            found = true;
                                            JSONArray rigdata = responseItem.getJSONArray("rigdata");
                                            if ((jsonArrayres.length() != 0)) {
                                                // Each rigdata entry overwrites the same model, so
                                                // the last entry wins: with entries whose ids are 4
                                                // and 9, the saved draft has id 9. The name joins
                                                // appl_fname and appl_lname with one space.
                                                for (int j = 0; j < rigdata.length(); j++) {
                                                    JSONObject responserigdata = rigdata.getJSONObject(j);
                                                    obj.setId(responserigdata.optString("id").toString().trim());
                                                    obj.setName(responserigdata.optString("appl_fname").toString().trim() + " " + responserigdata.optString("appl_lname").toString().trim());
                                                    obj.setEmail(responserigdata.optString("appl_email").toString().trim());
                                                    obj.setMobile(responserigdata.optString("appl_mobile").toString().trim());
                                                    obj.setRigrto(responserigdata.optString("rig_rto").toString().trim());
                                                    obj.setStage(responseItem.optString("rigstatus").toString().trim());
                                                    System.out.println("===============" + responserigdata.optString("id").toString());
                                                }
                                            }
                                        }
                                    }
                                    // found stays false unless some item was draft-found, and it
                                    // guards both the database write and the navigation.
                                    if (found) {
                                        // Updates the stored rig user for the logged-in login id
                                        // in table mst_riguser with the draft from the reply.
                                        mydb.updateUser(userobj.getKEY_userLoginID(), "mst_riguser", obj);
                                        Intent j = new Intent(getApplicationContext(), RigDashBoardActivity.class);
                                        startActivity(j);
                                        // finish() removes this screen, so the dashboard is not
                                        // stacked over the code entry.
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any parse or database exception is reported to the user as a
                                // network error.
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                            pd.dismiss();
                        } else {
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                // Unlike RegisterUser, a failed request here only closes the spinner and shows no
                // message.
                pd.dismiss();
            }
        });
        // 5000 ms timeout and zero retries means one attempt only, so a slow server surfaces as an
        // error after five seconds; the multiplier has no effect without retries.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }

    /**
     * Registers a new draft for an otp-saved applicant, with the same payload as VerifyOTP but the
     * OTP field and an empty id. On a draft-saved reply it copies the returned rigdata into the
     * field obj, stores it locally with a fresh SID and opens AddNewRigActivity.
     */
    public void RegisterUser() {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("name", obj.getName());
        params.put("mobile", obj.getMobile());
        params.put("email", obj.getEmail());
        params.put("rigrto", obj.getRigrto());
        // OTP must be set by onClick before this runs.
        params.put("otp", String.valueOf(OTP));
        params.put("stage", "1");
        params.put("id", "");
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("=====RegisterUser=====" + new JSONObject(params));
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://203.0.113.10:8081/nhpdssapi/webresources/rig/registerRIG",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                pd.dismiss();
                                System.out.println("Response : RegisterUser===" + response);
                                boolean saved = false;
                                JSONObject jsonObject = new JSONObject();
                                jsonObject = response;
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if ((jsonArrayres.length() != 0)) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject responseItem = jsonArrayres.getJSONObject(i);
                                        System.out.println(responseItem.optString("rigstatus").toString());
                                        String rigstatus = responseItem.optString("rigstatus").toString().trim();
                                        // Only draft-saved items set saved and contribute rigdata;
                                        // other statuses are skipped.
                                        if (rigstatus.equalsIgnoreCase("draft-saved")) {
                                            saved = true;
                                            JSONArray rigdata = responseItem.getJSONArray("rigdata");
                                            if ((jsonArrayres.length() != 0)) {
                                                for (int j = 0; j < rigdata.length(); j++) {
                                                    JSONObject responserigdata = rigdata.getJSONObject(j);
                                                    // Writes into the field obj, so the model later used
                                                    // by getuniqueID and addUser2 carries the server's
                                                    // id and rig number, with the last rigdata entry
                                                    // winning.
                                                    obj.setId(responserigdata.optString("id").toString().trim());
                                                    obj.setName(responserigdata.optString("appl_fname").toString().trim() + " " + responserigdata.optString("appl_lname").toString().trim());
                                                    obj.setEmail(responserigdata.optString("appl_email").toString().trim());
                                                    obj.setMobile(responserigdata.optString("appl_mobile").toString().trim());
                                                    obj.setRigrto(responserigdata.optString("rig_rto").toString().trim());
                                                    obj.setStage(responseItem.optString("rigstatus").toString().trim());
                                                    System.out.println("===============" + responserigdata.optString("id").toString());
                                                }
                                            }
                                        }
                                    }

                                    // The two Receivepage branches do the same work. Any other
                                    // value, or a reply with no draft-saved item, leaves the
                                    // screen open with nothing stored.
                                    if (saved && Receivepage.equalsIgnoreCase("fromDB")) {
                                        // Built after the loop, so the id part of the SID is the
                                        // one the server returned.
                                        SID = getuniqueID();

                                        obj.setSID(SID);
                                        // Navigation happens only if addUser2 returns true; on
                                        // false the spinner is already gone and no message is
                                        // shown.
                                        if (mydb.addUser2(obj)) {
                                            Intent j = new Intent(getApplicationContext(), AddNewRigActivity.class);
                                            j.putExtra("strRigNo", obj.getRigrto());
                                            j.putExtra("SID", obj.getSID());
                                            j.putExtra("ID", obj.getId());
                                            j.putExtra("Mobile", obj.getMobile());
                                            // The next screen receives the rig number, SID, server
                                            // id and mobile, with flag passed as the string 1.
                                            j.putExtra("flag", "1");
                                            startActivity(j);
                                            finish();
                                        }
                                    } else if (saved && Receivepage.equalsIgnoreCase("fromReg")) {

                                        SID = getuniqueID();
                                        obj.setSID(SID);
                                        if (mydb.addUser2(obj)) {
                                            Intent j = new Intent(getApplicationContext(), AddNewRigActivity.class);
                                            j.putExtra("strRigNo", obj.getRigrto());
                                            j.putExtra("SID", obj.getSID());
                                            j.putExtra("ID", obj.getId());
                                            j.putExtra("Mobile", obj.getMobile());
                                            j.putExtra("flag", "1");
                                            startActivity(j);
                                            finish();
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                pd.dismiss();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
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
                // Unlike VerifyOTP and ResendOTP, a failed registration request also shows an
                // alert.
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }

    /**
     * Creates the queue once with the application context and reuses it for all three request
     * methods.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the screen goes away. The null check covers a screen
        // closed before any request was made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Formats local time as ddMMyyyy_HHmmss: eight date digits, an underscore and six time digits,
     * 15 characters in all.
     */
    public String getdate() {
        Calendar c = Calendar.getInstance();
        // SimpleDateFormat here uses the default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Builds a local id from the server id, rig number and timestamp joined by underscores. With
     * id 7 and rig number R1 it is 7_R1_ followed by the 15-character stamp, so two calls within
     * the same second give the same value.
     */
    public String getuniqueID() {
        String datetime = getdate();
        String UniqueId = obj.getId() + "_" + obj.getRigrto() + "_" + datetime;
        System.out.println("***********************" + UniqueId);
        return UniqueId;
    }

    /**
     * Within this class, the screen closes only through finish() after a matching reply.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Reports whether an active network is connected; it does not test that the server is
     * reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The two id checks are separate ifs, but a view has one id, so at most one branch runs per
     * click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {

            // Counts the raw text before trimming, so six characters that include spaces pass and
            // are then trimmed. Five or seven characters get the enter-OTP alert.
            if ((txtotp.getText().length() == 6)) {
                OTP = txtotp.getText().toString().trim();
                System.out.println("============" + obj.getStage());
                // The stage from the intent, compared ignoring case, picks the call: draft-found
                // verifies and otp-saved registers. Any other stage makes the confirm button do
                // nothing.
                if (obj.getStage().equalsIgnoreCase("draft-found")) {
                    isinternetpresent = isNetworkAvailable();
                    if (isinternetpresent == false) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
                        dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    } else {
                        VerifyOTP();
                    }

                } else if (obj.getStage().equalsIgnoreCase("otp-saved")) {

                    // Same connectivity gate as the draft-found branch, checked again at each
                    // press.
                    isinternetpresent = isNetworkAvailable();
                    if (isinternetpresent == false) {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
                        dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    } else {
                        RegisterUser();
                    }

                }
            } else {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
                dlgAlert.setMessage("Please enter OTP.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        }
        // Resend needs no code in the box, only the mobile number on obj.
        if (v.getId() == R.id.btn_resend) {
            isinternetpresent = isNetworkAvailable();
            if (isinternetpresent == false) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
                dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            } else {
                ResendOTP();
            }
        }
    }

    /**
     * Asks the server to send a new code to the applicant's mobile. For each item whose otpstatus
     * is resend, it shows the server's message with a prompt to enter the code; nothing is stored.
     */
    public void ResendOTP() {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        // The key here is mobileno, unlike the mobile key used by the registration calls.
        params.put("mobileno", obj.getMobile());
        System.out.println("==========" + params);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://203.0.113.10:8081/nhpdssapi/webresources/otp/resendOTP",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);
                                UserModel obj = new UserModel();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject = response;
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if ((jsonArrayres.length() != 0)) {
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject responseItem = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + responseItem.optString("otpstatus").toString());
                                        String rigstatus = responseItem.optString("otpstatus").toString().trim();
                                        // The status is held in a variable named rigstatus but
                                        // read from otpstatus, and one alert appears per matching
                                        // item.
                                        if (rigstatus.equalsIgnoreCase("resend")) {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(OTPNActivity.this);
                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int id) {
                                                        }
                                                    });
                                            // The server's message is shown with the prompt
                                            // appended after a period.
                                            builder.setMessage(responseItem.optString("message") + ". Please enter received otp");
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();


                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(OTPNActivity.this);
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
                // A failed resend only closes the spinner; no alert is shown.
                pd.dismiss();
            }
        });
        // Same single-attempt, five-second policy as the other two calls.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }
}
