/*
 * Holds one record's String values in a mutable bean, with WellType, Waterlevel, Remark and
 * Imageswl fields in place of the sample-specific ones in NhpBactSample and NhpChemSample. All
 * fields start null and change only through plain setters, or by direct writes from package
 * classes where no modifier is given. Getters hand back the stored text unchanged. No validation,
 * conversion, equality or ordering logic exists, so comparing or sorting records is left to
 * callers.
 */
package com.tallavan.nhpdss.model;

public class NhpSwlMapping {

    /**
     * Declared without an access modifier, so package classes can read and write WellType
     * directly, unlike the private fields from MappingDate down.
     */
    String WellType;
    String OFFICERNAME,OFFICENAME,DESIGNATION,EMAILID,DIVNAME,DIVCODE,MOBILENUMBER,STATUS;
    private String MappingDate;
    /**
     * Accuracy is private here, while NhpChemSample leaves it at package access, so code that
     * writes the field directly there must call setAccuracy on this class.
     */
    private String Accuracy;
    private String Imageswl;
    /**
     * The reading is text, so a value of 4.25 is held as "4.25" with no unit, sign or numeric
     * check; a caller doing arithmetic must parse it and handle failure.
     */
    private String Waterlevel;
    private String Remark;

    private String DTNCODE;
    private String DTENAME;

    private String THNCODE;
    private String THENAME;

    private String VINCODE;
    private String VIL_NAME;

    private String OBWCODE;
    /**
     * Coordinates stay strings and are never parsed here, so an empty or non-numeric value is kept
     * exactly as given.
     */
    private String LATITUDE;
    private String LONGITUDE;
    private String OBW_PURP;
    private String OBW_LOCA;
    private String OBW_DEPTH;
    private String OBW_DIA;
    private String OBW_LININ;
    private String userid;

    private String FILENAME;

    public String getWellType() {
        return WellType;
    }

    /**
     * The parameter name differs from WellType only in case, so the plain assignment writes the
     * field. Matching the names exactly would need this to avoid assigning the parameter to
     * itself.
     */
    public void setWellType(String wellType) {
        WellType = wellType;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public String getImageswl() {
        return Imageswl;
    }

    /**
     * Stores the reference as given with no encoding or size check, so the getter returns the same
     * text.
     */
    public void setImageswl(String imageswl) {
        Imageswl = imageswl;
    }

    public String getMappingDate() {
        return MappingDate;
    }

    public void setMappingDate(String mappingDate) {
        MappingDate = mappingDate;
    }

    public String getOFFICERNAME() {
        return OFFICERNAME;
    }

    public void setOFFICERNAME(String OFFICERNAME) {
        this.OFFICERNAME = OFFICERNAME;
    }

    public String getOFFICENAME() {
        return OFFICENAME;
    }

    public void setOFFICENAME(String OFFICENAME) {
        this.OFFICENAME = OFFICENAME;
    }

    public String getDESIGNATION() {
        return DESIGNATION;
    }

    public void setDESIGNATION(String DESIGNATION) {
        this.DESIGNATION = DESIGNATION;
    }

    public String getEMAILID() {
        return EMAILID;
    }

    public void setEMAILID(String EMAILID) {
        this.EMAILID = EMAILID;
    }

    public String getDIVNAME() {
        return DIVNAME;
    }

    public void setDIVNAME(String DIVNAME) {
        this.DIVNAME = DIVNAME;
    }

    public String getDIVCODE() {
        return DIVCODE;
    }

    public void setDIVCODE(String DIVCODE) {
        this.DIVCODE = DIVCODE;
    }

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public void setMOBILENUMBER(String MOBILENUMBER) {
        this.MOBILENUMBER = MOBILENUMBER;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDTNCODE() {
        return DTNCODE;
    }

    public void setDTNCODE(String DTNCODE) {
        this.DTNCODE = DTNCODE;
    }

    public String getDTENAME() {
        return DTENAME;
    }

    public void setDTENAME(String DTENAME) {
        this.DTENAME = DTENAME;
    }

    public String getTHNCODE() {
        return THNCODE;
    }

    public void setTHNCODE(String THNCODE) {
        this.THNCODE = THNCODE;
    }

    public String getTHENAME() {
        return THENAME;
    }

    public void setTHENAME(String THENAME) {
        this.THENAME = THENAME;
    }

    public String getVINCODE() {
        return VINCODE;
    }

    public void setVINCODE(String VINCODE) {
        this.VINCODE = VINCODE;
    }

    public String getVIL_NAME() {
        return VIL_NAME;
    }

    public void setVIL_NAME(String VIL_NAME) {
        this.VIL_NAME = VIL_NAME;
    }

    /**
     * With two upper-case letters after get, JavaBeans introspection keeps the property name as
     * OBWCODE.
     */
    public String getOBWCODE() {
        return OBWCODE;
    }

    public void setOBWCODE(String OBWCODE) {
        this.OBWCODE = OBWCODE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getOBW_PURP() {
        return OBW_PURP;
    }

    public void setOBW_PURP(String OBW_PURP) {
        this.OBW_PURP = OBW_PURP;
    }

    public String getOBW_LOCA() {
        return OBW_LOCA;
    }

    public void setOBW_LOCA(String OBW_LOCA) {
        this.OBW_LOCA = OBW_LOCA;
    }

    public String getOBW_DEPTH() {
        return OBW_DEPTH;
    }

    public void setOBW_DEPTH(String OBW_DEPTH) {
        this.OBW_DEPTH = OBW_DEPTH;
    }

    public String getOBW_DIA() {
        return OBW_DIA;
    }

    public void setOBW_DIA(String OBW_DIA) {
        this.OBW_DIA = OBW_DIA;
    }

    public String getOBW_LININ() {
        return OBW_LININ;
    }

    public void setOBW_LININ(String OBW_LININ) {
        this.OBW_LININ = OBW_LININ;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getWaterlevel() {
        return Waterlevel;
    }

    /**
     * Overwrites the previous reading outright; the class keeps no history, so only the last value
     * set is ever returned.
     */
    public void setWaterlevel(String waterlevel) {
        Waterlevel = waterlevel;
    }
}
