/*
 * Lists saved borewell records as cards, filling text fields from each BorwellTable and showing
 * stored photos as bitmaps for local rows not yet updated again. setAdapterData must run before
 * any row is clicked, because it supplies the Context, the lateinit listener and the fromLocal
 * flag. Row buttons report the tapped record, its position and an action code to
 * OnItemClickListener, while photo taps open ImageScreen. updateList replaces the contents in
 * place and redraws every row.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.databinding.SavedBorewellRowBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.ui.ImageScreen
import com.tallavan.nhpdss.wr.utils.ActionType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil

class SavedBorwellsAdapter() : RecyclerView.Adapter<SavedBorwellsAdapter.CustomVH>() {
    private var activity: Context? = null
    var borwells: MutableList<BorwellTable> = mutableListOf()
    var tempList: MutableList<BorwellTable> = mutableListOf()
    /**
     * Highest position animated so far by setAnimation. It starts at -1 so that position 0 counts
     * as new.
     */
    private var lastPosition = -1
    lateinit var mListener: OnItemClickListener
    /**
     * Adapter-wide flag compared against Constants.FROM_SERVER to decide whether every row shows
     * btnCheckServerLitho.
     */
    private var fromLocal : String? = null


    fun setAdapterData(
        borwellList: List<BorwellTable>,
        activity: Context?,
        mListener: OnItemClickListener,
        fromLocal: String
    ) {
        // toMutableList makes a separate copy, so later changes to the caller's list do not show
        // until this is called again.
        this.borwells = borwellList.toMutableList()
        this.activity = activity
        this.mListener = mListener
        this.fromLocal = fromLocal
        notifyDataSetChanged()
    }

    class CustomVH(val binding: SavedBorewellRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * type carries an ActionType code such as DELETE_1, EDIT_3 or UPLOAD_4, or 5 when the tap
     * comes from btnCheckServerLitho.
     */
    interface OnItemClickListener {

        fun onDataClick(model: BorwellTable, pos: Int, type: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVH {
        return CustomVH(
            SavedBorewellRowBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CustomVH, position: Int) {
        val data: BorwellTable? = borwells[holder.adapterPosition]
        if (fromLocal == Constants.FROM_SERVER) {
            holder.binding.btnCheckServerLitho.visibility = View.VISIBLE
        } else {
            holder.binding.btnCheckServerLitho.visibility = View.GONE
        }
        holder.binding.apply {
            tvBorewellLocation.text = data?.borewellLocationType
            tvOwner.text = data?.borewellOwner
            tvOwnerType.text = data?.ownerType
            tvAadhar.text = data?.aadhar
            tvAddress.text = data?.address
            tvPincode.text = data?.pincode
            tvDistt.text = data?.districtName
            tvTaluka.text = data?.talukaName
            tvGp.text = data?.gpName
            tvVillage.text = data?.villageName


            // Edit, delete and upload actions are offered only for records whose source is
            // FROM_LOCAL.
            if (data?.source == Constants.FROM_LOCAL) {
                llActions.visibility = View.VISIBLE
            } else {
                llActions.visibility = View.GONE
            }


            // Photos are shown only for local records with againUpdated equal to 0. Such records
            // must hold non-null photo strings, and an empty string hides that photo's frame.
            // Every other record hides all three frames, so nothing from a previous bind stays
            // visible.
            if(data?.source== Constants.FROM_LOCAL && data?.againUpdated ==0){
                if (data?.aadharPhoto!!.isNotEmpty()) {
                    // PathUtil.base64ToBitmap turns the stored string into the image shown in the
                    // card.
                    val imgBitmap: Bitmap = PathUtil.base64ToBitmap(data.aadharPhoto!!)
                    ivAadhar.setImageBitmap(imgBitmap)
                    flAadhar.visibility = View.VISIBLE
                } else {
                    flAadhar.visibility = View.GONE
                }

                if (data.signPhoto!!.isNotEmpty()) {
                    val imgBitmap: Bitmap = PathUtil.base64ToBitmap(data.signPhoto!!)
                    ivSign.setImageBitmap(imgBitmap)
                    flSign.visibility = View.VISIBLE
                } else {
                    flSign.visibility = View.GONE
                }

                if (data.wellPhoto!!.isNotEmpty()) {
                    val imgBitmap: Bitmap = PathUtil.base64ToBitmap(data?.wellPhoto!!)
                    ivWell.setImageBitmap(imgBitmap)
                    flWell.visibility = View.VISIBLE
                } else {
                    flWell.visibility = View.GONE
                }
            }else{
                flAadhar.visibility = View.GONE
                flSign.visibility = View.GONE
                flWell.visibility = View.GONE
            }


            // Listeners look up the record again when tapped instead of capturing data, so they
            // act on whatever item sits at the holder's current position. Taps at NO_POSITION are
            // ignored.
            btnDelete.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val dataModel = borwells[holder.adapterPosition]
                mListener.onDataClick(dataModel, holder.adapterPosition, ActionType.DELETE_1)
            }
            btnUpdate.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val dataModel = borwells[holder.adapterPosition]
                mListener.onDataClick(dataModel, holder.adapterPosition, ActionType.EDIT_3)
            }
            btnUpload.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val dataModel = borwells[holder.adapterPosition]
                mListener.onDataClick(dataModel, holder.adapterPosition, ActionType.UPLOAD_4)
            }

            btnCheckServerLitho.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val dataModel = borwells[holder.adapterPosition]
                mListener.onDataClick(dataModel, holder.adapterPosition, 5)
            }
            ivWell.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val dataModel = borwells[holder.adapterPosition]
                // The photo string is handed over through the shared Constants.IMAGE_INTENT_DATA
                // field, set just before ImageScreen is started, not as an Intent extra. activity
                // must be non-null at this point.
                Constants.IMAGE_INTENT_DATA = dataModel.wellPhoto
                val intent = Intent(activity, ImageScreen::class.java)
                activity!!.startActivity(intent)
            }
            ivSign.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val dataModel = borwells[holder.adapterPosition]
                Constants.IMAGE_INTENT_DATA = dataModel.signPhoto
                val intent = Intent(activity, ImageScreen::class.java)
                activity!!.startActivity(intent)
            }
            ivAadhar.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val dataModel = borwells[holder.adapterPosition]
                Constants.IMAGE_INTENT_DATA = dataModel.aadharPhoto
                val intent = Intent(activity, ImageScreen::class.java)
                activity!!.startActivity(intent)
            }

        }
    }

    override fun getItemCount(): Int {
        return borwells.size
    }

    /**
     * Ids are just positions, so an item's id changes when items before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each position its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Clears and refills the existing list object instead of replacing it, then redraws all rows.
     */
    fun updateList(dataList: ArrayList<BorwellTable>) {
        borwells.clear()
        borwells.addAll(dataList)
        notifyDataSetChanged()

    }

    /**
     * Slides a view in from the left only the first time a position beyond lastPosition appears,
     * so scrolling back up does not replay the animation.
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
