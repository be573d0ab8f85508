/*
 * Holds one water-strike entry for a rig as a string-only bean: rig identifiers, a user login id,
 * a depth interval, a yield, a remark, a date, and a depth and image reference. Fields start as
 * null and are filled and read only through plain accessors, which do no conversion or validation.
 */
package com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel;

public class rig_water_struck {
    String rig_reg_id;
    String rigtype;

    public String getStruckRemarks() {
        return struckRemarks;
    }

    public void setStruckRemarks(String struckRemarks) {
        this.struckRemarks = struckRemarks;
    }

    public String getRigimage() {
        return rigimage;
    }

    public void setRigimage(String rigimage) {
        this.rigimage = rigimage;
    }

    public String getRigdepth() {
        return rigdepth;
    }

    public void setRigdepth(String rigdepth) {
        this.rigdepth = rigdepth;
    }

    /**
     * rigdepth and rigimage are stored apart from the struck_depth_from and struck_depth_to
     * interval, and nothing links them.
     */
    String rigdepth;
    String rigimage;
    String struckRemarks;

    public String getUserLoginID() {
        return userLoginID;
    }

    public void setUserLoginID(String userLoginID) {
        this.userLoginID = userLoginID;
    }

    /**
     * This class has a single userLoginID field, unlike the casing and lithology entries, which
     * carry KEY_userLoginID.
     */
    String userLoginID;
    public String getRig_reg_id() {
        return rig_reg_id;
    }

    public void setRig_reg_id(String rig_reg_id) {
        this.rig_reg_id = rig_reg_id;
    }

    public String getRigtype() {
        return rigtype;
    }

    public void setRigtype(String rigtype) {
        this.rigtype = rigtype;
    }

    public String getStruck_depth_from() {
        return struck_depth_from;
    }

    public void setStruck_depth_from(String struck_depth_from) {
        this.struck_depth_from = struck_depth_from;
    }

    public String getStruck_depth_to() {
        return struck_depth_to;
    }

    public void setStruck_depth_to(String struck_depth_to) {
        this.struck_depth_to = struck_depth_to;
    }

    public String getStruckyeild_lph() {
        return struckyeild_lph;
    }

    public void setStruckyeild_lph(String struckyeild_lph) {
        this.struckyeild_lph = struckyeild_lph;
    }

    /**
     * The interval bounds and the yield are strings, with no check that from is at most to. Parse
     * them before doing any numeric comparison or summing.
     */
    String struck_depth_from;
    String struck_depth_to;
    String struckyeild_lph;
    /**
     * The date is stored as given, so ordering entries by it depends on a consistent format from
     * the writer.
     */
    String KEY_DATE;

    public String getKEY_DATE() {
        return KEY_DATE;
    }

    public void setKEY_DATE(String KEY_DATE) {
        this.KEY_DATE = KEY_DATE;
    }
}
