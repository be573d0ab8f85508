/*
 * Pairs a text label with a selected flag, both given at construction and changeable later; the
 * label's accessors are named getListItemName and setListItemName rather than after the field.
 */
package com.tallavan.nhpdss.model;

public class ItemObject {

    String listName = null;
    boolean selected = false;

    public ItemObject(String listName, boolean selected) {
        super();
        this.listName = listName;
        this.selected = selected;



    }
    public String getListItemName() {
        return listName;
    }
    public void setListItemName(String listName) {
        this.listName = listName;
    }
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
