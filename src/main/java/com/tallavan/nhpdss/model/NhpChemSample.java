/*
 * Holds one record's String values in a mutable bean shaped like NhpBactSample. It has its own
 * Remarkchem, imagechem, reasonchem and samplechemYN fields and a CHEMPNR field where that class
 * has BACTPNR. Fields start as null, each setter overwrites one field with no checks, and each
 * getter returns the stored reference unchanged. Without its own equals or hashCode, two instances
 * are equal only when they are the same object.
 */
package com.tallavan.nhpdss.model;

public class NhpChemSample {

    /**
     * These declarations carry no access modifier, so other classes in com.tallavan.nhpdss.model
     * can read or overwrite them directly and bypass the setters.
     */
    String OFFICERNAME,OFFICENAME,DESIGNATION,EMAILID,DIVNAME,DIVCODE,MOBILENUMBER,STATUS,CHEMPNR;
    /**
     * Accuracy sits on its own line but has the same package access as the fields above it, unlike
     * MappingDate and the fields after it, which are private.
     */
    String Accuracy;
    private String MappingDate;

    private String samplechemYN;

    private String reasonchem;

    private String DTNCODE;
    private String DTENAME;

    private String THNCODE;
    private String THENAME;

    private String VINCODE;
    private String VIL_NAME;

    private String OBWCODE;
    /**
     * Stored as plain text, so a value of 12.97 stays the text "12.97"; nothing parses,
     * range-checks or rounds it.
     */
    private String LATITUDE;
    private String LONGITUDE;
    private String OBW_PURP;
    private String OBW_LOCA;
    private String OBW_DEPTH;
    private String OBW_DIA;
    private String OBW_LININ;
    private String Remarkchem;
    private String userid;
    /**
     * Held only as a String reference with no encoding or decoding, so the getter returns exactly
     * what was set.
     */
    private String imagechem;

    private String FILENAME;
    /**
     * Labid is private here, while NhpBactSample gives it package access. Package classes that
     * write the field directly on a bact sample must use getLabid and setLabid on this class.
     */
    private String Labid;

    public String getCHEMPNR() {
        return CHEMPNR;
    }

    public void setCHEMPNR(String CHEMPNR) {
        this.CHEMPNR = CHEMPNR;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    /**
     * The parameter differs from the field only by its first letter's case, so the unqualified
     * assignment still reaches the field. Giving both the same name would need this to avoid a
     * self-assignment.
     */
    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public String getLabid() {
        return Labid;
    }

    public void setLabid(String labid) {
        Labid = labid;
    }

    public String getMappingDate() {
        return MappingDate;
    }

    /**
     * MappingDate is plain text, so no date format is checked, and JavaBeans introspection reports
     * the property as mappingDate.
     */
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
     * Because the name after get begins with two upper-case letters, JavaBeans introspection keeps
     * the property name OBWCODE as written.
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

    public String getRemarkchem() {
        return Remarkchem;
    }

    public void setRemarkchem(String remarkchem) {
        Remarkchem = remarkchem;
    }

    public String getImagechem() {
        return imagechem;
    }

    public void setImagechem(String imagechem) {
        this.imagechem = imagechem;
    }

    public String getReasonchem() {
        return reasonchem;
    }

    public void setReasonchem(String reasonchem) {
        this.reasonchem = reasonchem;
    }

    public String getSamplechemYN() {
        return samplechemYN;
    }

    /**
     * Any String, including null or empty, is stored unchanged; nothing here restricts it to a
     * fixed set of values.
     */
    public void setSamplechemYN(String samplechemYN) {
        this.samplechemYN = samplechemYN;
    }
}
