/*
 * Draws a vertical lithology column with one row per layer, each row's height scaled so the layers
 * together fill graphHeight pixels. On every bind, onBindViewHolder sums all layer thicknesses
 * through getTotalDepth and sizes the row to barWidth by its share of that sum. It then colours
 * the row by the same rule the legend uses and writes the thickness in its centre. Because the
 * total comes from the whole current list, filterList rescales every row once notifyDataSetChanged
 * rebinds them.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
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
import kotlin.math.ceil
import kotlin.math.roundToInt

class LithoGraphAdapter(
    context: Context,
    list: List<LithoTable>,
    graphHeight: Int
) :
    RecyclerView.Adapter<LithoGraphAdapter.ExampleViewHolder>() {
    private var mList: List<LithoTable> = list
    /**
     * The pixel height the whole column should span, fixed at construction.
     */
    private var graphHeight = graphHeight
    var onItemClick: ((LithoTable) -> Unit)? = null
    private var mContext: Context = context
    private var TAG = javaClass.simpleName


    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvHeight: TextView = itemView.findViewById(R.id.tvHeight)!!
        var llroot: LinearLayout = itemView.findViewById(R.id.llroot)!!
    }

    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LithoGraphAdapter.ExampleViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.litho_row, parent, false)
        return ExampleViewHolder(v)
    }


    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val currentItem = mList[position]
        val totalDepth = getTotalDepth(mList)
        val barWidth = 450
        val barHeight = graphHeight
        val layerDepth = currentItem.depthTo - currentItem.depthFrom
        val halfCount = mList.size / 2
        // Bar height is proportional to this layer's share of the total depth
        val height = barHeight * layerDepth / totalDepth

        var params: LinearLayout.LayoutParams
        // With graphHeight 900 and layers 0 to 10 and 10 to 30, totalDepth is 30, so the rows are
        // 900 * 10 / 30 = 300 px and 600 px high; toInt drops fractions, so the rows can sum to a
        // few pixels under graphHeight.
        params = LinearLayout.LayoutParams(barWidth, (height).toInt())
        Log.e(TAG, "onBindViewHolder position : $position")
        Log.e(TAG, "onBindViewHolder barWidth : $barWidth")
        Log.e(TAG, "onBindViewHolder barHeight : $barHeight")
        Log.e(TAG, "onBindViewHolder totalDepth : $totalDepth")
        val percentHeight = getPercentage(currentItem, totalDepth, graphHeight) * graphHeight / 100
        Log.e(TAG, "percentage height: $percentHeight")
        // Water or empty codes get the water colour, and every other code starts transparent, so a
        // recycled row never keeps the previous layer's colour.
        if (currentItem.code == LithoCodes.WATER) {
            holder.llroot.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color._water
                )
            )


        } else if (currentItem.code.isEmpty()) {
            holder.llroot.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color._water
                )
            )

        } else {
            holder.llroot.setBackgroundColor(Color.TRANSPARENT)
        }

        // A non-empty colorCode other than "Water" overrides the colour set above;
        // Color.parseColor throws IllegalArgumentException for text it cannot read.
        if (currentItem.colorCode.isNotEmpty() && currentItem.colorCode != "Water") {
            Log.e(TAG, " currentItem.colorCode: ${currentItem.colorCode}")
            val colorValue = Color.parseColor(currentItem.colorCode)
            holder.llroot.setBackgroundColor(colorValue)
        }




        holder.tvHeight.text = "" + (currentItem.depthTo - currentItem.depthFrom)
        holder.tvHeight.setTextColor(ContextCompat.getColor(mContext, R.color.dark_grey))
        // Layout params are replaced on every bind because a recycled row keeps the size of the
        // layer it showed last.
        holder.llroot.layoutParams = params
        holder.tvHeight.text = "" + (currentItem.depthTo - currentItem.depthFrom)
        // Centres the thickness label inside the coloured bar, whatever height the bar was given.
        holder.llroot.gravity = Gravity.CENTER



    }

    /**
     * Sums the thicknesses instead of reading the last depthTo, so gaps between layers add no
     * height. The sum is rounded up to a whole number: 2.5 + 2.5 gives 5, and 2.5 gives 3.
     */
    private fun getTotalDepth(list: List<LithoTable>): Int {
        var totalDepth = 0.0
        for (i in list) {
            totalDepth += (i.depthTo - i.depthFrom)
        }
        return ceil(totalDepth).toInt()
    }


    /**
     * Rounds the layer's share of graphHeight to whole pixels, e.g. 900 * 10 / 30 = 300; a share
     * of 2.5 rounds up to 3, whereas the row height above truncates it to 2.
     */
    private fun getPercentage(
        currentItem: LithoTable,
        totalDepth: Int,
        graphHeight: Int
    ): Int {
        val layerDepth = currentItem.depthTo - currentItem.depthFrom
        val percentage = graphHeight * layerDepth / totalDepth
        return percentage.roundToInt()
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Changes the total depth used by every row, so all rows must rebind, which
     * notifyDataSetChanged triggers.
     */
    fun filterList(filteredList: List<LithoTable>) {
        mList = filteredList
        notifyDataSetChanged()
    }


}
