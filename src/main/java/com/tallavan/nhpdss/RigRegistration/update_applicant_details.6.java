/*
 * Fills the applicant and firm district and taluka spinners from local DBHelper tables, and
 * refreshes the firm district table from a web service. Each builder reads name/code rows from a
 * cursor, drops repeated names and keeps a map from spinner position to code. It then preselects
 * the name saved in objdatamodel and installs a listener that stores the chosen name and code and
 * requests the next level: districts request talukas, and talukas request villages. Taluka
 * spinners end with an "Other" entry that shows free-text layouts instead of loading villages.
 * hitfirmDistrictrequest rewrites the firm district table and, when its inserts report success,
 * rebuilds the firm district spinner. The position maps and str* fields are shared state written
 * by the builders and read by the listeners, so each map is rebuilt before its adapter is set.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.database.DBHelper;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.DistCode;
import com.tallavan.nhpdss.model.TalukaCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The district and taluka spinners set up in the methods here each get their own anonymous
 * selection listener rather than the activity itself.
 */
public class update_applicant_details extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    // Spinner Drop down elements
    Spinner spnDistrict,spnTaluka,fspnDistrict,fspnTaluka;
    /**
     * Taluka selection switches these: the oth* layouts show only when "Other" is chosen, and the
     * village layouts show otherwise; the firm* ones belong to the firm taluka spinner.
     */
    LinearLayout  othfirmvillagelayout,othvillagelayout,firmvillagelayout,villagelayout,othtalukalayout,othfirmtalukalayout;

    /**
     * Applicant codes are set first by preselection in the builders and then by the spinner
     * listeners; the district code is what the taluka request is made with.
     */
    String strdistrictcode,strtalukacode;
    String strdistrictname, strtalukaname;


    //Firm Detail Variables
    String strfirmstatecode, strfirmdistrict, strfirmtaluka, strfirmdistrictcode;
    String strfirmtalukacode;


    /**
     * Keys are spinner positions 0..n-1 with no gaps, because a skipped duplicate name does not
     * advance the key, so a selected position looks up its code directly; a position not in the
     * map yields null.
     */
    HashMap<Integer,String> P_Hash_Dist;
    HashMap<Integer,String> P_Hash_Tal;


    /**
     * Firm counterparts of the maps above, rebuilt by getfDistrict and getfrimTalukaTALLAVAN.
     */
    HashMap<Integer,String> P_Hash_fDist;
    HashMap<Integer,String> P_Hash_fTal;


    DBHelper mydb;

    /**
     * Source of the saved district, taluka, firm district and firm taluka names used to preselect
     * each spinner; the builders call equals on these names, so they must be non-null.
     */
    DataModel objdatamodel;


    JSONArray jsonArray = new JSONArray();
    /**
     * Holds the return value of the last AddFirmDistrictMaster call in a response, so with three
     * rows only the third insert decides whether the spinner is rebuilt.
     */
    boolean flag = false;
    HashMap<String,String> map = new HashMap<>();

    /**
     * Downloads the districts of a state with a Volley GET, rewrites the firm district table with
     * them and rebuilds the firm spinner; a modal dialog blocks input until either listener
     * dismisses it.
     */
    public void hitfirmDistrictrequest(final String statecode){
        // The user cannot cancel this dialog, so each path through both listeners has to dismiss
        // it.
        final ProgressDialog loading = ProgressDialog.show(update_applicant_details.this,"Processing","Please wait...",false,false);
        StringRequest stringRequest = new StringRequest("https://203.0.113.10:8081/nhpdssapi/webresources/location/getLoc/"+statecode+"/dist",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The table is cleared only once the response array has been read.
                        try {
                            System.out.println("Response : "+s);
                            JSONObject jobj = new JSONObject(s);
                            JSONArray jsonArray  = jobj.getJSONArray("response");
                            mydb.clearTableFirmDistmaster();
                            System.out.println("jsonarray"+jsonArray.length());
                            System.out.println("jsonarray"+jsonArray.length());
                            // An empty array leaves the table emptied and flag unchanged, so the
                            // spinner is rebuilt only if flag was already true.
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i ++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    System.out.println(jsonObject.optString("distname").toString());
                                    // optString gives an empty string for a missing key, so such
                                    // rows are stored with an empty name or code rather than
                                    // failing.
                                    String distname = jsonObject.optString("distname").toString().trim();
                                    String distcode = jsonObject.optString("distcode").toString().trim();
                                    flag = mydb.AddFirmDistrictMaster(distname, distcode, statecode);
                                }
                            }
                        }  catch (JSONException e){
                            e.printStackTrace();
                            System.out.println("exception----"+e);
                        }
                        loading.dismiss();
                        if (flag == true) {
                            // The rebuild reads by strfirmstatecode rather than by the statecode
                            // argument the rows were stored with, so the two are expected to name
                            // the same state.
                            getfDistrict(strfirmstatecode);
                        }
                        loading.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Reached on connection failure, an HTTP error status, or a timeout after
                        // the retries; the dialog goes first so the alert is not hidden behind it,
                        // and the table is left as it was.
                        loading.dismiss();
                        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(update_applicant_details.this);
                        dlgAlert.setMessage("Network Error Please try Again.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",null);
                        dlgAlert.setCancelable(true);
                        dlgAlert.create().show();
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new Hashtable<String, String>();
                return params;
            }
        };
        // Volley's DefaultRetryPolicy adds timeout × multiplier on each retry, so with 1.0 the
        // attempts wait 25 s, 50 s and 100 s, up to about 175 s before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 2, 1.0f));
        // A new queue is created on each call and the request is only enqueued, so the method
        // returns at once and the listeners run later on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Applicant version of the district builder; unlike getfDistrict, it falls back to
     * hitDistrictrequest when the database returns no cursor.
     */
    private void getDistrict(String Statecode) {
//       -----------------------TALLAVAN District List---------------------------------------------

        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Dist = new HashMap<>();

        LISTDIST.clear();
        Cursor cursor1 = mydb.getDistrict(Statecode);
        // A non-null but empty cursor does not take the fallback: moveToFirst fails, isAfterLast
        // is true, and the spinner is built empty.
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                LISTDIST.add(new DistCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        } else {
            // The request is only started here, so the spinner below is still built from the empty
            // list.
            hitDistrictrequest(Statecode);
        }

        // Example: rows (A,01),(B,02),(A,03) give entries [A,B] and map {0:01, 1:02}, and the
        // second A and its code are dropped. The check compares the untrimmed name against trimmed
        // entries, so a name with extra spaces is not seen as a repeat.
        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            if (!spinnerArray.contains(v.getDistName())) {
                spinnerArray.add(v.getDistName().trim());
                P_Hash_Dist.put(key, v.getDistCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spnDistrict.setAdapter(districtadapter);
        String.valueOf(spnDistrict.getSelectedItem());

        String dist = objdatamodel.getDistrictname();

        System.out.println("objdatamodel.getDistrictname()===="+objdatamodel.getDistrictname());
        // Preselection only runs for a non-empty saved name; otherwise the spinner keeps position
        // 0.
        if(dist.equals(null) || dist.equals("") || !(dist.length() > 0)){

        } else {
            // getPosition is an exact, case-sensitive match and returns -1 when the name is
            // absent, which makes the code lookup return null until the user picks an entry.
            int spinnerPosition = districtadapter.getPosition(dist);
            spnDistrict.setSelection(spinnerPosition);
            strdistrictcode = (String) P_Hash_Dist.get(spinnerPosition);
        }
        // The listener is registered after setSelection, but Android still delivers onItemSelected
        // for the initial or preselected item once the spinner lays out, so a taluka request
        // normally follows without user action.
        spnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    strdistrictname = (String) spnDistrict.getItemAtPosition(position);
                    // Inside the callback, the selected position equals position, so this is the
                    // code of the item just chosen.
                    strdistrictcode = P_Hash_Dist.get(spnDistrict.getSelectedItemPosition());
                    System.out.println("<< dist code is " +strdistrictcode);
                    hitTalukarequest(strdistrictcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Both values are blanked so that nothing reads the last district after the
                // selection disappears.
                strdistrictname = "";
                strdistrictcode = "";
            }
        });

    }

    /**
     * Firm district builder with the same dedup, mapping and preselection as getDistrict but no
     * network fallback; hitfirmDistrictrequest calls it again after refreshing the table.
     */
    private void getfDistrict(String Statecode) {
//       -----------------------TALLAVAN District List---------------------------------------------

        List<DistCode> LISTDIST = new ArrayList<DistCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fDist = new HashMap<>();

        LISTDIST.clear();
        Cursor cursor1 = mydb.getFirmDistrict(Statecode);
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                LISTDIST.add(new DistCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        }

        int key = 0;
        for (int i = 0; i < LISTDIST.size(); i++) {
            DistCode v = LISTDIST.get(i);
            if (!spinnerArray.contains(v.getDistName())) {
                spinnerArray.add(v.getDistName().trim());
                P_Hash_fDist.put(key, v.getDistCode().trim());
                key++;
            }
        }
        ArrayAdapter<String> districtadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        fspnDistrict.setAdapter(districtadapter);
        String.valueOf(fspnDistrict.getSelectedItem());

        // The saved firm district name picks the starting entry; a name not in the list leaves
        // strfirmdistrictcode null, since the lookup uses position -1.
        String dist = objdatamodel.getFirmdistrict();
        System.out.println("==firmdis======="+dist);

        if(dist.equals(null) || dist.equals("") || !(dist.length() > 0)){

        } else {
            int spinnerPosition = districtadapter.getPosition(dist);
            fspnDistrict.setSelection(spinnerPosition);
            strfirmdistrictcode = (String) P_Hash_fDist.get(spinnerPosition);
        }
        System.out.println("===strfirmdistrictcode========"+strfirmdistrictcode);
        fspnDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    strfirmdistrict = (String) fspnDistrict.getItemAtPosition(position);
                    strfirmdistrictcode = P_Hash_fDist.get(fspnDistrict.getSelectedItemPosition());
                    // Each firm district choice, including the one fired on first layout, starts a
                    // firm taluka request with its code.
                    hitfirmTalukarequest(strfirmdistrictcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strfirmdistrict = "";
                strfirmdistrictcode = "";
            }
        });

    }

    /**
     * Applicant taluka builder: the same reading, dedup and mapping as getDistrict, with
     * hitTalukarequest as the fallback when there is no cursor, plus a trailing "Other" entry.
     */
    private void getTalukaTALLAVAN(String Distcode) {

        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_Tal = new HashMap<>();
        listTal.clear();
        Cursor cursor1 = mydb.getTaluka(Distcode);
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                listTal.add(new TalukaCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        } else {
            hitTalukarequest(Distcode);
        }

        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            TalukaCode v = listTal.get(i);
            if (!spinnerArray.contains(v.gettalukaName())) {
                spinnerArray.add(v.gettalukaName().trim());
                P_Hash_Tal.put(key, v.gettalukaCode().trim());
                key++;
            }
        }

        // "Other" is the last spinner entry and maps to code 00000
        P_Hash_Tal.put(P_Hash_Tal.size(), "00000");
        // Keys are dense, so size() is the next free index; with two talukas, "Other" sits at
        // position 2 and key 2 holds its code.
        spinnerArray.add("Other");

        ArrayAdapter<String> districtadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        spnTaluka.setAdapter(districtadapter);
        // The list always ends with "Other", so it is never empty and getSelectedItem is non-null
        // here.
        spnTaluka.getSelectedItem().toString();
        String dist = objdatamodel.getTalukaname();
        System.out.println("==objdatamodel.getTalukaname()======="+objdatamodel.getTalukaname()+"========="+objdatamodel.getTalukacode());

        if(dist.equals(null) || dist.equals("") || !(dist.length() > 0)){

        } else {
            // A first pass with an exact, case-sensitive match; the loop below repeats the search.
            int spinnerPosition = districtadapter.getPosition(dist);
            spnTaluka.setSelection(spinnerPosition);
            strtalukacode = (String) P_Hash_Tal.get(spinnerPosition);
            System.out.println("==strtalukacode======="+strtalukacode);
            // The match ignores case, so a saved name differing only in case still finds its
            // entry and code.
            for (int i=0; i < spinnerArray.size(); i++) {
                if (spinnerArray.get(i).equalsIgnoreCase(dist)) {
                    spinnerPosition = i;
                    spnTaluka.setSelection(spinnerPosition);
                    strtalukacode = P_Hash_Tal.get(spinnerPosition);
                    break;
                }
                // Setting a new adapter resets the selection, so each non-matching entry before
                // the match discards the earlier setSelection. If nothing matches, the spinner
                // ends at position 0 while strtalukacode keeps the first lookup's result, which is
                // null when getPosition gave -1.
                districtadapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner,spinnerArray);
                districtadapter.setDropDownViewResource(R.layout.spinner_row);
                spnTaluka.setAdapter(districtadapter);
            }
        }

        spnTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                   strtalukaname = spnTaluka.getSelectedItem().toString().trim();
                    System.out.println("==strtalukaname======="+strtalukaname);
                    strtalukacode = P_Hash_Tal.get(spnTaluka.getSelectedItemPosition());
                    // The label check ignores case; choosing "Other" sends no village request, and
                    // its code is the map's last entry.
                    if(strtalukaname.equalsIgnoreCase("Other")){
                        othtalukalayout.setVisibility(View.VISIBLE);
                        othvillagelayout.setVisibility(View.VISIBLE);
                        villagelayout.setVisibility(View.GONE);
                    }else{
                        othtalukalayout.setVisibility(View.GONE);
                        othvillagelayout.setVisibility(View.GONE);
                        villagelayout.setVisibility(View.VISIBLE);
                        // Only talukas read from the table reach here, so the village request gets
                        // one of their codes.
                        hitvillagerequest(strtalukacode);
                    }
                    System.out.println("==strtalukacode======="+strtalukacode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();
                strtalukaname = "";
                strtalukaname = "";
            }
        });
    }

    /**
     * Firm counterpart of getTalukaTALLAVAN, reading the firm taluka table with no network fallback.
     * It also appends "Other" with code 00000.
     */
    private void getfrimTalukaTALLAVAN(String Distcode) {

        List<TalukaCode> listTal = new ArrayList<TalukaCode>();
        List<String> spinnerArray = new ArrayList<String>();
        P_Hash_fTal = new HashMap<>();
        listTal.clear();
        Cursor cursor1 = mydb.getFirmTaluka(Distcode);
        if (cursor1 != null) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                String vName = cursor1.getString(0);
                String vCode = cursor1.getString(1);

                listTal.add(new TalukaCode(vName, vCode));
                cursor1.moveToNext();
            }
            cursor1.close();
        }

        int key = 0;
        for (int i = 0; i < listTal.size(); i++) {
            TalukaCode v = listTal.get(i);
            if (!spinnerArray.contains(v.gettalukaName())) {
                spinnerArray.add(v.gettalukaName().trim());
                P_Hash_fTal.put(key, v.gettalukaCode().trim());
                key++;
            }
        }

        // The label goes in before its map entry, which does not matter because the map's size
        // does not depend on the list.
        spinnerArray.add("Other");

        // "Other" is the last spinner entry and maps to code 00000
        P_Hash_fTal.put(P_Hash_fTal.size(), "00000");
        ArrayAdapter<String> districtadapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, spinnerArray);
        districtadapter.setDropDownViewResource(R.layout.spinner_row);
        fspnTaluka.setAdapter(districtadapter);
        fspnTaluka.getSelectedItem().toString();

        // Preselection uses the saved firm taluka name with the same two-step search as the
        // applicant spinner.
        String dist = objdatamodel.getFirmTaluka();
        System.out.println("objdatamodel.getFirmTaluka()===="+objdatamodel.getFirmTaluka());
        System.out.println("==frimtal======="+dist);

        if(dist.equals(null) || dist.equals("") || !(dist.length() > 0)){

        } else {
            int spinnerPosition = districtadapter.getPosition(dist);
            fspnTaluka.setSelection(spinnerPosition);
            strfirmtalukacode = (String) P_Hash_fTal.get(spinnerPosition);
            System.out.println("==strtalukacode======="+strtalukacode);
            for (int i=0; i < spinnerArray.size(); i++) {
                if (spinnerArray.get(i).equalsIgnoreCase(dist)) {
                    spinnerPosition = i;
                    fspnTaluka.setSelection(spinnerPosition);
                    strfirmtalukacode = P_Hash_fTal.get(spinnerPosition);
                    break;
                }
                // As in the applicant builder, each replaced adapter resets the selection, so only
                // a selection made at the match survives; with no match, the spinner shows
                // position 0.
                districtadapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner,spinnerArray);
                districtadapter.setDropDownViewResource(R.layout.spinner_row);
                fspnTaluka.setAdapter(districtadapter);
            }
        }

        fspnTaluka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    strfirmtaluka = fspnTaluka.getSelectedItem().toString().trim();
                    strfirmtalukacode = P_Hash_fTal.get(fspnTaluka.getSelectedItemPosition());
                    // Choosing "Other" opens the firm free-entry layouts and skips the village
                    // request.
                    if(strfirmtaluka.equalsIgnoreCase("Other")){
                        othfirmtalukalayout.setVisibility(View.VISIBLE);
                        othfirmvillagelayout.setVisibility(View.VISIBLE);
                        firmvillagelayout.setVisibility(View.GONE);
                    }else{
                        othfirmtalukalayout.setVisibility(View.GONE);
                        othfirmvillagelayout.setVisibility(View.GONE);
                        firmvillagelayout.setVisibility(View.VISIBLE);
                        // Loads villages for the chosen firm taluka by its code.
                        hitfirmvillagerequest(strfirmtalukacode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(update_applicant_details.this, "", Toast.LENGTH_SHORT).show();
                // Both firm taluka values are blanked when the selection goes away.
                strfirmtaluka = "";
                strfirmtalukacode = "";
            }
        });
    }

}
