/*
 * Gathers the app's shared settings as static fields: endpoint strings for older PHP services and
 * for a REST API, plus File locations under external storage. All values are set once when the
 * class loads, and the non-final ones can still be reassigned by any code at runtime. Most REST
 * endpoints are built by appending a path to baseurl, while the earlier block of full URLs stands
 * on its own.
 */
package com.tallavan.nhpdss.Util;

import android.os.Environment;

import java.io.File;

public class Config {
    /**
     * Not final, so its value is read at each use and may be reassigned, unlike the final
     * constants below.
     */
    public static String urlApk = "http://portal.example/mobile_data/MobileData/apk/DSSMHGW.apk";
    public static final String Version = "http://services.example:8080/MObilePHP/Nhpwell/nhpdssversion.php";
    /**
     * Ends at an open district= query parameter, so the district value goes directly after this
     * string.
     */
    public static String laburl = "http://portal.example/MobilePHP/downloadwssdlab.php?district=";
    public static String urlRegister = "http://services.example:8080/MObilePHP/Nhpwell/service_register.php";
    public static String urlUploadLab = "http://203.0.113.10/php/wssd/service_lab.php";
    public static String urlUploadMapping = "http://services.example:8080/MObilePHP/Nhpwell/nhpswl.php";
    public static String urlUploadMappingbact = "http://services.example:8080/MObilePHP/Nhpwell/nhpbact.php";
    public static String urlUploadMappingchem = "http://services.example:8080/MObilePHP/Nhpwell/nhpchem.php";
    public static String urlUploadreplacement = "http://services.example:8080/MObilePHP/Nhpwell/nhpswlreplaement.php";

    public static final String SMS_ORIGIN = "MAHGOV";

    /**
     * Each File here is built from the external storage root when the class loads; constructing a
     * File does not create the directory on disk, and File's normalization drops the trailing
     * slash.
     */
    public static File sysFolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/sys/");
    public static File assetFolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/data/");
    public static File nhpupdatewellassetfolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/NHPUPDWELL/data/");
    public static File nhprigassetfolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/RIGREGISTRATION/data/");

    public static File nhpswlassetfolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/NHPSWL/data/");
    public static File geofencingFolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/NHPSWL/Bactrologicaldata/");
    public static File chenicalFolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/NHPSWL/Chemicaldata/");
    public static File rigFieldDataCollection = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/Rigfield/");
    public static File rigFieldData = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NHP/Rigfield/data/");
    /**
     * Relies on sysFolder being initialized first; static fields initialize in declaration order,
     * so moving this above sysFolder would make Config.sysFolder null here and class
     * initialization would fail.
     */
    public static File prefFile = new File(Config.sysFolder.toString(), "location.dat");


    /**
     * These full URLs are not built from baseurl, so changing baseurl or mainapi leaves them
     * pointing at their own host and port.
     */
    public static String GenerateToken = "https://203.0.113.10:8081/nhpdssapi/webresources/token/getToken";
    public static String GetAAquifiers = "https://203.0.113.10:8081/nhpdssapi/webresources/lithology/litholist";
    public static String UploadRigdata = "https://203.0.113.10:8081/nhpdssapi/webresources/rigflddiary/addFldDiary";
    public static String uploadrigimages = "https://203.0.113.10:8081/nhpdssapi/webresources/rigflddiary/updateFldDiaryImg";
    public static String reporturl = "http://203.0.113.20/litho/";
    public static String UploadGOVTRigdata = "https://203.0.113.10:8081/nhpdssapi/webresources/rigflddiary/geotagGovtRIGBCR";

    public static final String mainapi = "nhpdssapi";
    /**
     * This is a compile-time constant, as are the constants built from it, so the compiler inlines
     * their values into calling classes; changing them means recompiling those classes too.
     */
    public static final String baseurl = "https://203.0.113.10:8081/" + mainapi;
    /**
     * This field and the taluka, village and rig location fields around it hold the same string
     * ending in a slash; only their names tell them apart.
     */
    public static final String GetDistrict = baseurl + "/webresources/location/getLoc/";
    public static final String GetTaluka = baseurl + "/webresources/location/getLoc/";
    public static final String GetVill = baseurl + "/webresources/location/getLoc/";
    public static final String GetRigTaluka = baseurl + "/webresources/location/getLoc/";
    public static final String GetRigVillage = baseurl + "/webresources/location/getLoc/";
    public static final String GetRigInfo = baseurl + "/webresources/rig/getRIGInfo";
    public static final String checkexistinguser = baseurl + "/webresources/user/checkuserexist";
    public static final String getRegisteredRigInfo = baseurl + "/webresources/rig/getRegRIGInfo";


    public static final String GetRigDistrict = baseurl + "/webresources/location/getLoc/";
    /**
     * GetRigState holds the identical string.
     */
    public static final String GetState = baseurl + "/webresources/location/getLoc/" + "00" + "/state";
    public static final String GetRigState = baseurl + "/webresources/location/getLoc/" + "00" + "/state";
    public static final String RigVersion = baseurl + "/webresources/version/appversion";
    /**
     * resendoneuserRegisOTP below holds this same endpoint.
     */
    public static final String resendOTP = baseurl + "/webresources/otp/resendOTP";
    public static final String login = baseurl + "/webresources/rig/getUserRigs";

    public static final String newlogin = baseurl + "/webresources/login/loginuser";
    public static final String forgotpwd = baseurl + "/webresources/login/forgotpass";
    public static final String changepwd = baseurl + "/webresources/login/changepass";
    public static final String oneuserRegistration = baseurl + "/webresources/user/registeruser";
    public static final String Registration = baseurl + "/webresources/rig/registerRIG";
    public static final String sendOTP = baseurl + "/webresources/otp/sendOTP";


    public static final String getgovtrigsdata = baseurl + "/webresources/rig/listGovtRigs";
    /**
     * Same endpoint as UpdateRigDrill, just as getdraftriginfo is the same as GetRigInfo.
     */
    public static final String UpdateRigRejFields = baseurl + "/webresources/rig/updateRIGDrilng";
    public static final String agreeUpload = baseurl + "/webresources/rig/uploadAgreement";
    public static final String updateapplfields = baseurl + "/webresources/rig/updateRejField";
    public static final String UploadRigDocs = baseurl + "/webresources/rig/uploadRIGDoc";
    public static final String UpdateAppDetail = baseurl + "/webresources/rig/updateApplcntDtl";
    public static final String getdraftriginfo = baseurl + "/webresources/rig/getRIGInfo";

    public static final String resendoneuserRegisOTP = baseurl + "/webresources/otp/resendOTP";
    public static final String UpdateRigDocs = baseurl + "/webresources/rig/updateRejDoc";
    public static final String UpdateRigDrill = baseurl + "/webresources/rig/updateRIGDrilng";
    public static final String confirmRig = baseurl + "/webresources/rig/confirmRigReg";

    /**
     * baseurl is built from mainapi, not from this name, so no endpoint above uses it.
     */
    public static final String testingapi = "nhpdssapi_test";

    /*
    * for login
    * */
    public static final String welllogin = "https://203.0.113.10:8092/api/login";
}
