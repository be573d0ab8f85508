/*
 * Adapter for water-struck zones: one rig_litho_row per zone, painted in the water colour and
 * labelled with the zone's thickness, struck_depth_to minus struck_depth_from. The constructor
 * takes only the context and the list. At each bind the zone's share of the summed thickness is
 * worked out as a row height and a logged value, and filterList replaces the list and redraws
 * every row. Depths are strings parsed with Integer.parseInt, so a non-numeric value throws
 * NumberFormatException while binding.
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
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_water_struck;

import java.util.List;

public class RigWaterstruckAdapter extends RecyclerView. Adapter<RigWaterstruckAdapter.ExampleViewHolder> {
    private final Context mContext;
    private List<rig_water_struck> mList;
    private OnItemClickListener onItemClick;
    private int graphHeight;
    private String TAG =getClass().getSimpleName();

    public RigWaterstruckAdapter(Context context, List<rig_water_struck> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The callback of this listener type takes a casing item, not a water-struck item.
     */
    public interface OnItemClickListener {
        void onItemClick(rig_fld_diary_casing item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClick = listener;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rig_litho_row, parent, false);
        return new ExampleViewHolder(v);
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeight;
        public LinearLayout llroot;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            tvHeight = itemView.findViewById(R.id.tvrigHeight);
            llroot = itemView.findViewById(R.id.rigllrigroot);
        }
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        rig_water_struck currentItem = mList.get(position);
        // Summed again on every bind. A zero total gives a zero row height below.
        int totalDepth = getTotalDepth(mList);
        int barHeight = graphHeight;
        int barWidth = 650;
        // Zone thickness. For zones 10–25 and 40–60 the total is 35, and this zone's share of it
        // is 15/35 or 20/35.
        int diff = Integer.parseInt(currentItem.getStruck_depth_to())- Integer.parseInt(currentItem.getStruck_depth_from());
        int i=   mList.size()/2;

        Log.e(TAG, "onBindViewHolder position : " + position);
        Log.e(TAG, "onBindViewHolder barWidth : " + barWidth);
        Log.e(TAG, "onBindViewHolder barHeight : " + barHeight);
        Log.e(TAG, "onBindViewHolder getLithology_casingtype : " + currentItem.getStruckyeild_lph());

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(barWidth, totalDepth == 0 ? 0 : (Math.round(barHeight * diff / totalDepth)));
        Log.e(TAG,"percentage height: "+Math.round(getPercentage(currentItem,totalDepth,barHeight)* barHeight/100));
            // Every zone gets the same water colour, so rows differ only in their thickness label.
            holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._water));
        holder.tvHeight.setText( String.valueOf(Integer.parseInt(currentItem.getStruck_depth_to())- Integer.parseInt(currentItem.getStruck_depth_from())));
        holder.tvHeight.setTextColor(ContextCompat.getColor(mContext, R.color.dark_grey));
    }

    /**
     * Sums depth_to minus depth_from for all zones and returns 0 for an empty list.
     */
    private int getTotalDepth(List<rig_water_struck > mList) {
        int depth = 0;
        for (rig_water_struck lithoTable : mList) {
            depth = depth + (Integer.parseInt(lithoTable.getStruck_depth_to()) - Integer.parseInt(lithoTable.getStruck_depth_from()));
        }
        return depth;
    }

    private int getPercentage(rig_water_struck currentItem , int totalDepth,int barHeight) {
                int diff = Integer.parseInt(currentItem.getStruck_depth_to())- Integer.parseInt(currentItem.getStruck_depth_from());
        int per = totalDepth == 0 ? 0 : Math.round(diff * barHeight / totalDepth);
        return per;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public interface OnItemClickListener1{
        void onItemClicked(int position, View view);
    }

    /**
     * Replaces the list and redraws; the total follows the new list because it is recomputed per
     * bind.
     */
    public void filterList(List<rig_water_struck> filteredList) {
        mList = filteredList;
        notifyDataSetChanged();
    }
}
