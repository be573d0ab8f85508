/*
 * Holds one lithology entry for a rig field diary as a string-only bean: a depth interval, soil
 * and rock descriptions, a lithology code, aquifer details, casing type, yield, remark, date, and
 * depth and image references. All fields start as null and are set and read through plain
 * accessors, with no validation or derived values. Several values mirror fields of
 * principalaquifermodel, but no method copies them across, so a caller must transfer each one
 * individually.
 */
package com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel;

public class rig_fld_diary_lithology {
    /**
     * Fields are package-private, so same-package code can assign them directly without going
     * through the setters.
     */
    String rigtype;

    public String getSoilType() {
        return SoilType;
    }

    public void setSoilType(String soilType) {
        SoilType = soilType;
    }

    public String getRocktype() {
        return rocktype;
    }

    public void setRocktype(String rocktype) {
        this.rocktype = rocktype;
    }

    /**
     * SoilType, rocktype and the later LithoRockType are three independent strings. Updating one
     * does not change the others.
     */
    String SoilType;
    String rocktype;


    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    /**
     * The colour code is stored as given, with no check on its format.
     */
    String colorcode;

    public String getLithology_RigImage() {
        return Lithology_RigImage;
    }

    public void setLithology_RigImage(String lithology_RigImage) {
        Lithology_RigImage = lithology_RigImage;
    }

    public String getLithology_RigDepth() {
        return Lithology_RigDepth;
    }

    public void setLithology_RigDepth(String lithology_RigDepth) {
        Lithology_RigDepth = lithology_RigDepth;
    }

    /**
     * The image reference and a single depth value are kept apart from the lithology_depth_from
     * and lithology_depth_to interval.
     */
    String Lithology_RigImage;
    String Lithology_RigDepth;

    public String getLithology_table_id() {
        return lithology_table_id;
    }

    public void setLithology_table_id(String lithology_table_id) {
        this.lithology_table_id = lithology_table_id;
    }

    /**
     * A table id held as a string; nothing here generates or validates it.
     */
    String lithology_table_id;

    public String getLithology_Principleaquifiercode() {
        return Lithology_Principleaquifiercode;
    }

    public void setLithology_Principleaquifiercode(String lithology_Principleaquifiercode) {
        Lithology_Principleaquifiercode = lithology_Principleaquifiercode;
    }

    /**
     * The aquifer code is separate from the aquifer name field lithology_principleaquifier, and
     * each must be set on its own.
     */
    String Lithology_Principleaquifiercode;

    public String getLithoRockType() {
        return LithoRockType;
    }

    public void setLithoRockType(String lithoRockType) {
        LithoRockType = lithoRockType;
    }

    String LithoRockType;


    /**
     * A plain String, so any text is accepted. It is not limited to the RigLithoCodes constants,
     * and comparisons against them with equals are case-sensitive.
     */
    String lithology_code;

    public String getLithology_code() {
        return lithology_code;
    }

    public void setLithology_code(String lithology_code) {
        this.lithology_code = lithology_code;
    }

    public String getKEY_userLoginID() {
        return KEY_userLoginID;
    }

    public void setKEY_userLoginID(String KEY_userLoginID) {
        this.KEY_userLoginID = KEY_userLoginID;
    }

    /**
     * Like the casing entry, this carries a KEY_userLoginID login id. Unlike the casing entry, it
     * has no separate userLoginID field.
     */
    String KEY_userLoginID;
    public String getRig_reg_id() {
        return rig_reg_id;
    }

    public void setRig_reg_id(String rig_reg_id) {
        this.rig_reg_id = rig_reg_id;
    }

    String rig_reg_id;

    public String getRigtype() {
        return rigtype;
    }

    public void setRigtype(String rigtype) {
        this.rigtype = rigtype;
    }

    public String getLithology_depth_from() {
        return lithology_depth_from;
    }

    public void setLithology_depth_from(String lithology_depth_from) {
        this.lithology_depth_from = lithology_depth_from;
    }

    public String getLithology_depth_to() {
        return lithology_depth_to;
    }

    public void setLithology_depth_to(String lithology_depth_to) {
        this.lithology_depth_to = lithology_depth_to;
    }

    public String getLithology_principleaquifier() {
        return lithology_principleaquifier;
    }

    public void setLithology_principleaquifier(String lithology_principleaquifier) {
        this.lithology_principleaquifier = lithology_principleaquifier;
    }

    public String getLithology_majoraquifier() {
        return lithology_majoraquifier;
    }

    public void setLithology_majoraquifier(String lithology_majoraquifier) {
        this.lithology_majoraquifier = lithology_majoraquifier;
    }

    public String getLithology_casingtype() {
        return lithology_casingtype;
    }

    public void setLithology_casingtype(String lithology_casingtype) {
        this.lithology_casingtype = lithology_casingtype;
    }

    public String getLithology_remark() {
        return lithology_remark;
    }

    public void setLithology_remark(String lithology_remark) {
        this.lithology_remark = lithology_remark;
    }

    public String getLithology_age() {
        return lithology_age;
    }

    public void setLithology_age(String lithology_age) {
        this.lithology_age = lithology_age;
    }

    public String getLithology_recommended() {
        return lithology_recommended;
    }

    public void setLithology_recommended(String lithology_recommended) {
        this.lithology_recommended = lithology_recommended;
    }

    public String getLithology_minimum() {
        return lithology_minimum;
    }

    public void setLithology_minimum(String lithology_minimum) {
        this.lithology_minimum = lithology_minimum;
    }

    public String getLithology_maximum() {
        return lithology_maximum;
    }

    public void setLithology_maximum(String lithology_maximum) {
        this.lithology_maximum = lithology_maximum;
    }

    public String getLithology_yeild_lph() {
        return lithology_yeild_lph;
    }

    public void setLithology_yeild_lph(String lithology_yeild_lph) {
        this.lithology_yeild_lph = lithology_yeild_lph;
    }

    /**
     * The depth interval is stored as strings with no ordering check. Compare the bounds
     * numerically after parsing, because as text "100" sorts before "20".
     */
    String lithology_depth_from;
    String lithology_depth_to;
    /**
     * These aquifer fields line up with principalaquifermodel's principalp_aquifer,
     * major_aquifers_name, age, recommended, minimum and maximum.
     */
    String lithology_principleaquifier;
    String lithology_majoraquifier;
    String lithology_casingtype;
    String lithology_remark;
    String lithology_age;
    String lithology_recommended;
    String lithology_minimum;
    String lithology_maximum;
    /**
     * The yield is a string, so summing yields across entries requires parsing each one and
     * handling null.
     */
    String lithology_yeild_lph;
    /**
     * The date is an unformatted string like the other dates in this package.
     */
    String KEY_DATE;

    public String getKEY_DATE() {
        return KEY_DATE;
    }

    public void setKEY_DATE(String KEY_DATE) {
        this.KEY_DATE = KEY_DATE;
    }
}
