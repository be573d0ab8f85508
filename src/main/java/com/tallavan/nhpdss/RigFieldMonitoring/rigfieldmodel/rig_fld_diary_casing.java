/*
 * Holds one casing entry for a rig field diary as a string-only bean: the rig and user
 * identifiers, a diary id, a depth interval, a casing type with remark, and a depth and image
 * reference. Every field is null until set, and the setters store values as given with no
 * validation. Nothing in the class ties the diary id to a Rigfielddiary object; any link is by
 * matching values only.
 */
package com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel;

public class rig_fld_diary_casing {

    /**
     * Two login-id fields, KEY_userLoginID and userLoginID, are independent. Setting one leaves
     * the other unchanged, so a caller reading the wrong one may get null.
     */
    String rig_reg_id; String KEY_userLoginID;
    String userLoginID;
    String rigtype;
    String rig_fld_diary_id;

    public String getCasing_RigDepth() {
        return Casing_RigDepth;
    }

    public void setCasing_RigDepth(String casing_RigDepth) {
        Casing_RigDepth = casing_RigDepth;
    }

    public String getCasing_RigImage() {
        return Casing_RigImage;
    }

    public void setCasing_RigImage(String casing_RigImage) {
        Casing_RigImage = casing_RigImage;
    }

    /**
     * Casing_RigDepth is stored separately from the depth_from and depth_to interval, and nothing
     * keeps them consistent.
     */
    String Casing_RigDepth;
    String Casing_RigImage;

    public String getKEY_userLoginID() {
        return KEY_userLoginID;
    }

    public void setKEY_userLoginID(String KEY_userLoginID) {
        this.KEY_userLoginID = KEY_userLoginID;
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

    public String getRig_fld_diary_id() {
        return rig_fld_diary_id;
    }

    public void setRig_fld_diary_id(String rig_fld_diary_id) {
        this.rig_fld_diary_id = rig_fld_diary_id;
    }

    public String getDepth_from() {
        return depth_from;
    }

    public void setDepth_from(String depth_from) {
        this.depth_from = depth_from;
    }

    public String getDepth_to() {
        return depth_to;
    }

    public void setDepth_to(String depth_to) {
        this.depth_to = depth_to;
    }

    public String getCasing_type() {
        return casing_type;
    }

    public void setCasing_type(String casing_type) {
        this.casing_type = casing_type;
    }

    public String getCasing_type_remrak() {
        return casing_type_remrak;
    }

    public void setCasing_type_remrak(String casing_type_remrak) {
        this.casing_type_remrak = casing_type_remrak;
    }

    /**
     * The interval bounds are strings with no check that from is at most to. A caller must parse
     * them, for example "3" and "12", and compare them as numbers, because as text "12" sorts
     * before "3".
     */
    String depth_from;
    String depth_to;
    String casing_type;
    String casing_type_remrak;

}
