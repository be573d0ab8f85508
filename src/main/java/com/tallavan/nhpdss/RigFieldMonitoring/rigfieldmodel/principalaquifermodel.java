/*
 * Holds one row of aquifer reference data as a string-only bean: names, a code, a colour string,
 * an age, minimum and maximum values, a recommendation and a total. Fields start as null and are
 * filled through setters. The class has no methods beyond plain accessors.
 */
package com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel;

public class principalaquifermodel {
    String id;
    String major_aquifers_name;
    String principalp_aquifer;

    public String getPrincipalp_aquifer() {
        return principalp_aquifer;
    }

    public void setPrincipalp_aquifer(String principalp_aquifer) {
        this.principalp_aquifer = principalp_aquifer;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHexa_color_code() {
        return hexa_color_code;
    }

    public void setHexa_color_code(String hexa_color_code) {
        this.hexa_color_code = hexa_color_code;
    }

    public String getMaximum() {
        return maximum;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }

    /**
     * The colour and range bounds are plain strings, so this class does no format check on the
     * colour or numeric check on maximum.
     */
    String code;
    String hexa_color_code;
    String maximum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMajor_aquifers_name() {
        return major_aquifers_name;
    }

    public void setMajor_aquifers_name(String major_aquifers_name) {
        this.major_aquifers_name = major_aquifers_name;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getKEY_TOTAL() {
        return KEY_TOTAL;
    }

    public void setKEY_TOTAL(String KEY_TOTAL) {
        this.KEY_TOTAL = KEY_TOTAL;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    /**
     * Because minimum and maximum are strings, comparing them as text gives wrong order for
     * numbers of different length. For example, "10".compareTo("9") is negative, so a caller must
     * parse both before comparing.
     */
    String minimum;
    String age;
    /**
     * KEY_TOTAL is a string too, so any arithmetic on it needs parsing first.
     */
    String KEY_TOTAL;
    String recommended;
    String KEY_DATE;
}
