/*
 * Shows village entries by name in a dropdown-style RecyclerView built on the
 * location_dropdown_row layout. filterList swaps in the new list reference and redraws every row.
 * A tap passes the matching VillageTable to the onItemClick lambda, set directly or through
 * setOnItemClick, and nothing happens if none is set.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.VillageTable

class VillageListAdapter(list: List<VillageTable>) :
    RecyclerView.Adapter<VillageListAdapter.ExampleViewHolder?>() {
    /**
     * Shares the caller's list instead of copying it, so edits made to it are picked up when rows
     * are bound.
     */
    private var mList: List<VillageTable> = list
    @JvmField
    var onItemClick: ((VillageTable) -> Unit)? = null
    fun setOnItemClick(listener: (VillageTable) -> Unit) {
        onItemClick = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.location_dropdown_row, parent, false)
        return ExampleViewHolder(v)
    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val currentItem = mList[position]
        holder.name.text = currentItem.name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // replaces the shown items with the filtered list
    fun filterList(filteredList: List<VillageTable>) {
        mList = filteredList
        notifyDataSetChanged()
    }

    /**
     * Inner so that clicks look up the adapter's mList as it stands after any filterList call.
     */
    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)!!

        init {
            itemView.setOnClickListener {
                // Picks the village at the holder's adapterPosition when the row is tapped.
                onItemClick?.invoke(mList[adapterPosition])
            }
        }
    }

    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View?)
    }

}
