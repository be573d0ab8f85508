/*
 * Shows the signed-in user's profile from the local database and lets the user change their
 * password through a pop-up dialog. SetProfile fills the form once in onCreate and keeps the
 * loaded record in obj, which CallChangePassword later reads for the login ID and mobile number.
 * showchangepopup builds a new dialog each time and rebinds the password fields and toggles, so
 * validation, CallChangePassword and the close branch of onClick must only run after it. The
 * request queue is created on first use, reused for later requests, and stopped in onDestroy.
 */
package com.tallavan.nhpdss.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ONEUSERMODEL;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btn_register;
    private EditText txtPhone, txt_name, txt_email, txtcnfpassword, txtpassword, txt_mobilenumber, txtdesignation,txtCode,txtofficename,txtofficelandline,txtoldpassword;
    /**
     * Helper whose isNetworkAvailable check gates the change-password request.
     */
    private Logic ulog;
    private DBHelper db;
    private TextView txtofficelandlinekey,mobilekey,emailkey,txtofficeemailkey,txtofficeemailval;
    /**
     * Profile record loaded by SetProfile; it starts as an empty model and is replaced by whatever
     * the database returns.
     */
    ONEUSERMODEL obj = new ONEUSERMODEL();
    Button btn_changepwd,btnclose;
    /**
     * The most recent change-password dialog; each showchangepopup call replaces it, and onClick
     * dismisses whichever one is current.
     */
    Dialog dialog;
    /**
     * Built on the first password-change request and reused after that; onDestroy stops it and
     * sets it back to null.
     */
    private RequestQueue requestQueue;
    boolean isinternetpresent;
    ToggleButton showPasswordToggle,showPasswordTogglecnf,showPasswordToggleold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ulog = new Logic();
        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Hides the status bar by making the window full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        db = new DBHelper(this);
         txt_name = (EditText) findViewById(R.id.txtname);
        txtofficename = (EditText) findViewById(R.id.txtofficename);
        txt_email = (EditText) findViewById(R.id.txtemail);
        txt_mobilenumber = (EditText) findViewById(R.id.txtmobile);
        txtdesignation= (EditText) findViewById(R.id.txtdesignation);
        btn_changepwd= (Button) findViewById(R.id.btn_changepwd);
        btn_changepwd.setOnClickListener(this);
        txtofficelandline= (EditText) findViewById(R.id.txtofficelandline);
        txtofficelandlinekey= (TextView) findViewById(R.id.txtofficelandlinekey);
        mobilekey= (TextView) findViewById(R.id.mobilekey);
        emailkey= (TextView) findViewById(R.id.emailkey);
        txtofficeemailkey= (TextView) findViewById(R.id.txtofficeemailkey);
        txtofficeemailval= (TextView) findViewById(R.id.txtofficeemailval);
        // Runs only after every profile view has been looked up, because SetProfile writes into
        // them; SetProfile catches its own errors internally.
        try {
            SetProfile();
        } catch (JSONException e) {
            e.printStackTrace();
        }
         // Despite its id, this button does not register anything: it opens ModuleActivity and
         // finishes this screen, the same as answering YES to the back prompt.
         btn_register= (Button) findViewById(R.id.btn_register);
            btn_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent itn2 = new Intent(ProfileActivity.this,ModuleActivity.class);
                    startActivity(itn2);
                    finish();
                }
            });
    }
    /**
     * Reads a single profile row through DBHelper and shows the name for every user. Outer users
     * see their mobile and email, and all other users see the office landline and office email
     * instead. When the database returns null, the fields stay empty. Any exception, such as a
     * null user type reaching equalsIgnoreCase, is caught and only printed, so the form can be
     * left partly filled.
     */
    public void SetProfile() throws JSONException {
        try{
            DBHelper db=new DBHelper(this);
            obj=db.getOneUserProfile();
            if(obj!=null){
                txt_name.setText(obj.getKEY_OFFICERNAME());
                // The user type is compared without regard to case, so a value like OUTER-USER
                // also takes this branch.
                if(obj.getKEY_usertype().equalsIgnoreCase("outer-user")){
                    txt_mobilenumber.setText(obj.getKEY_mobile());
                    txt_email.setText(obj.getKEY_email());
                    mobilekey.setVisibility(View.VISIBLE);
                    emailkey.setVisibility(View.VISIBLE);
                    txt_mobilenumber.setVisibility(View.VISIBLE);
                    txt_email.setVisibility(View.VISIBLE);
                }else{
                    txt_mobilenumber.setVisibility(View.GONE);
                    txt_email.setVisibility(View.GONE);
                    mobilekey.setVisibility(View.GONE);
                    emailkey.setVisibility(View.GONE);
                    txtofficelandlinekey.setVisibility(View.VISIBLE);
                    txtofficelandline.setVisibility(View.VISIBLE);
                    txtofficelandline.setText(obj.getKEY_ofc_contact());
                    txtofficeemailval.setVisibility(View.VISIBLE);
                    txtofficeemailkey.setVisibility(View.VISIBLE);
                    txtofficeemailval.setText(obj.getKEY_ofc_email());

                }
            }
        }catch(Exception e){
            System.out.println("Exception in Setting Profile");
        }

    }
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        Intent itn2 = new Intent(ProfileActivity.this,ModuleActivity.class);
                        startActivity(itn2);
                        finish();
                    }

                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }
    @Override
    public void onClick(View v) {
        // The two ids are checked separately because this activity is the click listener for the
        // profile's change button and for the dialog's close button.
        if(v.getId()==R.id.btn_changepwd){
            showchangepopup();

        }
        if (v.getId() ==R.id.btnclose){
            // The close button exists only inside the dialog, so dialog has already been set
            // whenever this branch runs.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }

    }
    /**
     * Builds the change-password dialog, binds its three password fields and their show/hide
     * toggles, attaches live checks, and sends the request when the change button passes
     * validation. Window features are requested before setContentView because Android rejects
     * feature requests once content has been added.
     */
    public void showchangepopup(){
        dialog = new Dialog(ProfileActivity.this);
        dialog.setTitle("Change Password");
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_reset_password);
        Button btn_change=(Button) dialog.findViewById(R.id.btn_change);
        txtoldpassword=(EditText) dialog.findViewById(R.id.txtoldpassword);
        txtpassword=(EditText) dialog.findViewById(R.id.txtpassword);
        txtcnfpassword = (EditText)dialog.findViewById(R.id.txtcnfpassword);
        btnclose=(Button) dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(this);
        showPasswordToggle=(ToggleButton)dialog.findViewById(R.id.showPasswordTogglenew);
        showPasswordTogglecnf=(ToggleButton)dialog.findViewById(R.id.showPasswordTogglecnf);
        showPasswordToggleold=(ToggleButton)dialog.findViewById(R.id.showPasswordToggleold);
        // Runs a live match check whenever the confirm field changes. It compares the untrimmed
        // texts, so new "abc " against confirm "abc" is flagged here, even though validation trims
        // both and would accept them. Editing the new password later does not re-run this check.
        txtcnfpassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The new-password field is read at the moment of the check, so the result
                // reflects whatever it holds when the confirm text changes.
                String newPass = txtpassword.getText().toString();
                String confirmPass = s.toString();
                if (!newPass.equals(confirmPass)) {

                    txtcnfpassword.setError("Passwords do not match");
                } else {
                    txtcnfpassword.setError(null);
                }

            }
        });
        txtpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the trimmed new password against PasswordValidator as the user types. It
                // sets an error only when the check fails and otherwise just prints the outcome.
                String mess;
                String password = txtpassword.getText().toString().trim();
                if (PasswordValidator.isValidPassword(password)) {
                    mess="Password is valid.";
                    System.out.println("======"+mess);
                } else {
                    txtpassword.setError("Enter Valild Password only");
                    mess="Password is invalid.";
                    System.out.println("======"+mess);
                }
            }

        });
        showPasswordToggleold.setOnCheckedChangeListener(new
                                                            CompoundButton.OnCheckedChangeListener() {
                                                                @Override
                                                                public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                                                                    // When checked, the old password is shown as plain
                                                                    // text and the icon switches to the hide image; when
                                                                    // unchecked, password masking and the show image
                                                                    // come back.
                                                                    if (isChecked == true) {
                                                                        txtoldpassword.setInputType(InputType.TYPE_CLASS_TEXT);
                                                                        showPasswordToggleold.setBackgroundDrawable(getDrawable(R.drawable.hide));

                                                                    } else {
                                                                        txtoldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                                                        showPasswordToggleold.setBackgroundDrawable(getDrawable(R.drawable.shownew));
                                                                    }
                                                                }
                                                            });
        showPasswordToggle.setOnCheckedChangeListener(new
                                                            CompoundButton.OnCheckedChangeListener() {
                                                                @Override
                                                                public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                                                                    // Shows or masks the new password in the same way as
                                                                    // the old-password toggle.
                                                                    if (isChecked == true) {
                                                                        txtpassword.setInputType(InputType.TYPE_CLASS_TEXT);
                                                                        showPasswordToggle.setBackgroundDrawable(getDrawable(R.drawable.hide));

                                                                    } else {
                                                                        txtpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                                                        showPasswordToggle.setBackgroundDrawable(getDrawable(R.drawable.shownew));
                                                                    }
                                                                }
                                                            });
        showPasswordTogglecnf.setOnCheckedChangeListener(new
                                                           CompoundButton.OnCheckedChangeListener() {
                                                               @Override
                                                               public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                                                                   // Shows or masks the confirm password in the same
                                                                   // way as the other two toggles.
                                                                   if (isChecked == true) {
                                                                       txtcnfpassword.setInputType(InputType.TYPE_CLASS_TEXT);
                                                                       showPasswordTogglecnf.setBackgroundDrawable(getDrawable(R.drawable.hide));

                                                                   } else {
                                                                       txtcnfpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                                                       showPasswordTogglecnf.setBackgroundDrawable(getDrawable(R.drawable.shownew));
                                                                   }
                                                               }
                                                           });
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when validation passes and ulog reports a network
                // connection. When there is no network, nothing happens and the dialog stays open.
                try {
                    boolean val = validation();
                    if (val) {
                        if (ulog.isNetworkAvailable(ProfileActivity.this)) {
                            // The new password is trimmed before it is sent, which matches what
                            // validation checked.
                            CallChangePassword(txtpassword.getText().toString().trim());
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
        dialog.setCancelable(false);
        dialog.setFeatureDrawableResource(Window.FEATURE_RIGHT_ICON, R.mipmap.ic_launcher);
    }
    /**
     * Posts the login ID, mobile number, and the old and new passwords as a JSON body, then
     * reports the server's answer in alerts. A progress dialog that cannot be cancelled blocks
     * input until one of the two Volley listeners dismisses it.
     */
    private void CallChangePassword(final String Newpassword) {

        // The arguments false, false make the progress dialog non-indeterminate and
        // non-cancelable, so only the response or error listener can close it.
        final ProgressDialog pd = ProgressDialog.show(ProfileActivity.this, "Processing",
                "Please wait...", false, false);

        HashMap<String, String> params = new HashMap<String, String>();
        // Post params to be sent to the server
        String encodeNewpassword= Base64.encodeToString(Newpassword.getBytes(), Base64.DEFAULT);
        // The old password is encoded as typed, without trimming, unlike the new password.
        String encodeOldpassword= Base64.encodeToString(txtoldpassword.getText().toString().getBytes(), Base64.DEFAULT);
        String encodeUID= Base64.encodeToString(obj.getKEY_userLoginID().getBytes(), Base64.DEFAULT);
        params.put("Content-Type", "application/json");
        // Base64.DEFAULT inserts line breaks into its output, so every encoded value has its
        // newlines stripped to make it a single-line JSON string.
        params.put("ulIDEncr",encodeUID.replace("\n", ""));
        // The mobile number from the loaded profile is sent as the username.
        params.put("ulUsername",obj.getKEY_mobile());
        params.put("ulOldPassword",encodeOldpassword.replace("\n", ""));
        params.put("ulNewPassword",encodeNewpassword.replace("\n", ""));
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,"https://203.0.113.10:8081/nhpdssapi/webresources/login/changepass",
                new JSONObject(params), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.out.println("Response : " + response);
                // Both the progress dialog and the change-password dialog close as soon as any
                // response arrives, before the body is inspected.
                pd.dismiss();
                dialog.dismiss();
                // Responses whose text is "[]" or "0" skip all alerts and are only printed.
                if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                    try {
                        JSONObject req_data;
                        System.out.println("Response : " + response);
                        req_data = response;
                        System.out.println("========"+req_data.optString("status"));
                        // optString returns an empty string when status is missing, so a missing
                        // status follows the failure branch.
                        if (req_data.optString("status").equals("200")) {
                            // getJSONArray throws when the response key is absent, and that
                            // exception leads to the generic network-error alert below.
                            JSONArray jsonArrayres = req_data.getJSONArray("response");
                            System.out.println("jsonarray"+jsonArrayres.length());
                            if(jsonArrayres.length()!=0){
                                for (int i = 0; i < jsonArrayres.length(); i++) {

                                }
                            }else{
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ProfileActivity.this);
                                dlgAlert.setMessage(req_data.optString("message")+". Please login with new password next time.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } else{
                            // On a non-200 status the server's message is shown, and pressing OK
                            // reopens a fresh change-password dialog so the user can try again.
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ProfileActivity.this);
                            dlgAlert.setMessage(req_data.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            showchangepopup();
                                        }
                                    });

                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("exception : "+e.getMessage());
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(ProfileActivity.this);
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
                // Only the progress dialog is closed here, so after a network failure the
                // change-password dialog stays open with its input intact.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(ProfileActivity.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        // Adding request to request queue
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        // Lazily creates one queue for the activity, so repeated password changes share it instead
        // of building a new queue per request.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ProfileActivity.this);
        }
        requestQueue.add(req);
    }
    @Override
    protected void onDestroy() {
        // Stops the shared queue and clears the field, so a later request would build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
    /**
     * Checks the dialog fields in a fixed order and stops at the first failure, putting focus and
     * an error message on that field. For example, a filled old password with an empty new
     * password stops at "Enter Password", and the confirm field is never checked. All comparisons
     * use trimmed text. Any exception makes the method return false.
     */
    public boolean validation(){
        try {
            if (txtoldpassword.getText().toString().trim().equals("")) {
                txtoldpassword.requestFocus();
                txtoldpassword.setError("Enter Old Password");
                return false;
            } else if (txtpassword.getText().toString().trim().equals("")) {
                txtpassword.requestFocus();
                txtpassword.setError("Enter Password");
                return false;
            }else if(!PasswordValidator.isValidPassword(txtpassword.getText().toString().trim())){
                txtpassword.requestFocus();
                txtpassword.setError("Enter Valid Password");
                return false;
            }else if (txtcnfpassword.getText().toString().trim().equals("")) {
                txtcnfpassword.requestFocus();
                txtcnfpassword.setError("Enter Confirm Password");
                return false;
            }else if (!txtcnfpassword.getText().toString().trim().equals(txtpassword.getText().toString().trim())) {
                txtcnfpassword.requestFocus();
                txtcnfpassword.setError("Passwords do not match");
                return false;
            }
            return true;
        }catch(Exception e){
            return false;
        }
    }
}
