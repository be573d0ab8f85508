package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.model.UserModel;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the app's SQLite helper for the rig field diary tables: lithology, casing and water
 * struck. It also serves the downloaded district and taluka lists and the aquifer lookups.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * This returns the water-struck rows for one rig whose imagerig is 'NA', grouped and ordered
     * by id. The list is empty when nothing matches or the query throws.
     */
    public List<rig_water_struck> getStruckdetailsfromDb(String rigid ) {

        List<rig_water_struck> objlist = new ArrayList<>();
        rig_water_struck obj;

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.query("rig_water_struck",
                    new String[]{ "userLoginID","rig_reg_id",
                            "rigtype", "rig_reg_id", "struck_depth_from", "struck_depth_to", "struck_yeild_lph","remark","depth","imagerig" },
                    " rig_reg_id = ? and imagerig = 'NA'",
                    new String[] { rigid }, "id", null, "id");
            try {

            if (cursor.moveToFirst()) {
                do {
                    obj = new rig_water_struck();
                    obj.setUserLoginID(cursor.getString(0));
                    obj.setRig_reg_id(cursor.getString(1));
                    obj.setRigtype(cursor.getString(2));
                    obj.setRig_reg_id(cursor.getString(3));
                    obj.setStruck_depth_from(cursor.getString(4));
                    obj.setStruck_depth_to(cursor.getString(5));
                    obj.setStruckyeild_lph(cursor.getString(6));
                    obj.setStruckRemarks(cursor.getString(7));
                    obj.setRigdepth(cursor.getString(8));
                    obj.setRigimage(cursor.getString(9));
                    objlist.add(obj);
                    System.out.println(" obj.setColorcode(cursor.getString(1));=="+objlist.size()+"yeild======"+cursor.getString(8)+"setLithology_depth_from=="+cursor.getString(7)+"setLithology_depth_to==="+cursor.getString(2));
                }
                while (cursor.moveToNext());

            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("obj items are==="+e.getMessage());
        }
        return objlist;
    }


    /**
     * Same as the one-argument form, but this matches rows whose imagerig equals the given value
     * exactly, so passing "NA" gives the same rows.
     */
    public List<rig_water_struck> getStruckdetailsfromDb(String rigid,String image) {

        List<rig_water_struck> objlist = new ArrayList<>();
        rig_water_struck obj;

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.query("rig_water_struck",
                    new String[]{ "userLoginID","rig_reg_id",
                            "rigtype", "rig_reg_id", "struck_depth_from", "struck_depth_to", "struck_yeild_lph","remark","depth","imagerig" },
                    " rig_reg_id = ? and imagerig= ? ",
                    new String[] { rigid,image }, "id", null, "id");
            try {

            if (cursor.moveToFirst()) {
                do {
                    obj = new rig_water_struck();
                    obj.setUserLoginID(cursor.getString(0));
                    obj.setRig_reg_id(cursor.getString(1));
                    obj.setRigtype(cursor.getString(2));
                    obj.setRig_reg_id(cursor.getString(3));
                    obj.setStruck_depth_from(cursor.getString(4));
                    obj.setStruck_depth_to(cursor.getString(5));
                    obj.setStruckyeild_lph(cursor.getString(6));
                    obj.setStruckRemarks(cursor.getString(7));
                    obj.setRigdepth(cursor.getString(8));
                    obj.setRigimage(cursor.getString(9));
                    objlist.add(obj);
                    System.out.println(" obj.setColorcode(cursor.getString(1));=="+objlist.size()+"yeild======"+cursor.getString(8)+"setLithology_depth_from=="+cursor.getString(7)+"setLithology_depth_to==="+cursor.getString(2));
                }
                while (cursor.moveToNext());

            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("obj items are==="+e.getMessage());
        }
        return objlist;
    }




   public boolean AddRIGFieldLithoInfo(rig_fld_diary_lithology obj) {
        boolean rval;
       // The handle is fetched and the transaction begun outside the try. If either call throws,
       // the exception reaches the caller instead of becoming a false result.
       SQLiteDatabase db = this.getWritableDatabase();
       db.beginTransaction();
        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("rig_reg_id", obj.getRig_reg_id());
            contentValues.put("userLoginID", obj.getKEY_userLoginID());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("lithology_depth_from", obj.getLithology_depth_from());
            contentValues.put("lithology_depth_to", obj.getLithology_depth_to());
            contentValues.put("lithology_principleaquifier", obj.getLithology_principleaquifier());
            contentValues.put("lithology_majoraquifier", obj.getLithology_majoraquifier());
            contentValues.put("lithology_casingtype", obj.getLithology_casingtype());
            contentValues.put("lithology_remark", obj.getLithology_remark());
            contentValues.put("lithology_age", obj.getLithology_age());
            contentValues.put("lithology_recommended", obj.getLithology_recommended());
            contentValues.put("lithology_minimum", obj.getLithology_minimum());
            contentValues.put("lithology_maximum", obj.getLithology_maximum());
            contentValues.put("lithology_yeild_lph", obj.getLithology_yeild_lph());
            contentValues.put("hexa_color_code", obj.getColorcode());
            contentValues.put("lithology_rocktype", obj.getRocktype());
            contentValues.put("lithology_principleaquifiercode", obj.getLithology_Principleaquifiercode());
            contentValues.put("lithology_rigDepth", obj.getLithology_RigDepth());
            // Every new lithology row starts with status "0".
            contentValues.put("status","0" );
            // The imagerig value chosen here decides which reader sees the row. The one-argument
            // getLithodetailsfromDb returns only rows whose imagerig is 'NA'. The two-argument
            // form matches the exact value passed in.
            contentValues.put("imagerig",obj.getLithology_RigImage() );
            contentValues.put("soiltype",obj.getSoilType() );

            // insertOrThrow is used so that a failed insert reaches the catch and returns false.
            // Plain insert would return -1 without throwing, which would let rval become true and
            // commit nothing.
            db.insertOrThrow("rig_fld_diary_lithology", null, contentValues);
            System.out.println("Values to get inserted in Table_rig_fld_diary_casing ===="+contentValues);
            // This must stay after the insert. endTransaction without setTransactionSuccessful
            // rolls the insert back, so any exception before this line leaves no row behind.
            db.setTransactionSuccessful();
            rval=true;
        } catch (Exception e) {
            rval=false;
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            // The finally block runs on both paths. The transaction is ended before the connection
            // is closed, and the caller gets no open handle back.
            db.endTransaction();
            db.close();
        }

        return rval;
    }



    public boolean AddRIGFieldCasing(rig_fld_diary_casing obj) {
        boolean rval;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("rig_reg_id", obj.getRig_reg_id());
            contentValues.put("userLoginID", obj.getKEY_userLoginID());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("depth_from", obj.getDepth_from());
            contentValues.put("depth_to", obj.getDepth_to());
            contentValues.put("casing_type", obj.getCasing_type());
            contentValues.put("casing_remark", obj.getCasing_type_remrak());
            contentValues.put("casing_rigDepth", obj.getCasing_RigDepth());
            // Every new casing row starts with status "0".
            contentValues.put("status","0" );
            // As with lithology, an imagerig of 'NA' makes the row visible to the one-argument
            // getCasingdetailsfromDb, and any other value only to the two-argument form.
            contentValues.put("imagerig",obj.getCasing_RigImage() );

            db.insertOrThrow("rig_fld_diary_casing", null, contentValues);
            System.out.println("Values to get inserted in Table_rig_fld_diary_casing ===="+contentValues);
            db.setTransactionSuccessful();
            rval=true;
        } catch (Exception e) {
            rval=false;
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }

        return rval;
    }

    /**
     * The result is true whenever no exception escapes. The row id returned by insert is not
     * examined, so a -1 from it still reports true.
     */
    public boolean addRigFieldDownloadInfo(String dist, String talk, String total, String ddate,String distcode,String talkcode ) {
        Boolean rval=false;
        try {
            // Open the database for writing
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("district", dist);
            values.put("taluka", talk);
            values.put("districtcode", distcode);
            values.put("talukacode", talkcode);

            values.put("total", total);
            values.put("regdate", ddate);
            // Insert the row into the download table
            db.insert("tbl_rig_field_data_download", null, values);
            rval=true;
            // Close the database
            db.close();
            System.out.println("****************Download Infor4mation added  ******************");
        } catch (Exception ex) {
            System.out.println("Exception in addDownload data : " + ex);
            rval=false;
        }
        return rval;
    }

    /**
     * This does the same as addRigFieldDownloadInfo but writes to the government rig download
     * table. The result carries the same meaning.
     */
    public boolean addGovtRigFieldDownloadInfo(String dist, String talk, String total, String ddate,String distcode,String talkcode ) {
        Boolean rval=false;
        try {
            // Open the database for writing
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("district", dist);
            values.put("taluka", talk);
            values.put("districtcode", distcode);
            values.put("talukacode", talkcode);

            values.put("total", total);
            values.put("regdate", ddate);
            // Insert the row into the download table
            db.insert("tbl_govtrig_field_data_download", null, values);
            rval=true;
            // Close the database
            db.close();
            System.out.println("****************Download Infor4mation added  ******************");
        } catch (Exception ex) {
            System.out.println("Exception in addDownload data : " + ex);
            rval=false;
        }
        return rval;
    }


    /**
     * This walks every row of the download table in id order and overwrites the same model each
     * time. With ids 3, 5 and 9, the fields hold row 9's values. An empty table or a failed query
     * returns a new UserModel whose fields were never set.
     */
    public UserModel getLastRIGFIELDDownloadInfo() {
        String selectQuery = " SELECT * FROM tbl_rig_field_data_download order by id";
        UserModel obj = new UserModel();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {
            // the last row read wins
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position in the table's own column order, because the
                    // query is SELECT *. Adding or reordering table columns shifts what lands in
                    // these fields.
                    obj.setOfficername(cursor.getString(1));
                    obj.setDesignation(cursor.getString(2));
                    obj.setEmailid(cursor.getString(7));
                    obj.setMobilenumber(cursor.getString(8));
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            System.out.println("Last Download Information " + e.getMessage());
            e.printStackTrace();
        }
        return obj;

    }

    /**
     * Only the first result column is collected, in village name order. No match or a failed query
     * gives an empty list.
     */
    public List getRigfieldVillage(String val,String val2) {
        List<String> sendingdatetList = new ArrayList<>();
        try {

            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery( "Select distinct Villageaname ,Villagecode from rigfieldvillagemaster  where districtcode= ? and  talukacode= ? order by Villageaname", new String[] { val, val2 });
            System.out.println(cursor);
            try {

            if (cursor.moveToFirst()) {
                do {

                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);

                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return sendingdatetList;
    }

    /**
     * The caller owns the returned cursor and must close it. There is no filter or DISTINCT, so a
     * district appears once per download row.
     */
    public Cursor getDistrictfromrigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor =  db.query("tbl_rig_field_data_download",
                new String[] { "district" ,"districtcode" },
                null, null, null, null,  null);
        return cursor;
    }
    /**
     * The caller owns and closes this cursor. A taluka appears once for every download row that
     * holds it.
     */
    public Cursor getTalukafrorigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor =  db.query("tbl_rig_field_data_download",
                new String[] { "taluka","talukacode" },
                null, null, null, null,  null);
        return cursor;
    }

    /**
     * This returns every aquifer table row, so a principal aquifer repeats once per major aquifer
     * listed under it. The caller closes the cursor.
     */
    public Cursor getPrincipleAquifier() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor =  db.query("tbl_rigaquifier",
                new String[] { "principalp_aquifer","code" },
                null, null, null, null,  null);
        return cursor;
    }

    /**
     * The filter is an exact match on the principal aquifer name. The caller closes the cursor.
     */
    public Cursor getMajoreAquifier(String principleaquifier) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_rigaquifier",
                new String[] {"major_aquifers_name","code" },
                "principalp_aquifer = ?",
                new String[] {principleaquifier  },
                null, null, null);
        return cursor;
    }
    /**
     * The filter is an exact match on the major aquifer name, and every matching row yields its
     * colour code. The caller closes the cursor.
     */
    public Cursor getAquifierColor(String majoraquifers) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_rigaquifier",
                new String[] {"hexa_color_code"  },
                "major_aquifers_name = ?",
                new String[] {majoraquifers  },
                null, null, null);
        return cursor;
    }



    /**
     * parameter and tablename are joined into the SQL text itself, so they must be plain column
     * and table names. Only aquifier is bound as an argument. Each row adds its first column as a
     * string, and the list is empty when nothing matches or the query fails.
     */
    public List getarrayvaluefromLithodata(String parameter,String aquifier,String tablename) {
        String selectQuery="";

        List<String> sendingdatetList = new ArrayList<>();
        selectQuery = " SELECT " + parameter + " FROM " + tablename+ " where major_aquifers_name= ? ";

        System.out.println(selectQuery);
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[] { aquifier });
            try {
            if (cursor.moveToFirst()) {
                do {

                    String sendidate = cursor.getString(0);
                    sendingdatetList.add(sendidate);

                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return sendingdatetList;
    }


    /**
     * This returns the lithology rows for one rig whose imagerig is 'NA', grouped and ordered by
     * id. The cursor indexes below follow the projection order, so a column added to the array
     * must be read at its new position.
     */
    public List<rig_fld_diary_lithology> getLithodetailsfromDb(String rigid ) {

        List<rig_fld_diary_lithology> objlist = new ArrayList<>();
        rig_fld_diary_lithology obj;

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.query("rig_fld_diary_lithology",
                    new String[]{ "lithology_principleaquifier","hexa_color_code",
                            "lithology_maximum", "id", "lithology_majoraquifier", "lithology_minimum", "lithology_age","lithology_recommended",
                            "lithology_depth_from","lithology_depth_to" , "rig_reg_id", "lithology_principleaquifiercode","lithology_rocktype","lithology_rigDepth","lithology_casingtype","lithology_yeild_lph","imagerig","soiltype"},
                    " rig_reg_id = ? and imagerig = 'NA'",
                    new String[] { rigid }, "id", null, "id");
            try {

            if (cursor.moveToFirst()) {
                do {

                    obj = new rig_fld_diary_lithology();
                    obj.setLithology_principleaquifier(cursor.getString(0));
                    obj.setColorcode(cursor.getString(1));
                    obj.setLithology_maximum(cursor.getString(2));
                    // The row's id column is kept on the model as the lithology table id.
                    obj.setLithology_table_id(cursor.getString(3));
                    obj.setLithology_majoraquifier(cursor.getString(4));
                    obj.setLithology_minimum(cursor.getString(5));
                    obj.setLithology_age(cursor.getString(6));
                    obj.setLithology_recommended(cursor.getString(7));
                    obj.setLithology_depth_from(cursor.getString(8));
                    obj.setLithology_depth_to(cursor.getString(9));
                    obj.setRig_reg_id(cursor.getString(10));
                    obj.setLithology_Principleaquifiercode(cursor.getString(11));
                    obj.setLithoRockType(cursor.getString(12));
                    obj.setLithology_RigDepth(cursor.getString(13));
                    obj.setLithology_casingtype(cursor.getString(14));
                    obj.setLithology_yeild_lph(cursor.getString(15));
                    obj.setLithology_RigImage(cursor.getString(16));
                    obj.setSoilType(cursor.getString(17));
                    objlist.add(obj);
                    System.out.println(" obj.setColorcode(cursor.getString(1));=="+objlist.size()+"yeild======"+cursor.getString(15)+"setLithology_depth_from=="+cursor.getString(8)+"setLithology_depth_to==="+cursor.getString(9));
                }
                while (cursor.moveToNext());

            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("obj items are==="+e.getMessage());
        }
        return objlist;
    }

    /**
     * The projection here has lithology_remark at index 17 and soiltype at 18, one more column
     * than the one-argument form. The indexes are not interchangeable between the two methods.
     */
    public List<rig_fld_diary_lithology> getLithodetailsfromDb(String rigid,String image ) {

        List<rig_fld_diary_lithology> objlist = new ArrayList<>();
        rig_fld_diary_lithology obj;

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.query("rig_fld_diary_lithology",
                    new String[]{ "lithology_principleaquifier","hexa_color_code",
                            "lithology_maximum", "id", "lithology_majoraquifier", "lithology_minimum", "lithology_age","lithology_recommended",
                            "lithology_depth_from","lithology_depth_to" , "rig_reg_id", "lithology_principleaquifiercode","lithology_rocktype","lithology_rigDepth","lithology_casingtype","lithology_yeild_lph","imagerig","lithology_remark","soiltype"},
                    " rig_reg_id = ? and imagerig= ? ",
                    new String[] { rigid,image }, "id", null, "id");
            try {

            if (cursor.moveToFirst()) {
                do {

                    obj = new rig_fld_diary_lithology();
                    obj.setLithology_principleaquifier(cursor.getString(0));
                    obj.setColorcode(cursor.getString(1));
                    obj.setLithology_maximum(cursor.getString(2));
                    obj.setLithology_table_id(cursor.getString(3));
                    obj.setLithology_majoraquifier(cursor.getString(4));
                    obj.setLithology_minimum(cursor.getString(5));
                    obj.setLithology_age(cursor.getString(6));
                    obj.setLithology_recommended(cursor.getString(7));
                    obj.setLithology_depth_from(cursor.getString(8));
                    obj.setLithology_depth_to(cursor.getString(9));
                    obj.setRig_reg_id(cursor.getString(10));
                    obj.setLithology_Principleaquifiercode(cursor.getString(11));
                    obj.setLithoRockType(cursor.getString(12));
                    obj.setLithology_RigDepth(cursor.getString(13));
                    obj.setLithology_casingtype(cursor.getString(14));
                    obj.setLithology_yeild_lph(cursor.getString(15));
                    obj.setLithology_RigImage(cursor.getString(16));
                    obj.setLithology_remark(cursor.getString(17));
                    obj.setSoilType(cursor.getString(18));
                    objlist.add(obj);
                    System.out.println(" obj.setColorcode(cursor.getString(1));=="+objlist.size()+"setLithology_remark======"+cursor.getString(17)+"setLithology_depth_from=="+cursor.getString(8)+"setLithology_depth_to==="+cursor.getString(9));
                }
                while (cursor.moveToNext());

            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("obj items are==="+e.getMessage());
        }
        return objlist;
    }

   /**
    * This returns the casing rows for one rig whose imagerig is 'NA', grouped and ordered by id.
    * Any exception ends the read and returns whatever rows were collected before it.
    */
   public List<rig_fld_diary_casing> getCasingdetailsfromDb(String rigid ) {

        List<rig_fld_diary_casing> objlist = new ArrayList<>();
        rig_fld_diary_casing obj;

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.query("rig_fld_diary_casing",
                    new String[]{ "userLoginID","rig_reg_id",
                            "rigtype", "rig_fld_diary_id", "depth_from", "depth_to", "casing_type","casing_remark","casing_rigDepth","imagerig" },
                    " rig_reg_id = ? and imagerig = 'NA'",
                    new String[] { rigid }, "id", null, "id");
            try {

            if (cursor.moveToFirst()) {
                do {
                    obj = new rig_fld_diary_casing();
                    obj.setKEY_userLoginID(cursor.getString(0));
                    obj.setRig_reg_id(cursor.getString(1));
                    obj.setRigtype(cursor.getString(2));
                    obj.setRig_fld_diary_id(cursor.getString(3));
                    obj.setDepth_from(cursor.getString(4));
                    obj.setDepth_to(cursor.getString(5));
                    obj.setCasing_type(cursor.getString(6));
                    obj.setCasing_type_remrak(cursor.getString(7));
                    obj.setCasing_RigDepth(cursor.getString(8));
                    obj.setCasing_RigImage(cursor.getString(9));
                    objlist.add(obj);
                    System.out.println(" obj.setColorcode(cursor.getString(1));=="+objlist.size()+"yeild======"+cursor.getString(8)+"setLithology_depth_from=="+cursor.getString(7)+"setLithology_depth_to==="+cursor.getString(2));
                }
                while (cursor.moveToNext());

            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("obj items are==="+e.getMessage());
        }
        return objlist;
    }

    /**
     * Same projection and mapping as the one-argument form, but rows are matched on the exact
     * imagerig value passed in.
     */
    public List<rig_fld_diary_casing> getCasingdetailsfromDb(String rigid,String image ) {

        List<rig_fld_diary_casing> objlist = new ArrayList<>();
        rig_fld_diary_casing obj;

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.query("rig_fld_diary_casing",
                    new String[]{ "userLoginID","rig_reg_id",
                            "rigtype", "rig_fld_diary_id", "depth_from", "depth_to", "casing_type","casing_remark","casing_rigDepth","imagerig" },
                    " rig_reg_id = ? and imagerig= ? ",
                    new String[] { rigid,image }, "id", null, "id");
            try {

            if (cursor.moveToFirst()) {
                do {
                    obj = new rig_fld_diary_casing();
                    obj.setKEY_userLoginID(cursor.getString(0));
                    obj.setRig_reg_id(cursor.getString(1));
                    obj.setRigtype(cursor.getString(2));
                    obj.setRig_fld_diary_id(cursor.getString(3));
                    obj.setDepth_from(cursor.getString(4));
                    obj.setDepth_to(cursor.getString(5));
                    obj.setCasing_type(cursor.getString(6));
                    obj.setCasing_type_remrak(cursor.getString(7));
                    obj.setCasing_RigDepth(cursor.getString(8));
                    obj.setCasing_RigImage(cursor.getString(9));
                    objlist.add(obj);
                    System.out.println(" obj.setColorcode(cursor.getString(1));=="+objlist.size()+"yeild======"+cursor.getString(8)+"setLithology_depth_from=="+cursor.getString(7)+"setLithology_depth_to==="+cursor.getString(2));
                }
                while (cursor.moveToNext());

            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("obj items are==="+e.getMessage());
        }
        return objlist;
    }


}
