/*
 * Holds String values about one login, its role and its office, each set and read on its own
 * through plain accessors. All fields start null. There is no constructor, validation or
 * conversion, so flag-like entries such as KEY_ul_is_deleted and KEY_role_status hold whatever
 * text was given. Without equals or hashCode, instances compare by identity only.
 */
package com.tallavan.nhpdss.model;

/**
 * Only the implicit no-argument constructor exists, so an instance is created empty and filled one
 * setter at a time, in any order.
 */
public class ONEUSERMODEL {

    /**
     * None of these fields has an access modifier, so classes in com.tallavan.nhpdss.model can read
     * and change them without the accessors.
     */
    String KEY_userLoginID,KEY_permission,KEY_role_is_deleted,KEY_role_status;
    String KEY_rolename,KEY_usertype;
    String KEY_ul_is_deleted,KEY_ul_status,KEY_email,KEY_username,KEY_ofc_name,KEY_ofc_contact,KEY_ofc_email,KEY_ofc_state,KEY_ofc_address,KEY_ofc_dist,KEY_ofc_tal;
    String KEY_mobile,KEY_OFFICERNAME,KEY_designation;
    /**
     * A single String that nothing here splits or parses.
     */
    String KEY_createriginfo;

    public String getKEY_createriginfo() {
        return KEY_createriginfo;
    }

    /**
     * Every setter in this class names its parameter exactly like its field, so each one depends
     * on this to write the field. Dropping it would assign the parameter to itself and leave the
     * field null.
     */
    public void setKEY_createriginfo(String KEY_createriginfo) {
        this.KEY_createriginfo = KEY_createriginfo;
    }

    /**
     * Because the name starts with two upper-case letters, JavaBeans introspection keeps the
     * property name KEY_ofc_name unchanged.
     */
    public String getKEY_ofc_name() {
        return KEY_ofc_name;
    }

    public void setKEY_ofc_name(String KEY_ofc_name) {
        this.KEY_ofc_name = KEY_ofc_name;
    }

    public String getKEY_ofc_email() {
        return KEY_ofc_email;
    }

    public void setKEY_ofc_email(String KEY_ofc_email) {
        this.KEY_ofc_email = KEY_ofc_email;
    }

    public String getKEY_ofc_contact() {
        return KEY_ofc_contact;
    }

    public void setKEY_ofc_contact(String KEY_ofc_contact) {
        this.KEY_ofc_contact = KEY_ofc_contact;
    }

    public String getKEY_ofc_state() {
        return KEY_ofc_state;
    }

    public void setKEY_ofc_state(String KEY_ofc_state) {
        this.KEY_ofc_state = KEY_ofc_state;
    }

    public String getKEY_ofc_address() {
        return KEY_ofc_address;
    }

    public void setKEY_ofc_address(String KEY_ofc_address) {
        this.KEY_ofc_address = KEY_ofc_address;
    }

    public String getKEY_ofc_dist() {
        return KEY_ofc_dist;
    }

    public void setKEY_ofc_dist(String KEY_ofc_dist) {
        this.KEY_ofc_dist = KEY_ofc_dist;
    }

    public String getKEY_ofc_tal() {
        return KEY_ofc_tal;
    }

    public void setKEY_ofc_tal(String KEY_ofc_tal) {
        this.KEY_ofc_tal = KEY_ofc_tal;
    }

    public String getKEY_OFFICERNAME() {
        return KEY_OFFICERNAME;
    }

    public void setKEY_OFFICERNAME(String KEY_OFFICERNAME) {
        this.KEY_OFFICERNAME = KEY_OFFICERNAME;
    }

    public String getKEY_ul_is_deleted() {
        return KEY_ul_is_deleted;
    }

    /**
     * Stores the text as given and converts nothing to a boolean, so any check on it must compare
     * strings and allow for null.
     */
    public void setKEY_ul_is_deleted(String KEY_ul_is_deleted) {
        this.KEY_ul_is_deleted = KEY_ul_is_deleted;
    }

    public String getKEY_rolename() {
        return KEY_rolename;
    }

    public void setKEY_rolename(String KEY_rolename) {
        this.KEY_rolename = KEY_rolename;
    }

    public String getKEY_mobile() {
        return KEY_mobile;
    }

    public void setKEY_mobile(String KEY_mobile) {
        this.KEY_mobile = KEY_mobile;
    }

    public String getKEY_usertype() {
        return KEY_usertype;
    }

    public void setKEY_usertype(String KEY_usertype) {
        this.KEY_usertype = KEY_usertype;
    }

    public String getKEY_userLoginID() {
        return KEY_userLoginID;
    }

    public void setKEY_userLoginID(String KEY_userLoginID) {
        this.KEY_userLoginID = KEY_userLoginID;
    }

    public String getKEY_ul_status() {
        return KEY_ul_status;
    }

    public void setKEY_ul_status(String KEY_ul_status) {
        this.KEY_ul_status = KEY_ul_status;
    }

    public String getKEY_role_status() {
        return KEY_role_status;
    }

    public void setKEY_role_status(String KEY_role_status) {
        this.KEY_role_status = KEY_role_status;
    }

    public String getKEY_designation() {
        return KEY_designation;
    }

    public void setKEY_designation(String KEY_designation) {
        this.KEY_designation = KEY_designation;
    }

    /**
     * KEY_email and KEY_ofc_email are stored independently, and setting one never changes the
     * other.
     */
    public String getKEY_email() {
        return KEY_email;
    }

    public void setKEY_email(String KEY_email) {
        this.KEY_email = KEY_email;
    }

    public String getKEY_role_is_deleted() {
        return KEY_role_is_deleted;
    }

    public void setKEY_role_is_deleted(String KEY_role_is_deleted) {
        this.KEY_role_is_deleted = KEY_role_is_deleted;
    }

    public String getKEY_username() {
        return KEY_username;
    }

    public void setKEY_username(String KEY_username) {
        this.KEY_username = KEY_username;
    }

    public String getKEY_permission() {
        return KEY_permission;
    }

    /**
     * Replaces the whole permission string in one step; the class offers no way to add to or
     * remove from it piece by piece.
     */
    public void setKEY_permission(String KEY_permission) {
        this.KEY_permission = KEY_permission;
    }
}
