package com.tallavan.nhpdss.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

public class DBHelper extends SQLiteOpenHelper
{

    public static final String DATABASE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath()+"/NHP/sys/" + "nhpdb";


    Context context;


    public DBHelper(Context context)
    {

        super(context, DATABASE_NAME, null, 9);

    }



    // user master
    private static final String KEY_ID = "id";
    public static final String KEY_STATECODE = "statecode";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_TALUKA = "taluka";
    private static final String KEY_OFFICENAME = "officename";
    private static final String KEY_OFFICERNAME = "officername";
    public static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_DESIGNATION = "designation";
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
    public static final String KEY_firmDistrictcode = "firmDistrictcode";
    public static final String KEY_firmDistrict = "firmDistrict";
    public static final String KEY_spnVillage = "spnVillage";
    public static final String KEY_capacity = "capacity";
    public static final String KEY_diameter = "diameter";
    public static final String KEY_agreementpath = "agreementpath";
    public static final String KEY_filename = "filename";
    public static final String KEY_rigphoto_path = "rigphoto_path";

    public static final String KEY_SERVER_ID = "serverid";
    public static final String KEY_SID = "sid";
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
    public static final String KEY_VillageName = "Villageaname";
    public static final String KEY_VillageMName = "Villagemname";

    public static final String KEY_lnandmark = "landmark";
    public static final String KEY_title = "title";
    public static final String KEY_lname = "lname";
    public static final String KEY_fname = "fname";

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

    public static final String KEY_rigflage = "rigflag";
    public static final String KEY_Rig_ApplicationType = "Rig_ApplicationType";
    public static final String KEY_state = "state";
    public static final String KEY_USERORG = "userorg";


    //Division Master Constants
    public static final String KEY_Divisionname = "divisionname";
    public static final String KEY_Divisioncode = "divisioncode";

    public static final String KEY_DVMNAME = "divmname";
    public static final String KEY_VILMNAME = "vilmname";


    public static final String KEY_Approved = "Approved";
    public static final String KEY_Rejected = "Rejected";
    public static final String KEY_Pending = "Pending";
    public static final String KEY_DRAFTED = "Drafted";
    public static final String KEY_Document = "Documented";
    public static final String KEY_AgriPending = "AgriPending";
    public static final String KEY_AgriApproved = "AgriApproved";
    public static final String KEY_AgriRejected = "AgriRejected";
    public static final String KEY_FormStatus = "formstatus";

    private static final String KEY_STATUS = "status";
    private static final String KEY_TOTAL = "total";
    public static final String KEY_RTONOOFRIG = "rtonoofrig";
    public static final String KEY_RIGID = "rigid";

    // Rig
    public static final String TABLE_RIGFIELDTALUKA_MASTER = "rigfieldtalukamaster";
    public static final String TABLE_RIGFIELDVILLAGE_MASTER = "rigfieldvillagemaster";
    public static final String TABLE_RIGFIELDWORKAREA = "rigfieldworkarea";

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


    public static final String TABLE_NAME_STATEMASTER = "STATEMASTER";

    public static final String TABLE_NAME_DISTRICTMASTER = "DISTRICTMASTER";
    public static final String TABLE_NAME_UPDATIONDISTRICTMASTER = "updDISTRICTMASTER";
    public static final String TABLE_TALUKA_MASTER = "talukamaster";
    public static final String TABLE_UPDTALUKA_MASTER = "updtalukamaster";
    public static final String TABLE_VILLAGE_MASTER = "villagemaster";
    private static final String TABLE_NHP_UPDATEWELL = "updatewell";


    public static final String TABLE_NAME_RIGSTATEMASTER = "STATEMASTER";
    public static final String TABLE_NAME_RIGDISTRICTMASTER = "RIGDISTRICTMASTER";
    public static final String TABLE_RIGTALUKA_MASTER = "rigtalukamaster";
    public static final String TABLE_RIGVILLAGE_MASTER = "VILLAGEMASTER";

    public static final String TABLE_RIG_MAPPED_MASTER = "mst_rig_mapped";


    private static final String TABLE_DATA_MASTER = "mst_data";
    private static final String TABLE_USER_MASTER = "mst_user";
    private static final String TABLE_MAPPED_MASTER = "mst_mapped";
    private static final String TABLE_DISTRICT_MASTER = "mst_district";
    private static final String TABLE_USER_MASTERRIG = "mst_riguser";
    private static final String TABLE_ONE_USER_MASTER = "mst_oneuser";

    public static final String TABLE_NAME_DIVISIONMASTER = "DIVISIONMASTER";
    public static final String TABLE_RIGMAPPED_MASTER = "RIGMAPPEDMASTER";


    private static final String TABLE_NHPSWL_DATA_MASTER = "nhpwellmaster";
    private static final String TABLE_NHPSWL_MAPPED = "swlmapped";
    private static final String TABLE_NHPCHEM_MAPPED = "nhpchemmapped";
    private static final String TABLE_NHPBACT_MAPPED = "nhpbactmapped";

    private static final String TABLE_GEO_DATA_DOWNLOAD = "tbl_download";
    private static final String TABLE_GEO_MIS_DATA = "tbl_mis_data";

    private static final String TABLE_IMAGE = "tbl_image";
    private static final String TABLE_RIGIMAGE = "tbl_rigimage";

    private static final String TABLE_UPDGEO_DATA_DOWNLOAD = "tbl_upddownload";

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
    private static final String KEY_IMAGE1_DATA = "imagedata1";
    private static final String KEY_IMAGE2_DATA = "imagedata2";
    private static final String KEY_IMAGE3_DATA = "imagedata3";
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

    private static final String KEY_DATE = "regdate";

    private static final String imagereplace = "imagereplace";

    private static final String rig_rotary = "rig_rotary";
    private static final String rig_drilling = "rig_drilling";
    private static final String rig_presspsi = "rig_presspsi";
    private static final String rig_presscfm = "rig_presscfm";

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
    public static final String struckyeild_lph = "struck_yeild_lph";
    //table for rig water stuck
    public static final String Table_rig_water_struck = "rig_water_struck";

    //table for rig_fld_diary lithology
    public static final String Table_rig_fld_diary_lithology = "rig_fld_diary_lithology";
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

}
