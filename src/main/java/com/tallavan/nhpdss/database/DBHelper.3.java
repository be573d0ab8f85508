/*
 * Keeps the app's local SQLite store: it caches the signed-in user's profile, fills and reads
 * district, taluka and village lookup tables, and empties tables of downloaded data. Writers open
 * the database through getWritableDatabase, and most close it when done. Each Add method wraps a
 * single insertOrThrow in a transaction, so a failed row is rolled back and reported as false.
 * Profile readers run SELECT queries and copy columns by position into UserModel or ONEUSERMODEL,
 * so they depend on the column order of the tables onCreate builds. addONEUser must run before
 * getONEUserInfo or CheckONEUser can find a row, and the two Cursor methods hand an open cursor to
 * the caller, who must close it.
 */
package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.UserModel;
import java.util.ArrayList;
import org.json.JSONObject;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Ignores both version numbers, so any upgrade drops every listed table and rebuilds the
     * schema through onCreate. All cached users, master lists and downloaded records are lost. IF
     * EXISTS lets a drop succeed even when that table was never created. The drops run before
     * onCreate so the schema is rebuilt from nothing rather than on top of old tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_data");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_mapped");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_user");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_oneuser");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_riguser");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS villagemaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS RIGMAPPEDMASTER");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS talukamaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS DISTRICTMASTER");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS nhpwellmaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_download");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS updDISTRICTMASTER");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS updtalukamaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS updnhpwellmaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_upddownload");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS nhpbactmapped");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS nhpchemmapped");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_image");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS swlmapped");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS updatewell");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rigfielddistrictmaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rigfieldtalukamaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rigfieldvillagemaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_rig_field_data_download");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS registeredrig");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS approvedrig");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_rig_field_data_download");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rig_fld_diary_casing");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rig_fld_diary");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rig_fld_diary_lithology");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS RIGDISTRICTMASTER");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_rig_mapped");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rigtalukamaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS firmtalukamaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS firmvillagemaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS rig_water_struck");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_rigaquifier");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_rigimage");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS govtrigfielddistrictmaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS govtrigfieldtalukamaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS govtrigfieldvillagemaster");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_govtrig_field_data_download");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_govtrig_info");
        onCreate(sqLiteDatabase);
    }

    /**
     * Empties nhpwellmaster with a DELETE that has no WHERE clause, then closes the connection.
     * Returns true when the statement ran and false when any exception was thrown, for example
     * when the table does not exist. The exception is only printed.
     */
    public Boolean deleteDownloadData(){
        Boolean rval = false;
        try{
            SQLiteDatabase db= this.getWritableDatabase();
            db.execSQL("DELETE FROM nhpwellmaster");
            db.close();
            rval = true;
        }
        catch(Exception ex){
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Uses the same pattern as deleteDownloadData for tbl_rig_field_data_download. Every row is
     * removed, and the result is true on success and false on any exception.
     */
    public Boolean deleteRigfieldDownloadData(){
        Boolean rval = false;
        try{
            SQLiteDatabase db= this.getWritableDatabase();
            db.execSQL("DELETE FROM tbl_rig_field_data_download");
            db.close();
            rval = true;
        }
        catch(Exception ex){
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Uses the same pattern for tbl_govtrig_field_data_download. Every row is removed, and the
     * result is true on success and false on any exception.
     */
    public Boolean deleteGovtRigfieldDownloadData(){
        Boolean rval = false;
        try{
            SQLiteDatabase db= this.getWritableDatabase();
            db.execSQL("DELETE FROM tbl_govtrig_field_data_download");
            db.close();
            rval = true;
        }
        catch(Exception ex){
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Uses the same pattern for updnhpwellmaster, the update-side copy of the well table cleared
     * by deleteDownloadData.
     */
    public Boolean deleteUPDDownloadData(){
        Boolean rval = false;
        try{
            SQLiteDatabase db= this.getWritableDatabase();
            db.execSQL("DELETE FROM updnhpwellmaster");
            db.close();
            rval = true;
        }
        catch(Exception ex){
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Replaces the cached one-user row with fields taken from a JSON object. The table is cleared
     * first, so after a successful insert it holds only this row. A missing key makes getString or
     * getInt throw; the exception is caught and false is returned. By then the DELETE has already
     * run, so the table is left empty in that case. The createrigfield argument is stored only for
     * office users.
     */
    public Boolean addONEUser(JSONObject obj,String createrigfield){
        Boolean rval = false;

        try{
            System.out.println("=========objresonse===" + obj);
            SQLiteDatabase db= this.getWritableDatabase();
            db.execSQL("DELETE FROM mst_oneuser");
            ContentValues values=new ContentValues();
            // ul_is_deleted is read as an int and stored as text, so a JSON value 0 becomes "0". A
            // value that cannot be read as an int throws and sends control to the catch.
            values.put("ul_is_deleted",String.valueOf(obj.getInt("ul_is_deleted")));
            values.put("rolename",obj.getString("rolename"));
            values.put("usertype",obj.getString("usertype"));
            values.put("userLoginID",obj.getString("userLoginID"));
            values.put("ul_status",obj.getString("ul_status"));
            values.put("role_status",obj.getString("role_status"));
            values.put("role_is_deleted",obj.getString("role_is_deleted"));
            values.put("username",obj.getString("username"));
            values.put("permission",obj.getString("permission"));
            // The comparison ignores case, so "Office-User" and "OFFICE-USER" both take this
            // branch. Office users get their office details, and their username doubles as
            // officername. Designation, mobile and email are set to "NA".
            if(obj.getString("usertype").equalsIgnoreCase("office-user")){
                values.put("officername",obj.getString("username"));
                values.put("ofc_name",obj.getString("ofc_name"));
                values.put("ofc_email",obj.getString("ofc_email"));
                values.put("ofc_contact",obj.getString("ofc_contact"));
                values.put("ofc_state",obj.getString("ofc_state"));
                values.put("ofc_address",obj.getString("ofc_address"));
                values.put("ofc_dist",obj.getString("ofc_dist"));
                values.put("ofc_tal",obj.getString("ofc_tal"));
                values.put("createrigfield",createrigfield);
                values.put("designation","NA");
                values.put("mobile","NA");
                values.put("email","NA");
            }else{
                // Other users get officername built from first and last name with one space
                // between them; fname "X" and lname "Y" give "X Y". Every office field plus
                // createrigfield is set to "NA". The same set of columns is therefore filled
                // whichever branch runs.
                values.put("officername",obj.getString("fname") + " " + obj.getString("lname"));
                values.put("email",obj.getString("email"));
                values.put("ofc_name","NA");
                values.put("ofc_email","NA");
                values.put("ofc_contact","NA");
                values.put("ofc_state","NA");
                values.put("ofc_address","NA");
                values.put("ofc_dist","NA");
                values.put("ofc_tal","NA");
                values.put("createrigfield","NA");
                values.put("mobile",obj.getString("mobile"));
                values.put("designation",obj.getString("designation"));
            }

            db.insert("mst_oneuser",null,values);
            db.close();


            rval = true;
        }
        catch(Exception ex){
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Copies columns 1 through 6 of mst_user into a UserModel. Each row overwrites the same
     * object, so with several rows the last one read wins. With no rows, or when the query throws,
     * the new UserModel is returned without any setter called. Positions follow the table layout
     * from onCreate, so reordering that table's columns changes which field each value lands in.
     */
    public UserModel getUserInfo() {
        String sql = "";
        sql =" SELECT * FROM mst_user";
        UserModel obj = new UserModel();

        try {
            // Opening for writing also works for reads here. It returns the helper's connection
            // and runs onCreate or onUpgrade first if the schema needs it.
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is only logged here; it is not copied into the model.
                    System.out.println("Data : " +cursor.getString(1) + " : " + cursor.getString(0));
                    obj.setOfficername(cursor.getString(1));
                    obj.setOfficename(cursor.getString(2));
                    obj.setDesignation(cursor.getString(3));
                    obj.setEmailid(cursor.getString(4));
                    obj.setMobilenumber(cursor.getString(5));
                    obj.setPassword(cursor.getString(6));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns true when mst_user has at least one row. The loop only sets the flag, so one row and
     * many rows give the same answer. An empty table, or any exception such as a missing table,
     * gives false.
     */
    public boolean CheckUser() {
        Boolean val = false;
        String sql = ""; sql =" SELECT * FROM mst_user";
        System.out.println("Check User " + sql);
        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    val = true;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception e){
            e.printStackTrace();
            val = false;
            System.out.println("Exception in getMapINfo function : " + e.getMessage());
        }
        return val;
    }

    /**
     * Reads mst_oneuser, which addONEUser leaves with one row, and maps columns 1 to 21 into
     * ONEUSERMODEL by position. Column 21 goes to setKEY_createriginfo. As in getUserInfo, later
     * rows overwrite earlier ones, and an empty table yields the unfilled model.
     */
    public ONEUSERMODEL getONEUserInfo() {
        String sql = "";
        sql =" SELECT * FROM mst_oneuser";
        ONEUSERMODEL obj = new ONEUSERMODEL();

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    System.out.println("Data : " +cursor.getString(1) + " : " + cursor.getString(0));
                    obj.setKEY_OFFICERNAME(cursor.getString(1));
                    obj.setKEY_ul_is_deleted(cursor.getString(2));
                    obj.setKEY_rolename(cursor.getString(3));
                    obj.setKEY_mobile(cursor.getString(4));
                    obj.setKEY_usertype(cursor.getString(5));
                    obj.setKEY_userLoginID(cursor.getString(6));
                    obj.setKEY_ul_status(cursor.getString(7));
                    obj.setKEY_role_status(cursor.getString(8));
                    obj.setKEY_designation(cursor.getString(9));
                    obj.setKEY_email(cursor.getString(10));
                    obj.setKEY_role_is_deleted(cursor.getString(11));
                    obj.setKEY_username(cursor.getString(12));
                    obj.setKEY_permission(cursor.getString(13));
                    obj.setKEY_ofc_name(cursor.getString(14));
                    obj.setKEY_ofc_email(cursor.getString(15));
                    obj.setKEY_ofc_contact(cursor.getString(16));
                    obj.setKEY_ofc_state(cursor.getString(17));
                    obj.setKEY_ofc_address(cursor.getString(18));
                    obj.setKEY_ofc_dist(cursor.getString(19));
                    obj.setKEY_ofc_tal(cursor.getString(20));
                    obj.setKEY_createriginfo(cursor.getString(21));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Applies the same row-exists test as CheckUser to mst_oneuser. It becomes true once
     * addONEUser has inserted a row, and false after that table is cleared.
     */
    public boolean CheckONEUser() {
        Boolean val = false;
        String sql = ""; sql =" SELECT * FROM mst_oneuser";
        System.out.println("Check User " + sql);
        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    val = true;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception e){
            e.printStackTrace();
            val = false;
            System.out.println("Exception in getMapINfo function : " + e.getMessage());
        }
        return val;
    }

    /**
     * Builds a list that always starts with "Other", followed by each distinct districtname in
     * RIGDISTRICTMASTER in ascending order. For stored names B, A, A the result is Other, A, B. An
     * empty table or a failed query still returns the one-item list holding Other.
     */
    public ArrayList<String> getAllDistrict(){
        ArrayList<String> pointList = new ArrayList<String>();
        String sql="";
        // distinct drops repeated names. order by uses SQLite's default binary collation, so
        // comparison is case-sensitive and uppercase names sort before lowercase ones.
        sql =" SELECT distinct(districtname) FROM RIGDISTRICTMASTER order by districtname";
        // Added before the query runs so that it stays first in the list and survives a failed
        // query.
        pointList.add ("Other");
        try{
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()){
                do {
                    pointList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return pointList;
    }

    public UserModel getProfile() {
        String sql = "";
        // Names the mst_user columns explicitly. If any of them is absent, rawQuery throws, the
        // message is printed, and the UserModel created below is returned.
        sql =" SELECT officername,vehicleno,emailid,mobilenumber,status,id,sid FROM mst_user";
        UserModel obj = new UserModel();

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in getDistrictCode function : "+e.getMessage());
        }
        return obj;
    }

    /**
     * Fills a UserModel from mst_riguser. Because the column list is explicit, indices 0 to 16
     * follow the SELECT order, not the table layout. For example, index 1 (vehicleno) goes to
     * setRigrto and index 4 (status) goes to setStage. With several rows the last one wins. If the
     * query or a read throws, the model keeps whatever was set before the exception.
     */
    public UserModel getRigProfile() {
        String sql = "";
        sql =" SELECT officername,vehicleno,emailid,mobilenumber,status,id,sid,Approved,Pending,Documented,Rejected,AgriApproved,AgriRejected,AgriPending,username, password, Drafted FROM mst_riguser";
        UserModel obj = new UserModel();

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    obj.setName(cursor.getString(0));
                    obj.setRigrto(cursor.getString(1));
                    obj.setEmail(cursor.getString(2));
                    obj.setMobile(cursor.getString(3));
                    obj.setStage(cursor.getString(4));
                    obj.setId(cursor.getString(5));
                    obj.setSID(cursor.getString(6));
                    obj.setApproved(cursor.getString(7));
                    obj.setPending(cursor.getString(8));
                    obj.setDocumented(cursor.getString(9));
                    obj.setRejected(cursor.getString(10));
                    obj.setAgriapproved(cursor.getString(11));
                    obj.setAgrirejected(cursor.getString(12));
                    obj.setAgripending(cursor.getString(13));
                    obj.setUname(cursor.getString(14));
                    obj.setPwd(cursor.getString(15));
                    obj.setDrafted(cursor.getString(16));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in getDistrictCode function : "+e.getMessage());
        }
        return obj;
    }

    /**
     * Works like getONEUserInfo but copies only columns 1 through 20. The value in column 21 is
     * therefore not placed in the returned model.
     */
    public ONEUSERMODEL getOneUserProfile() {
        String sql = "";
        sql =" SELECT * FROM mst_oneuser";
        ONEUSERMODEL obj = new ONEUSERMODEL();

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    System.out.println("Data : " +cursor.getString(1) + " : " + cursor.getString(0));
                    obj.setKEY_OFFICERNAME(cursor.getString(1));
                    obj.setKEY_ul_is_deleted(cursor.getString(2));
                    obj.setKEY_rolename(cursor.getString(3));
                    obj.setKEY_mobile(cursor.getString(4));
                    obj.setKEY_usertype(cursor.getString(5));
                    obj.setKEY_userLoginID(cursor.getString(6));
                    obj.setKEY_ul_status(cursor.getString(7));
                    obj.setKEY_role_status(cursor.getString(8));
                    obj.setKEY_designation(cursor.getString(9));
                    obj.setKEY_email(cursor.getString(10));
                    obj.setKEY_role_is_deleted(cursor.getString(11));
                    obj.setKEY_username(cursor.getString(12));
                    obj.setKEY_permission(cursor.getString(13));
                    obj.setKEY_ofc_name(cursor.getString(14));
                    obj.setKEY_ofc_email(cursor.getString(15));
                    obj.setKEY_ofc_contact(cursor.getString(16));
                    obj.setKEY_ofc_state(cursor.getString(17));
                    obj.setKEY_ofc_address(cursor.getString(18));
                    obj.setKEY_ofc_dist(cursor.getString(19));
                    obj.setKEY_ofc_tal(cursor.getString(20));


                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return obj;
    }


    /**
     * Inserts one district row in its own transaction. insertOrThrow raises on a constraint or
     * schema error, and the catch returns false. Because setTransactionSuccessful was skipped,
     * endTransaction in the finally block rolls the insert back before the database is closed. The
     * finally block runs even on that early return.
     */
    public boolean AddDistrictMaster(String DistrictName,String distcode) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        // beginTransaction is called before the try so that the finally block always has an open
        // transaction to end.
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode", distcode);

            db.insertOrThrow("DISTRICTMASTER", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
            return false;
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;

    }

    /**
     * Follows the same transaction and rollback rules as AddDistrictMaster, but writes to
     * updDISTRICTMASTER, the table that clearTableUPDDistmaster empties.
     */
    public boolean AddUPDDistrictMaster(String DistrictName,String distcode) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode", distcode);

            db.insertOrThrow("updDISTRICTMASTER", null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
            return false;
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;

    }



    /**
     * Stores a taluka with its own code and its parent district code in rigtalukamaster. Returns
     * true only when the transaction committed; any insert error rolls back and gives false.
     */
    public boolean AddRigTalukaMaster(String TalukaName,String talcode, String distcode)
    {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("talukaname", TalukaName);
            contentValues.put("talukacode", talcode);
            contentValues.put("districtcode", distcode);

            db.insertOrThrow("rigtalukamaster", null, contentValues);
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
            return false;
        }
        finally
        {
            db.endTransaction();
            db.close();
        }
        return true;
    }




    /**
     * Writes to talukamaster, the table that getTalukaName and getTalukaCODE read. The
     * districtcode stored here must equal the code later passed to those lookups, or the taluka
     * will not be found.
     */
    public boolean AddTalukaMaster(String TalukaName,String talcode, String distcode)
    {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("talukaname", TalukaName);
            contentValues.put("talukacode", talcode);
            contentValues.put("districtcode", distcode);

            db.insertOrThrow("talukamaster", null, contentValues);
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
            return false;
        }
        finally
        {
            db.endTransaction();
            db.close();
        }
        return true;
    }





    /**
     * Follows the same insert and rollback rules as AddTalukaMaster, but targets updtalukamaster,
     * the update-side counterpart.
     */
    public boolean AddUPDTalukaMaster(String TalukaName,String talcode, String distcode)
    {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("talukaname", TalukaName);
            contentValues.put("talukacode", talcode);
            contentValues.put("districtcode", distcode);

            db.insertOrThrow("updtalukamaster", null, contentValues);
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
            return false;
        }
        finally
        {
            db.endTransaction();
            db.close();
        }
        return true;
    }


    /**
     * Links each village to a taluka through talukacode. The table is named in capitals here while
     * onUpgrade drops villagemaster; SQLite table names ignore case, so both refer to the same
     * table. The key Villageaname must match the column name in the schema exactly.
     */
    public boolean AddVillageMaster(String VillageName,String Villcode, String talcode)
    {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Villageaname", VillageName);
            contentValues.put("Villagecode", Villcode);
            contentValues.put("talukacode", talcode);

            db.insertOrThrow("VILLAGEMASTER", null, contentValues);
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
            return false;
        }
        finally
        {
            db.endTransaction();
            db.close();
        }
        return true;
    }

    /**
     * Returns an open cursor over talukaname and talukacode, in that order, for every taluka whose
     * districtcode equals DIST. The code is bound through the ? placeholder, so it is passed as a
     * value rather than joined into the SQL text. The database is left open so the cursor stays
     * usable, and the caller must close the cursor. No ordering is requested.
     */
    public Cursor getTalukaName(String DIST){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = {"talukaname","talukacode"};
        String selection = "districtcode = ?";
        String[] selectionArgs = {DIST};

        Cursor c = db.query("talukamaster",projection , selection, selectionArgs, null, null, null);
        return c;

    }

    /**
     * Looks up taluka codes by name within one district, and both arguments must match. The cursor
     * has a single talukacode column. It holds no rows for an unknown name and several rows if the
     * same name is stored twice under that district. The caller must close it.
     */
    public Cursor getTalukaCODE(String Talukaname, String Distcode){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = {"talukacode"};
        String selection = "talukaname = ? AND districtcode = ?";
        String[] selectionArgs = {Talukaname,Distcode};

        Cursor c = db.query("talukamaster",projection , selection, selectionArgs, null, null, null);
        return c;

    }

    /**
     * Deletes every DISTRICTMASTER row in one transaction; a null where clause removes all rows.
     * Errors are printed and not rethrown. On failure the transaction is not marked successful, so
     * endTransaction rolls back and the existing rows stay in place.
     */
    public void clearTableDistmaster() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            db.delete("DISTRICTMASTER",null,null);
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
        }
        finally
        {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Works like clearTableDistmaster for updDISTRICTMASTER, the table that AddUPDDistrictMaster
     * fills.
     */
    public void clearTableUPDDistmaster() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            db.delete("updDISTRICTMASTER",null,null);
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
        }
        finally
        {
            db.endTransaction();
            db.close();
        }
    }


}
