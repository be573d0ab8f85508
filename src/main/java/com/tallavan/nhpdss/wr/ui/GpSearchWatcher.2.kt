package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter

/**
 * Filters GPs while typing and rebinds the dialog's recycler with the matching rows.
 */
class GpSearchWatcher(
    private val data: List<GpTable>,
    private val rr: AddBwRR,
    private val plans_list_recycler: RecyclerView,
    private val dialog: Dialog
): TextWatcher {


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Input under two characters does nothing; an empty GP list shows a toast rather than
        // filtering.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {
                filterStateList(s.toString())
            } else {
                Toast.makeText(rr, rr.resources.getString(R.string.no_gp_downloaded),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<GpTable>()
        if (data.isNotEmpty()) {
            for (item in data) {
                // Matches name or code as a case-insensitive substring; the else-if keeps an item
                // matching both from being added twice.
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                } else if (item.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    /**
     * Each call replaces the adapter and reattaches the click handler, so the list always reflects
     * the latest text.
     */
    fun resetAdapter(filteredList: ArrayList<GpTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(rr)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick(GpItemClick(rr, dialog))
    }
}
