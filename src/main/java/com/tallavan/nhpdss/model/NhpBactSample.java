/*
 * Holds one record's values as a mutable bean in which every field is a String. No constructor
 * sets anything, so each field is null until its setter runs. Each getter returns exactly what the
 * last setter stored. Nothing trims, validates or converts, so empty strings, nulls and malformed
 * numbers pass through unchanged. The class overrides neither equals, hashCode nor toString, so
 * two instances holding identical values still compare unequal.
 */
package com.tallavan.nhpdss.model;

/**
 * Only the implicit no-argument constructor exists, so callers create an empty instance and then
 * fill it field by field, in any order.
 */
public class NhpBactSample {

    /**
     * These fields have no access modifier, so any class in com.tallavan.nhpdss.model can read or
     * overwrite them without the setters. Every other field here is private.
     */
    String Labid,Accuracy,OFFICERNAME,OFFICENAME,DESIGNATION,EMAILID,DIVNAME,DIVCODE,MOBILENUMBER,STATUS,BACTPNR;
    /**
     * MappingDate is kept as text rather than a date type, so no format is enforced. JavaBeans
     * introspection names this accessor pair's property mappingDate, because only the first letter
     * of the name is upper case.
     */
    private String MappingDate;

    /**
     * Any String is accepted here; nothing limits the value to particular letters, so any check on
     * it belongs to callers.
     */
    private String samplebactYN;
    private String reasonbact;

    private String DTNCODE;
    private String DTENAME;

    private String THNCODE;
    private String THENAME;

    private String VINCODE;
    private String VIL_NAME;

    private String OBWCODE;
    /**
     * Coordinates are held as strings, so a value of 12.97 is stored as the text "12.97" and is
     * never parsed, range-checked or rounded here.
     */
    private String LATITUDE;
    private String LONGITUDE;
    private String OBW_PURP;
    private String OBW_LOCA;
    private String OBW_DEPTH;
    private String OBW_DIA;
    private String OBW_LININ;
    private String Remarkbact;

    private String userid;
    /**
     * Whatever text a caller puts here is returned as is, because the class neither encodes nor
     * decodes it.
     */
    private String imagebact;

    private String FILENAME;


    public String getLabid() {
        return Labid;
    }

    /**
     * The parameter differs from the field only in case, which is why the bare assignment reaches
     * the field. Renaming the parameter to Labid would make this a self-assignment that leaves the
     * field unchanged.
     */
    public void setLabid(String labid) {
        Labid = labid;
    }

    public String getBACTPNR() {
        return BACTPNR;
    }

    /**
     * The parameter has the field's exact name and shadows it, so the this qualifier is what makes
     * the write reach the field.
     */
    public void setBACTPNR(String BACTPNR) {
        this.BACTPNR = BACTPNR;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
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
     * The first two letters after get are upper case, so JavaBeans introspection keeps the
     * property name as OBWCODE instead of lowering its first letter.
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

    public String getRemarkbact() {
        return Remarkbact;
    }

    public void setRemarkbact(String remarkbact) {
        Remarkbact = remarkbact;
    }

    public String getImagebact() {
        return imagebact;
    }

    public void setImagebact(String imagebact) {
        this.imagebact = imagebact;
    }

    public String getReasonbact() {
        return reasonbact;
    }

    public void setReasonbact(String reasonbact) {
        this.reasonbact = reasonbact;
    }

    public String getSamplebactYN() {
        return samplebactYN;
    }

    /**
     * Null is stored as given, so a later getSamplebactYN call returns null and a caller comparing
     * the result must allow for that.
     */
    public void setSamplebactYN(String samplebactYN) {
        this.samplebactYN = samplebactYN;
    }
}
