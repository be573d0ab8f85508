package com.tallavan.nhpdss.model;

/**
 * One user record as the DBHelper user, profile and download-info readers fill it: the officer
 * profile fields here, the rig user fields (name, mobile, stage, status counts, ...) from
 * RigUserModel.
 */
public class UserModel extends RigUserModel {
	private String officername;
	private String officename;
	private String designation;
	private String emailid;
	private String mobilenumber;
	private String password;

	public String getOfficername() {
		return officername;
	}

	public void setOfficername(String officername) {
		this.officername = officername;
	}

	public String getOfficename() {
		return officename;
	}

	public void setOfficename(String officename) {
		this.officename = officename;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getEmailid() {
		return emailid;
	}

	public void setEmailid(String emailid) {
		this.emailid = emailid;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
