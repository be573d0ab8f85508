/*
 * Keeps the app's local SQLite store in one SQLiteOpenHelper. onCreate builds its tables in
 * guarded groups, onUpgrade drops nearly all of them and rebuilds, and the other methods are
 * per-table helpers. Rows from downloads and forms enter through the add methods and come back as
 * lists, models or open cursors. They leave through the getFileData builders as JSON strings keyed
 * by file name or sample number. Sendable rows carry a status text that the unsent-list readers
 * filter on and the status updaters change. The helper's cached SQLiteDatabase is the only shared
 * state, so a returned cursor should be used up before a method that closes the database runs.
 */
package com.tallavan.nhpdss.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.Rigfielddiary;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.principalaquifermodel;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;
import com.tallavan.nhpdss.model.DataModel;
import com.tallavan.nhpdss.model.GovtRigDataModel;
import com.tallavan.nhpdss.model.ItemObject;
import com.tallavan.nhpdss.model.LocationData;
import com.tallavan.nhpdss.model.LocationInfoData;
import com.tallavan.nhpdss.model.LoginDataModel;
import com.tallavan.nhpdss.model.NhpBactSample;
import com.tallavan.nhpdss.model.NhpChemSample;
import com.tallavan.nhpdss.model.NhpSwlMapping;
import com.tallavan.nhpdss.model.ONEUSERMODEL;
import com.tallavan.nhpdss.model.RigUserModel;
import com.tallavan.nhpdss.model.UserModel;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the database tables when the database is first made.
 *
 * Reads survey rows from the local tables swlmapped, nhpbactmapped, nhpchemmapped and updatewell
 * into flat JSON strings, and writes rows into them from the model objects. In each reader, the
 * select list and the index passed to getString must stay in the same order, or values land under
 * the wrong keys.
 *
 * Every well reader below uses SELECT * and reads columns by position, so the column order of
 * nhpwellmaster and updnhpwellmaster is part of the contract. Adding, removing or reordering a
 * column shifts every mapping here. Many methods close the database when done; the next
 * getWritableDatabase or getReadableDatabase call on this helper opens it again.
 *
 * Local SQLite store for two parallel sets of location lookup tables and for rig application rows.
 * The RIG set uses STATEMASTER, RIGDISTRICTMASTER, rigtalukamaster and VILLAGEMASTER; the FIRM set
 * uses the FIRM-prefixed tables. Each write method gets the database, runs one statement inside
 * its own transaction, and closes the database in finally. A statement that throws is only logged,
 * so the transaction ends without being marked successful and nothing is kept.
 *
 * Local SQLite access for rig registration, the district/taluka/village masters and the field
 * diary with its casing and water-struck rows. Column and table names are joined straight into the
 * SQL in several methods, so callers must pass real names; only the values after "where" are bound
 * as arguments.
 *
 * This is the app's SQLite helper for the rig field diary tables: lithology, casing and water
 * struck. It also serves the downloaded district and taluka lists and the aquifer lookups.
 *
 * Local SQLite store for rig field data and the district, taluka and village masters. Most methods
 * open the database and close it themselves. The methods that return a Cursor leave the database
 * open, and the caller owns that cursor.
 */
public class DBHelper extends SQLiteOpenHelper
{

    /**
     * File name handed to SQLiteOpenHelper. The platform keeps the database under this name in the
     * app's private database directory. A different value would open a separate, empty database
     * and run onCreate for it, rather than renaming the existing file.
     */
    public static final String DATABASE_NAME = "nhpdb";


    Context context;


    /**
     * Only passes fixed arguments to SQLiteOpenHelper; no database is opened here. The file is
     * created or upgraded lazily, on the first getWritableDatabase or getReadableDatabase call
     * made by any method below.
     */
    public DBHelper(Context context)
    {

        // The last argument is the schema version. SQLiteOpenHelper compares it with the version
        // stored in the file: a new file runs onCreate, and a stored version lower than this
        // number runs onUpgrade. Any change to a CREATE statement therefore needs this number
        // raised, or existing installs keep their old tables.
        super(context, DATABASE_NAME, null, 9);

    }



    // user master
    private static final String KEY_ID = "id";
    /**
     * Same text as KEY_statecode. Both name the statecode column that STATEMASTER, FIRMSTATEMASTER
     * and the district master tables share.
     */
    public static final String KEY_STATECODE = "statecode";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_TALUKA = "taluka";
    private static final String KEY_OFFICENAME = "officename";
    private static final String KEY_OFFICERNAME = "officername";
    /**
     * Same string as KEY_username and the private username field. All three name the username
     * column of mst_oneuser, mst_riguser and rig_fld_diary.
     */
    public static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_DESIGNATION = "designation";
    /**
     * Carries the same string as KEY_DESIGNATION, so either constant addresses the one designation
     * column of mst_user and mst_oneuser.
     */
    private static final String KEY_designation = "designation";
    private static final String KEY_MOBILENUMBER = "mobilenumber";
    private static final String KEY_mobile = "mobile";
    private static final String KEY_usertype = "usertype";
    private static final String KEY_userLoginID = "userLoginID";
    private static final String KEY_username = "username";
    private static final String KEY_ofc_name = "ofc_name";
    private static final String KEY_ofc_address = "ofc_address";
    private static final String KEY_ofc_state = "ofc_state";
    private static final String KEY_ofc_dist = "ofc_dist";
    private static final String KEY_ofc_tal = "ofc_tal";
    private static final String KEY_ofc_contact = "ofc_contact";
    private static final String KEY_ofc_email = "ofc_email";

    public static final String KEY_firmstatecode = "firmstatecode";
    public static final String KEY_firmdistname = "firmdistname";
    public static final String KEY_firmstate = "firmstate";
    public static final String KEY_firmdistrict = "firmdistrict";
    public static final String KEY_firmtaluka = "firmtaluka";
    public static final String KEY_firmrigtype = "firmrigtype";
    public static final String KEY_firmname = "firmname";
    public static final String KEY_USERGROUP = "usergroup";
    private static final String KEY_permission = "permission";
    public static final String KEY_ismahaapplicant = "ismahaapplicant";
    public static final String KEY_firmtalukacode = "firmtalukacode";
    public static final String KEY_firmvillagecode = "firmvillagecode";
    public static final String KEY_firmvillagename = "firmvillagename";
    public static final String KEY_firmpincode = "firmpincode";

    public static final String KEY_firmemail = "firmemail";
    public static final String KEY_firmregistercertificate_path = "firmregistercertificate_path";
    public static final String KEY_taxcertificate_path = "taxcertificate_path";
    public static final String KEY_rtoregistercertificate_path = "rtoregistercertificate_path";
    public static final String KEY_gsdareg_doc = "gsdareg_doc";
    public static final String KEY_rig_rto_doc = "rig_rto_doc";
    public static final String KEY_insurancecertificate_path = "insurancecertificate_path";
    public static final String KEY_rigtype = "rigtype";
    public static final String KEY_firmmobile = "firmmobile";
    public static final String KEY_firmlandline = "firmlandline";
    /**
     * Differs from KEY_firmtalukacode only in letter case. SQLite column names ignore case, so
     * both would address the same column. ContentValues and JSON keys are case-sensitive, though,
     * so a value stored under one is not found under the other.
     */
    public static final String KEY_firmTalukacode = "firmTalukacode";
    public static final String KEY_firmTaluka = "firmTaluka";
    public static final String KEY_firmVillagecode = "firmVillagecode";
    public static final String KEY_firmVillage = "firmVillage";
    public static final String KEY_fad = "fad";
    public static final String KEY_faddress = "faddress";
    public static final String KEY_rtoregis = "rtoregis";
    public static final String KEY_firmaddress = "firmaddress";
    public static final String KEY_spnDistrict = "spnDistrict";
    public static final String KEY_spnTaluka = "spnTaluka";
    public static final String KEY_firmLandmark = "firmLandmark";
    public static final String KEY_districtname = "districtname";
    public static final String KEY_districtcode = "districtcode";

    public static final String KEY_firmdistrictcode = "firmdistrictcode";
    /**
     * Case variant of KEY_firmdistrictcode; the same column-versus-map-key rule applies to
     * KEY_firmDistrict and KEY_firmdistrict.
     */
    public static final String KEY_firmDistrictcode = "firmDistrictcode";
    public static final String KEY_firmDistrict = "firmDistrict";
    public static final String KEY_spnVillage = "spnVillage";
    public static final String KEY_capacity = "capacity";
    public static final String KEY_diameter = "diameter";
    public static final String KEY_agreementpath = "agreementpath";
    public static final String KEY_filename = "filename";
    public static final String KEY_rigphoto_path = "rigphoto_path";

    /**
     * Column of mst_riguser that updateUserStatus fills from RigUserModel.getSERVERID.
     */
    public static final String KEY_SERVER_ID = "serverid";
    /**
     * Names the sid column in mst_riguser, mst_rig_mapped and RIGMAPPEDMASTER. The sid-filtered
     * list readers, deleteListentry and getViewImage select rows by it.
     */
    public static final String KEY_SID = "sid";
    /**
     * UID column of mst_riguser. addUser2 writes it from UserModel.getId, and updateUserStatus and
     * updateUser pick the row to change by comparing it with their SID argument.
     */
    private static final String KEY_UID = "UID";
    public static final String KEY_docstatus = "docstatus";
    public static final String KEY_docid = "docid";
    public static final String KEY_action = "action";

    public static final String KEY_appl_fname = "appl_fname";
    public static final String KEY_appl_lname = "appl_lname";
    public static final String KEY_appl_mname = "appl_mname";

    private static final String KEY_email = "email";
    public static final String KEY_applicantmobileno = "applicantmobileno";
    public static final String KEY_landline = "landline";
    public static final String KEY_pincode = "pincode";

    public static final String KEY_Villagecode = "Villagecode";
    /**
     * Its text, Villageaname, is the exact column name used in VILLAGEMASTER, firmvillagemaster
     * and the two field village tables. The insert and query methods spell that column out
     * literally, so this constant and those statements must change together.
     */
    public static final String KEY_VillageName = "Villageaname";
    public static final String KEY_VillageMName = "Villagemname";

    /**
     * Points at the landmark column of the rig mapping tables. AddMappedData and AddRIGMappedData
     * fill that column from DataModel.getLnandmark.
     */
    public static final String KEY_lnandmark = "landmark";
    public static final String KEY_title = "title";
    public static final String KEY_lname = "lname";
    public static final String KEY_fname = "fname";

    /**
     * Its text, rmname, is the column that the mapping inserts and UpdateMappedData fill from
     * DataModel.getmname. This constant must keep that exact spelling to address the stored value.
     */
    public static final String KEY_mname = "rmname";

    public static final String KEY_agreementdata = "agreementdata";
    public static final String KEY_incometaxfiledata = "incometaxfiledata";
    public static final String KEY_adharno = "adharno";
    public static final String KEY_pancertificatedata = "pancertificatedata";

    public static final String KEY_description = "description";
    public static final String KEY_rigphotocertificatedata = "rigphotocertificatedata";
    public static final String KEY_firmregistercertificatefiledata = "firmregistercertificatefiledata";
    public static final String KEY_taxrigcertificatedata = "taxrigcertificatedata";
    public static final String KEY_rtoregistercertificatefiledata = "rtoregistercertificatefiledata";
    public static final String KEY_registrationfeecertificatedata = "registrationfeecertificatedata";
    public static final String KEY_rigcompressorcertificatedata = "rigcompressorcertificatedata";
    public static final String KEY_insurancecertificatedata = "insurancecertificatedata";

    public static final String KEY_rigcompressor_path = "rigcompressor_path";
    public static final String KEY_firmgumasta = "firmgumasta";

    public static final String KEY_incometaxfilepath = "incometaxfilepath";
    public static final String KEY_pancertificate_path = "pancertificate_path";
    public static final String KEY_registrationfeecertificate_path = "registrationfeecertificate_path";
    public static final String KEY_rigphotocertificate_path = "rigphotocertificate_path";

    public static final String KEY_STATENAME = "statename";
    /**
     * Identical to KEY_districtcode. Likewise, KEY_DistrictName, KEY_TalukaCode and KEY_TalukaName
     * repeat the strings of their lower-case-named twins further down.
     */
    public static final String KEY_DistrictCode = "districtcode";
    public static final String KEY_DistrictName = "districtname";
    public static final String KEY_TalukaCode = "talukacode";
    public static final String KEY_TalukaName = "talukaname";
    public static final String KEY_villagecode = "villagecode";
    public static final String KEY_villagename = "villagename";

    public static final String KEY_statecode = "statecode";
    public static final String KEY_statename = "statename";
    public static final String KEY_talukacode = "talukacode";
    public static final String KEY_talukaname = "talukaname";

    /**
     * Column name rigflag in registeredrig and approvedrig, filled from LoginDataModel.getRigflage
     * by AddRigData and AddApprovedRigData.
     */
    public static final String KEY_rigflage = "rigflag";
    public static final String KEY_Rig_ApplicationType = "Rig_ApplicationType";
    public static final String KEY_state = "state";
    public static final String KEY_USERORG = "userorg";


    //Division Master Constants
    public static final String KEY_Divisionname = "divisionname";
    public static final String KEY_Divisioncode = "divisioncode";

    public static final String KEY_DVMNAME = "divmname";
    public static final String KEY_VILMNAME = "vilmname";


    /**
     * Each of these status names is also a column of mst_riguser. addUser2 and updateUser fill
     * most of them from the matching UserModel getter, and getRigProfile reads them all back.
     * Documented is read by getRigProfile but written by neither.
     */
    public static final String KEY_Approved = "Approved";
    public static final String KEY_Rejected = "Rejected";
    public static final String KEY_Pending = "Pending";
    public static final String KEY_DRAFTED = "Drafted";
    public static final String KEY_Document = "Documented";
    public static final String KEY_AgriPending = "AgriPending";
    public static final String KEY_AgriApproved = "AgriApproved";
    public static final String KEY_AgriRejected = "AgriRejected";
    /**
     * The formstatus column of registeredrig, approvedrig and mst_riguser.
     * getarrayvalueMappingbytable and getregisteredRigonly select rows by its text value.
     */
    public static final String KEY_FormStatus = "formstatus";

    /**
     * Same text as STATUS below; both name the status column that the sample, mapping, image and
     * diary tables use to tell sent rows from unsent ones.
     */
    private static final String KEY_STATUS = "status";
    private static final String KEY_TOTAL = "total";
    public static final String KEY_RTONOOFRIG = "rtonoofrig";
    public static final String KEY_RIGID = "rigid";

    // Rig
    public static final String TABLE_RIGFIELDTALUKA_MASTER = "rigfieldtalukamaster";
    public static final String TABLE_RIGFIELDVILLAGE_MASTER = "rigfieldvillagemaster";
    public static final String TABLE_RIGFIELDWORKAREA = "rigfieldworkarea";

    /**
     * registeredrig and approvedrig share one column layout. They are filled from the same
     * LoginDataModel getters, by AddRigData and AddApprovedRigData respectively.
     */
    public static final String TABLE_REGISTERED_RIG = "registeredrig";

    public static final String TABLE_APPROVED_RIG = "approvedrig";

    public static final String TABLE_RIGFIELDDISTRICTMASTER = "rigfielddistrictmaster";


    //Rig/Govt. Rig
    public static final String TABLE_NAME_FIRMSTATEMASTER = "FIRMSTATEMASTER";
    public static final String TABLE_NAME_FIRMDISTRICTMASTER = "FIRMDISTRICTMASTER";
    public static final String TABLE_FIRMTALUKA_MASTER = "firmtalukamaster";
    public static final String TABLE_FIRMVILLAGE_MASTER = "firmvillagemaster";
    public static final String TABLE_GOVTRIGFIELDTALUKA_MASTER = "govtrigfieldtalukamaster";
    public static final String TABLE_GOVTRIGFIELDVILLAGE_MASTER = "govtrigfieldvillagemaster";
    public static final String TABLE_GOVTRIGFIELDDISTRICTMASTER = "govtrigfielddistrictmaster";


    /**
     * Same text as TABLE_NAME_RIGSTATEMASTER, so the general and rig state lists are one table,
     * filled by AddSTAteMaster and emptied by clearTableSTATE.
     */
    public static final String TABLE_NAME_STATEMASTER = "STATEMASTER";

    public static final String TABLE_NAME_DISTRICTMASTER = "DISTRICTMASTER";
    public static final String TABLE_NAME_UPDATIONDISTRICTMASTER = "updDISTRICTMASTER";
    public static final String TABLE_TALUKA_MASTER = "talukamaster";
    public static final String TABLE_UPDTALUKA_MASTER = "updtalukamaster";
    /**
     * SQLite matches table names without regard to case, so villagemaster here and VILLAGEMASTER
     * in TABLE_RIGVILLAGE_MASTER name the same table. Clearing either one clears both lists.
     */
    public static final String TABLE_VILLAGE_MASTER = "villagemaster";
    private static final String TABLE_NHP_UPDATEWELL = "updatewell";


    public static final String TABLE_NAME_RIGSTATEMASTER = "STATEMASTER";
    public static final String TABLE_NAME_RIGDISTRICTMASTER = "RIGDISTRICTMASTER";
    public static final String TABLE_RIGTALUKA_MASTER = "rigtalukamaster";
    public static final String TABLE_RIGVILLAGE_MASTER = "VILLAGEMASTER";

    /**
     * Same columns as RIGMAPPEDMASTER but a separate table. AddMappedData writes here, while the
     * update and image methods work on RIGMAPPEDMASTER.
     */
    public static final String TABLE_RIG_MAPPED_MASTER = "mst_rig_mapped";


    private static final String TABLE_DATA_MASTER = "mst_data";
    private static final String TABLE_USER_MASTER = "mst_user";
    private static final String TABLE_MAPPED_MASTER = "mst_mapped";
    private static final String TABLE_DISTRICT_MASTER = "mst_district";
    private static final String TABLE_USER_MASTERRIG = "mst_riguser";
    private static final String TABLE_ONE_USER_MASTER = "mst_oneuser";

    public static final String TABLE_NAME_DIVISIONMASTER = "DIVISIONMASTER";
    public static final String TABLE_RIGMAPPED_MASTER = "RIGMAPPEDMASTER";


    /**
     * Downloaded well list that the well readers read by position. addDownloadrecord fills it;
     * deleteDownloadData and clearTableDownloadmaster empty it.
     */
    private static final String TABLE_NHPSWL_DATA_MASTER = "nhpwellmaster";
    /**
     * Water-level mapping rows waiting to be sent, found by filename and status.
     */
    private static final String TABLE_NHPSWL_MAPPED = "swlmapped";
    private static final String TABLE_NHPCHEM_MAPPED = "nhpchemmapped";
    private static final String TABLE_NHPBACT_MAPPED = "nhpbactmapped";

    private static final String TABLE_GEO_DATA_DOWNLOAD = "tbl_download";
    private static final String TABLE_GEO_MIS_DATA = "tbl_mis_data";

    private static final String TABLE_IMAGE = "tbl_image";
    private static final String TABLE_RIGIMAGE = "tbl_rigimage";

    private static final String TABLE_UPDGEO_DATA_DOWNLOAD = "tbl_upddownload";

    /**
     * Second well list with the same layout minus EXIST_OBW, used by the update-well screens
     * through the UPD methods.
     */
    private static final String TABLE_UPDNHPSWL_DATA_MASTER = "updnhpwellmaster";

    private static final String TABLE_RIG_FIELD_DATA_DOWNLOAD = "tbl_rig_field_data_download";
    private static final String TABLE_GOVTRIG_FIELD_DATA_DOWNLOAD = "tbl_govtrig_field_data_download";

    private static final String TABLE_RIG_AQUIFIER_DATA = "tbl_rigaquifier";
    private static final String TABLE_GOVTRIG_INFO = "tbl_govtrig_info";



    private static final String KEY_LABID = "labid";

    private static final String KEY_TP = "tp";
    private static final String KEY_EMAILID = "emailid";

    private static final String KEY_VEHICLENO = "vehicleno";
    private static final String KEY_rolename = "rolename";


    /**
     * Same text as KEY_STATUS.
     */
    private static final String STATUS = "status";


    private static final String OBWCODE = "OBWCODE";
    private static final String THENAME = "THENAME";
    private static final String THNCODE = "THNCODE";
    private static final String VINCODE = "VINCODE";
    private static final String VIL_NAME = "VIL_NAME";
    private static final String OBW_DEPTH = "OBW_DEPTH";
    private static final String OBW_DIA = "OBW_DIA";
    private static final String OBW_LOCA = "OBW_LOCA";
    private static final String OBW_LININ = "OBW_LININ";
    private static final String OBW_PURP = "OBW_PURP";
    private static final String ACCURACY = "ACCURACY";
    /**
     * Column of updatewell that addMisInfoUpdwell fills and getFileDataUpdwell sends under the key
     * replacewellcode.
     */
    public static final String REPLACE_OBWCODE = "REPLACE_OBWCODE";
    public static final String FILE_NAME = "file_name";
    public static final String MORPH_ZONE = "MORPH_ZONE";
    public static final String SUBWSHED = "SUBWSHED";

    private static final String BACTPNR = "BACTPNR";
    private static final String CHEMPNR = "CHEMPNR";
    private static final String FILE_DATA_SWL = "swlimagedata";
    private static final String FILE_NAME_BACT = "bactfilename";
    private static final String FILE_NAME_CHEM = "chemfilename";
    private static final String FILE_NAME_REPLACE = "replaceimage";
    /**
     * In tbl_image, addImageInfo puts the bact image text in imagedata1, the chem image in
     * imagedata2 and the replacement image in imagedata3. Each get*String reader pairs one of
     * these with its own name column.
     */
    private static final String KEY_IMAGE1_DATA = "imagedata1";
    private static final String KEY_IMAGE2_DATA = "imagedata2";
    private static final String KEY_IMAGE3_DATA = "imagedata3";
    /**
     * swlimage is a name column in both tbl_image and swlmapped. swlimagedata holds the matching
     * image text, in tbl_image only.
     */
    private static final String KEY_IMAGE_SWL = "swlimage";




    private static final String LONGITUDE = "LONGITUDE";
    private static final String LATITUDE = "LATITUDE";

    private static final String organizatn_name = "organizatn_name";
    private static final String offc_name = "offc_name";

    private static final String waterlevel = "waterlevel";
    private static final String gravelpack = "gravelpack";
    private static final String grouting = "grouting";
    private static final String final_yeild_tubewell = "final_yeild_tubewell";
    private static final String drilling_start_date = "drilling_start_date";


    private static final String chemsampleYN = "chemsampleYN";
    private static final String bactsampleYN = "bactsampleYN";



    private static final String datetime = "datetime";
    private static final String longitude = "longitude";
    private static final String latitude = "latitude";
    private static final String remark = "remark";
    private static final String DTENAME = "DTENAME";
    private static final String DTNCODE = "DTNCODE";
    private static final String DIVCODE = "DIVCODE";
    private static final String DIVNAME = "DIVNAME";
    private static final String rigtype = "rigtype";
    private static final String borewell_compltn_date = "borewell_compltn_date";
    private static final String tubewell_compltn_date = "tubewell_compltn_date";
    private static final String final_yeild_borewell = "final_yeild_borewell";
    private static final String drilltime = "drilltime";


    private static final String depth = "depth";
    private static final String diameter = "diameter";
    private static final String welltype = "welltype";
    private static final String district = "district";
    private static final String taluka = "taluka";
    private static final String village = "village";
    private static final String appl_dist = "appl_dist";
    private static final String appl_dtncode = "appl_dtncode";
    private static final String is_work_area = "is_work_area";
    private static final String is_clmp_fxd = "is_clmp_fxd";
    private static final String is_gps_instld = "is_gps_instld";
    private static final String rig_appl_type = "rig_appl_type";
    private static final String is_bail_plug_usd = "is_bail_plug_usd";
    private static final String is_wood_slp_usd = "is_wood_slp_usd";
    private static final String dvlpmnt_hr = "dvlpmnt_hr";
    private static final String rigRTO = "rigRTO";
    private static final String rig_rto = "rig_rto";


    private static final String KEY_role_status = "role_status";
    private static final String KEY_role_is_deleted = "role_is_deleted";

    private static final String KEY_ul_status = "ul_status";
    private static final String KEY_ul_is_deleted = "ul_is_deleted";
    private static final String accuracy = "accuracy";
    private static final String rig_reg_id = "rig_reg_id";
    private static final String KEY_createrigfield = "createrigfield";


    /**
     * EXIST_OBW is the column that addDownloadrecord and addMisInfo fill from the well type
     * getter. The SELECT * readers of nhpwellmaster read it back at position 23.
     */
    public static final String EXIST_OBW = "EXIST_OBW";

    private static final String filename = "filename";
    private static final String userid = "userid";
    private static final String username = "username";
    private static final String imagechem = "imagechem";
    private static final String imagebact = "imagebact";
    private static final String imagelocation = "imagelocation";
    private static final String imagelocationData = "imagelocationData";
    private static final String imagerig = "imagerig";
    private static final String imagerigData = "imagerigData";




    private static final String resaonchem = "resaonchem";
    private static final String remarkchem = "remarkchem";

    private static final String remarkbact = "remarkbact";
    private static final String resaonbact = "resaonbact";

    /**
     * In most tables, regdate defaults to CURRENT_TIMESTAMP, which SQLite stores as UTC text in
     * YYYY-MM-DD HH:MM:SS form. Methods that filter on regdate need that exact string, not a date
     * alone.
     */
    private static final String KEY_DATE = "regdate";

    private static final String imagereplace = "imagereplace";

    private static final String rig_rotary = "rig_rotary";
    private static final String rig_drilling = "rig_drilling";
    private static final String rig_presspsi = "rig_presspsi";
    private static final String rig_presscfm = "rig_presscfm";

    /**
     * rid is the key of tbl_rigaquifier, so the downloaded aquifer id lands in the plain TEXT id
     * column instead of the primary key.
     */
    public static final String rid = "rid";

    public static final String id = "id";
    public static final String depth_to = "depth_to";
    public static final String depth_from = "depth_from";
    public static final String hexa_color_code = "hexa_color_code";
    public static final String age = "age";
    public static final String soiltype = "soiltype";
    public static final String code = "code";
    public static final String major_aquifers_name = "major_aquifers_name";
    public static final String minimum = "minimum";
    public static final String maximum = "maximum";
    public static final String recommended = "recommended";
    public static final String principalp_aquifer = "principalp_aquifer";
    public static final String PARAPET_HT = "PARAPET_HT";
    public static final String PARAPET_YN = "PARAPET_YN";



    public static final String Table_rig_fld_diary = "rig_fld_diary";
    /**
     * Column of rig_fld_diary and of the casing and water-struck tables. Only the two diary
     * inserts write it.
     */
    public static final String rig_fld_diary_id = "rig_fld_diary_id";

    //table for rig_fld_diary casing
    public static final String Table_rig_fld_diary_casing = "rig_fld_diary_casing";
    public static final String casing_type = "casing_type";
    public static final String casing_remark = "casing_remark";
    public static final String casing_rigimage = "casing_rigimage";
    public static final String casing_rigDepth = "casing_rigDepth";
    public static final String casing_type_remrak = "casing_type_remark";
    public static final String struck_depth_from = "struck_depth_from";
    public static final String struck_depth_to = "struck_depth_to";
    /**
     * The text struck_yeild_lph matches the column of rig_water_struck that
     * AddRIGFieldWaterStruckInfo fills and getStruckdetailsfromDb reads.
     */
    public static final String struckyeild_lph = "struck_yeild_lph";
    //table for rig water stuck
    public static final String Table_rig_water_struck = "rig_water_struck";

    //table for rig_fld_diary lithology
    public static final String Table_rig_fld_diary_lithology = "rig_fld_diary_lithology";
    /**
     * Column of rig_fld_diary_lithology that AddRIGFieldLithoInfo fills from getLithology_RigDepth
     * and both lithology readers return at position 13.
     */
    public static final String lithology_rigDepth = "lithology_rigDepth";
    public static final String lithology_remark = "lithology_remark";
    public static final String lithology_minimum = "lithology_minimum";
    public static final String lithology_maximum = "lithology_maximum";
    public static final String lithology_recommended = "lithology_recommended";
    public static final String lithology_principleaquifier = "lithology_principleaquifier";
    public static final String lithology_depth_from = "lithology_depth_from";
    public static final String lithology_depth_to = "lithology_depth_to";
    public static final String lithology_age = "lithology_age";
    public static final String lithology_rocktype = "lithology_rocktype";
    public static final String lithology_casingtype = "lithology_casingtype";
    public static final String lithology_yeild_lph = "lithology_yeild_lph";
    public static final String lithology_principleaquifiercode = "lithology_principleaquifiercode";
    public static final String lithology_majoraquifier = "lithology_majoraquifier";

    /**
     * Runs when SQLiteOpenHelper finds a new, empty file, and again from onUpgrade after the
     * drops. The statements sit in five try blocks. An exception is printed and skips only the
     * rest of its own block, so the app keeps running with whatever tables that block created
     * before the failure.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // First group: the user, district, image, division, taluka, download-summary, well and
        // sample tables. A failure here does not stop the rig groups that follow.
        try
        {
            // mst_user table
            String TABLE_SQL = "CREATE TABLE mst_user(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "officername TEXT," +
                    "officename TEXT," +
                    "designation TEXT," +
                    "emailid TEXT," +
                    "mobilenumber TEXT," +
                    "password TEXT," +
                    "status TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // SELECT * positions are id 0, officername 1, officename 2, designation 3, emailid 4,
            // mobilenumber 5, password 6, status 7 and regdate 8. getUserInfo reads positions 1 to
            // 6 by these numbers.
            db.execSQL(TABLE_SQL);
            String TABLE_SQL_ONE_USER = "CREATE TABLE mst_oneuser(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "officername TEXT," +
                    "ul_is_deleted TEXT," +
                    "rolename TEXT," +
                    "mobile TEXT," +
                    "usertype TEXT," +
                    "userLoginID TEXT," +
                    "ul_status TEXT," +
                    "role_status TEXT," +
                    "designation TEXT," +
                    "email TEXT," +
                    "role_is_deleted TEXT," +
                    "username TEXT," +
                    "permission TEXT," +
                    "ofc_name TEXT," +
                    "ofc_email TEXT," +
                    "ofc_contact TEXT," +
                    "ofc_state TEXT," +
                    "ofc_address TEXT," +
                    "ofc_dist TEXT," +
                    "ofc_tal TEXT," +
                    "createrigfield TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Positions are officername 1, ul_is_deleted 2, rolename 3, mobile 4, usertype 5,
            // userLoginID 6, ul_status 7, role_status 8, designation 9, email 10, role_is_deleted
            // 11, username 12, permission 13, ofc_name 14 through ofc_tal 20, and createrigfield
            // 21. getONEUserInfo reads each one by number, so new columns belong after
            // createrigfield.
            db.execSQL(TABLE_SQL_ONE_USER);


           /********************************DISTRICT TABLE************************************/

            String CREATE_TABLE_NAME_DISTRICTMASTER = "CREATE TABLE IF NOT EXISTS DISTRICTMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "divisionname TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // AddDistrictMaster fills only districtname and districtcode. divisionname and total
            // stay NULL, and regdate takes the insert time. getDistrict reads the two filled
            // columns back.
            db.execSQL(CREATE_TABLE_NAME_DISTRICTMASTER);

            String CREATE_TABLE_NAME_UPDDISTRICTMASTER = "CREATE TABLE IF NOT EXISTS updDISTRICTMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "divisionname TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Same layout as DISTRICTMASTER, kept as a separate list. AddUPDDistrictMaster,
            // getUPDDistrict and clearTableUPDDistmaster touch only this copy.
            db.execSQL(CREATE_TABLE_NAME_UPDDISTRICTMASTER);

/********************************Image Table************
 * *********************************************/


            TABLE_SQL = "CREATE TABLE tbl_image(" +
                    "id INTEGER PRIMARY KEY," +
                    "imagedata1 TEXT," +
                    "imagedata2 TEXT," +
                    "chemfilename TEXT," +
                    "bactfilename TEXT," +
                    "imagedata3 TEXT," +
                    "replaceimage TEXT," +
                    "swlimage TEXT," +
                    "swlimagedata TEXT," +
                    "status TEXT)";
            // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite picks one more than the
            // largest id present and may reuse an id after the top row is deleted. One row can
            // hold the bact, chem, replacement and SWL images together, and each getter matches on
            // its own name column plus status.
            db.execSQL(TABLE_SQL);

           /********************************DIVISION TABLE************************************/


            String strTABLE_NAME_DIVISIONMASTER = "CREATE TABLE IF NOT EXISTS DIVISIONMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "divisioncode TEXT ,"
                    + "divisionname TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // onUpgrade never drops DIVISIONMASTER, and IF NOT EXISTS lets onCreate run over it,
            // so its rows survive every version change.
            db.execSQL(strTABLE_NAME_DIVISIONMASTER);


           /********************************TALUKA TABLE************************************/
            String Taluka = "CREATE TABLE talukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Filled by AddTalukaMaster and read by getTalukaName, getTalukaCODE and getswlTaluka,
            // all keyed on districtcode as stored text.
            db.execSQL(Taluka);

            String UPDTaluka = "CREATE TABLE updtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Update-screen copy of talukamaster, filled by AddUPDTalukaMaster and read by
            // getUPDTaluka.
            db.execSQL(UPDTaluka);


            String TABLE_GEODATA_SQL = "CREATE TABLE tbl_download(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "district TEXT," +
                    "taluka TEXT," +
                    "total TEXT," +
                    "regdate TEXT)";
            // regdate here is plain TEXT with no default, so it holds whatever date string
            // addDownloadInfo receives. getLastDownloadInfo reads district, taluka, total and
            // regdate from positions 1 to 4.
            db.execSQL(TABLE_GEODATA_SQL);

            String TABLE_UPDGEODATA_SQL = "CREATE TABLE tbl_upddownload(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "district TEXT," +
                    "taluka TEXT," +
                    "total TEXT," +
                    "regdate TEXT)";
            // Update-screen copy of tbl_download with the same positions, written by
            // addUPDDownloadInfo and read by getUPDLastDownloadInfo.
            db.execSQL(TABLE_UPDGEODATA_SQL);


            /******************************MST_WATERLEVEL TABLE***************************************************/
       /*SWL WELL REGISTER DATA*/

            String CREATE_TABLE_NAME_NHPSWLMASTER = "CREATE TABLE IF NOT EXISTS nhpwellmaster" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "DIVNAME TEXT ,"
                    + "DIVCODE TEXT ,"
                    + "DTNCODE TEXT,"
                    + "DTENAME TEXT ,"
                    + "THNCODE TEXT ,"
                    + "THENAME TEXT,"
                    + "VINCODE TEXT ,"
                    + "VIL_NAME TEXT ,"
                    + "OBWCODE TEXT,"
                    + "LATITUDE TEXT ,"
                    + "LONGITUDE TEXT ,"
                    + "OBW_PURP TEXT,"
                    + "OBW_LOCA TEXT ,"
                    + "OBW_DEPTH TEXT ,"
                    + "OBW_DIA TEXT ,"
                    + "OBW_LININ TEXT ,"
                    + "status TEXT ,"
                    + "SUBWSHED TEXT ,"
                    + "PARAPET_YN TEXT ,"
                    + "PARAPET_HT TEXT ,"
                    + "MORPH_ZONE TEXT ,"
                    + "userid TEXT ,"
                    + "EXIST_OBW TEXT ,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // SELECT * positions are id 0, DIVNAME 1, DIVCODE 2, DTNCODE 3, DTENAME 4, THNCODE 5,
            // THENAME 6, VINCODE 7, VIL_NAME 8, OBWCODE 9, LATITUDE 10, LONGITUDE 11, OBW_PURP 12,
            // OBW_LOCA 13, OBW_DEPTH 14, OBW_DIA 15, OBW_LININ 16, status 17, SUBWSHED 18,
            // PARAPET_YN 19, PARAPET_HT 20, MORPH_ZONE 21, userid 22, EXIST_OBW 23 and regdate 24.
            db.execSQL(CREATE_TABLE_NAME_NHPSWLMASTER);


            String CREATE_TABLE_NAME_UPDNHPSWLMASTER = "CREATE TABLE IF NOT EXISTS updnhpwellmaster" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "DIVNAME TEXT ,"
                    + "DIVCODE TEXT ,"
                    + "DTNCODE TEXT,"
                    + "DTENAME TEXT ,"
                    + "THNCODE TEXT ,"
                    + "THENAME TEXT,"
                    + "VINCODE TEXT ,"
                    + "VIL_NAME TEXT ,"
                    + "OBWCODE TEXT,"
                    + "LATITUDE TEXT ,"
                    + "LONGITUDE TEXT ,"
                    + "OBW_PURP TEXT,"
                    + "OBW_LOCA TEXT ,"
                    + "OBW_DEPTH TEXT ,"
                    + "OBW_DIA TEXT ,"
                    + "OBW_LININ TEXT ,"
                    + "status TEXT ,"
                    + "SUBWSHED TEXT ,"
                    + "PARAPET_YN TEXT ,"
                    + "PARAPET_HT TEXT ,"
                    + "MORPH_ZONE TEXT ,"
                    + "userid TEXT ,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Same positions as nhpwellmaster up to userid at 22. There is no EXIST_OBW, so
            // position 23 here is regdate.
            db.execSQL(CREATE_TABLE_NAME_UPDNHPSWLMASTER);


            /******************************MST_WATERLEVEL DATA Mapped Table******************************/
            String CREATE_TABLE_NAME_NHPSWLMAPPED = "CREATE TABLE IF NOT EXISTS swlmapped" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "DIVNAME TEXT ,"
                    + "DIVCODE TEXT ,"
                    + "DTNCODE TEXT,"
                    + "DTENAME TEXT ,"
                    + "THNCODE TEXT ,"
                    + "THENAME TEXT,"
                    + "VINCODE TEXT ,"
                    + "VIL_NAME TEXT ,"
                    + "OBWCODE TEXT,"
                    + "LATITUDE TEXT ,"
                    + "LONGITUDE TEXT ,"
                    + "OBW_PURP TEXT,"
                    + "OBW_LOCA TEXT ,"
                    + "OBW_DEPTH TEXT ,"
                    + "OBW_DIA TEXT ,"
                    + "OBW_LININ TEXT ,"
                    + "userid TEXT ,"
                    + "filename TEXT ,"
                    + "remark TEXT ,"
                    + "waterlevel TEXT ,"
                    + "status TEXT ,"
                    + "swlimage TEXT ,"
                    + "ACCURACY TEXT ,"
                    + "EXIST_OBW TEXT ,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Written by addMisInfo and read only through named columns, in getFileData,
            // getUnsendFile and geSWLimageName, so no method here depends on this column order.
            // filename is the lookup key, and status separates sent rows from unsent ones.
            db.execSQL(CREATE_TABLE_NAME_NHPSWLMAPPED);


            /******************************MST_WATERLEVEL UPDATE WELL DATA Mapped Table******************************/
            String CREATE_TABLE_NAME_NHPUPDWELl = "CREATE TABLE IF NOT EXISTS updatewell" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "DIVNAME TEXT ,"
                    + "DIVCODE TEXT ,"
                    + "DTNCODE TEXT,"
                    + "DTENAME TEXT ,"
                    + "THNCODE TEXT ,"
                    + "THENAME TEXT,"
                    + "VINCODE TEXT ,"
                    + "VIL_NAME TEXT ,"
                    + "OBWCODE TEXT,"
                    + "LATITUDE TEXT ,"
                    + "LONGITUDE TEXT ,"
                    + "OBW_PURP TEXT,"
                    + "OBW_LOCA TEXT ,"
                    + "OBW_DEPTH TEXT ,"
                    + "OBW_DIA TEXT ,"
                    + "OBW_LININ TEXT ,"
                    + "userid TEXT ,"
                    + "filename TEXT ,"
                    + "imagereplace TEXT ,"
                    + "remark TEXT ,"
                    + "waterlevel TEXT ,"
                    + "status TEXT ,"
                    + "MORPH_ZONE TEXT ,"
                    + "SUBWSHED TEXT ,"
                    + "PARAPET_HT TEXT ,"
                    + "PARAPET_YN TEXT ,"
                    + "REPLACE_OBWCODE TEXT ,"
                    + "ACCURACY TEXT ,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Written by addMisInfoUpdwell. It carries the replacement image name in imagereplace
            // and the replacing well code in REPLACE_OBWCODE, both of which getFileDataUpdwell
            // reads by name.
            db.execSQL(CREATE_TABLE_NAME_NHPUPDWELl);




            /******************************BACTERIOLOGICAL TABLE***************************************************/
            // BACTERIOLOGICAL Mapped Table
            String CREATE_TABLE_NAME_NHPBACTMAPPED = "CREATE TABLE IF NOT EXISTS nhpbactmapped" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "DIVNAME TEXT ,"
                    + "DIVCODE TEXT ,"
                    + "DTNCODE TEXT,"
                    + "DTENAME TEXT ,"
                    + "THNCODE TEXT ,"
                    + "THENAME TEXT,"
                    + "VINCODE TEXT ,"
                    + "VIL_NAME TEXT ,"
                    + "OBWCODE TEXT,"
                    + "LATITUDE TEXT ,"
                    + "LONGITUDE TEXT ,"
                    + "OBW_PURP TEXT,"
                    + "OBW_LOCA TEXT ,"
                    + "OBW_DEPTH TEXT ,"
                    + "OBW_DIA TEXT ,"
                    + "OBW_LININ TEXT ,"
                    + "userid TEXT ,"
                    + "filename TEXT ,"
                    + "remarkbact TEXT ,"
                    + "imagebact TEXT ,"
                    + "resaonbact TEXT ,"
                    + "status TEXT ,"
                    + "bactsampleYN TEXT ,"
                    + "ACCURACY TEXT ,"
                    + "BACTPNR TEXT ,"
                    + "labid TEXT ,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // labid '0' marks a sample with no lab yet. getLabFiles lists '0' rows as unassigned,
            // and getUnsendFileBACT only lists rows whose labid is neither '0' nor NULL. BACTPNR
            // is the key that the bact update, image and JSON methods use to find rows.
            db.execSQL(CREATE_TABLE_NAME_NHPBACTMAPPED);

            /******************************CHEMICAL TABLE***************************************************/
            // CHEMICAL Mapped Table
            String CREATE_TABLE_NAME_NHPCHEMMAPPED = "CREATE TABLE IF NOT EXISTS nhpchemmapped" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "DIVNAME TEXT ,"
                    + "DIVCODE TEXT ,"
                    + "DTNCODE TEXT,"
                    + "DTENAME TEXT ,"
                    + "THNCODE TEXT ,"
                    + "THENAME TEXT,"
                    + "VINCODE TEXT ,"
                    + "VIL_NAME TEXT ,"
                    + "OBWCODE TEXT,"
                    + "LATITUDE TEXT ,"
                    + "LONGITUDE TEXT ,"
                    + "OBW_PURP TEXT,"
                    + "OBW_LOCA TEXT ,"
                    + "OBW_DEPTH TEXT ,"
                    + "OBW_DIA TEXT ,"
                    + "OBW_LININ TEXT ,"
                    + "userid TEXT ,"
                    + "filename TEXT ,"
                    + "remarkchem TEXT ,"
                    + "imagechem TEXT ,"
                    + "resaonchem TEXT ,"
                    + "status TEXT ,"
                    + "chemsampleYN TEXT ,"
                    + "ACCURACY TEXT ,"
                    + "CHEMPNR TEXT ,"
                    + "labid TEXT ,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Chem twin of nhpbactmapped with the same labid rules. CHEMPNR is the key used by
            // updateFileStatuschem, geChemimageNamepnr and getFileDataCHEM.
            db.execSQL(CREATE_TABLE_NAME_NHPCHEMMAPPED);

        } catch (Exception e)
        {
            e.printStackTrace();

        }

        // Each later group has its own try, so a failure creating registeredrig does not stop
        // approvedrig or the mapping tables from being created.
        try
        {
            String RigData = "CREATE TABLE registeredrig(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "formstatus TEXT," +
                    "applicantmobileno TEXT," +
                    "docid TEXT ," +
                    "taxcertificate_path TEXT," +
                    "rigphoto_path TEXT," +
                    "rig_rto_doc TEXT," +
                    "appl_fname TEXT," +
                    "appl_mname TEXT," +
                    "appl_lname TEXT," +
                    "pancertificate_path TEXT," +
                    "registrationfeecertificate_path TEXT," +
                    "email TEXT," +
                    "rtonoofrig TEXT," +
                    "insurancecertificate_path TEXT," +
                    "rigphotocertificate_path TEXT," +
                    "rigid TEXT ," +
                    "Rig_ApplicationType TEXT," +
                    "gsdareg_doc TEXT," +
                    "incometaxfilepath TEXT," +
                    "docstatus TEXT," +
                    "action TEXT," +
                    "rigflag TEXT," +
                    "rigtype TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Written by AddRigData. Its rows are only ever removed all at once, by
            // clearTableRigData. formstatus is the column the status-list readers filter on.
            db.execSQL(RigData);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            String ApprovedRigData = "CREATE TABLE approvedrig(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "formstatus TEXT," +
                    "applicantmobileno TEXT," +
                    "docid TEXT ," +
                    "taxcertificate_path TEXT," +
                    "rigphoto_path TEXT," +
                    "rig_rto_doc TEXT," +
                    "appl_fname TEXT," +
                    "appl_mname TEXT," +
                    "appl_lname TEXT," +
                    "pancertificate_path TEXT," +
                    "registrationfeecertificate_path TEXT," +
                    "email TEXT," +
                    "rtonoofrig TEXT," +
                    "insurancecertificate_path TEXT," +
                    "rigphotocertificate_path TEXT," +
                    "rigid TEXT ," +
                    "Rig_ApplicationType TEXT," +
                    "gsdareg_doc TEXT," +
                    "incometaxfilepath TEXT," +
                    "docstatus TEXT," +
                    "action TEXT," +
                    "rigflag TEXT," +
                    "rigtype TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Same layout as registeredrig; written by AddApprovedRigData and emptied by
            // clearTableApprovedRigData.
            db.execSQL(ApprovedRigData);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            String Mapping = "CREATE TABLE mst_rig_mapped ( " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "sid VARCHAR," +
                    "usergroup TEXT," +
                    "vehicleno TEXT," +
                    "rtoregis TEXT," +
                    "applicantmobileno TEXT ," +
                    "fname TEXT," +
                    "rmname TEXT," +
                    "lname TEXT ," +
                    "adharno TEXT," +
                    "ismahaapplicant TEXT," +
                    "faddress TEXT ," +
                    "landmark TEXT," +
                    "state TEXT," +
                    "districtname TEXT ," +
                    "talukaname TEXT," +
                    "villagename TEXT," +
                    "pincode TEXT ," +
                    "landline TEXT," +
                    "email TEXT," +
                    "firmname TEXT ," +
                    "firmgumasta TEXT," +
                    "firmaddress TEXT," +
                    "firmLandmark TEXT," +
                    "firmstate TEXT ," +
                    "firmdistrict TEXT," +
                    "firmtaluka TEXT ," +
                    "firmvillagename TEXT," +
                    "firmpincode TEXT," +
                    "firmlandline TEXT ," +
                    "firmmobile TEXT," +
                    "firmemail TEXT," +
                    "firmrigtype TEXT ," +
                    "description TEXT," +
                    "firmdistname TEXT," +
                    "rigtype TEXT ," +
                    "diameter TEXT," +
                    "rtonoofrig TEXT," +
                    "capacity TEXT," +
                    "fad TEXT ," +
                    "filename TEXT," +
                    "incometaxfiledata BLOB ," +
                    "incometaxfilepath TEXT ," +
                    "firmregistercertificatefiledata BLOB ," +
                    "firmregistercertificate_path TEXT ," +
                    "rtoregistercertificatefiledata BLOB," +
                    "rtoregistercertificate_path TEXT," +
                    "taxrigcertificatedata BLOB," +
                    "taxcertificate_path TEXT," +
                    "insurancecertificatedata BLOB," +
                    "insurancecertificate_path TEXT," +
                    "pancertificatedata BLOB," +
                    "pancertificate_path TEXT," +
                    "registrationfeecertificatedata BLOB ," +
                    "registrationfeecertificate_path TEXT," +
                    "rigphotocertificatedata BLOB," +
                    "rigphoto_path TEXT ," +
                    "rigcompressorcertificatedata BLOB," +
                    "rigcompressor_path TEXT," +
                    "agreementdata BLOB," +
                    "agreementpath TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // The BLOB columns are declared, but AddMappedData, which writes this table, fills
            // none of them. File data is written only into RIGMAPPEDMASTER, by updateMappedData.
            db.execSQL(Mapping);
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        /***************************************RIGS_MASTER REGISTER **************************************************/

       /* rig Register Data*/
        try
        {
            // Holds the rig login user; addUser2 deletes every row before inserting, so normally
            // one row is present. The status-named columns share their names with the KEY_ status
            // constants.
            String USER_MASTER = "CREATE TABLE mst_riguser(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "officername TEXT," +
                    "vehicleno TEXT," +
                    "emailid TEXT," +
                    "mobilenumber TEXT," +
                    "status TEXT," +
                    "sid VARCHAR," +
                    "UID TEXT," +
                    "serverid TEXT," +
                    "Pending TEXT," +
                    "Approved TEXT," +
                    "Rejected TEXT," +
                    "Documented TEXT," +
                    "AgriApproved TEXT," +
                    "AgriRejected TEXT," +
                    "AgriPending TEXT," +
                    "username TEXT," +
                    "password TEXT," +
                    "Drafted TEXT," +
                    "formstatus TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(USER_MASTER);


            String CREATE_TABLE_NAME_RIGDISTRICTMASTER = "CREATE TABLE IF NOT EXISTS RIGDISTRICTMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Unlike DISTRICTMASTER it carries statecode, so getDistrict(String) can list one
            // state's districts, while getAllDistrict lists every distinct name.
            db.execSQL(CREATE_TABLE_NAME_RIGDISTRICTMASTER);

            String CREATE_TABLE_NAME_RIGSTATEMASTER = "CREATE TABLE IF NOT EXISTS STATEMASTER" +
                    " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "statename TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Not dropped by onUpgrade, and created with IF NOT EXISTS, so state rows survive
            // version changes until clearTableSTATE runs.
            db.execSQL(CREATE_TABLE_NAME_RIGSTATEMASTER);

            String Taluka = "CREATE TABLE rigtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Filled by AddRigTalukaMaster and read by getTaluka, getRigTalukaName, getRIGTaluka
            // and getRIGTalukaCODE.
            db.execSQL(Taluka);

            String Village = "CREATE TABLE VILLAGEMASTER(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // If this table already existed, this plain CREATE would throw and skip everything
            // after it in the block. onUpgrade drops villagemaster first, which to SQLite is this
            // same table.
            db.execSQL(Village);


            /*******************************Firm Master ***************************************************************/


            String CREATE_TABLE_NAME_FSTATEMASTER = "CREATE TABLE IF NOT EXISTS FIRMSTATEMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "statename TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Like STATEMASTER, not dropped by onUpgrade, so IF NOT EXISTS keeps the firm state
            // rows across upgrades.
            db.execSQL(CREATE_TABLE_NAME_FSTATEMASTER);

            String CREATE_TABLE_NAME_FIRMDISTRICTMASTER = "CREATE TABLE IF NOT EXISTS FIRMDISTRICTMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Also survives onUpgrade. AddFirmDistrictMaster fills it with a statecode, which
            // getFirmDistrict filters on.
            db.execSQL(CREATE_TABLE_NAME_FIRMDISTRICTMASTER);

            String FirmTaluka = "CREATE TABLE firmtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Filled by AddFirmTalukaMaster and read by getFirmTaluka by districtcode.
            db.execSQL(FirmTaluka);

            String FirmVillage = "CREATE TABLE firmvillagemaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Filled by AddFirmVillageMaster and read by getFirmVillage by talukacode.
            db.execSQL(FirmVillage);


            /***************************************Rig Mapping MASTER **************************************************/

            String Mapping2 = "CREATE TABLE RIGMAPPEDMASTER(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "sid VARCHAR," +
                    "usergroup TEXT," +
                    "vehicleno TEXT," +
                    "rtoregis TEXT," +
                    "applicantmobileno TEXT ," +
                    "fname TEXT," +
                    "rmname TEXT," +
                    "lname TEXT ," +
                    "adharno TEXT," +
                    "ismahaapplicant TEXT," +
                    "faddress TEXT ," +
                    "landmark TEXT," +
                    "state TEXT," +
                    "districtname TEXT ," +
                    "talukaname TEXT," +
                    "villagename TEXT," +
                    "pincode TEXT ," +
                    "landline TEXT," +
                    "email TEXT," +
                    "firmname TEXT ," +
                    "firmgumasta TEXT," +
                    "firmaddress TEXT," +
                    "firmLandmark TEXT," +
                    "firmstate TEXT ," +
                    "firmdistrict TEXT," +
                    "firmtaluka TEXT ," +
                    "firmvillagename TEXT," +
                    "firmpincode TEXT," +
                    "firmlandline TEXT ," +
                    "firmmobile TEXT," +
                    "firmemail TEXT," +
                    "firmrigtype TEXT ," +
                    "description TEXT," +
                    "firmdistname TEXT," +
                    "rigtype TEXT ," +
                    "diameter TEXT," +
                    "rtonoofrig TEXT," +
                    "capacity TEXT," +
                    "fad TEXT ," +
                    "filename TEXT," +
                    "incometaxfiledata BLOB ," +
                    "incometaxfilepath TEXT ," +
                    "firmregistercertificatefiledata BLOB ," +
                    "firmregistercertificate_path TEXT ," +
                    "rtoregistercertificatefiledata BLOB," +
                    "rtoregistercertificate_path TEXT," +
                    "taxrigcertificatedata BLOB," +
                    "taxcertificate_path TEXT," +
                    "insurancecertificatedata BLOB," +
                    "insurancecertificate_path TEXT," +
                    "pancertificatedata BLOB," +
                    "pancertificate_path TEXT," +
                    "registrationfeecertificatedata BLOB ," +
                    "registrationfeecertificate_path TEXT," +
                    "rigphotocertificatedata BLOB," +
                    "rigphoto_path TEXT ," +
                    "rigcompressorcertificatedata BLOB," +
                    "rigcompressor_path TEXT," +
                    "agreementdata BLOB," +
                    "agreementpath TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Same columns as mst_rig_mapped. AddRIGMappedData inserts here; UpdateMappedData,
            // updateMappedData and updateRigdetails change rows; getViewImage reads a BLOB column
            // back by sid.
            db.execSQL(Mapping2);

            String MappingRigFieldsDataCollection = "CREATE TABLE rig_fld_diary(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "userLoginID VARCHAR," +
                    "rig_reg_id TEXT," +
                    "rigtype TEXT," +
                    "rig_fld_diary_id TEXT," +
                    "is_work_area TEXT," +
                    "district TEXT," +
                    "taluka TEXT," +
                    "village TEXT," +
                    "longitude TEXT," +
                    "latitude TEXT," +
                    "datetime TEXT," +
                    "drilling_start_date TEXT," +
                    "tubewell_compltn_date TEXT," +
                    "borewell_compltn_date TEXT," +
                    "diameter TEXT," +
                    "depth TEXT," +
                    "is_bail_plug_usd TEXT," +
                    "dvlpmnt_hr TEXT," +
                    "is_wood_slp_usd TEXT," +
                    "is_clmp_fxd TEXT," +
                    "final_yeild_borewell TEXT," +
                    "final_yeild_tubewell TEXT," +
                    "username TEXT," +
                    "rigRTO TEXT," +
                    "accuracy TEXT," +
                    "imagelocation TEXT," +
                    "imagerig TEXT," +
                    "status TEXT," +
                    "waterlevel TEXT," +
                    "drilltime TEXT," +
                    "remark TEXT," +
                    "gravelpack TEXT," +
                    "grouting TEXT," +
                    "welltype TEXT," +
                    "DTNCODE TEXT," +
                    "THNCODE TEXT," +
                    "VINCODE TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";

            // SELECT * positions used by getRigfieldmappingdata: userLoginID 1, rig_reg_id 2,
            // rigtype 3, rig_fld_diary_id 4, is_work_area 5, district to village 6 to 8, longitude
            // 9, latitude 10, datetime 11, dates 12 to 14, diameter 15, depth 16, flags and hours
            // 17 to 20, final yields 21 and 22, username 23, rigRTO 24, accuracy 25, imagelocation
            // 26, imagerig 27, status 28, waterlevel through welltype 29 to 34, and DTNCODE,
            // THNCODE, VINCODE 35 to 37.
            db.execSQL(MappingRigFieldsDataCollection);

            String Mappingrig_fld_diary_casing = "CREATE TABLE rig_fld_diary_casing(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "userLoginID VARCHAR," +
                    "rig_reg_id TEXT," +
                    "rigtype TEXT," +
                    "rig_fld_diary_id TEXT," +
                    "depth_from TEXT," +
                    "depth_to TEXT," +
                    "casing_type TEXT," +
                    "casing_remark TEXT," +
                    "casing_rigDepth TEXT," +
                    "imagerig TEXT," +
                    "status TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";

            // Rows link to their diary entry through rig_reg_id and imagerig. Neither casing
            // insert writes rig_fld_diary_id, so that column stays NULL. The one-argument reader
            // selects rows whose imagerig is the literal text NA.
            db.execSQL(Mappingrig_fld_diary_casing);

            String Mappingrig_Table_rig_water_struck = "CREATE TABLE rig_water_struck(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "userLoginID VARCHAR," +
                    "rig_reg_id TEXT," +
                    "rigtype TEXT," +
                    "rig_fld_diary_id TEXT," +
                    "struck_depth_from TEXT," +
                    "struck_depth_to TEXT," +
                    "struck_yeild_lph TEXT," +
                    "depth TEXT," +
                    "imagerig TEXT," +
                    "remark TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";

            // Has no status column. Rows are told apart only by rig_reg_id and imagerig, which is
            // how both getStruckdetailsfromDb forms select them.
            db.execSQL(Mappingrig_Table_rig_water_struck);

            String Mappingrig_rig_fld_diary_lithology = "CREATE TABLE rig_fld_diary_lithology(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "userLoginID VARCHAR," +
                    "rig_reg_id TEXT," +
                    "rigtype TEXT," +
                    "lithology_depth_from TEXT," +
                    "lithology_depth_to TEXT," +
                    "lithology_principleaquifier TEXT," +
                    "lithology_majoraquifier TEXT," +
                    "lithology_casingtype TEXT," +
                    "lithology_remark TEXT," +
                    "lithology_age TEXT," +
                    "lithology_recommended TEXT," +
                    "lithology_minimum TEXT," +
                    "lithology_maximum TEXT," +
                    "lithology_yeild_lph TEXT," +
                    "hexa_color_code TEXT," +
                    "lithology_principleaquifiercode TEXT," +
                    "lithology_rocktype TEXT," +
                    "lithology_rigDepth TEXT," +
                    "imagerig TEXT," +
                    "status TEXT," +
                    "soiltype TEXT," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP )";
            // Linked to its diary entry by rig_reg_id and imagerig. AddRIGFieldLithoInfo sets
            // status to '0'; the lithology updaters change it, either by imagerig or by
            // rig_reg_id.
            db.execSQL(Mappingrig_rig_fld_diary_lithology);

            /*******************************Rig Field Master ***************************************************************/

            String CREATE_TABLE_NAME_RIGFIELDDISTRICTMASTER = "CREATE TABLE rigfielddistrictmaster" +
                    " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Field-work district list; AddRigFieldDistrictMaster leaves statecode and total NULL.
            db.execSQL(CREATE_TABLE_NAME_RIGFIELDDISTRICTMASTER);

            String RIGFIELDTaluka = "CREATE TABLE rigfieldtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Field taluka list keyed on districtcode and read, grouped by name, through
            // getRigFieldTaluka.
            db.execSQL(RIGFIELDTaluka);

            String RIGFIELDVillage = "CREATE TABLE rigfieldvillagemaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Unlike VILLAGEMASTER, it also stores districtcode, so the two-argument
            // getRigFieldVillage and getRigfieldVillage can filter on both codes.
            db.execSQL(RIGFIELDVillage);

            String TABLE_GEODATA_SQL = "CREATE TABLE tbl_rig_field_data_download(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "district TEXT," +
                    "taluka TEXT," +
                    "districtcode TEXT," +
                    "talukacode TEXT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "total TEXT," +
                    "regdate TEXT)";
            // SELECT * positions are id 0, district 1, taluka 2, districtcode 3, talukacode 4,
            // Villageaname 5, Villagecode 6, total 7 and regdate 8. getLastRIGFIELDDownloadInfo
            // reads 1, 2, 7 and 8.
            db.execSQL(TABLE_GEODATA_SQL);


            String TABLE_Aquifier_Data = "CREATE TABLE tbl_rigaquifier(" +
                    "rid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "principalp_aquifer TEXT," +
                    "code TEXT," +
                    "hexa_color_code TEXT," +
                    "maximum TEXT," +
                    "id TEXT," +
                    "major_aquifers_name TEXT," +
                    "minimum TEXT," +
                    "age TEXT," +
                    "total TEXT," +
                    "regdate TEXT ," +
                    "recommended TEXT)";
            // rid is the autoincrement key, and the downloaded record's own id goes into the TEXT
            // id column. The pickers read this table step by step: principal names, then the major
            // names under one, then the colour of one major name.
            db.execSQL(TABLE_Aquifier_Data);

            String TABLE_RIGIMAGEDATA = "CREATE TABLE tbl_rigimage(" +
                    "id INTEGER PRIMARY KEY," +
                    "imagerig TEXT," +
                    "imagelocation TEXT," +
                    "imagerigData TEXT," +
                    "imagelocationData TEXT," +
                    "status TEXT)";
            // Pairs a rig image name with its location image name and the two images' data text.
            // deleteRigLithology and deleteGOVTRigLithology remove rows by imagerig, and the
            // *InfoString readers put a data URI prefix on the stored text.
            db.execSQL(TABLE_RIGIMAGEDATA);

            /*******************************Government  MASTER ***************************************************************/

            String CREATE_TABLE_NAME_GOVTRIGFIELDDISTRICTMASTER = "CREATE TABLE govtrigfielddistrictmaster" +
                    " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Government copy of rigfielddistrictmaster, filled by AddGOVTRigFieldDistrictMaster
            // and read grouped by name.
            db.execSQL(CREATE_TABLE_NAME_GOVTRIGFIELDDISTRICTMASTER);

            String GOVTRIGFIELDTaluka = "CREATE TABLE govtrigfieldtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Government taluka list keyed on districtcode.
            db.execSQL(GOVTRIGFIELDTaluka);

            String GOVTRIGFIELDVillage = "CREATE TABLE govtrigfieldvillagemaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            // Government village list with both taluka and district codes, read by the two
            // getgovtRigFieldVillage forms.
            db.execSQL(GOVTRIGFIELDVillage);

            String TABLE_GOVTGEODATA_SQL = "CREATE TABLE tbl_govtrig_field_data_download(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "district TEXT," +
                    "taluka TEXT," +
                    "districtcode TEXT," +
                    "talukacode TEXT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "total TEXT," +
                    "regdate TEXT)";
            // Government download summaries with the same positions as
            // tbl_rig_field_data_download.
            db.execSQL(TABLE_GOVTGEODATA_SQL);

            String TABLE_GOVTRIG = "CREATE TABLE tbl_govtrig_info(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "is_gps_instld TEXT," +
                    "organizatn_name TEXT," +
                    "rig_rotary TEXT," +
                    "offc_name TEXT," +
                    "diameter TEXT," +
                    "rig_rto TEXT," +
                    "rig_presspsi TEXT," +
                    "appl_dist TEXT," +
                    "rigid TEXT," +
                    "appl_dtncode TEXT," +
                    "rig_appl_type TEXT," +
                    "rig_drilling TEXT," +
                    "rig_presscfm TEXT)";
            // One row per government rig, from AddGOVTRigInfoData. rig_rto is the key
            // getrigtypefromgovtrig filters on, and deleteGovtRigInfoData empties the table.
            db.execSQL(TABLE_GOVTRIG);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Throws away local data on any version increase, including unsent mappings and diary rows,
     * then rebuilds through onCreate. STATEMASTER, FIRMSTATEMASTER, FIRMDISTRICTMASTER and
     * DIVISIONMASTER are not dropped, and onCreate's IF NOT EXISTS lets them keep their rows.
     * Every other table onCreate creates is dropped here first, so its plain CREATE TABLE can
     * succeed. The two version numbers are not consulted.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // onCreate never creates mst_data or mst_mapped; IF EXISTS makes these drops no-ops when
        // the tables are absent.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_data");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_mapped");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_user");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_oneuser");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mst_riguser");
        // Dropping villagemaster also removes VILLAGEMASTER, since SQLite table names are
        // case-insensitive.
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
        // Runs the same creation code as a fresh install, inside the transaction SQLiteOpenHelper
        // holds open around onUpgrade.
        onCreate(sqLiteDatabase);
    }

    /**
     * Empties nhpwellmaster with a raw DELETE outside any transaction; clearTableDownloadmaster
     * does the same inside one. Returns true unless opening the database or the DELETE throws. The
     * database is closed only on the success path.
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
     * Empties the rig field download summaries that getLastRIGFIELDDownloadInfo and the field
     * district and taluka cursors read, using the same pattern as deleteDownloadData.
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
     * Government copy: clears tbl_govtrig_field_data_download.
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
     * Clears the update-well copy of the well list, updnhpwellmaster.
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
     * Replaces the stored login user with one built from the server's JSON. Office users get their
     * office fields and the createrigfield argument, with designation, mobile and email set to NA.
     * Every other user type gets NA in the office fields and createrigfield instead.
     */
    public Boolean addONEUser(JSONObject obj,String createrigfield){
        Boolean rval = false;

        try{
            System.out.println("=========objresonse===" + obj);
            SQLiteDatabase db= this.getWritableDatabase();
            // The DELETE runs before any key is read. A missing key then makes getString or getInt
            // throw JSONException, which leaves mst_oneuser empty and returns false.
            db.execSQL("DELETE FROM mst_oneuser");
            ContentValues values=new ContentValues();
            // getInt accepts a number or a numeric string, and the value is stored as decimal
            // text, so a JSON 0 is stored as '0'.
            values.put("ul_is_deleted",String.valueOf(obj.getInt("ul_is_deleted")));
            values.put("rolename",obj.getString("rolename"));
            values.put("usertype",obj.getString("usertype"));
            values.put("userLoginID",obj.getString("userLoginID"));
            values.put("ul_status",obj.getString("ul_status"));
            values.put("role_status",obj.getString("role_status"));
            values.put("role_is_deleted",obj.getString("role_is_deleted"));
            values.put("username",obj.getString("username"));
            values.put("permission",obj.getString("permission"));
            // Uses equalsIgnoreCase, so office-user, Office-User and OFFICE-USER all take this
            // branch.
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
                // The name is the two parts joined by one space: fname A and lname B are stored as
                // officername A B.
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

            // The row id that insert returns is not read; rval only records that nothing threw.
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
     * Reads every mst_user row into one UserModel, overwriting the fields on each row, so the last
     * row's values win. An empty table returns a UserModel with only its defaults. Fields come
     * from positions 1 to 6 of the SELECT * order. The database is left open. An exception is
     * printed, and whatever was set so far is returned.
     */
    public UserModel getUserInfo() {
        String sql = "";
        sql =" SELECT * FROM mst_user";
        UserModel obj = new UserModel();

        try {
            SQLiteDatabase db= this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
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
     * True when mst_user has at least one row; the loop only keeps setting true, so the number of
     * rows beyond one makes no difference. Any failure prints and gives false.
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
     * Same last-row-wins reading as getUserInfo, for mst_oneuser positions 1 to 21, including
     * createrigfield at 21. The getFileData builders call this first to fill their sender fields.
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
     * Presence check on mst_oneuser, the same as CheckOneUserProfile.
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
     * Other is placed at index 0 before the query runs, so an empty table or a failed query still
     * returns a one-element list. District names follow, distinct and ordered by SQLite's default
     * binary collation, in which capitals sort before lower case. Stored names Pune, akola and
     * Beed come back as Other, Beed, Pune, akola.
     */
    public ArrayList<String> getAllDistrict(){
        ArrayList<String> pointList = new ArrayList<String>();
        String sql="";
        sql =" SELECT distinct(districtname) FROM RIGDISTRICTMASTER order by districtname";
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
     * Reads mst_riguser through a named select list, so indexes 0 to 16 follow that list, not the
     * table. vehicleno (1) goes to setRigrto, status (4) to setStage and id (5) to setId. addUser2
     * keeps a single row here, which the last-row-wins loop then reads.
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
     * Same reads as getONEUserInfo for positions 1 to 20. createrigfield at 21 is not copied, so
     * that field of the model keeps its default.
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
     * Adds one DISTRICTMASTER row. The table has no unique key besides id, so downloading the same
     * list twice without clearTableDistmaster stores every district twice. The return false inside
     * the catch still runs the finally block, which ends the unmarked transaction and closes the
     * database before the caller sees false.
     */
    public boolean AddDistrictMaster(String DistrictName,String distcode) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode", distcode);

            // insertOrThrow raises an exception on failure, where insert would only return -1.
            // That exception is what reaches the catch and produces the false result.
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
     * Same as AddDistrictMaster, for updDISTRICTMASTER, with the same false-on-exception result.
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
     * Adds one rigtalukamaster row. The codes are stored as the exact strings passed, so a code
     * saved as 05 is not found by a query for 5.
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
     * talukamaster row, later read by getTalukaName, getTalukaCODE and getswlTaluka; returns false
     * when the insert throws.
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
     * updtalukamaster row for the update-well screens, read back by getUPDTaluka.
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
     * Writes VILLAGEMASTER, the same table clearTableVillageMaster empties under the name
     * villagemaster. getVillage(String) reads it back by talukacode.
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
     * Returns an open cursor, with talukaname in column 0 and talukacode in column 1, for the
     * given districtcode matched as exact text. No ORDER BY is given, so row order is whatever
     * SQLite produces.
     */
    public Cursor getTalukaName(String DIST){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = {"talukaname","talukacode"};
        String selection = "districtcode = ?";
        String[] selectionArgs = {DIST};

        return db.query("talukamaster",projection , selection, selectionArgs, null, null, null);

    }

    /**
     * Cursor holding only talukacode. Both name and district code must match exactly, and SQLite's
     * = on text is case-sensitive by default, so Abc does not match abc. An empty cursor means no
     * match.
     */
    public Cursor getTalukaCODE(String Talukaname, String Distcode){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = {"talukacode"};
        String selection = "talukaname = ? AND districtcode = ?";
        String[] selectionArgs = {Talukaname,Distcode};

        return db.query("talukamaster",projection , selection, selectionArgs, null, null, null);

    }

    /**
     * delete with a null where clause removes every row; the count it returns is discarded.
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
     * Clears updDISTRICTMASTER the same way as clearTableDistmaster.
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


	/**
	 * Finds nhpwellmaster rows whose LATITUDE and LONGITUDE text equal the arguments exactly, so
	 * 18.5 does not match a stored 18.50. Each row overwrites the same LocationData, leaving the
	 * last row's values. With no match, the caller gets a fresh LocationData holding only its
	 * defaults. Errors are printed, and the partly filled object is returned.
	 */
	public LocationData getPointInfo(String lat, String lng) {
		String selectQuery = " SELECT * FROM nhpwellmaster where LATITUDE=?"
				+ " and " + "LONGITUDE=?";
		LocationData point=new LocationData();

		try {
			SQLiteDatabase db = getWritableDatabase();
			// Coordinates are bound as strings, so this is text equality against the TEXT columns,
			// not a numeric comparison.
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
					point.setUserid(cursor.getString(22));
		
					// Welltype comes from position 23. Positions 18 to 21 are not stored on the
					// object; 18 is only printed below.
					point.setWelltype(cursor.getString(23));
					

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
					point.setStatus(cursor.getString(17));
					point.setSUB_WATER_SHED(cursor.getString(18));
					point.setPARA_YN(cursor.getString(19));
					point.setMORPHO_ZONE(cursor.getString(21));

					point.setUserid(cursor.getString(22));

					System.out.println("District : " + cursor.getString(6));
					System.out.println("Taluka : " + cursor.getString(7));
					System.out.println("Village : " + cursor.getString(8));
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
	 * Transactional twin of deleteDownloadData; both empty nhpwellmaster.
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

			db.endTransaction();
			db.close();

		}

	}
	/**
	 * villagemaster and VILLAGEMASTER are one table to SQLite, so this removes the same rows as
	 * clearTableRIGVillageMaster, including those added by AddVillageMaster.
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
	 * Empties talukamaster inside one transaction.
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
	 * Empties updtalukamaster inside one transaction.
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
	 * Open cursor over every DISTRICTMASTER row, with name at 0 and code at 1. Duplicates are kept
	 * and no order is set.
	 */
	public Cursor getDistrict() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("DISTRICTMASTER",
				new String[] { "districtname", "districtcode" }, null, null,
				null, null, null);
		return cursor;
	}
	/**
	 * Same cursor over updDISTRICTMASTER.
	 */
	public Cursor getUPDDistrict() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updDISTRICTMASTER",
				new String[] { "districtname", "districtcode" }, null, null,
				null, null, null);
		return cursor;
	}
	
	/**
	 * Same query as getTalukaName under another name; both read talukamaster.
	 */
	public Cursor getswlTaluka(String Distcode) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("talukamaster",
				new String[] { "talukaname", "talukacode" }, "districtcode = ?",
				new String[] { Distcode }, null, null, null);
		return cursor;
	}
	/**
	 * Reads rigtalukamaster, not talukamaster. getRigTalukaName and getRIGTaluka run the identical
	 * query.
	 */
	public Cursor getTaluka(String Distictcode) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("rigtalukamaster",
				new String[] { "talukaname", "talukacode" }, "districtcode = ?",
				new String[] { Distictcode }, null, null, null);
		return cursor;
	}
	/**
	 * updtalukamaster version of the taluka cursor, filtered by districtcode.
	 */
	public Cursor getUPDTaluka(String Distictcode) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updtalukamaster",
				new String[] { "talukaname", "talukacode" }, "districtcode = ?",
				new String[] { Distictcode }, null, null, null);
		return cursor;
	}
	/**
	 * Distinct village names from the downloaded wells for one district name and one taluka name,
	 * sorted by VIL_NAME. Matching is on names, not codes. Exceptions are printed and an empty or
	 * partial list returned. The one-argument getVillage is unrelated: it returns a cursor over
	 * VILLAGEMASTER.
	 */
	public List getVillage(String districtName, String talukaName) {
		List<String> villageList = new ArrayList<String>();

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db
					.rawQuery(
							"Select distinct(VIL_NAME) from nhpwellmaster  where DTENAME=?"
									+ " and " + " THENAME=? order by VIL_NAME"
									, new String[] { districtName, talukaName });


			System.out
					.println(db
							.rawQuery(
									"Select distinct(VIL_NAME) from nhpwellmaster  where DTENAME=?"
											+ " and " + " THENAME=? order by VIL_NAME"
									, new String[] { districtName, talukaName }));

			if (cursor.moveToFirst()) {
				do {

							villageList.add(cursor.getString(0));
					
				} while (cursor.moveToNext());

			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return villageList;

	}

	/**
	 * Same distinct, sorted village names, taken from updnhpwellmaster.
	 */
	public List getUPDVillage(String districtName, String talukaName) {
		List<String> villageList = new ArrayList<String>();

		try {

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db
					.rawQuery(
							"Select distinct(VIL_NAME) from updnhpwellmaster  where DTENAME=?"
									+ " and " + " THENAME=? order by VIL_NAME"
							, new String[] { districtName, talukaName });

			System.out
					.println(db
							.rawQuery(
									"Select distinct(VIL_NAME) from updnhpwellmaster  where DTENAME=?"
											+ " and " + " THENAME=? order by VIL_NAME"
									, new String[] { districtName, talukaName }));


			if (cursor.moveToFirst()) {
				do {

					villageList.add(cursor.getString(0));

				} while (cursor.moveToNext());

			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return villageList;

	}


	
	/**
	 * One row per well with no DISTINCT, so a district with 40 wells appears 40 times; a caller
	 * building a picker has to collapse repeats itself.
	 */
	public Cursor getDistrictfrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("nhpwellmaster",
				new String[] { "DTENAME", "DTNCODE" }, null, null,
				null, null, null);
		return cursor;
	}
	/**
	 * Per-well district name and code rows from updnhpwellmaster, repeats included.
	 */
	public Cursor getUPDDistrictfrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updnhpwellmaster",
				new String[] { "DTENAME", "DTNCODE" }, null, null,
				null, null, null);
		return cursor;
	}
	/**
	 * Per-well taluka name and code rows from updnhpwellmaster, repeats included.
	 */
	public Cursor getUPDTalukafrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("updnhpwellmaster",
				new String[] { "THENAME", "THNCODE" }, null, null,
				null, null, null);
		return cursor;
	}
	
	/**
	 * Per-well taluka name and code rows from nhpwellmaster, with the same one-row-per-well
	 * repetition.
	 */
	public Cursor getTalukafrommaster() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("nhpwellmaster",
				new String[] { "THENAME", "THNCODE" }, null, null,
				null, null, null);
		return cursor;
	}

	/**
	 * Distinct well codes for a village name, sorted. Only VIL_NAME is compared, so two villages
	 * of the same name in different talukas return one merged list.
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
	 * Same distinct well codes, read from updnhpwellmaster.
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
	 * Empties firmtalukamaster inside one transaction.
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
	 * Returns column 0 of every row of tablename, in storage order. parameter may list several
	 * columns, but only the first is read. For example, ('sid', 'RIGMAPPEDMASTER') gives every
	 * stored sid, with NULLs as null entries.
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
	 * The first argument is compared with regdate, not with a district. Because regdate defaults
	 * to CURRENT_TIMESTAMP, the caller must pass the full stored text, such as one of the values
	 * getMappingDistAssets returns. The result is the distinct sid values saved at that moment.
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
	 * Column 0 of each row whose sid equals the argument; an overload of the two-argument form,
	 * chosen by argument count.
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
	 * Distinct regdate strings of the table. With CURRENT_TIMESTAMP defaults, each second of
	 * saving is its own value, so rows saved one second apart give two entries. These strings are
	 * what getsentFile and getLineSendingdate expect back.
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
	 * Same query as getsentFile: distinct sid values for one exact regdate string.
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
	 * Column 0 of rows whose vehicleno equals the argument; the table must have a vehicleno
	 * column, as mst_riguser and the mapping tables do.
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
	 * Maps mst_user columns to the JSON keys the rest of the app uses: mobilenumber becomes mobile
	 * and emailid becomes email. JSONObject.put removes a key when the value is null, so NULL
	 * columns leave their keys out, and an empty table returns {}.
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
	 * Sets status on every swlmapped row with this filename. The count that update returns is
	 * discarded, so a name that matches nothing still yields true.
	 */
	public Boolean updateFileStatus(String strfilename, String status) {
		Boolean rval = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("status", status);
			// The name is bound, not joined into the SQL, so quotes or spaces in it are compared
			// literally.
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
	 * Marks rig_fld_diary rows by their rig image name; updateFileRigFieldData performs the same
	 * update.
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
	 * Same status update on rig_fld_diary_lithology, keyed by imagerig;
	 * updateFileRigFieldDatalitho duplicates it.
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
	 * The argument named strfilename is matched against CHEMPNR, so the caller passes the chem
	 * sample number, such as those listed by getUnsendFileCHEM.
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
	 * Bact counterpart: the argument is a BACTPNR sample number, as listed by getUnsendFileBACT.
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
	 * Sets status on updatewell rows by filename, the names getUnsendFileUpdwell lists.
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
	 * Column 0 of rows whose filename matches. The column and table come from the caller, and the
	 * table must have a filename column.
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
	 * Same reader, keyed by BACTPNR.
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
	 * Same reader, keyed by CHEMPNR.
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
	 * Lists swlmapped file names for one district name and one status, newest insert first by id.
	 * NULL names are skipped, but addMisInfo stores an empty string for a missing name, so such
	 * rows come back as empty entries.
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
	 * Lists only samples already assigned to a lab. labid != '0' is false for '0' and unknown for
	 * NULL, and SQLite keeps only rows where the condition is true. No ORDER BY is given.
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
	 * Chem version of getUnsendFileBACT, with the same labid rule and no set order.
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
	 * Lists updatewell file names by district name and status, newest first. There is no labid
	 * condition here.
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
	 * Same presence check on mst_user as CheckUser.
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
	 * Same presence check on mst_oneuser as CheckONEUser.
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
	 * Copies one downloaded well into nhpwellmaster. status is not written and stays NULL, and
	 * regdate takes the insert time. The well type goes to EXIST_OBW, where the well readers find
	 * it at position 23.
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
	 * Argument order differs from column order: bactname goes to bactfilename, bactimg to
	 * imagedata1, chemimg to imagedata2, chemname to chemfilename, replaceimg to imagedata3 and
	 * replacename to replaceimage. Success needs a positive row id, since insert returns -1 on
	 * failure and ids start at 1.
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
	 * Returns swlimagedata for an SWL image name and status, from the last matching row if there
	 * are several. No row or an error gives an empty string; a stored NULL gives null.
	 * String.valueOf turns a null argument into the text null, so the lookup matches nothing
	 * instead of binding a null value.
	 */
	public String getImageStringswl(String fid, String stt) {
		String imgStr = "";
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery(
					"select swlimagedata from tbl_image where swlimage=? and status=?",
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
	 * Same pattern for the bact image: imagedata1, looked up by bactfilename and status.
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
	 * Chem image: imagedata2, looked up by chemfilename and status.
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
	 * Replacement image: imagedata3, looked up by replaceimage and status.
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

	/**
	 * Copies a downloaded well into updnhpwellmaster, the update-well list that
	 * getPointInfoforUpdwell and the UPD readers use.
	 */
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
		// Appends one download summary row. The date string is stored as given, since
		// tbl_download's regdate has no default. getLastDownloadInfo later reads the newest of
		// these rows.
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
	 * Same summary row for tbl_upddownload, read back by getUPDLastDownloadInfo.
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

	/**
	 * Reuses UserModel as a carrier for the newest tbl_download row. Ordering by id makes the last
	 * row read the latest insert. Its district (1) goes to officername, taluka (2) to designation,
	 * total (3) to emailid and regdate (4) to mobilenumber: a row with district D, taluka T and
	 * total 120 gives officername D, designation T and emailid 120.
	 */
	public UserModel getLastDownloadInfo() {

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
	 * Same carrier mapping, read from tbl_upddownload.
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

	/**
	 * Distinct district names from swlmapped rows, in no set order. A NULL DTENAME appears as a
	 * null entry.
	 */
	public List getMisDistrict() {

		List pointList = new ArrayList();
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

	/**
	 * Distinct district names from nhpbactmapped.
	 */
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

	/**
	 * Distinct district names from nhpchemmapped.
	 */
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

	/**
	 * Starts with an empty string at index 0, unlike the swl, bact and chem versions, so a list
	 * holding one district has two entries.
	 */
	public List getMisDistrictUpdwell() {

		List pointList = new ArrayList();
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

	/**
	 * An empty string first, then each distinct rigRTO found in rig_fld_diary.
	 */
	public List getRigsfromFieldData() {

		List pointList = new ArrayList();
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
	 * Name of the replacement image stored for an updatewell file. The last match wins; no row or
	 * an error gives an empty string, and a NULL column gives null.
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

	/**
	 * Image name column of the swlmapped row for a file; getimage1Name runs the same query.
	 */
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

	/**
	 * Bact image name, looked up by the mapping file name.
	 */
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
	 * Bact image name, looked up by the BACTPNR sample number instead of the file name.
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

	/**
	 * Chem image name, looked up by the mapping file name.
	 */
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
	 * Chem image name, looked up by CHEMPNR.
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



    /**
     * Builds one JSON object for a well mapping identified by filename, merging the matching
     * swlmapped, nhpbactmapped and nhpchemmapped rows. Any exception inside the try closes the
     * database and is thrown out of this method as a JSONException.
     */
    public String getFileData(String f_name) throws JSONException {

        // getONEUserInfo runs first and leaves the database open, and getWritableDatabase below
        // returns that same cached instance. Because JSONObject.put with a null value removes the
        // key, a missing officer name, office or mobile leaves that key out.
        ONEUSERMODEL userModel = getONEUserInfo();
        JSONObject jsonObject = new JSONObject();


        jsonObject.put("sendername", userModel.getKEY_OFFICERNAME());
        jsonObject.put("senderoffice", userModel.getKEY_ofc_name());
        jsonObject.put("sendermob", userModel.getKEY_mobile());

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Select-list positions drive the keys below: 0 is latitude, 2 is regdate sent as
            // dateofmapping, 18 userid, 21 swlimage, 22 ACCURACY, and 23 EXIST_OBW sent as
            // welltype. When several rows match, each overwrites the same keys, so the last row is
            // sent.
            Cursor cursor = db
                    .rawQuery(
                            "select LATITUDE,LONGITUDE,regdate,OBWCODE,filename,DIVNAME,DIVCODE,DTNCODE,DTENAME,THNCODE,THENAME,VINCODE,VIL_NAME,OBW_PURP,OBW_LOCA,OBW_DEPTH,OBW_DIA,OBW_LININ,userid,waterlevel,remark,swlimage,ACCURACY,EXIST_OBW from swlmapped where filename=?", new String[]{String.valueOf(f_name)});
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
                    // trim() on a NULL OBW_LOCA throws NullPointerException, which the catch turns
                    // into JSONException, so the whole payload fails for such a row.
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

            // The bact and chem rows are matched on the same filename and add their own keys.
            // Their OBWCODE goes under bactobwcode and chemobwcode, so the swlmapped code keeps
            // the OBWCODE key. With no sample row, those keys are simply absent.
            Cursor cursorBact = db
                    .rawQuery(
                            "select remarkbact,imagebact,resaonbact,bactsampleYN,OBWCODE,BACTPNR from nhpbactmapped where filename=?", new String[]{String.valueOf(f_name)});
            if (cursorBact.moveToFirst()) {
                do {

                    jsonObject.put("remarkbact", cursorBact.getString(0));
                    // Same encoding as imageswl: URL-encoded, with every percent sign stripped. A
                    // NULL imagebact throws here.
                    jsonObject.put("imagebact", URLEncoder.encode(cursorBact.getString(1), "utf-8").replace("%", ""));
                    System.out.println("==cursor.getString(1)====" + URLEncoder.encode(cursorBact.getString(1), "utf-8").replace("%", "").length());
                    jsonObject.put("resaonbact", cursorBact.getString(2));
                    jsonObject.put("bactsampleYN", cursorBact.getString(3));
                    jsonObject.put("bactobwcode", cursorBact.getString(4));
                    jsonObject.put("bactpnr", cursorBact.getString(5));


                } while (cursorBact.moveToNext());
            }
            cursorBact.close();

            // Chem keys are added last; remarkchem, imagechem, resaonchem and chemsampleYN do not
            // collide with any earlier key.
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
            // close() is SQLiteOpenHelper.close, which closes the helper's open database even
            // though db itself is out of scope here.
            close();
            throw new JSONException(e.toString());
        }
        System.out.println(jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Builds the bact-only payload for one sample, looked up by BACTPNR rather than by filename.
     * Sender fields come first, from getONEUserInfo. Every other key comes from the one row, or
     * from the last of several. A NULL imagebact or OBW_LOCA throws, and the catch closes the
     * database and rethrows as JSONException.
     */
    public String getFileDataBACT(String f_name) throws JSONException {

        ONEUSERMODEL userModel = getONEUserInfo();
        JSONObject jsonObject = new JSONObject();


        jsonObject.put("sendername", userModel.getKEY_OFFICERNAME());
        jsonObject.put("senderoffice", userModel.getKEY_ofc_name());
        jsonObject.put("sendermob", userModel.getKEY_mobile());

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // OBWCODE is selected twice, at 3 and 23, so OBWCODE and bactobwcode carry the same
            // value. ACCURACY at 25 is sent as accuracy, and labid at 26 as labcode.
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
     * Chem counterpart of getFileDataBACT, keyed by CHEMPNR. Its select list puts ACCURACY at 19,
     * ahead of the remark, so indexes from 19 on differ from the bact builder: remarkchem 20,
     * imagechem 21, resaonchem 22, chemsampleYN 23, OBWCODE again 24, CHEMPNR 25, labid 26.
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
     * Update-well payload for one updatewell file. Unlike the other builders, it encodes no image
     * data: imagereplace, the replacement image name, is sent as stored.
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
                    // updflag is the constant 1 in every update-well payload; no other builder
                    // adds it.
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
     * Saves one water-level mapping into swlmapped. Success needs a positive row id from insert.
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
            // This second put replaces the filename set earlier, turning a null name into an empty
            // string, which getUnsendFile later returns as an empty entry.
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
     * Saves one update-well record into updatewell, including the replacement image name and
     * REPLACE_OBWCODE, with the same null-filename-to-empty rule.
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
     * Saves one bact sample, with labid stored exactly as given. getLabFiles lists '0' as
     * unassigned and any other non-NULL value as assigned. A NULL labid therefore shows in neither
     * list and is not returned by getUnsendFileBACT.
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
     * Chem twin of addBactInfo with the same labid rules; labid is put twice with the same value,
     * so one value is stored.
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


    /**
     * Arguments come in village, district, taluka order, but they bind in district, taluka,
     * village order to match the placeholders. Keep the two orders in step when changing either.
     * Userid comes from column 22 and welltype from column 23. Any exception is printed and
     * swallowed, so the caller gets the rows read so far, or an empty list.
     */
    public  List<LocationInfoData> getAllLocationData(String vill,String dist, String tal) {
        List<LocationInfoData> pointList=new ArrayList<LocationInfoData>();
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
                System.out.println("List to be display: "+ pointList.size()+ "=="+"point====="+ pointList.get(0) +"+pointList.get(1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointList;
    }

    /**
     * Same row mapping as the three-argument form, with the well code added as the first filter;
     * here the bind order follows the argument order.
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
     * Same reads as getAlldisttalData, from updnhpwellmaster, whose columns match up to userid at
     * 22.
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
            // update returns how many rows it changed; adding those counts gives the total handed
            // back.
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
     * Same query as geSWLimageName: the swlimage name stored with a mapping file.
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
     * Blanks the SWL image text instead of deleting the tbl_image row. Afterwards
     * getImageStringswl returns an empty string for that name, while the name and status stay.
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
     * Blanks imagedata1 on the tbl_image rows with this bact file name.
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
     * Blanks imagedata2 on the tbl_image rows with this chem file name.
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
     * Deletes nhpchemmapped rows by filename, not by CHEMPNR, so every chem sample saved under
     * that file name goes at once.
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
     * Deletes nhpbactmapped rows by filename, with the same file-wide effect as
     * updateChemMapStatus.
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
     * Identical to getTaluka and getRIGTaluka: rigtalukamaster names and codes for one district
     * code.
     */
    public Cursor getRigTalukaName(String DIST) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigtalukamaster", new String[]{"talukaname",
                        "talukacode"}, "districtcode = ?",
                new String[]{DIST}, null, null, null);
        return cursor;
    }

    /**
     * rigtalukamaster version of getTalukaCODE, with the same exact-text matching.
     */
    public Cursor getRIGTalukaCODE(String Talukaname,String Distcode) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigtalukamaster", new String[]{"talukacode"}, "talukaname = ? AND districtcode = ?",
                new String[]{Talukaname,Distcode}, null, null, null);
        return cursor;
    }

    /**
     * Empties registeredrig only; approvedrig keeps its rows.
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
     * Empties approvedrig only.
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
     * Stores the rig login user. UID comes from getId, and getStage fills both status and
     * formstatus. The insert's row id is not read, so true means only that no exception occurred.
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
     * Empties tbl_rigaquifier, so the next round of addAquifier calls does not duplicate entries.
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
     * Adds one aquifer reference row. The model's id goes to the TEXT id column, and SQLite
     * assigns rid. Rows accumulate, so a repeated download without clearTableAQUIFIER_DATA doubles
     * every entry.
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


    /**
     * Empties RIGDISTRICTMASTER, the table the three-argument AddDistrictMaster fills.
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
            db.endTransaction();
            db.close();
        }
    }




    /**
     * Clears VILLAGEMASTER, the same table clearTableVillageMaster clears under its lower-case
     * name.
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
     * Third copy of the rigtalukamaster district-code query; the district code is matched as exact
     * text.
     */
    public Cursor getRIGTaluka(String Distictcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("rigtalukamaster",new String[] { "talukaname",
                        "talukacode" }, "districtcode" + " = ?",
                new String[] { Distictcode }, null, null, null);

        return res;
    }


    /**
     * Empties rigtalukamaster inside one transaction.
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
     * Empties STATEMASTER, the one state table shared by the general and rig lists. Since
     * onUpgrade keeps this table, this is the only place its rows are removed.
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
     * Cursor with statename at 0 and statecode at 1 for every STATEMASTER row, in no set order.
     */
    public Cursor getState() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("STATEMASTER",new String[] { "statename",
                        "statecode" }, null,
               null, null, null, null);

        return res;
    }


    /**
     * This overload reads RIGDISTRICTMASTER by statecode, while the no-argument getDistrict reads
     * DISTRICTMASTER. The two lists are filled by different AddDistrictMaster overloads.
     */
    public Cursor getDistrict(String STATECODE ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("RIGDISTRICTMASTER",new String[] { "districtname",
                        "districtcode" }, "statecode" + " = ?",
                new String[] { STATECODE }, null, null, null);

        return res;
    }

    /**
     * Never returns false, because the catch only logs. getWritableDatabase sits before the try,
     * so a failure to open the database reaches the caller as an exception.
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

        return true;
    }

    /**
     * Unlike the firm district and village inserts, this one reports failure: success turns false
     * in the catch.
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
     * Returns true on every path that returns, as AddFirmDistrictMaster does.
     */
    public boolean AddFirmVillageMaster( String VillageName,
                                     String Villcode, String talcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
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
     * Cursor over VILLAGEMASTER villages for one taluka code, with name at 0 and code at 1. It
     * shares its name with the two-argument getVillage, which reads well data and returns a List.
     */
    public Cursor getVillage(String Talukatcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("VILLAGEMASTER",new String[] { "Villageaname",
                        "Villagecode" }, "talukacode" + " = ?",
                new String[] { Talukatcode }, null, null, null);

        return res;
    }



    /**
     * Empties FIRMDISTRICTMASTER, a table onUpgrade keeps, so this is where its rows are removed.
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
     * Empties firmvillagemaster inside one transaction.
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
     * Empties FIRMSTATEMASTER, which also survives onUpgrade.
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
     * Every firm state row, with name at 0 and code at 1.
     */
    public Cursor getFirmState() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("FIRMSTATEMASTER",new String[] { "statename",
                        "statecode" }, null,
                null, null, null, null);

        return res;
    }


    /**
     * Firm districts for one state code, read from FIRMDISTRICTMASTER.
     */
    public Cursor getFirmDistrict(String STATECODE ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("FIRMDISTRICTMASTER",new String[] { "districtname",
                        "districtcode" }, "statecode" + " = ?",
                new String[] { STATECODE }, null, null, null);

        return res;
    }


    /**
     * Firm talukas for one district code.
     */
    public Cursor getFirmTaluka(String Distictcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("firmtalukamaster",new String[] { "talukaname",
                        "talukacode" }, "districtcode" + " = ?",
                new String[] { Distictcode }, null, null, null);

        return res;
    }


    /**
     * Firm villages for one taluka code, from firmvillagemaster's Villageaname and Villagecode
     * columns.
     */
    public Cursor getFirmVillage(String Talukatcode ) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.query("firmvillagemaster",new String[] { "Villageaname",
                        "Villagecode" }, "talukacode" + " = ?",
                new String[] { Talukatcode }, null, null, null);

        return res;
    }


    /**
     * The parameters named for a district carry the state name and code into STATEMASTER. Returns
     * false when the insert throws.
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
     * Firm copy of AddSTAteMaster, writing FIRMSTATEMASTER, but it returns true even after a
     * failed insert.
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
     * Writes one application record into mst_rig_mapped from DataModel. usergroup comes from
     * getUserID and vehicleno from getVehicalNo, and no file data column is filled. firmstate and
     * rigtype are each put twice from the same getter, so one value is stored. Returns true on
     * every normal return.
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
     * Maps LoginDataModel getters onto registeredrig columns with different names:
     * getF_facing_photo to rigphoto_path, getS_facing_photo to rigphotocertificate_path,
     * getFirm_tan_doc to pancertificate_path, getRig_rto to rtonoofrig, getId to rigid and
     * getAction_on_step to action. A failed insert is logged, and true is still returned.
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
     * Same mapping as AddRigData, into approvedrig.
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
     * Unlike the JSON overload, this does not delete existing rows first, so each call adds a row
     * and the last-row-wins readers show the newest one. Office fields and createrigfield are not
     * written and stay NULL. Returns true only when insert gives back a row id.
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

            // Changes only rows whose regdate equals updateddate character for character; with the
            // CURRENT_TIMESTAMP default, that is the full stored timestamp text. Zero matching
            // rows still ends with success set to true.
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
     * Column 0 of rows whose formstatus text is one of 0 to 5 or D; any other value, NULL
     * included, is left out. The cursor is closed in finally, even on error.
     */
    public List getarrayvalueMappingbytable(String parameter,String tablename) {
        List<String> sendingdatetList = new ArrayList<String>();

        String selectQuery = " SELECT " + parameter + " FROM " + tablename + " where formstatus='0' OR formstatus='1' OR formstatus='2' OR formstatus='3' OR formstatus='4' OR formstatus='5'OR formstatus= 'D'";
        System.out.println(selectQuery);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);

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

    /**
     * Like getarrayvalueMappingbytable, but only for rows whose formstatus is the text 5.
     */
    public List getregisteredRigonly(String parameter,String tablename) {
        List<String> sendingdatetList = new ArrayList<String>();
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
     * Column 0 of rows whose rtonoofrig equals the given number; getarrayvaluefromLogin runs the
     * identical query.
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
     * Same rtonoofrig lookup as getrigtypefromapproved.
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
     * Finds the mst_riguser row whose UID equals SID and writes a new UID, sid and serverid from
     * the model, so the row's UID can change and later UID lookups must use the new value. True
     * means no exception, even when no row matched.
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
     * Writes a file name and its data into a caller-chosen column pair of RIGMAPPEDMASTER.
     * ('a.pdf', 'incometaxfilepath', 'sid', '12', 'incometaxfiledata', text) sets
     * incometaxfilepath to a.pdf and incometaxfiledata to text where sid is 12. A BLOB-declared
     * column keeps the storage class it is given, so the String filedata is stored as text.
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
     * Updates the rig fields of RIGMAPPEDMASTER rows whose wherecolumn equals ID, writing sid from
     * the model as well. description is put twice, so one value is stored.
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
     * Deletes rows of any table whose sid equals the first argument; the table must have a sid
     * column. Nothing is returned, and exceptions are not caught.
     */
    public void deleteListentry(String courseName,String tablename) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tablename , "sid=?", new String[] { courseName });
        db.close();
    }
    /**
     * Returns the blob in image_name for the row with this sid, or the last one if there are
     * several. No match or an error leaves the empty array, while a NULL column makes getBlob
     * return null, so a caller can receive null.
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
     * Updates the login and status fields of the row whose UID equals SID in the given table. The
     * database stays open afterwards.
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
     * Overload chosen by argument count: this one writes RIGDISTRICTMASTER with a state code and
     * returns true even after a failed insert. The two-argument form writes DISTRICTMASTER and
     * returns false on failure.
     */
    public boolean AddDistrictMaster(String DistrictName , String distcode, String statecode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtname", DistrictName);
            contentValues.put("districtcode",distcode);
            contentValues.put("statecode",statecode);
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

            // sid comes from the model here, while UpdateMappedData leaves that column as it is,
            // so later sid lookups depend on the value set at this insert.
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
     * statecode is not written. getRigFieldDistrict, which ignores state, reads these rows.
     * Returns true on every normal return.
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
     * Adds a field taluka under its district code; returns true even if the insert fails.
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
     * Adds a field village with both its taluka and district codes, which the two-code readers
     * need.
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
     * Empties rigfielddistrictmaster inside one transaction.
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
    /**
     * Empties rigfieldtalukamaster inside one transaction.
     */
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
    /**
     * Empties rigfieldvillagemaster inside one transaction.
     */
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
     * GROUP BY districtname folds repeated downloads into one row per name, ordered by name.
     * districtcode is a bare column in that grouping, so SQLite takes it from one of the grouped
     * rows; a name stored with two codes returns only one of them.
     */
    public Cursor getRigFieldDistrict()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigfielddistrictmaster", new String[]{"districtname","districtcode"
                }, null, null, "districtname", null, "districtname");
        return cursor;
    }
    /**
     * Taluka names for one district code, grouped so each name appears once, and sorted.
     */
    public Cursor getRigFieldTaluka(String Distictcode)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigfieldtalukamaster", new String[]{"talukaname","talukacode"
                }, "districtcode = ?",new String[]{Distictcode},"talukaname", null, "talukaname");
        return cursor;
    }
    /**
     * Village names for one taluka code, one row per name, sorted by name.
     */
    public Cursor getRigFieldVillage(String Talukatcode)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigfieldvillagemaster", new String[]{"Villageaname","Villagecode"
             }, "talukacode = ?",new String[]{Talukatcode},"Villageaname", null, "Villageaname");
        return cursor;
    }
    /**
     * Adds the district code to the filter, so identically coded talukas in different districts do
     * not mix.
     */
    public Cursor getRigFieldVillage(String Talukatcode, String Distcode)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rigfieldvillagemaster", new String[]{"Villageaname","Villagecode"
        }, "talukacode = ? and districtcode = ?",new String[]{Talukatcode,Distcode},"Villageaname", null, "Villageaname");
        return cursor;
    }
    /**
     * Saves one rig diary entry with status '0', the value getUnsendFileRigFieldData is asked to
     * list before a send. DTNCODE, THNCODE and VINCODE are not written here, unlike in
     * AddGOVTRIGFieldDiaryInfo. A failed insert is logged, and true is still returned.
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
     * Adds one casing layer without a status value, so status stays NULL. AddRIGFieldCasing is the
     * variant that writes status '0' and reports failure. This one reads the login id through
     * getUserLoginID and returns true even when the insert fails.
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
     * rval turns true only after setTransactionSuccessful, so an insert that throws returns false,
     * and the transaction ends without a commit.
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


    /**
     * Water-struck rows for a rig whose imagerig is the literal NA, in entry order. GROUP BY id
     * keeps every row because id is unique, and ORDER BY id follows insertion. rig_reg_id is
     * selected at 1 and 3 and set twice with the same value. Errors are printed, and the rows read
     * so far are returned.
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
     * Same read, for rows saved under a given rig image name instead of NA.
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




   /**
    * Adds one lithology layer with status '0'. The colour goes to hexa_color_code and the rock
    * type to lithology_rocktype. Returns false when the insert throws.
    */
   public boolean AddRIGFieldLithoInfo(rig_fld_diary_lithology obj) {
        boolean rval;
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
            contentValues.put("status","0" );
            contentValues.put("imagerig",obj.getLithology_RigImage() );
            contentValues.put("soiltype",obj.getSoilType() );

            db.insertOrThrow("rig_fld_diary_lithology", null, contentValues);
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
     * Casing insert that writes status '0' and returns false on failure, reading the login id
     * through getKEY_userLoginID.
     */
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
            contentValues.put("status","0" );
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
     * Appends a download summary with names and codes, leaving the Villageaname and Villagecode
     * columns NULL. getDistrictfromrigfieldmaster and getTalukafrorigfieldmaster read these rows
     * back for pickers.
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
     * Government copy of addRigFieldDownloadInfo, writing tbl_govtrig_field_data_download.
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
     * Same carrier trick as getLastDownloadInfo, but this table has code and village columns in
     * between, so total is at 7 and regdate at 8. District goes to officername, taluka to
     * designation, total to emailid and regdate to mobilenumber.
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
     * Selects distinct name-and-code pairs but returns only the names, so a village stored with
     * two codes appears twice. The arguments are the district code, then the taluka code.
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
     * One row per download summary, not distinct, so two downloads of the same district give that
     * district twice.
     */
    public Cursor getDistrictfromrigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor =  db.query("tbl_rig_field_data_download",
                new String[] { "district" ,"districtcode" },
                null, null, null, null,  null);
        return cursor;
    }
    /**
     * Taluka name and code for each download summary row, repeats included.
     */
    public Cursor getTalukafrorigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor =  db.query("tbl_rig_field_data_download",
                new String[] { "taluka","talukacode" },
                null, null, null, null,  null);
        return cursor;
    }

    /**
     * Principal name and code for every aquifer row, unfiltered. A principal name repeats once for
     * each major aquifer stored under it.
     */
    public Cursor getPrincipleAquifier() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor =  db.query("tbl_rigaquifier",
                new String[] { "principalp_aquifer","code" },
                null, null, null, null,  null);
        return cursor;
    }

    /**
     * Major aquifer names and codes under one principal name, matched exactly.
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
     * Colour code cursor for a major aquifer name, with one row per stored match.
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
     * The table must have a major_aquifers_name column, which in this schema means
     * tbl_rigaquifier. ('minimum', name, 'tbl_rigaquifier') returns the minimum value of each row
     * for that aquifer.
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
     * Lithology layers of a rig still saved with imagerig NA, in entry order. This form reads 18
     * columns and never fills the remark; the two-argument form adds lithology_remark at 17 and
     * moves soiltype to 18.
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
     * Layers saved under a given rig image name, with the remark included.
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
    * Casing rows with imagerig NA, in entry order. rig_fld_diary_id, at position 3, comes back
    * null for rows from either casing insert, since neither writes it.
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
     * Same casing read for a given rig image name.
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


    /**
     * Removes the diary entry, its lithology layers and its image row that share one rig image
     * name. These are three separate statements with no transaction, so if the second throws, the
     * diary row is already gone. Casing and water-struck rows for the same image are not deleted
     * here.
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
     * Government variant: deletes only the diary and image rows and leaves lithology rows
     * untouched.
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
     * Adds a government field district; returns true even if the insert fails.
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

    /**
     * Adds a government field taluka under its district code.
     */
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

    /**
     * Adds a government field village with both its taluka and district codes.
     */
    public boolean AddGOVTRigFieldVillageMaster(String VillageName, String Villagecode, String Talcode, String Distcode) {
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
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
     * Empties govtrigfielddistrictmaster inside one transaction.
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

    /**
     * Empties govtrigfieldtalukamaster inside one transaction.
     */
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

    /**
     * Empties govtrigfieldvillagemaster inside one transaction.
     */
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
     * Government district list grouped by name and sorted, with the same bare-column rule for
     * districtcode as getRigFieldDistrict.
     */
    public Cursor getgovtRigFieldDistrict() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("govtrigfielddistrictmaster",
                new String[]{"districtname", "districtcode"},
                null, null, "districtname", null, "districtname");

        return cursor;
    }




    /**
     * Government taluka names for one district code, one row per name.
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
     * Government village names for one taluka code, one row per name.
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
     * Government village names filtered by both taluka and district code.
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
     * Government download summaries' district name and code, repeats included.
     */
    public Cursor getGovtDistrictfromrigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_govtrig_field_data_download",
                new String[]{"district", "districtcode"},
                null, null, null, null, null);

        return cursor;
    }






    /**
     * Government download summaries' taluka name and code, repeats included.
     */
    public Cursor getGovtTalukafrorigfieldmaster() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_govtrig_field_data_download",
                new String[]{"taluka", "talukacode"},
                null, null, null, null, null);

        return cursor;
    }

    /**
     * Government copy of getLastRIGFIELDDownloadInfo, with the same positions: total at 7 and
     * regdate at 8.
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
     * Returns lithology_depth_to of the newest layer for a rig and image name, chosen by id rather
     * than by depth: layers saved as 0 to 10, then 10 to 25, return 25. An empty string means no
     * layer, and a stored NULL returns null. The database is not closed.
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


    /**
     * Same newest-by-id lookup of depth_to for casing layers of a rig and image name.
     */
    public String getLastfromDepthofCasing(String rigNo,String imagename) {
        SQLiteDatabase db = getReadableDatabase();
        String lastfromdepth = "";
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
     * Inserts one government rig row, with getId going to rigid. Returns true on every normal
     * return.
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


    /**
     * Stores a rig image name, a location image name, both images' data text and a status. Success
     * means a positive row id.
     */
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
     * Location image name paired with a rig image name and status. The last match wins, and an
     * empty string means nothing matched.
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
     * Returns the stored rig image text with data:image/jpeg;base64, in front, ready to use as a
     * data URI. With no matching row, the result is the prefix alone rather than an empty string;
     * only an exception gives an empty string.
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
            // The prefix is joined after the query, whether or not a row was found.
            imgStr = firststring + img;
            db.close();
        } catch (Exception e) {
            imgStr = "";
        }
        return imgStr;
    }


    /**
     * Same data URI building for the location image, matched on imagelocation.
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
     * Fills one Rigfielddiary from the diary row with this rigRTO and rig image name, using SELECT
     * * positions. Position 28, status, is skipped, and the codes come from 35 to 37. With several
     * matches the last one wins; with none, the model keeps its defaults.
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
     * Column 0 of every row of the table, with no filter.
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
     * Column 0 of rows whose rig_rto equals the number, which fits tbl_govtrig_info.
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
     * Writes a government diary entry into the same rig_fld_diary table with fewer columns.
     * Drilling dates, yields, work area and well type stay NULL, while the location codes go into
     * DTNCODE, THNCODE and VINCODE. status is '0'. Returns true even after a failed insert.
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
     * Empties tbl_govtrig_info with one raw DELETE; true unless it throws.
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
     * The first argument, named district, is compared with rigRTO. Returns the distinct rig image
     * names with the given status, skipping NULLs, newest first.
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
     * Same update as updateFileStatusRIG: status on rig_fld_diary rows by rig image name.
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
     * Marks diary rows by their location image name instead of the rig image name.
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
     * Same update as updateFileStatusRIGLitho.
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
     * Marks every lithology row of the rig, across all its image names, because the key is
     * rig_reg_id.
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
