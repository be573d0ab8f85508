/*
 * A village name and code with an optional second name, compared field by field in equals.
 */
package com.tallavan.nhpdss.model;

import java.util.Objects;

public class Village {
	
	String VillageName;
	String VillageCode;
	String VillageMName;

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

	public String getVillageMName() {
		return VillageMName;
	}

	public void setVillageMName(String villageMName) {
		this.VillageMName = villageMName;
	}

	/**
	 * Leaves VillageMName null, and because equals compares that field too, Village("A","1") does
	 * not equal Village("A","1","x").
	 */
	public Village(String villageName,String villageCode){
		this.VillageName = villageName;
		this.VillageCode = villageCode;
	}

	public Village(String villageName,String villageCode,String villageMName){
		this.VillageName = villageName;
		this.VillageCode = villageCode;
		this.VillageMName = villageMName;
	}

	public boolean equals(Object obj) {
        if(obj instanceof Village){
        	Village c = (Village) obj;
            // The name is compared by calling equals on the other village's name, so a null name
            // there throws NullPointerException; the code and second name use Objects.equals,
            // where two nulls match.
            if( c.getVillageName().equals( this.VillageName ) && Objects.equals(c.getVillageCode(), this.VillageCode) && Objects.equals(c.getVillageMName(), this.VillageMName))          
                return true;
            }
        return false; 
    }
}
