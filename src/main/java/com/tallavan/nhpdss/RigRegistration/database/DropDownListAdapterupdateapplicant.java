package com.tallavan.nhpdss.RigRegistration.database;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The drilling-districts multi-choice list of the update-applicant screen; same behaviour as
 * DropDownListAdapter2.
 */
public class DropDownListAdapterupdateapplicant extends DropDownListAdapter2 {

    public DropDownListAdapterupdateapplicant(Context context, ArrayList<String> items, TextView selectedItems) {
        super(context, items, selectedItems);
    }
}
