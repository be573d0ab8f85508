/*
 * Draws a lithology column as a vertical RecyclerView whose rows are sized by each layer's share
 * of the total depth and coloured by rock type. Colour is set in three passes over the same row
 * background, so a later pass overrides an earlier one. First, a colour code equal to the WATER
 * code or an empty code gives the water colour. Then soil rows take a soil colour, and any other
 * non-empty rock type with a colour code takes that parsed colour. The label shows each layer's
 * thickness, and filterList swaps the list and redraws.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.wr.utils.LithoCodes;

import java.util.List;

public class RigLithoGraphAdapter extends RecyclerView.Adapter<RigLithoGraphAdapter.ExampleViewHolder> {
    private final Context mContext;
    private List<rig_fld_diary_lithology> mList;
    private OnItemClickListener onItemClick;
    /**
     * Pixel height the rows are scaled into, given once by the constructor.
     */
    private int graphHeight;
    private String TAG =getClass().getSimpleName();

    public RigLithoGraphAdapter(Context context, List<rig_fld_diary_lithology> list, int graphHeight) {
        mContext = context;
        mList = list;
        this.graphHeight = graphHeight;
    }

    public interface OnItemClickListener {
        void onItemClick(rig_fld_diary_lithology item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClick = listener;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the casing column, so both graphs share the label and root
        // ids.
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
            rig_fld_diary_lithology currentItem = mList.get(position);
            // Summed again on every bind, so it follows filterList. A zero total gives a zero
            // row height below.
            int totalDepth = getTotalDepth(mList);
            int barHeight = graphHeight;
            int barWidth = 650;
            // Layer thickness. Example: layers 0–10, 10–40 and 40–100 total 100, so with
            // graphHeight 413 this middle layer gets 413 * 30 / 100 = 12390 / 100, truncated to
            // 123 pixels.
            int diff = Integer.parseInt(currentItem.getLithology_depth_to())- Integer.parseInt(currentItem.getLithology_depth_from());
            int i=   mList.size()/2;

        Log.e(TAG, "onBindViewHolder position : " + position);
        Log.e(TAG, "onBindViewHolder barWidth : " + barWidth);
        Log.e(TAG, "onBindViewHolder barHeight : " + barHeight);
        Log.e(TAG, "onBindViewHolder totalDepth : " + totalDepth);
        Log.e(TAG, "currentItem.getRocktype() : " + currentItem.getLithoRockType());
        Log.e(TAG, "currentItem.getLithology_Principleaquifiercode() : " + currentItem.getLithology_Principleaquifiercode());

        // Row height is this layer's share of the total depth, scaled to the graph height
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(barWidth, totalDepth == 0 ? 0 : (Math.round(barHeight * diff / totalDepth)));

            Log.e(TAG,"percentage height: "+Math.round(getPercentage(currentItem,totalDepth,barHeight)* barHeight/100));
        // Compared with String.equals, so the code must match the WATER text exactly; a null
        // colour code throws NullPointerException here.
        if (currentItem.getColorcode().equals(LithoCodes.INSTANCE.getWATER())) {
            holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._water));
        }
        else if (currentItem.getColorcode().isEmpty()) {
            holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._water));
            }
        // Soil rows are colored by soil-type name, compared without case. An unlisted soil type
        // gets the plain soil color, as "Other" does.
        if (!(currentItem.getLithoRockType().isEmpty()) && currentItem.getLithoRockType().equals("Soil")) {
            // The three soil checks are separate ifs; the last fires only when neither named soil
            // matched, so exactly one soil colour ends up set.
            if (currentItem.getSoilType().equalsIgnoreCase("Black Cotton Soil")) {
                holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._blacksoil));
            }
            if (currentItem.getSoilType().equalsIgnoreCase("Brown Color Soil")) {
                holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._brownsoil));
            }
            if (!currentItem.getSoilType().equalsIgnoreCase("Black Cotton Soil") && !currentItem.getSoilType().equalsIgnoreCase("Brown Color Soil")) {
                holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._soil));
            }

        }
        // Any other non-empty rock type is colored from its own color code; an empty code keeps
        // the water color set above. Color.parseColor accepts only "#RRGGBB", "#AARRGGBB" or a
        // named color; anything else throws IllegalArgumentException.
        if (!(currentItem.getLithoRockType().isEmpty()) && !currentItem.getLithoRockType().equals("Water") && !currentItem.getLithoRockType().equals("Soil") && !currentItem.getColorcode().isEmpty()) {
            Log.e(TAG, " currentItem.colorCode: " + currentItem.getColorcode());
            // Parsed on every bind; Water and Soil rows never reach this line, so their codes are
            // never parsed.
            int colorValue = Color.parseColor(currentItem.getColorcode());
            holder.llroot.setBackgroundColor(colorValue);
        }
        holder.tvHeight.setText(String.valueOf(Integer.parseInt(currentItem.getLithology_depth_to())- Integer.parseInt(currentItem.getLithology_depth_from())));
            holder.tvHeight.setTextColor(ContextCompat.getColor(mContext, R.color.dark_grey));
            // Applies the scaled height; the width is fixed at 650 pixels.
            holder.llroot.setLayoutParams(parms);
        System.out.println("Height in adapter"+String.valueOf(Integer.parseInt(currentItem.getLithology_depth_to())- Integer.parseInt(currentItem.getLithology_depth_from())));
        holder.tvHeight.setText( String.valueOf(Integer.parseInt(currentItem.getLithology_depth_to())- Integer.parseInt(currentItem.getLithology_depth_from())));
            holder.llroot.setGravity(Gravity.CENTER);

    }

    /**
     * Total of depth_to minus depth_from across the whole list; an empty list returns 0.
     */
    private int getTotalDepth(List<rig_fld_diary_lithology > mList) {
        int depth = 0;
        for (rig_fld_diary_lithology lithoTable : mList) {
            depth = depth + (Integer.parseInt(lithoTable.getLithology_depth_to()) - Integer.parseInt(lithoTable.getLithology_depth_from()));
        }
        return depth;
    }

    /**
     * Gives the same scaled pixel height as the row layout, or 0 when the total is 0.
     */
    private int getPercentage(rig_fld_diary_lithology currentItem , int totalDepth,int barHeight) {
                int diff = Integer.parseInt(currentItem.getLithology_depth_to())- Integer.parseInt(currentItem.getLithology_depth_from());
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
     * Swaps in a new list and redraws all rows, which rescale to the new total because it is
     * summed at each bind.
     */
    public void filterList(List<rig_fld_diary_lithology> filteredList) {
        mList = filteredList;
        notifyDataSetChanged();
    }
}
