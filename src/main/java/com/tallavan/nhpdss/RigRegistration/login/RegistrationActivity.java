/*
 * Collects a rig owner's first and last name, a four-part registration number, mobile and email,
 * checks that every field is filled and that a network is connected, then posts them as a stage-1
 * registration request through Volley. The JSON reply carries a "response" array, and an entry
 * whose rigstatus is "otp-saved" or "draft-found" leads, after the user taps OK on an alert, to
 * OTPNActivity with the entered details and an id from the reply. The Volley queue is created on
 * the first request, reused by later ones and stopped in onDestroy. The back button returns to
 * RigDashBoardActivity after a confirm prompt, and the login link opens LoginActivity; both finish
 * this screen.
 */
package com.tallavan.nhpdss.RigRegistration.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.tallavan.nhpdss.RigRegistration.RigDashBoardActivity;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The etMH and etnum fields hold the four parts of the registration number, which are trimmed
     * and joined with single spaces, so "MH", "12", "AB" and "1234" become "MH 12 AB 1234".
     */
    EditText txtusername, txtlastname, txtmobile, txtemail,etMH,etnum1,etnum2,etnum3;
    Button btn_register;
    TextView login;

    /**
     * Refreshed from isNetworkAvailable on every register tap and read straight after, so it never
     * carries a stale result into a later tap.
     */
    Boolean isinternetpresent = false;
    String SID = "";

    /**
     * Replaced by a new UserModel for each reply that passes the text check; a draft-found entry
     * fills its id and rig number, which the OK handler and getuniqueID read afterwards.
     */
    UserModel obj;
    DBHelper mydb;
    /**
     * Stays null until the first registration attempt, so onDestroy must check it before stopping.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrationnew);

        // Must run before regisevent, which attaches listeners to the button and link that initviw
        // looks up; the other order would hit null views.
        initviw();
        regisevent();

        mydb = new DBHelper(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads so nothing still queued is sent once the screen is
        // gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    void initviw() {
        txtusername = findViewById(R.id.txtusername);
        txtlastname = findViewById(R.id.txtlastname);
        etMH = findViewById(R.id.etMH);
        etnum1 = findViewById(R.id.etnum1);
        etnum2 = findViewById(R.id.etnum2);
        etnum3 = findViewById(R.id.etnum3);
        txtmobile = findViewById(R.id.txtmobile);
        txtemail = findViewById(R.id.txtemail);
        btn_register = findViewById(R.id.btn_register);
        login = findViewById(R.id.login);
    }

    void regisevent() {
        btn_register.setOnClickListener(this);
        login.setOnClickListener(this);
    }


    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is no default network, which gives false here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced, since super is not called, so the screen only
        // closes through the YES button, which opens the dashboard and finishes; NO just cancels
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Add the buttons
        builder.setPositiveButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getApplicationContext(), RigDashBoardActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Set other dialog properties
        builder.setMessage("Do you want to return back ?");
        builder.setTitle("Confirm");
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        builder.create().show();
    }

    @Override
    public void onClick(View view) {
        // Registration runs three gates in order: every field filled, then a connected network,
        // then the request; only the first failing gate shows its alert.
        if (view.getId() == R.id.btn_register) {
            if(!IsFieldEmpty()) {
                isinternetpresent = isNetworkAvailable();
                if (!isinternetpresent) {
                    // Internet Connection is not present
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                    dlgAlert.setMessage("No Internet Connectivty Please Check Internet connection.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK", null);
                    dlgAlert.setCancelable(true);
                    dlgAlert.create().show();
                } else {
                    CheckUserRegistration();
                }
            }
            else
            {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please fill all the details");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }

        }

        // Checked separately from the register branch; opening LoginActivity and finishing removes
        // this screen from the back stack.
        if (view.getId() == R.id.login) {

            Intent j = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(j);
            finish();
        }
    }

    /**
     * Walks the fields in screen order, focuses only the first empty one and returns true; a field
     * holding only spaces counts as filled because the text is not trimmed here.
     */
    public boolean IsFieldEmpty() {
        boolean isEmpty = false;
        try {
            // Focus the first empty field only
            if (txtusername.getText().toString().equals("")) {
                txtusername.requestFocus();
                isEmpty = true;
            } else if (txtlastname.getText().toString().equals("")) {
                txtlastname.requestFocus();
                isEmpty = true;
            } else if (etMH.getText().toString().equals("")) {
                etMH.requestFocus();
                isEmpty = true;
            } else if (etnum1.getText().toString().equals("")) {
                etnum1.requestFocus();
                isEmpty = true;
            } else if (etnum2.getText().toString().equals("")) {
                etnum2.requestFocus();
                isEmpty = true;
            } else if (etnum3.getText().toString().equals("")) {
                etnum3.requestFocus();
                isEmpty = true;
            } else if (txtmobile.getText().toString().equals("")) {
                txtmobile.requestFocus();
                isEmpty = true;
            } else if (txtemail.getText().toString().equals("")) {
                txtemail.requestFocus();
                isEmpty = true;
            }

        } catch (Exception ex) {
            isEmpty = false;
            Toast.makeText(getApplicationContext(), "IsFieldEmpty : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        return isEmpty;
    }

    public void CheckUserRegistration() {

        // The indeterminate and cancelable flags are both false, so the user cannot dismiss it;
        // each listener below dismisses it before doing anything else.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);

        HashMap<String, String> params = new HashMap<String, String>();
        // Stored in the body map, so it travels as a JSON field named "Content-Type" rather than
        // as an HTTP header.
        params.put("Content-Type", "application/json");

        // First and last name are trimmed and joined by one space; the mobile and email below are
        // sent untrimmed but trimmed later when passed to the next screen.
        params.put("name", txtusername.getText().toString().trim() + " " + txtlastname.getText().toString().trim());
        params.put("mobile", txtmobile.getText().toString());
        params.put("email", txtemail.getText().toString());
        params.put("rigrto", etMH.getText().toString().trim() + " " + etnum1.getText().toString().trim() + " " + etnum2.getText().toString().trim() + " " + etnum3.getText().toString().trim());
        // At this step otp and id go empty and stage is "1".
        params.put("otp", "");
        params.put("stage", "1");
        params.put("id", "");


        System.out.println("==========" + new JSONObject(params));

        // The map becomes the JSON body of a POST; Volley delivers both listeners on the main
        // thread, which is why they can show dialogs directly.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://203.0.113.10:8081/nhpdssapi/webresources/rig/registerRIG",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);

                        pd.dismiss();

                        // Only a reply whose text is not "[]" or "0" is parsed; otherwise it is
                        // only logged, and the user sees nothing beyond the progress dialog
                        // closing.
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                System.out.println("Response : " + response);
                                obj = new UserModel();
                                JSONObject jsonObject = response;
                                // Throws JSONException when "response" is missing or not an array,
                                // which lands in the catch below and shows the network-error
                                // alert.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());

                                if (jsonArrayres.length() != 0) {
                                    // Every entry is checked, and each entry with a matching
                                    // status builds its own alert, so two matching entries show
                                    // two alerts; entries with any other status are skipped
                                    // silently.
                                    for (int i = 0; i < jsonArrayres.length(); i++) {

                                        JSONObject response1 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response1.optString("rigstatus").toString());
                                        String rigstatus = response1.optString("rigstatus").toString().trim();
                                        // For "otp-saved" the rig number is rebuilt from the
                                        // fields and the id comes from this entry.
                                        if (rigstatus.equalsIgnoreCase("otp-saved")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                                            // Add the buttons
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // User clicked OK button

                                                    Intent j = new Intent(getApplicationContext(), OTPNActivity.class);
                                                    // The field values are read again when OK is tapped,
                                                    // not taken from what was sent in the request.
                                                    j.putExtra("name", txtusername.getText().toString().trim() + " " + txtlastname.getText().toString().trim());
                                                    j.putExtra("rigrto", etMH.getText().toString().trim() + " " +etnum1.getText().toString().trim()+ " " +etnum2.getText().toString().trim()+ " " +etnum3.getText().toString().trim());
                                                    j.putExtra("email", txtemail.getText().toString().trim());
                                                    j.putExtra("mobile", txtmobile.getText().toString().trim());
                                                    j.putExtra("dashboard", "fromReg");
                                                    // optString returns an empty string when the entry
                                                    // has no "id", so the extra is never null.
                                                    j.putExtra("id", response1.optString("id").toString().trim());
                                                    j.putExtra("rigstatus", response1.optString("rigstatus"));

                                                    startActivity(j);
                                                    finish();
                                                }
                                            });

                                            // Set other dialog properties
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            // Create the AlertDialog
                                            AlertDialog dialog = builder.create();
                                            builder.create().show();
                                        }
                                        else if (rigstatus.equalsIgnoreCase("draft-found")) {

                                            // For "draft-found" the entry must carry a "rigdata"
                                            // array; without it getJSONArray throws and the catch
                                            // shows the network-error alert.
                                            JSONArray rigdata = response1.getJSONArray("rigdata");
                                            JSONObject responserigdata;
                                            if (jsonArrayres.length() != 0) {
                                                // Each pass overwrites obj, so the last rigdata
                                                // element wins: elements with ids 7 and 9 leave obj
                                                // holding "9".
                                                for (int j = 0; j < rigdata.length(); j++) {
                                                    responserigdata = rigdata.getJSONObject(j);
                                                    System.out.println("=========="+responserigdata.optInt("id"));
                                                    System.out.println("=========="+responserigdata.optString("rig_rto").toString().trim());
                                                    // optString turns a numeric id into text, so 42 is
                                                    // stored as "42".
                                                    obj.setId(responserigdata.optString("id").toString().trim());
                                                    obj.setRigrto(responserigdata.optString("rig_rto").toString().trim());

                                                }
                                            }

                                            AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                                            // Add the buttons
                                            String finalRigstatus = rigstatus;
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // User clicked OK button

                                                    Intent j = new Intent(getApplicationContext(), OTPNActivity.class);
                                                    j.putExtra("name", txtusername.getText().toString().trim() + " " + txtlastname.getText().toString().trim());
                                                    // Here the rig number passed on comes from the
                                                    // entry's "rtono" field, not from the inputs or the
                                                    // rig_rto stored in obj.
                                                    j.putExtra("rigrto",response1.optString("rtono").toString().trim());
                                                    j.putExtra("email", txtemail.getText().toString().trim());
                                                    j.putExtra("mobile", txtmobile.getText().toString().trim());
                                                    j.putExtra("dashboard", "fromReg");
                                                    j.putExtra("sid", obj.getSID());
                                                    // The id passed on is the one kept from the last
                                                    // rigdata element.
                                                    j.putExtra("id", obj.getId());
                                                    j.putExtra("rigstatus", finalRigstatus.trim());
                                                    startActivity(j);
                                                    finish();
                                                    dialog.cancel();
                                                }
                                            });

                                            // Set other dialog properties
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            // Create the AlertDialog
                                            AlertDialog dialog = builder.create();
                                            builder.create().show();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // Any parse failure inside the reply handling ends here and shows
                                // the same alert as a transport failure, so the user cannot tell
                                // the two apart.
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
                            System.out.println("Response : " + response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, connection failures and non-success HTTP statuses all arrive here; the
                // progress dialog is dismissed first so the alert is not hidden behind it.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RegistrationActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });

        // A 5000 ms timeout with zero retries makes one attempt that fails after about five
        // seconds; the backoff multiplier has no effect with no retries.
        req.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add the request object to the queue to be executed
        if (requestQueue == null) {
            // Created once from the application context and reused by later register taps, so
            // repeated attempts share one set of dispatcher threads.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(req);


    }

    /**
     * Formats the current moment in the device's default time zone as two-digit day, two-digit
     * month, four-digit year, an underscore, then 24-hour hour, minute and second, 15 characters
     * in all.
     */
    public String getdate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String formattedDate = df.format(c.getTime());
        return formattedDate;

    }

    /**
     * Joins obj's id, rig number and the getdate stamp with underscores, e.g. id "42" and rig "MH
     * 12 AB 1234" give "42_MH 12 AB 1234_" followed by the stamp; obj is null until a reply has
     * been parsed, so calling this earlier throws.
     */
    public String getuniqueID() {
        String datetime = getdate();
        String UniqueId = obj.getId() + "_" + obj.getRigrto() + "_" + datetime;
        System.out.println("***********************" + UniqueId);
        return UniqueId;
    }
}
