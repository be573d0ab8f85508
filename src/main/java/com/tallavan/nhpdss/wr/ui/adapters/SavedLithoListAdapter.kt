/*
 * Lists saved lithology layers for a borewell, one card per LithoTable, filling text fields from
 * each record and hiding optional rows when they are empty. setAdapterData supplies the copied
 * list, the Context and the lateinit listener, and it must run before any button is tapped. Delete
 * appears only on the first row, and the llActions group is hidden for server records. Delete and
 * edit both report the record, its position and an ActionType code to OnItemClickListener.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.databinding.SavedLithoRowBinding
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.utils.ActionType
import com.tallavan.nhpdss.wr.utils.Constants

class SavedLithoListAdapter() : RecyclerView.Adapter<SavedLithoListAdapter.CustomVH>() {
    private var activity: Context? = null
    var lithos: MutableList<LithoTable> = mutableListOf()
    var tempList: MutableList<LithoTable> = mutableListOf()
    private var lastPosition = -1
    lateinit var mListener: OnItemClickListener



    fun setAdapterData(
        lithoList: ArrayList<LithoTable>,
        activity: Context?,
        mListener: OnItemClickListener
    ) {
        this.lithos = lithoList.toMutableList()
        this.activity = activity
        this.mListener = mListener
        notifyDataSetChanged()
    }

    class CustomVH(val binding: SavedLithoRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {

        fun onDataClick(model: LithoTable, pos: Int, type: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVH {
        return CustomVH(
            SavedLithoRowBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CustomVH, position: Int) {
        val data: LithoTable? = lithos[holder.adapterPosition]
        holder.binding.apply {
            // Non-text fields are converted with toString, which writes the text null when the
            // record or the field is null.
            tvBorwellId.text = data?.borwellId.toString()
            tvPricipalA.text = data?.pAquifer
            tvMajorA.text = data?.mAquifer
            tvYield.text = data?.yield
            tvRemarks.text = data?.remarks
            tvDepthFrom.text = data?.depthFrom.toString()
            tvDepthTo.text = data?.depthTo.toString()
            tvRockName.text = data?.pAquifer.toString()
            tvCastingType.text = data?.casing.toString()
            tvDescription.text = data?.remarks

            // The yield and aquifer rows are hidden only when their text is empty, and the two
            // aquifer rows both follow pAquifer together.
            if(data?.yield.toString().isEmpty()){
                llYield.visibility = View.GONE
            }else{
                llYield.visibility = View.VISIBLE
            }
            if(data?.pAquifer.toString().isEmpty()){
                llPAqufier.visibility = View.GONE
                llMAqufier.visibility = View.GONE
            }else{
                llPAqufier.visibility = View.VISIBLE
                llMAqufier.visibility = View.VISIBLE
            }
            // Only the newest layer can be deleted: the list comes newest first.
            if(position == 0){
                btnDelete.visibility = View.VISIBLE
            }else{
                btnDelete.visibility = View.GONE
            }

            btnDelete.setOnClickListener {
                // A tap rereads the record at the holder's current adapter position, so the
                // callback gets the item shown now, not the one bound earlier.
                val dataModel = lithos[holder.adapterPosition]
                mListener.onDataClick(dataModel, holder.adapterPosition, ActionType.DELETE_1)
            }

            // Records whose source equals FROM_SERVER get no action group.
            if(data?.source == Constants.FROM_SERVER){
                llActions.visibility = View.GONE
            }else{
                llActions.visibility = View.VISIBLE
            }
            btnUpdate.setOnClickListener {
                val dataModel = lithos[holder.adapterPosition]
                mListener.onDataClick(dataModel, holder.adapterPosition, ActionType.EDIT_3)
            }



        }
    }

    override fun getItemCount(): Int {
        return lithos.size
    }

    /**
     * Ids equal positions, so an item's id changes when earlier items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Refills the current list object in place and redraws every row. The elements of the caller's
     * ArrayList are copied in, and the ArrayList itself is not kept.
     */
    fun updateList(dataList: ArrayList<LithoTable>) {
        lithos.clear()
        lithos.addAll(dataList)
        notifyDataSetChanged()

    }

    /**
     * Animates a row only when its position is beyond the highest one animated so far, starting
     * from -1.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val animation =
                AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }


}
