/*
 * Sends a rig field record to the server in two stages and then clears the entry form.
 * uploadLithodatatoserver posts the caller's JSON with a bearer token. When an element of the
 * reply's "response" array has insert-status true, pressing OK on the resulting dialog passes that
 * reply's last-gen-id to uploadrigimages. uploadrigimages posts the id, values from
 * objRiffileddiary and image details looked up by the current image names; on a confirmed reply it
 * passes "1" to both db update calls and resets the fields and both image names to "NA". Both
 * requests share one lazily created Volley queue that onDestroy stops, and an HTTP 401 on either
 * calls GenerateToken().
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.LocationListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.database.DBHelper;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, map readiness, location updates, spinner selections and the
 * date-time picker. The upload state lives in the fields below and is reset after a confirmed
 * image upload.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationChangeListener, AdapterView.OnItemSelectedListener, DateTimePickerDialog.DateTimePickerListener {
    /**
     * tvlocphoto and tvRigPhoto are cleared only in the empty-array success path of
     * uploadrigimages, not in the per-element path.
     */
    TextView tvRigType, tvlocphoto, tvRigPhoto;
    DBHelper db;
    /**
     * Read by both getHeaders overrides when Volley sends each request, so whatever value it holds
     * at send time goes into the "Bearer " header.
     */
    String token;
    /**
     * Starts null; getUploadQueue creates it on first use and onDestroy stops it if it was
     * created.
     */
    RequestQueue requestQueue;


    /**
     * Cleared only in the empty-array success path of uploadrigimages.
     */
    EditText txtfinalYeild;
    /**
     * All five are emptied after a confirmed image upload in both success paths.
     */
    EditText txtDepth, etdrilltime, etdrillstartdate, ettubewellcompletiondate, txtDiameter;

    /**
     * Emptied after a confirmed image upload in both success paths.
     */
    TextView txt_latitude, txt_longitude, txt_acuracy, txt_datetime;
    ImageView imgShowImagelocation, imgPreviewRig;
    /**
     * Re-enabled only in the per-element success path of uploadrigimages.
     */
    Button btn_getposition;
    /**
     * Must be non-null before uploadrigimages runs, because its registration id and rto getters
     * are read while building the request body.
     */
    Rigfielddiary objRiffileddiary;
    rig_fld_diary_lithology obj;

    /**
     * "NA" means no rig image has been recorded. After ".jpg" is stripped, the name is the key for
     * the db lookups and status updates. It is set back to "NA" after a confirmed image upload.
     */
    String imagenamerig = "NA";
    /**
     * Same "NA" rule as the rig image name. In the per-element success path it becomes the update
     * key when the rig image name is still "NA".
     */
    String imagenamelocation = "NA";




    /**
     * Posts the given JSON to Config.UploadRigdata with one attempt and a 25-second timeout. It
     * then turns the reply into dialogs. A true insert-status offers the image upload on OK, a
     * false one only shows the server message, and an unparseable reply falls into the catch that
     * shows the message.
     */
    private void uploadLithodatatoserver(JSONObject jsonlithowithmappingdata) {
        // The dialog is not cancelable, so the user cannot close it by tapping outside. Each
        // response and error path calls dismiss, and repeat calls are harmless.
        final ProgressDialog pd = ProgressDialog.show(RigFieldDataMappingActivity.this, "Uploading data.....", "Please wait...", false, false);
        String URL = Config.UploadRigdata;
        HashMap<String, Object> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, jsonlithowithmappingdata,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                            pd.dismiss();

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                            // optString does not throw when "message" is absent, so this dialog
                            // appears even when the reply has no message field.
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            pd.dismiss();
                                        }
                                    });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        } else {

                            try {
                                pd.dismiss();
                                JSONObject jsonObject = response;
                                // Throws JSONException when "response" is missing or is not an
                                // array, which jumps to the catch below and shows the server
                                // message instead.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());


                                // Each array element is judged on its own, so a reply with several
                                // elements can open several dialogs in a row.
                                for (int i = 0; i < jsonArrayres.length(); i++) {
                                    JSONObject obj = jsonArrayres.getJSONObject(i);

                                    System.out.println("lasgen Id==" + obj.optInt("last-gen-id"));

                                    // optBoolean gives false for a missing key and accepts a JSON
                                    // true or the string "true". The result is turned into "true"
                                    // or "false" text before the case-insensitive compare. For
                                    // example, {"insert-status":"TRUE"} counts as true, and an
                                    // element without the key takes the else branch.
                                    String insertstatus = obj.optBoolean("insert-status") + "";
                                    if (insertstatus.equalsIgnoreCase("true")) {

                                        pd.dismiss();
                                        // The image upload starts only when the user presses OK
                                        // here. Closing the dialog another way, which
                                        // setCancelable(true) allows, skips the image upload.
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
                                                RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        pd.dismiss();
                                                        JSONObject jsonObject;
                                                        try {
                                                            // The id is read again from element 0 of the array
                                                            // when OK is pressed. The loop variable is not used
                                                            // here.
                                                            jsonObject = jsonArrayres.getJSONObject(0);
                                                            System.out.println("lasgen Id==" + jsonObject.optInt("last-gen-id"));
                                                            // optInt returns 0 when the key is missing or not
                                                            // numeric, and converts a numeric string. For
                                                            // example, "last-gen-id":"42" yields 42, and an
                                                            // absent key sends id 0 to the image upload.
                                                            Integer lastgenid = jsonObject.optInt("last-gen-id");
                                                            System.out.println("lasgen Id==" + lastgenid);

                                                            try {
                                                                pd.dismiss();

                                                                // Any exception thrown while the image request is
                                                                // built, such as a null value put into its
                                                                // Hashtable, is caught below and only logged.
                                                                uploadrigimages(lastgenid);
                                                                pd.dismiss();
                                                            } catch (Exception e) {
                                                                pd.dismiss();
                                                                System.out.println("e message" + e.getMessage());
                                                            }

                                                        } catch (JSONException e) {
                                                            pd.dismiss();
                                                            throw new RuntimeException(e);
                                                        }


                                                    }
                                                });
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();

                                        // These three checks form an else-if chain, so at most one
                                        // warning dialog follows the success dialog: the first
                                        // status that is false or missing. Example: water-struck
                                        // true, casing false, litho false shows only the casing
                                        // message.
                                        if(obj.optBoolean("water-struck-status")==false) {
                                            pd.dismiss();
                                            AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(
                                                    RigFieldDataMappingActivity.this);
                                            dlgAlert1.setMessage("There was error in water struck information please update this from web");
                                            dlgAlert1.setTitle("Alert");
                                            dlgAlert1.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {

                                                            pd.dismiss();
                                                        }
                                                    });
                                            dlgAlert1.setCancelable(true);
                                            dlgAlert1.create().show();
                                        }
                                        else if(obj.optBoolean("casing-status")==false)
                                        {
                                            pd.dismiss();
                                            AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(
                                                    RigFieldDataMappingActivity.this);
                                            dlgAlert1.setMessage("There was error in casing information please update this from web");
                                            dlgAlert1.setTitle("Alert");
                                            dlgAlert1.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {

                                                        }
                                                    });
                                            dlgAlert1.setCancelable(true);
                                            dlgAlert1.create().show();


                                        }
                                        else if(obj.optBoolean("litho-status")==false)
                                        {
                                            pd.dismiss();
                                            AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(
                                                    RigFieldDataMappingActivity.this);
                                            dlgAlert1.setMessage("There was error in litho information please update this from web");
                                            dlgAlert1.setTitle("Alert");
                                            dlgAlert1.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {

                                                        }
                                                    });
                                            dlgAlert1.setCancelable(true);
                                            dlgAlert1.create().show();
                                        }

                                    } else {
                                        // insert-status is not true, so the server message is
                                        // shown and no image upload is offered.
                                        pd.dismiss();

                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
                                                RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                }

                            } catch (Exception e) {
                                // Reached on any exception inside the try, including a reply
                                // without a "response" array or an element that is not an object.
                                pd.dismiss();
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());

                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();

                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // With zero retries this listener runs after the single 25-second attempt fails.
                // The dialog is dismissed before anything else.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                // No network response (e.g. timeout or no connection) has no status code
                int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                System.out.println("Codigo " + statusCode);
                //If status code is 401 calls the method.
                if (statusCode == 401) {
                    // Only a 401 gets extra handling. Other failures just close the progress
                    // dialog, with no message to the user.
                    GenerateToken();

                }
            }
        }) {
            // Replaces Volley's default empty header map, so every send carries the JSON content
            // type and the current bearer token.
            @Override
            public java.util.Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }


        };


        // 25000 ms timeout with 0 retries means exactly one attempt. The backoff multiplier has no
        // effect without a retry.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Uploads share one request queue.
        getUploadQueue().add(req);
    }

    /**
     * Posts the generated id, the rig registration values and two image strings built by db from
     * the image names to Config.uploadrigimages. On a confirmed reply, OK passes "1" to both db
     * update methods and clears the form.
     */
    private void uploadrigimages(int lastgenid) {
        // Shown before the parameters are built, and not cancelable by the user. Every response
        // and error path dismisses it.
        final ProgressDialog loading = ProgressDialog.show(RigFieldDataMappingActivity.this, "Uploading files...", "Please wait...", false, false);
        // Hashtable rejects null keys and values. If a getter or db lookup here returns null, put
        // throws NullPointerException, which the caller in uploadLithodatatoserver catches and
        // logs.
        Map<String, String> params = new Hashtable<String, String>();
        params.put("id", String.valueOf(lastgenid));
        params.put("rig_reg_id_encr", objRiffileddiary.getRig_reg_id());
        params.put("rig_rto", objRiffileddiary.getRig_rto());
        // replace strips every ".jpg" occurrence before the lookup. For example, "rig_17.jpg"
        // becomes the key "rig_17", while the unset value "NA" is passed as "NA".
        params.put("rig_image", db.getRigImageInfoString(imagenamerig.replace(".jpg", ""), "RIG"));
        params.put("bore_image", db.getRigLocaInfoString(imagenamelocation.replace(".jpg", ""), "RIGLOCA"));
        System.out.println("rig_image==" + String.valueOf(lastgenid) + "rig_reg_id_encr" + objRiffileddiary.getRig_reg_id() + "rig_rto" + objRiffileddiary.getRig_rto());


        // new JSONObject(params) turns the string map into the request body, one string-valued
        // field per entry.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.uploadrigimages, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        loading.dismiss();
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());

                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                            dlgAlert.setMessage("" + response.optString("message"));
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    });
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        } else {
                            loading.dismiss();

                            JSONObject jsonObject = response;
                            JSONArray jsonArrayres = null;
                            try {
                                jsonArrayres = jsonObject.getJSONArray("response");
                            } catch (JSONException e) {
                                // A body without a "response" array shows the server message and
                                // stops here, after the progress dialog is already dismissed.
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                // optString keeps this from throwing when "message" is absent as
                                // well.
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.create().show();
                                return;
                            }
                            System.out.println("jsonarray" + jsonArrayres.length());


                            // An empty "response" array is the success shape here. The form is
                            // reset only if the message matches one of the two texts checked on
                            // OK; any other message just closes the dialog.
                            if (jsonArrayres.length() == 0) {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                dlgAlert.setMessage("" + response.optString("message"));
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {

                                                // equalsIgnoreCase needs the whole text to match, so
                                                // only one of the two checks can pass for a given
                                                // message. The texts must match the server's wording
                                                // letter for letter, apart from case.
                                                if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully and old images are removed")) {
                                                    // Both updates must run before imagenamerig is reset
                                                    // to "NA" below, or they would be keyed by "NA"
                                                    // instead of the uploaded image's name.
                                                    db.updateFileRigFieldData(imagenamerig.replace(".jpg", ""), "1");
                                                    db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                                    // Clears the text fields, hides and empties both
                                                    // image previews, and resets both names to "NA". The
                                                    // get… calls in between run again so the next record
                                                    // starts from them.
                                                    tvRigType.setText("");
                                                    imgShowImagelocation.setImageBitmap(null);
                                                    imgPreviewRig.setImageBitmap(null);
                                                    imgShowImagelocation.setVisibility(View.GONE);
                                                    imgPreviewRig.setVisibility(View.GONE);
                                                    imagenamerig="NA";
                                                    imagenamelocation="NA";
                                                    txtDepth.setText("");
                                                    txtDiameter.setText("");
                                                    ettubewellcompletiondate.setText("");
                                                    etdrillstartdate.setText("");
                                                    getBellPlug();
                                                    getclamp();
                                                    getWooden();
                                                    getgravelpack();
                                                    getwelltype();
                                                    getgrount();
                                                    etdrilltime.setText("");
                                                    getRignos();
                                                    txt_longitude.setText("");
                                                    txt_latitude.setText("");
                                                    txt_acuracy.setText("");
                                                    txt_datetime.setText("");
                                                    tvlocphoto.setText("");
                                                    tvRigPhoto.setText("");
                                                    txtfinalYeild.setText("");
                                                    getOtherareaYN();

                                                    loading.dismiss();
                                                }
                                                // Same reset as the branch above, for the reply that
                                                // reports no removed images.
                                                if (response.optString("message").equalsIgnoreCase("Images uploaded sucessfully")) {
                                                    db.updateFileRigFieldData(imagenamerig.replace(".jpg", ""), "1");
                                                    db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                                    tvRigType.setText("");
                                                    imgShowImagelocation.setImageBitmap(null);
                                                    imgPreviewRig.setImageBitmap(null);
                                                    imgShowImagelocation.setVisibility(View.GONE);
                                                    imgPreviewRig.setVisibility(View.GONE);
                                                    imagenamerig="NA";
                                                    imagenamelocation="NA";
                                                    txtDepth.setText("");
                                                    txtDiameter.setText("");
                                                    ettubewellcompletiondate.setText("");
                                                    etdrillstartdate.setText("");
                                                    getBellPlug();
                                                    getclamp();
                                                    getWooden();
                                                    getgravelpack();
                                                    getwelltype();
                                                    getgrount();
                                                    etdrilltime.setText("");
                                                    getRignos();
                                                    txt_longitude.setText("");
                                                    txt_latitude.setText("");
                                                    txt_acuracy.setText("");
                                                    txt_datetime.setText("");
                                                    tvlocphoto.setText("");
                                                    tvRigPhoto.setText("");
                                                    txtfinalYeild.setText("");
                                                    getOtherareaYN();

                                                    loading.dismiss();
                                                }
                                            }
                                        });
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            } else {
                                // A non-empty array opens one dialog per element, each showing the
                                // same top-level message. Every OK press repeats the status
                                // updates and the reset.
                                for (int i = 0; i < jsonArrayres.length(); i++) {
                                    try {
                                        System.out.println("response.toString()getMessage() " + response.toString());
                                        loading.dismiss();
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {

                                                        // Picks the update key. Example: imagenamerig "NA"
                                                        // and imagenamelocation "loc_5.jpg" update the
                                                        // records keyed "loc_5". Any other rig name is used
                                                        // instead, with ".jpg" removed.
                                                        if (imagenamerig.equals("NA")) {
                                                            db.updateFileRigFieldData(imagenamelocation.replace(".jpg", ""), "1");
                                                            db.updateFileRigFieldDatalitho(imagenamelocation.replace(".jpg", ""), "1");

                                                        } else {
                                                            db.updateFileRigFieldData(imagenamerig.replace(".jpg", ""), "1");
                                                            db.updateFileRigFieldDatalitho(imagenamerig.replace(".jpg", ""), "1");

                                                        }


                                                        // This path also re-enables the position button. It
                                                        // does not clear tvlocphoto, tvRigPhoto or
                                                        // txtfinalYeild, which the empty-array path clears.
                                                        btn_getposition.setEnabled(true);
                                                        tvRigType.setText("");

                                                        imgShowImagelocation.setImageBitmap(null);
                                                        imgPreviewRig.setImageBitmap(null);
                                                        imgShowImagelocation.setVisibility(View.GONE);
                                                        imgPreviewRig.setVisibility(View.GONE);
                                                        // The names are reset only after the db updates
                                                        // above have used them.
                                                        imagenamerig="NA";
                                                        imagenamelocation="NA";
                                                        txtDepth.setText("");
                                                        txtDiameter.setText("");
                                                        ettubewellcompletiondate.setText("");
                                                        etdrillstartdate.setText("");
                                                        getBellPlug();
                                                        getclamp();
                                                        getWooden();
                                                        getgravelpack();
                                                        getwelltype();
                                                        getgrount();
                                                        etdrilltime.setText("");
                                                        getRignos();
                                                        txt_longitude.setText("");
                                                        txt_latitude.setText("");
                                                        txt_acuracy.setText("");
                                                        txt_datetime.setText("");
                                                        getOtherareaYN();

                                                        loading.dismiss();



                                                    }
                                                });
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    } catch (Exception e) {
                                        // Catches failures while building or showing this
                                        // element's dialog and falls back to a plain message
                                        // dialog without the reset.
                                        loading.dismiss();
                                        e.printStackTrace();
                                        System.out.println("exception : " + e.getMessage());
                                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(RigFieldDataMappingActivity.this);
                                        dlgAlert.setMessage("" + response.optString("message"));
                                        dlgAlert.setTitle("Alert");
                                        dlgAlert.setPositiveButton("OK", null);
                                        dlgAlert.setCancelable(true);
                                        dlgAlert.create().show();
                                    }
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs after both attempts allowed by the retry policy below have failed.
                loading.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                System.out.println("error.getMessage() " + error.getMessage());

                // No network response (e.g. timeout or no connection) has no status code
                int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                System.out.println("Codigo " + statusCode);

                //If status code is 401 calls the method.
                if (statusCode == 401) {
                    // The progress dialog is already dismissed at the top of this listener.
                    loading.dismiss();
                    // Only a 401 gets extra handling. Other failures just close the dialog, and
                    // the local records keep their previous status.
                    GenerateToken();

                }
            }
        }) {
            // Same headers as the record upload, with the token read when this request is sent.
            @Override
            public java.util.Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }


        };


        // One retry means up to two attempts. With DEFAULT_BACKOFF_MULT of 1 the timeout grows by
        // itself after the first failure: 25000 ms, then 50000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        getUploadQueue().add(req);
    }

    /**
     * Creates the queue on the first upload and returns the same one afterwards, so both requests
     * run on one set of dispatcher threads. The application context is used because it outlives
     * this activity.
     */
    private RequestQueue getUploadQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Stops the queue's dispatcher threads when the activity is destroyed. If no upload ever ran,
     * no queue exists and nothing is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
