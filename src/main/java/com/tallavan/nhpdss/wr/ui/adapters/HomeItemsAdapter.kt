/*
 * Binds each HomeItem to one grid row with its title and icon, and routes taps to the single
 * callback set through setOnItemClick. The list passed in is kept as given and read at bind time.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.databinding.HomeRowAdapterBinding
import com.tallavan.nhpdss.wr.responses.home.HomeItem

/**
 * The tiles of the home grid: icon and title. A tap passes the tile to the click listener.
 */
class HomeItemsAdapter(private val list: ArrayList<HomeItem>, private val context: Context) :
    RecyclerView.Adapter<HomeItemsAdapter.HomeViewHolder>() {

    /**
     * Null until setOnItemClick is called; taps before then do nothing.
     */
    private var onItemClick: ((HomeItem) -> Unit)? = null

    fun setOnItemClick(listener: (HomeItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        // Inflates with the constructor's context rather than the parent's, and passes the parent
        // only for layout parameters without attaching to it.
        return HomeViewHolder(HomeRowAdapterBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvTitle.text = item.title
        holder.binding.ivLogo.setImageResource(item.imgid)
        // Set again on every bind with the item captured then, so a recycled row reports the tile
        // it currently shows.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = list.size

    class HomeViewHolder(val binding: HomeRowAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
