/*
 * Loads a registered rig's applicant and firm details from a remote service and shows them in this
 * screen's form for correction. getregisterRigInfo posts the rig number, id, mobile and login id
 * as JSON through a Volley queue that is created on first use. Its success callback fills a fresh
 * DataModel from the reply, copies its values into the text fields and radio buttons, and triggers
 * the state, district and rig-type loaders. It then parses the approval JSON in the reply and,
 * when the caller's form status is "0", locks the inputs and reopens only the groups whose
 * approval flag is "false". onDestroy stops the shared queue.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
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
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The view fields must already be bound, and mydb and userobj set, before getregisterRigInfo runs,
 * because the request build and its callback dereference them directly.
 */
public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Replaced by a new instance at the start of every response that passes the first guard, so
     * values from an earlier call never carry over into the form.
     */
    DataModel objdatamodel;
    EditText adharno, fname, lname, mname, email, faddress;
    RadioButton btnyes, btnno;
    EditText firmname, firmgumasta, firaddress, flandline, femail, pincode, applmobile, fmobile, landline, fpincode;
    Spinner state, spnDistrict, spnTaluka, spnVillage, firmstate, fspnTaluka, fspnDistrict, fspnVillage;
    Button btnsaveapplicant;

    UserModel obj;

    JSONObject jsonObject;
    /**
     * Hold the per-section approval flags copied from ApplicantDetail and DrillDetail; each one is
     * compared with the exact lowercase string "false" to decide whether its input group is
     * reopened.
     */
    String status, ApplicantFrmReg, ApplicantOpertnArea, ApplicantIsMH,
            ApplicantAdhar, ApplicantFrmAdd, ApplicantName, ApplicantFrmPhMobEm,
            ApplicantFulAdd, DrillDetailType;
    JSONObject ApplicantDetail;
    JSONObject DrillDetail;
    Spinner spntitle;
    DBHelper mydb;
    ONEUSERMODEL userobj;

    /**
     * Raw approval JSON string from the last response row; it decides whether any locking happens
     * at all.
     */
    String approve_sts_json;
    /**
     * Companion approval JSON from the same row; here it only has doubled single quotes removed
     * and is never parsed.
     */
    String updated_approve_sts_json;

    Spinner spnfirmrigtype;
    /**
     * Incremented once per response that has at least one row, after the state loaders have been
     * triggered.
     */
    int counter = 0;
    /**
     * Set from form_status of the last row, but the locking logic reads the formStatus parameter
     * instead of this field.
     */
    String FormStatus = "";
    TextView tv;
    /**
     * Created on the first request and reused by later calls; stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Fetches one rig registration and populates the form: Rigno, ID and mobile identify the
     * record, and formStatus decides whether approval locking applies. mobile must be non-null
     * because it is trimmed, and userobj must be set because its login id goes into the body. The
     * method returns at once; all UI work happens later in the Volley callbacks on the main
     * thread.
     */
    public void getregisterRigInfo(String Rigno, final String ID, final String mobile, final String formStatus) {
        // Created as not cancelable, so the user cannot close it; only the success or error
        // callback dismisses it, and each does so before its other work.
        final ProgressDialog pd = ProgressDialog.show(this, "Processing", "Please wait...", false, false);
        String URL = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getRegRIGInfo";

        System.out.println("===Config.getRegisteredRigInfo=====" + URL);
        // The map becomes the JSON request body, so all five entries, the Content-Type key
        // included, are sent as body fields rather than HTTP headers.
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("id", ID);
        params.put("rigrto", Rigno);
        params.put("mobile", mobile.trim());
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("==========" + new JSONObject(params));

        final JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    // Needed because the callback calls getDrawable(int) on the activity, which
                    // exists only from API 21 onward.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onResponse(final JSONObject response) {

                        System.out.println("Response : " + response);
                        // Dismissing first means a later exception in the fill cannot leave the
                        // non-cancelable dialog on screen.
                        pd.dismiss();

                        // Only a reply whose text is neither "[]" nor "0" is processed; otherwise
                        // the reply is just printed and the form keeps its previous contents.
                        if (!response.toString().equalsIgnoreCase("[]") && (!response.toString().equals("0") && (!response.toString().equals(null)))) {


                            try {
                                objdatamodel = new DataModel();
                                System.out.println("Response : " + response);
                                JSONObject jsonObject = response;

                                // getJSONArray throws when the "response" key is missing or not an
                                // array, which lands in the outer catch and shows the network
                                // error alert.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                if (jsonArrayres.length() != 0) {
                                    // Every row writes into the same DataModel and the same
                                    // fields, so with several rows the last one wins; with two
                                    // rows, the second row's names, addresses and approval JSON
                                    // are what the form shows.
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        JSONObject response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response2.optString("appl_fname").toString().trim());

                                        // Each getString throws on a missing key, aborting the
                                        // whole fill and showing the alert, whereas the optString
                                        // reads for appl_state and firm_state fall back to an
                                        // empty string.
                                        objdatamodel.setFname(response2.getString("appl_fname"));
                                        objdatamodel.setmname(response2.getString("appl_mname"));
                                        objdatamodel.setLname(response2.getString("appl_lname"));
                                        objdatamodel.setAdharno(response2.getString("appl_aadhar"));
                                        objdatamodel.setIsmahaapplicant(response2.getString("is_appl_mh"));
                                        objdatamodel.setAddress(response2.getString("appl_address"));
                                        objdatamodel.setApplicantmobileno(response2.getString("appl_mobile"));
                                        objdatamodel.setPincode(response2.getString("appl_pincode"));
                                        objdatamodel.setEmail(response2.getString("appl_email"));
                                        objdatamodel.setFirmname(response2.getString("firm_name"));
                                        objdatamodel.setFirmgumasta(response2.getString("firm_reg"));
                                        objdatamodel.setFirmmobile(response2.getString("firm_mobile"));
                                        objdatamodel.setFirmemail(response2.getString("firm_email"));
                                        objdatamodel.setFirmaddress(response2.getString("firm_address"));
                                        objdatamodel.setFirmpincode(response2.getString("firm_pincode"));
                                        objdatamodel.setIsmahaapplicant(response2.getString("is_appl_mh"));
                                        objdatamodel.setFirmrigtype(response2.getString("rig_appl_type"));
                                        objdatamodel.setFirmdistname(response2.getString("dril_work_dist"));
                                        objdatamodel.setAgreeDistrictname(response2.getString("agreement_dist"));
                                        objdatamodel.setFirmlandline(response2.getString("firm_phone"));
                                        objdatamodel.setState(response2.optString("appl_state"));

                                        objdatamodel.setFirmdistrict(response2.getString("firm_dist"));
                                        objdatamodel.setFirmTaluka(response2.getString("firm_tal"));
                                        objdatamodel.setFirmVillage(response2.getString("firm_vill"));
                                        objdatamodel.setFirmstate(response2.optString("firm_state"));

                                        objdatamodel.setDistrictname(response2.getString("appl_dist"));
                                        objdatamodel.setTalukaname(response2.getString("appl_tal"));
                                        objdatamodel.setVillagename(response2.getString("appl_vill"));

                                        // Kept in the field only; the formStatus parameter, not
                                        // this value, controls the locking below.
                                        FormStatus = response2.getString("form_status");

                                        objdatamodel.setApprove_sts_json(response2.getString("approve_sts_json"));
                                        approve_sts_json = response2.getString("approve_sts_json");
                                        updated_approve_sts_json = response2.getString("updated_approve_sts_json");

                                        System.out.println(approve_sts_json + "--------response2 approve_sts_json------" + response2.getString("approve_sts_json") + "========" + response2.getString("is_appl_mh").toString().trim());
                                        System.out.println(updated_approve_sts_json + "--------response2 updated_approve_sts_json------" + response2.getString("updated_approve_sts_json"));
                                    }
                                }

                                // An empty array leaves the form untouched and skips every loader
                                // below; the dialog has already been dismissed.
                                if (jsonArrayres.length() == 0) {
                                    return;
                                }

                                // When the local state cursor has a first row, getState is called,
                                // otherwise hitstaterequest; a null cursor skips both, and the
                                // cursor is closed once the choice is made.
                                Cursor cursor1 = mydb.getState();
                                if (cursor1 != null) {
                                    if (cursor1.moveToFirst()) {
                                        getState();
                                    } else {
                                        hitstaterequest();
                                    }
                                    cursor1.close();
                                }

                                // Same local-first choice for the firm state list, between
                                // getfirmState and hitfirmstaterequest.
                                Cursor cursor = mydb.getFirmState();
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        getfirmState();
                                    } else {
                                        hitfirmstaterequest();
                                    }
                                    cursor.close();
                                }

                                ++counter;
                                getDistrictName();
                                getAgreeDistrictName();

                                // Any value other than "Yes", in any letter case, checks the No
                                // button, an empty string included.
                                if (objdatamodel.getIsmahaapplicant().equalsIgnoreCase("Yes")) {
                                    btnyes.setChecked(true);
                                } else {
                                    btnno.setChecked(true);
                                }

                                fname.setText(objdatamodel.getFname());
                                lname.setText(objdatamodel.getLname());
                                mname.setText(objdatamodel.getmname());
                                email.setText(objdatamodel.getEmail());
                                adharno.setText(objdatamodel.getAdharno());
                                tv.setText(objdatamodel.getFirmdistname());
                                firmname.setText(objdatamodel.getFirmname());
                                // Stored addresses use "<adr>" as a separator token and every
                                // occurrence becomes a space, so "Plot 4<adr>Main Road" is shown
                                // as "Plot 4 Main Road".
                                faddress.setText(objdatamodel.getAddress().replace("<adr>", " "));
                                firaddress.setText(objdatamodel.getFirmaddress().replace("<adr>", " "));
                                pincode.setText(objdatamodel.getPincode());
                                applmobile.setText(objdatamodel.getApplicantmobileno());
                                fmobile.setText(objdatamodel.getFirmmobile());
                                landline.setText(objdatamodel.getLandline());
                                fpincode.setText(objdatamodel.getFirmpincode());
                                flandline.setText(objdatamodel.getFirmlandline());
                                femail.setText(objdatamodel.getFirmemail());

                                firmgumasta.setText(objdatamodel.getFirmgumasta());

                                System.out.println("formStatus====" + formStatus);
                                getfirmrigtype();

                                // When approve_sts_json is "{}" or "0" there is no approval
                                // record, so the enabled state of no input is changed here.
                                if (approve_sts_json.equals("{}") || approve_sts_json.equals("0")) {
                                    if (!updated_approve_sts_json.equals("{}")) {
                                        updated_approve_sts_json = updated_approve_sts_json.replace("''", "");
                                        System.out.println("removed / in updated_approve_sts_json======" + updated_approve_sts_json);
                                    }
                                } else {

                                    // Doubled single quotes are stripped before parsing, so a
                                    // value such as ''Main Road'' reaches the JSON parser as Main
                                    // Road.
                                    approve_sts_json = approve_sts_json.replace("''", "");
                                    System.out.println("removed / in approve_sts_json======" + approve_sts_json);
                                    String json = approve_sts_json;
                                    // Any failure in this block, such as a missing
                                    // ApplicantDetail, DrillDetail or flag key, is caught by the
                                    // inner catch and only logged, so the filled form is shown
                                    // with no locking and no alert.
                                    try {
                                        JSONObject obj = new JSONObject(json);
                                        ApplicantDetail = obj.getJSONObject("ApplicantDetail");
                                        System.out.println("ApplicantDetail====" + ApplicantDetail);
                                        ApplicantFrmReg = ApplicantDetail.getString("ApplicantFrmReg");
                                        ApplicantOpertnArea = ApplicantDetail.getString("ApplicantOpertnArea");
                                        ApplicantIsMH = ApplicantDetail.getString("ApplicantIsMH");
                                        ApplicantAdhar = ApplicantDetail.getString("ApplicantAdhar");
                                        ApplicantFrmAdd = ApplicantDetail.getString("ApplicantFrmAdd");
                                        ApplicantName = ApplicantDetail.getString("ApplicantName");
                                        ApplicantFrmPhMobEm = ApplicantDetail.getString("ApplicantFrmPhMobEm");
                                        ApplicantFulAdd = ApplicantDetail.getString("ApplicantFulAdd");
                                        status = ApplicantDetail.getString("status");

                                        // DrillDetail comes from a second parse of the same string
                                        // and supplies the single rig-type flag.
                                        JSONObject obj2 = new JSONObject(json);
                                        DrillDetail = obj2.getJSONObject("DrillDetail");
                                        System.out.println("DrillDetail====" + DrillDetail);
                                        DrillDetailType = DrillDetail.getString("DrillDetailType");

                                        System.out.println("===ApplicantFrmReg===" + ApplicantFrmReg + "========" + ApplicantOpertnArea + "========" + ApplicantIsMH + "========" + ApplicantAdhar + "========" + ApplicantFrmAdd + "========" + ApplicantName + "========" + ApplicantFrmPhMobEm + "========" + ApplicantFulAdd + "========" + status + "=========formStatus====" + formStatus);

                                        // Locking applies only when the caller passed formStatus
                                        // "0" in any case; for any other value the parsed flags
                                        // are stored but no input changes state.
                                        if (formStatus.equalsIgnoreCase("0")) {
                                            // A status of exactly "true" locks every listed input,
                                            // including nine spinners but not spntitle, and
                                            // nothing is reopened; the save button is left as it
                                            // was.
                                            if (status.equals("true")) {
                                                fname.setEnabled(false);
                                                lname.setEnabled(false);
                                                mname.setEnabled(false);
                                                email.setEnabled(false);
                                                adharno.setEnabled(false);
                                                tv.setEnabled(false);
                                                firmname.setEnabled(false);
                                                faddress.setEnabled(false);
                                                firaddress.setEnabled(false);
                                                pincode.setEnabled(false);
                                                applmobile.setEnabled(false);
                                                fmobile.setEnabled(false);
                                                landline.setEnabled(false);
                                                fpincode.setEnabled(false);
                                                flandline.setEnabled(false);
                                                femail.setEnabled(false);
                                                firmgumasta.setEnabled(false);
                                                btnyes.setEnabled(false);
                                                btnno.setEnabled(false);
                                                spnfirmrigtype.setEnabled(false);
                                                state.setEnabled(false);
                                                spnDistrict.setEnabled(false);
                                                spnTaluka.setEnabled(false);
                                                spnVillage.setEnabled(false);
                                                firmstate.setEnabled(false);
                                                fspnTaluka.setEnabled(false);
                                                fspnDistrict.setEnabled(false);
                                                fspnVillage.setEnabled(false);

                                            } else {
                                                // Any other status first locks the same inputs, then
                                                // each flag equal to "false" reopens its group,
                                                // paints it with the red edit-text background and
                                                // enables the save button. For example, with
                                                // ApplicantAdhar "false" and every other flag
                                                // "true", only adharno becomes editable and the save
                                                // button is enabled.
                                                fname.setEnabled(false);
                                                lname.setEnabled(false);
                                                mname.setEnabled(false);
                                                email.setEnabled(false);
                                                adharno.setEnabled(false);
                                                tv.setEnabled(false);
                                                firmname.setEnabled(false);
                                                faddress.setEnabled(false);
                                                firaddress.setEnabled(false);
                                                pincode.setEnabled(false);
                                                applmobile.setEnabled(false);
                                                fmobile.setEnabled(false);
                                                landline.setEnabled(false);
                                                fpincode.setEnabled(false);
                                                flandline.setEnabled(false);
                                                femail.setEnabled(false);
                                                firmgumasta.setEnabled(false);
                                                btnyes.setEnabled(false);
                                                btnno.setEnabled(false);
                                                spnfirmrigtype.setEnabled(false);
                                                state.setEnabled(false);
                                                spnDistrict.setEnabled(false);
                                                spnTaluka.setEnabled(false);
                                                spnVillage.setEnabled(false);
                                                firmstate.setEnabled(false);
                                                fspnTaluka.setEnabled(false);
                                                fspnDistrict.setEnabled(false);
                                                fspnVillage.setEnabled(false);

                                                // Reopens the firm name and firm registration
                                                // fields.
                                                if (ApplicantFrmReg.equals("false")) {
                                                    firmname.setEnabled(true);
                                                    firmname.setBackground(getDrawable(R.drawable.rededittext));
                                                    firmgumasta.setEnabled(true);
                                                    firmgumasta.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // Reopening the operating area also re-runs both
                                                // district loaders, which already ran once right
                                                // after the fill.
                                                if (ApplicantOpertnArea.equals("false")) {
                                                    tv.setEnabled(true);
                                                    tv.setBackground(getDrawable(R.drawable.rededittext));
                                                    getDistrictName();
                                                    getAgreeDistrictName();
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // Reopening the rig type re-runs getfirmrigtype
                                                // after the spinner is enabled.
                                                if (DrillDetailType.equals("false")) {
                                                    spnfirmrigtype.setEnabled(true);
                                                    spnfirmrigtype.setBackground(getDrawable(R.drawable.rededittext));
                                                    getfirmrigtype();
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // Both radio buttons are reopened together so the
                                                // answer can be switched either way.
                                                if (ApplicantIsMH.equals("false")) {
                                                    btnyes.setEnabled(true);
                                                    btnyes.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnno.setEnabled(true);
                                                    btnno.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                if (ApplicantAdhar.equals("false")) {
                                                    adharno.setEnabled(true);
                                                    adharno.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // The firm address group covers the address text,
                                                // the four firm location spinners and the firm
                                                // pincode.
                                                if (ApplicantFrmAdd.equals("false")) {

                                                    firaddress.setEnabled(true);
                                                    firaddress.setBackground(getDrawable(R.drawable.rededittext));
                                                    firmstate.setEnabled(true);
                                                    firmstate.setBackground(getDrawable(R.drawable.rededittext));
                                                    fspnDistrict.setEnabled(true);
                                                    fspnDistrict.setBackground(getDrawable(R.drawable.rededittext));
                                                    fspnTaluka.setEnabled(true);
                                                    fspnTaluka.setBackground(getDrawable(R.drawable.rededittext));
                                                    fspnVillage.setEnabled(true);
                                                    fspnVillage.setBackground(getDrawable(R.drawable.rededittext));
                                                    fpincode.setEnabled(true);
                                                    fpincode.setBackground(getDrawable(R.drawable.rededittext));


                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);

                                                }

                                                // The name group also reopens spntitle, which the
                                                // lock steps above never disabled.
                                                if (ApplicantName.equals("false")) {
                                                    fname.setEnabled(true);
                                                    fname.setBackground(getDrawable(R.drawable.rededittext));
                                                    mname.setEnabled(true);
                                                    mname.setBackground(getDrawable(R.drawable.rededittext));
                                                    lname.setEnabled(true);
                                                    lname.setBackground(getDrawable(R.drawable.rededittext));
                                                    spntitle.setEnabled(true);
                                                    spntitle.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // The firm contact group covers email, mobile and
                                                // landline.
                                                if (ApplicantFrmPhMobEm.equals("false")) {

                                                    femail.setEnabled(true);
                                                    femail.setBackground(getDrawable(R.drawable.rededittext));
                                                    fmobile.setEnabled(true);
                                                    fmobile.setBackground(getDrawable(R.drawable.rededittext));
                                                    flandline.setEnabled(true);
                                                    flandline.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                                // The applicant address group covers the address
                                                // text, the four applicant location spinners and the
                                                // pincode.
                                                if (ApplicantFulAdd.equals("false")) {
                                                    faddress.setEnabled(true);
                                                    faddress.setBackground(getDrawable(R.drawable.rededittext));
                                                    state.setEnabled(true);
                                                    state.setBackground(getDrawable(R.drawable.rededittext));
                                                    spnDistrict.setEnabled(true);
                                                    spnDistrict.setBackground(getDrawable(R.drawable.rededittext));
                                                    spnTaluka.setEnabled(true);
                                                    spnTaluka.setBackground(getDrawable(R.drawable.rededittext));
                                                    spnVillage.setEnabled(true);
                                                    spnVillage.setBackground(getDrawable(R.drawable.rededittext));
                                                    pincode.setEnabled(true);
                                                    pincode.setBackground(getDrawable(R.drawable.rededittext));
                                                    btnsaveapplicant.setEnabled(true);
                                                    btnsaveapplicant.setClickable(true);
                                                }
                                            }
                                        }


                                        // Reached only when parsing and locking finished without
                                        // an exception.
                                        Log.d("My App", obj.toString());

                                    } catch (Throwable tx) {
                                        // The raw string is logged so the text that failed can be
                                        // inspected; the user is not told.
                                        Log.e("My App", "Could not parse malformed JSON: \"" + json + "\"");
                                    }
                                }


                            } catch (Exception e) {
                                // Any exception in the fill, such as a missing key, shows a
                                // generic network error dialog, while fields already set before
                                // the failure keep their new values.
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
                // Errors, the timeout included, are only logged before the dialog closes; no
                // message is shown and the form is left unchanged.
                VolleyLog.e("Error: ", error.getMessage());
                pd.dismiss();
            }
        });

        // A 5000 ms timeout, zero retries and a backoff multiplier of 1, so a slow server fails
        // once after five seconds instead of being retried.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
        // The queue is built on first use and shared by every later call from this activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(update_applicant_details.this);
        }
        requestQueue.add(req);

    }

    @Override
    protected void onDestroy() {
        // Stopping halts the queue's dispatchers so requests still waiting are not sent after the
        // activity is gone; the null check covers an activity that never made a request.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

}
