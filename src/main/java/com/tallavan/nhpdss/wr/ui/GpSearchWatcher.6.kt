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
 * Live search for the GP picker dialog. It has the same rules as the other search watchers: at
 * least two characters, with name or code matched case-insensitively.
 */
class GpSearchWatcher(
    var data: List<GpTable>,
    var activity: EditBwRI,
    var plans_list_recycler: RecyclerView,
    var dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // One character or an empty field changes nothing, so the previous result stays visible.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // This shows again on every qualifying keystroke while data is empty.
                Toast.makeText(activity, activity.resources.getString(R.string.no_gp_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<GpTable>()
        if (data.size > 0) {
            for (data in data) {
                // An item whose name and code both contain the text is added once, because code is
                // only checked when the name misses.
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
     * A new layout manager and adapter are installed on every call. The click handler is attached
     * after the adapter is set, so every rebuilt list can record a choice and close the dialog.
     */
    fun resetAdapter(filteredList: ArrayList<GpTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick(GpItemClick(activity, dialog))
    }
}
