/*
 * Lets a user edit an applicant's and a firm's details, sends the changed fields to a server, and
 * copies the accepted values into the local database. hitstaterequest, hitfirmstaterequest and
 * hitDistrictrequest each fetch a location list, empty the matching local table, insert every row,
 * and then call getState, getfirmState or getDistrict if the last insert set flag.
 * UpdateRejApplicantDetails posts the decoded id, rig number, mobile, changed fields and login id.
 * On a reply whose status is updated or allupdated, it builds a DataModel from the form widgets,
 * writes it to mydb and shows the server's message. All requests share one lazily created queue
 * that onDestroy stops. ID, Rigno, Mobile, SID, updatefields, userobj, obj, mydb and every widget
 * must be set before an update is sent.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for updating the details of an applicant and of the applicant's firm.
 */
public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener  {


    /**
     * Applicant address pickers. Each has a firm counterpart (firmstate, or the same name with an
     * f prefix) whose selection goes into the firm fields of the DataModel.
     */
    Spinner state;
    Spinner firmstate;
    Spinner spnDistrict;
    Spinner fspnDistrict;
    Spinner spnTaluka;
    Spinner fspnTaluka;
    Spinner spnVillage;
    Spinner fspnVillage;
    /**
     * Local store that receives the state, firm-state and district lists and the updated rig
     * details.
     */
    DBHelper mydb;
    /**
     * Its getMobile value, not the Mobile field, becomes the applicant mobile number saved in the
     * DataModel.
     */
    UserModel obj;
    /**
     * Supplies the login id for both the request body and the saved DataModel.
     */
    ONEUSERMODEL userobj;
    /**
     * Rebuilt from the widgets on every successful update reply, then passed to both database
     * writes.
     */
    DataModel objmodel;
    /**
     * Overwritten for each row while a state list is stored, so after the loop they hold the last
     * row's code and name.
     */
    String State_key;
    String State_val;
    EditText fname;
    EditText mname;
    EditText lname;
    EditText email;
    EditText adharno;
    EditText faddress;
    EditText pincode;
    EditText landline;
    EditText Landmark;
    EditText firmLandmark;
    EditText firmname;
    EditText firaddress;
    EditText fpincode;
    EditText flandline;
    EditText applmobile;
    EditText femail;
    EditText fmobile;
    EditText firmgumasta;
    /**
     * Stored as the vehicle number of the saved DataModel.
     */
    String strRigNo;
    TextView tv;
    /**
     * Sent as the "mobile" field of the update request.
     */
    String Mobile;
    /**
     * Matched against the "sid" column to choose which local rig row gets updated.
     */
    String SID;
    /**
     * Sent as a nested JSON object under "updatefields".
     */
    JSONObject updatefields;
    JSONObject jsonObject;
    /**
     * Holds Base64 text and is decoded before it is sent.
     */
    String ID;
    String Rigno;
    /**
     * Starts as "NA" and is trimmed into the DataModel as is.
     */
    String ismahaapplicant="NA";
    JSONArray jsonArray=new JSONArray();
    /**
     * Static, so every instance of this activity shares one array. initialize resizes it to the
     * item count at the time of the call.
     */
    public static boolean[] checkSelected;
    ArrayList<String> items = new ArrayList<>();
    ImageView createButton;

    /**
     * Result of the most recent database write. The location handlers use it to decide whether to
     * refresh their pickers, and the update handler overwrites it.
     */
    boolean flag =false;
    private RequestQueue sharedQueue;

    /**
     * Creates the queue on first use and then reuses it. Every request therefore goes through one
     * queue that onDestroy can stop.
     */
    private RequestQueue getRequestQueue() {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(this);
        }
        return sharedQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen that never sent a request. Stopping halts the queue's
        // dispatchers, so queued requests are not processed after the activity is destroyed.
        if (sharedQueue != null) {
            sharedQueue.stop();
        }
    }

    /**
     * Sends the edited fields in one POST. The progress dialog is shown with cancelable set to
     * false, so only the success or error listener can close it.
     */
    private void UpdateRejApplicantDetails(){
        final ProgressDialog pd = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        System.out.println("Config.updateapplfields===="+"https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateRejField");
        HashMap<String, Object> params = new HashMap<>();
        // The params map is the JSON body, so this entry is sent as an ordinary body field and not
        // as a header.
        params.put("Content-Type", "application/json");
        // The id is held Base64 encoded
        byte[] valueDecoded= Base64.decode(ID.getBytes(), Base64.DEFAULT);
        System.out.println("Decoded value is " + new String(valueDecoded));
        // Bytes become text in the platform default charset.
        String newID = new String(valueDecoded);
        params.put("id", newID);
        params.put("rigrto", Rigno);
        params.put("mobile", Mobile);
        params.put("updatefields", updatefields);
        params.put("user_login_id", userobj.getKEY_userLoginID());
        // The triple-quote removal only changes the printed text; the body that is sent is built
        // separately below.
        System.out.println("=======JSONObject===" + new JSONObject(params).toString().replace("'''",""));
        // Volley parses the reply as a JSON object. A reply that does not parse goes to the error
        // listener, not to onResponse.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://203.0.113.10:8081/nhpdssapi/webresources/rig/updateRejField", new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Response : " + response);
                        pd.dismiss();

                        // The widgets are read when the reply arrives. The modal progress dialog
                        // keeps them from changing while the request is pending.
                        objmodel = new DataModel();
                        objmodel.setUserID(userobj.getKEY_userLoginID());
                        objmodel.setRtoregis(Rigno);
                        // The mobile number comes from obj, while the request used the Mobile
                        // field. The two can differ.
                        objmodel.setApplicantmobileno(obj.getMobile());
                        objmodel.setFname(fname.getText().toString().trim());
                        objmodel.setmname(mname.getText().toString().trim());
                        objmodel.setLname(lname.getText().toString().trim());
                         objmodel.setAdharno(adharno.getText().toString().trim());
                        objmodel.setIsmahaapplicant(ismahaapplicant.trim());
                        objmodel.setAddress(faddress.getText().toString().trim());
                        // Every spinner read here must have a selected item, because
                        // getSelectedItem().toString() is called on each one outside the try
                        // block.
                        objmodel.setState(state.getSelectedItem().toString().trim());
                        objmodel.setLnandmark(Landmark.getText().toString().trim());
                        objmodel.setFirmLandmark(firmLandmark.getText().toString().trim());
                            objmodel.setDistrictname(spnDistrict.getSelectedItem().toString().trim());
                            objmodel.setTalukaname(spnTaluka.getSelectedItem().toString().trim());
                            objmodel.setVillagename(spnVillage.getSelectedItem().toString().trim());
                        objmodel.setPincode(pincode.getText().toString().trim());
                        objmodel.setLandline(landline.getText().toString().trim());
                        objmodel.setEmail(email.getText().toString().trim());
                        objmodel.setFirmname(firmname.getText().toString().trim());
                        objmodel.setFirmgumasta(firmgumasta.getText().toString().trim());
                        objmodel.setFirmaddress(firaddress.getText().toString().trim());
                        objmodel.setFirmstate(firmstate.getSelectedItem().toString().trim());
                         objmodel.setFirmDistrict(fspnDistrict.getSelectedItem().toString().trim());
                         objmodel.setFirmtalukaname(fspnTaluka.getSelectedItem().toString().trim());
                         objmodel.setFirmVillage(fspnVillage.getSelectedItem().toString().trim());
                        objmodel.setFirmpincode(fpincode.getText().toString().trim());
                        objmodel.setFirmlandline(flandline.getText().toString().trim());
                        objmodel.setFirmmobile(fmobile.getText().toString().trim());
                        objmodel.setFirmemail(femail.getText().toString().trim());
                        objmodel.setFirmdistname(tv.getText().toString().trim());
                        // The firm rig type is always stored as "Private", whatever the form
                        // shows.
                        objmodel.setFirmrigtype("Private");
                        objmodel.setVehicalNo(strRigNo);
                        // Rigno is stored twice, as rtoregis above and as RTONOOFRIG here.
                        objmodel.setRTONOOFRIG(Rigno);
                        System.out.println("values are"+adharno.getText().toString().trim()+ismahaapplicant.trim()+state.getSelectedItem().toString().trim()+spnDistrict.getSelectedItem().toString().trim()+spnTaluka.getSelectedItem().toString().trim()+spnVillage.getSelectedItem().toString().trim()+pincode.getText().toString().trim()+landline.getText().toString().trim()+email.getText().toString().trim()+firmname.getText().toString().trim()+firmgumasta.getText().toString().trim()+firaddress.getText().toString().trim()+fspnDistrict.getSelectedItem().toString().trim()+fspnTaluka.getSelectedItem().toString().trim()+fspnVillage.getSelectedItem().toString().trim()+fpincode.getText().toString().trim()+flandline.getText().toString().trim()+fmobile.getText().toString().trim()+femail.getText().toString().trim()+tv.getText().toString().trim()+"Private"+strRigNo);

                        // Only a reply whose text is exactly [] or 0 is skipped; any other reply
                        // goes on to parsing.
                        if (response.toString().equalsIgnoreCase("[]") || response.toString().equals("0") || response.toString().equals(null)) {
                            System.out.println("Response : " + response.toString());
                        } else {
                            try {
                                System.out.println("Response : " + response);
                                JSONObject jsonObject1 =response;
                                // getJSONArray throws JSONException if "response" is missing or
                                // not an array. The catch below turns that into the generic
                                // network alert.
                                JSONArray jsonArray =jsonObject1.getJSONArray("response");
                                System.out.println("jsonarray"+jsonArray.length());
                                if (jsonArray.length() ==0)
                                {

                                }
                                else {
                                    // Each array element is handled separately, so a reply with
                                    // two elements can update the database twice and open two
                                    // alerts.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);
                                        System.out.println("++++++++++" +jsonObjectResponse.optString("rigstatus").toString());
                                        // The decision uses "update-status", trimmed and compared
                                        // without case. A missing key gives "", which selects the
                                        // empty-status branch below.
                                        String rigstatus=jsonObjectResponse.optString("update-status").toString().trim();
                                        // This is the top-level message, so every element in the
                                        // loop sees the same value.
                                        String message=response.optString("message").toString().trim();
                                        if(rigstatus.equalsIgnoreCase("allupdated") || rigstatus.equalsIgnoreCase("updated")) {
                                            // Updates the local rig rows whose sid column equals
                                            // SID, using the model built above.
                                            flag =  mydb.updateRigdetails(objmodel,"sid",SID);
                                        }

                                        if(rigstatus.equalsIgnoreCase("allupdated") || rigstatus.equalsIgnoreCase("updated")){

                                            // Saves the applicant details from the same model,
                                            // after the rig row update.
                                            saveapplicantdetailsintodb(objmodel);

                                            // Both branches show the element's "resub-msg" in an
                                            // alert that cannot be cancelled, so the user must
                                            // press OK. Only this branch repeats the rig update.
                                            if(message.equalsIgnoreCase("Data fetched successfully")) {
                                                flag =  mydb.updateRigdetails(objmodel,"sid",SID);

                                                AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.setMessage(jsonObjectResponse.optString("resub-msg").toString().trim());
                                                builder.setTitle("Alert");
                                                builder.setCancelable(false);
                                                builder.create();
                                                builder.create().show();

                                            } else {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.setMessage(jsonObjectResponse.optString("resub-msg").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.create().show();
                                            }
                                        }else

                                            if(rigstatus.equalsIgnoreCase("")){
                                            AlertDialog.Builder builder = new AlertDialog.Builder(update_applicant_details.this);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                            // With an empty status the dialog shows the top-level
                                            // message instead of the element's text, and it can be
                                            // cancelled.
                                            builder.setMessage(response.optString("message").toString().trim());
                                            builder.setTitle("Alert");
                                            builder.create();
                                            builder.create().show();
                                        }


                                    }
                                }
                            } catch (Exception e) {
                                // This catch covers any exception inside the parsing loop,
                                // including failed database or dialog calls, and shows the same
                                // text as a network failure. The progress dialog was already
                                // dismissed before parsing.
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
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for timeouts, connection failures, non-success status codes
                // and replies that are not a JSON object.
                pd.dismiss();
                VolleyLog.e("Error: ", error.getMessage());
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();
            }
        });
        // With zero retries the POST is tried once and waits up to 25000 ms. The multiplier only
        // matters when a retry happens.
        int socketTimeout = 25000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0F);
        req.setRetryPolicy(policy);
        getRequestQueue().add(req);
    }


    /**
     * Checks only the length of str and only for the three known fields. View equality is object
     * identity here, so any other EditText is never checked. For example, "98765" given for
     * applmobile has 5 characters and gets the mobile error. Nothing is returned, so callers can
     * only learn the outcome from the field's error state.
     */
    private void validate(EditText ETname, String str) {

        // Because of &&, str.length() runs only when the field matches, so a null str is harmless
        // for unmatched fields.
        if (ETname.equals(adharno) && str.length() != 12){
            ETname.setError("Please enter valid adhar no");
            ETname.requestFocus();
        }
        if (ETname.equals(applmobile) && str.length() != 10){
            ETname.setError("Please enter valid mobile no");
            ETname.requestFocus();
        }
        if (ETname.equals(fmobile) && str.length() != 10){
            ETname.setError("Please enter valid mobile no");
            ETname.requestFocus();
        }
    }
    /**
     * createButton and items must be ready first. checkSelected is sized from items now, so items
     * added later have no flag.
     */
    private void initialize(){
        checkSelected = new boolean[items.size()]; // initialize it here

        for (int i = 0; i < checkSelected.length; i++) {
            checkSelected[i] = false;
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Tapping createButton hands the items list to initiatePopUp.
        createButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                initiatePopUp(items,tv);
            }



        });



    }

    /**
     * Fetches the state list and replaces the local state table with it. The response is an object
     * whose "response" array holds entries with stcode and stname.
     */
    public void hitstaterequest() {
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/00/state",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("Response : " + response);
                            JSONObject jsonObject1 =new JSONObject(response);
                            JSONArray jsonArray =jsonObject1.getJSONArray("response");
                            // The table is cleared only after the array has been read. A malformed
                            // reply therefore leaves the old rows in place, while a valid empty
                            // array leaves the table empty.
                            mydb.clearTableSTATE();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            if (jsonArray.length() ==0)
                            {

                            }
                            else {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);

                                    State_key=jsonObjectResponse.optString("stcode");
                                    State_val=jsonObjectResponse.optString("stname");
                                    // flag ends up with the result of the last insert only. With
                                    // an empty array it keeps its earlier value, and that value
                                    // alone decides whether getState runs.
                                    flag = mydb.AddSTAteMaster(State_val, State_key);
                                }
                            }
                        }
                        catch(JSONException e){
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                            // A parse error forces flag to false, so getState is skipped and the
                            // alert is shown instead.
                            flag = false;
                            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                            dlgAlert.setMessage("Network Error Please try Again.");
                            dlgAlert.setTitle("Alert");
                            dlgAlert.setPositiveButton("OK", null);
                            dlgAlert.setCancelable(true);
                            dlgAlert.create().show();
                        }
                        if(flag){
                            getState();
                        }

                        loading.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        System.out.println("========" + volleyError);
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }
        };
        int socketTimeout = 25000;
        // With five retries and multiplier 1, Volley doubles the timeout after each failed
        // attempt: 25, 50, 100, 200, 400 and 800 s. In the worst case the dialog stays up for
        // about 1575 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1.0F);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * statecode is placed straight into the URL path and stored with every district row. It must
     * therefore be a code the server accepts in that position.
     */
    public void hitDistrictrequest(String statecode) {
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        System.out.println("========" +"https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+statecode+"/dist");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+statecode+"/dist",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("Response : " + response);
                            JSONObject jsonObject1 =new JSONObject(response);
                            JSONArray jsonArray =jsonObject1.getJSONArray("response");
                            // This clears the whole district table, not just the rows for
                            // statecode, so only the districts of the latest state remain.
                            mydb.clearTableDistmaster();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            if (jsonArray.length() ==0)
                            {

                            }
                            else {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);
                                    System.out.println(jsonObjectResponse.optString("distname").toString());
                                    String distname=jsonObjectResponse.optString("distname").toString().trim();
                                    String distcode=jsonObjectResponse.optString("distcode").toString().trim();
                                    flag = mydb.AddDistrictMaster(distname, distcode, statecode);
                                }
                            }
                        }
                        catch(JSONException e){
                            // Unlike the state request, a parse error here is only logged. No
                            // alert is shown and flag is not reset.
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                        }
                        loading.dismiss();
                        // The refresh calls getDistrict with the same statecode that was used in
                        // the request.
                        if(flag ){
                            getDistrict(statecode);
                        }

                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }
        };
        int socketTimeout = 25000;
        // Two retries with doubling give attempts of 25, 50 and 100 s, at most 175 s in total.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1.0F);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Uses the same URL as hitstaterequest but fills the separate firm-state table and then calls
     * getfirmState. The applicant and firm pickers are therefore loaded by separate requests.
     */
    public void hitfirmstaterequest() {
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/00/state",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("Response : " + response);
                            JSONObject jsonObject1 =new JSONObject(response);
                            JSONArray jsonArray =jsonObject1.getJSONArray("response");
                            // The clear runs after the array has been read, as in the applicant
                            // state request.
                            mydb.clearTableFirmSTATE();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            if (jsonArray.length() ==0)
                            {

                            }
                            else {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectResponse = jsonArray.getJSONObject(i);

                                    State_key=jsonObjectResponse.optString("stcode");
                                    State_val=jsonObjectResponse.optString("stname");
                                    flag = mydb.AddFirmSTAteMaster(State_val, State_key);
                                }
                            }
                        }
                        catch(JSONException e){
                            // A parse error is only logged here. flag keeps its earlier value,
                            // which decides whether getfirmState runs.
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                        }
                        if(flag){
                            getfirmState();
                        }

                        loading.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        System.out.println("========" + volleyError);
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK", null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }
        };
        int socketTimeout = 25000;
        // Zero retries means one attempt of at most 25000 ms, so a slow server leads straight to
        // the network alert.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

}
