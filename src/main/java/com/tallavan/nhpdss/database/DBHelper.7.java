package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.principalaquifermodel;
import com.tallavan.nhpdss.model.ItemObject;
import com.tallavan.nhpdss.model.LocationData;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.UserModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Every well reader below uses SELECT * and reads columns by position, so the column order of
 * nhpwellmaster and updnhpwellmaster is part of the contract. Adding, removing or reordering a
 * column shifts every mapping here. Many methods close the database when done; the next
 * getWritableDatabase or getReadableDatabase call on this helper opens it again.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Arguments come in village, district, taluka order, but they bind in district, taluka,
     * village order to match the placeholders. Keep the two orders in step when changing either.
     * Userid comes from column 22 and welltype from column 23. Any exception is printed and
     * swallowed, so the caller gets the rows read so far, or an empty list.
     */
    public  List<LocationInfoData> getAllLocationData(String vill,String dist, String tal) {
        List<LocationInfoData> pointList=new ArrayList<LocationInfoData>();
        // All three filters are exact, case-sensitive text matches on the stored names, not on the
        // codes.
        String selectQuery = " SELECT * FROM nhpwellmaster where DTENAME=? and THENAME=?  and VIL_NAME=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{dist, tal, vill});
            // looping through all rows and adding to list
            if(cursor.moveToFirst()){
                do{
                    LocationInfoData point =new LocationInfoData();
                    point.setUserid(cursor.getString(22));
                    point.setOBWCODE(cursor.getString(9));
                    point.setLATITUDE(cursor.getString(10));
                    point.setLONGITUDE(cursor.getString(11));
                    point.setOBW_LOCA(cursor.getString(13));
                    point.setOBW_PURP(cursor.getString(12));
                    point.setDTENAME(cursor.getString(4));
                    point.setDTNCODE(cursor.getString(3));
                    point.setTHENAME(cursor.getString(6));
                    point.setTHNCODE(cursor.getString(5));
                    point.setVIL_NAME(cursor.getString(8));
                    point.setVINCODE(cursor.getString(7));
                    point.setOBW_LININ(cursor.getString(16));
                    point.setOBW_DEPTH(cursor.getString(14));
                    point.setOBW_DIA(cursor.getString(15));
                    point.setSUB_WATER_SHED(cursor.getString(18));
                    point.setPARA_YN(cursor.getString(19));
                    point.setPARA_HEIGHT(cursor.getString(20));
                    point.setMORPHO_ZONE(cursor.getString(21));
                    point.setWelltype(cursor.getString(23));

                    pointList.add(point);
                } while(cursor.moveToNext());
                // Only get(0) is evaluated here, because "+pointList.get(1)" sits inside the
                // string literal. A single-row result therefore prints without an index error, and
                // this line is only reached when at least one row exists.
                System.out.println("List to be display: "+ pointList.size()+ "=="+"point====="+ pointList.get(0) +"+pointList.get(1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointList;
    }

    /**
     * Same column mapping as the three-name lookup, narrowed further by OBWCODE. Several rows can
     * still come back if the well master holds duplicates for that code and place.
     */
    public  List<LocationInfoData> getAllLocationData(String obwcode,String dist, String tal,String vil) {
        List<LocationInfoData> pointList=new ArrayList<LocationInfoData>();
        String selectQuery = " SELECT * FROM nhpwellmaster where OBWCODE=? and DTENAME=? and THENAME=?  and VIL_NAME=?";

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{obwcode, dist, tal, vil});
            // looping through all rows and adding to list
            if(cursor.moveToFirst()){
                do{
                    LocationInfoData point =new LocationInfoData();
                    point.setUserid(cursor.getString(22));
                    point.setOBWCODE(cursor.getString(9));
                    point.setLATITUDE(cursor.getString(10));
                    point.setLONGITUDE(cursor.getString(11));
                    point.setOBW_LOCA(cursor.getString(13));
                    point.setOBW_PURP(cursor.getString(12));
                    point.setDTENAME(cursor.getString(4));
                    point.setDTNCODE(cursor.getString(3));
                    point.setTHENAME(cursor.getString(6));
                    point.setTHNCODE(cursor.getString(5));
                    point.setVIL_NAME(cursor.getString(8));
                    point.setVINCODE(cursor.getString(7));
                    point.setOBW_LININ(cursor.getString(16));
                    point.setOBW_DEPTH(cursor.getString(14));
                    point.setOBW_DIA(cursor.getString(15));
                    point.setSUB_WATER_SHED(cursor.getString(18));
                    point.setPARA_YN(cursor.getString(19));
                    point.setPARA_HEIGHT(cursor.getString(20));
                    point.setMORPHO_ZONE(cursor.getString(21));
                    point.setWelltype(cursor.getString(23));

                    // A column that holds NULL prints as "null" in this concatenation; it does not
                    // throw.
                    System.out.println("Getting data : "+cursor.getString(1)+" "+cursor.getString(2)+" "+cursor.getString(3)+" "+cursor.getString(4)+" "+cursor.getString(5)+cursor.getString(6)+" : "+cursor.getString(7)+" : "+ cursor.getString(8)+" : "+cursor.getString(9)+" : "+cursor.getString(13));

                    pointList.add(point);
                } while(cursor.moveToNext());
                System.out.println("List to be display: "+ pointList.size()+ "=="+"point====="+ pointList.get(0) +"+pointList.get(1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("====exception===="+e.getMessage());
        }

        return pointList;
    }

    /**
     * Reads the same positions from updnhpwellmaster but never sets welltype, so that field stays
     * at whatever LocationInfoData defaults it to. Both tables must share the same column layout
     * up to index 22.
     */
    public  List<LocationInfoData> getAllLocationDataUPDwell(String obwcode,String dist, String tal,String vil) {
        List<LocationInfoData> pointList=new ArrayList<LocationInfoData>();
        String selectQuery = " SELECT * FROM updnhpwellmaster where OBWCODE=? and DTENAME=? and THENAME=?  and VIL_NAME=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{obwcode, dist, tal, vil});
            // looping through all rows and adding to list
            if(cursor.moveToFirst()){
                do{
                    LocationInfoData point =new LocationInfoData();
                    point.setUserid(cursor.getString(22));
                    point.setOBWCODE(cursor.getString(9));
                    point.setLATITUDE(cursor.getString(10));
                    point.setLONGITUDE(cursor.getString(11));
                    point.setOBW_LOCA(cursor.getString(13));
                    point.setOBW_PURP(cursor.getString(12));
                    point.setDTENAME(cursor.getString(4));
                    point.setDTNCODE(cursor.getString(3));
                    point.setTHENAME(cursor.getString(6));
                    point.setTHNCODE(cursor.getString(5));
                    point.setVIL_NAME(cursor.getString(8));
                    point.setVINCODE(cursor.getString(7));
                    point.setOBW_LININ(cursor.getString(16));
                    point.setOBW_DEPTH(cursor.getString(14));
                    point.setOBW_DIA(cursor.getString(15));
                    point.setSUB_WATER_SHED(cursor.getString(18));
                    point.setPARA_YN(cursor.getString(19));
                    point.setPARA_HEIGHT(cursor.getString(20));
                    point.setMORPHO_ZONE(cursor.getString(21));
                    System.out.println("Getting data : "+cursor.getString(1)+" "+cursor.getString(2)+" "+cursor.getString(3)+" "+cursor.getString(4)+" "+cursor.getString(5)+cursor.getString(6)+" : "+cursor.getString(7)+" : "+ cursor.getString(8)+" : "+cursor.getString(9)+" : "+cursor.getString(13));

                    pointList.add(point);
                } while(cursor.moveToNext());
                System.out.println("List to be display: "+ pointList.size()+ "=="+"point====="+ pointList.get(0) +"+pointList.get(1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("====exception===="+e.getMessage());
        }

        return pointList;
    }

    /**
     * Fills the smaller LocationData shape from columns 3 to 16 and 22 only. Sub-watershed, parapet,
     * morpho zone and well type are not read.
     */
    public  List<LocationData> getAlldisttalData(String dist, String tal) {
        List<LocationData> pointList=new ArrayList<LocationData>();
        String selectQuery = " SELECT * FROM nhpwellmaster where DTENAME=? and THENAME=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{dist, tal});
            // looping through all rows and adding to list
            if(cursor.moveToFirst()){
                do{
                    LocationData point =new LocationData();
                    point.setUserid(cursor.getString(22));
                    point.setOBWCODE(cursor.getString(9));
                    point.setLATITUDE(cursor.getString(10));
                    point.setLONGITUDE(cursor.getString(11));
                    point.setOBW_LOCA(cursor.getString(13));
                    point.setOBW_PURP(cursor.getString(12));
                    point.setDTENAME(cursor.getString(4));
                    point.setDTNCODE(cursor.getString(3));
                    point.setTHENAME(cursor.getString(6));
                    point.setTHNCODE(cursor.getString(5));
                    point.setVIL_NAME(cursor.getString(8));
                    point.setVINCODE(cursor.getString(7));
                    point.setOBW_LININ(cursor.getString(16));
                    point.setOBW_DEPTH(cursor.getString(14));
                    point.setOBW_DIA(cursor.getString(15));
                    pointList.add(point);
                } while(cursor.moveToNext());
                System.out.println("List to be display: "+ pointList.size()+ "=="+"point====="+ pointList.get(0) +"+pointList.get(1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }

    /**
     * Same mapping as getAlldisttalData, but applied to updnhpwellmaster.
     */
    public  List<LocationData> getAlldisttalUPDData(String dist, String tal) {
        List<LocationData> pointList=new ArrayList<LocationData>();
        String selectQuery = " SELECT * FROM updnhpwellmaster where DTENAME=? and THENAME=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{dist, tal});
            // looping through all rows and adding to list
            if(cursor.moveToFirst()){
                do{
                    LocationData point =new LocationData();
                    point.setUserid(cursor.getString(22));
                    point.setOBWCODE(cursor.getString(9));
                    point.setLATITUDE(cursor.getString(10));
                    point.setLONGITUDE(cursor.getString(11));
                    point.setOBW_LOCA(cursor.getString(13));
                    point.setOBW_PURP(cursor.getString(12));
                    point.setDTENAME(cursor.getString(4));
                    point.setDTNCODE(cursor.getString(3));
                    point.setTHENAME(cursor.getString(6));
                    point.setTHNCODE(cursor.getString(5));
                    point.setVIL_NAME(cursor.getString(8));
                    point.setVINCODE(cursor.getString(7));
                    point.setOBW_LININ(cursor.getString(16));
                    point.setOBW_DEPTH(cursor.getString(14));
                    point.setOBW_DIA(cursor.getString(15));
                    pointList.add(point);
                } while(cursor.moveToNext());
                System.out.println("List to be display: "+ pointList.size()+ "=="+"point====="+ pointList.get(0) +"+pointList.get(1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointList;
    }


    // Assign selected bact samples TO Lab
    public  int AssignToLab(List lst ,String lab) {
        int i=0;
        SQLiteDatabase db = this.getWritableDatabase();
        for(int j=0;j<lst.size();j++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("labid", lab);
            int c = db.update("nhpbactmapped", contentValues, "BACTPNR = ?", new String[]{lst.get(j).toString()});
            i=i+c;
        }
        db.close();
        return i;
    }

    // Assign selected Chem samples TO Lab
    public  int AssignToChemLab(List lst ,String lab) {
        int i=0;
        SQLiteDatabase db = this.getWritableDatabase();
        for(int j=0;j<lst.size();j++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("labid", lab);
            int c = db.update("nhpchemmapped", contentValues, "CHEMPNR = ?", new String[]{lst.get(j).toString()});
            i=i+c;
        }
        db.close();
        return i;
    }

    /// get list of bact files not yet assigned ("0") or already assigned ("1") to a lab
    public  ArrayList<ItemObject> getLabFiles(String district,String flag){
        ArrayList<ItemObject> list=new ArrayList<ItemObject>();
        try{
            String sql = "";
            if("0".equals(flag)){
                sql = sql + "select BACTPNR from nhpbactmapped where DTENAME=? and labid='0'";
            }
            if("1".equals(flag)){
                sql = sql + "select BACTPNR from nhpbactmapped where DTENAME=? and labid!='0'";
            }

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{district});
            if(cursor.moveToFirst()){
                do{
                    // Each entry starts with false as its second argument, whatever its lab state.
                    list.add(new ItemObject(cursor.getString(0),false));
                }while(cursor.moveToNext());
            }
        }catch(Exception e){

        }

        return list;
    }

    /// get list of chem files not yet assigned ("0") or already assigned ("1") to a lab
    public  ArrayList<ItemObject> getChemLabFiles(String district,String flag){
        ArrayList<ItemObject> list=new ArrayList<ItemObject>();
        try{
            String sql = "";
            if("0".equals(flag)){
                sql = sql + "select CHEMPNR from nhpchemmapped where DTENAME=? and labid='0'";
            }
            if("1".equals(flag)){
                sql = sql + "select CHEMPNR from nhpchemmapped where DTENAME=? and labid!='0'";
            }

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{district});
            if(cursor.moveToFirst()){
                do{
                    list.add(new ItemObject(cursor.getString(0),false));
                }while(cursor.moveToNext());
            }
        }catch(Exception e){

        }

        return list;
    }

    /**
     * If several rows share the filename, the last row read wins. No match or any exception gives
     * "", but a matching row whose swlimage is NULL gives null.
     */
    public String getimage1Name(String file){
        String imgStr="";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery("select swlimage from swlmapped where filename=?", new String[]{file});
            if(cursor.moveToFirst()){
                do{
                    imgStr = cursor.getString(0);
                }while(cursor.moveToNext());
            }
            db.close();
        }catch (Exception e){
            imgStr="";
        }
        return imgStr;
    }


    // Removes the mapping row of the given file
    public Boolean updateMapStatus(String name, String status) {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.delete("swlmapped", "filename = ?", new String[]{name});
            rval = true;
            System.out.println("Update send status : " + rval);
        } catch (Exception e) {
            e.printStackTrace();
            rval = false;
        } finally {
            db.close();
        }
        return rval;
    }

    /**
     * Blanks swlimagedata to an empty string instead of deleting the row, so the swlimage name
     * stays. It returns true whether or not any row matched.
     */
    public Boolean deleteimage1string(String fileName) {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("swlimagedata", "");
            db.update("tbl_image", values, "swlimage = ?", new String[]{fileName});
            rval = true;
            System.out.println("Update send status : " + rval);
        } catch (Exception e) {
            e.printStackTrace();
            rval = false;
        } finally {
            db.close();
        }
        return rval;
    }



    /**
     * Blanks only imagedata1 on rows matched by bactfilename, leaving the chem image and the row
     * in place.
     */
    public Boolean deletebactimagestring(String fileName) {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("imagedata1", "");
            db.update("tbl_image", values, "bactfilename = ?", new String[]{fileName});
            rval = true;
            System.out.println("Update send status : " + rval);
        } catch (Exception e) {
            e.printStackTrace();
            rval = false;
        } finally {
            db.close();
        }
        return rval;
    }

    /**
     * Blanks only imagedata2 on rows matched by chemfilename, leaving the bact image and the row
     * in place.
     */
    public Boolean deletechemimagestring(String fileName) {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("imagedata2", "");
            db.update("tbl_image", values, "chemfilename = ?", new String[]{fileName});
            rval = true;
            System.out.println("Update send status : " + rval);
        } catch (Exception e) {
            e.printStackTrace();
            rval = false;
        } finally {
            db.close();
        }
        return rval;
    }

    /**
     * Like updateMapStatus, this deletes the nhpchemmapped row for the file, ignores status, and
     * reports true even when nothing matched.
     */
    public Boolean updateChemMapStatus(String name, String status) {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.delete("nhpchemmapped", "filename = ?", new String[]{name});
            rval = true;
            System.out.println("Update send status : " + rval);
        } catch (Exception e) {
            e.printStackTrace();
            rval = false;
        } finally {
            db.close();
        }
        return rval;
    }


    /**
     * Like updateMapStatus, this deletes the nhpbactmapped row for the file, ignores status, and
     * reports true even when nothing matched.
     */
    public Boolean updateBactMapStatus(String name, String status) {
        Boolean rval = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            db.delete("nhpbactmapped", "filename = ?", new String[]{name});
            rval = true;
            System.out.println("Update send status : " + rval);
        } catch (Exception e) {
            e.printStackTrace();
            rval = false;
        } finally {
            db.close();
        }
        return rval;
    }


    /**
     * DIST is matched against districtcode, not a district name. The caller owns the returned
     * cursor and must close it.
     */
    public Cursor getRigTalukaName(String DIST) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigtalukamaster", new String[]{"talukaname",
                        "talukacode"}, "districtcode = ?",
                new String[]{DIST}, null, null, null);
        return cursor;
    }

    /**
     * The taluka name must match exactly within the given district code. The caller owns and
     * closes the returned cursor.
     */
    public Cursor getRIGTalukaCODE(String Talukaname,String Distcode) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigtalukamaster", new String[]{"talukacode"}, "talukaname = ? AND districtcode = ?",
                new String[]{Talukaname,Distcode}, null, null, null);
        return cursor;
    }

    /**
     * If the delete throws, the transaction is never marked successful, so endTransaction rolls it
     * back and the table keeps its rows.
     */
    public  void clearTableRigData () {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("registeredrig",null,null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
        }finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Same rollback behaviour as clearTableRigData, applied to approvedrig.
     */
    public  void clearTableApprovedRigData () {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("approvedrig",null,null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
        }finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The delete and insert do not share a transaction, so a failure between them leaves
     * mst_riguser empty. insert reports failure by returning -1, not by throwing, so the result
     * only means no exception occurred. Both status and formstatus are filled from getStage().
     */
    public Boolean addUser2(UserModel obj) {
        Boolean rval = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            // only one rig user is kept
            db.delete("mst_riguser",null,null);

            values.put("UID", obj.getId());
            values.put("officername", obj.getName());
            values.put("vehicleno", obj.getRigrto());
            values.put("emailid", obj.getEmail());
            values.put("status", obj.getStage());
            values.put("mobilenumber", obj.getMobile());
            values.put("sid", obj.getSID());
            values.put("Approved", obj.getApproved());
            values.put("Pending",obj.getPending());
            values.put("Rejected",obj.getRejected());
            values.put("AgriApproved", obj.getAgriapproved());
            values.put("AgriPending",obj.getAgripending());
            values.put("AgriRejected",obj.getAgrirejected());
            values.put("Drafted",obj.getDrafted());
            values.put("username", obj.getUname());
            values.put("password", obj.getPwd());
            values.put("formstatus",obj.getStage());

            db.insert("mst_riguser", null, values);
            System.out.println("values : "+obj.getName()+"========"+obj.getRigrto()+"========"+obj.getEmail());
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addUser2 : "+ex);
            rval = false;
        }
        System.out.println("User Added in Database from otpn form");
        return rval;
    }


    /**
     * Same rollback behaviour as clearTableRigData, applied to tbl_rigaquifier.
     */
    public  void clearTableAQUIFIER_DATA () {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("tbl_rigaquifier",null,null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues","Error while trying to add post to database");
        }finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Appends one row per call and never clears the table, so calling it without first emptying
     * tbl_rigaquifier leaves duplicate rows. The database is closed after every insert, and a -1
     * return from insert still yields true.
     */
    public Boolean addAquifier(principalaquifermodel obj) {
        Boolean rval = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("principalp_aquifer", obj.getPrincipalp_aquifer());
            values.put("code", obj.getCode());
            values.put("hexa_color_code", obj.getHexa_color_code());
            values.put("maximum", obj.getMaximum());
            values.put("id", obj.getId());
            values.put("major_aquifers_name", obj.getMajor_aquifers_name());
            values.put("minimum", obj.getMinimum());
            values.put("age", obj.getAge());
            values.put("total", obj.getKEY_TOTAL());
            values.put("recommended", obj.getRecommended());

            db.insert("tbl_rigaquifier", null, values);
            System.out.println("values : "+values+"========"+obj.getPrincipalp_aquifer()+"========"+obj.getMajor_aquifers_name()+"========"+obj.getAge());
            db.close();
            rval = true;

        } catch (Exception ex) {
            System.out.println("Exception in addUser2 : "+ex);
            rval = false;
        }
        System.out.println("User Added in Database from otpn form");
        return rval;
    }

}
