/*
 * Shows saved lithology records in a RecyclerView, one row per record, with aquifer, yield, depth,
 * casing, remarks and borewell id, and hides sections that have nothing to show. Records arrive
 * through setAdapterData, which takes the values of a map keyed by a borewell id string, or
 * through updateList; both redraw every row. The details and upload buttons pass the tapped
 * record, its position and an action code to the listener. That listener is stored by
 * setAdapterData, so setAdapterData must run before any button is tapped.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.databinding.SavedGroupRowBinding
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.utils.ActionType
import com.tallavan.nhpdss.wr.utils.Constants

class SavedLithosAdapter: RecyclerView.Adapter<SavedLithosAdapter.CustomVH>() {
    /**
     * setAdapterData replaces this with a new list built from the map values. updateList refills
     * this same list in place.
     */
    var lithos: MutableList<LithoTable> = mutableListOf()
    private var lastPosition = -1
    private var activity: Context? = null
    var tempList: MutableList<LithoTable> = arrayListOf()

    /**
     * This is lateinit, so a click before setAdapterData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: OnItemClickListener

    interface OnItemClickListener {
        /**
         * The type is 1 for the details button and ActionType.UPLOAD_4 for the upload button.
         */
        fun onDataClick(model: LithoTable, pos: Int, type: Int)
    }

    class CustomVH(val binding: SavedGroupRowBinding) : RecyclerView.ViewHolder(binding.root)


    fun setAdapterData(
        lithosByBorwellId: Map<String, LithoTable>, activity: Context?,

        mListener: OnItemClickListener
    ) {
        /**
         * Rows appear in whatever order the map yields its values.
         */
        this.lithos = lithosByBorwellId.values.toMutableList()
        this.activity = activity
        this.mListener = mListener
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return lithos.size
    }

    /**
     * The id is the position, so an item's id shifts when rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position, and
     * onCreateViewHolder runs once per distinct position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The entries are copied into lithos, so the list passed in is not kept afterwards.
     */
    fun updateList(dataList:ArrayList<LithoTable>) {
        lithos.clear()
        lithos.addAll(dataList)
        notifyDataSetChanged()

    }


    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVH {
        val binding = SavedGroupRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CustomVH(binding)
    }

    override fun onBindViewHolder(holder: CustomVH, position: Int) {
        // Indexes by holder.adapterPosition rather than by the position argument.
        val data = lithos[holder.adapterPosition]
        holder.binding.tvPricipalA.text=data?.pAquifer
        holder.binding.tvMajorA.text=data?.mAquifer
        holder.binding.tvYield.text=data?.yield
        holder.binding.tvRemarks.text=data?.remarks


        // Calling toString on a nullable value makes a missing value show as the text "null".
        holder.binding.tvDepthFrom.text=data?.depthFrom.toString()
        holder.binding.tvDepthTo.text=data?.depthTo.toString()
        // The rock name shows pAquifer again, and the description below shows remarks again.
        holder.binding.tvRockName.text=data?.pAquifer.toString()
        holder.binding.tvCastingType.text=data?.casing.toString()
        holder.binding.tvDescription.text=data?.remarks
        holder.binding.tvBorwellId.text=data?.borwellId.toString()

        // Resets to visible before the conditional hide so a rebound row does not keep GONE from
        // earlier data.
        holder.binding.llYield.visibility=View.VISIBLE
        if (data?.yield.toString().isEmpty()){
            holder.binding.llYield.visibility=View.GONE
        }
        holder.binding.llPAqufier.visibility=View.VISIBLE
        holder.binding.llMAqufier.visibility=View.VISIBLE
        // Both aquifer rows are hidden based on pAquifer alone.
        if (data?.pAquifer.toString().isEmpty()){
            holder.binding.llPAqufier.visibility=View.GONE

            holder.binding.llMAqufier.visibility=View.GONE
        }



        holder.binding.btnDetails.setOnClickListener {
            // Reads the record at tap time so the item now at this position is the one reported.
            val dataModel = lithos[holder.adapterPosition]
            mListener.onDataClick(dataModel, holder.adapterPosition, 1)

        }

        holder.binding.llActions.visibility=View.VISIBLE
        // Records from the server hide the whole action area, detail button included if it sits
        // inside.
        if (data?.source==Constants.FROM_SERVER){
            holder.binding.llActions.visibility=View.GONE

        }

        holder.binding.btnUpload.visibility=View.VISIBLE
        // Records saved locally for a borewell keep the actions but lose the upload button.
        if (data?.source==Constants.FROM_LOCAL_BW){
            holder.binding.btnUpload.visibility=View.GONE

        }

        holder.binding.btnUpload.setOnClickListener {
            val dataModel = lithos[holder.adapterPosition]
            mListener.onDataClick(dataModel, holder.adapterPosition, ActionType.UPLOAD_4)

        }

    }


}
