/*
 * Binds ItemObject rows to a checkbox_list row layout holding a name and a checkbox, and writes
 * each checkbox click back into the item's selected flag. getView either inflates a new row with a
 * ViewHolder and one click listener, or reuses a recycled row's holder, then fills the row from
 * objectList at the given position.
 */
package com.tallavan.nhpdss.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.model.ItemObject;

import java.util.ArrayList;

public class CustomListAdapter extends ArrayAdapter<ItemObject> {

    public ArrayList<ItemObject> objectList;
    /**
     * Rows are read from objectList, a separate list filled with the same items here, so later
     * adds or removes on the caller's list do not change it.
     */
    public CustomListAdapter(Context context, int textViewResourceId, ArrayList<ItemObject> objectList) {
        super(context, textViewResourceId, objectList);
        this.objectList = new ArrayList<ItemObject>();
        this.objectList.addAll(objectList);
    }

    /**
     * Caches one row's child views as the row's tag, so a recycled row skips findViewById.
     */
    private class ViewHolder {
        TextView listItemName;
        CheckBox listItemCheckBox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Log.v("ConvertView", String.valueOf(position));

        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.checkbox_list, null);

            holder = new ViewHolder();
            holder.listItemName = (TextView)convertView.findViewById(R.id.listItemName);
            holder.listItemCheckBox = (CheckBox)convertView.findViewById(R.id.listItemCheckBox);
            convertView.setTag(holder);

            // Set once per inflated row, the listener reads the item from the checkbox tag at
            // click time, so it follows whichever item the recycled row now shows.
            holder.listItemCheckBox.setOnClickListener( new View.OnClickListener() {
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v ;
                    ItemObject _state = (ItemObject) cb.getTag();
                    System.out.println("Clicked on Checkbox: " + cb.getText() + " is " + cb.isChecked());
                    _state.setSelected(cb.isChecked());
                }
            });
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike: setChecked restores this item's state over what a
        // previous item left on a reused checkbox, and setTag points the listener at this item.
        ItemObject state = objectList.get(position);

        holder.listItemName.setText(state.getListItemName());
        holder.listItemCheckBox.setChecked(state.isSelected());
        holder.listItemCheckBox.setTag(state);
        return convertView;
    }
}
