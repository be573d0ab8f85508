package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter

/**
 * Filters districts as the user types and rebinds the dialog's list with the matches.
 */
class DisttSearchWatcher(
    private val data: List<DisttTable>,
    private val rr: AddBwRR,
    private val plans_list_recycler: RecyclerView,
    private val dialog: Dialog
): TextWatcher {


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; shorter input leaves the shown list unchanged. With
        // no districts loaded, a toast is shown instead.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {
                filterStateList(s.toString())
            } else {
                Toast.makeText(rr, rr.resources.getString(R.string.no_distt_downloaded),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<DisttTable>()
        if (data.isNotEmpty()) {
            for (item in data) {
                // Case-insensitive substring match on name, then code; the else-if adds an item
                // matching both only once. "pu" keeps a district named "Pune".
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
     * A fresh adapter and click handler are built on each change; an empty filteredList shows an
     * empty list.
     */
    fun resetAdapter(filteredList: ArrayList<DisttTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(rr)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick(DisttItemClick(this, rr, dialog))
    }
}
