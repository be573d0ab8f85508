/*
 * Carries one record as string fields, each with a getter and setter that store and return the
 * value with no checks or conversion. Only the default constructor exists, so every field is null
 * until set. Fields have package-private access, so code in this package can also read or write
 * them directly without the accessors.
 */
package com.tallavan.nhpdss.model;

public class GovtRigDataModel {


    String id;
    String appl_dtncode;
    String rig_appl_type;
    String rig_rotary;
    String appl_dist;
    String offc_name;

    public String getIs_gps_instld() {
        return is_gps_instld;
    }

    public void setIs_gps_instld(String is_gps_instld) {
        this.is_gps_instld = is_gps_instld;
    }

    /**
     * Declared after its accessors; order makes no difference since no field has an initialiser.
     */
    String is_gps_instld;

    public String getOrganizatn_name() {
        return organizatn_name;
    }

    public void setOrganizatn_name(String organizatn_name) {
        this.organizatn_name = organizatn_name;
    }

    /**
     * Placed among the accessors like is_gps_instld, and likewise null until setOrganizatn_name
     * runs.
     */
    String organizatn_name;

    public String getRig_rotary() {
        return rig_rotary;
    }

    public void setRig_rotary(String rig_rotary) {
        this.rig_rotary = rig_rotary;
    }

    public String getOffc_name() {
        return offc_name;
    }

    public void setOffc_name(String offc_name) {
        this.offc_name = offc_name;
    }

    /**
     * Held as text like every other field; anything numeric about them must be parsed by the
     * caller, and an unset one reads as null.
     */
    String diameter;
    String rig_rto;
    String rig_presspsi;
    String rig_presscfm;

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getRig_rto() {
        return rig_rto;
    }

    public void setRig_rto(String rig_rto) {
        this.rig_rto = rig_rto;
    }

    public String getRig_presspsi() {
        return rig_presspsi;
    }

    public void setRig_presspsi(String rig_presspsi) {
        this.rig_presspsi = rig_presspsi;
    }



    public String getAppl_dist() {
        return appl_dist;
    }

    public void setAppl_dist(String appl_dist) {
        this.appl_dist = appl_dist;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppl_dtncode() {
        return appl_dtncode;
    }

    public void setAppl_dtncode(String appl_dtncode) {
        this.appl_dtncode = appl_dtncode;
    }

    public String getRig_appl_type() {
        return rig_appl_type;
    }

    public void setRig_appl_type(String rig_appl_type) {
        this.rig_appl_type = rig_appl_type;
    }


    /**
     * Also package-private and null until setRig_drilling is called.
     */
    String rig_drilling;

    public String getRig_drilling() {
        return rig_drilling;
    }

    public void setRig_drilling(String rig_drilling) {
        this.rig_drilling = rig_drilling;
    }

    public String getRig_presscfm() {
        return rig_presscfm;
    }

    public void setRig_presscfm(String rig_presscfm) {
        this.rig_presscfm = rig_presscfm;
    }
}
