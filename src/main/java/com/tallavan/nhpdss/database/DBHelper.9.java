package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.RigUserModel;
import com.tallavan.nhpdss.model.UserModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite access for rig registration, the district/taluka/village masters and the field
 * diary with its casing and water-struck rows. Column and table names are joined straight into the
 * SQL in several methods, so callers must pass real names; only the values after "where" are bound
 * as arguments.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Returns the first selected column of every row whose formstatus is the text '5', one string
     * per row in cursor order. Returns an empty list when nothing matches or the query throws, so
     * an empty result does not tell the two apart.
     */
    public List getregisteredRigonly(String parameter,String tablename) {
        List<String> sendingdatetList = new ArrayList<String>();
        // The filter compares against the string '5', so the stored value must match as text.
        String selectQuery = " SELECT "+parameter+" FROM "+tablename+ " where formstatus='5'";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase myDatabase = this.getWritableDatabase();
            Cursor cursor = myDatabase.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendingdatetList;
    }
    /**
     * Same query shape as getarrayvaluefromLogin: rows are matched on rtonoofrig, and the vehicle
     * number is bound as an argument rather than joined into the SQL.
     */
    public List getrigtypefromapproved(String parameter,String vehicalno,String tablename) {
        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT "+parameter+" FROM "+tablename+" where rtonoofrig=? ";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase myDatabase = this.getWritableDatabase();
            Cursor cursor = myDatabase.rawQuery(selectQuery, new String[]{String.valueOf(vehicalno)});
            if (cursor.moveToFirst()) {
                do {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendingdatetList;
    }
    /**
     * Returns one string per matching row. The list is empty when the vehicle number has no rows
     * or the query fails.
     */
    public List getarrayvaluefromLogin(String parameter,String vehicalno,String tablename) {
        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT "+parameter+" FROM "+tablename+" where rtonoofrig=? ";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase myDatabase = this.getWritableDatabase();
            Cursor cursor = myDatabase.rawQuery(selectQuery, new String[]{String.valueOf(vehicalno)});
            if (cursor.moveToFirst()) {
                do {
                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendingdatetList;
    }
    /**
     * Matches the row by the UID passed as SID, then writes UID from the model. The row's key can
     * therefore change to obj.getId(), and later lookups must use the new value.
     */
    public Boolean  updateUserStatus(RigUserModel obj, String SID)
    {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("UID", obj.getId());
            values.put("sid", obj.getSID());
            values.put("serverid", obj.getSERVERID());

            // update reports zero rows when nothing matches rather than throwing, so rval still
            // becomes true for an unknown UID.
            db.update("mst_riguser", values, "UID = ?", new String[]{String.valueOf(SID)});

            rval = true;
            System.out.println("User Status Updated");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            db.close();
        }
        return rval;
    }
    /**
     * Writes two caller-chosen columns of RIGMAPPEDMASTER: filename goes into coulmne and filedata
     * into coulmnefiledata. Rows are matched where wherecolumn equals ID. Every row with that
     * value is updated, not just the first.
     */
    public Boolean  updateMappedData(String filename,String coulmne, String wherecolumn,String ID,String coulmnefiledata,String filedata)
    {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(coulmne, filename);
            values.put(coulmnefiledata, filedata);
            // The column names are concatenated and only ID is bound, so wherecolumn must be an
            // existing column name.
            db.update("RIGMAPPEDMASTER", values, wherecolumn + " = ?", new String[]{String.valueOf(ID)});
            System.out.println("RIGMAPPEDMASTER"+""+values+""+wherecolumn + " = '" + ID + "'"+null);
            rval = true;
            System.out.println("User Status Updated"+values);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            db.close();
        }
        return rval;
    }
    /**
     * Overwrites the rig specification fields and sid on every RIGMAPPEDMASTER row where
     * wherecolumn equals ID. The other registration columns keep their values.
     */
    public Boolean  updateRigdetails(DataModel obj, String wherecolumn,String ID)
    {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("description", obj.getDescription());
            values.put("description", obj.getDescription());
            values.put("rigtype", obj.getRigtype());
            values.put("diameter", obj.getDiameter());
            values.put("capacity", obj.getCapacity());
            values.put("fad", obj.getFad());
            values.put("sid", obj.getSID());

            db.update("RIGMAPPEDMASTER", values, wherecolumn + " = ?", new String[]{String.valueOf(ID)});

            rval = true;
            System.out.println("User Status Updated"+values);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            db.close();
        }
        return rval;
    }
    /**
     * Removes every row in tablename whose sid equals the given value. No match leaves the table
     * unchanged.
     */
    public void deleteListentry(String courseName,String tablename) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tablename , "sid=?", new String[] { courseName });
        db.close();
    }
    /**
     * Returns the blob in column image_name for the given sid. If several rows match, the loop
     * keeps the last one. With no row, or when the query throws, the result is an empty array.
     */
    public byte[] getViewImage(String sid,String tablename,String image_name) {
        byte[] bytesImage =new byte[0];
        String selectQuery = " SELECT "+image_name+" FROM "+tablename+" where sid=? ";
        try {
            SQLiteDatabase myDatabase = this.getWritableDatabase();
            Cursor cursor = myDatabase.rawQuery(selectQuery, new String[]{String.valueOf(sid)});
            if (cursor.moveToFirst()) {
                do {
                    bytesImage = cursor.getBlob(0);
                    System.out.println("22222222"+bytesImage);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytesImage;
    }
    /**
     * Copies the login counts and credentials from the model onto the row whose UID equals SID.
     * Errors are only printed, so the caller cannot tell whether the row changed.
     */
    public void updateUser(String SID,String tablename, UserModel obj) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("username", obj.getUname());
            values.put("password", obj.getPwd());
            values.put("Approved", obj.getApproved());
            values.put("AgriApproved", obj.getAgriapproved());
            values.put("AgriPending", obj.getAgripending());
            values.put("Rejected", obj.getRejected());
            values.put("AgriRejected", obj.getAgrirejected());
            values.put("Pending", obj.getPending());
            values.put("Drafted", obj.getDrafted());
            db.update(tablename, values, "UID=?", new String[]{SID});

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("e.getMessage()===="+e.getMessage());
        }
    }

    /**
     * The insert runs in its own transaction. setTransactionSuccessful is reached only when
     * insertOrThrow returns, so a failed insert is rolled back by endTransaction. The method still
     * returns true either way.
     */
    public boolean AddDistrictMaster(String DistrictName , String distcode, String statecode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode",distcode);
            contentValues.put("statecode",statecode);
            // insertOrThrow is used rather than insert so that a constraint failure raises an
            // exception and skips setTransactionSuccessful.
            db.insertOrThrow("RIGDISTRICTMASTER", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }
    /**
     * Inserts one RIGMAPPEDMASTER row built from the model. Every column is taken from a getter,
     * so the model must be filled in before the call. Returns false when the insert throws.
     */
    public boolean AddRIGMappedData(DataModel obj) {


        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("usergroup",obj.getUserID());
            contentValues.put("rtoregis",obj.getRtoregis());
            contentValues.put("applicantmobileno",obj.getApplicantmobileno());
            contentValues.put("fname",obj.getFname());
            contentValues.put("rmname",obj.getmname());
            contentValues.put("lname",obj.getLname());
            contentValues.put("adharno",obj.getAdharno());
            contentValues.put("ismahaapplicant",obj.getIsmahaapplicant());
            contentValues.put("faddress",obj.getFaddress());
            contentValues.put("landmark",obj.getLnandmark());
            contentValues.put("state",obj.getState());
            contentValues.put("districtname",obj.getDistrictname());
            contentValues.put("talukaname",obj.getTalukaname());
            contentValues.put("villagename",obj.getVillagename());
            contentValues.put("pincode",obj.getPincode());
            contentValues.put("landline",obj.getLandline());
            contentValues.put("email",obj.getEmail());
            contentValues.put("firmname",obj.getFirmname());
            contentValues.put("firmgumasta",obj.getFirmgumasta());
            contentValues.put("firmaddress",obj.getFirmaddress());
            contentValues.put("firmLandmark",obj.getFirmLandmark());
            contentValues.put("firmstate",obj.getFirmstate());
            contentValues.put("firmdistrict",obj.getFirmdistrict());
            contentValues.put("firmstate",obj.getFirmstate());
            contentValues.put("firmtaluka",obj.getFirmtalukaname());
            contentValues.put("firmvillagename",obj.getFirmVillage());
            contentValues.put("firmpincode",obj.getFirmpincode());
            contentValues.put("firmlandline",obj.getFirmlandline());
            contentValues.put("firmmobile",obj.getFirmmobile());
            contentValues.put("firmemail",obj.getFirmemail());
            contentValues.put("firmrigtype",obj.getFirmrigtype());
            contentValues.put("description",obj.getDescription());
            contentValues.put("firmdistname",obj.getFirmdistname());
            contentValues.put("rigtype",obj.getRigtype());
            contentValues.put("diameter",obj.getDiameter());
            contentValues.put("rtonoofrig",obj.getRTONOOFRIG());
            contentValues.put("capacity",obj.getCapacity());
            contentValues.put("fad",obj.getFad());
            contentValues.put("filename",obj.getFilename());
            contentValues.put("rigtype",obj.getRigtype());

            contentValues.put("sid",obj.getSID());
            contentValues.put("vehicleno",obj.getVehicalNo());

            db.insertOrThrow("RIGMAPPEDMASTER", null, contentValues);
            System.out.println("Values to get inserted in mapped ===="+contentValues);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
            return false;
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }
    /**
     * Adds one district row to rigfielddistrictmaster. Nothing here checks for an existing code,
     * so calling it twice with the same values stores two rows unless the table rejects them.
     */
    public boolean AddRigFieldDistrictMaster(String DistrictName , String distcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode",distcode);
            db.insertOrThrow("rigfielddistrictmaster", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }
    /**
     * Each taluka is tied to its district through districtcode. getRigFieldTaluka filters on that
     * column, so the code passed here must match the district's code.
     */
    public boolean AddRigFieldTalukaMaster(String TalukaName, String Talukacode,String Distcode)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("talukaname", TalukaName);
            contentValues.put("talukacode", Talukacode);
            contentValues.put("districtcode", Distcode);
            db.insertOrThrow("rigfieldtalukamaster", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }

    /**
     * The village name column is spelled "Villageaname". The getRigFieldVillage queries read the
     * same spelling, so both sides must change together.
     */
    public boolean AddRigFieldVillageMaster(String VillageName, String Villagecode,String Talcode,String Distcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Villageaname", VillageName);
            contentValues.put("Villagecode", Villagecode);
            contentValues.put("talukacode", Talcode);
            contentValues.put("districtcode", Distcode);
            db.insertOrThrow("rigfieldvillagemaster", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }

    /**
     * A null where clause deletes every row. This is the step before a master list is reloaded
     * through AddRigFieldDistrictMaster.
     */
    public void clearTableRigFieldDistmaster(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("rigfielddistrictmaster", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    public void clearTableRigFieldTalmaster(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("rigfieldtalukamaster", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    public void clearTableRigFieldVillMaster(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("rigfieldvillagemaster", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    /**
     * Returns an open cursor that the caller must close. The database is left open here because
     * the cursor still reads from it.
     */
    public Cursor getRigFieldDistrict()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping by districtname gives one row per distinct name, sorted by name. If one name
        // has several codes, SQLite returns the code from one of those rows.
        Cursor cursor = db.query("rigfielddistrictmaster", new String[]{"districtname","districtcode"
                }, null, null, "districtname", null, "districtname");
        return cursor;
    }
    /**
     * Lists the talukas of one district, one row per distinct name, in alphabetical order. The
     * caller owns and closes the cursor.
     */
    public Cursor getRigFieldTaluka(String Distictcode)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigfieldtalukamaster", new String[]{"talukaname","talukacode"
                }, "districtcode = ?",new String[]{Distictcode},"talukaname", null, "talukaname");
        return cursor;
    }
    /**
     * Filters on taluka code only. Use the two-argument overload when taluka codes can repeat
     * across districts.
     */
    public Cursor getRigFieldVillage(String Talukatcode)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigfieldvillagemaster", new String[]{"Villageaname","Villagecode"
             }, "talukacode = ?",new String[]{Talukatcode},"Villageaname", null, "Villageaname");
        return cursor;
    }
    /**
     * Matches on both the taluka code and the district code. Rows are grouped and ordered by
     * village name, as in the single-code overload.
     */
    public Cursor getRigFieldVillage(String Talukatcode, String Distcode)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigfieldvillagemaster", new String[]{"Villageaname","Villagecode"
        }, "talukacode = ? and districtcode = ?",new String[]{Talukatcode,Distcode},"Villageaname", null, "Villageaname");
        return cursor;
    }
    /**
     * Stores one field-diary entry. Image values are stored as the model supplies them.
     */
    public boolean AddRIGFieldDiaryInfo(Rigfielddiary obj) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("rig_reg_id", obj.getRig_reg_id());
            contentValues.put("userLoginID",obj.getUserLoginID());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("rig_fld_diary_id", obj.getFld_diary_id());
            contentValues.put("is_work_area",obj.getIs_work_area());
            contentValues.put("district",obj.getDistrict());
            contentValues.put("taluka",obj.getTaluka());
            contentValues.put("village",obj.getVillage());
            contentValues.put("longitude",obj.getLongitude());
            contentValues.put("latitude",obj.getLatitude());
            contentValues.put("datetime",obj.getDatetime());
            contentValues.put("drilling_start_date",obj.getDrilling_start_date());
            contentValues.put("tubewell_compltn_date",obj.getTubewell_compltn_date());
            contentValues.put("borewell_compltn_date",obj.getBorewell_compltn_date());
            contentValues.put("diameter",obj.getDiameter());
            contentValues.put("depth",obj.getDepth());
            contentValues.put("is_bail_plug_usd",obj.getIs_bail_plug_usd());
            contentValues.put("dvlpmnt_hr",obj.getDvlpmnt_hr());
            contentValues.put("is_wood_slp_usd",obj.getIs_wood_slp_usd());
            contentValues.put("is_clmp_fxd",obj.getIs_clmp_fxd());
            contentValues.put("final_yeild_borewell",obj.getFinal_yeild_borewell());
            contentValues.put("final_yeild_tubewell",obj.getFinal_yeild_tubewell());
            contentValues.put("waterlevel",obj.getWaterlevel());
            contentValues.put("username",obj.getUsername());
            contentValues.put("rigRTO",obj.getRig_rto());
            contentValues.put("accuracy",obj.getAccuracy());
            contentValues.put("imagerig",obj.getRigImage());
            contentValues.put("imagelocation",obj.getImageLocation());
            contentValues.put("drilltime",obj.getDrillTime());
            contentValues.put("remark",obj.getRig_field_remrak());
            contentValues.put("gravelpack",obj.getGravelPacking());
            contentValues.put("grouting",obj.getGrouting());
            contentValues.put("welltype",obj.getWellType());

            // Every new diary row starts with status "0", whatever the model holds.
            contentValues.put("status","0");

            System.out.println("imagenamerig in adding in db====="+obj.getRigImage());
            System.out.println("imagenamelocation in adding db===="+obj.getImageLocation());
            db.insertOrThrow("rig_fld_diary", null, contentValues);
            System.out.println("Values to get inserted in Table_rig_fld_diary ===="+contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }
    /**
     * Adds one casing interval (depth_from to depth_to) for a rig. Rows are linked to the diary
     * only through rig_reg_id and userLoginID, so those must match the diary row's values.
     */
    public boolean AddRIGFieldCasingInfo(rig_fld_diary_casing obj) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("rig_reg_id", obj.getRig_reg_id());
            contentValues.put("userLoginID",obj.getUserLoginID());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("depth_from", obj.getDepth_from());
            contentValues.put("depth_to",obj.getDepth_to());
            contentValues.put("casing_type",obj.getCasing_type());
            contentValues.put("imagerig",obj.getCasing_RigImage());
            contentValues.put("casing_remark",obj.getCasing_type_remrak());
            contentValues.put("casing_rigDepth",obj.getCasing_RigDepth());

            db.insertOrThrow("rig_fld_diary_casing", null, contentValues);
            System.out.println("Values to get inserted in Table_rig_fld_diary_casing ===="+contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }
    /**
     * Unlike the other Add methods, this returns false when the insert throws. rval is set only
     * after setTransactionSuccessful, so callers can rely on the result.
     */
    public boolean  AddRIGFieldWaterStruckInfo(rig_water_struck obj)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        boolean rval = false;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("rig_reg_id", obj.getRig_reg_id());
            contentValues.put("userLoginID",obj.getUserLoginID());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("struck_depth_from", obj.getStruck_depth_from());
            contentValues.put("struck_depth_to",obj.getStruck_depth_to());
            // The yield is stored as supplied; nothing here converts units or checks that
            // struck_depth_from is below struck_depth_to.
            contentValues.put("struck_yeild_lph",obj.getStruckyeild_lph());
            contentValues.put("depth",obj.getRigdepth());
            contentValues.put("imagerig",obj.getRigimage());
            contentValues.put("remark",obj.getStruckRemarks());

            db.insertOrThrow("rig_water_struck", null, contentValues);
            System.out.println("Values to get inserted in Table_rig_fld_diary_casing ===="+contentValues);
            db.setTransactionSuccessful();
            rval = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
        return rval;
    }
}
