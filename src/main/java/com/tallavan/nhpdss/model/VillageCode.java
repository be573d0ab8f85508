/*
 * A village name and code whose equals method matches a Village rather than another VillageCode.
 */
package com.tallavan.nhpdss.model;

import java.util.Objects;

public class VillageCode {
	
	String VillageName;
	String VillageCode;
	
	public String getVillageName() {
		return VillageName;
	}
	
	public void setVillageName(String villageName) {
		this.VillageName = villageName;
	}
	
	public String getVillageCode() {
		return VillageCode;
	}
	
	public void setVillageCode(String villageCode) {
		this.VillageCode = villageCode;
	}
	
	public VillageCode(String villageName,String villageCode){
		this.VillageName = villageName;
		this.VillageCode = villageCode;
	}

	public boolean equals(Object obj) {
        if(obj instanceof Village){
        	Village c = (Village) obj;
            // Checks only name and code, so a Village with any second name can match; a null name
            // on the Village throws NullPointerException, while two null codes count as equal.
            if( c.getVillageName().equals( this.VillageName ) && Objects.equals(c.getVillageCode(), this.VillageCode))          
                return true;
            }
        return false; 
    }
}
