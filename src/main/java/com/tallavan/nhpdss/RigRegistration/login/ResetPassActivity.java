/*
 * Lets the user finish a forgotten-password reset with the OTP sent to the mobile number from the
 * "mobile" extra. A reset click runs validation first, and only if that passes does it post the
 * number, the OTP and both passwords as Base64. A reply with status "200" shows a dialog that can
 * only lead to the login screen. A resend click posts the number again to request a new OTP and
 * stays silent on success. Both requests share one request queue, created lazily and stopped in
 * onDestroy.
 */
package com.tallavan.nhpdss.RigRegistration.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.activity.NewLoginActivity;
import com.tallavan.nhpdss.activity.PasswordValidator;
import com.tallavan.nhpdss.databinding.ActivityResetPassBinding;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Opened once the forgot-password OTP is sent to the number in the "mobile" extra. The user enters
 * that OTP and a new password, which is reset at Config.forgotpwd.
 */
public class ResetPassActivity extends AppCompatActivity {

    private ActivityResetPassBinding mbinding;
    private Logic ulog;
    /**
     * Sent as mobileno in both requests, and null if the extra is missing.
     */
    String Mobile;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbinding = ActivityResetPassBinding.inflate(getLayoutInflater());
        setContentView(mbinding.getRoot());
        ulog = new Logic();
        Mobile = getIntent().getStringExtra("mobile");

        // Each toggle controls the masking of its own field.
        showPasswordOn(mbinding.showPasswordToggle, mbinding.txtpassword);
        showPasswordOn(mbinding.showPasswordTogglecnf, mbinding.txtcnfpassword);
        mbinding.btnReset.setOnClickListener(v -> {
            if (validation()) {
                ResetPassword();
            }
        });
        mbinding.btnResend.setOnClickListener(v -> ReSendOTP());
    }

    /**
     * When checked, the field shows plain text and the toggle shows the hide drawable. When
     * unchecked, the password variation masks the text again.
     */
    private void showPasswordOn(ToggleButton toggle, EditText field) {
        toggle.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                field.setInputType(InputType.TYPE_CLASS_TEXT);
                toggle.setBackgroundDrawable(getDrawable(R.drawable.hide));
            } else {
                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggle.setBackgroundDrawable(getDrawable(R.drawable.shownew));
            }
        });
    }

    /**
     * Checks run in a fixed order (OTP, password present, password rules, confirmation match). The
     * first failure focuses its field and stops, so an empty OTP with mismatched passwords shows
     * only the OTP error.
     */
    public boolean validation() {
        String password = mbinding.txtpassword.getText().toString().trim();
        if (mbinding.txtotp.getText().toString().trim().equals("")) {
            mbinding.txtotp.requestFocus();
            mbinding.txtotp.setError("Enter OTP");
            return false;
        }
        if (password.equals("")) {
            mbinding.txtpassword.requestFocus();
            mbinding.txtpassword.setError("Enter Password");
            return false;
        }
        // The password rules themselves are in PasswordValidator.isValidPassword.
        if (!PasswordValidator.isValidPassword(password)) {
            mbinding.txtpassword.requestFocus();
            mbinding.txtpassword.setError("Enter Valid Password");
            return false;
        }
        // Both sides are trimmed, so "Pass@123 " and "Pass@123" count as a match.
        if (!mbinding.txtcnfpassword.getText().toString().trim().equals(password)) {
            mbinding.txtcnfpassword.requestFocus();
            mbinding.txtcnfpassword.setError("Passwords do not match");
            return false;
        }
        return true;
    }

    /**
     * DEFAULT adds line breaks, which the replace removes to give one line; for example, "abc"
     * becomes "YWJj". The bytes use the platform default charset.
     */
    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    void ResetPassword() {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobileno", Mobile);
        params.put("otp", mbinding.txtotp.getText().toString().trim());
        // Both the password and the confirmation are sent, each encoded separately.
        params.put("password", encode(mbinding.txtpassword.getText().toString().trim()));
        params.put("confrmpassword", encode(mbinding.txtcnfpassword.getText().toString().trim()));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.forgotpwd, new JSONObject(params),
                response -> {
                    pd.dismiss();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ResetPassActivity.this);
                    dlgAlert.setTitle("Alert");
                    // optString turns a numeric 200 into "200", so the comparison works whether
                    // the server sends a number or a string.
                    if (response.optString("status").equals("200")) {
                        dlgAlert.setMessage(response.optString("message") + ". Please login with new password.");
                        dlgAlert.setPositiveButton("OK", (dialog, which) -> {
                            startActivity(new Intent(getApplicationContext(), NewLoginActivity.class));
                            finish();
                        });
                        // Once the reset succeeds, this dialog cannot be dismissed, so the only
                        // way on is OK to the login screen.
                        dlgAlert.setCancelable(false);
                    } else {
                        dlgAlert.setMessage(response.optString("message"));
                        // On failure, OK only closes the dialog, leaving the OTP and password
                        // fields in place for another try.
                        dlgAlert.setPositiveButton("OK", null);
                    }
                    dlgAlert.create().show();
                }, error -> {
                    pd.dismiss();
                    ulog.Alert(ResetPassActivity.this, "Alert", "Network Error Please try Again.");
                });
        // A 5-second timeout with no retries.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }

    /**
     * No progress dialog is shown. An alert appears only for a non-"200" status or a network
     * error.
     */
    public void ReSendOTP() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobileno", Mobile);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://203.0.113.10:8081/nhpdssapi/webresources/otp/resendOTP", new JSONObject(params),
                response -> {
                    if (!response.optString("status").equals("200")) {
                        ulog.Alert(ResetPassActivity.this, "Alert", "Network issues please try again.");
                    }
                }, error -> ulog.Alert(ResetPassActivity.this, "Alert", "Network Error Please try Again."));
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        getRequestQueue().add(req);
    }

    /**
     * Both requests go through this one queue, which is created on first use.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if a request was made, hence the null check.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
