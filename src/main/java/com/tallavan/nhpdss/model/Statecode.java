package com.tallavan.nhpdss.model;

/**
 * State name and code pair, as read from STATEMASTER for the state spinners.
 */
public class Statecode {

    String stateName;
    String stateCode;

    public Statecode(String stateName, String stateCode) {
        this.stateName = stateName;
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateCode() {
        return stateCode;
    }
}
