/*
 * Shows RockTypeData names in a RecyclerView, one row per item, and reports the tapped row's item
 * through the onItemClick callback. filterList swaps the whole backing list. Because the holder is
 * an inner class, a tap is resolved against whichever list is current at that moment.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.responses.RockTypeData

class RockTypeListAdapter (private var mList: List<RockTypeData>) : RecyclerView.Adapter<RockTypeListAdapter.ExampleViewHolder>() {

   @JvmField
   var onItemClick: ((RockTypeData) -> Unit)? = null
   fun setOnItemClick(listener: (RockTypeData) -> Unit) {
       onItemClick = listener
   }

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.location_dropdown_row, parent, false)
        return ExampleViewHolder(v)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {

        val currentItem = mList[position]
        holder.name.text = currentItem.name


    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views of a single row
    inner class ExampleViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)!!

        init {
            itemView.setOnClickListener {
                // The position is read at tap time so it matches the current list. NO_POSITION
                // means the row is being removed or is not yet laid out, so the tap is ignored.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(mList[pos])
            }
        }
    }


    fun filterList(filteredList: List<RockTypeData>) {
        mList = filteredList
        notifyDataSetChanged()
    }

    public interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View)
    }
}
