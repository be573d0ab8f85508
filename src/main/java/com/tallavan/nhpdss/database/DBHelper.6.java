package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.NhpBactSample;
import com.tallavan.nhpdss.model.NhpChemSample;
import com.tallavan.nhpdss.model.NhpSwlMapping;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads survey rows from the local tables swlmapped, nhpbactmapped, nhpchemmapped and updatewell
 * into flat JSON strings, and writes rows into them from the model objects. In each reader, the
 * select list and the index passed to getString must stay in the same order, or values land under
 * the wrong keys.
 */
public class DBHelper extends SQLiteOpenHelper {


    /**
     * Builds one JSON object for a well mapping identified by filename, merging the matching
     * swlmapped, nhpbactmapped and nhpchemmapped rows. Any exception inside the try closes the
     * database and is thrown out of this method as a JSONException.
     */
    public String getFileData(String f_name) throws JSONException {

        ONEUSERMODEL userModel = getONEUserInfo();
        JSONObject jsonObject = new JSONObject();


        jsonObject.put("sendername", userModel.getKEY_OFFICERNAME());
        jsonObject.put("senderoffice", userModel.getKEY_ofc_name());
        jsonObject.put("sendermob", userModel.getKEY_mobile());

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // String.valueOf keeps a non-null name as it is; a null f_name becomes the text
            // "null", which matches only rows whose filename is that four-letter text, not the
            // empty filename the insert methods store for a missing name.
            Cursor cursor = db
                    .rawQuery(
                            "select LATITUDE,LONGITUDE,regdate,OBWCODE,filename,DIVNAME,DIVCODE,DTNCODE,DTENAME,THNCODE,THENAME,VINCODE,VIL_NAME,OBW_PURP,OBW_LOCA,OBW_DEPTH,OBW_DIA,OBW_LININ,userid,waterlevel,remark,swlimage,ACCURACY,EXIST_OBW from swlmapped where filename=?", new String[]{String.valueOf(f_name)});
            if (cursor.moveToFirst()) {
                // JSONObject.put replaces an existing key, so when several rows share a filename
                // the object ends up holding the values of the last row only.
                do {

                    jsonObject.put("latitude", cursor.getString(0));
                    jsonObject.put("longitude", cursor.getString(1));
                    jsonObject.put("dateofmapping", cursor.getString(2));
                    jsonObject.put("OBWCODE", cursor.getString(3));
                    jsonObject.put("filename", cursor.getString(4));
                    jsonObject.put("DIVNAME", cursor.getString(5));
                    jsonObject.put("DIVCODE", cursor.getString(6));
                    jsonObject.put("DTNCODE", cursor.getString(7));
                    jsonObject.put("DTENAME", cursor.getString(8));
                    jsonObject.put("THNCODE", cursor.getString(9));
                    jsonObject.put("THENAME", cursor.getString(10));
                    jsonObject.put("VINCODE", cursor.getString(11));
                    jsonObject.put("VIL_NAME", cursor.getString(12));
                    jsonObject.put("OBW_PURP", cursor.getString(13));
                    // trim() throws on a NULL OBW_LOCA column, which ends the whole build through
                    // the catch below.
                    jsonObject.put("OBW_LOCA", cursor.getString(14).trim());

                    jsonObject.put("OBW_DEPTH", cursor.getString(15));
                    jsonObject.put("OBW_DIA", cursor.getString(16));
                    jsonObject.put("OBW_LININ", cursor.getString(17));
                    jsonObject.put("userid", cursor.getString(18));
                    jsonObject.put("waterlevel", cursor.getString(19));
                    jsonObject.put("remark", cursor.getString(20));
                    // The image text is URL-encoded in UTF-8 and then every '%' is removed, so
                    // "a+b=" becomes "a%2Bb%3D" and is sent as "a2Bb3D"; a space becomes '+'. A
                    // NULL image column makes encode throw, and the catch below then fails the
                    // whole build.
                    jsonObject.put("imageswl", URLEncoder.encode(cursor.getString(21), "utf-8").replace("%", ""));
                    System.out.println("==cursor.getString(21)====" + URLEncoder.encode(cursor.getString(21), "utf-8").replace("%", "").length());
                    jsonObject.put("accuracy", cursor.getString(22));
                    jsonObject.put("welltype", cursor.getString(23));


                } while (cursor.moveToNext());
            }
            cursor.close();

            // Bacteriological fields go into the same object; the well code goes under
            // "bactobwcode" so it does not replace the "OBWCODE" already taken from swlmapped.
            Cursor cursorBact = db
                    .rawQuery(
                            "select remarkbact,imagebact,resaonbact,bactsampleYN,OBWCODE,BACTPNR from nhpbactmapped where filename=?", new String[]{String.valueOf(f_name)});
            if (cursorBact.moveToFirst()) {
                do {

                    jsonObject.put("remarkbact", cursorBact.getString(0));
                    jsonObject.put("imagebact", URLEncoder.encode(cursorBact.getString(1), "utf-8").replace("%", ""));
                    System.out.println("==cursor.getString(1)====" + URLEncoder.encode(cursorBact.getString(1), "utf-8").replace("%", "").length());
                    jsonObject.put("resaonbact", cursorBact.getString(2));
                    jsonObject.put("bactsampleYN", cursorBact.getString(3));
                    jsonObject.put("bactobwcode", cursorBact.getString(4));
                    jsonObject.put("bactpnr", cursorBact.getString(5));


                } while (cursorBact.moveToNext());
            }
            cursorBact.close();

            // Chemical fields are merged the same way, with the well code under "chemobwcode".
            Cursor cursorchem = db
                    .rawQuery(
                            "select remarkchem,imagechem,resaonchem,chemsampleYN,OBWCODE,CHEMPNR from nhpchemmapped where filename=?", new String[]{String.valueOf(f_name)});
            if (cursorchem.moveToFirst()) {
                do {

                    jsonObject.put("remarkchem", cursorchem.getString(0));
                    jsonObject.put("imagechem", URLEncoder.encode(cursorchem.getString(1), "utf-8").replace("%", ""));
                    System.out.println("==imagechem.getString(1)====" + URLEncoder.encode(cursorchem.getString(1), "utf-8").replace("%", "").length());
                    jsonObject.put("resaonchem", cursorchem.getString(2));
                    jsonObject.put("chemsampleYN", cursorchem.getString(3));
                    jsonObject.put("chemobwcode", cursorchem.getString(4));
                    jsonObject.put("chempnr", cursorchem.getString(5));


                } while (cursorchem.moveToNext());
            }
            cursorchem.close();
            System.out.println(jsonObject.toString());
            db.close();

        } catch (Exception e) {
            close();
            throw new JSONException(e.toString());
        }
        System.out.println(jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds the bacteriological payload from nhpbactmapped alone. Despite the parameter name, the
     * value is matched against BACTPNR, not filename.
     */
    public String getFileDataBACT(String f_name) throws JSONException {

        ONEUSERMODEL userModel = getONEUserInfo();
        JSONObject jsonObject = new JSONObject();


        jsonObject.put("sendername", userModel.getKEY_OFFICERNAME());
        jsonObject.put("senderoffice", userModel.getKEY_ofc_name());
        jsonObject.put("sendermob", userModel.getKEY_mobile());

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // OBWCODE appears twice in the select list, at index 3 and 23; the first fills
            // "OBWCODE" and the second "bactobwcode", so both keys carry the same column.
            Cursor cursor = db
                    .rawQuery(
                            "select LATITUDE,LONGITUDE,regdate,OBWCODE,filename,DIVNAME,DIVCODE,DTNCODE,DTENAME,THNCODE,THENAME,VINCODE,VIL_NAME,OBW_PURP,OBW_LOCA,OBW_DEPTH,OBW_DIA,OBW_LININ,userid,remarkbact,imagebact,resaonbact,bactsampleYN,OBWCODE,BACTPNR,ACCURACY,labid from nhpbactmapped where BACTPNR=?", new String[]{String.valueOf(f_name)});
            if (cursor.moveToFirst()) {
                do {

                    jsonObject.put("latitude", cursor.getString(0));
                    jsonObject.put("longitude", cursor.getString(1));
                    jsonObject.put("dateofmapping", cursor.getString(2));
                    jsonObject.put("OBWCODE", cursor.getString(3));
                    jsonObject.put("filename", cursor.getString(4));
                    jsonObject.put("DIVNAME", cursor.getString(5));
                    jsonObject.put("DIVCODE", cursor.getString(6));
                    jsonObject.put("DTNCODE", cursor.getString(7));
                    jsonObject.put("DTENAME", cursor.getString(8));
                    jsonObject.put("THNCODE", cursor.getString(9));
                    jsonObject.put("THENAME", cursor.getString(10));
                    jsonObject.put("VINCODE", cursor.getString(11));
                    jsonObject.put("VIL_NAME", cursor.getString(12));
                    jsonObject.put("OBW_PURP", cursor.getString(13));
                    jsonObject.put("OBW_LOCA", cursor.getString(14).trim());

                    jsonObject.put("OBW_DEPTH", cursor.getString(15));
                    jsonObject.put("OBW_DIA", cursor.getString(16));
                    jsonObject.put("OBW_LININ", cursor.getString(17));
                    jsonObject.put("userid", cursor.getString(18));
                    jsonObject.put("remarkbact", cursor.getString(19));
                    jsonObject.put("imagebact", URLEncoder.encode(cursor.getString(20), "utf-8").replace("%", ""));
                    System.out.println("==imagebact.getString(1)====" + URLEncoder.encode(cursor.getString(20), "utf-8").replace("%", "").length());
                    jsonObject.put("resaonbact", cursor.getString(21));
                    jsonObject.put("bactsampleYN", cursor.getString(22));
                    jsonObject.put("bactobwcode", cursor.getString(23));
                    jsonObject.put("bactpnr", cursor.getString(24));
                    jsonObject.put("accuracy", cursor.getString(25));
                    // The payload key "labcode" is filled from the labid column.
                    jsonObject.put("labcode", cursor.getString(26));

                } while (cursor.moveToNext());
            }
            cursor.close();
            System.out.println("cursor.getString(26)" + jsonObject.optString("labcode") + "=====" + jsonObject.toString());
            db.close();

        } catch (Exception e) {
            close();
            throw new JSONException(e.toString());
        }
        System.out.println(jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Chemical counterpart of getFileDataBACT: f_name is matched against CHEMPNR in nhpchemmapped,
     * and ACCURACY is read at index 19, before the chemical fields, unlike the bacteriological
     * select where it comes after them.
     */
    public String getFileDataCHEM(String f_name) throws JSONException {

        ONEUSERMODEL userModel = getONEUserInfo();
        JSONObject jsonObject = new JSONObject();


        jsonObject.put("sendername", userModel.getKEY_OFFICERNAME());
        jsonObject.put("senderoffice", userModel.getKEY_ofc_name());
        jsonObject.put("sendermob", userModel.getKEY_mobile());

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            Cursor cursor = db
                    .rawQuery(
                            "select LATITUDE,LONGITUDE,regdate,OBWCODE,filename,DIVNAME,DIVCODE,DTNCODE,DTENAME,THNCODE,THENAME,VINCODE,VIL_NAME,OBW_PURP,OBW_LOCA,OBW_DEPTH,OBW_DIA,OBW_LININ,userid,ACCURACY,remarkchem,imagechem,resaonchem,chemsampleYN,OBWCODE,CHEMPNR,labid from nhpchemmapped where CHEMPNR=?", new String[]{String.valueOf(f_name)});
            if (cursor.moveToFirst()) {
                do {

                    jsonObject.put("latitude", cursor.getString(0));
                    jsonObject.put("longitude", cursor.getString(1));
                    jsonObject.put("dateofmapping", cursor.getString(2));
                    jsonObject.put("OBWCODE", cursor.getString(3));
                    jsonObject.put("filename", cursor.getString(4));
                    jsonObject.put("DIVNAME", cursor.getString(5));
                    jsonObject.put("DIVCODE", cursor.getString(6));
                    jsonObject.put("DTNCODE", cursor.getString(7));
                    jsonObject.put("DTENAME", cursor.getString(8));
                    jsonObject.put("THNCODE", cursor.getString(9));
                    jsonObject.put("THENAME", cursor.getString(10));
                    jsonObject.put("VINCODE", cursor.getString(11));
                    jsonObject.put("VIL_NAME", cursor.getString(12));
                    jsonObject.put("OBW_PURP", cursor.getString(13));
                    jsonObject.put("OBW_LOCA", cursor.getString(14).trim());

                    jsonObject.put("OBW_DEPTH", cursor.getString(15));
                    jsonObject.put("OBW_DIA", cursor.getString(16));
                    jsonObject.put("OBW_LININ", cursor.getString(17));
                    jsonObject.put("userid", cursor.getString(18));
                    jsonObject.put("accuracy", cursor.getString(19));
                    jsonObject.put("remarkchem", cursor.getString(20));
                    // Same encoding as the other image fields: URL-encode in UTF-8, then drop
                    // every '%'.
                    jsonObject.put("imagechem", URLEncoder.encode(cursor.getString(21), "utf-8").replace("%", ""));
                    System.out.println("==resaonchem====" + cursor.getString(22));
                    jsonObject.put("resaonchem", cursor.getString(22));
                    jsonObject.put("chemsampleYN", cursor.getString(23));
                    jsonObject.put("chemobwcode", cursor.getString(24));
                    jsonObject.put("chempnr", cursor.getString(25));
                    jsonObject.put("labcode", cursor.getString(26));

                } while (cursor.moveToNext());
            }
            cursor.close();
            System.out.println(jsonObject.toString());
            db.close();

        } catch (Exception e) {
            close();
            throw new JSONException(e.toString());
        }
        System.out.println(jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds the payload for a well update from updatewell, matched by filename. Unlike the other
     * readers, the image text goes out as stored, without URL encoding.
     */
    public String getFileDataUpdwell(String f_name) throws JSONException {

        ONEUSERMODEL userModel = getONEUserInfo();
        JSONObject jsonObject = new JSONObject();


        jsonObject.put("sendername", userModel.getKEY_OFFICERNAME());
        jsonObject.put("senderoffice", userModel.getKEY_ofc_name());
        jsonObject.put("sendermob", userModel.getKEY_mobile());

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            Cursor cursor = db
                    .rawQuery(
                            "select LATITUDE,LONGITUDE,regdate,OBWCODE,filename,DIVNAME,DIVCODE,DTNCODE,DTENAME,THNCODE,THENAME,VINCODE,VIL_NAME,OBW_PURP,OBW_LOCA,OBW_DEPTH,OBW_DIA,OBW_LININ,userid,waterlevel,remark,MORPH_ZONE,SUBWSHED,PARAPET_YN,PARAPET_HT,imagereplace,REPLACE_OBWCODE from updatewell where filename=?", new String[]{String.valueOf(f_name)});
            if (cursor.moveToFirst()) {
                do {

                    jsonObject.put("latitude", cursor.getString(0));
                    jsonObject.put("longitude", cursor.getString(1));
                    jsonObject.put("dateofmapping", cursor.getString(2));
                    jsonObject.put("OBWCODE", cursor.getString(3));
                    jsonObject.put("filename", cursor.getString(4));
                    jsonObject.put("DIVNAME", cursor.getString(5));
                    jsonObject.put("DIVCODE", cursor.getString(6));
                    jsonObject.put("DTNCODE", cursor.getString(7));
                    jsonObject.put("DTENAME", cursor.getString(8));
                    jsonObject.put("THNCODE", cursor.getString(9));
                    jsonObject.put("THENAME", cursor.getString(10));
                    jsonObject.put("VINCODE", cursor.getString(11));
                    jsonObject.put("VIL_NAME", cursor.getString(12));
                    jsonObject.put("OBW_PURP", cursor.getString(13));
                    jsonObject.put("OBW_LOCA", cursor.getString(14).trim());

                    jsonObject.put("OBW_DEPTH", cursor.getString(15));
                    jsonObject.put("OBW_DIA", cursor.getString(16));
                    jsonObject.put("OBW_LININ", cursor.getString(17));
                    jsonObject.put("userid", cursor.getString(18));
                    jsonObject.put("waterlevel", cursor.getString(19));
                    jsonObject.put("remark", cursor.getString(20));
                    jsonObject.put("morph_zone", cursor.getString(21));
                    jsonObject.put("subwshed", cursor.getString(22));
                    jsonObject.put("parayn", cursor.getString(23));
                    jsonObject.put("paraht", cursor.getString(24));
                    // Constant flag set inside the loop, so it is present only when at least one
                    // updatewell row matched.
                    jsonObject.put("updflag", "1");
                    jsonObject.put("imagereplaced", cursor.getString(25));
                    jsonObject.put("replacewellcode", cursor.getString(26));


                } while (cursor.moveToNext());
            }
            cursor.close();

            db.close();

        } catch (Exception e) {
            close();
            throw new JSONException(e.toString());
        }
        System.out.println(jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Inserts one water-level mapping row into swlmapped. Returns true only when insert gives a
     * positive row id; insert's -1 on failure and any exception both give false.
     */
    public Boolean addMisInfo(NhpSwlMapping obj) {
        Boolean rval = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("DTNCODE", obj.getDTNCODE());
            values.put("DTENAME", obj.getDTENAME());
            values.put("THNCODE", obj.getTHNCODE());
            values.put("THENAME", obj.getTHENAME());
            values.put("VINCODE", obj.getVINCODE());
            values.put("VIL_NAME", obj.getVIL_NAME());
            values.put("OBWCODE", obj.getOBWCODE());
            values.put("LATITUDE", obj.getLATITUDE());
            values.put("ACCURACY", obj.getAccuracy());
            values.put("LONGITUDE", obj.getLONGITUDE());
            values.put("OBW_PURP", obj.getOBW_PURP());
            values.put("OBW_LOCA", obj.getOBW_LOCA());
            values.put("OBW_DEPTH", obj.getOBW_DEPTH());
            values.put("OBW_DIA", obj.getOBW_DIA());
            values.put("OBW_LININ", obj.getOBW_LININ());
            values.put("userid", obj.getUserid());
            values.put("filename", obj.getFILENAME());
            values.put("remark", obj.getRemark());
            System.out.println(" obj.getWaterlevel()=== " + obj.getWaterlevel());
            values.put("waterlevel", obj.getWaterlevel());
            values.put("status", obj.getSTATUS());
            values.put("swlimage", obj.getImageswl());
            values.put("ACCURACY", obj.getAccuracy());
            values.put("EXIST_OBW", obj.getWellType());
            // This second put replaces the filename set above, turning a null name into "" so the
            // stored filename is never NULL.
            if (obj.getFILENAME() == null)
                values.put("filename", "");
            else
                values.put("filename", obj.getFILENAME());

            long r = db.insert("swlmapped", null, values);
            db.close();
            if (r > 0)
                rval = true;
            System.out.println(" MIS Data Inserted " + obj.getAccuracy() + "obj.getAccuracy()" + values);
        } catch (Exception ex) {
            System.out.println("Exception in addMID_DATA : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Inserts one well update row into updatewell, with the same return rule and null-filename
     * handling as addMisInfo.
     */
    public Boolean addMisInfoUpdwell(LocationInfoData obj) {
        Boolean rval = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("DTNCODE", obj.getDTNCODE());
            values.put("DTENAME", obj.getDTENAME());
            values.put("THNCODE", obj.getTHNCODE());
            values.put("THENAME", obj.getTHENAME());
            values.put("VINCODE", obj.getVINCODE());
            values.put("VIL_NAME", obj.getVIL_NAME());
            values.put("OBWCODE", obj.getOBWCODE());
            values.put("LATITUDE", obj.getLATITUDE());
            values.put("LONGITUDE", obj.getLONGITUDE());
            values.put("OBW_PURP", obj.getOBW_PURP());
            values.put("OBW_LOCA", obj.getOBW_LOCA());
            values.put("OBW_DEPTH", obj.getOBW_DEPTH());
            values.put("OBW_DIA", obj.getOBW_DIA());
            values.put("OBW_LININ", obj.getOBW_LININ());
            values.put("userid", obj.getUserid());
            values.put("filename", obj.getFilename());
            values.put("remark", obj.getRemark());
            values.put("waterlevel", obj.getWaterlevel());
            values.put("status", obj.getStatus());
            values.put("imagereplace", obj.getImagereplace());
            values.put("MORPH_ZONE", obj.getMORPHO_ZONE());
            values.put("SUBWSHED", obj.getSUB_WATER_SHED());
            values.put("PARAPET_HT", obj.getPARA_HEIGHT());
            values.put("PARAPET_YN", obj.getPARA_YN());
            values.put("REPLACE_OBWCODE", obj.getReplaceOBWcode());

            if (obj.getFilename() == null)
                values.put("filename", "");
            else
                values.put("filename", obj.getFilename());

            long r = db.insert("updatewell", null, values);
            db.close();
            if (r > 0)
                rval = true;
            System.out.println(" MIS Data Inserted " + values);
        } catch (Exception ex) {
            System.out.println("Exception in addMID_DATA : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Inserts one bacteriological sample row into nhpbactmapped; the BACTPNR stored here is the
     * key getFileDataBACT later searches on.
     */
    public Boolean addBactInfo(NhpBactSample obj) {
        Boolean rval = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("DTNCODE", obj.getDTNCODE());
            values.put("DTENAME", obj.getDTENAME());
            values.put("THNCODE", obj.getTHNCODE());
            values.put("labid", obj.getLabid());
            values.put("THENAME", obj.getTHENAME());
            values.put("VINCODE", obj.getVINCODE());
            values.put("VIL_NAME", obj.getVIL_NAME());
            values.put("OBWCODE", obj.getOBWCODE());
            values.put("LATITUDE", obj.getLATITUDE());
            values.put("status", obj.getSTATUS());
            values.put("LONGITUDE", obj.getLONGITUDE());
            values.put("OBW_PURP", obj.getOBW_PURP());
            values.put("OBW_LOCA", obj.getOBW_LOCA());
            values.put("OBW_DEPTH", obj.getOBW_DEPTH());
            values.put("OBW_DIA", obj.getOBW_DIA());
            values.put("OBW_LININ", obj.getOBW_LININ());
            values.put("userid", obj.getUserid());
            values.put("filename", obj.getFILENAME());
            values.put("remarkbact", obj.getRemarkbact());
            values.put("imagebact", obj.getImagebact());
            values.put("resaonbact", obj.getReasonbact());
            values.put("bactsampleYN", obj.getSamplebactYN());
            values.put("ACCURACY", obj.getAccuracy());
            values.put("BACTPNR", obj.getBACTPNR());
            if (obj.getFILENAME() == null)
                values.put("filename", "");
            else
                values.put("filename", obj.getFILENAME());

            long r = db.insert("nhpbactmapped", null, values);

            db.close();
            if (r > 0)
                rval = true;
            System.out.println(" MIS Data Inserted BACT" + obj.getBACTPNR() + "=====" + values);
        } catch (Exception ex) {
            System.out.println("Exception in addMID_DATA : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Inserts one chemical sample row into nhpchemmapped; the CHEMPNR stored here is the key
     * getFileDataCHEM later searches on.
     */
    public Boolean addChemInfo(NhpChemSample obj) {
        Boolean rval = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("DTNCODE", obj.getDTNCODE());
            values.put("DTENAME", obj.getDTENAME());
            values.put("THNCODE", obj.getTHNCODE());
            values.put("THENAME", obj.getTHENAME());
            values.put("VINCODE", obj.getVINCODE());
            values.put("labid", obj.getLabid());
            values.put("VIL_NAME", obj.getVIL_NAME());
            values.put("OBWCODE", obj.getOBWCODE());
            values.put("LATITUDE", obj.getLATITUDE());
            values.put("status", obj.getSTATUS());
            values.put("LONGITUDE", obj.getLONGITUDE());
            values.put("OBW_PURP", obj.getOBW_PURP());
            values.put("OBW_LOCA", obj.getOBW_LOCA());
            values.put("OBW_DEPTH", obj.getOBW_DEPTH());
            values.put("OBW_DIA", obj.getOBW_DIA());
            values.put("OBW_LININ", obj.getOBW_LININ());
            values.put("userid", obj.getUserid());
            values.put("filename", obj.getFILENAME());
            values.put("remarkchem", obj.getRemarkchem());
            values.put("imagechem", obj.getImagechem());
            values.put("resaonchem", obj.getReasonchem());
            values.put("chemsampleYN", obj.getSamplechemYN());
            values.put("ACCURACY", obj.getAccuracy());
            values.put("CHEMPNR", obj.getCHEMPNR());
            values.put("labid", obj.getLabid());
            if (obj.getFILENAME() == null)
                values.put("filename", "");
            else
                values.put("filename", obj.getFILENAME());

            long r = db.insert("nhpchemmapped", null, values);

            db.close();
            if (r > 0)
                rval = true;
            System.out.println(" MIS Data Inserted Chem" + obj.getCHEMPNR() + "=======" + values);
        } catch (Exception ex) {
            System.out.println("Exception in addMID_DATA : " + ex);
            rval = false;
        }
        return rval;
    }


}
