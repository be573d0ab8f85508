/*
 * Shows rock-type entries as a tappable dropdown list, with each row showing mAquiferName in the
 * shared location_dropdown_row layout. filterList swaps in a new list and redraws every row. A tap
 * passes the chosen entry to the onItemClick lambda, which can be set directly or through
 * setOnItemClick.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.RockTypeTable

class SubRockTypeListAdapter(list: List<RockTypeTable>) :
    RecyclerView.Adapter<SubRockTypeListAdapter.ExampleViewHolder?>() {
    /**
     * Keeps a reference to the caller's list, so changes to that list show up on the next bind.
     */
    private var mList: List<RockTypeTable> = list
    @JvmField
    var onItemClick: ((RockTypeTable) -> Unit)? = null
    fun setOnItemClick(listener: (RockTypeTable) -> Unit) {
        onItemClick = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.location_dropdown_row, parent, false)
        return ExampleViewHolder(v)
    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val currentItem = mList[position]
        holder.name.text = currentItem.mAquiferName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // replaces the shown items with the filtered list
    fun filterList(filteredList: List<RockTypeTable>) {
        mList = filteredList
        notifyDataSetChanged()
    }

    /**
     * Declared inner so the click handler reads the adapter's current mList, including after
     * filterList has run.
     */
    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)!!

        init {
            itemView.setOnClickListener {
                // NO_POSITION means the row has no current position, for example while a change is
                // still being laid out; the click is then ignored.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(mList[pos])
            }
        }
    }

    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View?)
    }

}
