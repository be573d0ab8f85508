/*
 * Shows each lithology layer as a legend row with a label, a colour swatch and the layer's
 * thickness. RecyclerView inflates legends_row through onCreateViewHolder, and onBindViewHolder
 * fills that row from the list item at its position. The swatch colour is set in two passes, so a
 * layer's own colorCode wins over the default picked from its code. filterList swaps in a new list
 * and makes every row rebind.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.utils.LithoCodes

class LegendsAdapter(
    context: Context,
    list: List<LithoTable>
) :
    RecyclerView.Adapter<LegendsAdapter.ExampleViewHolder>() {
    private var mList: List<LithoTable> = list
    var onItemClick: ((LithoTable) -> Unit)? = null
    private var mContext: Context = context
    private var TAG = javaClass.simpleName


    /**
     * Looks up the row views once per inflated row; the !! makes an id missing from legends_row
     * fail when the holder is created rather than later at bind.
     */
    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMajor: TextView = itemView.findViewById(R.id.tvMajor)!!
        var tvCount: TextView = itemView.findViewById(R.id.tvCount)!!
        var llroot: LinearLayout = itemView.findViewById(R.id.llroot)!!
        var llLegend: LinearLayout = itemView.findViewById(R.id.llLegend)!!
    }


    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LegendsAdapter.ExampleViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.legends_row, parent, false)
        return ExampleViewHolder(v)
    }


    override fun onBindViewHolder(holder: LegendsAdapter.ExampleViewHolder, position: Int) {
        val currentItem = mList[position]
        val totalDepth =
            mList[mList.count() - 1].depthTo
        val barWidth = 450
        val barHeight = 900
        Log.e(TAG, "onBindViewHolder position : $position")
        Log.e(TAG, "onBindViewHolder barWidth : $barWidth")
        Log.e(TAG, "onBindViewHolder barHeight : $barHeight")
        Log.e(TAG, "onBindViewHolder totalDepth : $totalDepth")
        // A layer whose code is the water code, or is empty, is labelled Water and gets the water
        // colour; any other layer is labelled with its code and mAquifer joined by " - " and gets
        // no background.
        if (currentItem.code == LithoCodes.WATER) {
            holder.tvMajor.text = "Water"
            holder.llLegend.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color._water
                )
            )
        }else if(currentItem.code.isEmpty()){
            holder.tvMajor.text = "Water"
            holder.llLegend.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color._water
                )
            )
        }else{
            holder.tvMajor.text = currentItem.code+" - "+ currentItem.mAquifer
            holder.llLegend.setBackgroundColor(Color.TRANSPARENT)
        }

        // Runs after the branch above, so a non-empty colorCode other than the literal "Water"
        // replaces the background chosen there and also turns a Water label into the code and
        // mAquifer label; Color.parseColor throws IllegalArgumentException for text it cannot
        // read.
        if(currentItem.colorCode.isNotEmpty() && currentItem.colorCode!="Water")
        {
            Log.e(TAG, " currentItem.colorCode: ${currentItem.colorCode}")
            val colorValue = Color.parseColor(currentItem.colorCode)
            holder.tvMajor.text = currentItem.code+" - "+ currentItem.mAquifer
            holder.llLegend.setBackgroundColor(colorValue)

        }

        // The thickness is computed per row as depthTo minus depthFrom, so a layer from 10 to 25
        // shows 15 whatever the other layers hold.
        holder.tvCount.text = (currentItem.depthTo - currentItem.depthFrom).toString()
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Keeps the given list itself rather than a copy, and rebinds all rows because no per-item
     * changes are reported.
     */
    fun filterList(filteredList: List<LithoTable>) {
        mList = filteredList
        notifyDataSetChanged()
    }


}
