/*
 * Renders one expandable row per ExpandableModel. The open or closed state lives in the model's
 * isExpandable flag, not in the view, so every bind redraws a recycled row from its model. A tap
 * on the row flips the flag, asks the RecyclerView to rebind that position, and then reports the
 * position and model to the listener.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.responses.expandable.ExpandableModel

/**
 * One row per borewell: a header, and the borewell's layers in a nested list (NestedAdapter) that
 * a tap on the header opens and closes.
 */
class ItemAdapter(
    private val list: List<ExpandableModel>,
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    interface OnItemClickListener {
        fun onFamilyClicked(position: Int, data: ExpandableModel)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)!!
        val arrow: ImageView = itemView.findViewById(R.id.arro_imageview)!!
        val expandable: LinearLayout = itemView.findViewById(R.id.expandable_layout)!!
        val childList: RecyclerView = itemView.findViewById(R.id.child_rv)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.each_item, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = list[position]
        holder.title.text = context.getString(R.string.litho_details)
        // Both the body visibility and the arrow rotation follow isExpandable: 180 degrees when
        // open and 0 when closed.
        holder.expandable.visibility = if (model.isExpandable) View.VISIBLE else View.GONE
        holder.arrow.rotation = if (model.isExpandable) 180f else 0f
        holder.childList.layoutManager = LinearLayoutManager(holder.itemView.context)
        // A fresh NestedAdapter is built on each bind, and context must be an Activity or this
        // cast throws ClassCastException.
        holder.childList.adapter = NestedAdapter(model.nestedList, context as Activity)
        holder.itemView.setOnClickListener {
            // The flag is mutated on the shared model object, so the state survives recycling and
            // the next bind reads it back.
            model.isExpandable = !model.isExpandable
            // adapterPosition is read at tap time rather than captured at bind time, so it follows
            // the row if items moved after binding.
            notifyItemChanged(holder.adapterPosition)
            listener.onFamilyClicked(holder.adapterPosition, model)
        }
    }

    override fun getItemCount(): Int = list.size
}
