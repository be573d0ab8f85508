/*
 * Lists LanguageData entries in a RecyclerView, one row per entry showing its name. The only tap
 * path is the lambda given to setOnItemClick, which each bind attaches to the row with the item
 * captured at that moment.
 */
package com.tallavan.nhpdss.wr.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.databinding.LanguageRowBinding
import com.tallavan.nhpdss.wr.ui.ChangeLanguage.LanguageData

/**
 * The languages the app offers. A tap passes the language to the click listener.
 */
class LanguageAdapter(private val list: List<LanguageData>) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    interface OnItemClick {
        fun onItemClicked(position: Int, view: View)
    }

    /**
     * Null until setOnItemClick is called, so taps before then are ignored; a second call replaces
     * the first lambda.
     */
    private var onItemClick: ((LanguageData) -> Unit)? = null

    fun setOnItemClick(listener: (LanguageData) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LanguageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = list[position]
        holder.binding.name.text = item.name
        // The click listener is replaced on every bind, so a recycled row always reports the
        // language it currently displays.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = list.size

    class LanguageViewHolder(val binding: LanguageRowBinding) : RecyclerView.ViewHolder(binding.root)
}
