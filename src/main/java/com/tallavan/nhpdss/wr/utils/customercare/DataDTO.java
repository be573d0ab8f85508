/*
 * Mutable holder in which one instance carries a typed value (dataType, dataValue), the parts of a
 * postal address, or both, since nothing here enforces which fields belong together. ContactDTO
 * both extends it and keeps lists of it.
 */
package com.tallavan.nhpdss.wr.utils.customercare;

/**
 * One typed value of a contact (a phone, e-mail, IM or web entry) and the parts of a postal address.
 */
public class DataDTO {
    /**
     * dataType and postType are ints that read 0 when unset; no range is checked, so their meaning
     * is set entirely by the code that writes them.
     */
    private int dataType;
    private String dataValue;
    /**
     * The address parts are separate strings with no combined form, and any of them may stay null.
     */
    private String street;
    private String city;
    private String region;
    private String postCode;
    private String country;
    private int postType;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }
}
