/*
 * Loads a rig applicant's saved draft from a remote service, fills this screen's form with it, and
 * rebuilds the edited form as a nested JSON update. getdraftRigInfo sends a Volley POST and, on a
 * non-empty reply, copies the fields into objdatamodel, triggers state, district and rig-type
 * loading, and then writes the values into the EditTexts and radio buttons. crateupdatefielsjson
 * reads the same widgets back, together with the position-to-code maps of the applicant and firm
 * spinners, and stores the result in updatefields. The maps, spinners, userobj and mydb must be
 * ready before either method runs.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    JSONObject jsonObject;
    /**
     * Sent unchanged as the "ismh" value of the update, so it stays "NA" unless something
     * reassigns it first.
     */
    String ismahaapplicant = "NA";
    EditText firmname, applmobile, firmgumasta, fmobile, femail, firaddress, faddress, fpincode, pincode, mname, lname, fname, adharno;
    RadioButton btnyes, btnno;
    TextView tv;
    EditText etothervillage, etothertaluka, etotherfirmvillage, etotherfirmtaluka;

    /**
     * Asks the server for one draft record and fills the form from it asynchronously; the method
     * returns as soon as the request is queued. ID must be Base64 text, while Rigno and mobile go
     * into the body as given, mobile after trimming.
     */
    public void getdraftRigInfo(final String Rigno, final String ID, final String mobile, final String formStatus) {
        // The last argument makes the dialog non-cancelable, so each callback below has to dismiss
        // it or it would block the screen.
        final ProgressDialog pd = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        String URL = "https://203.0.113.10:8081/nhpdssapi/webresources/rig/getRIGInfo";
        System.out.println("URL=======" + URL);
        // java.util.Base64 throws IllegalArgumentException on malformed input, and that happens
        // before the request is built or the dialog is dismissed; the decoded bytes use the
        // platform default charset.
        byte[] decodedBytes = Base64.getDecoder().decode(ID);
        String id = new String(decodedBytes);
        HashMap<String, String> params = new HashMap<String, String>();
        // Each entry of this map, this one included, becomes a field of the JSON request body
        // rather than an HTTP header.
        params.put("Content-Type", "application/json");
        params.put("id", id);
        params.put("rigrto", Rigno);
        params.put("mobile", mobile.trim());
        // userobj must already be set, otherwise this line throws before any request is queued.
        params.put("user_login_id", userobj.getKEY_userLoginID());
        System.out.println("==========" + new JSONObject(params));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        // Dismissing first means the dialog closes whichever branch follows,
                        // including the exception path.
                        pd.dismiss();
                        if (!response.toString().equalsIgnoreCase("[]") && !response.toString().equals("0") && !response.toString().equals(null)) {
                            try {
                                objdatamodel = new DataModel();
                                System.out.println("Response : " + response);
                                // This local hides the field of the same name, so the field is not
                                // touched by the response.
                                JSONObject jsonObject = response;
                                JSONObject response2 = null;
                                // getJSONArray throws JSONException when "response" is missing or
                                // is not an array, which lands in the catch block and shows the
                                // network error alert.
                                JSONArray jsonArrayres = jsonObject.getJSONArray("response");
                                if (jsonArrayres.length() != 0) {
                                    // Every element writes to the same DataModel, so with several
                                    // records the values of the last one are the ones shown.
                                    for (int i = 0; i < jsonArrayres.length(); i++) {
                                        response2 = jsonArrayres.getJSONObject(i);
                                        System.out.println("++++++++++" + response2.optString("appl_fname").toString().trim());
                                        // getString throws when a key is absent, so a record
                                        // missing any of these fields aborts the whole fill; only
                                        // appl_state and firm_state use optString and fall back to
                                        // an empty string.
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
                                    }
                                }

                                // With an empty array objdatamodel stays a blank DataModel and the
                                // screen is left unchanged, so no spinner loading or field filling
                                // happens.
                                if (jsonArrayres.length() == 0) {
                                    return;
                                }

                                // Load states from the local database, or fetch them if none are cached
                                Cursor rs = mydb.getState();
                                // moveToFirst is true only if at least one cached row exists,
                                // which decides between the two calls; a null cursor skips both.
                                if (rs != null) {
                                    if (rs.moveToFirst()) {
                                        getState();
                                    } else {
                                        hitstaterequest();

                                    }
                                    // Closed in both branches so the cursor is released whether or
                                    // not the cache had rows.
                                    rs.close();
                                }

                                Cursor firmrs = mydb.getFirmState();
                                if (firmrs != null) {
                                    if (firmrs.moveToFirst()) {
                                        getfirmState();
                                    } else {
                                        hitfirmstaterequest();

                                    }
                                    firmrs.close();
                                }


                                // Incremented once for every reply that gets this far, meaning a
                                // non-empty "response" array.
                                counter++;

                                getDistrictName();

                                getAgreeDistrictName();

                                // The match ignores case, so "yes" or "YES" checks the Yes button;
                                // any other value, "No" or an empty string included, checks No.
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
                                tv.setText((objdatamodel.getFirmdistname()));

                                firmname.setText(objdatamodel.getFirmname());
                                // Stored addresses use the token "<adr>" as a separator, for
                                // example "Plot 4<adr>Main Road" displays as "Plot 4 Main Road".
                                faddress.setText(objdatamodel.getAddress().replace("<adr>", " "));
                                firaddress.setText(objdatamodel.getFirmaddress().replace("<adr>"," "));
                                pincode.setText(objdatamodel.getPincode());
                                applmobile.setText(objdatamodel.getApplicantmobileno());
                                fmobile.setText(objdatamodel.getFirmmobile());
                                landline.setText(objdatamodel.getLandline());
                                fpincode.setText(objdatamodel.getFirmpincode());
                                flandline.setText(objdatamodel.getFirmlandline());
                                femail.setText(objdatamodel.getFirmemail());
                                firmgumasta.setText(objdatamodel.getFirmgumasta());

                                getfirmrigtype();


                            } catch (Exception e) {
                                // Catches any exception raised while parsing or filling the
                                // widgets, not only JSON errors, and reports each of them to the
                                // user as a network error.
                                e.printStackTrace();
                                System.out.println("exception : " + e.getMessage());
                                AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                                dlgAlert.setMessage("Network Error Please try Again.");
                                dlgAlert.setTitle("Alert");
                                dlgAlert.setPositiveButton("OK", null);
                                dlgAlert.setCancelable(true);
                                dlgAlert.create().show();
                            }
                        } else {
                            // Only logs; the dialog is already closed and the form keeps its
                            // current contents.
                            System.out.println("Response : " + response.toString());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport or HTTP failures only dismiss the dialog and log, with no message
                // shown to the user.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
            }
        });
        // A 5000 ms timeout with 0 retries and a backoff multiplier of 1.0 gives exactly one
        // attempt, failing after about five seconds.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        // Created lazily and kept in the field, so later requests from this activity share one
        // queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(req);
    }

    JSONObject updatefields;


    String status;

    /**
     * Rebuilds updatefields from the current widget values as {"ApplicantDetail": {nine grouped
     * objects plus "status"}}. Each spinner read must have a selected item, otherwise
     * getSelectedItem returns null and toString throws a NullPointerException that is not caught
     * here.
     */
    private void crateupdatefielsjson() {
        updatefields = new JSONObject();
        JSONObject ApplicantDetail = new JSONObject();
        JSONObject ApplicantFrmReg = new JSONObject();
        JSONObject ApplicantOpertnArea = new JSONObject();
        JSONObject ApplicantIsMH = new JSONObject();
        JSONObject ApplicantAdhar = new JSONObject();
        JSONObject ApplicantFrmAdd = new JSONObject();
        JSONObject ApplicantName = new JSONObject();
        JSONObject ApplicantFulAdd = new JSONObject();
        JSONObject ApplicantFrmPhMobEm = new JSONObject();
        JSONObject ApplicantFormType = new JSONObject();
        JSONObject ApplicantAgreemntDist = new JSONObject();
        try {
            ApplicantFrmReg.put("frm_name", firmname.getText().toString().trim());
            ApplicantFrmReg.put("frm_reg", firmgumasta.getText().toString().trim());
            // The operating area is always sent as "All", whatever the form shows.
            ApplicantOpertnArea.put("drlworkdist", "All");
            ApplicantFrmPhMobEm.put("frmmob", fmobile.getText().toString().trim());
            ApplicantFrmPhMobEm.put("frmemail", femail.getText().toString().trim());
            ApplicantFrmPhMobEm.put("frmphone", flandline.getText().toString().trim());
            // The address is sent untrimmed and without turning line breaks back into "<adr>".
            ApplicantFulAdd.put("appladdress", faddress.getText().toString());
            ApplicantFulAdd.put("applstate",state.getSelectedItem().toString());
            // Codes are looked up by the spinner's current position; a position with no entry
            // gives null, and org.json's put with a null value removes the key instead of storing
            // it.
            ApplicantFulAdd.put("applstatecode",P_Hash_State.get(state.getSelectedItemPosition()));
            ApplicantFulAdd.put("appldist", spnDistrict.getSelectedItem().toString());
            ApplicantFulAdd.put("appldistcode", P_Hash_Dist.get(spnDistrict.getSelectedItemPosition()));
            // "Other" taluka means taluka and village are typed in by hand, with placeholder codes
            if (spnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")){
                ApplicantFulAdd.put("appltal",etothertaluka.getText().toString().trim());
                ApplicantFulAdd.put("applvill",etothervillage.getText().toString().trim());
                ApplicantFulAdd.put("appltalcode","00000");

                ApplicantFulAdd.put("applvillcode","000000");
            }
            else
            {
                ApplicantFulAdd.put("appltal",spnTaluka.getSelectedItem().toString());
                ApplicantFulAdd.put("applvill",spnVillage.getSelectedItem().toString());
                ApplicantFulAdd.put("appltalcode",P_Hash_Tal.get(spnTaluka.getSelectedItemPosition()));
                ApplicantFulAdd.put("applvillcode",P_Hash_Vill.get(spnVillage.getSelectedItemPosition()));
            }
            ApplicantFulAdd.put("applpin", pincode.getText().toString());
            ApplicantFulAdd.put("applphone", landline.getText().toString());
            ApplicantFulAdd.put("applemail", email.getText().toString());
            ApplicantAgreemntDist.put("agreementdist", spinagreedistrict.getSelectedItem().toString().trim());
            ApplicantName.put("fname", fname.getText().toString());
            ApplicantName.put("mname", mname.getText().toString());
            ApplicantName.put("lname", lname.getText().toString());

            ApplicantFrmAdd.put("frmadd",firaddress.getText().toString().trim());
            ApplicantFrmAdd.put("frmstate",firmstate.getSelectedItem().toString().trim());
            ApplicantFrmAdd.put("frmstatecode",P_Hash_fState.get(firmstate.getSelectedItemPosition()));
            ApplicantFrmAdd.put("frmdist",fspnDistrict.getSelectedItem().toString().trim());
            ApplicantFrmAdd.put("frmdistcode",P_Hash_fDist.get(fspnDistrict.getSelectedItemPosition()));
            // Same rule as the applicant address, applied to the firm's taluka, village and their
            // codes.
            if (fspnTaluka.getSelectedItem().toString().trim().equalsIgnoreCase("Other")){
                ApplicantFrmAdd.put("frmtal", etotherfirmtaluka.getText().toString().trim());
                ApplicantFrmAdd.put("frmvill", etotherfirmvillage.getText().toString().trim());
                ApplicantFrmAdd.put("frmtalcode", "00000");

                ApplicantFrmAdd.put("frmvillcode", "000000");
            }
            else
            {
                ApplicantFrmAdd.put("frmtal", fspnTaluka.getSelectedItem().toString().trim());
                ApplicantFrmAdd.put("frmvill", fspnVillage.getSelectedItem().toString().trim());
                ApplicantFrmAdd.put("frmtalcode", P_Hash_fTal.get(fspnTaluka.getSelectedItemPosition()));
                ApplicantFrmAdd.put("frmvillcode", P_Hash_fVill.get(fspnVillage.getSelectedItemPosition()));
            }
            ApplicantFrmAdd.put("frmpin",fpincode.getText().toString().trim());
            ApplicantAdhar.put("aadhar", adharno.getText().toString().trim());
            // Sent as the field's current value, not read from btnyes or btnno.
            ApplicantIsMH.put("ismh", ismahaapplicant);
            ApplicantDetail.put("ApplicantFrmReg", ApplicantFrmReg);
            ApplicantDetail.put("ApplicantOpertnArea", ApplicantOpertnArea);
            ApplicantDetail.put("ApplicantIsMH", ApplicantIsMH);
            ApplicantDetail.put("ApplicantAdhar", ApplicantAdhar);
            ApplicantDetail.put("ApplicantFrmAdd", ApplicantFrmAdd);
            ApplicantDetail.put("ApplicantName", ApplicantName);
            ApplicantDetail.put("ApplicantFulAdd", ApplicantFulAdd);
            ApplicantDetail.put("ApplicantFrmPhMobEm", ApplicantFrmPhMobEm);
            ApplicantDetail.put("ApplicantAgreemntDist", ApplicantAgreemntDist);
            // A null status leaves the "status" key out, because org.json removes keys put with
            // null.
            ApplicantDetail.put("status", status);
            updatefields.put("ApplicantDetail", ApplicantDetail);

            System.out.println("+++++++++++" + updatefields.toString()+"========="+status);

        } catch (JSONException e) {
            // Wrapping the checked exception makes a failed build stop the caller instead of
            // leaving a partly filled updatefields.
            throw new RuntimeException(e);
        }
    }


    int counter = 0;

    /**
     * Map a spinner position to the code sent with the applicant's state, district, taluka or
     * village; keys must line up with the adapter positions of the matching spinners.
     */
    HashMap<Integer, String> P_Hash_State;
    HashMap<Integer, String> P_Hash_Dist;
    HashMap<Integer, String> P_Hash_Tal;
    HashMap<Integer, String> P_Hash_Vill;

    /**
     * Same position-to-code mapping for the firm address spinners, read only when building the
     * firm part of the update.
     */
    HashMap<Integer, String> P_Hash_fState;
    HashMap<Integer, String> P_Hash_fDist;
    HashMap<Integer, String> P_Hash_fTal;
    HashMap<Integer, String> P_Hash_fVill;

    EditText  email, landline, flandline;
    ONEUSERMODEL userobj;
    /**
     * Replaced with a fresh instance on each non-empty reply, before the "response" array is read.
     */
    DataModel objdatamodel;
    DBHelper mydb;
    /**
     * Null until the first draft request queues something.
     */
    RequestQueue requestQueue;
    /**
     * state, spnDistrict, spnTaluka and spnVillage hold the applicant address, the f-prefixed ones
     * and firmstate hold the firm address, and spinagreedistrict holds the agreement district.
     */
    Spinner state,firmstate,spinagreedistrict, spnDistrict, spnVillage, spnTaluka, fspnDistrict, fspnTaluka, fspnVillage;

}
