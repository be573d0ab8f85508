/*
 * Plain mutable holder for one address-book contact: names, work details, photo, ids, notes and
 * lists of DataDTO entries for addresses, e-mails, IMs, phones and websites. It extends DataDTO,
 * so each contact also carries that class's single set of address fields beside the address list.
 * Nothing here validates, derives or copies a value: setters store what they are given and getters
 * return it as stored.
 */
package com.tallavan.nhpdss.wr.utils.customercare;

import java.util.List;

/**
 * The contact that CustomerHelp writes to the address book; its own postal address comes from DataDTO.
 */
public class ContactDTO extends DataDTO {
    /**
     * displayName is kept apart from givenName and familyName; nothing here builds one from the
     * others, so each must be set on its own.
     */
    private String displayName;
    private String givenName;
    private String familyName;
    private String company;
    private String department;
    private String title;
    private String jobDescription;
    /**
     * photo is held as a String with a separate photoFieldId beside it; neither is checked or
     * converted here.
     */
    private String photo;
    private String photoFieldId;
    /**
     * The three ids are primitive longs, so an unset id reads as 0 rather than null, and a caller
     * cannot tell "never set" from 0 by the value alone.
     */
    private long rawContactId;
    private long groupId;
    private long contactId;
    private String note;
    private String nickName;
    private String identity;
    private String namespace;
    private String officeLocation;
    /**
     * Each list holds DataDTO entries; the list fields start as null, not empty, so readers must
     * check for null before iterating.
     */
    private List<DataDTO> addressList;
    private List<DataDTO> emailList;
    private List<DataDTO> imList;
    private List<DataDTO> phoneList;
    private List<DataDTO> websiteList;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoFieldId() {
        return photoFieldId;
    }

    public void setPhotoFieldId(String photoFieldId) {
        this.photoFieldId = photoFieldId;
    }

    public long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(long rawContactId) {
        this.rawContactId = rawContactId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this contact.
     */
    public List<DataDTO> getAddressList() {
        return addressList;
    }

    /**
     * Stores the caller's list by reference: a later change to that list changes this contact too,
     * and passing null clears it.
     */
    public void setAddressList(List<DataDTO> addressList) {
        this.addressList = addressList;
    }

    public List<DataDTO> getEmailList() {
        return emailList;
    }

    public void setEmailList(List<DataDTO> emailList) {
        this.emailList = emailList;
    }

    public List<DataDTO> getImList() {
        return imList;
    }

    public void setImList(List<DataDTO> imList) {
        this.imList = imList;
    }

    public List<DataDTO> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<DataDTO> phoneList) {
        this.phoneList = phoneList;
    }

    public List<DataDTO> getWebsiteList() {
        return websiteList;
    }

    public void setWebsiteList(List<DataDTO> websiteList) {
        this.websiteList = websiteList;
    }
}
