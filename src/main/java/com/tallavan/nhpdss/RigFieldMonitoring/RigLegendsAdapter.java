/*
 * Binds lithology rows to legend rows in a RecyclerView. Each row shows a label and a background
 * colour chosen from its rock type, soil type and colour code, plus its depth range. The list
 * passed in is held by reference, and filterList swaps it for another and redraws every row.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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

public class RigLegendsAdapter extends RecyclerView.Adapter<RigLegendsAdapter.ExampleViewHolder> {
    private String TAG = this.getClass().getSimpleName();
    private List<rig_fld_diary_lithology> mList;
    private Context mContext;

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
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

    public RigLegendsAdapter(List<rig_fld_diary_lithology> exampleList, Context context) {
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
        rig_fld_diary_lithology currentItem = mList.get(position);


        // The last row's depth_to is read as the total depth for logging; it must parse as an int,
        // or parseInt throws NumberFormatException and the bind fails.
        int Total_Hardness = (Integer.parseInt(mList.get(mList.size() - 1).getLithology_depth_to()));
        int width = 450;
        int height = 900;


        Log.e(TAG, "onBindViewHolder position : " + position);
        Log.e(TAG, "onBindViewHolder barWidth : " + width);
        Log.e(TAG, "onBindViewHolder barHeight : " + height);
        Log.e(TAG, "onBindViewHolder totalDepth : " + Total_Hardness);


        // Colour and label are set in up to three passes, each later one overwriting the earlier:
        // water first, then soil, then a stored colour code. Example: a Soil row with an empty
        // code is first labelled Water, then relabelled Soil with a soil colour. The colour code
        // and rock type must be non-null, since equals and isEmpty are called on them.
        if (currentItem.getColorcode().equals(LithoCodes.INSTANCE.getWATER())) {
            holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._water));
            holder.tvMajor.setText("Water");
        } else if (currentItem.getColorcode().isEmpty()) {
            holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._water));
            holder.tvMajor.setText("Water");
        }
        // A non-empty rock type of exactly "Soil" gets the label "Soil - " plus its soil type;
        // soil names are matched ignoring case.
        if (!currentItem.getLithoRockType().isEmpty() && currentItem.getLithoRockType().equals("Soil")) {
            holder.tvMajor.setText("Soil - " + currentItem.getSoilType());
            // A soil type matching neither of the first two gets the plain soil colour, as "Other"
            // does.
            if (currentItem.getSoilType().equalsIgnoreCase("Black Cotton Soil"))
                holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._blacksoil));
            if (currentItem.getSoilType().equalsIgnoreCase("Brown Color Soil"))
                holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._brownsoil));
            if (!currentItem.getSoilType().equalsIgnoreCase("Black Cotton Soil") && !currentItem.getSoilType().equalsIgnoreCase("Brown Color Soil"))
                holder.llroot.setBackgroundColor(ContextCompat.getColor(mContext, R.color._soil));
        }
        // Only non-water, non-soil rocks use the stored colour code; an empty code keeps the water
        // label and colour set above. Color.parseColor throws IllegalArgumentException if the code
        // is not a colour string such as "#RRGGBB".
        if (!currentItem.getLithoRockType().isEmpty() && !currentItem.getLithoRockType().equals("Water") && !currentItem.getLithoRockType().equals("Soil") && !currentItem.getColorcode().isEmpty()) {

            // The label joins the principal aquifer code and the major aquifer with " - ",
            // replacing any water label set above.
            holder.tvMajor.setText(currentItem.getLithology_Principleaquifiercode() + " - " + currentItem.getLithology_majoraquifier());
            Log.e(TAG," currentItem.colorCode: "+currentItem.getColorcode());
            int colorValue = Color.parseColor(currentItem.getColorcode());
            holder.llroot.setBackgroundColor(colorValue);
        }


        // The depth range reads from-to as stored, for example "0-12" for a row from 0 to 12.
        holder.tvCount.setText(String.valueOf(currentItem.getLithology_depth_from().toString() + "-" + currentItem.getLithology_depth_to().toString()));

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list reference, not its contents, and notifyDataSetChanged rebinds every
     * visible row; later changes to the passed list show up on the next bind.
     */
    public void filterList(List<rig_fld_diary_lithology> filteredList) {
        mList = filteredList;
        notifyDataSetChanged();
    }


}
