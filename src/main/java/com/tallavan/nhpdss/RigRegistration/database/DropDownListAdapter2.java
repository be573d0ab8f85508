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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Multi-choice list for the drilling-districts popup: each row is a checkbox, and the picked items
 * are written into the given TextView, separated by commas. The ticks are read back from that
 * TextView, so a reopened popup shows the current choice.
 */
public class DropDownListAdapter2 extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> items;
    private final TextView selectedItems;
    private final boolean[] checked;

    public DropDownListAdapter2(Context context, ArrayList<String> items, TextView selectedItems) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.checked = new boolean[items.size()];
        List<String> current = Arrays.asList(selectedItems.getText().toString().split("\\s*,\\s*"));
        for (int i = 0; i < items.size(); i++) {
            checked[i] = current.contains(items.get(i));
        }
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_list_row, parent, false);
        }
        TextView option = convertView.findViewById(R.id.SelectOption);
        final CheckBox box = convertView.findViewById(R.id.checkbox);
        option.setText(items.get(position));
        box.setOnClickListener(null);
        box.setChecked(checked[position]);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked[position] = box.isChecked();
                showSelected();
            }
        });
        return convertView;
    }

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
