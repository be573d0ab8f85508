package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter

/**
 * Filters talukas as the user types and shows the matches in the dialog's recycler.
 */
class TalukaSearchWatcher(
    private val data: List<TalukTable>,
    private val rr: AddBwRR,
    private val plans_list_recycler: RecyclerView,
    private val dialog: Dialog
): TextWatcher {


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering begins at two characters; shorter input keeps the current rows. When no
        // talukas are loaded, a toast is shown instead.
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
        val filteredList = ArrayList<TalukTable>()
        if (data.isNotEmpty()) {
            for (item in data) {
                // Case-insensitive substring test on name, then code; the else-if adds an item
                // matching both only once. "ha" keeps "Haveli".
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
     * Builds a new adapter and click handler for every change; an empty result shows an empty
     * list.
     */
    fun resetAdapter(filteredList: ArrayList<TalukTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(rr)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick(TalukaItemClick(rr, dialog))
    }
}
