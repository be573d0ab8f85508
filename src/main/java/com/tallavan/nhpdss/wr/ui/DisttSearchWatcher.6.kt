/*
 * Filters district records as the user types and rebuilds a RecyclerView with the matches.
 * onTextChanged starts filtering only once the text has two or more characters, and
 * filterStateList passes the matches to resetAdapter. Each rebuild attaches a DisttItemClick bound
 * to the same activity and dialog.
 */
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

class DisttSearchWatcher(
    var data: List<DisttTable>, var activity: EditBwRI,
    var plans_list_recycler: RecyclerView,
    var dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Single-character input is ignored, so typing "a" changes nothing while "ab" filters.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // With no districts loaded, every keystroke past the first character shows this
                // toast again.
                Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<DisttTable>()
        if (data.size > 0) {
            for (data in data) {
                // Matching is case-insensitive, on name first and then code; the else-if stops a
                // record that matches both from being added twice.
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
     * Each call creates a new layout manager and adapter rather than updating the existing
     * adapter's data.
     */
    fun resetAdapter(filteredList: ArrayList<DisttTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick(DisttItemClick(this, activity, dialog))
    }
}
