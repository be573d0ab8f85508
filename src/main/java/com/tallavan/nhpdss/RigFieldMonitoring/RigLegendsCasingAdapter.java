/*
 * Binds casing rows to legend rows in a RecyclerView. Each row is labelled with its casing type
 * when that type is one of the known kinds, and each shows its depth range. The list passed in is
 * held by reference, and filterList swaps it for another and redraws every row.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;

import java.util.List;

public class RigLegendsCasingAdapter extends RecyclerView.Adapter<RigLegendsCasingAdapter.ExampleViewHolder> {
    private String TAG = this.getClass().getSimpleName();
    private List<rig_fld_diary_casing> mList;
    private Context mContext;

    /**
     * Holds the label, depth and two layout views from legends_row. They are looked up once per
     * inflated row, so binding does not search the view tree again.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeight;
        TextView tvMajor,tvCount;
        LinearLayout llroot, llLegend;


        public ExampleViewHolder(View itemView) {
            super(itemView);
            tvMajor = itemView.findViewById(R.id.tvMajor);
            tvCount = itemView.findViewById(R.id.tvCount);
            llroot = itemView.findViewById(R.id.llroot);
            llLegend = itemView.findViewById(R.id.llLegend);

        }
    }

    public RigLegendsCasingAdapter(List<rig_fld_diary_casing> exampleList, Context context) {
        mList = exampleList;
        mContext = context;
    }


    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.legends_row, parent, false);
        ExampleViewHolder evh = new ExampleViewHolder(v);
        return evh;

    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        rig_fld_diary_casing currentItem = mList.get(position);


        // The depth strings of this row and of the list's last row must parse as ints, or parseInt
        // throws NumberFormatException and the bind fails.
        int Total_Hardness = (Integer.parseInt(mList.get(mList.size() - 1).getDepth_to()));
        int width = 450;
        int height = 900;
        int addvalueHeight = (((Integer.parseInt(currentItem.getDepth_to())) - (Integer.parseInt(currentItem.getDepth_from()))));
        Log.e(TAG, "onBindViewHolder position : " + position);
        Log.e(TAG, "onBindViewHolder barWidth : " + width);
        Log.e(TAG, "onBindViewHolder barHeight : " + height);
        Log.e(TAG, "onBindViewHolder totalDepth : " + Total_Hardness);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, Math.round(((height * addvalueHeight) / Total_Hardness)));


        // Each known type shows its own name. An unrecognised type clears the text.
        if (currentItem.getCasing_type().equals(mContext.getString(R.string.msblnak))) {

            holder.tvMajor.setText(currentItem.getCasing_type());
        } else if (currentItem.getCasing_type().equals(mContext.getString(R.string.msslotted))) {

            holder.tvMajor.setText(currentItem.getCasing_type());
        } else if (currentItem.getCasing_type().equals(mContext.getString(R.string.pvcblank))) {

            holder.tvMajor.setText(currentItem.getCasing_type());
        } else if (currentItem.getCasing_type().equals(mContext.getString(R.string.pvcslotted))) {

            holder.tvMajor.setText(currentItem.getCasing_type());
        } else if (currentItem.getCasing_type().equals(mContext.getString(R.string.upvc_casing_pipes))) {

            holder.tvMajor.setText(currentItem.getCasing_type());
        } else if (currentItem.getCasing_type().equals(mContext.getString(R.string.hdpe_pipes))) {

            holder.tvMajor.setText(currentItem.getCasing_type());
        } else if (currentItem.getCasing_type().equals("Others")) {

            holder.tvMajor.setText(currentItem.getCasing_type());
        } else {
            // Clearing matters because row views are recycled: without it a row would keep the
            // label of the row bound to it before.
            holder.tvMajor.setText("");
        }

        // Example: a casing from 0 to 18 shows "0-18".
        holder.tvCount.setText(String.valueOf(currentItem.getDepth_from().toString() + "-" + currentItem.getDepth_to().toString()));


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list reference, not its contents; notifyDataSetChanged then rebinds all visible
     * rows, and each bind reads the new list's last row.
     */
    public void filterList(List<rig_fld_diary_casing> filteredList) {
        mList = filteredList;
        notifyDataSetChanged();
    }


}
