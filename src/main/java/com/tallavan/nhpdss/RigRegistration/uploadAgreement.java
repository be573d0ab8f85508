/*
 * Lets the user pick a PDF agreement for a rig, checks that it can be read and is within the size
 * limit, and posts it Base64-encoded with the rig number, record id, mobile number and login id as
 * one JSON request. The picker callback fills agreementUri and agreementdata, and the view and
 * upload buttons read those fields, so a file must be accepted before an upload is sent. A reply
 * with a non-empty "response" array counts as success and, after the user confirms, opens the rig
 * dashboard; the back button and back key open the same dashboard.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.ONEUSERMODEL;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads the signed agreement (PDF, at most 1 MB) of a rig the department approved ("2", second
 * step) or whose agreement it rejected ("4"): rig/uploadAgreement, then back to the dashboard.
 */
public class uploadAgreement extends AppCompatActivity implements View.OnClickListener {
    /**
     * strRigNo, ID and Mobile come from the intent extras and stay null when there are none;
     * agreementdata stays null until a readable file within the size limit is picked, which the
     * upload button checks.
     */
    String strRigNo, ID, Mobile, agreementdata;
    Uri agreementUri;
    EditText editText_path_agreement;
    Button btnback, button_browse_agreement, button_browse_upload_agreement, button_browse_view_agreement, button_download_agreement;
    DBHelper mydb;
    ONEUSERMODEL userobj;
    ActivityResultLauncher<Intent> resultLauncheragreement;
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_agreement);
        mydb = new DBHelper(this);
        // The stored user's login id is sent with every upload.
        userobj = mydb.getONEUserInfo();
        // One queue per screen, stopped in onDestroy.
        queue = Volley.newRequestQueue(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Once extras exist, each of the three keys must be present: getString returns null
            // for a missing key and the toString call would then throw.
            strRigNo = extras.getString("strRigNo").toString().trim();
            ID = extras.getString("ID").toString().trim();
            Mobile = extras.getString("Mobile").toString().trim();
        }
        editText_path_agreement = findViewById(R.id.editText_path_agreement);
        // The field only shows the picked file's name, so it is disabled and no path can be typed
        // that no selected file backs.
        editText_path_agreement.setEnabled(false);
        btnback = findViewById(R.id.btnback);
        button_browse_agreement = findViewById(R.id.button_browse_agreement);
        button_browse_upload_agreement = findViewById(R.id.button_browse_upload_agreement);
        button_browse_view_agreement = findViewById(R.id.button_browse_view_agreement);
        button_download_agreement = findViewById(R.id.button_download_agreement);
        // No address in the code serves an agreement form to download.
        button_download_agreement.setVisibility(View.GONE);
        btnback.setOnClickListener(this);
        button_browse_agreement.setOnClickListener(this);
        button_browse_upload_agreement.setOnClickListener(this);
        button_browse_view_agreement.setOnClickListener(this);
        // The launcher is registered in onCreate because result launchers have to be registered
        // before the activity is started.
        resultLauncheragreement = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled picker or an empty result returns without touching the fields, so any
            // earlier selection stays in place.
            if (result.getResultCode() != RESULT_OK || result.getData() == null || result.getData().getData() == null) {
                return;
            }
            Uri uri = result.getData().getData();
            byte[] bytes = DocumentDetails.readFile(this, uri);
            if (bytes == null) {
                alert("The selected file can not be read");
            } else if (bytes.length > DocumentDetails.MAX_SIZE) {
                alert("File size should be less than 1 MB");
            } else {
                agreementUri = uri;
                // NO_WRAP keeps the Base64 text on one line for the JSON field.
                agreementdata = Base64.encodeToString(bytes, Base64.NO_WRAP);
                // The last segment of the content Uri becomes the file name sent with the upload.
                editText_path_agreement.setText(uri.getLastPathSegment());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnback) {
            startActivity(new Intent(this, RigDashBoardActivity.class));
            finish();
        } else if (v.getId() == R.id.button_browse_agreement) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            resultLauncheragreement.launch(Intent.createChooser(intent, "Select Agreement"));
        } else if (v.getId() == R.id.button_browse_view_agreement) {
            // Opens the last accepted file; before any file is accepted the Uri passed is still
            // null.
            DocumentDetails.view(this, agreementUri, "application/pdf");
        } else if (v.getId() == R.id.button_browse_upload_agreement) {
            if (agreementdata == null) {
                alert("Please select the agreement first");
            } else {
                UploadAgreement();
            }
        }
    }

    void UploadAgreement() {
        // The dialog can't be cancelled, so the user can't start a second upload until this one's
        // reply or error dismisses it.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", ID);
        params.put("rigrto", strRigNo);
        params.put("mobile", Mobile);
        params.put("filename", editText_path_agreement.getText().toString().trim());
        params.put("mimetype", "application/pdf");
        params.put("filedata", agreementdata);
        params.put("user_login_id", userobj.getKEY_userLoginID());
        // The map's entries become the JSON body's fields, so the keys above are the server's
        // field names.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.agreeUpload, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        pd.dismiss();
                        // A missing or empty "response" array is treated as failure: the server's
                        // message is shown and the screen stays open so the user can retry.
                        JSONArray rows = response.optJSONArray("response");
                        if (rows == null || rows.length() == 0) {
                            alert(response.optString("message"));
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(uploadAgreement.this);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(getApplicationContext(), RigDashBoardActivity.class));
                                finish();
                            }
                        });
                        builder.setMessage(response.optString("message"));
                        builder.setTitle("Alert");
                        // Not cancellable, so OK, which opens the dashboard and finishes this
                        // screen, is the only way out after a successful upload.
                        builder.setCancelable(false);
                        builder.create().show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                alert("Network Error Please try Again.");
            }
        });
        // A 25-second timeout with no retries, so a slow upload is never sent a second time; the
        // backoff multiplier has no effect with zero retries.
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 0, 1.0f));
        queue.add(req);
    }

    /**
     * A plain dismissible alert for validation and failure messages; it leaves the screen as it
     * was.
     */
    void alert(String msg) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
        dlgAlert.setMessage(msg);
        dlgAlert.setTitle("Alert");
        dlgAlert.setPositiveButton("OK", null);
        dlgAlert.setCancelable(true);
        dlgAlert.create().show();
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens the dashboard afresh rather than returning to whatever screen lay below.
        startActivity(new Intent(this, RigDashBoardActivity.class));
        finish();
    }
}
