/*
 * RecyclerView adapter that shows one legend row per water strike. Each row has a water-coloured
 * background, the strike's yield and its depth range. The list comes through the constructor and
 * can be swapped with filterList, which rebinds every row.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;

import java.util.List;

public class WaterStruckLegends extends RecyclerView.Adapter<WaterStruckLegends.ExampleViewHolder> {
    private String TAG = getClass().getSimpleName();
    /**
     * Held by reference and not copied. filterList replaces it, and onBindViewHolder reads it at
     * bind time.
     */
    private List<rig_water_struck> mList;
    private Context mContext;
    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView tvMajor, tvCount;
        public TextView tvHeight;
        LinearLayout llroot, llLegend;
        public ExampleViewHolder(View itemView) {
            super(itemView);
            tvMajor = (TextView) itemView.findViewById(R.id.tvMajor);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            llroot = (LinearLayout) itemView.findViewById(R.id.llroot);
            llLegend = (LinearLayout) itemView.findViewById(R.id.llLegend);
        }
    }

    public WaterStruckLegends(List<rig_water_struck> exampleList, Context context) {
        mList = exampleList;
        mContext = context;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.legends_row, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        rig_water_struck currentItem = mList.get(position);
        // Takes the last item's struck_depth_to as the total depth, so rows are expected in
        // increasing depth order. Integer.parseInt throws NumberFormatException for anything but
        // plain integer text, such as "12.5" or an empty string, and that exception escapes
        // onBindViewHolder.
        int totalDepth = Integer.parseInt(mList.get(mList.size() - 1).getStruck_depth_to());
        int barHeight = 900;
        int barWidth = 450;
        int diff = Integer.parseInt(currentItem.getStruck_depth_to()) - Integer.parseInt(currentItem.getStruck_depth_from());
        Log.e(TAG, "onBindViewHolder position : " + position);
        Log.e(TAG, "onBindViewHolder barWidth : " + barWidth);
        Log.e(TAG, "onBindViewHolder barHeight : " + barHeight);
        Log.e(TAG, "onBindViewHolder totalDepth : " + totalDepth);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(barWidth, Math.round((barHeight * diff / totalDepth)));
        holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._water));
        // Text is built with toString on the getter results, so a null yield or depth throws here.
        // A row shows, for example, "Yeild -500" and a range such as "10-25" made from the from
        // and to depths.
        holder.tvMajor.setText("Yeild -" + currentItem.getStruckyeild_lph().toString());
        holder.tvMajor.setTextColor(ContextCompat.getColor(mContext, R.color.dark_grey));
        holder.tvCount.setText(String.valueOf(currentItem.getStruck_depth_from().toString() + "-" + currentItem.getStruck_depth_to().toString()));

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound.
     * The caller's list is used as is and is not copied.
     */
    public void filterList(List<rig_water_struck> filteredList) {
        mList = filteredList;
        notifyDataSetChanged();
    }
}
