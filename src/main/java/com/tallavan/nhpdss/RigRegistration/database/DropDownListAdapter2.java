/*
 * Backs a checkbox list of strings with a boolean array that shares the list's indexes. Each
 * checkbox click updates the matching entry and rewrites the target TextView with every ticked
 * item, in list order, joined by commas. The array is passed in rather than created here, so a
 * subclass can point the same behaviour at another screen's array. The array must be at least as
 * long as the item list.
 */
package com.tallavan.nhpdss.RigRegistration.database;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigRegistration.applicant_details;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice list for the drilling-districts popup: each row is a checkbox, and the picked items
 * are written into the given TextView, separated by commas. The ticks are kept in the screen's
 * static checkSelected array, which the screen resets when it reloads the district list.
 */
public class DropDownListAdapter2 extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> items;
    private final TextView selectedItems;
    /**
     * The caller's array itself, not a copy, so ticks survive view recycling and stay visible to
     * the screen that owns the array.
     */
    private final boolean[] checked;

    public DropDownListAdapter2(Context context, ArrayList<String> items, TextView selectedItems) {
        this(context, items, selectedItems, applicant_details.checkSelected);
    }

    protected DropDownListAdapter2(Context context, ArrayList<String> items, TextView selectedItems, boolean[] checked) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.checked = checked;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a reused view keeps its old text and tick until both are reset
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_list_row, parent, false);
        }
        TextView option = convertView.findViewById(R.id.SelectOption);
        final CheckBox box = convertView.findViewById(R.id.checkbox);
        option.setText(items.get(position));
        box.setOnClickListener(null);
        // The tick is taken from the checked array, so a recycled row does not carry the previous
        // row's state.
        box.setChecked(checked[position]);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter this row was bound with, so the click writes to
                // that item's entry.
                checked[position] = box.isChecked();
                showSelected();
            }
        });
        return convertView;
    }

    /**
     * Example: items [A, B, C] with checks [true, false, true] give "A,C", and no ticks give an
     * empty text.
     */
    private void showSelected() {
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (checked[i]) {
                picked.add(items.get(i));
            }
        }
        selectedItems.setText(TextUtils.join(",", picked));
    }
}
