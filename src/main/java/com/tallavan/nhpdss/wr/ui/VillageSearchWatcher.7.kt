package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

/**
 * Live search for the village picker dialog. Results are rebuilt from data on each keystroke once
 * the query has two or more characters.
 */
class VillageSearchWatcher(
    var data: List<VillageTable>,
    var activity: EditBwRI,
    var plans_list_recycler: RecyclerView,
    var dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // One character or fewer does nothing, so the list keeps its last filtered contents.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // Repeated on every qualifying keystroke while no villages are loaded.
                Toast.makeText(activity, activity.resources.getString(R.string.no_village_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<VillageTable>()
        if (data.size > 0) {
            for (aData in data) {
                // Name is checked before code, both lowercased. An item matching both is still
                // added once, and the original order is kept.
                if (aData.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(aData)
                } else if (aData.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(aData)
                }
            }
            // An empty result still replaces the adapter, so the list shows no rows.
            resetAdapter(filteredList)
        }
    }

    /**
     * A new adapter and layout manager are built on every call. The click handler must be attached
     * to each new adapter, or picks from it would not be recorded.
     */
    fun resetAdapter(filteredList: ArrayList<VillageTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick(VillageItemClick(activity, dialog))
    }
}
