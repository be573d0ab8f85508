/*
 * Builds the upload payload for one rig field diary entry and saves the same entry locally.
 * getcompletemappingdata reads the activity's text views and flag fields into both a JSONObject
 * and a Rigfielddiary model. It stores the model and two image rows through DBHelper. It then
 * reads lithology, casing and water-struck rows back from the database and attaches them as JSON
 * arrays. The image name fields steer two things: whether the local inserts run, and which key the
 * child rows are looked up by.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.Util.Logic;
import com.tallavan.nhpdss.database.DBHelper;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the handler for clicks, map readiness, location updates,
 * spinner selection and the date-time picker dialog. Its fields carry the form state that
 * getcompletemappingdata reads.
 */
public class RigFieldDataMappingActivity extends AppCompatActivity implements  View.OnClickListener,
        OnMapReadyCallback, LocationListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationChangeListener,
        AdapterView.OnItemSelectedListener,
        DateTimePickerDialog.DateTimePickerListener {
    /**
     * The latitude and longitude texts are parsed with Double.parseDouble, so they must hold plain
     * numbers when the payload is built.
     */
    TextView txt_acuracy, txt_latitude, txt_longitude, txt_datetime,txtDistrict,txtTaluka;
    EditText etRemark,txtDepth;
    Logic ulog;
    TextView tvRigType;

    /**
     * Each bitmap is turned into a string with ulog.BitmapToString and saved in its own image row.
     */
    Bitmap imageBitmapRig, imageBitmapLocation;
    /**
     * These three lists are replaced on every payload build with the rows read from the database
     * for the current rig.
     */
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_water_struck> objstrucklist;
    List<rig_fld_diary_lithology> objprincipalaquifier;
    String Rigregid;
    /**
     * Yes/no flags default to "NA" and are copied unchanged into both the JSON payload and the
     * model.
     */
    String strbellplugYN = "NA", strclampusedYN = "NA", strwoodenYN = "NA";
    String otherareayn = "NA";
    String strvillagename;
/**
 * The one final-yield text is written into both the borewell and the tubewell yield of the model.
 */
EditText txtDiameter, txtfinalYeild;
    EditText etdrillstartdate, ettubewellcompletiondate;

    EditText etdrilltime;
    /**
     * Holds development hours, sent as dvlpmnt_hr.
     */
    private EditText timeEditText;
DBHelper db;
    Rigfielddiary objRiffileddiary;
    String strgravelYN = "NA", strgrountYN = "NA";
    String username;
    String userid;

    String version;

    String Welltype = "NA";
    EditText txtWlevel;
    /**
     * "NA" is the default image name, and it selects the child-row lookups that use only the rig
     * number. Any other name has ".jpg" stripped and is used as an extra lookup key.
     */
    String imagenamerig = "NA";
    String imagenamelocation = "NA";

    /**
     * A new object is assigned on each call, so a payload returned by an earlier call is not
     * changed by a later one.
     */
    JSONObject jsonlithowithmappingdata;

    /*
        Builds the mapping payload (with lithology, casing and water struck arrays)
        and stores the field diary and its images in the local db.
        Returns null unless all three local inserts succeeded.
     */
    private JSONObject getcompletemappingdata(String Rigno) {
        // Package info is read only to get the version name, which is sent as appversion.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
         version = pInfo.versionName;
        System.out.println("Version Name : "+version+" result : ");
        boolean resstatedieart = false;
        boolean resrigimage = false, resLoactionImage = false;

        // Every builder is created fresh, so nothing from an earlier call carries into this
        // payload.
        jsonlithowithmappingdata = new JSONObject();
        objRiffileddiary = new Rigfielddiary();
        JSONArray jrrayLitho = new JSONArray();
        JSONArray jsonarrycasing = new JSONArray();
        JSONArray jrraywatrstuck = new JSONArray();

        try {
            // Rigregid appears three times: in the payload as rig_reg_id_encr, and in the model as
            // both rig_reg_id and fld_diary_id.
            jsonlithowithmappingdata.put("rig_reg_id_encr", Rigregid);

            jsonlithowithmappingdata.put("rig_rto", Rigno);
            jsonlithowithmappingdata.put("rigrotary", tvRigType.getText().toString());
            jsonlithowithmappingdata.put("is_work_area", otherareayn);

            jsonlithowithmappingdata.put("district", txtDistrict.getText().toString().trim());
            jsonlithowithmappingdata.put("taluka", txtTaluka.getText().toString().trim());
            jsonlithowithmappingdata.put("village", strvillagename);
            // Double.parseDouble throws NumberFormatException on empty or non-numeric text. The
            // catch below handles only JSONException, so that error leaves the method uncaught.
            jsonlithowithmappingdata.put("longi", Double.parseDouble(txt_longitude.getText().toString().trim()));
            jsonlithowithmappingdata.put("lati", Double.parseDouble(txt_latitude.getText().toString().trim()));
            jsonlithowithmappingdata.put("mapped_date", txt_datetime.getText().toString().trim());
            // Numeric fields go into the JSON as BigDecimal values built from converttodecimal,
            // while the model keeps the raw trimmed strings.
            jsonlithowithmappingdata.put("accuracy", new BigDecimal(converttodecimal(txt_acuracy.getText().toString().trim())));
jsonlithowithmappingdata.put("drilling_start_date", etdrillstartdate.getText().toString().trim());
            jsonlithowithmappingdata.put("well_compltn_date", ettubewellcompletiondate.getText().toString().trim());
            jsonlithowithmappingdata.put("drilltime", etdrilltime.getText().toString().trim());
            jsonlithowithmappingdata.put("diameter", new BigDecimal(converttodecimal(txtDiameter.getText().toString().trim())));
            jsonlithowithmappingdata.put("depth", new BigDecimal(converttodecimal(txtDepth.getText().toString().trim())));
            jsonlithowithmappingdata.put("dvlpmnt_hr", new BigDecimal(converttodecimal(timeEditText.getText().toString().trim())));
            jsonlithowithmappingdata.put("is_bail_plug_usd", strbellplugYN);
            jsonlithowithmappingdata.put("is_wood_slp_usd", strwoodenYN);
            jsonlithowithmappingdata.put("is_clmp_fxd", strclampusedYN);

            jsonlithowithmappingdata.put("appversion", new BigDecimal(converttodecimal(version)));

            jsonlithowithmappingdata.put("waterlevel", new BigDecimal(converttodecimal(txtWlevel.getText().toString().trim())));
            jsonlithowithmappingdata.put("gravelpacking", strgravelYN);
            jsonlithowithmappingdata.put("grouting", strgrountYN);
            jsonlithowithmappingdata.put("welltype", Welltype);
            objRiffileddiary.setWellType(Welltype);

            // The length check uses the untrimmed text, so a remark of two spaces has length 2 and
            // is stored as "" after trimming rather than "NA".
            if (etRemark.getText().toString().length() > 0) {
                jsonlithowithmappingdata.put("ovrall_remark", etRemark.getText().toString().trim());
                objRiffileddiary.setRig_field_remrak(etRemark.getText().toString().trim());

            } else {
                jsonlithowithmappingdata.put("ovrall_remark","NA");
                objRiffileddiary.setRig_field_remrak("NA");


            }
            jsonlithowithmappingdata.put("createdBY", username);
            jsonlithowithmappingdata.put("createdBYID", userid);
            jsonlithowithmappingdata.put("final_yeild", new BigDecimal(converttodecimal(txtfinalYeild.getText().toString().trim())));
            objRiffileddiary.setFinal_yeild_borewell(txtfinalYeild.getText().toString().trim());
            objRiffileddiary.setFinal_yeild_tubewell(txtfinalYeild.getText().toString().trim());
            objRiffileddiary.setRig_reg_id(Rigregid);
            objRiffileddiary.setFld_diary_id(Rigregid);
            objRiffileddiary.setRig_rto(Rigno);
            objRiffileddiary.setRigtype(tvRigType.getText().toString());
            objRiffileddiary.setIs_work_area(otherareayn);
            objRiffileddiary.setDistrict(txtDistrict.getText().toString().trim());
            objRiffileddiary.setTaluka(txtTaluka.getText().toString().trim());
            objRiffileddiary.setVillage(strvillagename);
            objRiffileddiary.setLatitude(txt_latitude.getText().toString().trim());
            objRiffileddiary.setLongitude(txt_longitude.getText().toString().trim());
            objRiffileddiary.setAccuracy(txt_acuracy.getText().toString().trim());
            objRiffileddiary.setDatetime(txt_datetime.getText().toString().trim());
            objRiffileddiary.setDrilling_start_date(etdrillstartdate.getText().toString().trim());
            // The one completion date fills both the borewell and tubewell completion dates.
            objRiffileddiary.setBorewell_compltn_date(ettubewellcompletiondate.getText().toString().trim());
            objRiffileddiary.setTubewell_compltn_date(ettubewellcompletiondate.getText().toString().trim());
            objRiffileddiary.setDiameter(txtDiameter.getText().toString().trim());
            objRiffileddiary.setDepth(txtDepth.getText().toString().trim());
            objRiffileddiary.setWaterlevel(txtWlevel.getText().toString().trim());
            objRiffileddiary.setDrillTime(etdrilltime.getText().toString().trim());
            objRiffileddiary.setIs_bail_plug_usd(strbellplugYN);
            objRiffileddiary.setIs_wood_slp_usd(strwoodenYN);
            objRiffileddiary.setIs_clmp_fxd(strclampusedYN);
            objRiffileddiary.setUsername(username);
            objRiffileddiary.setUserLoginID(userid);
            objRiffileddiary.setDvlpmnt_hr(timeEditText.getText().toString().trim());
            // Image names are stored without the extension, for example "R12.jpg" becomes "R12".
            objRiffileddiary.setRigImage(imagenamerig.replace(".jpg", ""));
            objRiffileddiary.setImageLocation(imagenamelocation.replace(".jpg", ""));
            objRiffileddiary.setGrouting(strgrountYN);
            objRiffileddiary.setGravelPacking(strgravelYN);
System.out.println("Rigno====="+Rigno);
System.out.println("imagenamelocation===="+imagenamelocation.replace(".jpg", ""));
System.out.println("imagenamerig===="+imagenamerig.replace(".jpg", ""));
            // The three inserts run only when both image names are non-blank, and the default "NA"
            // counts as non-blank. If they are skipped, all three result flags stay false and the
            // method returns null even though the payload is built.
            if(imagenamerig !=null && !imagenamerig.trim().isEmpty()) {
                if(imagenamelocation !=null && !imagenamelocation.trim().isEmpty()) {
                    resstatedieart = db.AddRIGFieldDiaryInfo(objRiffileddiary);
                    // Rig image row: the stripped rig name, an empty location name, the rig bitmap
                    // string in the third argument, an empty fourth argument, and type "RIG".
                    resrigimage = db.addRigImageInfo(imagenamerig.replace(".jpg", ""), "", ulog.BitmapToString(imageBitmapRig), "", "RIG");
                    // Location image row: it is keyed by the stripped rig image name plus the
                    // stripped location name, with the location bitmap string in the fourth
                    // argument and type "RIGLOCA".
                    resLoactionImage = db.addRigImageInfo(imagenamerig.replace(".jpg", ""), imagenamelocation.replace(".jpg", ""), "", ulog.BitmapToString(imageBitmapLocation), "RIGLOCA");
                }
            }
            // The same "NA" test is repeated below for casing and water-struck rows, so all three
            // child lists are read with the same key.
            if(imagenamerig.equals("NA"))
            {
                objprincipalaquifier = db.getLithodetailsfromDb(Rigno);
            }else {
                objprincipalaquifier = db.getLithodetailsfromDb(Rigno, imagenamerig.replace(".jpg", ""));
            }
            // An empty list leaves jrrayLitho empty, but the array is still attached to the
            // payload further down.
            if (objprincipalaquifier.size() > 0) {
                JSONObject jsonobjectlithology = null;
                for (int i = 0; i < objprincipalaquifier.size(); i++) {
                    jsonobjectlithology = new JSONObject();
                    jsonobjectlithology.put("depth_from", new BigDecimal(converttodecimal(objprincipalaquifier.get(i).getLithology_depth_from())));
                    jsonobjectlithology.put("depth_to", new BigDecimal(converttodecimal(objprincipalaquifier.get(i).getLithology_depth_to())));
                    jsonobjectlithology.put("formation", objprincipalaquifier.get(i).getLithoRockType());
                    jsonobjectlithology.put("princaqui", objprincipalaquifier.get(i).getLithology_principleaquifier());

                    jsonobjectlithology.put("majoraqui", objprincipalaquifier.get(i).getLithology_majoraquifier());
                    jsonobjectlithology.put("casingtype", objprincipalaquifier.get(i).getLithology_casingtype());
                    jsonobjectlithology.put("code", objprincipalaquifier.get(i).getLithology_Principleaquifiercode());
                    jsonobjectlithology.put("age", objprincipalaquifier.get(i).getLithology_age());
                    jsonobjectlithology.put("recommended", objprincipalaquifier.get(i).getLithology_recommended());
                    // Minimum and maximum go through Integer.parseInt, so a stored value such as
                    // "2.5" or "NA" throws NumberFormatException.
                    jsonobjectlithology.put("minimum", Integer.parseInt(objprincipalaquifier.get(i).getLithology_minimum()));
                    jsonobjectlithology.put("maximum", Integer.parseInt(objprincipalaquifier.get(i).getLithology_maximum()));
                    System.out.println("objprincipalaquifier.get(i).getLithology_remark())=="+objprincipalaquifier.get(i).getLithology_remark());
                    // "NA" and "" both come out as "NA", so the receiver sees one marker for a
                    // missing remark.
                    if (objprincipalaquifier.get(i).getLithology_remark().toString().equals("NA") || objprincipalaquifier.get(i).getLithology_remark().equals("")) {
                        jsonobjectlithology.put("remark", "NA");
                    } else {
                        jsonobjectlithology.put("remark", objprincipalaquifier.get(i).getLithology_remark());
                    }
                    if (objprincipalaquifier.get(i).getSoilType().toString().equals("NA") || objprincipalaquifier.get(i).getSoilType().equals("")) {
                        jsonobjectlithology.put("soiltype", "NA");
                    } else {
                        jsonobjectlithology.put("soiltype", objprincipalaquifier.get(i).getSoilType());
                    }


                    // Index i counts up from 0 with no gaps, so putting by index gives the same
                    // result as appending.
                    jrrayLitho.put(i, jsonobjectlithology);
                }

            }
            if(imagenamerig.equals("NA"))
            {
                objcasinglist = db.getCasingdetailsfromDb(Rigno);
            }else {
                objcasinglist = db.getCasingdetailsfromDb(Rigno,imagenamerig.replace(".jpg", ""));
            }
            // Casing rows are converted without a size check; an empty list simply produces an
            // empty casing array.
            for (int i = 0; i < objcasinglist.size(); i++) {
                JSONObject jsonobjectcasing = new JSONObject();
                jsonobjectcasing.put("depth_from", new BigDecimal(converttodecimal(objcasinglist.get(i).getDepth_from())));
                jsonobjectcasing.put("depth_to", new BigDecimal(converttodecimal(objcasinglist.get(i).getDepth_to())));
                jsonobjectcasing.put("casing_type", objcasinglist.get(i).getCasing_type());

                // Casing remarks are normalised the same way as lithology remarks: "NA" and ""
                // both become "NA".
                if (objcasinglist.get(i).getCasing_type_remrak().toString().equals("NA") || objcasinglist.get(i).getCasing_type_remrak().equals("")) {
                    jsonobjectcasing.put("casing_remark", "NA");
                } else {
                    jsonobjectcasing.put("casing_remark", objcasinglist.get(i).getCasing_type_remrak());
                }

                jsonarrycasing.put(i, jsonobjectcasing);
            }
            if(imagenamerig.equals("NA"))
            {
                objstrucklist = db.getStruckdetailsfromDb(Rigno);
            }else {
                objstrucklist = db.getStruckdetailsfromDb(Rigno,imagenamerig.replace(".jpg", ""));
            }

            for (int i = 0; i < objstrucklist.size(); i++) {
                JSONObject jsonobjectwtrstruck = new JSONObject();
                jsonobjectwtrstruck.put("depth_from", new BigDecimal(converttodecimal(objstrucklist.get(i).getStruck_depth_from())));
                jsonobjectwtrstruck.put("depth_to", new BigDecimal(converttodecimal(objstrucklist.get(i).getStruck_depth_to())));
                // A yield of "NA" is sent as 0.0, so the field is always numeric; any other value
                // goes through converttodecimal.
                if (objstrucklist.get(i).getStruckyeild_lph().toString().equals("NA")) {
                    jsonobjectwtrstruck.put("yeild_lph", new BigDecimal(converttodecimal("0.0")));
                } else {
                    jsonobjectwtrstruck.put("yeild_lph", new BigDecimal(converttodecimal(objstrucklist.get(i).getStruckyeild_lph().toString())));

                }
                // Only "NA" is checked here, so an empty remark is sent as "" rather than being
                // turned into "NA".
                if (objstrucklist.get(i).getStruckRemarks().toString().equals("NA")) {
                    jsonobjectwtrstruck.put("water_struck_remark", "NA");
                } else {
                    jsonobjectwtrstruck.put("water_struck_remark", objstrucklist.get(i).getStruckRemarks().toString());

                }

                jrraywatrstuck.put(i, jsonobjectwtrstruck);
            }
            // All three arrays are attached after every loop has run, so each key is present even
            // when its array is empty.
            jsonlithowithmappingdata.put("water_struck", jrraywatrstuck);
            jsonlithowithmappingdata.put("lithology", jrrayLitho);
            jsonlithowithmappingdata.put("casing", jsonarrycasing);
            System.out.println("Final Json data=="+jsonlithowithmappingdata);
            System.out.println("Final wtrstuck data=="+jrraywatrstuck);
            System.out.println("Final lithology data=="+jrrayLitho);
            System.out.println("Final casing data=="+jsonarrycasing);

        } catch (JSONException e)  {
            throw new RuntimeException(e);
        }
        // All three inserts must report true. Otherwise null is returned, although
        // jsonlithowithmappingdata still holds the built payload.
        if(resstatedieart==true && resrigimage==true && resLoactionImage ==true)
        {
            return jsonlithowithmappingdata;
        }else{
            return  null;

        }

    }

    

}
