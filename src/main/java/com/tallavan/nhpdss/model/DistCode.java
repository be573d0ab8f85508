/*
 * Holds a name and code pair plus an optional distMName, set by one of two constructors and
 * changeable through setters. Equality looks only at name and code, so distMName never affects it.
 */
package com.tallavan.nhpdss.model;

public class DistCode {

    String distName;
    String distCode,distMName;

    public String getDistMName() {
        return distMName;
    }

    public void setDistMName(String distMName) {
        this.distMName = distMName;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }
    /**
     * Leaves distMName null; use the three-argument form to set it.
     */
    public DistCode(String distName , String distCode){
        this.distName = distName;
        this.distCode = distCode;

    }
    public DistCode(String distName , String distCode,String distMName){
        this.distName = distName;
        this.distCode = distCode;
        this.distMName = distMName;

    }
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DistCode) {
            DistCode c = (DistCode) obj;
            // Codes compare null-safely, so two null codes match; e.g. ("A","1","x") equals
            // ("A","1","y") because distMName is not compared.
            if (c.getDistName().equals(distName) && (c.getDistCode() == null ? distCode == null : c.getDistCode().equals(distCode)) ) return true;
        }

        return false;
    }
}
