/*
 * Fills the location spinners of an applicant-update screen and keeps the chosen name and code of
 * each one in fields. getState, getVillageTALLAVAN and getfVillageTALLAVAN each read name/code
 * rows from DBHelper, drop repeated names, and show the names in a spinner. Each also keeps a
 * HashMap from list position to code, preselects the name saved in objdatamodel, and then records
 * later selections. The hit...request methods fetch taluka or village rows from a remote location
 * service through one static Volley queue, replace the matching local table, and on success call a
 * loader again. The boolean field flag carries the result of the last insert of a download into
 * that reload decision.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.Statecode;
import com.tallavan.nhpdss.model.VillageCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Local store that every loader reads from and every download writes into.
     */
    DBHelper mydb;
    JSONObject jsonObject;
    JSONArray jsonArray = new JSONArray();

    /**
     * Supplies the previously saved state, village and firm village names that the loaders try to
     * preselect.
     */
    DataModel objdatamodel;
    Spinner state, spnVillage, fspnVillage;

    /**
     * flag holds the boolean returned by the most recent master-table insert of any of the four
     * downloads, so one download can see a value left by another. chkflag is set to true once a
     * village download has been reloaded into spnVillage.
     */
    boolean flag = false, chkflag = false;

    /**
     * Selected name and code for each spinner. strdistrictcode and strfirmdistrictcode are the
     * codes handed to the taluka reloads after a download.
     */
    String strstatename, strstatecode, strdistrictcode, strvillagename, strvillagecode, strfspnVillage, strfspnVillagecode, strfirmdistrictcode;

    /**
     * Each map turns a spinner position into the code of the name shown at that position. It is
     * rebuilt together with its adapter, so keys and adapter positions stay aligned.
     */
    HashMap<Integer, String> P_Hash_Vill, P_Hash_State, P_Hash_fVill;

    /**
     * Loads the villages of talcode into spnVillage. For example, rows ("A","01"), ("B","02") and
     * ("A","03") give the entries ["A","B"] and the map {0:"01", 1:"02"}. The third row is dropped
     * because its name is already listed, so code "03" can never be selected.
     */
    private void getVillageTALLAVAN(final String talcode) {

        final List<VillageCode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_Vill = new HashMap<>();

        listTal.clear();

        // A null cursor starts hitvillagerequest, whose success handler calls this method again
        // with the same talcode once the table is filled. Meanwhile this call goes on with an
        // empty list.
        Cursor cursor1 = mydb.getVillage(talcode);

        String vName, vCode;

        if (cursor1 != null) {
            // Column 0 is read as the name and column 1 as the code. On an empty cursor
            // moveToFirst leaves it after the last row, so the loop body never runs.
            cursor1.moveToFirst();

            while (cursor1.isAfterLast() == false) {

                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                listTal.add(new VillageCode(vName, vCode));
                cursor1.moveToNext();

            }
            cursor1.close();
        } else {

            hitvillagerequest(talcode);
        }
        // key counts only names that were added, so keys run 0..n-1 in the same order as
        // spinnerArray and match adapter positions.
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {

            VillageCode v = listTal.get(i);

            if (!spinnerArray.contains(v.getVillageName())) {
                spinnerArray.add(v.getVillageName().trim());
                P_Hash_Vill.put(key, v.getVillageCode().trim());
                key = key + 1;
            }

        }

        // R.layout.spinner draws the closed spinner and R.layout.spinner_row draws each dropdown
        // row.
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spnVillage.setAdapter(districtadapter);
        if (spnVillage.getSelectedItem() != null) spnVillage.getSelectedItem().toString();
        String dist = objdatamodel.getVillagename();
        System.out.println("==village=======" + dist);
        if (!dist.equals(null) || !dist.equals("")) {
            if (dist.length() > 0) {
                // getPosition matches the saved name exactly. The code is then taken from
                // P_Hash_Vill at the spinner's resulting selected position.
                int spinnerPosition = districtadapter.getPosition(dist);
                spnVillage.setSelection(spinnerPosition);
                strvillagecode = P_Hash_Vill.get(spnVillage.getSelectedItemPosition());

                // The code read above stays as it is, and this loop only re-selects the name. For
                // the saved name "B" in ["A","B"], i=0 does not match, so a new adapter over the
                // same list is set and the selection returns to the first entry. At i=1 the names
                // match, getPosition on the new adapter gives 1, the selection is set to 1, and
                // strvillagename becomes "B".
                for (int i = 0; i < spinnerArray.size(); i++) {

                    if (spinnerArray.get(i).equalsIgnoreCase(dist)) {
                        spinnerPosition = districtadapter.getPosition(dist);
                        spnVillage.setSelection(spinnerPosition);
                        strvillagename = spinnerArray.get(i);
                        break;

                    } else {
                        districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

                        districtadapter.setDropDownViewResource(R.layout.spinner_row);
                        spnVillage.setAdapter(districtadapter);
                    }

                }
            }

        }
        // The listener is attached after the preselection. A Spinner reports its current selection
        // to a new listener once it is laid out, so both fields are normally written once more
        // with the preselected entry.
        spnVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() //setting the itemselect listener for spinner
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {

                    // The name comes from the adapter at position, and the code from P_Hash_Vill
                    // at the same position, because both were filled in the same order.
                    strvillagename = (String) spnVillage.getItemAtPosition(position);
                    strvillagecode = P_Hash_Vill.get(spnVillage.getSelectedItemPosition());

                    System.out.println("<< SelectedVillagecode code is " + strvillagecode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both fields are cleared so that no village code from an earlier selection is kept
            // while nothing is selected.
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();

                strvillagename = "";
                strvillagecode = "";
            }

        });
    }

    /**
     * Same flow as getVillageTALLAVAN for the firm village spinner, using getFirmVillage,
     * P_Hash_fVill and objdatamodel.getFirmVillage(). A null cursor here starts no download, so
     * the spinner stays empty.
     */
    private void getfVillageTALLAVAN(final String talcode) {

        final List<VillageCode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_fVill = new HashMap<>();

        listTal.clear();

        Cursor cursor1 = mydb.getFirmVillage(talcode);

        String vName, vCode;

        if (cursor1 != null) {
            cursor1.moveToFirst();

            while (cursor1.isAfterLast() == false) {
                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                listTal.add(new VillageCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        }
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {

            VillageCode v = listTal.get(i);

            if (!spinnerArray.contains(v.getVillageName())) {
                spinnerArray.add(v.getVillageName().trim());
                P_Hash_fVill.put(key, v.getVillageCode().trim());
                key = key + 1;
            }

        }

        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        fspnVillage.setAdapter(districtadapter);
        fspnVillage.getSelectedItem().toString();
        String dist = objdatamodel.getFirmVillage();
        System.out.println("==firmvillage=======" + dist);
        if (!dist.equals(null) || !dist.equals("")) {
            if (dist.length() > 0) {
                int spinnerPosition = districtadapter.getPosition(dist);
                fspnVillage.setSelection(spinnerPosition);
                // Here the code is looked up with spinnerPosition itself. When the saved name is
                // not an exact entry, getPosition gives -1, the map has no key -1, and
                // strfspnVillagecode stays null until the listener sets it.
                strfspnVillagecode = P_Hash_fVill.get(spinnerPosition);

                for (int i = 0; i < spinnerArray.size(); i++) {

                    if (spinnerArray.get(i).equalsIgnoreCase(dist)) {
                        spinnerPosition = districtadapter.getPosition(dist);
                        fspnVillage.setSelection(spinnerPosition);
                        strfspnVillage = spinnerArray.get(i);
                        break;

                    } else {
                        districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

                        districtadapter.setDropDownViewResource(R.layout.spinner_row);
                        fspnVillage.setAdapter(districtadapter);
                    }

                }
            }

        }
        fspnVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() //setting the itemselect listener for spinner
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {

                    // The name and code come from the same position, as in the village spinner.
                    strfspnVillage = (String) fspnVillage.getItemAtPosition(position);
                    strfspnVillagecode = P_Hash_fVill.get(fspnVillage.getSelectedItemPosition());

                    System.out.println("<< SelectedVillagecode code is " + strfspnVillagecode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();

                // Both fields are cleared so that no firm village code from an earlier selection
                // is kept while nothing is selected.
                strfspnVillage = "";
                strfspnVillagecode = "";
            }

        });
    }

    /**
     * Downloads the talukas of distcode into the local taluka table. A non-cancelable
     * ProgressDialog covers the screen until either the response or the error handler dismisses
     * it.
     */
    public void hitTalukarequest(final String distcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        // The district code forms the path segment in front of "/tal".
        JsonObjectRequest req = new JsonObjectRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + distcode + "/tal",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("Response : " + response);
                            try {
                                JSONObject jsonObject = response;
                                // getJSONArray throws when the reply has no "response" key, and
                                // the handler below catches it. clearTableTaluka runs only after
                                // the array is found, so such a reply leaves the old rows in
                                // place.
                                JSONArray jsonArray = jsonObject.getJSONArray("response");
                                mydb.clearTableTaluka();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject response1 = jsonArray.getJSONObject(i);

                                        String talname = response1.optString("talname").toString().trim();
                                        String talcode = response1.optString("talcode").toString().trim();

                                        // flag takes each insert result in turn, so only the last
                                        // row decides whether a reload happens. With an empty
                                        // array, flag keeps whatever an earlier request left in
                                        // it.
                                        flag = mydb.AddRigTalukaMaster(talname, talcode, distcode);

                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            // The reload passes the field strdistrictcode, not the distcode
                            // argument of this request.
                            if (flag) {
                                getTalukaTALLAVAN(strdistrictcode);

                            }

                            loading.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        loading.dismiss();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On any Volley error the dialog is closed and an alert is shown. The local taluka
                // table is not touched.
                loading.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
                dlgAlert.setMessage("Network Error Please try Again.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK", null);
                dlgAlert.setCancelable(true);
                dlgAlert.create().show();

            }
        }) {

            // Returns an empty map, so the request carries no form parameters.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();
                return params;
            }

        };
        // A 25-second timeout, 2 retries and a backoff multiplier of 1.0 give every retry the same
        // 25 seconds. That allows at most three attempts, about 75 seconds, before onErrorResponse
        // runs.
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = sharedRequestQueue();
        requestQueue.add(req);

    }

    /**
     * Downloads the villages of talcode into the local village table, then refreshes spnVillage
     * from it. getVillageTALLAVAN calls this when its cursor is null.
     */
    public void hitvillagerequest(final String talcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + talcode + "/vill",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        try {

                            System.out.println("Response : " + s);
                            try {
                                // The raw string is parsed here. Bad JSON or a missing "response"
                                // key ends in the JSONException handler before
                                // clearTableVillageMaster runs, so the old rows remain.
                                JSONArray jsonArray = new JSONObject(s).getJSONArray("response");
                                mydb.clearTableVillageMaster();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {


                                        JSONObject response1 = jsonArray.getJSONObject(i);
                                        System.out.println(response1.optString("vilcode").toString());

                                        String vilname = response1.optString("vilname").toString().trim();
                                        String vilcode = response1.optString("vilcode").toString().trim();

                                        // Only the last insert result is left in flag. An empty
                                        // array leaves the value set by an earlier request.
                                        flag = mydb.AddVillageMaster(vilname, vilcode, talcode);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            // The reload reads the freshly written table through
                            // getVillageTALLAVAN with the same talcode, and chkflag then records
                            // that this happened.
                            if (flag) {

                                getVillageTALLAVAN(talcode);
                                chkflag = true;

                            }

                            loading.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        loading.dismiss();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
        // Each of the up to three attempts waits 25 seconds for a reply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = sharedRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as hitTalukarequest, but it writes the firm taluka table. A successful download
     * reloads through getfrimTalukaTALLAVAN with the field strfirmdistrictcode.
     */
    public void hitfirmTalukarequest(final String distcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        JsonObjectRequest req = new JsonObjectRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + distcode + "/tal",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("Response : " + response);
                            try {
                                JSONObject jsonObject = response;
                                JSONArray jsonArray = jsonObject.getJSONArray("response");
                                // The firm taluka table is cleared only after the "response" array
                                // has been read.
                                mydb.clearTableFirmTaluka();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject response1 = jsonArray.getJSONObject(i);

                                        String talname = response1.optString("talname").toString().trim();
                                        String talcode = response1.optString("talcode").toString().trim();

                                        // The last insert result is kept in the shared flag.
                                        flag = mydb.AddFirmTalukaMaster(talname, talcode, distcode);

                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            if (flag) {
                                getfrimTalukaTALLAVAN(strfirmdistrictcode);

                            }

                            loading.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        loading.dismiss();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
        req.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = sharedRequestQueue();
        requestQueue.add(req);

    }

    /**
     * Same flow as hitvillagerequest, but it writes the firm village table and reloads through
     * getfVillageTALLAVAN. chkflag is not touched here.
     */
    public void hitfirmvillagerequest(final String talcode) {

        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this, "Processing", "Please wait...", false, false);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/" + talcode + "/vill",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        try {

                            System.out.println("Response : " + s);
                            try {
                                JSONArray jsonArray = new JSONObject(s).getJSONArray("response");
                                // The firm village table is cleared only after the string has
                                // parsed and the "response" array was found.
                                mydb.clearTableFirmVillageMaster();

                                System.out.println("jsonarray" + jsonArray.length());

                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {


                                        JSONObject response1 = jsonArray.getJSONObject(i);
                                        System.out.println(response1.optString("vilcode").toString());

                                        String vilname = response1.optString("vilname").toString().trim();
                                        String vilcode = response1.optString("vilcode").toString().trim();

                                        // The last insert result decides the reload below, and the
                                        // shared flag carries it.
                                        flag = mydb.AddFirmVillageMaster(vilname, vilcode, talcode);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                System.out.println("exception----" + e);
                            }

                            if (flag) {

                                getfVillageTALLAVAN(talcode);

                            }

                            loading.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        loading.dismiss();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.dismiss();
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(update_applicant_details.this);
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        RequestQueue requestQueue = sharedRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Static, so every instance of this activity, including one recreated after a configuration
     * change, sends requests through the same queue.
     */
    private static RequestQueue sharedQueue;

    /**
     * The queue is created on the first request and built from the application context, so it
     * holds no reference to this activity.
     */
    private RequestQueue sharedRequestQueue() {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedQueue;
    }


    //getting data from database and populate the spinner
    private void getState() {

        // Loads the state list with the same duplicate-name rule as the village loaders: only the
        // first code seen for a name goes into P_Hash_State.
        final List<Statecode> listTal = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        P_Hash_State = new HashMap<>();

        listTal.clear();

        // A null cursor shows an alert asking the user to refresh. The method then goes on with an
        // empty list.
        Cursor cursor1 = mydb.getState();

        String vName, vCode;

        if (cursor1 != null) {
            cursor1.moveToFirst();

            while (cursor1.isAfterLast() == false) {
                vName = cursor1.getString(0);
                vCode = cursor1.getString(1);
                listTal.add(new Statecode(vName, vCode));
                cursor1.moveToNext();

            }
            cursor1.close();

        } else {

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

            builder.setMessage("Please Refresh your data");
            builder.setTitle("Alert");

            // This create() builds a dialog that is never shown. show() below builds a new one
            // after the OK button has been added, so that button does appear.
            builder.create();

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();


        }

        // key advances only when a name is added, keeping the map keys equal to adapter positions.
        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {

            Statecode v = listTal.get(i);

            if (!spinnerArray.contains(v.getStateName())) {
                spinnerArray.add(v.getStateName().trim());
                P_Hash_State.put(key, v.getStateCode().trim());
                key = key + 1;
            }

        }

        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, spinnerArray);

        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        state.setAdapter(districtadapter);
        state.getSelectedItem().toString();
        String dist = objdatamodel.getState();
        System.out.println("objdatamodel.getState()====" + objdatamodel.getState());
        if (!dist.equals(null) || !dist.equals("")) {
            if (dist.length() > 0) {
                // getPosition gives -1 when the saved state is not an exact entry. The code is
                // read with that position, so strstatecode becomes null in that case.
                int spinnerPosition = districtadapter.getPosition(dist);
                state.setSelection(spinnerPosition);
                strstatecode = P_Hash_State.get(spinnerPosition);
            }

        }

        // Every selection, including the one the Spinner reports after layout, stores the name and
        // code and starts hitDistrictrequest with the new code.
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() //setting the itemselect listener for spinner
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    strstatename = (String) state.getItemAtPosition(position);
                    strstatecode = P_Hash_State.get(state.getSelectedItemPosition());

                    // An exception from the district request is caught here, so the state name and
                    // code set above stay in place.
                    try {
                        hitDistrictrequest(strstatecode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Both state fields are cleared so that no earlier state code is kept while nothing is
            // selected.
            public void onNothingSelected(AdapterView<?> parent) {
                strstatename = "";
                strstatecode = "";
            }

        });
    }


}
