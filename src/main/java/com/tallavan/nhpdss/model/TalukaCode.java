/*
 * A taluka name and code with an optional second name, whose equals method matches against a
 * DistCode rather than against another TalukaCode.
 */
package com.tallavan.nhpdss.model;

/**
 * Holds a taluka name, code and optional talukaMName.
 */
public class TalukaCode {

	String talukaName;
	String talukaCode;
	String talukaMName;

	public String getTalukaMName() {
		return talukaMName;
	}

	public void setTalukaMName(String talukaMName) {
		this.talukaMName = talukaMName;
	}

	public String gettalukaName() {
		return talukaName;
	}
	
	public void settalukaName(String talukaName) {
		this.talukaName = talukaName;
	}
	
	public String gettalukaCode() {
		return talukaCode;
	}
	
	public void settalukaCode(String talukaCode) {
		this.talukaCode = talukaCode;
	}
	
	/**
	 * Leaves talukaMName null; use the three-argument form or setTalukaMName to fill it.
	 */
	public TalukaCode(String talukaName,String talukaCode) {
		this.talukaName = talukaName;
		this.talukaCode = talukaCode;
	}

	public TalukaCode(String talukaName,String talukaCode,String talukaMName) {
		this.talukaName = talukaName;
		this.talukaCode = talukaCode;
		this.talukaMName = talukaMName;
	}

	/**
	 * Returns false for anything that is not a DistCode, including null.
	 */
	public boolean equals(Object obj) {
        if(obj instanceof DistCode){
        	DistCode c = (DistCode) obj;
            // Compares this.talukaName by calling equals on the DistCode's name, and compares the
            // codes with Objects.equals, so two null codes count as equal; the second name plays
            // no part.
            if( c.getDistName().equals( this.talukaName ) && java.util.Objects.equals( c.getDistCode(), this.talukaCode ))          
                return true;
            }
        return false; 
    }
	
}
