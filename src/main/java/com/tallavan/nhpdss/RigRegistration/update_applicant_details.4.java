/*
 * Gathers applicant and firm address details from form widgets into a string map, posts it as JSON
 * to a rig applicant update service through Volley, and on a reply whose entry reports "updated"
 * copies the same values into a DataModel, saves it locally and shows the server message. Spinner
 * selections become location codes through position-keyed maps, and an "Other" taluka switches to
 * free-text fields with fixed placeholder codes. The widgets, the lookup maps, ID, obj, userobj
 * and strRigNo must all be populated before SaveApplicantDetails runs, since it reads them without
 * null checks. The request queue is created on first save, reused after that, and stopped when the
 * activity is destroyed.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that holds the form state read by SaveApplicantDetails and by its response callbacks,
 * which run later on the main thread and read the widgets again at that time.
 */
public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Base64 text that SaveApplicantDetails decodes into the user id sent as "id"; a null value
     * fails at getBytes before any request is built.
     */
    String ID;

    /**
     * Maps a spinner position to a location code for the applicant address, looked up with
     * getSelectedItemPosition, so each map must be index-aligned with its spinner's items; a
     * position with no entry puts null into the request map.
     */
    HashMap<Integer, String> P_Hash_State;
    HashMap<Integer, String> P_Hash_Dist;
    HashMap<Integer, String> P_Hash_Tal;
    HashMap<Integer, String> P_Hash_Vill;

    /**
     * Same position-to-code lookup for the firm address spinners, used in the same way as the
     * applicant maps.
     */
    HashMap<Integer, String> P_Hash_fState;
    HashMap<Integer, String> P_Hash_fDist;
    HashMap<Integer, String> P_Hash_fTal;
    HashMap<Integer, String> P_Hash_fVill;

    /**
     * Applicant fields; etothertaluka and etothervillage are read only when the applicant taluka
     * spinner shows "Other".
     */
    EditText fname, mname, lname, adharno, faddress, pincode, landline, email, etothertaluka, etothervillage;
    /**
     * Firm fields; etotherfirmtaluka and etotherfirmvillage are read only when the firm taluka
     * spinner shows "Other".
     */
    EditText firmname, firmgumasta, firaddress, fpincode, flandline, fmobile, femail, etotherfirmtaluka, etotherfirmvillage;
    /**
     * Landmark values are copied into the DataModel after a response but are not part of the
     * request map.
     */
    EditText firmLandmark,Landmark;

    Spinner state, spnDistrict, spnTaluka, spnVillage;
    /**
     * spinagreedistrict is sent as agreement_dist by its display text only, with no code lookup.
     */
    Spinner firmstate,fspnDistrict, fspnTaluka, fspnVillage,spinagreedistrict;

    /**
     * Its text is stored as the firm district name in the DataModel and is not sent to the server.
     */
    TextView tv;

    /**
     * Defaults to "NA" and is sent trimmed as ismahappl, so the request carries "NA" unless
     * something else sets it first.
     */
    String ismahaapplicant = "NA";

    /**
     * The response handler declares a local of the same name, so that handler never writes this
     * field.
     */
    JSONObject jsonObject;

    /**
     * obj supplies id, rigrto and mobile for the saved DataModel, while the request takes mobile
     * and login id from userobj, so the request and the saved record can draw on different
     * sources.
     */
    UserModel obj;
    /**
     * Replaced with a new instance on every response before any status check, so it holds the
     * latest submission's values.
     */
    DataModel objmodel;
    ONEUSERMODEL userobj;


    /**
     * Sent as rigrto and also stored as the vehicle number in the DataModel.
     */
    String strRigNo;

    /**
     * Created on the first save and reused for later saves.
     */
    private RequestQueue requestQueue;

    /**
     * Builds the request body from the current form values, sends it once with a 25 second
     * timeout, and handles the reply asynchronously, so the method returns before any dialog
     * appears.
     */
    private void SaveApplicantDetails() {

        // Non-cancelable progress dialog; each listener dismisses it first, and the retry policy
        // below allows only one attempt, so it closes once per save.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        final HashMap<String, String> params = new HashMap<String, String>();
        // Goes into the JSON body as an ordinary field, because this map becomes the request body.
        params.put("Content-Type", "application/json");
        byte[] valueDecoded;
        // Uses Base64.DEFAULT; text that is not valid Base64 throws IllegalArgumentException here,
        // before the request is sent, and the decoded bytes are read with the platform default
        // charset.
        valueDecoded = android.util.Base64.decode(ID.getBytes(), android.util.Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));
        String newID = new String(valueDecoded);
        params.put("id", newID);//user_id
        params.put("rigrto", strRigNo);
        params.put("mobile", userobj.getKEY_mobile());
        params.put("fname", fname.getText().toString().trim());
        params.put("mname", mname.getText().toString().trim());
        params.put("lname", lname.getText().toString().trim());
        params.put("adharno", adharno.getText().toString().trim());
        params.put("ismahappl", ismahaapplicant.trim());
        params.put("applfulladd", faddress.getText().toString().trim());
        params.put("state", state.getSelectedItem().toString().trim());
        // The code comes from the selected position, for example position 3 gives
        // P_Hash_State.get(3), while the display name is sent as state.
        params.put("appl_statecode", P_Hash_State.get(state.getSelectedItemPosition()));
        params.put("dist", spnDistrict.getSelectedItem().toString().trim());
        params.put("appl_distcode", P_Hash_Dist.get(spnDistrict.getSelectedItemPosition()));
        // "Other" taluka: free-text taluka/village with placeholder codes
        if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")) {
            params.put("tal", etothertaluka.getText().toString().trim());
            params.put("appl_talcode", "00000");
            params.put("vill", etothervillage.getText().toString().trim());
            params.put("appl_villcode", "000000");
        } else {
            // The village code is looked up by the village spinner's own position, independent of
            // which taluka is selected.
            params.put("tal", spnTaluka.getSelectedItem().toString().trim());
            params.put("appl_talcode", P_Hash_Tal.get(spnTaluka.getSelectedItemPosition()));
            params.put("vill", spnVillage.getSelectedItem().toString().trim());
            params.put("appl_villcode", P_Hash_Vill.get(spnVillage.getSelectedItemPosition()));
        }
        params.put("pincode", pincode.getText().toString().trim());
        params.put("telephone", landline.getText().toString().trim());
        params.put("email", email.getText().toString().trim());

        params.put("firmname", firmname.getText().toString().trim());
        params.put("firmregno", firmgumasta.getText().toString().trim());
        params.put("firmadd", firaddress.getText().toString().trim());

        params.put("firm_state", firmstate.getSelectedItem().toString().trim());
        params.put("firm_statecode", P_Hash_fState.get(firmstate.getSelectedItemPosition()));
        params.put("firm_dist", fspnDistrict.getSelectedItem().toString().trim());
        params.put("firm_distcode", P_Hash_fDist.get(fspnDistrict.getSelectedItemPosition()));
        // The firm address follows the same "Other" rule, checked separately, so the applicant and
        // firm taluka choices do not affect each other.
        if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")) {
            params.put("firm_tal", etotherfirmtaluka.getText().toString().trim());
            params.put("firm_talcode", "00000");
            params.put("firm_vill", etotherfirmvillage.getText().toString().trim());
            params.put("firm_villcode", "000000");
        } else {
            params.put("firm_tal", fspnTaluka.getSelectedItem().toString().trim());
            params.put("firm_talcode", P_Hash_fTal.get(fspnTaluka.getSelectedItemPosition()));
            params.put("firm_vill", fspnVillage.getSelectedItem().toString().trim());
            params.put("firm_villcode", P_Hash_fVill.get(fspnVillage.getSelectedItemPosition()));
        }

        params.put("firm_pincode", fpincode.getText().toString().trim());
        params.put("firm_telephone", flandline.getText().toString().trim());
        params.put("firm_mobile", fmobile.getText().toString().trim());
        params.put("firm_email", femail.getText().toString().trim());


        // These three values are fixed for every submission, whatever the form holds.
        params.put("dril_work_dist", "All");
        params.put("agreement_dist", spinagreedistrict.getSelectedItem().toString().trim());
        params.put("rig_appl_type", "Private");
        params.put("user_login_id", userobj.getKEY_userLoginID());
        params.put("stage", "2");

        // Logs only the key names, not the values.
        System.out.println("==========" + params.keySet());
        // POST whose body is the params map converted to a JSON object, so every value sent is a
        // string.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateApplcntDtl",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();
                        objmodel = new DataModel();
                        objmodel.setUserID(obj.getId());
                        objmodel.setRtoregis(obj.getRigrto());
                        objmodel.setApplicantmobileno(obj.getMobile());
                        objmodel.setFname(fname.getText().toString().trim());
                        objmodel.setmname(mname.getText().toString().trim());
                        objmodel.setLname(lname.getText().toString().trim());
                        objmodel.setAdharno((adharno.getText().toString().trim()));
                        objmodel.setIsmahaapplicant(ismahaapplicant.trim());
                        objmodel.setAddress(faddress.getText().toString().trim());
                        objmodel.setState(state.getSelectedItem().toString().trim());
                        objmodel.setLnandmark(Landmark.getText().toString().trim());
                        objmodel.setFirmLandmark(firmLandmark.getText().toString().trim());
                        objmodel.setDistrictname(spnDistrict.getSelectedItem().toString().trim());
                        // Taken from params rather than the spinner, so an "Other" choice stores
                        // the typed taluka and village text.
                        objmodel.setTalukaname(params.get("tal"));
                        objmodel.setVillagename(params.get("vill"));
                        objmodel.setPincode(pincode.getText().toString().trim());
                        objmodel.setLandline(landline.getText().toString().trim());
                        objmodel.setEmail(email.getText().toString().trim());
                        objmodel.setFirmname(firmname.getText().toString().trim());
                        objmodel.setFirmgumasta(firmgumasta.getText().toString().trim());
                        objmodel.setFirmaddress(firaddress.getText().toString().trim());
                        objmodel.setFirmstate(firmstate.getSelectedItem().toString().trim());
                        objmodel.setFirmDistrict(fspnDistrict.getSelectedItem().toString().trim());
                        // The firm taluka and village likewise come from params, carrying the
                        // "Other" text when that was chosen.
                        objmodel.setFirmtalukaname(params.get("firm_tal"));
                        objmodel.setFirmVillage(params.get("firm_vill"));
                        objmodel.setFirmpincode(fpincode.getText().toString().trim());
                        objmodel.setFirmlandline(flandline.getText().toString().trim());
                        objmodel.setFirmmobile(fmobile.getText().toString().trim());
                        objmodel.setFirmemail(femail.getText().toString().trim());
                        objmodel.setFirmdistname(tv.getText().toString().trim());

                        objmodel.setFirmrigtype("Private");
                        objmodel.setVehicalNo(strRigNo);
                        objmodel.setRTONOOFRIG(obj.getRigrto());


                        System.out.println("values are" + adharno.getText().toString().trim() + "" +
                                ismahaapplicant.trim() + "" +
                                state.getSelectedItem().toString().trim() + "" +
                                spnDistrict.getSelectedItem().toString().trim() + "" +
                                params.get("tal") + "" +
                                params.get("vill") + "" +
                                pincode.getText().toString().trim() + "" +
                                landline.getText().toString().trim() + "" +
                                email.getText().toString().trim() + "" +
                                firmname.getText().toString().trim() + "" +
                                firmgumasta.getText().toString().trim() + "" +
                                firaddress.getText().toString().trim() + "" +
                                fspnDistrict.getSelectedItem().toString().trim() + "" +
                                params.get("firm_tal") + "" +
                                params.get("firm_vill") + "" +
                                fpincode.getText().toString().trim() + "" +
                                flandline.getText().toString().trim() + "" +
                                fmobile.getText().toString().trim() + "" +
                                femail.getText().toString().trim() + "" +
                                tv.getText().toString().trim() + "" +
                                "Private" + "" +
                                strRigNo);
                        // Replies matching these checks are only logged, so the user sees no
                        // dialog after the progress dialog closes.
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                        } else {
                            try {
                                System.out.println("Response : " + response);

                                JSONObject jsonObject = response;
                                // getJSONArray throws when "response" is missing or not an array;
                                // the catch below turns that into the generic network error alert.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                System.out.println("jsonarray" + jsonArrayres.length());

                                if (jsonArrayres.length() != 0) {
                                    // Guards the local save so it happens at most once per reply
                                    // even if several entries report "updated", while each such
                                    // entry still shows its own dialog.
                                    boolean saved = false;
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response2.optString("rigstatus").toString());
                                        // optString returns an empty string for a missing key, so
                                        // an entry without rigstatus takes the empty-status branch
                                        // below.
                                        String rigstatus = response2.optString("rigstatus").toString().trim();
                                        // Any other non-empty status, such as "failed", matches
                                        // neither branch and shows nothing.
                                        if (rigstatus.equalsIgnoreCase("updated")) {
                                            if (!saved) {
                                                // Passes the model built above, so the local record
                                                // matches the values taken from the widgets at
                                                // response time.
                                                saveapplicantdetailsintodb(objmodel);
                                                saved = true;
                                            }

                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);

                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {


                                                            dialog.dismiss();
                                                            // The form is cleared only through this OK button,
                                                            // because the dialog is set not cancelable.
                                                            clearapplicantdetails();

                                                        }
                                                    });
                                            // The message comes from the top-level reply object,
                                            // not from the array entry, so every dialog for one
                                            // reply shows the same text.
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.create().show();

                                        } else if (rigstatus.equalsIgnoreCase("")) {

                                            // An empty status shows the server message in a
                                            // cancelable dialog and leaves the form unchanged for
                                            // correction.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                            builder.setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {


                                                            dialog.cancel();

                                                        }
                                                    });
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();

                                        }
                                    }
                                } else {

                                    // An empty response array shows only the server message, with
                                    // no local save and no clearing.
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);

                                    dlgAlert.setMessage(response.optString("message").toString().trim());
                                    dlgAlert.setTitle("Alert");
                                    dlgAlert.setPositiveButton("OK", null);
                                    dlgAlert.setCancelable(true);
                                    dlgAlert.create().show();
                                }
                            } catch (Exception e) {
                                // Any exception while parsing or building dialogs ends here and is
                                // shown as a network error, like a transport failure.
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for timeouts, connection failures and error HTTP statuses; all are shown
                // to the user with the same generic message.
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        }
        );

        // A 25000 ms timeout with 0 retries sends the POST only once, so a slow server cannot
        // receive a duplicate update; the 1.0 backoff multiplier has no effect without retries.
        req.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                0,
                1.0f));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Adding to the queue returns immediately and the network call runs on Volley's worker
        // threads.
        requestQueue.add(req);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so queued requests are not processed after the activity is
        // gone; the null check covers an activity that never saved.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

}
