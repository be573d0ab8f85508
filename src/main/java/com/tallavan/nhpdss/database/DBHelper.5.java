package com.tallavan.nhpdss.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.UserModel;
import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Returns the non-null BACTPNR values for one district and status. The arguments go through
	 * String.valueOf, so a null dist binds as the text "null" rather than SQL NULL. On any error
	 * the rows gathered so far are returned and the exception is only printed.
	 */
	public List getUnsendFileBACT(String dist, String stat) {
		List faultList = new ArrayList();

		String selectQuery = " SELECT BACTPNR FROM nhpbactmapped where DTENAME=?"
				+ " and  labid!='0' and status=?";
		System.out.println(selectQuery);
		
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(dist), String.valueOf(stat) });
			if (cursor.moveToFirst()) {
				do {
					// Null BACTPNR values are kept out of the list but are still printed below.
					if (cursor.getString(0) != null)
						faultList.add(cursor.getString(0));
					System.out.println("BACTPNR name is :" + cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			 
		} catch (Exception ex) {
			System.out.println("Exception in getUnsent list " + ex.getMessage());
			ex.printStackTrace();
		}
		return faultList;
	}

	/**
	 * Same rules as getUnsendFileBACT, applied to CHEMPNR in nhpchemmapped.
	 */
	public List getUnsendFileCHEM(String dist, String stat) {
		List faultList = new ArrayList();

		String selectQuery = " SELECT CHEMPNR FROM nhpchemmapped where DTENAME=?"
				+ " and  labid!='0' and status=?";
		System.out.println(selectQuery);
		
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(dist), String.valueOf(stat) });
			if (cursor.moveToFirst()) {
				do {
					if (cursor.getString(0) != null)
						faultList.add(cursor.getString(0));
					System.out.println("CHEMPNR name is :" + cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			 
		} catch (Exception ex) {
			System.out.println("Exception in getUnsent list " + ex.getMessage());
			ex.printStackTrace();
		}
		return faultList;
	}

	/**
	 * Returns filenames for one district and status from updatewell. Unlike the BACT and CHEM
	 * lists, there is no labid filter.
	 */
	public List getUnsendFileUpdwell(String dist, String stat) {
		List faultList = new ArrayList();

		String selectQuery = " SELECT filename FROM updatewell where DTENAME=? and  status=?"
				+ " order by id desc";
		System.out.println(selectQuery);
		

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(dist), String.valueOf(stat) });
			if (cursor.moveToFirst()) {
				do {
					if (cursor.getString(0) != null)
						faultList.add(cursor.getString(0));
					System.out.println("Image name is :" + cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			 
		} catch (Exception ex) {
			System.out.println("Exception in getUnsent list " + ex.getMessage());
			ex.printStackTrace();
		}
		return faultList;
	}

	/**
	 * Returns true as soon as mst_user holds at least one row; the loop only sets the flag. An
	 * exception, such as a missing table, also returns false.
	 */
	public boolean CheckProfile() {

		boolean vl = false;
		String selectQuery = " SELECT * FROM mst_user";

		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					vl = true;
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			vl = false;
			ex.printStackTrace();
		}
		return vl;
	}

	/**
	 * Same check as CheckProfile, against mst_oneuser.
	 */
	public boolean CheckOneUserProfile() {

		boolean vl = false;
		String selectQuery = " SELECT * FROM mst_oneuser";

		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					vl = true;
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			vl = false;
			ex.printStackTrace();
		}
		return vl;
	}

	/**
	 * Returns a boxed Boolean. A success is only ever true or false here, never null.
	 */
	public Boolean addDownloadrecord(LocationInfoData obj) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("userid", obj.getUserid());

			cv.put("DIVNAME", obj.getDIVNAME());
			cv.put("DIVCODE", obj.getDIVCODE());
			cv.put("DTNCODE", obj.getDTNCODE());
			cv.put("DTENAME", obj.getDTENAME());
			cv.put("THNCODE", obj.getTHNCODE());
			cv.put("THENAME", obj.getTHENAME());
			cv.put("VINCODE", obj.getVINCODE());
			cv.put("VIL_NAME", obj.getVIL_NAME());
			cv.put("OBWCODE", obj.getOBWCODE());
			cv.put("OBW_PURP", obj.getOBW_PURP());
			cv.put("OBW_LOCA", obj.getOBW_LOCA());
			cv.put("OBW_DEPTH", obj.getOBW_DEPTH());
			cv.put("OBW_DIA", obj.getOBW_DIA());
			cv.put("OBW_LININ", obj.getOBW_LININ());
			cv.put("LATITUDE", obj.getLATITUDE());
			cv.put("LONGITUDE", obj.getLONGITUDE());
			cv.put("SUBWSHED", obj.getSUB_WATER_SHED());
			cv.put("MORPH_ZONE", obj.getMORPHO_ZONE());
			cv.put("PARAPET_HT", obj.getPARA_HEIGHT());
			cv.put("PARAPET_YN", obj.getPARA_YN());
			cv.put("EXIST_OBW", obj.getWelltype());

			// rval is true only when insert returns a row id; -1 means the insert failed.
			long res = db.insert("nhpwellmaster", null, cv);
			System.out.println("***********Data inserting : ******** Successfully : " + cv);

			rval = res != -1;
			db.close();
		} catch (Exception e) {
			System.out.println("Exception in addUser : " + e);
			rval = false;
		}
		return rval;
	}

	/**
	 * Stores both the file names and their image data in one tbl_image row. The get*String methods
	 * below look it up by file name and status.
	 */
	public boolean addImageInfo(String bactname, String bactimg, String chemimg, String status, String chemname,
			String replaceimg, String replacename, String swlimage, String swlimagedata) {
		Boolean rval = false;
		try {
			System.out.println("addImageInfo : " + bactimg);
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("imagedata1", bactimg);
			cv.put("imagedata2", chemimg);
			cv.put("status", status);
			cv.put("bactfilename", bactname);
			cv.put("chemfilename", chemname);
			cv.put("imagedata3", replaceimg);
			cv.put("replaceimage", replacename);
			cv.put("swlimage", swlimage);
			cv.put("swlimagedata", swlimagedata);

			long res = db.insert("tbl_image", null, cv);

			db.close();
			// insert returns -1 on failure, so only a positive row id counts as success here.
			if (res > 0) {
				rval = true;
			}
			System.out.println(" Image Data Inserted " + cv);
		} catch (Exception ex) {
			System.out.println("Exception in add IMAGE_DATA : " + ex);
			rval = false;
		}
		return rval;
	}

	/**
	 * Looks up by swlimage and status and returns swlimagedata.
	 */
	public String getImageStringswl(String fid, String stt) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(
					"select swlimagedata from tbl_image where swlimage=? and status=?",
					new String[] { String.valueOf(fid), String.valueOf(stt) });

			if (cursor.moveToFirst()) {
				// Each matching row overwrites imgStr, so with several matches the last row the
				// cursor yields is returned. The query has no ORDER BY, so which row that is
				// depends on SQLite. With no match the result stays "". A NULL column comes back
				// as null.
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			// Any exception also yields "", so callers cannot tell a failure from a missing row.
			imgStr = "";
		}

		return imgStr;
	}

	/**
	 * Looks up by bactfilename and status and returns imagedata1.
	 */
	public String getImageString(String fid, String stt) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(
					"select imagedata1 from tbl_image where bactfilename=? and status=?",
					new String[] { String.valueOf(fid), String.valueOf(stt) });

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
	 * Looks up by chemfilename and status and returns imagedata2.
	 */
	public String getImage2String(String fid, String stt) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(
					"select imagedata2 from tbl_image where chemfilename=? and status=?",
					new String[] { String.valueOf(fid), String.valueOf(stt) });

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
	 * Looks up by replaceimage and status and returns imagedata3.
	 */
	public String getImage3String(String fid, String stt) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(
					"select imagedata3 from tbl_image where replaceimage=? and status=?",
					new String[] { String.valueOf(fid), String.valueOf(stt) });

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

	public Boolean addUPDDownloadrecord(LocationInfoData obj) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("userid", obj.getUserid());

			cv.put("DIVNAME", obj.getDIVNAME());
			cv.put("DIVCODE", obj.getDIVCODE());
			cv.put("DTNCODE", obj.getDTNCODE());
			cv.put("DTENAME", obj.getDTENAME());
			cv.put("THNCODE", obj.getTHNCODE());
			cv.put("THENAME", obj.getTHENAME());
			cv.put("VINCODE", obj.getVINCODE());
			cv.put("VIL_NAME", obj.getVIL_NAME());
			cv.put("OBWCODE", obj.getOBWCODE());
			cv.put("OBW_PURP", obj.getOBW_PURP());
			cv.put("OBW_LOCA", obj.getOBW_LOCA());
			cv.put("OBW_DEPTH", obj.getOBW_DEPTH());
			cv.put("OBW_DIA", obj.getOBW_DIA());
			cv.put("OBW_LININ", obj.getOBW_LININ());
			cv.put("LATITUDE", obj.getLATITUDE());
			cv.put("LONGITUDE", obj.getLONGITUDE());
			// Putting the same key again replaces the earlier value. Both values come from
			// getOBW_DEPTH, so the stored row is unchanged.
			cv.put("OBW_DEPTH", obj.getOBW_DEPTH());
			cv.put("SUBWSHED", obj.getSUB_WATER_SHED());
			cv.put("MORPH_ZONE", obj.getMORPHO_ZONE());
			cv.put("PARAPET_HT", obj.getPARA_HEIGHT());
			cv.put("PARAPET_YN", obj.getPARA_YN());

			// Unlike addDownloadrecord, the insert result is not inspected, and this table gets no
			// EXIST_OBW value.
			db.insert("updnhpwellmaster", null, cv);
			System.out.println("***********Data inserting : ******** Successfully : " + cv);

			rval = true;
			db.close();
		} catch (Exception e) {
			System.out.println("Exception in addUser : " + e);
			rval = false;
		}
		return rval;
	}
	// tbl_download

	public boolean addDownloadInfo(String dist, String talk, String total, String date) {
		Boolean rval = false;
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("district", dist);
			cv.put("taluka", talk);
			cv.put("total", total);
			cv.put("regdate", date);

			db.insert("tbl_download", null, cv);
			rval = true;
			db.close();

			System.out.println("****************Download Infor4mation added  ******************");

		} catch (Exception e) {
			System.out.println("Exception in addDownload data : " + e);
			rval = false;
		}
		return rval;
	}

	/**
	 * Same as addDownloadInfo, writing to tbl_upddownload.
	 */
	public boolean addUPDDownloadInfo(String dist, String talk, String total, String date) {
		Boolean rval = false;
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("district", dist);
			cv.put("taluka", talk);
			cv.put("total", total);
			cv.put("regdate", date);

			db.insert("tbl_upddownload", null, cv);
			rval = true;
			db.close();

			System.out.println("****************Download Infor4mation added  ******************");

		} catch (Exception e) {
			System.out.println("Exception in addDownload data : " + e);
			rval = false;
		}
		return rval;
	}

	public UserModel getLastDownloadInfo() {

		// Rows come in ascending id order and each row overwrites the same UserModel, so the row
		// with the highest id wins. Columns are read by position 1 to 4, so this depends on the
		// table's column order. An empty table returns a UserModel with nothing set.
		String selectQuery = " SELECT * FROM tbl_download order by id";
		UserModel user = new UserModel();
		
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {

					user.setOfficername(cursor.getString(1));
					user.setDesignation(cursor.getString(2));
					user.setEmailid(cursor.getString(3));
					user.setMobilenumber(cursor.getString(4));

				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			System.out.println("Last Download Information " + ex.getMessage());
			ex.printStackTrace();
		}
		return user;
	}

	/**
	 * Same rules as getLastDownloadInfo: the highest id wins and columns are read by position.
	 */
	public UserModel getUPDLastDownloadInfo() {

		String selectQuery = " SELECT * FROM tbl_upddownload order by id";
		UserModel user = new UserModel();
		

		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					user.setOfficername(cursor.getString(1));
					user.setDesignation(cursor.getString(2));
					user.setEmailid(cursor.getString(3));
					user.setMobilenumber(cursor.getString(4));
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception ex) {
			System.out.println("Last Download Information " + ex.getMessage());
			ex.printStackTrace();
		}
		return user;
	}

	public List getMisDistrict() {

		List pointList = new ArrayList();
		// NULL is not filtered here, so a NULL DTENAME shows up as a null element in the list.
		String selectQuery = " SELECT Distinct(DTENAME) FROM swlmapped";
		

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					pointList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			System.out.println("Exception in getUnsent list " + e.getMessage());
			e.printStackTrace();
		}
		System.out.println("====swl====" + pointList);

		return pointList;
	}

	public List getMisDistrictBACT() {

		List pointList = new ArrayList();
		String selectQuery = " SELECT Distinct(DTENAME) FROM nhpbactmapped";

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					pointList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			System.out.println("Exception in getUnsent list " + e.getMessage());
			e.printStackTrace();
		}
		System.out.println("====bact====" + pointList);

		return pointList;
	}

	public List getMisDistrictCHEM() {

		List pointList = new ArrayList();
		String selectQuery = " SELECT Distinct(DTENAME) FROM nhpchemmapped";

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					pointList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			System.out.println("Exception in getUnsent list " + e.getMessage());
			e.printStackTrace();
		}
		System.out.println("====chem====" + pointList);

		return pointList;
	}

	public List getMisDistrictUpdwell() {

		List pointList = new ArrayList();
		// The list always starts with a blank entry, so real district names begin at index 1. An
		// empty table or a failed query still returns that one blank element.
		pointList.add("");
		String selectQuery = " SELECT Distinct(DTENAME) FROM updatewell";

		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {

					pointList.add(cursor.getString(0));

				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			System.out.println("Exception in getUnsent list " + e.getMessage());
			e.printStackTrace();
		}

		return pointList;
	}

	public List getRigsfromFieldData() {

		List pointList = new ArrayList();
		// As with getMisDistrictUpdwell, a blank entry comes first, so the rig values begin at
		// index 1 and the list is never empty.
		pointList.add("");
		String selectQuery = " SELECT Distinct(rigRTO) FROM rig_fld_diary";
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {

					pointList.add(cursor.getString(0));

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
	 * Reads the imagereplace column of updatewell by filename, as geReplaceimageName below does.
	 */
	public String gereplaceimageName(String fid) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("select imagereplace from updatewell where filename=?",
					new String[] { String.valueOf(fid) });

			if (cursor.moveToFirst()) {
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			imgStr = "";
		}

		return imgStr;
	}

	/**
	 * Reads the imagereplace column of updatewell. As in the other lookups, the last matching row
	 * wins and an error gives "".
	 */
	public String geReplaceimageName(String fid) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("select imagereplace from updatewell where filename=?",
					new String[] { String.valueOf(fid) });

			if (cursor.moveToFirst()) {
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			imgStr = "";
		}

		return imgStr;
	}

	public String geSWLimageName(String fid) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("select swlimage from swlmapped where filename=?",
					new String[] { String.valueOf(fid) });

			if (cursor.moveToFirst()) {
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			imgStr = "";
		}

		return imgStr;
	}

	public String geBactimageName(String fid) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("select imagebact from nhpbactmapped where filename=?",
					new String[] { String.valueOf(fid) });

			if (cursor.moveToFirst()) {
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			imgStr = "";
		}

		return imgStr;
	}

	/**
	 * Keyed by BACTPNR rather than filename. Otherwise it behaves like geBactimageName.
	 */
	public String geBactimageNamepnr(String fid) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("select imagebact from nhpbactmapped where BACTPNR=?",
					new String[] { String.valueOf(fid) });

			if (cursor.moveToFirst()) {
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			imgStr = "";
		}

		return imgStr;
	}

	public String geChemimageName(String fid) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("select imagechem from nhpchemmapped where filename=?",
					new String[] { String.valueOf(fid) });

			if (cursor.moveToFirst()) {
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			imgStr = "";
		}

		return imgStr;
	}

	/**
	 * Keyed by CHEMPNR rather than filename. Otherwise it behaves like geChemimageName.
	 */
	public String geChemimageNamepnr(String fid) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("select imagechem from nhpchemmapped where CHEMPNR=?",
					new String[] { String.valueOf(fid) });

			if (cursor.moveToFirst()) {
				do {
					imgStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			imgStr = "";
		}

		return imgStr;
	}

}
