package com.tallavan.nhpdss.model;

/**
 * Holds a taluka name, code and optional talukaMName. Parameters named distName and distCode fill
 * the taluka fields.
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
	
	public void settalukaName(String distName) {
		this.talukaName = distName;
	}
	
	public String gettalukaCode() {
		return talukaCode;
	}
	
	public void settalukaCode(String distCode) {
		this.talukaCode = distCode;
	}
	
	/**
	 * Leaves talukaMName null.
	 */
	public TalukaCode(String distName,String distCode) {
		this.talukaName = distName;
		this.talukaCode = distCode;
	}

	public TalukaCode(String distName,String distCode,String talukaMName) {
		this.talukaName = distName;
		this.talukaCode = distCode;
		this.talukaMName = talukaMName;
	}

	/**
	 * Returns false for anything that is not a DistCode, including null.
	 */
	public boolean equals(Object obj) {
        if(obj instanceof DistCode){
        	DistCode c = (DistCode) obj;
            if( c.getDistName().equals( this.talukaName ) && java.util.Objects.equals( c.getDistCode(), this.talukaCode ))          
                return true;
            }
        return false; 
    }
	
}
