/*
 * Runs the app's login screen and its forgot-password flow, and routes a returning user past login
 * on startup. On launch, a missing NHP folder under external storage triggers CheckEnviroment to
 * create the working folders and a default settings file. If the folder exists, a stored session
 * token plus a stored profile in DBHelper skip straight to ModuleActivity. A manual login is two
 * chained Volley POSTs: CheckLoginDetails verifies the credentials and stores the user profile and
 * district permissions locally, then CheckWellLoginDetails signs in to a second service and saves
 * the returned session values in SessionManager before calling the inherited
 * fetchServerLocations("LOGIN"). Every request goes through one shared static queue, and Volley
 * runs the listeners on the main thread, so they can touch views and dialogs directly.
 */
package com.tallavan.nhpdss.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.login.ResetPassActivity;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.databinding.ActivityLoginBinding;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.wr.ui.LocationFetch;
import com.tallavan.nhpdss.wr.utils.Constants;
import com.tallavan.nhpdss.wr.utils.SessionManager;
import com.tallavan.nhpdss.wr.viewmodels.LoginVM;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends LocationFetch, which supplies fetchServerLocations, and acts as its own click listener,
 * so one onClick method tells the buttons apart by view id.
 */
public class NewLoginActivity extends LocationFetch implements View.OnClickListener {
    /**
     * txt_otp is bound only inside the forgot-password dialog, and SendOTP reads it as the mobile
     * number that receives the OTP.
     */
    EditText et_userName, et_password, txt_otp;
    /**
     * btnclose is assigned only when the forgot-password dialog is built, because the button lives
     * inside that dialog's layout.
     */
    Button btn_login, btnclose;
    ToggleButton showPasswordToggle;
    TextView tvsignup, forgot, veriontextview;
    DBHelper db;
    TelephonyManager telephonyManager;
    /**
     * Filled from Logic.getIMEIOrAndroidID in onCreate and again at login, then sent to the second
     * service as both uuid and well_uuid.
     */
    public String imei;
    String OTP;
    /**
     * The forgot-password dialog. It is shared by the btnclose branch of onClick and by SendOTP's
     * success handler, which dismisses it before leaving the screen.
     */
    Dialog dialog;
    /**
     * Timeout in milliseconds, used only by CheckLoginDetails; the OTP requests and the second
     * login hard-code 5000 instead.
     */
    int MY_SOCKET_TIMEOUT_MS = 10000;
    /**
     * Identifier sent to the second service: the profile's email for an outer-user, or its
     * username for an office-user.
     */
    String useremail;
    /**
     * Profile read back from DBHelper right after addONEUser stores it; its user type decides
     * which identifier goes to the second login.
     */
    ONEUSERMODEL userobj;

    private ActivityLoginBinding mbinding;
    private LoginVM loginVM;

    LinearLayout bottomlayout;
    private Logic ulog;
    DBHelper mydb;
    ONEUSERMODEL obj;
    String token = "";

    private final String MyTAG = getClass().getSimpleName();

    Constants constants ;
    private SessionManager sessionManager;
    /**
     * Static, so every instance of this screen shares one Volley queue instead of starting new
     * worker threads on each launch.
     */
    private static RequestQueue requestQueue;

    /**
     * Creates the queue lazily on first use, with the application context so the static queue does
     * not keep a reference to this activity after it finishes.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
    /**
     * Wires the views, shows the app version, warns when offline, and then either prepares the
     * storage folders or jumps to ModuleActivity for a returning user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before the startup check below, which reads the stored token through it.
        sessionManager=new SessionManager(NewLoginActivity.this);
        setContentView(R.layout.activity_newlogin);
        tvsignup = (TextView) findViewById(R.id.tvsignup);
        forgot = (TextView) findViewById(R.id.forgot);
        et_userName = (EditText) findViewById(R.id.et_userName);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        showPasswordToggle = findViewById(R.id.showPasswordToggle);
        showPasswordToggle.setOnClickListener(this);

        tvsignup.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        forgot.setOnClickListener(this);

        db = new DBHelper(this);
        ulog = new Logic();


        bottomlayout = findViewById(R.id.bottom_layout);
        // The version label sits inside the included bottom layout, so it is looked up from that
        // layout instead of from the activity.
        veriontextview = bottomlayout.findViewById(R.id.tvVersion);

        // Captured early for logging; CheckLoginDetails fetches it again just before the second
        // login uses it.
        imei=Logic.getIMEIOrAndroidID(NewLoginActivity.this);
        System.out.println("=====imei in oncreate======"+imei);
        String ver = "0.9 v";
        // Substitutes ver into the app_version string resource's format placeholder; for example,
        // "0.9 v" fills the slot in that template.
        String appver = String.format(getString(R.string.app_version), ver);
        veriontextview.setText(appver);
        // The offline alert is only informational. The screen stays usable, and a later login
        // attempt while offline ends in a request's error listener.
        if (!ulog.isNetworkAvailable(NewLoginActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Do nothing but close the dialog
                    dialog.dismiss();

                }
            });


            builder.setMessage("No Internet Connectivity, Please Connect To Internet.");
            builder.setTitle("Alert");

            // Create the Alert dialog
            AlertDialog alertDialog = builder.create();
            builder.create().show();

        }
        // Any exception in this startup routing is printed and swallowed, so the login screen is
        // shown as the fallback.
        try {
            File root = Environment.getExternalStorageDirectory();
            File photoFile = new File(root.getAbsoluteFile(), "/NHP");
            // A missing NHP folder is treated as a first run: the folders are created and the user
            // has to log in. An existing folder leads to the saved-session check.
            if (!photoFile.exists()) {
                CheckEnviroment();
            } else {
                // Reads the token saved in the session store. The text "null" is rejected
                // alongside an empty string, which covers a null that was stored as text.
                String token = sessionManager.getToken().get("key_token").toString();
                System.out.println("Token===" + (token.isEmpty() ? "" : "****"));
                if(!token.equalsIgnoreCase("null") && !token.equalsIgnoreCase("")) {
                    mydb = new DBHelper(this);
                    // Skipping login also requires a user profile in the local database, so a
                    // token alone is not enough.
                    if (mydb.CheckOneUserProfile() || token.equalsIgnoreCase("")) {
                        System.out.println("Token inside===" + (token.isEmpty() ? "" : "****"));
                        Intent ww = new Intent(NewLoginActivity.this,ModuleActivity.class);
                        startActivity(ww);
                        // finish removes the login screen from the back stack, so Back from
                        // ModuleActivity does not return here.
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switches the password field between plain text and masked input and swaps the toggle's
        // icon to match. onClick has no branch for this button's id, so this listener does all the
        // work.
        showPasswordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    showPasswordToggle.setBackgroundDrawable(getDrawable(R.drawable.hide));
                } else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showPasswordToggle.setBackgroundDrawable(getDrawable(R.drawable.shownew));
                }
            }

        });

    }

    /**
     * Builds a borderless, untitled progress dialog that neither Back nor an outside touch can
     * dismiss.
     */
    private void showProgress(Context activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress_bar_layout);
        dialog.show();

    }

    /**
     * Handles sign-up, login, the forgot-password dialog and its close button. The dialog's resend
     * and confirm buttons are routed to their own listeners instead.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvsignup) {
            Intent intent = new Intent(this, RegistrationActivity.class);
            startActivity(intent);
            // The registration screen replaces this one rather than stacking on top of it.
            finish();

        } else if (v.getId() == R.id.btn_login) {
                // The inputs are trimmed only after IsFieldEmpty checks for exact empty strings,
                // so a field holding only spaces passes the check and is sent as an empty string.
                if (!IsFieldEmpty()) {
                    CheckLoginDetails(et_userName.getText().toString().trim(), et_password.getText().toString().trim());
                } else {
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                    dlgAlert.setMessage("Please fill all the details");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                }
            } else if (v.getId() == R.id.btnclose) {
                // This branch can only fire from the button inside the forgot-password dialog, so
                // dialog has already been assigned by the time it runs.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
        }

        else if(v.getId()==R.id.forgot)
        {
            // Each tap on the forgot link builds a fresh dialog and overwrites the shared field,
            // so close and dismiss always act on the latest one.
            dialog=new Dialog(this);

            dialog.setTitle("OTP");
            // Android requires window features to be requested before setContentView, so these
            // calls come first.
            dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
            dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_forgotmobile);
            txt_otp = (EditText) dialog.findViewById(R.id.txt_mobile);
            final Button button_save = (Button) dialog.findViewById(R.id.btn_confirm);
            Button button_resend = (Button) dialog.findViewById(R.id.btn_resend);

            btnclose = (Button) dialog.findViewById(R.id.btnclose);
            // The resend and confirm buttons are pointed at onClick here, but the anonymous
            // listeners set just below replace those assignments. Only btnclose keeps reaching
            // onClick.
            btnclose.setOnClickListener(NewLoginActivity.this);
            button_resend.setOnClickListener(NewLoginActivity.this);
            button_save.setOnClickListener(NewLoginActivity.this);
            button_resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any non-empty text is accepted. The mobile number's format and length are
                    // left to the server.
                    if (txt_otp.getText().toString().length() > 0) {
                        SendOTP();

                    } else {
                        txt_otp.setError("Please enter mobile no to receive OTP.");
                        txt_otp.requestFocus();
                    }
                }
            });

            button_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        System.out.println("OTP: " + txt_otp.getText());
                        // OTP is stored before the empty check, so it holds whatever was typed,
                        // even an empty string.
                        OTP = txt_otp.getText().toString().trim();
                        if (txt_otp.getText().toString().length() > 0) {
                            SendOTP();


                        } else {
                            txt_otp.setError("Please enter mobile no to receive OTP.");
                            txt_otp.requestFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
            // Making the dialog non-cancelable means it can be closed only through btnclose or
            // SendOTP's success path.
            dialog.setCancelable(false);

            // Feature drawables are applied after show, once the dialog's window decor exists.
            dialog.setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON,
                    R.mipmap.ic_launcher);

        }
    }


    /**
     * Posts the number from the username field to the resend-OTP service. The Content-Type entry
     * is sent as a field of the JSON body, not as an HTTP header.
     */
    public void ReSendOTP() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("mobileno", et_userName.getText().toString());

        System.out.println("==========" + new JSONObject(params));
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/otp/resendOTP", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //response size
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;
                                System.out.println("========" + jsonObject.optString("status"));
                                // optString returns an empty string when status is absent, so a
                                // reply without a status falls through to the network alert.
                                if (jsonObject.optString("status").equals("200")) {
                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                    System.out.println("jsonarray" + jsonArrayres.length());
                                    String status = "";
                                    if (jsonArrayres.length() != 0) {
                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            JSONObject response2 = jsonArrayres.getJSONObject(i);

                                            // Each array element is read and trimmed, and the last
                                            // element's otpstatus is what remains in status after
                                            // the loop.
                                            status = response2.optString("otpstatus");
                                            System.out.println("++++++++++"+response2.optString("otpstatus"));
                                            status=status.trim();
                                            if (status.equalsIgnoreCase("resend")) {
                                            }

                                        }
                                    }
                                } else {
                                    ulog.Alert(NewLoginActivity.this,"Alert","Netwrok issues please try again.");
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error : " + error);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewLoginActivity.this);
                alertDialogBuilder.setTitle("Message");
                alertDialogBuilder.setMessage("Please try again");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        // 5-second timeout with zero retries: a slow server produces one error callback instead of
        // a repeated send.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }


    /**
     * Posts the dialog's mobile number with operation "forgot-pass". When the server reports the
     * OTP as sent, the user confirms and is taken to ResetPassActivity with that number.
     */
    public void SendOTP() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("mobileno", txt_otp.getText().toString());
        params.put("operation", "forgot-pass");

        System.out.println("new JSONObject(params)==" + new JSONObject(params));
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/otp/sendOTP", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;
                                System.out.println("========" + jsonObject.optString("status"));
                                // Only a string status of "200" is parsed. Any other status shows
                                // the generic network alert.
                                if (jsonObject.optString("status").equals("200")) {
                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                    System.out.println("jsonarray" + jsonArrayres.length());
                                    String status = "";
                                    if (jsonArrayres.length() != 0) {
                                        // Every element whose otpstatus equals "sent" shows its
                                        // own alert, so a reply with two such elements stacks two
                                        // dialogs.
                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            JSONObject response2 = jsonArrayres.getJSONObject(i);
                                            System.out.println("++++++++++" + response2.optString("otpstatus"));
                                            status = response2.optString("otpstatus").trim();
                                            if (status.equalsIgnoreCase("sent")) {

                                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NewLoginActivity.this);
                                                dlgAlert.setMessage("Plase wait  for OTP sent on your mobile.");
                                                dlgAlert.setTitle("Alert");
                                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // The mobile number is read from the dialog field
                                                        // and passed as the "mobile" extra so the reset
                                                        // screen knows which account to reset.
                                                        Intent j=new Intent(getApplicationContext(),ResetPassActivity.class);
                                                        j.putExtra("mobile",txt_otp.getText().toString().trim());
                                                        startActivity(j);
                                                        // The forgot-password dialog is dismissed before
                                                        // finish so that no window from this activity is
                                                        // left attached once it closes.
                                                        NewLoginActivity.this.dialog.dismiss();
                                                        finish();
                                                    }
                                                });
                                                dlgAlert.setCancelable(true);
                                                dlgAlert.create().show();




                                            }

                                        }
                                    }
                                } else {
                                    ulog.Alert(NewLoginActivity.this,"Alert","Netwrok issues please try again.");
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Replies that fail the emptiness guard are only logged, and no
                            // message reaches the user.
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error : " + error);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewLoginActivity.this);
                alertDialogBuilder.setTitle("Message");
                alertDialogBuilder.setMessage("Please try again");
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }


    /**
     * Returns true when a field is blank and moves focus to the first blank one, checking the
     * username first. For example, user "abc" with an empty password focuses the password field
     * and returns true. On an exception it returns false, so login proceeds.
     */
    public boolean IsFieldEmpty() {
        boolean validated = false;
        try {
            if (et_userName.getText().toString().equals("")) {
                et_userName.requestFocus();
                validated = true;
            } else if (et_password.getText().toString().equals("")) {
                et_password.requestFocus();
                validated = true;
            }

        } catch (Exception ex) {
            validated = false;
            Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        return validated;
    }

    /**
     * First login step. It shows a blocking progress dialog, posts the credentials, and on success
     * stores the profile and district permissions and then calls CheckWellLoginDetails.
     */
    void CheckLoginDetails(String username, String password) {
        // Neither Back nor touch can cancel this dialog, so each response path dismisses it.
        // Calling dismiss again on an already dismissed dialog does nothing.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("username", username);
        params.put("password", password);


        System.out.println("==========" + username);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/login/loginuser", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("=========Response : " + response.getString("status"));
                            pd.dismiss();
                            // A status of "300" or an empty "response" array is treated as a
                            // rejection, and the server's trimmed "message" is shown. If "message"
                            // is absent, getString throws and the outer catch only prints it.
                            if (!response.getString("response").equalsIgnoreCase("[]") && !response.getString("status").equalsIgnoreCase("300") && !response.toString().equals(null)) {
                                try {
                                    System.out.println("Response : " + response);
                                    obj = new ONEUSERMODEL();
                                    JSONObject jsonObject = response;
                                    System.out.println("=====jsonObject======"+jsonObject);
                                    // Only status "200" proceeds. Any other status that passed the
                                    // guard above shows "Server Error".
                                    if (jsonObject.optString("status").equals("200")) {
                                        JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                        System.out.println("jsonarray" + jsonArrayres.length());
                                        if (jsonArrayres.length() != 0) {

                                            // Only the first user object in the response array is
                                            // used, even if the server returns several.
                                            JSONObject response2 = jsonArrayres.getJSONObject(0);
                                            // getJSONObject throws when "permission" or its "Rig
                                            // Field Info" entry is missing. The catch below
                                            // reports that as a network error, and no profile is
                                            // stored.
                                            JSONObject permissionobj = response2.getJSONObject("permission");
                                            JSONObject rigfiledinfoobj = permissionobj.getJSONObject("Rig Field Info");
                                            System.out.println("=====rigfiledinfoobj======"+rigfiledinfoobj);
                                            String rigfiledinfocreate = rigfiledinfoobj.optString("create");
                                            System.out.println("=====rigfiledinfocreate======"+rigfiledinfocreate);
                                            // A create flag of "1" is what allows the rig-field
                                            // district table to be rebuilt. The same flag is also
                                            // passed to addONEUser below.
                                            if (rigfiledinfocreate.equals("1")) {
                                                // The table is cleared first so that districts from
                                                // an earlier login do not linger alongside the new
                                                // set.
                                                db.clearTableGOVTRigFieldDistmaster();
                                                JSONObject userdivdistobj  = response2.getJSONObject("user-div-dist-module");
                                                JSONObject rifdielddistobj = userdivdistobj.getJSONObject("Rig Field Info");
                                                System.out.println("=====rifdielddistobj======"+rifdielddistobj);

                                                // Values look like "...~distname-distcode"; store each district
                                                try {
                                                    Iterator<String> temp = rifdielddistobj.keys();
                                                    while (temp.hasNext()) {
                                                        String key = temp.next();
                                                        String value = rifdielddistobj.getString(key);
                                                        // For example, a value "x~Alpha-12" splits on "~"
                                                        // into "x" and "Alpha-12", then on "-" into name
                                                        // "Alpha" and code "12". A value with no "~", or a
                                                        // second part with no "-", is skipped. Only the
                                                        // first two hyphen pieces are kept, so
                                                        // "North-East-05" stores name "North" and code
                                                        // "East".
                                                        String[] str = value.split("~");
                                                        if(str.length>1){
                                                            String secondPart = str[1];
                                                            System.out.println("===secondPart==="+secondPart);
                                                            String[] str_array = secondPart.split("-");
                                                            if(str_array.length>1){
                                                                String distname = str_array[0];
                                                                String distcode = str_array[1];
                                                                System.out.println("===distname==="+distname+"======distcode==="+distcode);
                                                                db.AddGOVTRigFieldDistrictMaster(distname,distcode);
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            // Stores the whole first user object together with the
                                            // create flag. Its boolean result decides whether the
                                            // second login runs.
                                            boolean addvalue = db.addONEUser(response2,rigfiledinfocreate);

                                            // The device identifier is refreshed right before it
                                            // is sent as uuid to the second service.
                                            imei=Logic.getIMEIOrAndroidID(NewLoginActivity.this);
                                            System.out.println("=====imei in params======"+imei);

                                            if (addvalue) {
                                                userobj = new ONEUSERMODEL();
                                                userobj = db.getONEUserInfo();
                                                // User types other than outer-user and office-user
                                                // start no second login. The progress dialog is
                                                // dismissed and no message is shown.
                                                if (userobj.getKEY_usertype().equalsIgnoreCase("outer-user")) {
                                                    System.out.println("getKEY_email===" + userobj.getKEY_email());
                                                    useremail = userobj.getKEY_email();
                                                    String mobileno = userobj.getKEY_mobile();
                                                    CheckWellLoginDetails(useremail, et_password.getText().toString().trim(), imei);
                                                } else if (userobj.getKEY_usertype().equalsIgnoreCase("office-user")) {
                                                    System.out.println("getKEY_email===" + userobj.getKEY_username());
                                                    useremail = userobj.getKEY_username();
                                                    CheckWellLoginDetails(useremail, et_password.getText().toString().trim(), imei);
                                                }
                                                // Dismissed right after starting the second request,
                                                // which shows its own progress dialog.
                                                pd.dismiss();

                                            } else {
                                                pd.dismiss();

                                                ulog.Alert(NewLoginActivity.this,"Alert","Error while login please try again.");

                                            }
                                        }
                                    } else {
                                        pd.dismiss();
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NewLoginActivity.this);
                                        dlgAlert.setMessage("Server Error Please try Again.");
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();

                                    }
                                } catch (Exception e) {
                                    pd.dismiss();
                                    e.printStackTrace();
                                    System.out.println("exception : " + e.getMessage());
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NewLoginActivity.this);
                                    dlgAlert.setMessage("Network Error Please try Again.");
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                }


                            } else {
                                System.out.println("Response : " + response.toString());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NewLoginActivity.this);
                                dlgAlert.setMessage(response.getString("message").trim());
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, connection failures and HTTP error codes arrive here after the retry
                // below has run out.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                error.printStackTrace();
                System.out.println("exception : " + error.getMessage());
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NewLoginActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        // 10-second timeout with one retry, and a backoff multiplier of 1.0 so the retry also
        // waits 10 seconds.
        req.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f));
        getRequestQueue().add(req);
    }

    /**
     * On Android 10 and later this returns ANDROID_ID. On older versions the telephony if-else
     * below decides the result: the IMEI when getDeviceId returns a value, otherwise ANDROID_ID.
     */
    String getDeviceID(TelephonyManager phonyManager) {
        String appID;
        Context context = getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String macid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            appID = macid;
        } else {
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            String macid;
            // Whatever this permission branch assigns, the if-else that follows assigns appID
            // again on every path.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS)
                    != PackageManager.PERMISSION_GRANTED) {
                macid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                appID = macid;
            }
            assert mTelephony != null;
            if (mTelephony.getDeviceId() != null) {
                macid = mTelephony.getImei();
                appID = macid;
            } else {
                macid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                appID = macid;
            }
        }
        Log.d("deviceId", appID);
        return appID;
    }

    /**
     * Second login step, against a different service. It sends the identifier as "email" along
     * with the password and the device id twice, and on success fills the session and starts the
     * location fetch.
     */
    void CheckWellLoginDetails(String username, String password, String uuid) {
        final ProgressDialog pd = ProgressDialog.show(this, "Getting Details it will take time", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("email", username);
        params.put("password", password);
        params.put("uuid", uuid);
        params.put("well_uuid",uuid);
        // Tells the second service which app the login comes from.
        params.put("login_from_app","NHP");

        System.out.println("=====params CheckWellLoginDetails====="+username);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8092/api/login", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("=========Response from CheckWellLoginDetails : " + response.optString("success"));
                            JSONObject jsonObject = response;
                            System.out.println("=====jsonObject======"+jsonObject.optString("success"));

                            // optString turns a JSON boolean true into the string "true", so both
                            // a boolean and a string value pass this check.
                            if (jsonObject.optString("success").equals("true")) {
                                JSONArray jsonArrayres = jsonObject.getJSONArray("data");
                                System.out.println("jsonarray" + jsonArrayres.length());
                                if (jsonArrayres.length() != 0) {
                                    // Session values are written for every element of "data", so
                                    // if several are returned, the last element's values are the
                                    // ones kept.
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("token===" + (response2.optString("token").isEmpty() ? "" : "****"));
                                        sessionManager.createLoginStatus(true);
                                        // The login status and the password-setup flag are both
                                        // set to true on a successful sign-in.
                                        sessionManager.setIsPassSetup(true);
                                        sessionManager.setName(response2.optString("name"));
                                        sessionManager.setToken(response2.optString("token"));
                                        sessionManager.setEmail(response2.optString("email"));
                                        // optString returns an empty string for an absent key, so
                                        // a missing phone_no goes through the else branch and is
                                        // stored as "".
                                        if (response2.optString("phone_no") ==null) {
                                            sessionManager.setPhone("");
                                        } else {
                                            sessionManager.setPhone(response2.optString("phone_no"));
                                        }
                                        sessionManager.setUserId(response2.optString("id"));
                                    }
                                }

                                pd.dismiss();

                                // Connectivity is checked again just before fetching locations.
                                // When offline, the session is already saved but the user stays on
                                // this screen with an alert.
                                if(!ulog.isNetworkAvailable(NewLoginActivity.this)){

                                    AlertDialog.Builder builder = new AlertDialog.Builder(NewLoginActivity.this);
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Do nothing but close the dialog
                                            dialog.dismiss();

                                        }
                                    });

                                    builder.setMessage("No Internet Connectivity, Please Connect To Internet.");
                                    builder.setTitle("Alert");

                                    // Create the Alert dialog
                                    AlertDialog alertDialog = builder.create();
                                    builder.create().show();

                                }else{
                                    // Hands over to the inherited location fetch, tagged "LOGIN"
                                    // so it knows it was started from this login flow.
                                    fetchServerLocations("LOGIN");

                                }

                            }else if(jsonObject.optString("success").equals("false")){
                                pd.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(NewLoginActivity.this);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Do nothing but close the dialog
                                        dialog.dismiss();

                                    }
                                });

                                builder.setMessage(jsonObject.optString("message"));
                                builder.setTitle("Alert");

                                // Create the Alert dialog
                                AlertDialog alertDialog = builder.create();
                                builder.create().show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses this step's progress dialog before showing the generic network alert.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(NewLoginActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        // 5-second timeout and no retry, unlike the first login step's 10-second timeout with one
        // retry.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }




    /**
     * Creates each working folder named in Config when it is absent (mkdirs also creates missing
     * parents) and writes a default three-line settings file the first time. Existing folders and
     * an existing settings file are left untouched.
     */
    public void CheckEnviroment(){
        System.out.println("===CheckEnviroment===="+Config.sysFolder.toString());
        try {
            if(!Config.sysFolder.exists()){
                Config.sysFolder.mkdirs();

            }
            if(!Config.assetFolder.exists()){
                Config.assetFolder.mkdirs();
            }
            if(!Config.nhpupdatewellassetfolder.exists()){
                Config.nhpupdatewellassetfolder.mkdirs();
            }
            if(!Config.nhprigassetfolder.exists()){
                Config.nhprigassetfolder.mkdirs();
            }
            if(!Config.nhpswlassetfolder.exists()){
                Config.nhpswlassetfolder.mkdirs();
            }
            if(!Config.rigFieldDataCollection.exists()){
                Config.rigFieldDataCollection.mkdirs();
            }
            if(!Config.rigFieldData.exists()){
                Config.rigFieldData.mkdirs();
            }
            // The settings file is created and then opened in append mode. Because it was just
            // created and is empty, its final content is exactly the default text.
            if(!Config.prefFile.exists()) {
                Config.prefFile.createNewFile();
                FileOutputStream fOut = new FileOutputStream(Config.prefFile, true);
                OutputStreamWriter outputStream = new OutputStreamWriter(fOut);
                // Three lines, each a setting name, a value and a trailing number after a comma,
                // in the format this file expects to hold.
                String textToSave = "Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0";
                outputStream.write(textToSave);
                outputStream.close();
                fOut.flush();
                fOut.close();
            }
            DBHelper db  = new DBHelper(this);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
