package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.LoginDataModel;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite store for two parallel sets of location lookup tables and for rig application rows.
 * The RIG set uses STATEMASTER, RIGDISTRICTMASTER, rigtalukamaster and VILLAGEMASTER; the FIRM set
 * uses the FIRM-prefixed tables. Each write method gets the database, runs one statement inside
 * its own transaction, and closes the database in finally. A statement that throws is only logged,
 * so the transaction ends without being marked successful and nothing is kept.
 */
public class DBHelper extends SQLiteOpenHelper                                                                         {

    /**
     * A null where clause deletes every row of the table. A failure is only logged, and the method
     * returns normally.
     */
    public void clearTableRIGDistmaster() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("RIGDISTRICTMASTER", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
            // undone.
            db.endTransaction();
            db.close();
        }
    }




    /**
     * Empties VILLAGEMASTER, the table read by getVillage.
     */
    public void clearTableRIGVillageMaster() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("VILLAGEMASTER", null, null);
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
     * Returns the taluka names and codes of one district. The caller owns the cursor and must
     * close it. The database is left open here because the returned cursor still reads from it.
     */
    public Cursor getRIGTaluka(String Distictcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("rigtalukamaster",new String[] { "talukaname",
                        "talukacode" }, "districtcode" + " = ?",
                new String[] { Distictcode }, null, null, null);

        return res;
    }


    /**
     * Empties rigtalukamaster, the table read by getRIGTaluka.
     */
    public void clearRigTableTaluka() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("rigtalukamaster", null, null);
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
     * Empties STATEMASTER; getState then returns an empty cursor until AddSTAteMaster refills it.
     */
    public void clearTableSTATE() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("STATEMASTER", null, null);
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
     * Returns every row of STATEMASTER with no filter or order. The caller closes the cursor.
     */
    public Cursor getState() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("STATEMASTER",new String[] { "statename",
                        "statecode" }, null,
               null, null, null, null);

        return res;
    }


    /**
     * Districts of one state from RIGDISTRICTMASTER, matched on statecode as text through a bound
     * argument.
     */
    public Cursor getDistrict(String STATECODE ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("RIGDISTRICTMASTER",new String[] { "districtname",
                        "districtcode" }, "statecode" + " = ?",
                new String[] { STATECODE }, null, null, null);

        return res;
    }

    /**
     * Inserts one district row for the FIRM set. The statecode given here is what getFirmDistrict
     * later filters on.
     */
    public boolean AddFirmDistrictMaster( String DistrictName,
                                      String distcode, String statecode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode", distcode);
            contentValues.put("statecode", statecode);
            db.insertOrThrow("FIRMDISTRICTMASTER", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }

        // Always true; a failed insert shows only in the log.
        return true;
    }

    /**
     * Unlike the other Add methods, this one returns false when the insert throws, so callers can
     * detect a rejected taluka row.
     */
    public boolean AddFirmTalukaMaster( String TalukaName,
                                    String talcode, String distcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        boolean success = true;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("talukaname", TalukaName);
            contentValues.put("talukacode", talcode);
            contentValues.put("districtcode", distcode);
            db.insertOrThrow("firmtalukamaster", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
            success = false;
        } finally {
            db.endTransaction();
            db.close();
        }

        return success;
    }

    /**
     * Inserts one village row for the FIRM set, keyed to its taluka by talukacode.
     */
    public boolean AddFirmVillageMaster( String VillageName,
                                     String Villcode, String talcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            // The column is spelled Villageaname here and in getVillage and getFirmVillage. A
            // change to one spelling must be made in all three, or lookups return no names.
            contentValues.put("Villageaname", VillageName);
            contentValues.put("Villagecode", Villcode);
            contentValues.put("talukacode", talcode);
            db.insertOrThrow("firmvillagemaster", null, contentValues);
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
     * Villages of one taluka from VILLAGEMASTER. Columns come back in the order Villageaname,
     * Villagecode.
     */
    public Cursor getVillage(String Talukatcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("VILLAGEMASTER",new String[] { "Villageaname",
                        "Villagecode" }, "talukacode" + " = ?",
                new String[] { Talukatcode }, null, null, null);

        return res;
    }



    /**
     * Empties FIRMDISTRICTMASTER, the table read by getFirmDistrict.
     */
    public void clearTableFirmDistmaster() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("FIRMDISTRICTMASTER", null, null);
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
     * Empties firmvillagemaster, the table read by getFirmVillage.
     */
    public void clearTableFirmVillageMaster() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("firmvillagemaster", null, null);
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
     * Empties FIRMSTATEMASTER, the table read by getFirmState.
     */
    public void clearTableFirmSTATE() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("FIRMSTATEMASTER", null, null);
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
     * FIRM counterpart of getState; reads FIRMSTATEMASTER.
     */
    public Cursor getFirmState() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("FIRMSTATEMASTER",new String[] { "statename",
                        "statecode" }, null,
                null, null, null, null);

        return res;
    }


    /**
     * FIRM counterpart of getDistrict. Rows come from FIRMDISTRICTMASTER, filled by
     * AddFirmDistrictMaster.
     */
    public Cursor getFirmDistrict(String STATECODE ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("FIRMDISTRICTMASTER",new String[] { "districtname",
                        "districtcode" }, "statecode" + " = ?",
                new String[] { STATECODE }, null, null, null);

        return res;
    }


    /**
     * FIRM counterpart of getRIGTaluka. Rows come from firmtalukamaster.
     */
    public Cursor getFirmTaluka(String Distictcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("firmtalukamaster",new String[] { "talukaname",
                        "talukacode" }, "districtcode" + " = ?",
                new String[] { Distictcode }, null, null, null);

        return res;
    }


    /**
     * FIRM counterpart of getVillage. Rows come from firmvillagemaster.
     */
    public Cursor getFirmVillage(String Talukatcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("firmvillagemaster",new String[] { "Villageaname",
                        "Villagecode" }, "talukacode" + " = ?",
                new String[] { Talukatcode }, null, null, null);

        return res;
    }


    /**
     * The first argument is stored as statename and the second as statecode, whatever the
     * parameter names say.
     */
    public boolean AddSTAteMaster( String DistrictName,
                                  String distcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        boolean success = true;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("statename", DistrictName);
            contentValues.put("statecode", distcode);
            db.insertOrThrow("STATEMASTER", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
            success = false;
        } finally {
            db.endTransaction();
            db.close();
        }

        return success;
    }

    /**
     * Same mapping as AddSTAteMaster but into FIRMSTATEMASTER, which getFirmState reads.
     */
    public boolean AddFirmSTAteMaster( String DistrictName,
                                   String distcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("statename", DistrictName);
            contentValues.put("statecode", distcode);
            db.insertOrThrow("FIRMSTATEMASTER", null, contentValues);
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
     * Maps a DataModel onto mst_rig_mapped. getUserID goes into usergroup and getmname into
     * rmname. firmstate and rigtype are each put twice; the second put replaces the first with the
     * same getter's value.
     */
    public boolean AddMappedData(DataModel obj) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("usergroup", obj.getUserID());
            contentValues.put("rtoregis", obj.getRtoregis());
            contentValues.put("applicantmobileno", obj.getApplicantmobileno());
            contentValues.put("fname", obj.getFname());
            contentValues.put("rmname", obj.getmname());
            contentValues.put("lname", obj.getLname());
            contentValues.put("adharno", obj.getAdharno());
            contentValues.put("ismahaapplicant", obj.getIsmahaapplicant());
            contentValues.put("faddress", obj.getFaddress());
            contentValues.put("landmark", obj.getLnandmark());
            contentValues.put("state", obj.getState());
            contentValues.put("districtname", obj.getDistrictname());
            contentValues.put("talukaname", obj.getTalukaname());
            contentValues.put("villagename", obj.getVillagename());
            contentValues.put("pincode", obj.getPincode());
            contentValues.put("landline", obj.getLandline());
            contentValues.put("email", obj.getEmail());
            contentValues.put("firmname", obj.getFirmname());
            contentValues.put("firmgumasta", obj.getFirmgumasta());
            contentValues.put("firmaddress", obj.getFirmaddress());
            contentValues.put("firmLandmark", obj.getFirmLandmark());
            contentValues.put("firmstate", obj.getFirmstate());
            contentValues.put("firmdistrict", obj.getFirmdistrict());
            contentValues.put("firmstate", obj.getFirmstate());
            contentValues.put("firmtaluka", obj.getFirmtalukaname());
            contentValues.put("firmvillagename", obj.getFirmVillage());
            contentValues.put("firmpincode", obj.getFirmpincode());
            contentValues.put("firmlandline", obj.getFirmlandline());
            contentValues.put("firmmobile", obj.getFirmmobile());
            contentValues.put("firmemail", obj.getFirmemail());
            contentValues.put("firmrigtype", obj.getFirmrigtype());
            contentValues.put("description", obj.getDescription());
            contentValues.put("firmdistname", obj.getFirmdistname());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("diameter", obj.getDiameter());
            contentValues.put("rtonoofrig", obj.getRTONOOFRIG());
            contentValues.put("capacity", obj.getCapacity());
            contentValues.put("fad", obj.getFad());
            contentValues.put("filename", obj.getFilename());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("sid", obj.getSID());
            contentValues.put("vehicleno", obj.getVehicalNo());
            // insertOrThrow makes a constraint failure throw, so the catch skips
            // setTransactionSuccessful and the insert is rolled back.
            db.insertOrThrow("mst_rig_mapped", null, contentValues);
            System.out.println("Values to get inserted in mapped ====" + contentValues);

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
     * Writes one LoginDataModel into registeredrig. getId is stored as rigid, and file fields go
     * into *_path columns. AddApprovedRigData writes the same column set into approvedrig, so a
     * column added here usually needs adding there too.
     */
    public boolean AddRigData(LoginDataModel obj) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("formstatus", obj.getForm_status());
            contentValues.put("applicantmobileno", obj.getAppl_mobile());
            contentValues.put("docid", obj.getDocid());
            contentValues.put("taxcertificate_path", obj.getFirm_taxcert_doc());
            contentValues.put("rigphoto_path", obj.getF_facing_photo());
            contentValues.put("rig_rto_doc", obj.getRig_rto_doc());
            contentValues.put("appl_fname", obj.getAppl_fname());
            contentValues.put("appl_mname", obj.getAppl_mname());
            contentValues.put("appl_lname", obj.getAppl_lname());
            contentValues.put("pancertificate_path", obj.getFirm_tan_doc());
            contentValues.put("registrationfeecertificate_path", obj.getReg_fee_doc());
            contentValues.put("email", obj.getAppl_email());
            contentValues.put("rtonoofrig", obj.getRig_rto());
            contentValues.put("insurancecertificate_path", obj.getRig_insurance_doc());
            contentValues.put("rigphotocertificate_path", obj.getS_facing_photo());
            contentValues.put("rigid", obj.getId());
            contentValues.put("Rig_ApplicationType", obj.getRig_appl_type());
            contentValues.put("gsdareg_doc", obj.getFirm_gsdareg_doc());
            contentValues.put("incometaxfilepath", obj.getFirm_incmtax_doc());
            contentValues.put("docstatus", obj.getDocstatus());
            contentValues.put("action", obj.getAction_on_step());
            contentValues.put("rigtype", obj.getRigType());
            contentValues.put("rigflag", obj.getRigflage());
            db.insertOrThrow("registeredrig", null, contentValues);
            System.out.println("Values to get inserted in mapped ====" + contentValues);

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
     * Same columns as AddRigData, but the target table is approvedrig.
     */
    public boolean AddApprovedRigData(LoginDataModel obj) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("formstatus", obj.getForm_status());
            contentValues.put("applicantmobileno", obj.getAppl_mobile());
            contentValues.put("docid", obj.getDocid());
            contentValues.put("taxcertificate_path", obj.getFirm_taxcert_doc());
            contentValues.put("rigphoto_path", obj.getF_facing_photo());
            contentValues.put("rig_rto_doc", obj.getRig_rto_doc());
            contentValues.put("appl_fname", obj.getAppl_fname());
            contentValues.put("appl_mname", obj.getAppl_mname());
            contentValues.put("appl_lname", obj.getAppl_lname());
            contentValues.put("pancertificate_path", obj.getFirm_tan_doc());
            contentValues.put("registrationfeecertificate_path", obj.getReg_fee_doc());
            contentValues.put("email", obj.getAppl_email());
            contentValues.put("rtonoofrig", obj.getRig_rto());
            contentValues.put("insurancecertificate_path", obj.getRig_insurance_doc());
            contentValues.put("rigphotocertificate_path", obj.getS_facing_photo());
            contentValues.put("rigid", obj.getId());
            contentValues.put("Rig_ApplicationType", obj.getRig_appl_type());
            contentValues.put("gsdareg_doc", obj.getFirm_gsdareg_doc());
            contentValues.put("incometaxfilepath", obj.getFirm_incmtax_doc());
            contentValues.put("docstatus", obj.getDocstatus());
            contentValues.put("action", obj.getAction_on_step());
            contentValues.put("rigflag", obj.getRigflage());
            contentValues.put("rigtype", obj.getRigType());
            db.insertOrThrow("approvedrig", null, contentValues);
            System.out.println("Values to get inserted in mapped ====" + contentValues);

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
     * Inserts one user row into mst_oneuser from the getters of ONEUSERMODEL.
     */
    public Boolean addONEUser(ONEUSERMODEL obj) {
        Boolean bval = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("officername", obj.getKEY_OFFICERNAME());
            values.put("ul_is_deleted", obj.getKEY_ul_is_deleted());
            values.put("rolename", obj.getKEY_rolename());
            values.put("mobile", obj.getKEY_mobile());
            values.put("usertype", obj.getKEY_usertype());
            values.put("userLoginID", obj.getKEY_userLoginID());
            values.put("ul_status", obj.getKEY_ul_status());
            values.put("role_status", obj.getKEY_role_status());
            values.put("designation", obj.getKEY_designation());
            values.put("email", obj.getKEY_email());
            values.put("role_is_deleted", obj.getKEY_role_is_deleted());
            values.put("username", obj.getKEY_username());
            values.put("permission", obj.getKEY_permission());
            // Inserting Row
            long rowId = db.insert("mst_oneuser", null, values);
            System.out.println("values : " + values + "========" + obj.getKEY_OFFICERNAME() + "========" + obj.getKEY_role_is_deleted() + "========" + obj.getKEY_userLoginID());
            db.close(); // Closing database connection
            bval = rowId != -1;
        } catch (Exception e) {
            System.out.println("Exception in addONEUser : "+e);
            bval = false;
        }
        System.out.println("User Added in Database from otpn form");
        return bval;
    }



    /**
     * Updates RIGMAPPEDMASTER rows chosen by SID and updateddate with the fields of obj. The sid
     * column keeps its value; callers leave obj.getSID() unset here.
     */
    public boolean UpdateMappedData(DataModel obj,String SID,String updateddate) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        boolean success = true;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("usergroup", obj.getUserID());
            contentValues.put("rtoregis", obj.getRtoregis());
            contentValues.put("applicantmobileno", obj.getApplicantmobileno());
            contentValues.put("fname", obj.getFname());
            contentValues.put("rmname", obj.getmname());
            contentValues.put("lname", obj.getLname());
            contentValues.put("adharno", obj.getAdharno());
            contentValues.put("ismahaapplicant", obj.getIsmahaapplicant());
            contentValues.put("faddress", obj.getFaddress());
            contentValues.put("landmark", obj.getLnandmark());
            contentValues.put("state", obj.getState());
            contentValues.put("districtname", obj.getDistrictname());
            contentValues.put("talukaname", obj.getTalukaname());
            contentValues.put("villagename", obj.getVillagename());
            contentValues.put("pincode", obj.getPincode());
            contentValues.put("landline", obj.getLandline());
            contentValues.put("email", obj.getEmail());
            contentValues.put("firmname", obj.getFirmname());
            contentValues.put("firmgumasta", obj.getFirmgumasta());
            contentValues.put("firmaddress", obj.getFirmaddress());
            contentValues.put("firmLandmark", obj.getFirmLandmark());
            contentValues.put("firmstate", obj.getFirmstate());
            contentValues.put("firmdistrict", obj.getFirmdistrict());
            contentValues.put("firmstate", obj.getFirmstate());
            contentValues.put("firmtaluka", obj.getFirmtalukaname());
            contentValues.put("firmvillagename", obj.getFirmVillage());
            contentValues.put("firmpincode", obj.getFirmpincode());
            contentValues.put("firmlandline", obj.getFirmlandline());
            contentValues.put("firmmobile", obj.getFirmmobile());
            contentValues.put("firmemail", obj.getFirmemail());
            contentValues.put("firmrigtype", obj.getFirmrigtype());
            contentValues.put("description", obj.getDescription());
            contentValues.put("firmdistname", obj.getFirmdistname());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("diameter", obj.getDiameter());
            contentValues.put("rtonoofrig", obj.getRTONOOFRIG());
            contentValues.put("capacity", obj.getCapacity());
            contentValues.put("fad", obj.getFad());
            contentValues.put("filename", obj.getFilename());
            contentValues.put("rigtype", obj.getRigtype());

            // A row matches only when both sid and regdate equal the given strings. The count of
            // matched rows is not checked, so success reflects only that no exception was thrown.
            db.update("RIGMAPPEDMASTER", contentValues, "sid = ? and regdate = ?",
                    new String[] { SID, updateddate });
            System.out.println("Values to get updated in mapped ====" + contentValues);
            db.setTransactionSuccessful();


            success = true;
            System.out.println("User Status Updated");
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            db.endTransaction();
            db.close();
        }

        return success;
    }

    /**
     * Builds a list of one column's values for rows in the listed form states.
     */
    public List getarrayvalueMappingbytable(String parameter,String tablename) {
        List<String> sendingdatetList = new ArrayList<String>();

        // parameter and tablename are pasted into the SQL text as they are, so they must be a
        // plain column name and a table that has a formstatus column. Only rows whose formstatus
        // is one of '0' to '5' or 'D' are read.
        String selectQuery = " SELECT " + parameter + " FROM " + tablename + " where formstatus='0' OR formstatus='1' OR formstatus='2' OR formstatus='3' OR formstatus='4' OR formstatus='5'OR formstatus= 'D'";
        System.out.println(selectQuery);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            // Only the first selected column is read. No rows, or an exception, gives an empty
            // list rather than null.
            if (cursor.moveToFirst()) {
                do {
                    String sendidate  = cursor.getString(0);
                    sendingdatetList.add(sendidate);
                } while (cursor.moveToNext());

            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
            return sendingdatetList;
    }


}
