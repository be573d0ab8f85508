/*
 * Records a rig's field-diary entries for one well. It covers lithology layers, casing and
 * water-struck zones. Each create method reads EditText fields and shared state (RigNo, userid,
 * CasingType, RockType, the aquifer fields, imagenamerig). From them it builds a JSONObject and a
 * matching model object, and it replaces both on every call, so callers read the json and model
 * fields only after the call returns. Depth inputs are compared with the well depth in txtDepth
 * through parseDepthOrNaN. The water-struck flow runs from showstruckpopup through
 * createJsonforWaterStruck to saveWaterStruckonebyone. checkvalidation gates the lithology entry
 * on To Depth, casing type and both aquifer names.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.LocationListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.database.DBHelper;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class RigFieldDataMappingActivity extends AppCompatActivity implements
        View.OnClickListener, OnMapReadyCallback,
        LocationListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationChangeListener,
        AdapterView.OnItemSelectedListener,
        DateTimePickerDialog.DateTimePickerListener{
    /**
     * Defaults to "NA"; it is written as "RigId" into every JSON detail object and as rig_reg_id
     * on every model object built here.
     */
    String RigNo ="NA";
    DBHelper db;
    TextView tvRigType;
    EditText etDepthFrom,etDepthTo,txtDepth,etCasingDepthFrom,etCasingDepthTo;
    EditText etRemarksCasing,etStruckDepthfrom,etStruckDepthTo,etRemarksStruck,etstruckyeild;

    EditText etRemarkslitho;
    Spinner spnsoiltype;
    RadioGroup radioGroupcasing;
    /**
     * Both depth lists are replaced with empty lists on each drawlithodiagram call.
     */
    List<String> ListLithoDepthfrom;
    List<String> ListLithoDepthto;
    /**
     * Holds the lithology rows read from db for the diagram; reassigned on every draw.
     */
    List<rig_fld_diary_lithology> objprincipalaquifier;
    /**
     * Goes into the lithology JSON as "Soiltype", while a Soil model object takes the spinner's
     * current item directly.
     */
    String Selectedsoiltype ="NA";
    /**
     * Rebuilt on each showstruckpopup call, so it only ever describes the latest popup.
     */
    AlertDialog.Builder dialogBuilder;
    /**
     * jsonlitho wraps jsonlithodetails under the key "JsonLitho"; both are recreated by
     * createJsonforLitho.
     */
    JSONObject jsonlitho,jsonlithodetails;
    JSONObject jsoncasing,jsoncasingdetail;
    JSONObject jsonstruck,jsonstruckdetail;
    /**
     * obj, objcasing and objstruck are filled in step with their JSON and are replaced at the
     * start of each create call, so a saved reference from an earlier call is not updated.
     */
    rig_fld_diary_lithology obj;
    rig_fld_diary_casing objcasing;
    rig_water_struck objstruck;
    /**
     * The methods here read these aquifer fields but do not set them. principleaquifiername is
     * only checked in checkvalidation, while principleaquifiernametosend is what a Rock layer
     * stores.
     */
    String principleaquifiername,principleaquifiernametosend,majoreaquifiername,principleaquifiercode,colorcode;
    /**
     * Copied onto a Rock lithology layer; Soil and Water layers get "NA", and "0" for the minimum
     * and maximum.
     */
    String Age, Minimum,Maximum,Recommended;
    /**
     * Parsed as an int from txtDepth in drawlithodiagram; keeps its previous value when that field
     * is blank.
     */
    int TotalDepth;
    /**
     * "NA" means no image; any other name has ".jpg" removed before it is stored, so "rig7.jpg" is
     * stored as "rig7".
     */
    String imagenamerig="NA";
    String userid;
    /**
     * The default "NA " with its trailing space matches none of "Soil", "Water" or "Rock", so a
     * lithology built before a type is chosen gets none of the aquifer or soil fields set.
     */
    String RockType="NA ";
    /**
     * Starts as "Others", so the empty-casing alerts below appear only once this has been set to
     * "".
     */
    String CasingType="Others";



    /**
     * Inflates layout_waterstruck and rebinds the four struck EditText fields to the new views on
     * every call, so later reads by createJsonforWaterStruck see this dialog's input. The dialog
     * closes on either button; a failed To Depth check reopens a fresh, empty popup.
     */
    private void showstruckpopup() {

        dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_waterstruck, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Add Water Struck Zone");

        etStruckDepthTo = (EditText) dialogView.findViewById(R.id.etStruckDepthTo);
        etStruckDepthfrom = (EditText) dialogView.findViewById(R.id.etStruckDepthfrom);
        etRemarksStruck = (EditText) dialogView.findViewById(R.id.etRemarksStruck);
        etstruckyeild=(EditText) dialogView.findViewById(R.id.etstruckyeild);


        // Checked when the from-depth field loses focus. Both values are parsed as doubles against
        // the well depth in txtDepth; non-numeric text in either skips the check.
        etStruckDepthfrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
        // Runs only when focus leaves a non-empty field. For example, a from-depth of 55 against a
        // well depth of 50 shows the first alert, and OK resets the field to "0".
        if (!hasFocus && etStruckDepthfrom.getText().toString().length() > 0) {
            if (parseDepthOrNaN(etStruckDepthfrom.getText().toString()) > parseDepthOrNaN(txtDepth.getText().toString())) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Water Struck to depth value can't be greater than well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                etStruckDepthfrom.setText("0");

                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }


            // A separate test for the exact-match case: a from-depth of 50 with a well depth of 50
            // shows this alert. A value cannot be both greater and equal, so at most one alert
            // appears per focus change.
            if (parseDepthOrNaN(etStruckDepthfrom.getText().toString()) == parseDepthOrNaN(txtDepth.getText().toString())){
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Water Struck can't be added now as you reach to well depth.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                etStruckDepthfrom.setText("0");
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }
        }
            }
        });

        // Validates on every keystroke, not on focus loss. Typing 120 against a well depth of 100
        // passes at "1" and "12" and alerts at "120". The reset to "0" re-enters this watcher and
        // then passes.
        etStruckDepthTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // can leave empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etStruckDepthTo.getText().toString().trim().length() > 0) {

                    if (parseDepthOrNaN(etStruckDepthTo.getText().toString()) > parseDepthOrNaN(txtDepth.getText().toString())) {
                        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                        dlgAlert.setIcon(R.drawable.alert);
                        dlgAlert.setMessage("Lithology to depth value  can't be greater than well depth.");
                        dlgAlert.setTitle("Alert");
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        etStruckDepthTo.setText("0");

                                    }
                                });
                        dlgAlert.setCancelable(false);
                        dlgAlert.create().show();
                    }


                }else {
                    // Reached when the field is emptied, for example by deleting its last
                    // character. It flags the field and pulls focus back to it.
                    etStruckDepthTo.setError("Field is required");
                    etStruckDepthTo.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // can leave empty
            }
        });

        // Printed while the dialog is still being built, so it shows the freshly inflated field's
        // content before any input.
        System.out.println("lasttodepth=="+etStruckDepthfrom.getText().toString());

        dialogBuilder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("===="+etStruckDepthTo.getText().toString());
                // Rejects only an empty field or the exact text "0"; values such as "00" or "0.0"
                // pass, and the depth is not re-checked against the well depth here.
                if (!etStruckDepthTo.getText().toString().equals("0") && etStruckDepthTo.getText().toString().length()>0) {
                    jsonstruck = createJsonforWaterStruck();


                    System.out.println("==jsoncasing==" + jsonstruck);
                    // A null return means the yield alert is already showing, so nothing is saved
                    // for this click.
                    if (jsonstruck != null) saveWaterStruckonebyone(objstruck);
                }else{
                    androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(RigFieldDataMappingActivity.this);
                    dlgAlert.setIcon(R.drawable.alert);
                    dlgAlert.setMessage("Please enter To Depth value.");
                    dlgAlert.setTitle("Alert");
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reopening inflates new views, so the depths, yield and
                                    // remarks typed before are not carried over.
                                    showstruckpopup();
                                    etStruckDepthTo.requestFocus();
                                }
                            });
                    dlgAlert.setCancelable(false);
                    dlgAlert.create().show();
                }
            }
        });
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogBuilder.setIcon(R.drawable.rig2);
        dialogBuilder.show();
    }


    /**
     * Trims the text and parses it as a double, so " 12.5 " gives 12.5. Non-numeric text gives
     * NaN, and every comparison with NaN is false, so callers show no alert for such input.
     */
    private double parseDepthOrNaN(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    // creating this method for checking validation
    public boolean checkvalidation() {
        // All checks run without an early return, so several alerts can stack at once. The result
        // is true only when To Depth is non-empty, CasingType is non-empty and both aquifer names
        // are non-null and non-empty.
        boolean ischeck;
        boolean complete = true;
        // An empty To Depth marks the field and makes the check fail.
        if (etDepthTo.getText().length() <= 0) {
            etDepthTo.setError("This filed is required");
            etDepthTo.requestFocus();
            complete = false;
        }
        if(CasingType.equals("") || CasingType.length()<=0) {
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Please select casing type.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            radioGroupcasing.requestFocus();
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            complete = false;
        }

        // A null name means no principal aquifer has been chosen; it fails the same way as an
        // empty one.
        if (principleaquifiername == null || principleaquifiername.length()<=0){
            androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
            dlgAlert.setIcon(R.drawable.alert);
            dlgAlert.setMessage("Please select principal aquifier.");
            dlgAlert.setTitle("Alert");
            dlgAlert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            radioGroupcasing.getFocusable();
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
            complete = false;
        }
       // the major aquifer check shows its own alert; all checks decide the result
       if (majoreaquifiername == null || majoreaquifiername.length()<=0) {
           androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
           dlgAlert.setIcon(R.drawable.alert);
           dlgAlert.setMessage("Please select majore aquifier.");
           dlgAlert.setTitle("Alert");
           dlgAlert.setPositiveButton("OK",
                   new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           radioGroupcasing.getFocusable();
                       }
                   });
           dlgAlert.setCancelable(false);
           dlgAlert.create().show();
           ischeck = false;
       }else{
           ischeck = complete;
       }

        return ischeck;
    }


    /**
     * Loads the stored lithology rows for the rig, parses the well depth into TotalDepth, and
     * hands the rows to the graph and legend setters. Any exception is printed and stops the
     * method. For example, a decimal depth such as "45.5" makes Integer.parseInt throw before
     * either setter runs.
     */
    private void drawlithodiagram(String rigno,String imgrigname) {

        try {

            objprincipalaquifier = new ArrayList<>();
            // The choice of lookup depends on the imagenamerig field; the two-argument lookup is
            // then given the imgrigname parameter with ".jpg" removed.
            if(imagenamerig.equals("NA")) {
                objprincipalaquifier = db.getLithodetailsfromDb(rigno);
            }else{
                objprincipalaquifier = db.getLithodetailsfromDb(rigno,imgrigname.replace(".jpg",""));
            }
            ListLithoDepthfrom = new ArrayList<>();
            ListLithoDepthto = new ArrayList<>();
            // A blank depth skips parsing and leaves TotalDepth at its previous value.
            if(txtDepth.getText().toString().trim().length()>0) {
                TotalDepth = Integer.parseInt(txtDepth.getText().toString().trim());
                System.out.println("TotalDepth=====" + TotalDepth);
            }
            // With no stored rows the graph and legends are not touched.
            if (objprincipalaquifier.size() > 0) {
                setLithoGraph(objprincipalaquifier);
                setLithoGraphLegends(objprincipalaquifier);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds obj, jsonlitho and jsonlithodetails from the lithology fields and shared state,
     * then returns jsonlitho with the details nested under "JsonLitho".
     */
    private JSONObject createJsonforLitho() {
        obj = new rig_fld_diary_lithology();
        jsonlitho = new JSONObject();
        jsonlithodetails = new JSONObject();
        try {

            jsonlithodetails.put("Depthfrom", etDepthFrom.getText().toString().trim());
            jsonlithodetails.put("Depthto", etDepthTo.getText().toString().trim());
            jsonlithodetails.put("RockType", RockType);
            jsonlithodetails.put("Soiltype", Selectedsoiltype);


            // An empty casing type shows an alert but does not stop the method, so the returned
            // JSON lacks "CasingType" and obj's casing type stays unset.
            if(CasingType.equals("") || CasingType.length()<=0) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Please select casing type.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                radioGroupcasing.getFocusable();
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }else {

                jsonlithodetails.put("CasingType", CasingType);
                obj.setLithology_casingtype(CasingType);
            }
            System.out.println("etRemarkslitho.getText().toString().trim()==="+etRemarkslitho.getText().toString().trim());
            // Blank or whitespace-only remarks are stored as "NA" in both the JSON and obj.
            if(etRemarkslitho.getText().toString().trim().length()>0){
                jsonlithodetails.put("remarklitho", etRemarkslitho.getText().toString().trim());
                obj.setLithology_remark(etRemarkslitho.getText().toString().trim());
            }else{

                jsonlithodetails.put("remarklitho", "NA");
                obj.setLithology_remark("NA");
            }
            jsonlithodetails.put("RigId", RigNo);

            // The three RockType tests are independent and exact. Only "Soil", "Water" or "Rock"
            // fills the aquifer fields and the aquifer JSON keys; any other value leaves them all
            // unset.
            if (RockType.equals("Soil")) {
                obj.setLithology_yeild_lph("NA");
                obj.setLithology_principleaquifier("NA");
                obj.setLithology_majoraquifier("NA");
                obj.setLithology_Principleaquifiercode("NA");
                // Soil takes the spinner's current selection for obj, while the JSON above uses
                // Selectedsoiltype.
                obj.setSoilType(spnsoiltype.getSelectedItem().toString().trim());
                obj.setColorcode("NA");
                obj.setLithology_age("NA");
                obj.setLithology_recommended("NA");
                // The minimum and maximum are stored as the string "0" for Soil and Water layers.
                obj.setLithology_maximum(String.valueOf(Integer.parseInt("0")));
                obj.setLithology_minimum(String.valueOf(Integer.parseInt("0")));

                jsonlithodetails.put("PrincipleAquifiername", "NA");
                jsonlithodetails.put("MajoreAquifiername", "NA");
            }
            if (RockType.equals("Water")) {
                obj.setLithology_yeild_lph("NA");
                obj.setLithology_principleaquifier("NA");
                obj.setLithology_majoraquifier("NA");
                obj.setLithology_Principleaquifiercode("NA");
                obj.setSoilType("NA");
                obj.setColorcode("NA");
                obj.setLithology_age("NA");
                obj.setLithology_recommended("NA");
                obj.setLithology_maximum(String.valueOf(Integer.parseInt("0")));
                obj.setLithology_minimum(String.valueOf(Integer.parseInt("0")));
                jsonlithodetails.put("PrincipleAquifiername", "NA");
                jsonlithodetails.put("MajoreAquifiername", "NA");

            }
            // Rock copies the shared aquifer, colour, age and yield-range fields exactly as they
            // stand when this method runs.
            if (RockType.equals("Rock")) {
                obj.setLithology_yeild_lph("NA");
                obj.setLithology_principleaquifier(principleaquifiernametosend);
                obj.setLithology_majoraquifier(majoreaquifiername);
                obj.setLithology_Principleaquifiercode(principleaquifiercode);
                obj.setSoilType("NA");
                obj.setColorcode(colorcode);
                obj.setLithology_age(Age);
                obj.setLithology_recommended(Recommended);
                obj.setLithology_maximum( Maximum);
                obj.setLithology_minimum(Minimum);
                jsonlithodetails.put("PrincipleAquifiername", principleaquifiernametosend);
                jsonlithodetails.put("MajoreAquifiername", majoreaquifiername);
            }
            System.out.println("final principleaquifiercode===="+principleaquifiercode);
            // The details are nested here, and the setters after this line touch only obj, not the
            // JSON.
            jsonlitho.put("JsonLitho", jsonlithodetails);
            System.out.println("obj.setColorcode(colorcode)==="+colorcode);
            obj.setLithology_depth_from(etDepthFrom.getText().toString().trim());
            obj.setLithology_depth_to(etDepthTo.getText().toString().trim());
            obj.setRocktype(RockType);
            obj.setRigtype(tvRigType.getText().toString().trim());
            obj.setLithoRockType(RockType);
            obj.setRig_reg_id(RigNo);
            obj.setKEY_userLoginID(userid);
            obj.setLithology_RigDepth(txtDepth.getText().toString().trim());
            // obj stores the image name without ".jpg"; "NA" marks a layer with no image.
            if (imagenamerig.equals("NA")) {
                obj.setLithology_RigImage("NA");
                obj.setLithology_RigImage("NA");
            } else {
                obj.setLithology_RigImage(imagenamerig.replace(".jpg", ""));
            }
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
        return jsonlitho;
    }

    /**
     * Same pattern as the lithology builder: rebuilds objcasing, jsoncasing and jsoncasingdetail,
     * and nests the details under "casing".
     */
    private JSONObject createJsonforCasing() {
        objcasing = new rig_fld_diary_casing();
        jsoncasing = new JSONObject();
        jsoncasingdetail = new JSONObject();
        try {

            jsoncasingdetail.put("Depthfrom", etCasingDepthFrom.getText().toString().trim());
            jsoncasingdetail.put("Depthto", etCasingDepthTo.getText().toString().trim());

            // As in the lithology builder, the empty-casing alert does not stop the method, so the
            // JSON is returned without "CasingType".
            if(CasingType.equals("") || CasingType.length()<=0) {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Please select casing type.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                radioGroupcasing.getFocusable();
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
            }else {
                jsoncasingdetail.put("CasingType", CasingType);
                objcasing.setCasing_type(CasingType);
            }
              System.out.println("etRemarksCasing.getText().toString().trim()==="+etRemarksCasing.getText().toString().trim());
            // Blank remarks become "NA" in both the JSON and objcasing.
            if(etRemarksCasing.getText().toString().trim().length()>0){
                jsoncasingdetail.put("remarkcasing", etRemarksCasing.getText().toString().trim());
                objcasing.setCasing_type_remrak(etRemarksCasing.getText().toString().trim());
            }else{
                jsoncasingdetail.put("remarkcasing", "NA");
                objcasing.setCasing_type_remrak("NA");
            }
            jsoncasingdetail.put("RigId", RigNo);
            jsoncasing.put("casing", jsoncasingdetail);
            objcasing.setDepth_from(etCasingDepthFrom.getText().toString().trim());
            objcasing.setDepth_to(etCasingDepthTo.getText().toString().trim());
            objcasing.setRigtype(tvRigType.getText().toString().trim());
            objcasing.setCasing_RigDepth(txtDepth.getText().toString().trim());
            // The image name is stored without ".jpg", or as "NA" when there is no image.
            if (imagenamerig.equals("NA")) {
                objcasing.setCasing_RigImage("NA");
            } else {
                objcasing.setCasing_RigImage(imagenamerig.replace(".jpg", ""));
            }
            objcasing.setUserLoginID(userid);
            objcasing.setRig_reg_id(RigNo);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsoncasing;
    }


    /**
     * Rebuilds jsonstruck (details under "water_struck") and objstruck. A missing yield shows an
     * alert and returns null, so the ADD handler does not save objstruck.
     */
    private JSONObject createJsonforWaterStruck() {
        objstruck = new rig_water_struck();
        jsonstruck = new JSONObject();
        jsonstruckdetail = new JSONObject();
        try {

            jsonstruckdetail.put("Depthfrom", etStruckDepthfrom.getText().toString().trim());
            jsonstruckdetail.put("Depthto", etStruckDepthTo.getText().toString().trim());

            // The yield is accepted as any non-empty text; it is not parsed, so non-numeric input
            // is stored as typed.
            if(!etstruckyeild.getText().toString().equals("") && etstruckyeild.getText().toString().length()>0) {
                 jsonstruckdetail.put("yeild_lph", etstruckyeild.getText().toString());
                objstruck.setStruckyeild_lph(etstruckyeild.getText().toString());
            }else {
                androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(this);
                dlgAlert.setIcon(R.drawable.alert);
                dlgAlert.setMessage("Please fill yeild details.");
                dlgAlert.setTitle("Alert");
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                etstruckyeild.getFocusable();
                            }
                        });
                dlgAlert.setCancelable(false);
                dlgAlert.create().show();
                // Returns before the remarks, depths and rig details are set, leaving objstruck
                // only partly filled.
                return null;
             }
            System.out.println("etRemarksCasing.getText().toString().trim()==="+etRemarksStruck.getText().toString().trim());
            // Blank remarks are stored as "NA" in both the JSON and objstruck.
            if(etRemarksStruck.getText().toString().trim().length()>0){
                jsonstruckdetail.put("RemarkStruck", etRemarksStruck.getText().toString().trim());
                objstruck.setStruckRemarks(etRemarksStruck.getText().toString().trim());
            }else{
                jsonstruckdetail.put("RemarkStruck", "NA");
                objstruck.setStruckRemarks("NA");

            }
            jsonstruckdetail.put("RigId", RigNo);
            jsonstruck.put("water_struck", jsonstruckdetail);

            // Depths are stored as the trimmed text from the popup fields, not as parsed numbers.
            objstruck.setStruck_depth_from(etStruckDepthfrom.getText().toString().trim());
            objstruck.setStruck_depth_to(etStruckDepthTo.getText().toString().trim());
            objstruck.setRigtype(tvRigType.getText().toString().trim());
            objstruck.setRigdepth(txtDepth.getText().toString().trim());
            if (imagenamerig.equals("NA")) {
                objstruck.setRigimage("NA");
            } else {
                objstruck.setRigimage(imagenamerig.replace(".jpg", ""));
            }

            objstruck.setUserLoginID(userid);
            objstruck.setRig_reg_id(RigNo);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonstruck;
    }

}
