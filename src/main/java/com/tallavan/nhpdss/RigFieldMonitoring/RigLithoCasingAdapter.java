/*
 * Fills a vertical RecyclerView with one row per casing segment, each row as tall as the segment's
 * share of the summed depth and backed by a drawable chosen from its casing type. The activity
 * passes in the list and a pixel graph height through the constructor. onBindViewHolder recomputes
 * the total depth from the current list on every bind, and filterList swaps that list and redraws
 * all rows. Each row's label shows the segment's thickness. Depths are held as strings and parsed
 * with Integer.parseInt, so a non-numeric depth throws NumberFormatException during binding.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.Context;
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
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;

import java.util.List;

public class RigLithoCasingAdapter extends RecyclerView.Adapter<RigLithoCasingAdapter.ExampleViewHolder> {
    private final Context mContext;
    private List<rig_fld_diary_casing> mList;
    private OnItemClickListener onItemClick;
    /**
     * Pixel height that every row height is scaled into; only the constructor sets it.
     */
    private int graphHeight;

    private String TAG =getClass().getSimpleName();

    public RigLithoCasingAdapter(Context context, List<rig_fld_diary_casing> list, int graphHeight) {
        mContext = context;
        mList = list;
        this.graphHeight = graphHeight;
    }

    public interface OnItemClickListener {
        void onItemClick(rig_fld_diary_casing item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClick = listener;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates rig_litho_row; attachToRoot is false because RecyclerView attaches the
        // view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rig_litho_row, parent, false);
        return new ExampleViewHolder(v);
    }

    /**
     * Caches the thickness label and the root LinearLayout that receives both the sized layout
     * params and the background.
     */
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
            rig_fld_diary_casing currentItem = mList.get(position);
            // Summed again on every bind, so the scale always follows the list that filterList
            // last set. A total of zero gives a zero row height.
            int totalDepth = getTotalDepth(mList);
            // Example: with graphHeight 413 and segments 0–20 and 20–50, the total is 50 and the
            // second row gets 413 * 30 / 50 = 12390 / 50, which integer division cuts to 247
            // pixels before Math.round sees it.
            int barHeight = graphHeight;
            int barWidth = 650;
            // Thickness of this segment, depth_to minus depth_from, used as the numerator of the
            // row's share.
            int diff = Integer.parseInt(currentItem.getDepth_to())- Integer.parseInt(currentItem.getDepth_from());
            int i=   mList.size()/2;

        Log.e(TAG, "onBindViewHolder position : " + position);
        Log.e(TAG, "onBindViewHolder barWidth : " + barWidth);
        Log.e(TAG, "onBindViewHolder barHeight : " + barHeight);
        Log.e(TAG, "onBindViewHolder getLithology_casingtype : " + currentItem.getCasing_type());

            // Row height is this segment's share of the total depth, scaled to the graph height
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(barWidth, totalDepth == 0 ? 0 : (Math.round(barHeight * diff / totalDepth)));
            Log.e(TAG,"percentage height: "+Math.round(getPercentage(currentItem,totalDepth,barHeight)* barHeight/100));
        // Types are matched by exact text against string resources, except "Others", which is a
        // literal. A type that matches none of them gets no background.
        if (currentItem.getCasing_type().equals(mContext.getString(R.string.msblnak))){
            holder.llroot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.mssteel3));
        }
        else if (currentItem.getCasing_type().equals(mContext.getString(R.string.msslotted))){
            holder.llroot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.msslotted));
        }
        else if (currentItem.getCasing_type().equals(mContext.getString(R.string.pvcblank))){
            holder.llroot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pvccasing));

        }
        else if (currentItem.getCasing_type().equals(mContext.getString(R.string.pvcslotted))){
            holder.llroot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pvcslotted));
        }
        else if (currentItem.getCasing_type().equals(mContext.getString(R.string.upvc_casing_pipes))){
            holder.llroot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pvccasing2));
        }
        else if (currentItem.getCasing_type().equals(mContext.getString(R.string.hdpe_pipes))){
            holder.llroot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pvccasing3));
        }
        else if (currentItem.getCasing_type().equals("Others")){
            holder.llroot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.mssteel2));
        }
        else {
            // Holders are recycled, so clearing matters: without it an unmatched row would keep
            // the drawable of the row the holder last showed.
            holder.llroot.setBackground(null);
        }



          holder.tvHeight.setText( String.valueOf(Integer.parseInt(currentItem.getDepth_to())- Integer.parseInt(currentItem.getDepth_from())));
            holder.tvHeight.setTextColor(ContextCompat.getColor(mContext, R.color.dark_grey));
            // The scaled height takes effect only here; the width is a fixed 650 pixels whatever
            // the screen size.
            holder.llroot.setLayoutParams(parms);
        holder.tvHeight.setText( String.valueOf(Integer.parseInt(currentItem.getDepth_to())- Integer.parseInt(currentItem.getDepth_from())));
            holder.llroot.setGravity(Gravity.CENTER);

    }

    /**
     * Sums depth_to minus depth_from over every item in the given list; an empty list yields 0,
     * which the bind turns into zero-height rows.
     */
    private int getTotalDepth(List<rig_fld_diary_casing > mList) {
        int depth = 0;
        for (rig_fld_diary_casing lithoTable : mList) {
            depth = depth + (Integer.parseInt(lithoTable.getDepth_to()) - Integer.parseInt(lithoTable.getDepth_from()));
        }
        return depth;
    }

    /**
     * Returns the same scaled pixel height the row layout uses, diff * barHeight / totalDepth, or
     * 0 when the total is 0.
     */
    private int getPercentage(rig_fld_diary_casing currentItem , int totalDepth,int barHeight) {
                int diff = Integer.parseInt(currentItem.getDepth_to())- Integer.parseInt(currentItem.getDepth_from());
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
     * Replaces the backing list and redraws every row; because the total is recomputed per bind,
     * all rows rescale to the new list.
     */
    public void filterList(List<rig_fld_diary_casing> filteredList) {
        mList = filteredList;
        notifyDataSetChanged();
    }
}
