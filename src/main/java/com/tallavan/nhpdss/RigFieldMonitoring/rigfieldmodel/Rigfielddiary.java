/*
 * Holds one field-diary record as a mutable bean whose values are all Strings: dates, coordinates,
 * depth, yields, yes/no flags, place names and codes, identifiers and image references. It has no
 * logic, validation or constructor of its own, so every field starts as null until a setter or
 * same-package code assigns it. Callers fill it with setters and read it with getters, in any
 * order. Any parsing, such as turning depth or latitude into numbers, is left to the code that
 * reads it.
 */
package com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel;

public class Rigfielddiary {
/**
 * Fields have no access modifier, so any class in this package can read or write them directly,
 * bypassing the accessors. Field declarations are interleaved with accessors throughout the class.
 */
String rig_rto;

    /**
     * Dates are kept as raw strings with no format enforced. Comparing two of them as strings only
     * orders them correctly if every writer uses the same fixed-width, year-first layout.
     */
    String drilling_start_date;
    String tubewell_compltn_date;
    String  borewell_compltn_date;
    String  diameter;
    String  depth;
    /**
     * The is_* flags are strings, not booleans, so the accepted values depend entirely on whoever
     * sets them. A null means the flag was never set, not that it is false.
     */
    String  is_bail_plug_usd;
    String  dvlpmnt_hr;
    String  is_wood_slp_usd;
    String  is_clmp_fxd;
    /**
     * Two yields are stored side by side and are independent: setting one never fills in the
     * other.
     */
    String  final_yeild_borewell;
    String  final_yeild_tubewell;
    String  datetime;
    String  accuracy;

    /**
     * This reads the DrillTime field declared further down the class. Java allows methods to use
     * fields declared later in the class body.
     */
    public String getDrillTime() {
        return DrillTime;
    }

    public void setDrillTime(String drillTime) {
        DrillTime = drillTime;
    }

    /**
     * Coordinates are strings. A caller needing numbers must parse them and handle null or
     * non-numeric text, because this class accepts anything.
     */
    String  longitude;
    String  latitude;
    String  rigtype;
    String   is_work_area;
    /**
     * The district, taluka and village names are stored separately from the matching codes at
     * districtcode, talukacode and villagecode. Setting a name does not update its code, so a
     * caller must set both to keep them consistent.
     */
    String   district;
    String  taluka;
    String   village;
    String   rig_reg_id;
    String  userLoginID;
    String rig_field_remrak;
    /**
     * Several identifier fields (Fld_diary_id, Uid, rig_reg_id, userLoginID) sit side by side with
     * no link between them. Each is only what its setter was last given.
     */
    String Fld_diary_id;
    String Uid;
    String Username;
    String Waterlevel;
    String DrillTime;

    public String getWellType() {
        return WellType;
    }

    public void setWellType(String wellType) {
        WellType = wellType;
    }

    /**
     * The well type is a free string, independent of the separate tubewell and borewell date and
     * yield fields.
     */
    String WellType;

    public String getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public String getTalukacode() {
        return talukacode;
    }

    public void setTalukacode(String talukacode) {
        this.talukacode = talukacode;
    }

    public String getVillagecode() {
        return villagecode;
    }

    public void setVillagecode(String villagecode) {
        this.villagecode = villagecode;
    }

    /**
     * Codes are kept as strings, so a leading zero such as "05" survives. It would be lost if a
     * code were parsed to an int and written back.
     */
    String districtcode;
    String talukacode;
    String villagecode;


    public String getUniquemapId() {
        return UniquemapId;
    }

    public void setUniquemapId(String uniquemapId) {
        UniquemapId = uniquemapId;
    }

    String UniquemapId;
    /**
     * RigImage and ImageLocation are separate strings, and nothing here checks that they refer to
     * the same image.
     */
    String RigImage;

    public String getRigImage() {
        return RigImage;
    }

    public void setRigImage(String rigImage) {
        RigImage = rigImage;
    }

    public String getImageLocation() {
        return ImageLocation;
    }

    public void setImageLocation(String imageLocation) {
        ImageLocation = imageLocation;
    }

    String ImageLocation;



    public String getRig_rto() {
        return rig_rto;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
    public void setRig_rto(String rig_rto) {
        this.rig_rto = rig_rto;
    }

/**
 * Grouting and GravelPacking use the same string-valued pattern as the is_* flags, with null
 * meaning never set.
 */
String Grouting;
String GravelPacking;

    public String getGrouting() {
        return Grouting;
    }

    public void setGrouting(String grouting) {
        Grouting = grouting;
    }

    public String getGravelPacking() {
        return GravelPacking;
    }

    public void setGravelPacking(String gravelPacking) {
        GravelPacking = gravelPacking;
    }

    public String getWaterlevel() {
        return Waterlevel;
    }

    public void setWaterlevel(String waterlevel) {
        Waterlevel = waterlevel;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getFld_diary_id() {
        return Fld_diary_id;
    }

    public void setFld_diary_id(String fld_diary_id) {
        Fld_diary_id = fld_diary_id;
    }

    public String getRig_field_remrak() {
        return rig_field_remrak;
    }

    public void setRig_field_remrak(String rig_field_remrak) {
        this.rig_field_remrak = rig_field_remrak;
    }

    public String getRig_reg_id() {
        return rig_reg_id;
    }

    public void setRig_reg_id(String rig_reg_id) {
        this.rig_reg_id = rig_reg_id;
    }

    public String getUserLoginID() {
        return userLoginID;
    }

    public void setUserLoginID(String userLoginID) {
        this.userLoginID = userLoginID;
    }


    public String getRigtype() {
        return rigtype;
    }

    public void setRigtype(String rigtype) {
        this.rigtype = rigtype;
    }

    public String getIs_work_area() {
        return is_work_area;
    }

    public void setIs_work_area(String is_work_area) {
        this.is_work_area = is_work_area;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }








    public String getDrilling_start_date() {
        return drilling_start_date;
    }

    public void setDrilling_start_date(String drilling_start_date) {
        this.drilling_start_date = drilling_start_date;
    }

    public String getTubewell_compltn_date() {
        return tubewell_compltn_date;
    }

    public void setTubewell_compltn_date(String tubewell_compltn_date) {
        this.tubewell_compltn_date = tubewell_compltn_date;
    }

    public String getBorewell_compltn_date() {
        return borewell_compltn_date;
    }

    public void setBorewell_compltn_date(String borewell_compltn_date) {
        this.borewell_compltn_date = borewell_compltn_date;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getIs_bail_plug_usd() {
        return is_bail_plug_usd;
    }

    public void setIs_bail_plug_usd(String is_bail_plug_usd) {
        this.is_bail_plug_usd = is_bail_plug_usd;
    }

    public String getDvlpmnt_hr() {
        return dvlpmnt_hr;
    }

    public void setDvlpmnt_hr(String dvlpmnt_hr) {
        this.dvlpmnt_hr = dvlpmnt_hr;
    }

    public String getIs_wood_slp_usd() {
        return is_wood_slp_usd;
    }

    public void setIs_wood_slp_usd(String is_wood_slp_usd) {
        this.is_wood_slp_usd = is_wood_slp_usd;
    }

    public String getIs_clmp_fxd() {
        return is_clmp_fxd;
    }

    public void setIs_clmp_fxd(String is_clmp_fxd) {
        this.is_clmp_fxd = is_clmp_fxd;
    }

    public String getFinal_yeild_borewell() {
        return final_yeild_borewell;
    }

    public void setFinal_yeild_borewell(String final_yeild_borewell) {
        this.final_yeild_borewell = final_yeild_borewell;
    }

    public String getFinal_yeild_tubewell() {
        return final_yeild_tubewell;
    }

    public void setFinal_yeild_tubewell(String final_yeild_tubewell) {
        this.final_yeild_tubewell = final_yeild_tubewell;
    }
}
