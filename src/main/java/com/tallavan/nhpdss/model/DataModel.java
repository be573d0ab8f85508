/*
 * Carries one rig application between screens and storage as a plain bean of private String
 * fields. It has no constructor besides the default. Values enter through setters and leave
 * through getters, with no parsing, trimming or checks in between, so an unset field reads as
 * null. Applicant details come first, then firm details, then rig and record details. A few
 * accessors read or write a field under a name that differs from the field's own spelling.
 */
package com.tallavan.nhpdss.model;

/**
 * One rig application (applicant, firm and drilling-rig details) as the rig registration screens
 * fill it and DBHelper writes it to mst_rig_mapped. All values are Strings, kept as set.
 */
public class DataModel {

    /**
     * Fields from userID through email describe the applicant. Each field is read and written only
     * by its own getter and setter, except address, which two getters share.
     */
    private String userID;
    private String rtoregis;
    private String applicantmobileno;
    private String fname;
    private String lname;
    /**
     * The Aadhaar, pincode, mobile and landline values are Strings, so leading zeros and any
     * spacing are kept exactly as entered, with no numeric range limits.
     */
    private String adharno;
    /**
     * This field is held as text rather than as a boolean, so whatever marker the screen sets is
     * stored unchanged and compared by callers as a string.
     */
    private String ismahaapplicant;
    private String address;
    private String lnandmark;
    private String state;
    private String districtname;
    private String talukaname;
    private String villagename;
    private String pincode;
    private String landline;
    private String email;
    /**
     * Fields from firmname through firmdistname describe the firm. firmdistrict and firmdistname
     * are separate fields, as are firmtalukaname and firmTaluka, so setting one of a pair leaves
     * the other unchanged.
     */
    private String firmname;
    private String firmgumasta;
    private String firmaddress;
    private String firmLandmark;
    private String firmstate;
    private String firmdistrict;
    private String firmtalukaname;
    private String firmTaluka;
    private String firmVillage;
    private String firmpincode;
    private String firmlandline;
    private String firmmobile;
    private String firmemail;
    private String firmrigtype;
    private String firmdistname;
    private String agreeDistrictname;
    private String rtonoofrig;
    private String vehicalNo;
    private String description;
    private String rigtype;
    private String diameter;
    private String capacity;
    private String fad;
    private String sid;
    private String mname;
    private String filename;
    private String talukacode;
    private String approve_sts_json;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRtoregis() {
        return rtoregis;
    }

    public void setRtoregis(String rtoregis) {
        this.rtoregis = rtoregis;
    }

    public String getApplicantmobileno() {
        return applicantmobileno;
    }

    public void setApplicantmobileno(String applicantmobileno) {
        this.applicantmobileno = applicantmobileno;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getAdharno() {
        return adharno;
    }

    public void setAdharno(String adharno) {
        this.adharno = adharno;
    }

    public String getIsmahaapplicant() {
        return ismahaapplicant;
    }

    public void setIsmahaapplicant(String ismahaapplicant) {
        this.ismahaapplicant = ismahaapplicant;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The applicant address, stored in the faddress column. */
    public String getFaddress() {
        return address;
    }

    public String getLnandmark() {
        return lnandmark;
    }

    public void setLnandmark(String lnandmark) {
        this.lnandmark = lnandmark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getTalukaname() {
        return talukaname;
    }

    public void setTalukaname(String talukaname) {
        this.talukaname = talukaname;
    }

    public String getVillagename() {
        return villagename;
    }

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirmname() {
        return firmname;
    }

    public void setFirmname(String firmname) {
        this.firmname = firmname;
    }

    public String getFirmgumasta() {
        return firmgumasta;
    }

    public void setFirmgumasta(String firmgumasta) {
        this.firmgumasta = firmgumasta;
    }

    public String getFirmaddress() {
        return firmaddress;
    }

    public void setFirmaddress(String firmaddress) {
        this.firmaddress = firmaddress;
    }

    public String getFirmLandmark() {
        return firmLandmark;
    }

    public void setFirmLandmark(String firmLandmark) {
        this.firmLandmark = firmLandmark;
    }

    public String getFirmstate() {
        return firmstate;
    }

    public void setFirmstate(String firmstate) {
        this.firmstate = firmstate;
    }

    public String getFirmdistrict() {
        return firmdistrict;
    }

    public void setFirmdistrict(String firmdistrict) {
        this.firmdistrict = firmdistrict;
    }

    /**
     * This method writes the same field as setFirmdistrict, differing only in capitalisation.
     * Whichever of the two is called last decides the stored value.
     */
    public void setFirmDistrict(String firmdistrict) {
        this.firmdistrict = firmdistrict;
    }

    public String getFirmtalukaname() {
        return firmtalukaname;
    }

    /**
     * This setter writes firmtalukaname only. setFirmTaluka below writes the separate firmTaluka
     * field, so a caller that sets one and reads the other gets null.
     */
    public void setFirmtalukaname(String firmtalukaname) {
        this.firmtalukaname = firmtalukaname;
    }

    public String getFirmTaluka() {
        return firmTaluka;
    }

    public void setFirmTaluka(String firmTaluka) {
        this.firmTaluka = firmTaluka;
    }

    public String getFirmVillage() {
        return firmVillage;
    }

    public void setFirmVillage(String firmVillage) {
        this.firmVillage = firmVillage;
    }

    public String getFirmpincode() {
        return firmpincode;
    }

    public void setFirmpincode(String firmpincode) {
        this.firmpincode = firmpincode;
    }

    public String getFirmlandline() {
        return firmlandline;
    }

    public void setFirmlandline(String firmlandline) {
        this.firmlandline = firmlandline;
    }

    public String getFirmmobile() {
        return firmmobile;
    }

    public void setFirmmobile(String firmmobile) {
        this.firmmobile = firmmobile;
    }

    public String getFirmemail() {
        return firmemail;
    }

    public void setFirmemail(String firmemail) {
        this.firmemail = firmemail;
    }

    public String getFirmrigtype() {
        return firmrigtype;
    }

    public void setFirmrigtype(String firmrigtype) {
        this.firmrigtype = firmrigtype;
    }

    public String getFirmdistname() {
        return firmdistname;
    }

    public void setFirmdistname(String firmdistname) {
        this.firmdistname = firmdistname;
    }

    public String getAgreeDistrictname() {
        return agreeDistrictname;
    }

    public void setAgreeDistrictname(String agreeDistrictname) {
        this.agreeDistrictname = agreeDistrictname;
    }

    /**
     * The accessors for rtonoofrig, sid and mname are named getRTONOOFRIG/setRTONOOFRIG,
     * getSID/setSID and getmname/setmname. Callers must use these exact spellings.
     */
    public String getRTONOOFRIG() {
        return rtonoofrig;
    }

    public void setRTONOOFRIG(String rtonoofrig) {
        this.rtonoofrig = rtonoofrig;
    }

    public String getVehicalNo() {
        return vehicalNo;
    }

    public void setVehicalNo(String vehicalNo) {
        this.vehicalNo = vehicalNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * rigtype is independent of firmrigtype above. Each has its own getter and setter, and neither
     * copies into the other.
     */
    public String getRigtype() {
        return rigtype;
    }

    public void setRigtype(String rigtype) {
        this.rigtype = rigtype;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getFad() {
        return fad;
    }

    public void setFad(String fad) {
        this.fad = fad;
    }

    public String getSID() {
        return sid;
    }

    public void setSID(String sid) {
        this.sid = sid;
    }

    public String getmname() {
        return mname;
    }

    public void setmname(String mname) {
        this.mname = mname;
    }

    public String getFilename() {
        return filename;
    }

    public String getTalukacode() {
        return talukacode;
    }

    public void setApprove_sts_json(String approve_sts_json) {
        this.approve_sts_json = approve_sts_json;
    }
}
