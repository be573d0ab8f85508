/*
 * Collects the twelve documents of a rig registration, uploads each one separately as a JSON POST,
 * and then asks for the whole registration to be confirmed. A browse click stores the document's
 * index in current and opens the system picker. onDocumentPicked reads the chosen file, keeps its
 * Uri and its Base64 text in the slot for that index, and clears the slot's uploaded flag. An
 * upload click posts that Base64 text, and uploaded[i] becomes true when the server returns a
 * non-empty "response" array. Every per-document array is indexed in the same order as DOCCAT, and
 * current, uris and uploaded are kept across activity recreation.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Third step of a new rig (AddNewRigActivity's "Document Upload" tab): each document is browsed,
 * checked (PDF, the two rig photos JPEG, at most 1 MB), uploaded on its own (rig/uploadRIGDoc), and
 * the complete draft is then sent for approval (rig/confirmRigReg).
 */
public class DocumentDetails extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds 1,048,576 bytes. A file of exactly this size is accepted, because onDocumentPicked
     * rejects only lengths greater than it, so a file one byte longer is refused.
     */
    static final int MAX_SIZE = 1024 * 1024;
    /** doccat, as the server names each document. */
    static final String[] DOCCAT = {"firm_incmtax_doc", "firm_gsdareg_doc", "rig_rto_doc", "firm_taxcert_doc",
            "rig_insurance_doc", "firm_tan_doc", "appl_aadhar_doc", "rig_fitness_doc", "f_facing_photo",
            "s_facing_photo", "reg_fee_doc", "rig_gps_doc"};
    /**
     * DOCCAT, TITLE and VIEWS share the same index order, so index i names one document in all
     * three; for example, index 8 is f_facing_photo, "Front Facing Photograph" and the rigphoto
     * buttons.
     */
    static final String[] TITLE = {"Income Tax Return", "Firm Registration Certificate", "RTO Registration Certificate",
            "Rig Carrier Tax Certificate", "Insurance Certificate", "PAN / TAN", "Aadhar Card", "Rig Fitness Certificate",
            "Front Facing Photograph", "Side Facing Photograph", "Registration Fee Receipt", "GPS Certificate"};
    /** Per document: browse, upload and view buttons and the path field. */
    static final int[][] VIEWS = {
            {R.id.button_browse_incometax, R.id.button_browse_upload_incometax, R.id.button_browse_view_incometax, R.id.editText_path_incometax},
            {R.id.button_certificate, R.id.button_certificate_upload, R.id.button_browse_view_firmregistration, R.id.certificate_path},
            {R.id.button_rigcertificate, R.id.button_rigcertificate_upload, R.id.button_browse_view_rigcertificate, R.id.rigcertificate_path},
            {R.id.button_taxrigcertificate, R.id.button_taxrigcertificate_upload, R.id.button_browse_view_taxrigcertificate, R.id.taxcertificate_path},
            {R.id.button_insurancecertificate, R.id.button_insurancecertificate_upload, R.id.button_browse_view_insurancecertificate, R.id.insurancecertificate_path},
            {R.id.button_pancertificate, R.id.button_pancertificate_upload, R.id.button_browse_view_pancertificate, R.id.pancertificate_path},
            {R.id.button_adharcertificate, R.id.button_adharcertificate_upload, R.id.button_browse_view_adharcertificate, R.id.adhar_path},
            {R.id.button_rigfitnesscertificate, R.id.button_rigfitness_upload, R.id.button_browse_view_rigfitness, R.id.rigfitness_path},
            {R.id.button_rigphotocertificate, R.id.button_rigphotocertificate_upload, R.id.button_browse_view_rigphotocertificate, R.id.rigphoto_path},
            {R.id.button_rigcompressorcertificate, R.id.button_rigcompressorcertificate_upload, R.id.button_browse_view_rigcompressorcertificate, R.id.rigcompressor_path},
            {R.id.button_registrationfeecertificate, R.id.button_registrationfeecertificate_upload, R.id.button_browse_view_registrationfeecertificate, R.id.registercertificate_path},
            {R.id.button_gpscertificate, R.id.button_gpscertificate_upload, R.id.button_browse_view_gpscertificate, R.id.gpscertificate_path}};

    /**
     * Filled by readExtras and sent in every request as id, rigrto and mobile. In this class SID
     * is only passed back by previous().
     */
    String Rigno, ID, SID, Mobile, flagnew;
    DBHelper mydb;
    /**
     * Local user record whose login id is sent as user_login_id in both the upload request and the
     * confirm request.
     */
    ONEUSERMODEL userobj;
    Button btnprevious, btnsaveupload2, btnpreview;
    /**
     * Parallel per-document state: the disabled path field, the picked Uri, and the file as Base64
     * (non-null only when a readable file was picked).
     */
    EditText[] paths = new EditText[DOCCAT.length];
    Uri[] uris = new Uri[DOCCAT.length];
    String[] filedata = new String[DOCCAT.length];
    /**
     * Becomes true only after a successful upload response, and is reset to false whenever a new
     * file is picked for that slot.
     */
    boolean[] uploaded = new boolean[DOCCAT.length];
    /**
     * Index of the document whose picker is open, or -1 if none. It is needed because the picker
     * result does not carry the index, and it is saved so that a result arriving after recreation
     * still lands in the right slot.
     */
    int current = -1;
    ActivityResultLauncher<Intent> resultLauncherdocument;
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_document_details);
        mydb = new DBHelper(this);
        userobj = mydb.getONEUserInfo();
        readExtras(getIntent().getExtras());
        // The launcher must be registered here, during creation, because the Activity Result API
        // does not allow registration once the activity has started.
        resultLauncherdocument = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDocumentPicked);
        // For each document, entries 0 to 2 of its VIEWS row (browse, upload, view) all go to
        // onClick. Entry 3, the path field, is disabled so that only the picker can set its text.
        for (int i = 0; i < VIEWS.length; i++) {
            for (int k = 0; k < 3; k++) {
                findViewById(VIEWS[i][k]).setOnClickListener(this);
            }
            paths[i] = findViewById(VIEWS[i][3]);
            paths[i].setEnabled(false);
        }
        btnprevious = findViewById(R.id.btnprevious);
        btnsaveupload2 = findViewById(R.id.btnsaveupload2);
        btnpreview = findViewById(R.id.btnpreview);
        btnprevious.setOnClickListener(this);
        btnsaveupload2.setOnClickListener(this);
        btnpreview.setOnClickListener(this);
        queue = Volley.newRequestQueue(this);
        // filedata is not stored in the bundle. It is rebuilt by reading each saved Uri again, and
        // it stays null if the file can no longer be read, which makes the upload button ask for a
        // new pick.
        if (savedInstanceState != null) {
            current = savedInstanceState.getInt("current", -1);
            boolean[] done = savedInstanceState.getBooleanArray("uploaded");
            if (done != null) {
                uploaded = done;
            }
            Parcelable[] saved = savedInstanceState.getParcelableArray("uris");
            // Both bounds are checked so that a saved array of a different length cannot index
            // past uris.
            for (int i = 0; saved != null && i < saved.length && i < uris.length; i++) {
                if (saved[i] != null) {
                    uris[i] = (Uri) saved[i];
                    byte[] bytes = readFile(this, uris[i]);
                    filedata[i] = bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current", current);
        // Uri implements Parcelable, so the whole array, including its null slots, can be stored
        // with putParcelableArray.
        outState.putParcelableArray("uris", uris);
        outState.putBooleanArray("uploaded", uploaded);
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley dispatchers so that no queued request is sent after the screen is gone.
        // The null check covers a creation that failed before the queue was made.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    /** The extras AddNewRigActivity gives this tab. */
    void readExtras(Bundle extras) {
        // If extras are null, every field stays null. Subclasses override this method to read
        // their own set of keys.
        if (extras != null) {
            Rigno = extras.getString("strRigNo").toString().trim();
            ID = extras.getString("ID").toString().trim();
            SID = extras.getString("SID");
            Mobile = extras.getString("Mobile").toString().trim();
            flagnew = extras.getString("flag");
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is checked against all twelve rows. An upload click with no readable file
        // shows an alert instead of sending a request.
        for (int i = 0; i < VIEWS.length; i++) {
            if (v.getId() == VIEWS[i][0]) {
                browse(i);
            } else if (v.getId() == VIEWS[i][1]) {
                if (filedata[i] == null) {
                    alert("Please select the " + TITLE[i] + " first");
                } else {
                    uploadDocument(i);
                }
            } else if (v.getId() == VIEWS[i][2]) {
                // uris[i] is null until a file is picked, and view() then shows a toast.
                view(this, uris[i], mimeType(i));
            }
        }
        // The bottom buttons are checked after the document loop, because their ids do not belong
        // to any VIEWS row.
        if (v.getId() == R.id.btnprevious) {
            previous();
        } else if (v.getId() == R.id.btnsaveupload2) {
            confirmRegistration();
        } else if (v.getId() == R.id.btnpreview) {
            preview();
        }
    }

    /**
     * Chooses the type by the doccat suffix: "f_facing_photo" gives image/jpeg and "rig_gps_doc"
     * gives application/pdf. The same type filters the picker, is sent as mimetype and is given to
     * the viewer.
     */
    String mimeType(int i) {
        return DOCCAT[i].endsWith("_photo") ? "image/jpeg" : "application/pdf";
    }

    void browse(int i) {
        current = i;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType(i));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser title uses current, which was just set to i.
        resultLauncherdocument.launch(Intent.createChooser(intent, "Select " + TITLE[current]));
    }

    void onDocumentPicked(ActivityResult result) {
        // A cancelled pick, a missing result, or a pick with no open slot returns without changes,
        // so any earlier selection for that slot stays.
        if (current < 0 || result.getResultCode() != RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        byte[] bytes = readFile(this, uri);
        if (bytes == null) {
            alert("The selected file can not be read");
        } else if (bytes.length > MAX_SIZE) {
            alert("File size should be less than 1 MB");
        } else {
            uris[current] = uri;
            // NO_WRAP keeps the Base64 text on one line for the JSON field.
            filedata[current] = Base64.encodeToString(bytes, Base64.NO_WRAP);
            uploaded[current] = false;
            // The last segment of the content Uri is shown and is later sent as filename.
            paths[current].setText(uri.getLastPathSegment());
        }
    }

    /** The server call that takes one document: a draft's upload. */
    String uploadUrl() {
        // updateDocumentDetails overrides this method to pick the endpoint by form status.
        return Config.UploadRigDocs;
    }

    /**
     * A non-cancellable progress dialog blocks the screen until a response or an error dismisses
     * it.
     */
    void uploadDocument(final int i) {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", ID);
        params.put("rigrto", Rigno);
        params.put("mobile", Mobile);
        params.put("doccat", DOCCAT[i]);
        params.put("filename", paths[i].getText().toString().trim());
        params.put("mimetype", mimeType(i));
        // Non-null at this point, because onClick calls this method only when filedata[i] is set.
        params.put("filedata", filedata[i]);
        params.put("user_login_id", userobj.getKEY_userLoginID());
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, uploadUrl(), new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        pd.dismiss();
                        JSONArray rows = response.optJSONArray("response");
                        // Success means a non-empty "response" array. The alert prefers the first
                        // row's resub-msg and falls back to the top-level message.
                        if (rows != null && rows.length() != 0) {
                            uploaded[i] = true;
                            JSONObject row = rows.optJSONObject(0);
                            alert(row.optString("resub-msg", response.optString("message")));
                        } else {
                            alert(response.optString("message"));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                alert("Network Error Please try Again.");
            }
        });
        // A 25-second timeout with no retries, so a failed upload is sent again only when the user
        // taps upload again.
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 0, 1.0f));
        queue.add(req);
    }

    /**
     * Sends only the identifiers, without any document data, and does not consult uploaded[].
     */
    void confirmRegistration() {
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", ID);
        params.put("rigrto", Rigno);
        params.put("mobile", Mobile);
        params.put("user_login_id", userobj.getKEY_userLoginID());
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.confirmRig, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        pd.dismiss();
                        JSONArray rows = response.optJSONArray("response");
                        // A missing or empty "response" array shows the server message and keeps
                        // the user on this screen.
                        if (rows == null || rows.length() == 0) {
                            alert(response.optString("message"));
                            return;
                        }
                        // On success, a dialog that cannot be cancelled leads to
                        // RigDashBoardActivity and closes this screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DocumentDetails.this);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(getApplicationContext(), RigDashBoardActivity.class));
                                finish();
                            }
                        });
                        builder.setMessage(response.optString("message"));
                        builder.setTitle("Alert");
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
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 0, 1.0f));
        queue.add(req);
    }

    void previous() {
        // Reopens the previous tab with the same identifiers and flag "2", then finishes this
        // screen.
        Intent i = new Intent(getApplicationContext(), AddNewRigActivity.class);
        i.putExtra("strRigNo", Rigno);
        i.putExtra("SID", SID);
        i.putExtra("ID", ID);
        i.putExtra("Mobile", Mobile);
        i.putExtra("flag", "2");
        startActivity(i);
        finish();
    }

    /** Lists each document with the file chosen for it and whether it was uploaded. */
    void preview() {
        // The summary is built from the path field text rather than from uris, so names set on the
        // field some other way are listed as well.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < DOCCAT.length; i++) {
            String name = paths[i].getText().toString().trim();
            sb.append(TITLE[i]).append(" : ").append(name.isEmpty() ? "Not selected" : name)
                    .append(uploaded[i] ? " (uploaded)" : "").append('\n');
        }
        // Inflated with no parent, because the dialog attaches the view itself.
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_layout_pdf, null);
        ((TextView) popup.findViewById(R.id.popuptxt)).setText(sb.toString().trim());
        Button btnok = popup.findViewById(R.id.btnok);
        btnok.setText("OK");
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Documents").setView(popup).create();
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void alert(String msg) {
        // A dismissable message dialog; its OK button only closes it.
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
        dlgAlert.setMessage(msg);
        dlgAlert.setTitle("Alert");
        dlgAlert.setPositiveButton("OK", null);
        dlgAlert.setCancelable(true);
        dlgAlert.create().show();
    }

    /** The whole file behind uri (reading stops once past MAX_SIZE), or null if it can not be read. */
    static byte[] readFile(Context context, Uri uri) {
        // Try-with-resources closes the stream. Any exception, including a failed open, makes the
        // method return null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Stops once more than MAX_SIZE bytes are held. With full 8192-byte reads, 128 reads
            // reach exactly 1,048,576 bytes and the loop goes on; the 129th read reaches 1,056,768
            // bytes and the loop stops.
            while (out.size() <= MAX_SIZE && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Opens a chosen document in a viewer app. */
    static void view(Context context, Uri uri, String mimeType) {
        if (uri == null) {
            Toast.makeText(context, "Please select the document first", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The read-grant flag lets the viewer app open the content Uri that this app received
            // from the picker.
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found to open the document", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The way back is btnprevious, or the dashboard after a successful confirmation.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen, as on the other steps
    }
}
