/*
 * Lists each lithology record as a detail card, handling water layers and rock layers differently.
 * The constructor keeps the list and casts the given Activity to OnItemClickListener, so the host
 * activity must implement that interface. onBindViewHolder compares each record's formation with
 * the localized water string. Water records get a running water-zone number and hide the aquifer
 * rows, while all others get a running depth-level number and fill in their aquifer fields.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.LithoTable

class NestedAdapter(private val mList: List<LithoTable>, mlistener: Activity) :
    RecyclerView.Adapter<NestedAdapter.NestedViewHolder>() {

    var lithos: List<LithoTable> = ArrayList()
    var mListener: OnItemClickListener

    init {
        // Copies mList into a separate list, so later changes to lithos leave the rows bound from
        // mList unchanged.
        lithos = mList.toMutableList()
         // Throws ClassCastException at construction if the activity does not implement
         // OnItemClickListener.
         mListener = mlistener as OnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int,data:LithoTable)
    }

    class NestedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCount = itemView.findViewById<TextView>(R.id.tvCount)!!
        val tvDepthFrom = itemView.findViewById<TextView>(R.id.tvDepthFrom)!!
        val tvDepthTo = itemView.findViewById<TextView>(R.id.tvDepthTo)!!
        val tvPrincipal = itemView.findViewById<TextView>(R.id.tvPrincipal)!!
        val tvMajor = itemView.findViewById<TextView>(R.id.tvMajor)!!
        val tvCasingType = itemView.findViewById<TextView>(R.id.tvCasingType)!!
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)!!
        val llPAqufier = itemView.findViewById<LinearLayout>(R.id.llPAqufier)!!
        val llMAqufier = itemView.findViewById<LinearLayout>(R.id.llMAqufier)!!

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nested_item, parent, false)
        return NestedViewHolder(view)
    }

    /**
     * These fields are overwritten on every bind and hold only the last number computed; each bind
     * recounts from the start of the list, so the order of binds does not change what a card
     * shows.
     */
    private var rockPosition = 0
    private var waterPosition = 0
    override fun onBindViewHolder(holder: NestedViewHolder, position: Int) {
        val item = mList[position]
        // Formation is compared with the string resource for the current locale, so a record whose
        // formation is spelled any other way is treated as rock.
        val waterText = holder.itemView.context.getResources().getString(R.string._water)

        // For formations Rock, Water, Rock, Water, position 3 counts two water entries and shows
        // "2 Water stuck zone", while position 2 counts two rock entries and shows "Depth Level 2
        // information".
        if (item.formation == waterText) {
            // Number of water zones up to and including this position
            waterPosition = mList.subList(0, position + 1).count { it.formation == waterText }
            holder.tvCount.text = "${waterPosition} Water stuck zone"
            holder.tvDepthFrom.text = mList[position].depthFrom.toString()
            holder.tvDepthTo.text = mList[position].depthTo.toString()
            holder.tvCasingType.text = mList[position].casing
            holder.tvDescription.text = mList[position].remarks
            // Water cards hide both aquifer rows and leave tvPrincipal and tvMajor untouched.
            holder.llPAqufier.visibility = View.GONE
            holder.llMAqufier.visibility = View.GONE
        } else {
            // Number of rock layers up to and including this position
            rockPosition = mList.subList(0, position + 1).count { it.formation != waterText }
            holder.tvCount.text = "Depth Level $rockPosition information"
            holder.tvDepthFrom.text = mList[position].depthFrom.toString()
            holder.tvDepthTo.text = mList[position].depthTo.toString()
            holder.tvPrincipal.text = mList[position].pAquifer
            holder.tvMajor.text = mList[position].mAquifer
            holder.tvCasingType.text = mList[position].casing
            holder.tvDescription.text = mList[position].remarks
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * Ids are positions, so an id follows a row's place in the list rather than the record it
     * shows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only at the same position, and
     * visibility hidden by a water card never carries over to a rock card.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
