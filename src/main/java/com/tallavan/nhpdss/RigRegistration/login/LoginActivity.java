/*
 * Logs a rig user in by posting the username and password to the rig lookup endpoint. It then
 * caches each returned rig record and a user profile in the local DBHelper database and opens
 * RigDashBoardActivity with six approval counts. onCreate looks up views and attaches listeners,
 * then creates obj and userModel, which CheckLoginDetails fills from the reply. The session id
 * combines the user id, rig number and current time. The Volley queue is created on the first
 * login attempt and stopped in onDestroy.
 */
package com.tallavan.nhpdss.RigRegistration.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.tallavan.nhpdss.model.LoginDataModel;
import com.tallavan.nhpdss.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnClear,btnLogin, btnForgot, btnRegiter;

    EditText etMH,etnum1, etnum2, etnum3 ;

    EditText etPassword , etUsername, etUserId;
    /**
     * One record object reused for every rig entry: its fields are overwritten and it is passed to
     * AddRigData once per entry.
     */
    LoginDataModel obj;

    DBHelper mydb;

    /**
     * Filled from the reply and the counts, then saved by addUser2. getuniqueID reads its id and
     * rig number, so those must be set before the session id is built.
     */
    UserModel userModel;

    /**
     * Holds the counts object of the last element in the reply's response array. It is reset to an
     * empty object at the start of parsing.
     */
    JSONObject responsecounts;

    String SID="";
    TextView register;

    /**
     * Stays null until the first login attempt creates it; later attempts reuse it.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loginrig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        mydb = new DBHelper(this);

        // initview must run first, because regisevent attaches listeners to the views it looks up.
        this.initview();
        this.regisevent();

        obj = new LoginDataModel();
        userModel = new UserModel();

    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Only the login button, the clear button and the register text view get listeners.
     */
    private void regisevent() {

        btnLogin.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        register.setOnClickListener(this);
    }

    private void initview() {

        etPassword = (EditText) findViewById(R.id.etPassword);

        etUsername = (EditText) findViewById(R.id.etUsername);

        btnClear = (Button) findViewById(R.id.btnClear);

        btnLogin = (Button) findViewById(R.id.btnLogin);

        etMH = (EditText) findViewById(R.id.etMH);

        etnum1 = (EditText) findViewById(R.id.etnum1);

        etnum2 = (EditText) findViewById(R.id.etnum2);

        etnum3 = (EditText) findViewById(R.id.etnum3);

        register = (TextView) findViewById(R.id.register);

    }

    /**
     * Checks username before password, moves focus to the first blank field and returns true.
     * Values are not trimmed here, so a field holding only spaces counts as filled.
     */
    public boolean IsFieldEmpty() {
        boolean isEmpty = false;

        try {
            if (etUsername.getText().toString().equals("")) {
                etUsername.requestFocus();
                return true;
            } else if(etPassword.getText().toString().equals("")) {
                etPassword.requestFocus();
                return true;

            }
        }
        catch (Exception ex)
        {
            isEmpty=false;
            Toast.makeText(getApplicationContext(), "IsFieldEmpty : "+ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        return isEmpty;
    }

    @Override
    public void onClick(View v) {
        // Clear empties the number fields and the password but leaves the username field as it is.
        if(v.getId()==R.id.btnClear) {
            etMH.setText("");
            etnum1.setText("");
            etnum2.setText("");
            etnum3.setText("");
            etPassword.setText("");
        }
        else if (v.getId()==R.id.btnLogin) {

            // The trimmed username and password are sent only when both fields hold text.
            if (!IsFieldEmpty()) {
                CheckLoginDetails(etUsername.getText().toString().trim(),etPassword.getText().toString().trim());

            } else {

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LoginActivity.this);
                dlgAlert.setMessage("Please fill all the details");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }
            else if (v.getId()==R.id.register) {

            Intent i = new Intent(this,RegistrationActivity.class);
            startActivity(i);
            finish();
        }

    }

    /**
     * Sends the username under the key "rigrto" together with the password and handles the reply
     * on the main thread. The progress dialog is dismissed on the reply, parse-failure and error
     * paths.
     */
    void CheckLoginDetails(String  username, String password) {

       // The last argument makes the dialog non-cancelable, so the user cannot dismiss it while
       // the request is pending.
       ProgressDialog pd = ProgressDialog.show(LoginActivity.this, "Processing", "Please wait...", false, false);

        HashMap<String,String> params = new HashMap<>();
        params.put("Content-Type","application/json");
        params.put("rigrto",username.trim());
        params.put("password",password.trim());

        System.out.println("==========" + params.get("rigrto"));

       JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,  "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getUserRigs",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The cached rig table is emptied before the reply is examined, so a
                        // rejected login or an unreadable reply also leaves it empty.
                        mydb.clearTableRigData();

                        try {

                            System.out.println("=========Response : " + response.getString("status"));

                            pd.dismiss();

                            // A login fails when "response" serialises as "[]" or the status is
                            // "300", and the server's message text is then shown. getString throws
                            // if "response", "status" or "message" is missing, which lands in the
                            // outer JSONException handler.
                            if (response.getString("response").equalsIgnoreCase("[]") || response.getString("status").equalsIgnoreCase("300")
                                    || response.toString().equals(null)) {

                                System.out.println("Response : " + response.toString());

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LoginActivity.this);
                                dlgAlert.setMessage(response.getString("message").toString().trim());
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();

                            } else {

                                try {

                                    System.out.println("Response : " + response);

                                    JSONObject jsonObject = response;

                                    // Reset so the counts of a previous attempt are not reused
                                    // when the new array is empty. With an empty array, every
                                    // later optString returns "".
                                    responsecounts = new JSONObject();

                                    JSONArray jsonArrayres = jsonObject.getJSONArray("response");

                                    if (jsonArrayres.length() != 0) {

                                        // Each element carries a counts object and a rigsData
                                        // array. With several elements, the counts of a later
                                        // element replace those of earlier ones.
                                        for (int i = 0; i < jsonArrayres.length(); i++) {

                                            JSONObject response2 = jsonArrayres.getJSONObject(i);

                                            responsecounts = (response2.getJSONObject("counts"));

                                            System.out.println("++++++++++"+responsecounts);

                                            JSONArray rigdata = response2.getJSONArray("rigsData");

                                            System.out.println("rigdata length" + rigdata.length());

                                            if (rigdata.length() != 0) {

                                                // One database row per rig: obj is rewritten and
                                                // saved on each pass.
                                                for (int ii = 0; ii < rigdata.length(); ii++) {

                                                    JSONObject responserigdata = rigdata.getJSONObject(ii);

                                                    // the user profile is always taken from the first rig entry
                                                    JSONObject responseuserdata = rigdata.getJSONObject(0);

                                                    System.out.println("--------form_status------" + responserigdata.optString("form_status").toString().trim());

                                                    // optString returns "" for a missing key, so absent
                                                    // fields are stored as empty strings instead of
                                                    // failing.
                                                    obj.setForm_status(responserigdata.optString("form_status").toString().trim());
                                                    obj.setAppl_mobile(responserigdata.optString("appl_mobile").toString().trim());
                                                    obj.setDocid(responserigdata.optString("docid").toString().trim());
                                                    obj.setFirm_taxcert_doc(responserigdata.optString("firm_taxcert_doc").toString().trim());
                                                    obj.setF_facing_photo(responserigdata.optString("f_facing_photo").toString().trim());
                                                    obj.setRig_rto_doc(responserigdata.optString("rig_rto_doc").toString().trim());
                                                    obj.setAppl_fname(responserigdata.optString("appl_fname").toString().trim());
                                                    obj.setAppl_mname(responserigdata.optString("appl_mname").toString().trim());
                                                    obj.setAppl_lname(responserigdata.optString("appl_lname").toString().trim());
                                                    obj.setFirm_tan_doc(responserigdata.optString("firm_tan_doc").toString().trim());
                                                    obj.setReg_fee_doc(responserigdata.optString("reg_fee_doc").toString().trim());
                                                    obj.setAppl_email(responserigdata.optString("appl_email").toString().trim());
                                                    obj.setRig_rto(responserigdata.optString("rig_rto").toString().trim());
                                                    obj.setRig_insurance_doc(responserigdata.optString("rig_insurance_doc").toString().trim());
                                                    obj.setS_facing_photo(responserigdata.optString("s_facing_photo").toString().trim());
                                                    obj.setId(responserigdata.optString("id").toString().trim());
                                                    obj.setRig_appl_type(responserigdata.optString("rig_appl_type").toString().trim());
                                                    obj.setDocstatus(responserigdata.optString("docstatus").toString().trim());
                                                    obj.setFirm_gsdareg_doc(responserigdata.optString("firm_gsdareg_doc").toString().trim());
                                                    obj.setFirm_incmtax_doc(responserigdata.optString("firm_incmtax_doc").toString().trim());
                                                    obj.setAction_on_step(responserigdata.optString("action_on_step").toString().trim());

                                                    // The rig type is taken from the "rig_rotary" field
                                                    // of the entry.
                                                    obj.setRigType(responserigdata.optString("rig_rotary").toString().trim());

                                                    mydb.AddRigData(obj);

                                                    // These assignments repeat the same values on every
                                                    // pass because they read the first entry. The name
                                                    // joins first, middle and last with single spaces,
                                                    // so first "A", no middle and last "B" give "A  B"
                                                    // with two spaces.
                                                    userModel.setMobile(responseuserdata.optString("appl_mobile").toString().trim());
                                                    userModel.setId(responseuserdata.optString("id").toString().trim());
                                                    userModel.setName(responseuserdata.optString("appl_fname").toString().trim()+" "+ responseuserdata.optString("appl_mname").toString().trim()+" "+ responseuserdata.optString("appl_lname").toString().trim());
                                                    userModel.setRigrto(responseuserdata.optString("rig_rto").toString().trim());
                                                    userModel.setEmail(responseuserdata.optString("appl_email").toString().trim());
                                                    userModel.setStage(responseuserdata.optString("form_status").toString().trim());

                                                }
                                            }

                                        }

                                    }

                                    // The session id must be built after the loop, because it
                                    // reads the id and rig number that the loop stores in
                                    // userModel.
                                    SID = getuniqueID();
                                    userModel.setSID(SID);
                                    // Missing counts become empty strings through optString, not
                                    // errors.
                                    userModel.setApproved(responsecounts.optString("approved"));
                                    userModel.setPending(responsecounts.optString("approval-pending"));
                                    userModel.setRejected(responsecounts.optString("rejected"));
                                    userModel.setAgriapproved(responsecounts.optString("agri-approved"));
                                    userModel.setAgripending(responsecounts.optString("agri-pending"));
                                    userModel.setAgrirejected(responsecounts.optString("agri-rejected"));

                                    // The trimmed username and password are stored with the
                                    // profile in the local user record.
                                    userModel.setUname(username.trim());
                                    userModel.setPwd(password.trim());

                                    // The dashboard opens only when addUser2 reports success. A
                                    // false result leaves the user on this screen without a
                                    // message.
                                    if (mydb.addUser2(userModel)) {

                                        Intent j = new Intent(getApplicationContext(), RigDashBoardActivity.class);

                                        // The six counts are passed under the same keys the server
                                        // used, so the dashboard reads "approval-pending",
                                        // "agri-pending" and the others by those names.
                                        j.putExtra("approval-pending",responsecounts.optString("approval-pending"));
                                        j.putExtra("rejected",responsecounts.optString("rejected"));
                                        j.putExtra("approved",responsecounts.optString("approved"));

                                        j.putExtra("agri-approved",responsecounts.optString("agri-approved"));
                                        j.putExtra("agri-pending",responsecounts.optString("agri-pending"));
                                        j.putExtra("agri-rejected",responsecounts.optString("agri-rejected"));

                                        startActivity(j);
                                        finish();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    System.out.println("exception : " + e.getMessage());

                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LoginActivity.this);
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

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LoginActivity.this);
                            dlgAlert.setMessage("Network Error Please try Again.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, connection failures and HTTP error codes end up here. The progress
                // dialog is closed before the alert appears.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());

                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LoginActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        // 5000 ms timeout with zero retries, so each tap sends the credentials once, and a slow
        // reply goes straight to the error listener.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(LoginActivity.this);
        }
        requestQueue.add(req);

    }


    /**
     * Joins the id, the rig number and the timestamp with underscores. For example, id "12" and
     * rig "AB01" give "12_AB01_" followed by the formatted time.
     */
    public String getuniqueID() {

        String datetime = getdate();
        String UniqueId = userModel.getId() + "_" + userModel.getRigrto() + "_" + datetime;

        System.out.println("***********************" + UniqueId);

        return UniqueId;
    }


    /**
     * Formats the current time in the device's default zone as two-digit day, two-digit month,
     * four-digit year, an underscore, then 24-hour hours, minutes and seconds. Two logins by the
     * same user within one second produce the same id.
     */
    public String getdate() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String formattedDate = df.format(c.getTime());

        return formattedDate;


    }


}
