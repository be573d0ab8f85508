/*
 * Runs the self-registration screen. It collects first and last name, a ten-digit mobile number,
 * email, password and confirmation, checks them locally, then sends a chain of HTTPS JSON POSTs
 * through one shared Volley queue. Pressing register calls validation and then Checkexist. A
 * "not-registred" reply opens an OTP dialog and fires SendOTP, and confirming that dialog stores
 * the typed code in OTP and calls callSignupApi. A successful signup rebuilds the rig field
 * district table in the local DBHelper database, saves the returned user and returns to
 * NewLoginActivity. Every request here uses a 5-second timeout with no retry, and Volley delivers
 * each response on the main thread, where the dialogs are shown.
 */
package com.tallavan.nhpdss.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the register button only. The password toggles, text watchers,
 * dialog buttons and Volley callbacks use anonymous classes or lambdas that reach the fields below
 * through the enclosing instance.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener

{


    private Button btn_register;

    private EditText txt_mobilenumber;
    private EditText txt_email;
    private EditText txt_name;
    private EditText txtlname;
    private EditText txtpassword;
    private EditText txtcnfpassword;
    private EditText txtPhone;
    /**
     * Local database handle created in onCreate. callSignupApi uses it to rebuild the district
     * master table and to store the registered user.
     */
    private DBHelper db;
    private EditText txtCode;
    /**
     * Helper used for the network-availability check and for simple titled alert dialogs. It is
     * constructed at the top of onCreate and again just before the views are bound.
     */
    private Logic ulog;
    boolean isinternetpresent;
    ONEUSERMODEL obj;
    UserModel objUserModel;
    /**
     * Each toggle switches its own password field between masked and plain text and swaps its
     * background icon to match.
     */
    ToggleButton showPasswordToggle,showPasswordTogglecnf;
    LinearLayout deptlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        ulog = new Logic();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Only warns when the network is unavailable. Setup continues either way, so Checkexist
        // repeats the network check before it opens the OTP dialog.
        if (ulog.isNetworkAvailable(this)) {

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.setMessage("No Internet Connectivity, Please Connect To Internet.");
            builder.setTitle("Alert");
            builder.create();
            AlertDialog alert11 = builder.create();
            alert11.show();
        }

        objUserModel = new UserModel();
        TelephonyManager telephonyManager;
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return;


        // Stores ANDROID_ID on Android 10 and later, or the IMEI on older devices where the
        // permission allows it. See getDeviceID for the fallbacks.
        imei = getDeviceID(telephonyManager);


        ulog = new Logic();

        // Database opened against this activity as its context. Its only writer in this class is
        // the signup success path.
        db = new DBHelper(RegistrationActivity.this);

        txt_name = (EditText) findViewById(R.id.txtfname);
        txtlname = (EditText) findViewById(R.id.txtlname);
        txt_email = (EditText) findViewById(R.id.txtemail);
        txt_mobilenumber = (EditText) findViewById(R.id.txtmobile);

        txtpassword = (EditText) findViewById(R.id.txtpassword);
        txtcnfpassword = (EditText) findViewById(R.id.txtcnfpassword);


        btn_register = (Button) findViewById(R.id.btn_register);

        // Registration is handled by this activity's onClick, which dispatches on the id of the
        // clicked view.
        btn_register.setOnClickListener((View.OnClickListener) this);


        showPasswordToggle = findViewById(R.id.showPasswordToggle);
        showPasswordTogglecnf = findViewById(R.id.showPasswordTogglecnf);


        List<String> list0 = new ArrayList<>();
        list0.add("----Select----");
        list0.add("Department User");
        list0.add("Jalsurakshak");
        list0.add("General Public User");

        ArrayAdapter<String> spin_Adapter_state0 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dialog_item, list0);
        spin_Adapter_state0.setDropDownViewResource(R.layout.dialog_item);


        // When checked, the field shows plain text and the hide icon. When unchecked, the field
        // goes back to TYPE_TEXT_VARIATION_PASSWORD, which only masks input when it is ORed with
        // TYPE_CLASS_TEXT, as done here.
        showPasswordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    // code to make password visible
                    txtpassword.setInputType(InputType.TYPE_CLASS_TEXT);

                    showPasswordToggle.setBackgroundDrawable(getDrawable(R.drawable.hide));
                } else {
                    txtpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

                    showPasswordToggle.setBackgroundDrawable(getDrawable(R.drawable.shownew));
                }
            }
        });


        // Mirrors the first toggle's behaviour for the confirmation field, so the two fields can
        // be revealed independently.
        showPasswordTogglecnf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    // code to make password visible
                    txtcnfpassword.setInputType(InputType.TYPE_CLASS_TEXT);

                    showPasswordTogglecnf.setBackgroundDrawable(getDrawable(R.drawable.hide));
                } else {
                    // code to hide password
                    txtcnfpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

                    showPasswordTogglecnf.setBackgroundDrawable(getDrawable(R.drawable.shownew));
                }
            }
        });


        // Rechecks the match after every edit of the confirmation field and shows the error icon
        // until both strings are equal. For example, with password "Abc@1234", typing the
        // confirmation keeps the error through "Abc@123" and clears it on the final "4".
        txtcnfpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both sides are compared untrimmed, so a trailing space on only one side counts
                // as a mismatch, even though validation trims the password.
                String password = txtpassword.getText().toString();
                String confirmPassword = s.toString();

                if (!password.equals(confirmPassword)) {
                    txtcnfpassword.setError("Passwords do not match");
                } else {
                    // Clear error if passwords match
                    txtcnfpassword.setError(null);
                }
            }
        });


        txtpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            // Any edit to the password empties a non-empty confirmation. setText("") then fires
            // the confirmation watcher, which compares the new password against "" and marks a
            // mismatch unless the password is now empty too. The length test skips this when the
            // confirmation is already blank, which avoids a needless text change.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changing the password clears the confirmation
                if(txtcnfpassword.getText().toString().length()>0)
                {
                    txtcnfpassword.setText("");
                }
            }

            // Runs PasswordValidator on the trimmed password after each keystroke. While the check
            // fails, the field carries an error and a line is printed to the console.
            @Override
            public void afterTextChanged(Editable s) {
                String password = txtpassword.getText().toString().trim();
                boolean isPwdValid = PasswordValidator.isValidPassword(password);
                if (isPwdValid) {
                    System.out.println("======Password is valid.");


                } else {
                    txtpassword.setError("Enter Valild Password only");
                    System.out.println("======Password is invalid.");

                }

            }
        });


    }

    /**
     * Empty until onCreate stores the value returned by getDeviceID.
     */
    String imei = "";

    /**
     * On API 29 (Android 10) and above it returns Settings.Secure.ANDROID_ID. Below that it
     * returns "" when READ_PHONE_STATE is not granted. Otherwise it uses the IMEI if the telephony
     * service reports a device id, and falls back to ANDROID_ID if it does not. A fresh
     * TelephonyManager is fetched from the application context.
     */
    @SuppressLint("HardwareIds")
    String getDeviceID(TelephonyManager phonyManager) {

        Context context = getApplicationContext();
        String id;

        // Android 10 and later use ANDROID_ID; older versions read the IMEI when available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED)
                return "";
            if (mTelephony == null) {
                // A missing telephony service is treated as impossible here, and the method fails
                // hard rather than returning a fallback id.
                throw new AssertionError();
            }
            if (mTelephony.getDeviceId() != null) {
                id = mTelephony.getImei();
            } else {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        // Logs the chosen identifier under the tag "deviceId" before returning it.
        Log.d("deviceId", id);
        return id;
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, focusing that field and
     * setting its error. The user therefore sees one field error at a time, and onClick adds a
     * generic alert. The confirmation is only checked for being non-empty here; only its
     * TextWatcher flags a mismatch. Any exception thrown while reading the fields makes the method
     * return false.
     */
    public boolean validation() {

        try {

            if (txt_name.getText().toString().trim().equals("")) {
                txt_name.requestFocus();
                txt_name.setError("Enter First Name");
                return false;
            }
            if (txtlname.getText().toString().trim().equals("")) {
                txtlname.requestFocus();
                txtlname.setError("Enter Last Name");
                return false;
            }

            // Emptiness is tested on trimmed text but length on the raw text. Any entry of exactly
            // 10 characters passes, and "98765 4321" counts as 10 because the space is included.
            if (txt_mobilenumber.getText().toString().trim().equals("") || txt_mobilenumber.getText().length() != 10) {
                txt_mobilenumber.requestFocus();
                txt_mobilenumber.setError("Enter 10 Digit Mobile Number");
                return false;
            }

            // The raw text is matched, so an address with a leading or trailing space fails
            // Patterns.EMAIL_ADDRESS.
            if (!isValidEmail(txt_email.getText().toString())) {
                txt_email.requestFocus();
                txt_email.setError("Enter Valid Email ID");
                return false;
            }


            if (txtpassword.getText().toString().trim().equals("")) {
                txtpassword.requestFocus();
                txtpassword.setError("Enter Password");
                return false;
            }


            // Repeats on submit the same PasswordValidator check that the password watcher runs
            // while typing, applied to the trimmed text.
            boolean isPwdValid = PasswordValidator.isValidPassword(txtpassword.getText().toString().trim());

            if (isPwdValid) {
            } else {
                txtpassword.requestFocus();
                txtpassword.setError("Enter Valid Password");
                return false;
            }


            if (txtcnfpassword.getText().toString().trim().equals("")) {
                txtcnfpassword.requestFocus();
                txtcnfpassword.setError("Enter Confirm Password");
                return false;
            }

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * TextUtils.isEmpty catches null and "" first, so the regex matcher is only reached with real
     * text.
     */
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    String otp = "-1";

    /**
     * Asks the server to send a registration OTP to the entered mobile number. It is called from
     * Checkexist right after the OTP dialog is shown, so the user can wait for the code in that
     * dialog.
     */
    public void SendOTP() {

        Map<String, String> params = new HashMap<String, String>();
        // The params map becomes the JSON request body, so this entry is sent as a body field.
        // JsonObjectRequest sets the actual HTTP content type header itself.
        params.put("Content-Type", "application/json");

        params.put("mobileno", txt_mobilenumber.getText().toString());

        params.put("operation", "registration");


        System.out.println("==========" + new JSONObject(params));
        String url = "";
        System.out.println("==========https://203.0.113.10:8081/nhpdssapi/webresources/otp/resendOTP");


        url = "https://203.0.113.10:8081/nhpdssapi/webresources/otp/sendOTP";


        // The listener and error listener run on the main thread after Volley parses the body. A
        // reply that is not a JSON object goes to the error listener.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A parsed JSONObject prints with braces, so these string checks let any
                        // object through. The real outcome is decided by the status field below.
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {


                            try {

                                System.out.println("Response : " + response);

                                JSONObject jsonObject = response;

                                System.out.println("========" + jsonObject.optString("status"));


                                // optString turns a numeric 200 into "200", so the server may send
                                // the status as either a number or a string.
                                if (jsonObject.optString("status").equals("200")) {

                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                                    System.out.println("jsonarray" + jsonArrayres.length() + "");

                                    // On success each entry's otpstatus is only logged. The OTP
                                    // dialog opened by Checkexist stays up so the user can type
                                    // the code.
                                    if (jsonArrayres.length() != 0) {
                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            JSONObject response1 = jsonArrayres.getJSONObject(i);
                                            System.out.println("++++++++++" + response1.optString("otpstatus"));

                                            String otpstatus = response1.optString("otpstatus").trim();

                                            if (otpstatus.equalsIgnoreCase("resend")) {


                                            }


                                        }
                                    } else {

                                    }


                                } else {
                                    // Any status other than 200 shows the same network alert,
                                    // whatever message the server sent.
                                    ulog.Alert(RegistrationActivity.this, "Alert", "Netwrok issues please try again.");


                                }


                            } catch (Exception e) {
                                // JSON errors, such as a missing "response" array, are printed and
                                // otherwise ignored, so the user sees nothing.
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


                // Covers timeouts, connection failures and HTTP error codes. The OK handler is
                // empty because AlertDialog buttons dismiss the dialog on their own.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        RegistrationActivity.this);

                // set title
                alertDialogBuilder.setTitle("Message");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Please try again")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();

            }
        });
        // DefaultRetryPolicy(5000, 0, mult) gives a 5-second timeout and zero retries, so exactly
        // one attempt is made and the backoff multiplier never applies.
        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        req.setRetryPolicy(policy);


        RequestQueue mQueue;
        // All requests in this class share the one static queue from getRequestQueue.
        mQueue = getRequestQueue();
        mQueue.add(req);
    }


    /**
     * Same request and response handling as SendOTP, but against the resend endpoint and without
     * the "operation" field. The Resend button in the OTP dialog calls it, and each tap sends a
     * new request.
     */
    public void ReSendOTP() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");

        // Reads the mobile number from the form at tap time, so it matches the number checked in
        // Checkexist unless the field was edited since.
        params.put("mobileno", txt_mobilenumber.getText().toString());


        System.out.println("==========" + new JSONObject(params));
        String url = "";
        System.out.println("==========https://203.0.113.10:8081/nhpdssapi/webresources/otp/resendOTP");


        url = "https://203.0.113.10:8081/nhpdssapi/webresources/otp/resendOTP";


        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {


                            try {

                                System.out.println("Response : " + response);

                                JSONObject jsonObject = response;

                                System.out.println("========" + jsonObject.optString("status"));


                                if (jsonObject.optString("status").equals("200")) {

                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                                    System.out.println("jsonarray" + jsonArrayres.length() + "");

                                    if (jsonArrayres.length() != 0) {
                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            JSONObject response1 = jsonArrayres.getJSONObject(i);
                                            System.out.println("++++++++++" + response1.optString("otpstatus"));

                                            String otpstatus = response1.optString("otpstatus").trim();

                                            if (otpstatus.equalsIgnoreCase("resend")) {

                                            }


                                        }
                                    } else {

                                    }


                                } else {
                                    // Non-200 replies to a resend show the generic network alert
                                    // and leave the OTP dialog open.
                                    ulog.Alert(RegistrationActivity.this, "Alert", "Netwrok issues please try again.");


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


                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        RegistrationActivity.this);

                // set title
                alertDialogBuilder.setTitle("Message");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Please try again")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();

            }
        });
        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        req.setRetryPolicy(policy);


        RequestQueue mQueue;
        mQueue = getRequestQueue();
        mQueue.add(req);
    }


    /**
     * Replaces the default back action with a confirmation dialog. Because it is not cancellable,
     * only YES or NO closes it.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    // Opens the login screen and finishes this activity, so back navigation does
                    // not return to the half-filled form.
                    public void onClick(DialogInterface dialog, int id) {

                        Intent j = new Intent(getApplicationContext(), NewLoginActivity.class);
                        startActivity(j);
                        finish();


                    }


                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();

    }

    //Dialog
    Dialog dialog;

    /**
     * Only the register button is handled. A valid form goes on to Checkexist. An invalid form
     * shows a generic alert in addition to the field error set by validation. Exceptions in this
     * path are swallowed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register: {
                try {

                    if (validation()) {
                        Checkexist();

                    } else {
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                        dlgAlert.setMessage("Please fill * details.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }

                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * The code typed in the OTP dialog, stored just before callSignupApi reads it. It stays empty
     * until the dialog's confirm button is pressed.
     */
    String OTP = "";


    /**
     * Submits the registration together with the OTP. It shows a modal progress dialog that
     * neither tap nor back can cancel, and dismisses it in both the success and error listeners.
     * The reply's permission data decides whether the local district table is rebuilt before the
     * user is saved.
     */
    public void callSignupApi() {




        final ProgressDialog pd = ProgressDialog.show(RegistrationActivity.this, "Processing", "Please wait...", false, false);

        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");

        // Names are trimmed and joined with "~". For example, first "First" and last "Last" are
        // sent as "First~Last".
        params.put("username", txt_name.getText().toString().trim() + "~" + txtlname.getText().toString().trim());
        params.put("mobileno", txt_mobilenumber.getText().toString());
        params.put("email", txt_email.getText().toString());

        params.put("otp", OTP);


        String password = txtpassword.getText().toString().trim();

        // Base64.DEFAULT adds a line break every 76 characters and a trailing newline, which the
        // replace removes. For example, "abc" encodes to "YWJj\n" and is sent as "YWJj".
        String encodestring = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);

        params.put("password", encodestring.replace("\n", ""));


        String confrmpassword = txtcnfpassword.getText().toString().trim();

        // The confirmation gets the same encoding as the password, so the server can compare the
        // two encoded strings.
        String encodestring2 = Base64.encodeToString(confrmpassword.getBytes(), Base64.DEFAULT);

        params.put("confrmpassword", encodestring2.replace("\n", ""));


        String url = "";

        url = "https://203.0.113.10:8081/nhpdssapi/webresources/user/registeruser";

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        // Dismissed before any parsing, so the progress dialog never stays over
                        // the result or error dialogs shown below.
                        pd.dismiss();


                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);
                                obj = new ONEUSERMODEL();

                                JSONObject jsonObject = response;
                                System.out.println("=====jsonObject======" + jsonObject);
                                // Anything other than status 200 goes to the else branch, which
                                // shows the server's message.
                                if (jsonObject.optString("status").equals("200")) {

                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                                    System.out.println("jsonarray" + jsonArrayres.length() + "");

                                    if (jsonArrayres.length() != 0) {
                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            JSONObject response22 = jsonArrayres.getJSONObject(i);

                                            // Each response entry must carry permission, then "Rig
                                            // Field Info", then create. A missing key throws
                                            // JSONException and lands in the outer catch, which
                                            // shows the network error even though the server
                                            // already answered with status 200.
                                            JSONObject permissionobj = response22.getJSONObject("permission");

                                            JSONObject rigfiledinfoobj = permissionobj.getJSONObject("Rig Field Info");
                                            System.out.println("=====rigfiledinfoobj======" + rigfiledinfoobj);
                                            String rigfiledinfocreate = rigfiledinfoobj.optString("create");
                                            System.out.println("=====rigfiledinfocreate======" + rigfiledinfocreate);


                                            // The district table is cleared and refilled only when
                                            // create is "1". Any other value leaves the existing
                                            // local rows untouched.
                                            if (rigfiledinfocreate.equals("1")) {

                                                // Rebuild the rig field district master from "x~distname-distcode" values
                                                db.clearTableGOVTRigFieldDistmaster();
                                                // Takes the district values under "Rig Field Info"
                                                // inside the "user-div-dist-module" object of the
                                                // same entry.
                                                JSONObject userdivdistobj = response22.getJSONObject("user-div-dist-module");

                                                JSONObject rifdielddistobj = userdivdistobj.getJSONObject("Rig Field Info");
                                                System.out.println("=====rifdielddistobj======" + rifdielddistobj);


                                                try {

                                                    Iterator<String> keys = rifdielddistobj.keys();

                                                    while (keys.hasNext()) {
                                                        // loop to get the dynamic key
                                                        String currentKey = keys.next();

                                                        // get the value of the dynamic key
                                                        String currentValue = rifdielddistobj.getString(currentKey);

                                                        // For example, "x~Pune-27" splits into "x" and
                                                        // "Pune-27", then into "Pune" and "27", and stores
                                                        // district Pune with code 27. Values without "~" or
                                                        // "-" are skipped silently. A name containing a
                                                        // hyphen, such as "A-B-12", stores name "A" and code
                                                        // "B" and drops the rest.
                                                        String[] parts = currentValue.split("~");

                                                        if (parts.length > 1) {
                                                            String secondPart = parts[1]; // Get the second part after "~"
                                                            System.out.println("===secondPart===" + secondPart);

                                                            String[] partsnew = secondPart.split("-");

                                                            if (partsnew.length > 1) {
                                                                String distname = partsnew[0];
                                                                String distcode = partsnew[1];

                                                                System.out.println("===distname===" + distname + "======distcode===" + distcode);
                                                                db.AddGOVTRigFieldDistrictMaster(distname, distcode);

                                                            }


                                                        }


                                                    }


                                                } catch (Exception e) {
                                                    // A parse failure ends the loop early. The table was
                                                    // already cleared, so only the districts added
                                                    // before the failure remain.
                                                    e.printStackTrace();
                                                }


                                            }


                                            // Stores the server's user entry together with the
                                            // create flag. The result decides between the success
                                            // dialog and the local-save failure alert.
                                            boolean addvalue = db.addONEUser(response22, rigfiledinfocreate);

                                            if (addvalue) {
                                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);

                                                dlgAlert.setMessage("User registered successfully.");
                                                dlgAlert.setTitle("Alert");
                                                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent j = new Intent(getApplicationContext(), NewLoginActivity.class);
                                                        startActivity(j);
                                                        finish();
                                                    }
                                                });
                                                // The success dialog cannot be dismissed by back or
                                                // an outside tap, so its OK button is the only way
                                                // forward, and that button leads to the login
                                                // screen.
                                                dlgAlert.setCancelable(false);
                                                dlgAlert.create().show();


                                            } else {
                                                //error during saving data

                                                ulog.Alert(RegistrationActivity.this, "Alert", "User Registration On Server, But Fails To Register On Mobile.");

                                            }


                                        }
                                    }

                                } else {
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                                    // Server messages use "~" as a separator, which is shown to
                                    // the user as a space.
                                    dlgAlert.setMessage(jsonObject.optString("message").replace("~", " "));
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();

                                }

                            } catch (Exception e) {
                                // Reached on malformed success payloads. The user is told to retry
                                // even though the server may already have registered the account.
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();

                            }
                        } else {
                            // Only logged; the progress dialog was already dismissed above, so the
                            // screen simply returns to the form.
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed first so the modal progress dialog does not stay over the error alert.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                ulog.Alert(RegistrationActivity.this, "Alert", "Network Error Please try Again.");
            }
        });
        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        req.setRetryPolicy(policy);


        RequestQueue mQueue;
        mQueue = getRequestQueue();
        mQueue.add(req);
    }


    /**
     * Static, so it is shared by every instance of this activity and survives recreation. It is
     * built from the application context, so it does not keep a destroyed activity alive.
     */
    private static RequestQueue sQueue;

    /**
     * Creates the queue lazily on first use. Every caller in this class runs on the main thread.
     */
    private RequestQueue getRequestQueue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sQueue;
    }


    /**
     * First step after local validation: asks the server whether the mobile number, sent as
     * "username", is already registered. Only a status 200 reply with an empty response array is
     * acted on, by branching on the user-status field.
     */
    public void Checkexist() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");

        params.put("username", txt_mobilenumber.getText().toString());


        System.out.println("==========" + new JSONObject(params));
        String url = "";

        url = "https://203.0.113.10:8081/nhpdssapi/webresources/user/checkuserexist";


        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {


                            try {

                                System.out.println("Response : " + response);

                                JSONObject jsonObject = response;

                                System.out.println("========" + jsonObject.optString("status"));


                                if (jsonObject.optString("status").equals("200")) {

                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                                    System.out.println("jsonarray" + jsonArrayres.length() + "");

                                    if (jsonArrayres.length() != 0) {
                                        for (int i = 0; i < jsonArrayres.length(); i++) {
                                            JSONObject response1 = jsonArrayres.getJSONObject(i);
                                        }
                                    } else {
                                        // The status strings are compared ignoring case and must
                                        // match the server's spelling exactly. A user-status
                                        // matching neither value leads to no action.
                                        if (jsonObject.optString("user-status").equalsIgnoreCase("registred")) {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.dismiss();

                                                            // An existing user is sent to the login screen once
                                                            // the message is acknowledged, and this form is
                                                            // finished.
                                                            Intent j = new Intent(getApplicationContext(), NewLoginActivity.class);
                                                            startActivity(j);
                                                            finish();

                                                        }
                                                    });
                                            builder.setMessage(jsonObject.optString("message"));
                                            builder.setTitle("Alert");
                                            builder.create();
                                            AlertDialog alert11 = builder.create();
                                            alert11.show();
                                        } else if (jsonObject.optString("user-status").equalsIgnoreCase("not-registred")) {

                                            // Checks the network again, because the offline
                                            // warning in onCreate did not stop the form from being
                                            // used.
                                            if (ulog.isNetworkAvailable(RegistrationActivity.this)) {

                                                // Stored in the field so the confirm button's
                                                // listener can dismiss this same dialog. The window
                                                // features are requested before setContentView,
                                                // which Android requires.
                                                dialog = new Dialog(RegistrationActivity.this);
                                                dialog.setTitle("OTP");
                                                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                                                dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.setContentView(R.layout.activity_otp);
                                                final EditText txt_otp = (EditText) dialog.findViewById(R.id.txt_otp);
                                                Button button_save = (Button) dialog.findViewById(R.id.btn_confirm);
                                                Button button_resend = (Button) dialog.findViewById(R.id.btn_resend);
                                                // Each tap sends a new resend request for the
                                                // current mobile number, with no local limit on
                                                // repeats.
                                                button_resend.setOnClickListener(v1 -> ReSendOTP());

                                                button_save.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        try {

                                                            // The code is trimmed but not otherwise checked, so
                                                            // an empty entry still goes to the server as "".
                                                            OTP = txt_otp.getText().toString().trim();

                                                            dialog.dismiss();
                                                            callSignupApi();

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });

                                                dialog.show();
                                                // Set after show, and it still applies: back and
                                                // outside taps cannot close the OTP dialog, so only
                                                // the confirm button dismisses it.
                                                dialog.setCancelable(false);
                                                // The right-hand icon can be set only after the
                                                // dialog has been shown and its window created.
                                                dialog.setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON, R.mipmap.ic_launcher);

                                                // Sent after the dialog is up, so the user is
                                                // already on the code screen while the request is in
                                                // flight.
                                                SendOTP();

                                            } else {
                                                ulog.Alert(RegistrationActivity.this, "Alert", "No Internet Connectivity, Please Connect To Internet.");
                                            }

                                        }
                                    }


                                } else {
                                    // Non-200 replies show the generic network alert, and the user
                                    // stays on the form to try again.
                                    ulog.Alert(RegistrationActivity.this, "Alert", "Netwrok issues please try again.");


                                }


                            } catch (Exception e) {
                                // Parse failures are only printed, so the register button appears
                                // to do nothing.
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


                // The same retry message as the OTP calls. The empty OK handler relies on
                // AlertDialog dismissing itself.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        RegistrationActivity.this);

                // set title
                alertDialogBuilder.setTitle("Message");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Please try again")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();

            }
        });
        // One 5-second attempt with no retry, matching the other requests in this class.
        int socketTimeout = 5000;//5 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        req.setRetryPolicy(policy);


        RequestQueue mQueue;
        mQueue = getRequestQueue();
        mQueue.add(req);
    }
}
