/*
 * A mutable bean for one rig registration record: applicant and firm details, rig measurements,
 * uploaded document references, login values and status labels, each in its own field with a
 * getter and setter. Every field is a String except regDate. No setter validates, trims or
 * converts its input, so the matching getter returns exactly what the caller passed, including
 * null. Fields are independent: setting one never changes another, and nothing makes related
 * fields agree.
 */
package com.tallavan.nhpdss.model;

import java.time.OffsetDateTime;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null until its setter runs; reading a field that was never set returns null.
 */
public class RigUserModel {
	/**
	 * The only non-String field; OffsetDateTime is immutable, so a caller holding the reference
	 * returned by getRegDate cannot alter the stored date.
	 */
	private OffsetDateTime regDate;
	private String place;
	private String name;
	private String mobile;
	private String email;
	/**
	 * Separate from rigRto below because Java names are case-sensitive; getRigrto and setRigrto
	 * read and write only this lowercase field.
	 */
	private String rigrto;
	private String uname;
	private String rigRto;
	private String rigType;
	private String id;
	private String pwd;
	private String otp;
	private String stage;
	/**
	 * Diameter and the rig figures that follow are stored as text, so a caller that needs numbers
	 * must parse them and cope with null or non-numeric values, because nothing here checks their
	 * format.
	 */
	private String diameter;
	private String rigRotary;
	private String rigDrilling;
	private String rigPresscfm;
	private String rigPresspsi;
	private String rigDrilldist;
	private String firmName;
	private String firmReg;
	/**
	 * Held as a String rather than a boolean, so its meaning depends on the text callers agree to
	 * store; nothing here normalises it, for example by folding case.
	 */
	private String isApplMh;
	private String applFname;
	private String applMname;
	private String applLname;
	private String applMobile;
	private String applAadhar;
	private String applEmail;
	private String applPhone;
	private String applAddress1;
	private String applAddress2;
	private String firmAddress;
	private String firmPhone;
	private String firmMobile;
	/**
	 * The document fields from here to firmGsdaregDoc each hold one string per document, with no
	 * check on its form.
	 */
	private String regFeeDoc;
	private String rigRtoDoc;
	private String rigInsuranceDoc;
	private String firmTanDoc;
	private String firmIncmtaxDoc;
	private String firmTaxcertDoc;
	private String firmGsdaregDoc;
	/**
	 * These status fields are unrelated to each other: setting one does not clear or update any
	 * other, so callers must keep them consistent themselves.
	 */
	private String agripending;
	private String agriapproved;
	private String agrirejected;
	private String Approved;
	private String Rejected;
	private String Documented;
	private String Drafted;
	private String Pending;
	private String firmvillagename;
	/**
	 * SID and SERVERID keep their upper-case names, so their accessors are getSID, setSID,
	 * getSERVERID and setSERVERID.
	 */
	private String SID;
	private String SERVERID;

	public String getDrafted() {
		return Drafted;
	}

	public void setDrafted(String drafted) {
		// Assigns the capitalised field without this. because the lower-case parameter drafted is
		// a different name in case-sensitive Java; the other capitalised status setters rely on
		// the same difference.
		Drafted = drafted;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}
	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getAgriapproved() {
		return agriapproved;
	}

	public void setAgriapproved(String agriapproved) {
		this.agriapproved = agriapproved;
	}

	public String getAgrirejected() {
		return agrirejected;
	}

	public void setAgrirejected(String agrirejected) {
		this.agrirejected = agrirejected;
	}

	public String getAgripending() {
		return agripending;
	}

	public void setAgripending(String agripending) {
		this.agripending = agripending;
	}

	public String getApproved() {
		return Approved;
	}

	public void setApproved(String approved) {
		Approved = approved;
	}

	public String getRejected() {
		return Rejected;
	}

	public void setRejected(String rejected) {
		Rejected = rejected;
	}

	public String getDocumented() {
		return Documented;
	}

	public void setDocumented(String documented) {
		Documented = documented;
	}

	public String getPending() {
		return Pending;
	}

	public void setPending(String pending) {
		Pending = pending;
	}
	public String getSID() {
		return SID;
	}

	public void setSID(String SID) {
		// Here the parameter has exactly the field's name, so this. is required; without it the
		// assignment would only overwrite the parameter and the field would stay null.
		this.SID = SID;
	}
	public String getSERVERID() {
		return SERVERID;
	}

	public void setSERVERID(String SERVERID) {
		this.SERVERID = SERVERID;
	}

	public String getId() {
		return id;
	}

	public String getFirmvillagename() {
		return firmvillagename;
	}

	public void setFirmvillagename(String firmvillagename) {
		this.firmvillagename = firmvillagename;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getApplMname() {
		return applMname;
	}

	public void setApplMname(String applMname) {
		this.applMname = applMname;
	}

	public String getApplAadhar() {
		return applAadhar;
	}

	public void setApplAadhar(String applAadhar) {
		this.applAadhar = applAadhar;
	}

	public String getFirmGsdaregDoc() {
		return firmGsdaregDoc;
	}

	public void setFirmGsdaregDoc(String firmGsdaregDoc) {
		this.firmGsdaregDoc = firmGsdaregDoc;
	}

	public String getRigDrilling() {
		return rigDrilling;
	}

	public void setRigDrilling(String rigDrilling) {
		this.rigDrilling = rigDrilling;
	}

	public String getRigPresscfm() {
		return rigPresscfm;
	}

	public void setRigPresscfm(String rigPresscfm) {
		this.rigPresscfm = rigPresscfm;
	}

	public String getFirmIncmtaxDoc() {
		return firmIncmtaxDoc;
	}

	public void setFirmIncmtaxDoc(String firmIncmtaxDoc) {
		this.firmIncmtaxDoc = firmIncmtaxDoc;
	}

	public String getRigType() {
		return rigType;
	}

	public void setRigType(String rigType) {
		this.rigType = rigType;
	}

	public String getFirmTaxcertDoc() {
		return firmTaxcertDoc;
	}

	public void setFirmTaxcertDoc(String firmTaxcertDoc) {
		this.firmTaxcertDoc = firmTaxcertDoc;
	}

	public String getFirmAddress() {
		return firmAddress;
	}

	public void setFirmAddress(String firmAddress) {
		this.firmAddress = firmAddress;
	}

	public String getRigRtoDoc() {
		return rigRtoDoc;
	}

	public void setRigRtoDoc(String rigRtoDoc) {
		this.rigRtoDoc = rigRtoDoc;
	}

	public String getRigRotary() {
		return rigRotary;
	}

	public void setRigRotary(String rigRotary) {
		this.rigRotary = rigRotary;
	}

	public String getRegFeeDoc() {
		return regFeeDoc;
	}

	public void setRegFeeDoc(String regFeeDoc) {
		this.regFeeDoc = regFeeDoc;
	}

	public OffsetDateTime getRegDate() {
		// Returns null until setRegDate has been called, since no default date is assigned.
		return regDate;
	}

	public void setRegDate(OffsetDateTime regDate) {
		this.regDate = regDate;
	}

	public String getFirmPhone() {
		return firmPhone;
	}

	public void setFirmPhone(String firmPhone) {
		this.firmPhone = firmPhone;
	}

	public String getRigInsuranceDoc() {
		return rigInsuranceDoc;
	}

	public void setRigInsuranceDoc(String rigInsuranceDoc) {
		this.rigInsuranceDoc = rigInsuranceDoc;
	}

	public String getFirmName() {
		return firmName;
	}

	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	public String getApplAddress1() {
		return applAddress1;
	}

	public void setApplAddress1(String applAddress1) {
		this.applAddress1 = applAddress1;
	}

	public String getApplAddress2() {
		return applAddress2;
	}

	public void setApplAddress2(String applAddress2) {
		this.applAddress2 = applAddress2;
	}

	public String getApplPhone() {
		return applPhone;
	}

	public void setApplPhone(String applPhone) {
		this.applPhone = applPhone;
	}

	public String getRigPresspsi() {
		return rigPresspsi;
	}

	public void setRigPresspsi(String rigPresspsi) {
		this.rigPresspsi = rigPresspsi;
	}

	public String getIsApplMh() {
		return isApplMh;
	}

	public void setIsApplMh(String isApplMh) {
		this.isApplMh = isApplMh;
	}

	public String getRigDrilldist() {
		return rigDrilldist;
	}

	public void setRigDrilldist(String rigDrilldist) {
		this.rigDrilldist = rigDrilldist;
	}

	public String getApplMobile() {
		return applMobile;
	}

	public void setApplMobile(String applMobile) {
		this.applMobile = applMobile;
	}

	public String getFirmReg() {
		return firmReg;
	}

	public void setFirmReg(String firmReg) {
		this.firmReg = firmReg;
	}

	public String getApplLname() {
		return applLname;
	}

	public void setApplLname(String applLname) {
		this.applLname = applLname;
	}

	public String getFirmTanDoc() {
		return firmTanDoc;
	}

	public void setFirmTanDoc(String firmTanDoc) {
		this.firmTanDoc = firmTanDoc;
	}

	public String getApplFname() {
		return applFname;
	}

	public void setApplFname(String applFname) {
		this.applFname = applFname;
	}

	public String getApplEmail() {
		return applEmail;
	}

	public void setApplEmail(String applEmail) {
		this.applEmail = applEmail;
	}

	public String getFirmMobile() {
		return firmMobile;
	}

	public void setFirmMobile(String firmMobile) {
		this.firmMobile = firmMobile;
	}

	public String getDiameter() {
		return diameter;
	}

	public void setDiameter(String diameter) {
		this.diameter = diameter;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String value) {
		this.mobile = value;
	}
	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}
	public String getRigrto() {
		return rigrto;
	}

	public void setRigrto(String value) {
		this.rigrto = value;
	}
	public String getOtp() {
		return otp;
	}

	public void setOtp(String value) {
		this.otp = value;
	}
	public String getStage() {
		return stage;
	}

	public void setStage(String value) {
		// Stores any stage text as given; no check limits it to a set of known stages.
		this.stage = value;
	}

}
