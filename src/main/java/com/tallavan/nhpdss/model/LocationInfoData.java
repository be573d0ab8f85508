/*
 * Covers every value held by LocationData and adds further private string fields such as
 * SUB_WATER_SHED, MORPHO_ZONE, PARA_HEIGHT, PARA_YN, Waterlevel, filename, Remark, Status,
 * OFFICENAME and OFFICERNAME, each reached only through a getter and setter that store the value
 * unchanged. Nothing here is validated, converted or defaulted, so each field stays null until set
 * and callers must handle null. The two classes are unrelated types, so data held by one must be
 * copied into the other accessor by accessor.
 */
package com.tallavan.nhpdss.model;

public class LocationInfoData {

    private String DIVCODE;
    private String DIVNAME;
    private String userid;
    private String DTNCODE;
    private String DTENAME;
    private String THNCODE;
    private String THENAME;
    private String VINCODE;
    private String VIL_NAME;
    private String OBWCODE;
    private String LATITUDE;
    private String LONGITUDE;
    private String OBW_PURP;
    private String OBW_LOCA;
    private String OBW_DEPTH;
    private String OBW_DIA;
    private String OBW_LININ;
    /**
     * Fields from here on have no counterpart in LocationData.
     */
    private String SUB_WATER_SHED;
    private String MORPHO_ZONE;
    private String PARA_HEIGHT;
    private String PARA_YN;
    /**
     * Nine fields share one declaration; each is still a private String and null by default, and
     * several use capitalised names whose setters take a lower-case parameter.
     */
    private String Waterlevel,filename,Remark,Status,Imagereplace,ReplaceOBWcode,MappingDate,OFFICENAME,OFFICERNAME;
    /**
     * Mixed-case like its LocationData twin; accessors are getWelltype and setWelltype.
     */
    private String Welltype;


    public String getWelltype() {
        return Welltype;
    }

    public void setWelltype(String welltype) {
        // Parameter welltype differs from field Welltype only in case, so the unqualified name is
        // the field; the same holds for the MappingDate, ReplaceOBWcode, Imagereplace, Status,
        // Remark and Waterlevel setters.
        Welltype = welltype;
    }

    public String getOFFICERNAME() {
        return OFFICERNAME;
    }

    public void setOFFICERNAME(String OFFICERNAME) {
        // Here the parameter has the field's exact name, so this. is needed; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.OFFICERNAME = OFFICERNAME;
    }

    public String getOFFICENAME() {
        return OFFICENAME;
    }

    public void setOFFICENAME(String OFFICENAME) {
        this.OFFICENAME = OFFICENAME;
    }

    /**
     * MappingDate is plain text; no date format is parsed or checked here.
     */
    public String getMappingDate() {
        return MappingDate;
    }

    public void setMappingDate(String mappingDate) {
        MappingDate = mappingDate;
    }

    public String getReplaceOBWcode() {
        return ReplaceOBWcode;
    }

    public void setReplaceOBWcode(String replaceOBWcode) {
        ReplaceOBWcode = replaceOBWcode;
    }

    /**
     * Imagereplace and ReplaceOBWcode are independent fields; setting one leaves the other
     * unchanged.
     */
    public String getImagereplace() {
        return Imagereplace;
    }

    public void setImagereplace(String imagereplace) {
        Imagereplace = imagereplace;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        // filename is lower-case in both field and parameter, so unlike its neighbours this setter
        // must qualify with this.
        this.filename = filename;
    }

    public String getWaterlevel() {
        return Waterlevel;
    }

    public void setWaterlevel(String waterlevel) {
        Waterlevel = waterlevel;
    }

    public String getPARA_YN() {
        return PARA_YN;
    }

    public void setPARA_YN(String PARA_YN) {
        this.PARA_YN = PARA_YN;
    }

    public String getPARA_HEIGHT() {
        return PARA_HEIGHT;
    }

    public void setPARA_HEIGHT(String PARA_HEIGHT) {
        this.PARA_HEIGHT = PARA_HEIGHT;
    }

    public String getMORPHO_ZONE() {
        return MORPHO_ZONE;
    }

    public void setMORPHO_ZONE(String MORPHO_ZONE) {
        this.MORPHO_ZONE = MORPHO_ZONE;
    }

    public String getSUB_WATER_SHED() {
        return SUB_WATER_SHED;
    }

    public void setSUB_WATER_SHED(String SUB_WATER_SHED) {
        this.SUB_WATER_SHED = SUB_WATER_SHED;
    }

    public String getDIVCODE() {
        return DIVCODE;
    }

    public void setDIVCODE(String DIVCODE) {
        this.DIVCODE = DIVCODE;
    }

    public String getDIVNAME() {
        return DIVNAME;
    }

    public void setDIVNAME(String DIVNAME) {
        this.DIVNAME = DIVNAME;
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

    public String getOBWCODE() {
        return OBWCODE;
    }

    public void setOBWCODE(String OBWCODE) {
        this.OBWCODE = OBWCODE;
    }

    /**
     * Coordinates stay as strings, so callers parse them before use and must allow for null.
     */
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
}
