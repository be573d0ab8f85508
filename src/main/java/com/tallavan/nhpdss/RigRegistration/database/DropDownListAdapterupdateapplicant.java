package com.tallavan.nhpdss.RigRegistration.database;

import android.content.Context;
import android.widget.TextView;

import com.tallavan.nhpdss.RigRegistration.update_applicant_details;

import java.util.ArrayList;

/**
 * The drilling-districts multi-choice list of the update-applicant screen; same behaviour as
 * DropDownListAdapter2, with the ticks in update_applicant_details.checkSelected.
 */
public class DropDownListAdapterupdateapplicant extends DropDownListAdapter2 {

    public DropDownListAdapterupdateapplicant(Context context, ArrayList<String> items, TextView selectedItems) {
        super(context, items, selectedItems, update_applicant_details.checkSelected);
    }
}
