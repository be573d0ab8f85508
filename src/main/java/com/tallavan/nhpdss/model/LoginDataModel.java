/*
 * Carries one record as package-private string fields, each with a getter and setter that store
 * and return the value unchanged. There is no constructor or logic, so every field starts null
 * until its setter runs, and classes in this package can also read or write the fields directly
 * without the accessors. Several fields look alike but are independent: id and docid, docstatus
 * and form_status, RigType and rig_appl_type.
 */
package com.tallavan.nhpdss.model;

public class LoginDataModel {


    String id;
    String rig_appl_type;
    String firm_gsdareg_doc;
    String firm_incmtax_doc;
    String docstatus;


    /**
     * The *_doc and *_photo fields are plain strings; this class does not check their content or
     * format.
     */
    String firm_taxcert_doc ;
    String f_facing_photo ;
    String rig_rto_doc ;
    String appl_lname ;
    String appl_mname ;
    String appl_fname ;
    String firm_tan_doc ;
    String reg_fee_doc ;
    String appl_email ;
    String appl_mobile ;
    /**
     * A field with this name also exists in GovtRigDataModel, but the classes are separate, so
     * values must be copied between them by hand.
     */
    String rig_rto ;
    String rig_insurance_doc ;
    String s_facing_photo ;
    /**
     * Accessors for this field are getRigflage and setRigflage, spelled as the field.
     */
    String rigflage ;
    String docid ;

    /**
     * form_status and action_on_step are set independently; nothing here ties one to the other.
     */
    String form_status;
    String action_on_step;

    public String getRigType() {
        return RigType;
    }

    public void setRigType(String rigType) {
        // Parameter rigType differs from field RigType only in case, so the bare name assigns the
        // field without this.
        RigType = rigType;
    }

    /**
     * Declared after its accessors, which is legal since field position has no effect without an
     * initialiser; it is separate from rig_appl_type, so setting one leaves the other as it was.
     */
    String RigType;

    public String getAction_on_step() {
        return action_on_step;
    }

    public void setAction_on_step(String action_on_step) {
        // Parameter and field share a name here, so this. is required; without it the value would
        // be lost and the field would stay null.
        this.action_on_step = action_on_step;
    }

    public String getForm_status() {
        return form_status;
    }

    public void setForm_status(String form_status) {
        this.form_status = form_status;
    }

    public String getAppl_mobile() {
        return appl_mobile;
    }

    public void setAppl_mobile(String appl_mobile) {
        this.appl_mobile = appl_mobile;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getFirm_taxcert_doc() {
        return firm_taxcert_doc;
    }

    public void setFirm_taxcert_doc(String firm_taxcert_doc) {
        this.firm_taxcert_doc = firm_taxcert_doc;
    }

    public String getF_facing_photo() {
        return f_facing_photo;
    }

    public void setF_facing_photo(String f_facing_photo) {
        this.f_facing_photo = f_facing_photo;
    }

    public String getRig_rto_doc() {
        return rig_rto_doc;
    }

    public void setRig_rto_doc(String rig_rto_doc) {
        this.rig_rto_doc = rig_rto_doc;
    }

    public String getAppl_lname() {
        return appl_lname;
    }

    public void setAppl_lname(String appl_lname) {
        this.appl_lname = appl_lname;
    }

    public String getAppl_mname() {
        return appl_mname;
    }

    public void setAppl_mname(String appl_mname) {
        this.appl_mname = appl_mname;
    }

    public String getAppl_fname() {
        return appl_fname;
    }

    public void setAppl_fname(String appl_fname) {
        this.appl_fname = appl_fname;
    }

    public String getFirm_tan_doc() {
        return firm_tan_doc;
    }

    public void setFirm_tan_doc(String firm_tan_doc) {
        this.firm_tan_doc = firm_tan_doc;
    }

    public String getReg_fee_doc() {
        return reg_fee_doc;
    }

    public void setReg_fee_doc(String reg_fee_doc) {
        this.reg_fee_doc = reg_fee_doc;
    }

    public String getAppl_email() {
        return appl_email;
    }

    public void setAppl_email(String appl_email) {
        this.appl_email = appl_email;
    }

    public String getRig_rto() {
        return rig_rto;
    }

    public void setRig_rto(String rig_rto) {
        this.rig_rto = rig_rto;
    }

    public String getRig_insurance_doc() {
        return rig_insurance_doc;
    }

    public void setRig_insurance_doc(String rig_insurance_doc) {
        this.rig_insurance_doc = rig_insurance_doc;
    }

    public String getS_facing_photo() {
        return s_facing_photo;
    }

    public void setS_facing_photo(String s_facing_photo) {
        this.s_facing_photo = s_facing_photo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRig_appl_type() {
        return rig_appl_type;
    }

    public void setRig_appl_type(String rig_appl_type) {
        this.rig_appl_type = rig_appl_type;
    }

    public String getFirm_gsdareg_doc() {
        return firm_gsdareg_doc;
    }

    public void setFirm_gsdareg_doc(String firm_gsdareg_doc) {
        this.firm_gsdareg_doc = firm_gsdareg_doc;
    }

    public String getFirm_incmtax_doc() {
        return firm_incmtax_doc;
    }

    public void setFirm_incmtax_doc(String firm_incmtax_doc) {
        this.firm_incmtax_doc = firm_incmtax_doc;
    }

    public String getDocstatus() {
        return docstatus;
    }

    public void setDocstatus(String docstatus) {
        this.docstatus = docstatus;
    }

    public String getRigflage() {
        return rigflage;
    }

    public void setRigflage(String rigflage) {
        this.rigflage = rigflage;
    }
}
