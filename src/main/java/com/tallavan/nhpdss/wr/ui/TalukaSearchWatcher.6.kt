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
 * Live search for the taluka picker dialog. It filters data by name or code once the query reaches
 * two characters.
 */
class TalukaSearchWatcher(
    var data: List<TalukTable>,
    var activity: EditBwRI,
    var plans_list_recycler: RecyclerView,
    var dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Shorter queries, including an emptied field, leave the current list untouched.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // This toast fires on each qualifying keystroke while no taluka rows are present.
                Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<TalukTable>()
        if (data.size > 0) {
            for (data in data) {
                // The case-insensitive substring test checks name first, then code. The else-if
                // keeps an item from being listed twice. For example, "12" matches code "X123".
                if (data.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(data)
                } else if (data.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(data)
                }
            }
            resetAdapter(filteredList)
        }
    }

    /**
     * Each call replaces the layout manager and adapter outright. The item click is bound to the
     * new adapter so a pick closes this dialog.
     */
    fun resetAdapter(filteredList: ArrayList<TalukTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick(TalukaItemClick(activity, dialog))
    }
}
