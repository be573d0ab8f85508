package com.tallavan.nhpdss.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the database tables when the database is first made.
 */
public class DBHelper extends SQLiteOpenHelper
{
    /**
     * Runs only when the database file is first created, not for a file that already exists, so a
     * table added here reaches fresh installs only. Every exception is caught and printed inside
     * this method, so it always returns normally and the new database is kept even if some tables
     * were never made.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The statements in a try block run in order and share one catch. If one CREATE throws,
        // every CREATE after it in the same block is skipped, and the later blocks still run. For
        // example, a failure on mst_user leaves every table down to nhpchemmapped uncreated. A
        // failure on mst_riguser leaves all the rig master and field-diary tables of the last
        // block missing.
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
            // Plain CREATE TABLE throws if the table already exists, which would skip the rest of
            // the block; on a newly created file it cannot exist yet. regdate gets
            // CURRENT_TIMESTAMP only when an insert leaves that column out. SQLite writes it as
            // UTC text in the form YYYY-MM-DD HH:MM:SS, so it sorts in time order as text.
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
            db.execSQL(TABLE_SQL_ONE_USER);


           /********************************DISTRICT TABLE************************************/

            String CREATE_TABLE_NAME_DISTRICTMASTER = "CREATE TABLE IF NOT EXISTS DISTRICTMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "divisionname TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // IF NOT EXISTS turns this statement into a no-op when the table is already present,
            // so it cannot abort the block. The tables created with plain CREATE TABLE have no
            // such guard.
            db.execSQL(CREATE_TABLE_NAME_DISTRICTMASTER);

            // Same columns in the same order as DISTRICTMASTER, so a row read from one fits the
            // other column for column.
            String CREATE_TABLE_NAME_UPDDISTRICTMASTER = "CREATE TABLE IF NOT EXISTS updDISTRICTMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "divisionname TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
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
            // id is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it the rowid alias. An
            // insert may set it explicitly. When an insert leaves it out, SQLite uses one more
            // than the largest id present, so the id of a deleted last row can be handed out
            // again. The AUTOINCREMENT tables never reuse an id.
            db.execSQL(TABLE_SQL);

           /********************************DIVISION TABLE************************************/


            String strTABLE_NAME_DIVISIONMASTER = "CREATE TABLE IF NOT EXISTS DIVISIONMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "divisioncode TEXT ,"
                    + "divisionname TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            db.execSQL(strTABLE_NAME_DIVISIONMASTER);


           /********************************TALUKA TABLE************************************/
            String Taluka = "CREATE TABLE talukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(Taluka);

            // Same columns in the same order as talukamaster.
            String UPDTaluka = "CREATE TABLE updtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(UPDTaluka);


            // Here regdate is TEXT with no default, unlike the master tables, so it stays NULL
            // unless the insert sets it.
            String TABLE_GEODATA_SQL = "CREATE TABLE tbl_download(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "district TEXT," +
                    "taluka TEXT," +
                    "total TEXT," +
                    "regdate TEXT)";
            db.execSQL(TABLE_GEODATA_SQL);

            // Same columns in the same order as tbl_download, and regdate likewise has no default.
            String TABLE_UPDGEODATA_SQL = "CREATE TABLE tbl_upddownload(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "district TEXT," +
                    "taluka TEXT," +
                    "total TEXT," +
                    "regdate TEXT)";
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
            // Every field is TEXT, including LATITUDE, LONGITUDE, OBW_DEPTH and OBW_DIA, so
            // numbers are stored and compared as text. ORDER BY OBW_DEPTH puts "10" before "9",
            // and a range test such as OBW_DEPTH > '50' compares characters, not values. Cast to
            // REAL where numeric order or ranges matter.
            db.execSQL(CREATE_TABLE_NAME_NHPSWLMASTER);


            // Same columns as nhpwellmaster except that EXIST_OBW is absent. A row copied column
            // for column from nhpwellmaster into this table must leave EXIST_OBW out, or the
            // insert fails.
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
            // Same layout as nhpbactmapped, with each bact column replaced by its chem
            // counterpart: remarkchem, imagechem, resaonchem, chemsampleYN and CHEMPNR. Code
            // handling one table can mirror the other by column name.
            db.execSQL(CREATE_TABLE_NAME_NHPCHEMMAPPED);

        } catch (Exception e)
        {
            // The exception is only printed, so the create is treated as a success. The tables
            // after the failing statement stay missing for the life of this file, because onCreate
            // is not run again for it.
            e.printStackTrace();

        }

        // Each of the next three tables sits in its own try. A failure creating one of them does
        // not stop the others, and failures in the first block do not stop them either.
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
            db.execSQL(RigData);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Same column list and order as registeredrig, so a row can be copied from one table
            // to the other column for column.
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
            db.execSQL(ApprovedRigData);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Same column list as RIGMAPPEDMASTER. Each certificate has a BLOB column for its
            // bytes beside a _path TEXT column. The schema does not tie the two together, so
            // either may be set without the other. sid is VARCHAR, which gets TEXT affinity with
            // no length limit enforced.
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
            db.execSQL(Mapping);
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        /***************************************RIGS_MASTER REGISTER **************************************************/

       /* rig Register Data*/
        try
        {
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
            db.execSQL(CREATE_TABLE_NAME_RIGDISTRICTMASTER);

            String CREATE_TABLE_NAME_RIGSTATEMASTER = "CREATE TABLE IF NOT EXISTS STATEMASTER" +
                    " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "statename TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            db.execSQL(CREATE_TABLE_NAME_RIGSTATEMASTER);

            // This Taluka is a local of the last try block and is separate from the talukamaster
            // string in the first block. Each block has its own scope, so the names do not clash.
            String Taluka = "CREATE TABLE rigtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(Taluka);

            String Village = "CREATE TABLE VILLAGEMASTER(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(Village);


            /*******************************Firm Master ***************************************************************/


            String CREATE_TABLE_NAME_FSTATEMASTER = "CREATE TABLE IF NOT EXISTS FIRMSTATEMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "statename TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            db.execSQL(CREATE_TABLE_NAME_FSTATEMASTER);

            String CREATE_TABLE_NAME_FIRMDISTRICTMASTER = "CREATE TABLE IF NOT EXISTS FIRMDISTRICTMASTER" +
                    "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            db.execSQL(CREATE_TABLE_NAME_FIRMDISTRICTMASTER);

            String FirmTaluka = "CREATE TABLE firmtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(FirmTaluka);

            String FirmVillage = "CREATE TABLE firmvillagemaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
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

            // rig_fld_diary_id is a TEXT column separate from the AUTOINCREMENT id. The casing and
            // water-struck tables below carry the same column, but no foreign key links them.
            // Deleting a diary row leaves its casing and water-struck rows in place, and nothing
            // checks that their rig_fld_diary_id matches an existing diary row.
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
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";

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

            db.execSQL(Mappingrig_Table_rig_water_struck);

            // Unlike rig_fld_diary_casing and rig_water_struck, this table has no rig_fld_diary_id
            // column. Its rows carry only userLoginID, rig_reg_id and rigtype.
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
            db.execSQL(Mappingrig_rig_fld_diary_lithology);

            /*******************************Rig Field Master ***************************************************************/

            String CREATE_TABLE_NAME_RIGFIELDDISTRICTMASTER = "CREATE TABLE rigfielddistrictmaster" +
                    " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            // Plain CREATE TABLE, unlike the IF NOT EXISTS form used for RIGDISTRICTMASTER and
            // FIRMDISTRICTMASTER. If this table already existed, the statement would throw and
            // skip the rest of the block.
            db.execSQL(CREATE_TABLE_NAME_RIGFIELDDISTRICTMASTER);

            String RIGFIELDTaluka = "CREATE TABLE rigfieldtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(RIGFIELDTaluka);

            // Carries districtcode as well as talukacode, unlike VILLAGEMASTER and
            // firmvillagemaster. A village can therefore be filtered by district here without
            // joining through the taluka table.
            String RIGFIELDVillage = "CREATE TABLE rigfieldvillagemaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(RIGFIELDVillage);

            // A separate local from the tbl_download string of the first block, since each try
            // block has its own scope. Like tbl_download, its regdate is TEXT with no default and
            // stays NULL unless set.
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
            // rid is the key of this table. The id column is plain TEXT with no unique constraint,
            // so duplicate id values are accepted.
            db.execSQL(TABLE_Aquifier_Data);

            String TABLE_RIGIMAGEDATA = "CREATE TABLE tbl_rigimage(" +
                    "id INTEGER PRIMARY KEY," +
                    "imagerig TEXT," +
                    "imagelocation TEXT," +
                    "imagerigData TEXT," +
                    "imagelocationData TEXT," +
                    "status TEXT)";
            // Same id rule as tbl_image: a rowid alias without AUTOINCREMENT, so an explicit id is
            // accepted and the id of a deleted last row may be reused.
            db.execSQL(TABLE_RIGIMAGEDATA);

            /*******************************Government  MASTER ***************************************************************/

            String CREATE_TABLE_NAME_GOVTRIGFIELDDISTRICTMASTER = "CREATE TABLE govtrigfielddistrictmaster" +
                    " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + "districtname TEXT ,"
                    + "districtcode TEXT ,"
                    + "statecode TEXT ,"
                    + "total TEXT,"
                    + "regdate DATETIME DEFAULT CURRENT_TIMESTAMP" + " )";
            db.execSQL(CREATE_TABLE_NAME_GOVTRIGFIELDDISTRICTMASTER);

            String GOVTRIGFIELDTaluka = "CREATE TABLE govtrigfieldtalukamaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "talukaname TEXT," +
                    "talukacode TEXT," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(GOVTRIGFIELDTaluka);

            String GOVTRIGFIELDVillage = "CREATE TABLE govtrigfieldvillagemaster(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Villageaname TEXT," +
                    "Villagecode TEXT," +
                    "talukacode TEXT ," +
                    "districtcode TEXT ," +
                    "regdate DATETIME DEFAULT CURRENT_TIMESTAMP)";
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
            db.execSQL(TABLE_GOVTRIG);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
