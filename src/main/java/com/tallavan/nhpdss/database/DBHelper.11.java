package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.model.GovtRigDataModel;
import com.tallavan.nhpdss.model.UserModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite store for rig field data and the district, taluka and village masters. Most methods
 * open the database and close it themselves. The methods that return a Cursor leave the database
 * open, and the caller owns that cursor.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Removes everything stored under one image name: diary, lithology and image rows. The three
     * deletes are separate statements without a transaction, so an error partway keeps the earlier
     * deletes and returns false.
     */
    public Boolean deleteRigLithology(String rigimagename) {
        Boolean rval = false;

        try {

            SQLiteDatabase db = this.getWritableDatabase();
            String MY_QUERY = "DELETE FROM rig_fld_diary where imagerig =  ?";
            db.execSQL(MY_QUERY, new Object[]{String.valueOf(rigimagename)});
            String MY_QUERY1 = "DELETE FROM rig_fld_diary_lithology where imagerig =  ?";
            db.execSQL(MY_QUERY1, new Object[]{String.valueOf(rigimagename)});
            String MY_QUERY2 = "DELETE FROM tbl_rigimage where imagerig =  ?";
            db.execSQL(MY_QUERY2, new Object[]{String.valueOf(rigimagename)});
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }



    /**
     * Like the full delete, but lithology rows for the image are left in place.
     */
    public Boolean deleteGOVTRigLithology(String rigimagename) {
        Boolean rval = false;

        try {

            SQLiteDatabase db = this.getWritableDatabase();
            String MY_QUERY = "DELETE FROM rig_fld_diary where imagerig =  ?";
            db.execSQL(MY_QUERY, new Object[]{String.valueOf(rigimagename)});
            String MY_QUERY2 = "DELETE FROM tbl_rigimage where imagerig =  ?";
            db.execSQL(MY_QUERY2, new Object[]{String.valueOf(rigimagename)});
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * insertOrThrow raises an error on failure, which skips setTransactionSuccessful, so
     * endTransaction rolls the insert back. The result is always true; a failure is only logged.
     */
    public boolean AddGOVTRigFieldDistrictMaster(String DistrictName, String distcode) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode", distcode);

            db.insertOrThrow("govtrigfielddistrictmaster", null, contentValues);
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

    public boolean AddGOVTRigFieldTalukaMaster(String TalukaName, String Talukacode, String Distcode) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("talukaname", TalukaName);
            contentValues.put("talukacode", Talukacode);
            contentValues.put("districtcode", Distcode);

            db.insertOrThrow("govtrigfieldtalukamaster", null, contentValues);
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

    public boolean AddGOVTRigFieldVillageMaster(String VillageName, String Villagecode, String Talcode, String Distcode) {
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            // The column is spelled Villageaname here and in the village queries; both places must
            // change together.
            contentValues.put("Villageaname", VillageName);
            contentValues.put("Villagecode", Villagecode);
            contentValues.put("talukacode", Talcode);
            contentValues.put("districtcode", Distcode);

            db.insertOrThrow("govtrigfieldvillagemaster", null, contentValues);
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
     * Removes every row, inside a transaction. A failed delete is rolled back and only logged.
     */
    public void clearTableGOVTRigFieldDistmaster() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("govtrigfielddistrictmaster", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void clearTableGOVTRigFieldTalmaster() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("govtrigfieldtalukamaster", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "Error while trying to add post to database");
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void clearTableGOVTRigFieldVillagemaster() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("govtrigfieldvillagemaster", null, null);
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
     * Rows are grouped and sorted by district name, so a repeated name appears once. If one name
     * has several codes, the query does not fix which code comes back.
     */
    public Cursor getgovtRigFieldDistrict() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("govtrigfielddistrictmaster",
                new String[]{"districtname", "districtcode"},
                null, null, "districtname", null, "districtname");

        return cursor;
    }




    /**
     * Only talukas whose districtcode equals the argument are listed, one row per name, sorted by
     * name. A code with no talukas gives an empty cursor.
     */
    public Cursor getgovtRigFieldTaluka(String Distictcode) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("govtrigfieldtalukamaster",
                new String[]{"talukaname", "talukacode"},
                "districtcode = ?",
                new String[]{
                        Distictcode
                },
                "talukaname", null, "talukaname");

        return cursor;
    }

    /**
     * Matches on taluka code alone, so villages from different districts that share a taluka code
     * are all listed. Use the two-argument overload to narrow by district.
     */
    public Cursor getgovtRigFieldVillage(String Talukatcode) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("govtrigfieldvillagemaster",
                new String[]{"Villageaname", "Villagecode"},
                "talukacode = ?",
                new String[]{
                        Talukatcode
                },
                "Villageaname", null, "Villageaname");

        return cursor;
    }

    /**
     * Both codes must match. Grouping by village name collapses villages with the same name to one
     * row.
     */
    public Cursor getgovtRigFieldVillage(String Talukatcode,String Distcode) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("govtrigfieldvillagemaster",
                new String[]{"Villageaname", "Villagecode"},
                "talukacode = ? and districtcode = ?",
                new String[]{
                        Talukatcode,Distcode
                },
                "Villageaname", null, "Villageaname");

        return cursor;
    }

    /**
     * No grouping here, so each download row gives one district row and repeats are kept.
     */
    public Cursor getGovtDistrictfromrigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_govtrig_field_data_download",
                new String[]{"district", "districtcode"},
                null, null, null, null, null);

        return cursor;
    }






    /**
     * Same as the district read: one taluka row per download record, repeats included.
     */
    public Cursor getGovtTalukafrorigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_govtrig_field_data_download",
                new String[]{"taluka", "talukacode"},
                null, null, null, null, null);

        return cursor;
    }

    /**
     * Rows are read in id order and each one overwrites the fields, so the row with the highest id
     * wins. An empty table gives a UserModel with nothing set. The indexes 1, 2, 7 and 8 are
     * positions in SELECT *, so they depend on the table's column order.
     */
    public UserModel getLastGOVTRIGFIELDDownloadInfo() {
        String selectQuery = " SELECT * FROM tbl_govtrig_field_data_download order by id";

        UserModel obj = new UserModel();

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    obj.setOfficername(cursor.getString(1));
                    obj.setDesignation(cursor.getString(2));
                    obj.setEmailid(cursor.getString(7));
                    obj.setMobilenumber(cursor.getString(8));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Last Download Information " + e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * Returns lithology_depth_to of the newest row for this rig and image, not a from depth. It
     * returns an empty string when no row matches.
     */
    public String getLastfromDepthofLitho(String rigNo,String imagename) {
        SQLiteDatabase db = getReadableDatabase();
        String lastfromdepth = "";
        // The order clause also carries the limit, so only the newest row is read
        Cursor cursor = db.query("rig_fld_diary_lithology", new String[]{"lithology_depth_to", "id"},
                "rig_reg_id = ? and imagerig = ?", new String[]{
                        rigNo,imagename
                }, null, null, "id desc limit 1");

        if (cursor.moveToFirst()) {
            do {
                lastfromdepth = cursor.getString(0);
            } while (cursor.moveToNext());
        }

        cursor.close();
        System.out.println("lasttodepth is===" + lastfromdepth);
        return lastfromdepth;
    }


    public String getLastfromDepthofCasing(String rigNo,String imagename) {
        SQLiteDatabase db = getReadableDatabase();
        String lastfromdepth = "";
        // Reads depth_to of the newest casing row by id for the rig and image. It returns an empty
        // string when there is none.
        Cursor cursor = db.query("rig_fld_diary_casing", new String[]{"depth_to", "id"},
                "rig_reg_id = ? and imagerig = ?", new String[]{
                        rigNo,imagename
                }, null, null, "id desc limit 1");

        if (cursor.moveToFirst()) {
            do {
                lastfromdepth = cursor.getString(0);
            } while (cursor.moveToNext());
        }

        cursor.close();
        System.out.println("lasttodepth is===" + lastfromdepth);
        return lastfromdepth;
    }


    /**
     * The model's getId() is stored in the rigid column. As with the other inserts, a failure is
     * rolled back and the result is still true.
     */
    public boolean AddGOVTRigInfoData(GovtRigDataModel obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("is_gps_instld", obj.getIs_gps_instld());
            contentValues.put("organizatn_name", obj.getOrganizatn_name());
            contentValues.put("rig_rotary", obj.getRig_rotary());
            contentValues.put("offc_name", obj.getOffc_name());
            contentValues.put("diameter", obj.getDiameter());
            contentValues.put("rig_rto", obj.getRig_rto());
            contentValues.put("rig_presspsi", obj.getRig_presspsi());
            contentValues.put("appl_dist", obj.getAppl_dist());
            contentValues.put("rigid", obj.getId());
            contentValues.put("appl_dtncode", obj.getAppl_dtncode());
            contentValues.put("rig_appl_type", obj.getRig_appl_type());
            contentValues.put("rig_drilling", obj.getRig_drilling());
            contentValues.put("rig_presscfm", obj.getRig_presscfm());

            db.insertOrThrow("tbl_govtrig_info", null, contentValues);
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


    public boolean addRigImageInfo(String imgrig, String imgloca, String imgridata, String locadata, String status) {
        Boolean rval = false;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("imagerig", imgrig);
            values.put("imagelocation", imgloca);
            values.put("status", status);
            values.put("imagerigData", imgridata);
            values.put("imagelocationData", locadata);
            // insert returns -1 on failure instead of throwing, so only a positive row id counts
            // as success.
            long r = db.insert("tbl_rigimage", null, values);
            db.close();
            if (r > 0) {
                rval = true;
            } else {
                rval = false;
            }

        } catch (Exception ex) {
            System.out.println("Exception in add IMAGE_DATA : " + ex);
            rval = false;
        }
        return rval;
    }


    /**
     * Looks up by rig image name and status. When several rows match, the last one read wins. It
     * returns an empty string when there is no match or on any error.
     */
    public String getBoreimageName(String file, String status) {
        String imgStr = "";
        try {


            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "select imagelocation from tbl_rigimage where imagerig=? and status=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(file), String.valueOf(status)});
            if (cursor.moveToFirst()) {
                do {
                    imgStr = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            imgStr = "";
        }
        return imgStr;
    }




    /**
     * The data-URI prefix is added even when no row matches, so "no image" comes back as the bare
     * prefix, not an empty string. Only an exception yields "". A null stored value is appended as
     * the text null.
     */
    public String getRigImageInfoString(String fileName, String status) {
        String imgStr = "";
        String img = "";
        String firststring = "data:image/jpeg;base64,";
        try {


            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "select imagerigData from tbl_rigimage where imagerig=? and status=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(fileName), String.valueOf(status)});
            if (cursor.moveToFirst()) {
                do {
                    img = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            imgStr = firststring + img;
            db.close();
        } catch (Exception e) {
            imgStr = "";
        }
        return imgStr;
    }


    /**
     * Unlike the rig image lookup, this one matches on imagelocation, so the argument must be the
     * location image name.
     */
    public String getRigLocaInfoString(String fileName, String status) {
        String imgStr = "";
        String img = "";
        String firststring = "data:image/jpeg;base64,";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "select imagelocationData from tbl_rigimage where imagelocation=? and status=?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(fileName), String.valueOf(status)});
            if (cursor.moveToFirst()) {
                do {
                    img = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            imgStr = firststring+img;
            db.close();
        } catch (Exception e) {
            imgStr = "";
        }
        return imgStr;
    }





    /**
     * Both the rig registration (rigRTO) and the image name must match. The last matching row
     * wins, and with no match an empty Rigfielddiary is returned. Fields are read by position from
     * SELECT *, so the column order of rig_fld_diary must stay as these indexes expect. Index 28
     * is not read.
     */
    public Rigfielddiary getRigfieldmappingdata(String rigno, String imagename) {

        String selectQuery = " SELECT * FROM rig_fld_diary where rigRTO=? and imagerig = ?";
        Rigfielddiary obj = new Rigfielddiary();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(rigno), String.valueOf(imagename)});

            if (cursor.moveToFirst()) {
                do {

                    obj.setUserLoginID(cursor.getString(1));
                    obj.setRig_reg_id(cursor.getString(2));
                    obj.setRigtype(cursor.getString(3));
                    obj.setFld_diary_id(cursor.getString(4));
                    obj.setIs_work_area(cursor.getString(5));
                    obj.setDistrict(cursor.getString(6));
                    obj.setTaluka(cursor.getString(7));
                    obj.setVillage(cursor.getString(8));
                    obj.setLongitude(cursor.getString(9));
                    obj.setLatitude(cursor.getString(10));
                    obj.setDatetime(cursor.getString(11));
                    obj.setDrilling_start_date(cursor.getString(12));
                    obj.setTubewell_compltn_date(cursor.getString(13));
                    obj.setBorewell_compltn_date(cursor.getString(14));
                    obj.setDiameter(cursor.getString(15));
                    obj.setDepth(cursor.getString(16));
                    obj.setIs_bail_plug_usd(cursor.getString(17));
                    obj.setDvlpmnt_hr(cursor.getString(18));
                    obj.setIs_wood_slp_usd(cursor.getString(19));
                    obj.setIs_clmp_fxd(cursor.getString(20));
                    obj.setFinal_yeild_borewell(cursor.getString(21));
                    obj.setFinal_yeild_tubewell(cursor.getString(22));
                    obj.setUsername(cursor.getString(23));
                    obj.setRig_rto(cursor.getString(24));
                    obj.setAccuracy(cursor.getString(25));
                    obj.setImageLocation(cursor.getString(26));
                    obj.setRigImage(cursor.getString(27));
                    obj.setWaterlevel(cursor.getString(29));
                    obj.setDrillTime(cursor.getString(30));
                    obj.setRig_field_remrak(cursor.getString(31));
                    obj.setGravelPacking(cursor.getString(32));
                    obj.setGrouting(cursor.getString(33));
                    obj.setWellType(cursor.getString(34));

                    obj.setDistrictcode(cursor.getString(35));
                    obj.setTalukacode(cursor.getString(36));
                    obj.setVillagecode(cursor.getString(37));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Last Download Information " + e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }



    /**
     * Column and table names are joined into the SQL text, so they must be valid identifiers. Only
     * the first column of each row is collected, and null values are added as null.
     */
    public List getgovtRigonly(String parameter, String tablename) {

        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT " + parameter + " FROM " + tablename;
        System.out.println(selectQuery);

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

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
     * Same as above, but filtered on rig_rto. The vehicle number is passed as a bound argument,
     * not joined into the text.
     */
    public List getrigtypefromgovtrig(String parameter, String vehicalno, String tablename) {

        List<String> sendingdatetList = new ArrayList<String>();
        String selectQuery = " SELECT " + parameter + " FROM " + tablename + " where rig_rto=? ";
        System.out.println(selectQuery);

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicalno)});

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
     * New diary rows start with status "0". The unsent list filters on status, and the update
     * methods change it by image name.
     */
    public boolean AddGOVTRIGFieldDiaryInfo(Rigfielddiary obj) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("rig_reg_id", obj.getRig_reg_id());
            contentValues.put("userLoginID", obj.getUserLoginID());
            contentValues.put("rigtype", obj.getRigtype());
            contentValues.put("rig_fld_diary_id", obj.getFld_diary_id());
            contentValues.put("district", obj.getDistrict());
            contentValues.put("taluka", obj.getTaluka());
            contentValues.put("village", obj.getVillage());

            contentValues.put("longitude", obj.getLongitude());
            contentValues.put("latitude", obj.getLatitude());
            contentValues.put("datetime", obj.getDatetime());
            contentValues.put("username", obj.getUsername());
            contentValues.put("rigRTO", obj.getRig_rto());
            contentValues.put("accuracy", obj.getAccuracy());
            contentValues.put("imagerig", obj.getRigImage());
            contentValues.put("imagelocation", obj.getImageLocation());
            contentValues.put("remark", obj.getRig_field_remrak());
            // The master codes go into the DTNCODE, THNCODE and VINCODE columns. The names are
            // kept separately in district, taluka and village.
            contentValues.put("DTNCODE", obj.getDistrictcode());
            contentValues.put("THNCODE", obj.getTalukacode());
            contentValues.put("VINCODE", obj.getVillagecode());
            contentValues.put("status", "0");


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
     * Empties tbl_govtrig_info.
     */
    public Boolean deleteGovtRigInfoData() {
        Boolean rval = false;

        try {

            SQLiteDatabase db = this.getWritableDatabase();
            String MY_QUERY = "DELETE FROM tbl_govtrig_info";
            db.execSQL(MY_QUERY);
            db.close();
            rval = true;


        } catch (Exception ex) {
            System.out.println("Exception in addUser : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * The first argument is matched against rigRTO, not a district. Returns distinct image names
     * newest first, skipping rows whose image name is null. On an error it returns whatever was
     * collected so far.
     */
    public List getUnsendFileRigFieldData(String district, String st) {
        List pointList = new ArrayList<>();
        String selectQuery = " SELECT distinct imagerig FROM rig_fld_diary where rigRTO=? and  status=? order by id desc";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(district), String.valueOf(st)});

            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(0) == null) {

                    } else {
                        String v = cursor.getString(0);
                        pointList.add(v);

                    }
                    System.out.println("Image name is :" + cursor.getString(0));

                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            System.out.println("Exception in getUnsent list " + e.getMessage());
            e.printStackTrace();
        }

        return pointList;
    }



    /**
     * Sets the status on every diary row with this image name. It returns true even when no row
     * matched.
     */
    public Boolean updateFileRigFieldData(String strfilename, String status) {
        Boolean rval = false;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status);
            String whereClause = "imagerig = ?";
            String[] whereArgs = new String[]{strfilename};
            db.update("rig_fld_diary", values /*column and value*/, whereClause, whereArgs);
            System.out.println("Data Updated : ");
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addFileName : " + ex);
            rval = false;
        }
        return rval;
    }


    /**
     * Same as the status update by image name, but matched on imagelocation.
     */
    public Boolean updateFileRigFieldDatalocationwise(String strfilename, String status) {
        Boolean rval = false;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status);
            String whereClause = "imagelocation = ?";
            String[] whereArgs = new String[]{strfilename};
            db.update("rig_fld_diary", values /*column and value*/, whereClause, whereArgs);
            System.out.println("Data Updated : ");
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addFileName : " + ex);
            rval = false;
        }
        return rval;
    }




    /**
     * Updates lithology rows by image name. All intervals for that image get the same status.
     */
    public Boolean updateFileRigFieldDatalitho(String strfilename, String status) {
        Boolean rval = false;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status);
            String whereClause = "imagerig = ?";
            String[] whereArgs = new String[]{strfilename};
            db.update("rig_fld_diary_lithology", values /*column and value*/, whereClause, whereArgs);
            System.out.println("Data Updated : ");
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addFileName : " + ex);
            rval = false;
        }
        return rval;
    }

    /**
     * Despite the name, this matches rig_reg_id, so every lithology row for the rig is updated,
     * whatever its image.
     */
    public Boolean updateFileRigFieldDatalitholocationwise(String strfilename, String status) {
        Boolean rval = false;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status);
            String whereClause = "rig_reg_id = ?";
            String[] whereArgs = new String[]{strfilename};
            db.update("rig_fld_diary_lithology", values /*column and value*/, whereClause, whereArgs);
            System.out.println("Data Updated : ");
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addFileName : " + ex);
            rval = false;
        }
        return rval;
    }






}
