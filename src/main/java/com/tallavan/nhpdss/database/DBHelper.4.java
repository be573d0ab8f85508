/*
 * Reads and clears the app's local SQLite tables of wells, districts, talukas, villages and upload
 * records, and writes a status onto upload records. Most well lookups come in pairs: one runs
 * against nhpwellmaster and the other against updnhpwellmaster, or against an upd-prefixed master,
 * with otherwise the same SQL. Methods that return a Cursor leave it open, and the caller must
 * read and close it. The list, object and JSON methods copy rows into memory and close their
 * cursor, and they give an empty result when nothing matches or an exception is caught. The clear
 * and update methods close the helper's database when they finish, and the next
 * getReadableDatabase or getWritableDatabase call opens it again.
 */
package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.tallavan.nhpdss.model.LocationData;
import com.tallavan.nhpdss.model.LocationInfoData;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Finds nhpwellmaster rows whose LATITUDE and LONGITUDE equal the two given strings, passed as
	 * bound arguments, and copies their columns by position into one new LocationData. Each
	 * matching row is written over the same object, so if coordinates repeat, the last row the
	 * cursor yields wins. On no match or an exception the caller gets an object with nothing set,
	 * never null.
	 */
	public LocationData getPointInfo(String lat, String lng) {
		String selectQuery = " SELECT * FROM nhpwellmaster where LATITUDE=?"
				+ " and " + "LONGITUDE=?";
		LocationData point=new LocationData();

		try {
			// Because the query uses SELECT *, every position read below depends on the table's
			// column order. Adding or moving a column shifts which value each setter receives.
			SQLiteDatabase db = getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { lat, lng });
			if (cursor.moveToFirst()) {
				System.out.println("In get Point ********************");
				do { 

					// Position 0 is never read, so the first column of the row does not reach the
					// object.
					point.setDIVNAME(cursor.getString(1)) ;
					point.setDIVCODE(cursor.getString(2)) ;
					point.setDTNCODE(cursor.getString(3)) ;
					point.setDTENAME(cursor.getString(4)) ;
					point.setTHNCODE(cursor.getString(5)) ;
					point.setTHENAME(cursor.getString(6)) ;  
					point.setVINCODE(cursor.getString(7)) ;
					point.setVIL_NAME(cursor.getString(8)) ;
					point.setOBWCODE(cursor.getString(9)) ;
					point.setLATITUDE(cursor.getString(10)) ;
					point.setLONGITUDE(cursor.getString(11)) ;  
					point.setOBW_PURP(cursor.getString(12)) ;
					point.setOBW_LOCA(cursor.getString(13));
					point.setOBW_DEPTH(cursor.getString(14)) ;
					point.setOBW_DIA(cursor.getString(15)) ;
					point.setOBW_LININ(cursor.getString(16)) ;  
					point.setUserid(cursor.getString(22));
		
					// Welltype comes from position 23. Positions 18 to 21 are not stored on the
					// object; 18 is only printed below.
					point.setWelltype(cursor.getString(23));
					

					// These lines only trace the row. Positions 6, 7 and 8 are the columns stored
					// above as THENAME, VINCODE and VIL_NAME, whatever the printed labels say.
					System.out.println("District : " + cursor.getString(6));
					System.out.println("Taluka : " + cursor.getString(7));
					System.out.println("Village : " + cursor.getString(8));
					System.out.println(" Exist_OBW: " + cursor.getString(18));



				} while (cursor.moveToNext());

				System.out.println("In get Point exit ********************");

				
			}
			cursor.close();
				} catch (Exception e) {
			e.printStackTrace() ;
			System.out.println("*******************Exception in getPointInfo : "
					+ e.getMessage()) ;
		}
		return point;
	}
	/**
	 * Same lookup against updnhpwellmaster, with the same last-row-wins and empty-object-on-miss
	 * rules. Positions 17 to 19 hold status, sub watershed and PARA_YN, 21 the morpho zone and
	 * 22 userid; 20 (parapet height) is not read.
	 */
	public LocationInfoData getPointInfoforUpdwell(String lat, String lng) {
		String selectQuery = " SELECT * FROM updnhpwellmaster where LATITUDE=?"
				+ " and " + "LONGITUDE=?";
		LocationInfoData point=new LocationInfoData();

		try {
			SQLiteDatabase db = getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { lat, lng });
			if (cursor.moveToFirst()) {
				System.out.println("In get Point ********************");
				do {

					point.setDIVNAME(cursor.getString(1)) ;
					point.setDIVCODE(cursor.getString(2)) ;
					point.setDTNCODE(cursor.getString(3)) ;
					point.setDTENAME(cursor.getString(4)) ;
					point.setTHNCODE(cursor.getString(5)) ;
					point.setTHENAME(cursor.getString(6)) ;
					point.setVINCODE(cursor.getString(7)) ;
					point.setVIL_NAME(cursor.getString(8)) ;
					point.setOBWCODE(cursor.getString(9)) ;
					point.setLATITUDE(cursor.getString(10)) ;
					point.setLONGITUDE(cursor.getString(11)) ;
					point.setOBW_PURP(cursor.getString(12)) ;
					point.setOBW_LOCA(cursor.getString(13));
					point.setOBW_DEPTH(cursor.getString(14)) ;
					point.setOBW_DIA(cursor.getString(15)) ;
					point.setOBW_LININ(cursor.getString(16)) ;
					// Only this lookup reads positions 17 to 19 and 21, so a LocationInfoData also
					// carries the update-well fields that LocationData lacks.
					point.setStatus(cursor.getString(17));
					point.setSUB_WATER_SHED(cursor.getString(18));
					point.setPARA_YN(cursor.getString(19));
					point.setMORPHO_ZONE(cursor.getString(21));

					point.setUserid(cursor.getString(22));

					System.out.println("District : " + cursor.getString(6));
					System.out.println("Taluka : " + cursor.getString(7));
					System.out.println("Village : " + cursor.getString(8));
					// Position 9 is the value stored above as OBWCODE.
					System.out.println(" BOWCODE: " + cursor.getString(9));

				} while (cursor.moveToNext());

				System.out.println("In get Point exit ********************");
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace() ;
			System.out.println("*******************Exception in getPointInfo : "
					+ e.getMessage()) ;
		}
		return point;
	}


	/**
	 * Deletes every row of nhpwellmaster inside a transaction. setTransactionSuccessful is reached
	 * only if delete returns normally, so endTransaction in finally commits on success and rolls
	 * back when delete throws.
	 */
	public void clearTableDownloadmaster() {
		SQLiteDatabase db = this.getWritableDatabase();

		db.beginTransaction();
		try {
			db.delete("nhpwellmaster", null, null);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("ContentValues", "Error while trying to add post to database");
		} finally {

			// The transaction ends before the database is closed, so the commit or rollback is
			// finished by the time close runs.
			db.endTransaction();
			db.close();

		}

	}
	/**
	 * Uses the same transactional delete-all as clearTableDownloadmaster, applied to
	 * villagemaster.
	 */
	public void clearTableVillageMaster() {
		SQLiteDatabase db = this.getWritableDatabase();

		db.beginTransaction();
		try {
			db.delete("villagemaster", null, null);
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
	 * Uses the same transactional delete-all, applied to talukamaster.
	 */
	public void clearTableTaluka() {
		SQLiteDatabase db = this.getWritableDatabase();

		db.beginTransaction();
		try {
			db.delete("talukamaster", null, null);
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
	 * Uses the same transactional delete-all, applied to updtalukamaster.
	 */
	public void clearTableUPDTaluka() {
		SQLiteDatabase db = this.getWritableDatabase();

		db.beginTransaction();
		try {
			db.delete("updtalukamaster", null, null);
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
	 * Returns an open cursor over every DISTRICTMASTER row, with districtname at index 0 and
	 * districtcode at index 1. There is no ORDER BY, so rows come in whatever order SQLite yields.
	 */
	public Cursor getDistrict() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("DISTRICTMASTER",
				new String[] { "districtname", "districtcode" }, null, null,
				null, null, null);
		return cursor;
	}
	/**
	 * Works like getDistrict, with the same two columns, but reads updDISTRICTMASTER.
	 */
	public Cursor getUPDDistrict() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updDISTRICTMASTER",
				new String[] { "districtname", "districtcode" }, null, null,
				null, null, null);
		return cursor;
	}
	
	/**
	 * Returns the talukas of one district from talukamaster, matched on districtcode as a bound
	 * argument, with talukaname at 0 and talukacode at 1. An unknown code gives an empty cursor,
	 * not null.
	 */
	public Cursor getswlTaluka(String Distcode) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("talukamaster",
				new String[] { "talukaname", "talukacode" }, "districtcode = ?",
				new String[] { Distcode }, null, null, null);
		return cursor;
	}
	/**
	 * Runs the same per-district query as getswlTaluka, but against rigtalukamaster.
	 */
	public Cursor getTaluka(String Distictcode) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("rigtalukamaster",
				new String[] { "talukaname", "talukacode" }, "districtcode = ?",
				new String[] { Distictcode }, null, null, null);
		return cursor;
	}
	/**
	 * Runs the same per-district query, but against updtalukamaster.
	 */
	public Cursor getUPDTaluka(String Distictcode) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updtalukamaster",
				new String[] { "talukaname", "talukacode" }, "districtcode = ?",
				new String[] { Distictcode }, null, null, null);
		return cursor;
	}
	/**
	 * Returns the distinct VIL_NAME values of nhpwellmaster for one district and one taluka,
	 * sorted by VIL_NAME. The district name val is compared with DTENAME and the taluka name Val2
	 * with THENAME, so names are matched, not codes. The list is empty when nothing matches or the
	 * query throws.
	 */
	public List getVillage(String val, String Val2) {
		List<String> userDistList = new ArrayList<String>();

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db
					.rawQuery(
							"Select distinct(VIL_NAME) from nhpwellmaster  where DTENAME=?"
									+ " and " + " THENAME=? order by VIL_NAME"
									, new String[] { val, Val2 });


			System.out
					.println(db
							.rawQuery(
									"Select distinct(VIL_NAME) from nhpwellmaster  where DTENAME=?"
											+ " and " + " THENAME=? order by VIL_NAME"
									, new String[] { val, Val2 }));

			// Checking moveToFirst first keeps the do-while from reading row 0 of an empty cursor.
			if (cursor.moveToFirst()) {
				do {

							userDistList.add(cursor.getString(0));
					
				} while (cursor.moveToNext());

			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userDistList;

	}

	/**
	 * Works like getVillage, returning sorted distinct village names for a district name and
	 * taluka name, but reads updnhpwellmaster.
	 */
	public List getUPDVillage(String val, String Val2) {
		List<String> userDistList = new ArrayList<String>();

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db
					.rawQuery(
							"Select distinct(VIL_NAME) from updnhpwellmaster  where DTENAME=?"
									+ " and " + " THENAME=? order by VIL_NAME"
							, new String[] { val, Val2 });

			System.out
					.println(db
							.rawQuery(
									"Select distinct(VIL_NAME) from updnhpwellmaster  where DTENAME=?"
											+ " and " + " THENAME=? order by VIL_NAME"
									, new String[] { val, Val2 }));


			if (cursor.moveToFirst()) {
				do {

					userDistList.add(cursor.getString(0));

				} while (cursor.moveToNext());

			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userDistList;

	}


	
	/**
	 * Returns one (DTENAME, DTNCODE) pair for each well row, with no DISTINCT. A district with 40
	 * wells therefore appears 40 times, and removing repeats is left to the caller.
	 */
	public Cursor getDistrictfrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("nhpwellmaster",
				new String[] { "DTENAME", "DTNCODE" }, null, null,
				null, null, null);
		return cursor;
	}
	/**
	 * Works like getDistrictfrommaster, one pair per well row with repeats kept, but reads
	 * updnhpwellmaster.
	 */
	public Cursor getUPDDistrictfrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updnhpwellmaster",
				new String[] { "DTENAME", "DTNCODE" }, null, null,
				null, null, null);
		return cursor;
	}
	/**
	 * Returns one (THENAME, THNCODE) pair for each updnhpwellmaster row, unfiltered by district,
	 * with repeats kept.
	 */
	public Cursor getUPDTalukafrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updnhpwellmaster",
				new String[] { "THENAME", "THNCODE" }, null, null,
				null, null, null);
		return cursor;
	}
	
	/**
	 * Returns one (THENAME, THNCODE) pair for each nhpwellmaster row. No district filter is
	 * applied, so talukas of every district come back together.
	 */
	public Cursor getTalukafrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("nhpwellmaster",
				new String[] { "THENAME", "THNCODE" }, null, null,
				null, null, null);
		return cursor;
	}

	/**
	 * Returns the distinct OBWCODE values of the wells in one village, sorted. It matches on
	 * VIL_NAME alone, so two villages with the same name in different talukas have their wells
	 * merged into one list.
	 */
	public List getHabitation(String val) {
		List<String> userDistList = new ArrayList<String>();
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db
					.rawQuery(
							"Select distinct(OBWCODE) from nhpwellmaster where VIL_NAME=?"
									+ " order by OBWCODE", new String[] { val });

			if (cursor.moveToFirst()) {
				do {
					userDistList.add(cursor.getString(0));
				} while (cursor.moveToNext());

			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userDistList;

	}

	/**
	 * Works like getHabitation, but reads updnhpwellmaster.
	 */
	public List getUPDHabitation(String val) {
		List<String> userDistList = new ArrayList<String>();
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db
					.rawQuery(
							"Select distinct(OBWCODE) from updnhpwellmaster where VIL_NAME=?"
									+ " order by OBWCODE", new String[] { val });

			if (cursor.moveToFirst()) {
				do {
					userDistList.add(cursor.getString(0));
				} while (cursor.moveToNext());

			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userDistList;

	}

	/**
	 * Uses the same transactional delete-all, applied to firmtalukamaster.
	 */
	public void clearTableFirmTaluka() {
		SQLiteDatabase db = this.getWritableDatabase();

		db.beginTransaction();
		try {
			db.delete("firmtalukamaster", null, null);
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
	 * Returns the first selected column of every row in tablename. Both arguments are pasted into
	 * the SQL text rather than bound, so they must be a valid column expression and table name.
	 * Only getString(0) is read, so a parameter of "a,b" returns the values of a alone.
	 */
	public List getarrayvalueMapping(String parameter, String tablename) {
		List<String> sendingdatetList = new ArrayList<String>();
		String selectQuery = " SELECT " + parameter + " FROM " + tablename + "";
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
	 * Returns the distinct sid values of rows whose regdate equals the first argument. Despite its
	 * name, selectedDistrict is compared with regdate. tablename is concatenated into the SQL and
	 * the date is bound. The query is identical to the one in getLineSendingdate.
	 */
	public List getsentFile(String selectedDistrict, String tablename) {
		List<String> sentList = new ArrayList<String>();
		String selectQuery = "" + " SELECT distinct (sid)  FROM "+tablename +" where  regdate=? ";
		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { selectedDistrict });
			if (cursor.moveToFirst()) {
				do {
					String userDist = cursor.getString(0);
					sentList.add(userDist);

				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sentList;
	}
	/**
	 * This overload narrows the two-argument form to rows whose sid equals the bound sid. For
	 * example, parameter "filename" with sid "7" lists every filename stored under sid 7, in row
	 * order with duplicates kept.
	 */
	public List getarrayvalueMapping(String parameter,String sid, String tablename) {
		List<String> sendingdatetList = new ArrayList<String>();
		String selectQuery = " SELECT " + parameter + " FROM " + tablename + " where sid=? " ;
		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { sid });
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
	 * Returns the distinct regdate values in tablename through the readable database. With no
	 * ORDER BY, the dates come in whatever order SQLite returns.
	 */
	public List<String> getMappingDistAssets(String tablename) {
		List<String> distList = new ArrayList<String>();
		
		String selectQuery = " SELECT distinct(regdate) FROM " + tablename
				+ " ";
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					
						String dtmapname = cursor.getString(0);
						distList.add(dtmapname);
					

				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return distList;
	}
	
	/**
	 * Returns distinct sid values for one regdate. Its result equals getsentFile for the same
	 * arguments.
	 */
	public List getLineSendingdate(String selecteddate, String tablename) {
		List<String> sendingdatetList = new ArrayList<String>();
		String selectQuery = " SELECT distinct (sid)  FROM " + tablename + " where  regdate =? ";
		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { selecteddate });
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
	 * Returns the first selected column for rows whose vehicleno equals the bound value. parameter
	 * and tablename are concatenated into the SQL as in getarrayvalueMapping.
	 */
	public List getarrayvaluefromVehical(String parameter, String vehicalno, String tablename) {
		List<String> sendingdatetList = new ArrayList<String>();
		String selectQuery = " SELECT " + parameter + " FROM " + tablename + " where vehicleno=? ";
		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { vehicalno });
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
	 * Builds a JSON object with the keys officername, officename, designation, mobile and email
	 * from mst_user. The last two keys differ from their columns, mobilenumber and emailid. An
	 * empty table gives an object with no keys at all, while an exception gives every key as an
	 * empty string. JSONException is declared because the put calls in the catch block run outside
	 * any try.
	 */
	public JSONObject GetProfile() throws JSONException {
		JSONObject obj = new JSONObject();
		String selectQuery = " SELECT officername,officename,designation,mobilenumber,emailid FROM mst_user";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(selectQuery, null);
			// the last row wins; empty values are filled in only on error
			if (cursor.moveToFirst()) {
				do {
					obj.put("officername", cursor.getString(0));
					obj.put("officename", cursor.getString(1));
					obj.put("designation", cursor.getString(2));
					obj.put("mobile", cursor.getString(3));
					obj.put("email", cursor.getString(4));

				} while (cursor.moveToNext());

			}
			cursor.close();

		} catch (Exception e) {
			obj.put("officername", "");
			obj.put("officename", "");
			obj.put("designation", "");
			obj.put("mobile", "");
			obj.put("email", "");
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * Sets status on every swlmapped row whose filename matches, then closes the database. The row
	 * count from update is ignored, so true means only that no exception was thrown: a filename
	 * with no row still returns true, and one shared by three rows updates all three.
	 */
	public Boolean updateFileStatus(String strfilename, String status) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("status", status);
			db.update("swlmapped", values, "filename = ?", new String[] { strfilename });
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
	 * Works like updateFileStatus, with true meaning no exception, on rig_fld_diary keyed by
	 * imagerig.
	 */
	public Boolean updateFileStatusRIG(String strfilename, String status) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("status", status);
			db.update("rig_fld_diary", values, "imagerig = ?", new String[] { strfilename });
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
	 * Works like updateFileStatus on rig_fld_diary_lithology, also keyed by imagerig, so one image
	 * name can be marked in both rig tables.
	 */
	public Boolean updateFileStatusRIGLitho(String strfilename, String status) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("status", status);
			db.update("rig_fld_diary_lithology", values, "imagerig = ?", new String[] { strfilename });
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
	 * Works like updateFileStatus on nhpchemmapped, keyed by CHEMPNR.
	 */
	public Boolean updateFileStatuschem(String strfilename, String status) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("status", status);
			db.update("nhpchemmapped", values, "CHEMPNR = ?", new String[] { strfilename });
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
	 * Works like updateFileStatus on nhpbactmapped, keyed by BACTPNR.
	 */
	public Boolean updateFileStatusbact(String strfilename, String status) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("status", status);
			db.update("nhpbactmapped", values, "BACTPNR = ?", new String[] { strfilename });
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
	 * Works like updateFileStatus on updatewell, keyed by filename.
	 */
	public Boolean updateFileStatusUPDWELL(String strfilename, String status) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("status", status);
			db.update("updatewell", values, "filename = ?", new String[] { strfilename });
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
	 * Returns the first selected column for rows whose filename equals the bound value, which is
	 * the same key updateFileStatus and updateFileStatusUPDWELL match on. parameter and tablename
	 * go into the SQL text.
	 */
	public List getarrayvaluefromMapping(String parameter,String strfilename, String tablename) {
		List<String> sendingdatetList = new ArrayList<String>();
		String selectQuery = " SELECT " + parameter + " FROM " + tablename
				+ " where filename=? ";
		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { strfilename });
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
	 * Works like getarrayvaluefromMapping, but filters on BACTPNR, the key updateFileStatusbact
	 * uses. The parameter named strfilename carries that BACTPNR value.
	 */
	public List getarrayvaluefromMappingBact(String parameter,String strfilename, String tablename) {
		List<String> sendingdatetList = new ArrayList<String>();
		String selectQuery = " SELECT " + parameter + " FROM " + tablename
				+ " where BACTPNR=? ";
		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { strfilename });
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
	 * Works like getarrayvaluefromMapping, but filters on CHEMPNR, the key updateFileStatuschem
	 * uses.
	 */
	public List getarrayvaluefromMappingChem(String parameter,String strfilename, String tablename) {
		List<String> sendingdatetList = new ArrayList<String>();
		String selectQuery = " SELECT " + parameter + " FROM " + tablename
				+ " where CHEMPNR=? ";
		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { strfilename });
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
	 * Returns the swlmapped filenames for one district name (compared with DTENAME) and one status
	 * value, highest id first. Rows with a null filename are skipped. For example, rows (id 5,
	 * "a.jpg"), (id 9, null) and (id 7, "c.jpg") give ["c.jpg", "a.jpg"].
	 */
	public List getUnsendFile(String district, String st) {
		List pointList = new ArrayList<String>();
		String selectQuery = " SELECT filename FROM swlmapped where DTENAME=?"
				+ " and " + " status=?"
				+ " order by id desc";

		System.out.println(selectQuery);
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { district, st });
			if (cursor.moveToFirst()) {
				do {

							if (cursor.getString(0) != null) {
								pointList.add(cursor.getString(0));
							}

					// This runs for every row, including skipped ones, so a null filename is
					// printed as "null".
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

}
